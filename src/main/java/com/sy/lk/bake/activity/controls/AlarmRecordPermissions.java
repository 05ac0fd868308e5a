package com.sy.lk.bake.activity.controls;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AlarmRecordPermissions {

    //存储卡权限
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};


    static void onRequestResult(AlarmRecordActivity active, int requestCode, int[] grantResults) {
        switch (requestCode) {
            //存储卡权限
            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) active.showExportDialog();
                else active.showStoragePermissionTip();
                break;
        }
    }


    static void requestStorage(AlarmRecordActivity active) {
        if (PermissionUtils.hasSelfPermissions(active, STORAGE_PERMISSIONS)) active.showExportDialog();
        else ActivityCompat.requestPermissions(active, STORAGE_PERMISSIONS, 2);
    }
}
