// Plain stand-in for the Tencent Location SDK: a location device that can't be had here; it reports no fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    String getAddress();
}
