// Plain stand-in for the Baidu Map SDK: a map renderer that can't be had here; it draws no map and shows no overlays.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A marker on the map; none is ever shown, so none reaches a click listener. */
public class Marker {
    private LatLng position;

    public LatLng getPosition() {
        return position;
    }
}
