// Plain stand-in for the Tencent Map WebService search SDK: a route-planning service that can't be had here; it is not available.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

/** A planned driving result; the stand-in never has one to give. */
public class DrivingResultObject {
    public Result result;

    public static class Result {
        public List<Route> routes;
    }

    public static class Route {
        public List<LatLng> polyline;
    }
}
