/*
 * Stand-in for AMap's com.amap.api.maps.AMap (AMap 3D map SDK; its renderer is native): the map
 * controller. Nothing is drawn, so the settings are only taken; whether my location shows and the
 * markers added are kept, and can be read back. Only the members the app calls.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private final List<Marker> markers = new ArrayList<>();

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Whether my location is shown. */
    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void showIndoorMap(boolean enabled) {
    }

    public void setMapType(int type) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers added so far. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }
}
