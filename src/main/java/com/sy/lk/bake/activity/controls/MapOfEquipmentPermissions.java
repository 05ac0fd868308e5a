/*
 * Gates the equipment map's location request on four permissions at once: fine and coarse location
 * plus Wi-Fi state read and change. requestPermissions calls requestLocation only when all four
 * are held, and otherwise asks for the whole set with request code 6. onRequestResult then
 * proceeds only if every one was granted, else it shows the denial dialog.
 */
package com.sy.lk.bake.activity.controls;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MapOfEquipmentPermissions {

    //定位和WiFi权限
    private static final String[] LOCATION_WIFI_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
    };

    static void requestPermissions(MapOfEquipmentActivity active) {
        if (PermissionUtils.hasSelfPermissions(active, LOCATION_WIFI_PERMISSIONS)) active.requestLocation();
        else ActivityCompat.requestPermissions(active, LOCATION_WIFI_PERMISSIONS, 6);
    }


    /**
     * A single denied entry among the four makes verifyPermissions false, so the dialog shows even
     * if location itself was granted.
     */
    static void onRequestResult(MapOfEquipmentActivity active, int requestCode, int[] grantResults) {
        switch (requestCode) {
            //定位和WiFi权限
            case 6:
                if(PermissionUtils.verifyPermissions(grantResults)) active.requestLocation();
                else active.showLocationDeniedDialog();
                break;
        }
    }
}
