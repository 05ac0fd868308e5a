/*
 * Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle (AMap 3D map SDK, not usable here):
 * how the own position is shown. Nothing is drawn, so the settings are only taken. Only the members
 * the app calls.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle interval(long interval) {
        return this;
    }
}
