// Plain stand-in for the Baidu Location SDK: a location device that can't be had here; it reports no fix.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
