// Plain stand-in for the Tencent Map WebService search SDK: a route-planning service that can't be had here; it is not available.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class DrivingParam {

    public enum RoadType {
        ON_MAIN_ROAD_BELOW_BRIDGE
    }

    public DrivingParam(LatLng from, LatLng to) {
    }

    public DrivingParam roadType(RoadType roadType) {
        return this;
    }

    public DrivingParam heading(int heading) {
        return this;
    }

    public DrivingParam accuracy(int accuracy) {
        return this;
    }

    public DrivingParam addWayPoint(LatLng point) {
        return this;
    }
}
