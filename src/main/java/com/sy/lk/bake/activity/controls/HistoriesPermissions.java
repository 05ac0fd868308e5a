/*
 * Gates the histories export on the storage-write permission. requestStorage opens the export
 * dialog when the permission is held, and otherwise asks with request code 5. onRequestResult then
 * opens it on grant or shows the denial message.
 */
package com.sy.lk.bake.activity.controls;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class HistoriesPermissions {

    //存储卡权限
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Only code 5 is handled here; an empty or partly denied result array is treated as a denial.
     */
    static void onRequestResult(HistoriesActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            //存储卡权限
            case 5:
                if (PermissionUtils.verifyPermissions(grantResults)) activity.showExportDialog();
                else activity.showStoragePermissionDenied();
                break;
        }
    }


    static void requestStorage(HistoriesActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) activity.showExportDialog();
        else ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 5);
    }
}
