package app.contract;

import com.amap.api.maps.AMap;

import app.account.EquipmentMapHelper;

/** The equipment map: map set-up and the devices shown on it. */
public interface MapPresenter {
    void setupMap(AMap aMap);

    void loadEquipment(EquipmentMapHelper.EquipmentCallback equipmentCallback);
}
