/*
 * Checks the server for a newer app version and downloads an update while showing a progress
 * dialog. checkVersion waits 200 ms, then requestVersion posts the current version name. When the
 * reply's "c" is 1, a dialog shows "e", and confirming it passes the reply's "u" to
 * OnVersionResult. downloadUpdate connects a DownloadDialog to the DownloadManager listener and
 * starts the download.
 */
package app.account;

import androidx.fragment.app.FragmentActivity;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.This;
import com.lorretec.reduce.tools.Toasts;
import com.lorretec.view.dialog.ConfigurableDialog;
import com.lorretec.view.dialog.DialogHelper;
import com.sy.lk.bake.R;
import com.sy.lk.bake.base.BaseApplication;

import java.util.Map;

import app.contract.VersionTask;
import app.dialog.DownloadDialog;
import app.dialog.RequestSigner;
import app.download.DownloadListener;
import app.download.DownloadManager;

import com.google.gson.JsonObject;

public final class VersionChecker implements VersionTask {

    @Override
    public <T extends FragmentActivity> void checkVersion(T activity, OnVersionResult callback) {
        // Delays the request by 200 ms; the network check happens only when the delayed task runs.
        This.delay(() -> requestVersion(activity, callback), 200L);
    }

    @Override
    public <T extends FragmentActivity> void downloadUpdate(T activity, String url) {
        DownloadDialog dialog = DownloadDialog.create().attach(activity);
        // Listener events drive the dialog: start shows it, progress updates it, and completion or
        // an error dismisses it, with errors only logged.
        DownloadManager.getInstance()
                .setBackgroundMode(true)
                .setListener(new DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                        dialog.setProgress(progress);
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dialog.dismiss();
                        Toasts.i(throwable);
                    }

                    @Override
                    public void start() {
                        dialog.show();
                    }
                }).download(activity, url, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
    }

    private static void onVersionResponse(FragmentActivity activity, OnVersionResult callback, JsonObject response) {
        Toasts.i("版本数据", response);
        // Only a code of 1 has any effect; any other reply is logged and dropped without telling
        // the caller.
        if (response.get("c").getAsInt() == 1) {
            DialogHelper.showConsole(activity, response.get("e").getAsString(),
                    it -> onUpgradeConfirmed(callback, response, it)
            );
        }
    }

    private static void onUpgradeConfirmed(OnVersionResult callback, JsonObject response, ConfigurableDialog it) {
        // The dialog is closed before the URL from "u" is passed to the callback.
        it.cancel();
        callback.onVersion(response.get("u").getAsString());
    }

    private static void requestVersion(FragmentActivity activity, OnVersionResult callback) {
        if (BaseApplication.networkConfiguration.isConnected()) {
            // The request carries this app's version name, signed by RequestSigner.
            Map<String, String> params = RequestSigner.buildVersionParams(RequestSigner.getVersionName(activity));
            Toasts.i("版本参数", params);
            Rn.sendMapPost(BaseApplication.domain2(), params, JsonObject.class, it -> onVersionResponse(activity, callback, it));
        } else {
            BaseApplication.toaster.setMsg("请检查网络").showWarning();
        }
    }

    public interface OnVersionResult {
        void onVersion(String url);
    }
}
