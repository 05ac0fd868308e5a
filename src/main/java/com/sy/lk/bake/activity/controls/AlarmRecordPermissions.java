/*
 * Gates the alarm-record export on the storage-write permission. requestStorage opens the export
 * dialog at once when the permission is held, and otherwise asks with request code 2.
 * onRequestResult then opens the dialog on grant or shows the storage tip on denial.
 */
package com.sy.lk.bake.activity.controls;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AlarmRecordPermissions {

    //存储卡权限
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Only code 2 is handled; results for any other request code pass through with no effect here.
     */
    static void onRequestResult(AlarmRecordActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            //存储卡权限
            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) activity.showExportDialog();
                else activity.showStoragePermissionTip();
                break;
        }
    }


    static void requestStorage(AlarmRecordActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) activity.showExportDialog();
        else ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 2);
    }
}
