/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationClient (AMap location SDK; it needs AMap's
 * servers). startLocation hands the listener one fix read from system properties, on the main
 * thread: "bake.location.latitude" / ".longitude" (default 0) and "bake.location.province" /
 * ".city" / ".district" / ".street" (default ""). Only the members the app calls.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
    }

    /** The stand-in asks no consent of its own. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    /** The stand-in asks no consent of its own. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    /** There is no background location here. */
    public void disableBackgroundLocation(boolean removeNotification) {
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (listener == null) return;
        listener.onLocationChanged(new AMapLocation(
                Double.parseDouble(System.getProperty("bake.location.latitude", "0")),
                Double.parseDouble(System.getProperty("bake.location.longitude", "0")),
                System.getProperty("bake.location.province", ""),
                System.getProperty("bake.location.city", ""),
                System.getProperty("bake.location.district", ""),
                System.getProperty("bake.location.street", "")));
    }
}
