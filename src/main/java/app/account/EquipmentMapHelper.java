/*
 * Sets up an AMap view to show the user's location and loads the user's kiln map entries from the
 * server. setupMap receives the map object. loadEquipment posts a signed request to domain3, and
 * handleEquipmentResponse turns the reply into a list for EquipmentCallback.
 */
package app.account;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.MyLocationStyle;
import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.activity.module.MapOfEquipmentModule;
import com.sy.lk.bake.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import app.contract.MapPresenter;

import app.dialog.RequestSigner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class EquipmentMapHelper implements MapPresenter {
    /**
     * 回调接口
     */
    public interface EquipmentCallback {
        void onResult(int code, String message, List<MapOfEquipmentModule> dataList);
    }

    /**
     * 处理烤房地图信息的响应
     *
     * @param equipmentCallback 回调接口
     * @param response          实体类
     */
    private void handleEquipmentResponse(EquipmentMapHelper.EquipmentCallback equipmentCallback, JsonObject response) {
        Toasts.i("我的烤房地图信息数据", response);
        // "c" and "e" are both read before the code check, so a reply missing either field throws
        // here and the callback is never called.
        int code = response.get("c").getAsInt();
        String message = response.get("e").getAsString();
        if (code == 0) {
            // On code 0, the "d" array becomes the list. Any other code passes the message with an
            // empty list.
            List<MapOfEquipmentModule> equipments = new Gson().fromJson(response.get("d"), new TypeToken<List<MapOfEquipmentModule>>() {
            }.getType());
            equipmentCallback.onResult(code, message, equipments);
        } else {
            equipmentCallback.onResult(code, message, new ArrayList<>());
        }
    }

    /**
     * 地图初始化设置
     *
     * @param aMap  地图对象
     */
    @Override
    public void setupMap(AMap aMap) {
        // 设置定位样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // 设置定位间隔为3秒
        myLocationStyle.interval(3000);
        aMap.setMyLocationStyle(myLocationStyle);

        // 定位按钮显示
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 定位显示
        aMap.setMyLocationEnabled(true);

        // 地图控件显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Zoom buttons are hidden, and with this set to false, gesture zoom centres on the gesture
        // point rather than the screen centre.
        aMap.getUiSettings().setZoomInByScreenCenter(false);

        // 地图样式设置
        aMap.showIndoorMap(true);
        //地图图层显示
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //比例尺控件
        aMap.getUiSettings().setScaleControlsEnabled(true);
    }

    /**
     * 烤房地图信息加载监听器
     *
     * @param equipmentCallback 回调接口
     */
    @Override
    public void loadEquipment(EquipmentMapHelper.EquipmentCallback equipmentCallback) {
        // deviceMapParams is called twice, so the logged map and the sent map are separate
        // objects.
        Toasts.i("我的烤房地图信息参数", RequestSigner.deviceMapParams());
        Rn.sendMapPost(BaseApplication.domain3(), RequestSigner.deviceMapParams(), JsonObject.class, response -> handleEquipmentResponse(equipmentCallback, response));
    }
}
