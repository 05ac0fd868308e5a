/*
 * Gates the edit screen's location request on fine location. requestLocation proceeds at once when
 * the permission is held, and otherwise asks with request code 7. onRequestResult then retries the
 * location request on grant or shows the denial dialog.
 */
package com.sy.lk.bake.activity.controls;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class RedactPermissions {

    //定位权限
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};


    static void requestLocation(RedactActivity active) {
        if (PermissionUtils.hasSelfPermissions(active, LOCATION_PERMISSIONS)) active.requestLocation();
        else ActivityCompat.requestPermissions(active, LOCATION_PERMISSIONS, 7);
    }

    /**
     * Only code 7 is handled; an empty result array counts as denial.
     */
    static void onRequestResult(RedactActivity active, int requestCode, int[] grantResults) {
        switch (requestCode) {
            //定位权限
            case 7:
                if(PermissionUtils.verifyPermissions(grantResults)) active.requestLocation();
                else active.showLocationDeniedDialog();
                break;
        }
    }
}
