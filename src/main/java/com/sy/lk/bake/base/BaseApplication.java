/*
 * Sets up process-wide statics when the app attaches its context: toaster, network state, an MMKV
 * store and the Android ID. If the stored "o" value is 0, it fetches the app config once. After a
 * 2 s delay it starts a daemon timer that first runs at 10 minutes and then every 5 minutes. Each
 * tick renews the stored UID and refreshes the config. A successful renewal saves the new UID and
 * notifies the registered listener. A failed renewal shows a 3-second countdown, then marks the
 * user logged out and opens the login screen.
 */
package com.sy.lk.bake.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.NetworkConfiguration;
import com.lorretec.reduce.tools.This;
import com.lorretec.reduce.tools.Toasts;
import com.lorretec.view.dialog.DialogHelper;
import com.sy.lk.bake.activity.controls.AccountLoginActivity;
import com.sy.lk.bake.activity.module.KeyId;
import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.google.gson.JsonObject;

import app.account.DevicePanelHelper;

import app.dialog.RequestSigner;

public class BaseApplication extends Application {
    public static NetworkConfiguration networkConfiguration;

    public static MMKV mmkv;
    public static volatile Toasts toaster;
    public static String androidId;


    static {
        // Runs when the class is first loaded, before domain2 and domain3 can be called.
        System.loadLibrary("bake");
    }

    public static native String domain2();

    public static native String domain3();

    /**
     * Has to be registered through setUidSignedListener before a successful renewal response
     * arrives, because that response calls it directly.
     */
    private static DevicePanelHelper.ActionCallback uidSignedListener;

    public interface UidSignCallback {
        void onResult();
    }


    /**
     * Sends nothing if the device is offline, no UID is stored, or the stored UID is "logout". The
     * catch only covers building and sending the request; the response is handled later in
     * handleUidSignResponse.
     */
    public static void checkUidSigned(UidSignCallback callback) {

        try {
            if (networkConfiguration.isConnected()) {
                String uid = mmkv.decodeString(KeyId.UID);
                if (uid == null || uid.equals("logout")) return;
                Map<String, String> map = RequestSigner.renewUidParams(uid);
                Toasts.i("用户续约UID参数", map);
                Rn.sendMapPost(BaseApplication.domain3(), map, JsonObject.class, jsonResponse -> handleUidSignResponse(callback, jsonResponse));

            }
        } catch (Exception throwable) {
            Toasts.e("用户续约异常", throwable);
        }

    }

    private void startUidSignTimer(Context context) {

        // The true flag makes this a daemon thread. The delays are 600000 ms before the first run
        // and 300000 ms between runs.
        new Timer("uidSigned", true)
                .schedule(new TimerTask() {
                    @Override
                    public void run() {
                        checkUidSigned(() -> showLoggedInElsewhereDialog(context));
                        refreshConfig(BaseApplication.this);
                    }
                }, 1000 * 60 * 10, 1000 * 60 * 5);
    }

    private static void showLoggedInElsewhereDialog(Context context) {
        final long maxTime = 3L;
        final String unit = "s";
        final String subject = "账号在其他设备登录";
        DialogHelper.showCountDown(context, subject, "", maxTime, unit, () -> logoutAndOpenLogin(context));


    }

    private static void logoutAndOpenLogin(Context context) {

        // Storing "logout" makes checkUidSigned skip renewal until a new UID is saved.
        mmkv.encode(KeyId.UID, "logout");
        This.build().activity(context, AccountLoginActivity.class, true).start();
    }

    private static void handleUidSignResponse(UidSignCallback callback, JsonObject jsonResponse) {
        Toasts.i("用户续约UID数据", jsonResponse);
        // A "c" of 0 means success, and "u" then holds the renewed UID. Any other code runs the
        // caller's callback, which on the timer path is the logged-out dialog.
        if (jsonResponse.get("c").getAsInt() == 0) {
            mmkv.encode(KeyId.UID, jsonResponse.get("u").getAsString());
            uidSignedListener.onAction();

        } else {
            callback.onResult();
        }
    }

    private static void handleConfigResponse(JsonObject jsonResponse) {
        Toasts.i("获取app配置信息数据", jsonResponse);
        if (jsonResponse.get("c").getAsInt() == 0) {
            // A nonzero "o" stops attachBaseContext from requesting the config on later launches.
            // The timer still refreshes it on every tick.
            mmkv.encode("o", jsonResponse.get("o").getAsInt());
        } else {
            toaster.setMsg(jsonResponse.get("e")).showWarning();
        }
    }

    public static void setUidSignedListener(DevicePanelHelper.ActionCallback uidSignedListener) {
        BaseApplication.uidSignedListener = uidSignedListener;
    }

    private void requestAppConfig() {
        if (networkConfiguration.isConnected()) {
            Map<String, String> map = RequestSigner.configParams();
            Toasts.i("获取app配置信息参数", map);
            Rn.sendMapPost(BaseApplication.domain2(), map, JsonObject.class, jsonResponse -> handleConfigResponse(jsonResponse));
        }
    }


    @SuppressLint("HardwareIds")
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        toaster = Toasts.builder(base);
        networkConfiguration = NetworkConfiguration.build(base);
        // The store has to exist before decodeInt is read below and before the timer touches it.
        mmkv = MMKV.mmkvWithID(MMKV.initialize(base));
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        This.delay(() -> startUidSignTimer(base), 2000L);


        // decodeInt gives 0 when "o" was never stored, so the first launch always requests the
        // config.
        if (mmkv.decodeInt("o") == 0) {/*获取app配置信息*/
            requestAppConfig();
        }
    }

    /**
     * Lets the timer task trigger the private config request on the given instance.
     */
    static void refreshConfig(BaseApplication baseApplication) {
        baseApplication.requestAppConfig();
    }
}
