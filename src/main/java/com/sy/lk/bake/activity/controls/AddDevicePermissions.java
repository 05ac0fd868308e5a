/*
 * Routes the add-device screen's camera and location permission checks. requestCamera and
 * requestLocation call the activity's action straight away when the permission is already held.
 * Otherwise they ask the system with request codes 0 and 1. onRequestResult, fed from the
 * activity's permission callback, maps those same codes back to the granted action or the denial
 * tip.
 */
package com.sy.lk.bake.activity.controls;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddDevicePermissions {

    //相机权限
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    //定位权限
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};


    /**
     * verifyPermissions is true only for a non-empty result array whose every entry is granted, so
     * an interrupted request with no results counts as a denial. Request codes other than 0 and 1
     * are ignored.
     */
    static void onRequestResult(AddDeviceActivity active, int requestCode, int[] grantResults) {
        switch (requestCode) {
            //相机权限
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) active.startScanner();
                else active.showCameraDeniedTip();
                break;
            //定位权限
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) active.requestLocation();
                else active.showLocationDeniedTip();
                break;
        }
    }


    static void requestCamera(AddDeviceActivity active) {
        if (PermissionUtils.hasSelfPermissions(active, CAMERA_PERMISSIONS)) active.startScanner();
        else ActivityCompat.requestPermissions(active, CAMERA_PERMISSIONS, 0);
    }


    static void requestLocation(AddDeviceActivity active) {
        if (PermissionUtils.hasSelfPermissions(active, LOCATION_PERMISSIONS)) active.requestLocation();
        else ActivityCompat.requestPermissions(active, LOCATION_PERMISSIONS, 1);
    }
}
