/*
 * Stand-in for AMap's com.amap.api.maps.model.Marker (AMap 3D map SDK, not usable here): a marker
 * put on the map, drawn nowhere. Its position and title can be read back.
 */
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }
}
