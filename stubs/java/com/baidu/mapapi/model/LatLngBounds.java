// Plain stand-in for the Baidu Map SDK: a map renderer that can't be had here; it draws no map and shows no overlays.
package com.baidu.mapapi.model;

import java.util.List;

public class LatLngBounds {

    public static class Builder {
        public Builder include(LatLng point) {
            return this;
        }

        public Builder include(List<LatLng> points) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
