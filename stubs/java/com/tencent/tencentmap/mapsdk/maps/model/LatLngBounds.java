// Plain stand-in for the Tencent Map SDK: a map renderer that can't be had here; it draws no map and shows no overlays.
package com.tencent.tencentmap.mapsdk.maps.model;

public class LatLngBounds {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder include(Iterable<LatLng> points) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
