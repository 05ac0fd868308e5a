/*
 * Stand-in for AMap's com.amap.api.location.AMapLocation (AMap location SDK; it needs AMap's
 * servers): a fix with its address. Only the members the app calls.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String province;
    private final String city;
    private final String district;
    private final String street;

    AMapLocation(double latitude, double longitude, String province, String city, String district, String street) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
