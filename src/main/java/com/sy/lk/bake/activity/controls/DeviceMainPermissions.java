/*
 * Gates the device-main update download on the storage-write permission. requestStorage starts
 * downloadUpdate when the permission is held, and otherwise asks with request code 4.
 * onRequestResult then downloads on grant or shows the denial message.
 */
package com.sy.lk.bake.activity.controls;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class DeviceMainPermissions {

    //存储卡权限
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Only code 4 is handled here; an empty or partly denied result array is treated as a denial.
     */
    static void onRequestResult(DeviceMainActivity active, int requestCode, int[] grantResults) {
        switch (requestCode) {
            //存储卡权限
            case 4:
                if (PermissionUtils.verifyPermissions(grantResults)) active.downloadUpdate();
                else active.showStoragePermissionDenied();
                break;
        }
    }


    static void requestStorage(DeviceMainActivity active) {
        if (PermissionUtils.hasSelfPermissions(active, STORAGE_PERMISSIONS)) active.downloadUpdate();
        else ActivityCompat.requestPermissions(active, STORAGE_PERMISSIONS, 4);
    }
}
