/*
 * Map screen that shows equipment as markers. onPostCreate asks for location permission through
 * MapOfEquipmentPermissions and asks the presenter to load equipment, and each loaded item becomes
 * a marker at its parsed latitude and longitude. initMap styles the title bar, creates the MapView
 * and keeps its AMap in a field that the marker and location callbacks use. The lifecycle
 * overrides pass pause, resume, save and destroy on to the MapView, and each location update hands
 * the map to presenter.setupMap.
 */
package com.sy.lk.bake.activity.controls;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.lorretec.reduce.tools.Proxys;
import com.lorretec.reduce.tools.Toasts;
import com.sy.lk.bake.R;
import com.sy.lk.bake.activity.module.MapOfEquipmentModule;
import com.sy.lk.bake.base.BaseMapActivity;
import com.sy.lk.bake.databinding.ActivityMapOfEquipmentBinding;

import java.util.List;

import app.account.EquipmentMapHelper;

import app.dialog.DialogHelper;
import app.dialog.LocationClientHolder;

import app.contract.MapPresenter;

public final class MapOfEquipmentActivity extends BaseMapActivity<ActivityMapOfEquipmentBinding> {

    private final MapOfEquipmentActivity activity = this;
    /**
     * Obtained as a proxy through Proxys.build around EquipmentMapHelper.
     */
    private final MapPresenter presenter = Proxys.build(new EquipmentMapHelper()).getProxy();

    /**
     * Taken from the MapView in initMap; the load and location callbacks both work on this
     * instance.
     */
    private AMap map;

    public void requestLocation() {
        // Any exception from starting the location client is reported with Toasts.e under this
        // class's name instead of ending the screen.
        try {
            LocationClientHolder.start(activity, this::onLocationUpdate);
        } catch (Exception e) {
            Toasts.e(MapOfEquipmentActivity.class.getName(), e);
        }
    }

    public void showLocationDeniedDialog() {
        DialogHelper.showTitledDialog(activity,
                "",
                "",
                20, Dialog::cancel).show();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        MapOfEquipmentPermissions.requestPermissions(activity);
        presenter.loadEquipment(this::onLoadResult);
    }

    private void onLoadResult(int status, String message, List<MapOfEquipmentModule> equipments) {
        for (MapOfEquipmentModule equipment : equipments) {
            // Coordinates arrive as strings, and Double.parseDouble throws NumberFormatException
            // on a malformed one. Example: lat "30.5" and lon "114.3" give LatLng(30.5, 114.3),
            // latitude first.
            LatLng position = new LatLng(Double.parseDouble(equipment.getLat()), Double.parseDouble(equipment.getLon()));
            map.addMarker(new MarkerOptions().position(position).title(equipment.getHds_name()));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MapOfEquipmentPermissions.onRequestResult(activity, requestCode, grantResults);
    }

    @Override
    protected void initMap(Bundle savedInstanceState) {
        binding.mapOfEquipmentTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.mapOfEquipmentTitle.titleName.setText("");
        binding.mapOfEquipmentTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.mapOfEquipmentTitle.titleResultImage.setVisibility(View.VISIBLE);
        binding.mapOfEquipmentTitle.titleResultImage.setOnClickListener(this::onBackClick);

        // The MapView must receive the saved state in onCreate before getMap is called; the null
        // check keeps an AMap that was already obtained.
        binding.map.onCreate(savedInstanceState);
        if (map == null) {
            map = binding.map.getMap();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView needs pause, resume, save and destroy forwarded from the activity to manage
        // its rendering and resources.
        binding.map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press goes through the title button, which finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            binding.mapOfEquipmentTitle.titleResultImage.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onLocationUpdate(AMapLocation aMapLocation) {
        presenter.setupMap(map);
    }

    private void onBackClick(View v) {
        activity.finish();
    }
}
