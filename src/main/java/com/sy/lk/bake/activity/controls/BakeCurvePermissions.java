/*
 * Gates the bake-curve data load on the storage-write permission. requestStorage calls requestData
 * directly when the permission is held, and otherwise asks with request code 3. onRequestResult
 * then loads on grant or calls onStoragePermissionDenied on denial.
 */
package com.sy.lk.bake.activity.controls;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BakeCurvePermissions {

    //存储卡权限
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Only code 3 is handled here; an empty or partly denied result array is treated as a denial.
     */
    static void onRequestResult(BakeCurveActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            //存储卡权限
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) activity.requestData();
                else activity.onStoragePermissionDenied();
                break;
        }
    }


    static void requestStorage(BakeCurveActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) activity.requestData();
        else ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 3);
    }
}
