// Plain stand-in for the Baidu Location SDK: a location device that can't be had here; it reports no fix.
package com.baidu.location;

import android.content.Context;

/** start() finds no position, so registered listeners never receive a location. */
public class LocationClient {

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public void start() {
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
    }

    public void stop() {
    }
}
