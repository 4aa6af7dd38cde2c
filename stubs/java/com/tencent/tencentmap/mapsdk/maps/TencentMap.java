// Plain stand-in for the Tencent Map SDK: a map renderer that can't be had here; it draws no map and shows no overlays.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

/** Accepts map calls; with no renderer nothing is drawn. */
public class TencentMap {

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    public void addPolyline(PolylineOptions options) {
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void animateCamera(CameraUpdate update) {
    }

    public void enableMultipleInfowindow(boolean enable) {
    }

    public void clear() {
    }
}
