package com.sy.lk.bake.activity.controls;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BakeCurvePermissions {

    //存储卡权限
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};


    static void onRequestResult(BakeCurveActivity active, int requestCode, int[] grantResults) {
        switch (requestCode) {
            //存储卡权限
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) active.requestData();
                else active.onStoragePermissionDenied();
                break;
        }
    }


    static void requestStorage(BakeCurveActivity active) {
        if (PermissionUtils.hasSelfPermissions(active, STORAGE_PERMISSIONS)) active.requestData();
        else ActivityCompat.requestPermissions(active, STORAGE_PERMISSIONS, 3);
    }
}
