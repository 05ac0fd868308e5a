/*
 * Stand-in for AMap's com.amap.api.maps.UiSettings (AMap 3D map SDK, not usable here): the map's
 * controls. Nothing is drawn, so the settings are only taken. Only the members the app calls.
 */
package com.amap.api.maps;

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomInByScreenCenter(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }
}
