package com.sy.lk.bake.activity.controls;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class HistoriesPermissions {

    //存储卡权限
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};


    static void onRequestResult(HistoriesActivity active, int requestCode, int[] grantResults) {
        switch (requestCode) {
            //存储卡权限
            case 5:
                if (PermissionUtils.verifyPermissions(grantResults)) active.loadHistories();
                else active.showStoragePermissionDenied();
                break;
        }
    }


    static void requestStorage(HistoriesActivity active) {
        if (PermissionUtils.hasSelfPermissions(active, STORAGE_PERMISSIONS)) active.loadHistories();
        else ActivityCompat.requestPermissions(active, STORAGE_PERMISSIONS, 5);
    }
}
