/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationClientOption (AMap location SDK, not usable
 * here). The stand-in client gives the same set fix whatever the options, so they are only kept.
 * Only the members the app calls.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean offset = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        return this;
    }

    public boolean isOffset() {
        return offset;
    }

    public void setOffset(boolean offset) {
        this.offset = offset;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn
    }
}
