// Plain stand-in for the Baidu Location SDK: a location device that can't be had here; it reports no fix.
package com.baidu.location;

/** A location fix; the stand-in never has one to give. */
public class BDLocation {
    private double latitude;
    private double longitude;
    private String city;
    private String addrStr;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
