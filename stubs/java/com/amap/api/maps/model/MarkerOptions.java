/*
 * Stand-in for AMap's com.amap.api.maps.model.MarkerOptions (AMap 3D map SDK, not usable here):
 * where a marker goes and its title. Only the members the app calls.
 */
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
