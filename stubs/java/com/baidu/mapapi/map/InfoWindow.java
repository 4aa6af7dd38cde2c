// Plain stand-in for the Baidu Map SDK: a map renderer that can't be had here; it draws no map and shows no overlays.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    public InfoWindow(View view, LatLng position, int yOffset) {
    }
}
