// Stand-in for Baidu's BDLocation: a location fix. The stand-in never has one: its only answer is
// the failure TypeServerError (167), with no coordinates, city or address.
package com.baidu.location;

public class BDLocation {
    public static final int TypeServerError = 167;

    private final int locType;

    BDLocation(int locType) {
        this.locType = locType;
    }

    public String getLocTypeDescription() {
        return locType == TypeServerError ? "location service unavailable" : "";
    }

    public double getLatitude() {
        return Double.MIN_VALUE;
    }

    public double getLongitude() {
        return Double.MIN_VALUE;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getStreet() {
        return null;
    }
}
