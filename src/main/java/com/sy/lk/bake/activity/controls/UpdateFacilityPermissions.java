/*
 * Guards QR scanning on the camera permission. requestCamera scans at once when it is held, and
 * otherwise asks with request code 8. onRequestResult starts the scan only when code 8 comes back
 * fully granted, and it does nothing on denial.
 */
package com.sy.lk.bake.activity.controls;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UpdateFacilityPermissions {

    //相机权限
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    static void requestCamera(UpdateFacilityActivity active) {
        if (PermissionUtils.hasSelfPermissions(active, CAMERA_PERMISSIONS)) active.startScan();
        else ActivityCompat.requestPermissions(active, CAMERA_PERMISSIONS, 8);
    }

    static void onRequestResult(UpdateFacilityActivity active, int requestCode, int[] grantResults) {
        //相机权限
        if (requestCode == 8 && permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) active.startScan();
    }
}
