// Plain stand-in for the Tencent Location SDK: a location device that can't be had here; it reports no fix.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** There is no fix to repeat, so the interval changes nothing. */
    public TencentLocationRequest setInterval(long interval) {
        return this;
    }
}
