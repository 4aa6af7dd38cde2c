package com.cydarel.mdd.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * Draws a planned driving route on a Baidu map and fits the map to it. The map stand-in's route
 * lines carry no geometry (its route search finds nothing), so the overlay only keeps the line;
 * there is nothing to add to the map or to zoom to.
 */
public class DrivingRouteOverlay {
    private final BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine line) {
        this.mRouteLine = line;
    }

    public void addToMap() {
        if (mBaiduMap == null || mRouteLine == null) {
            return;
        }
        // No route geometry is available from the stand-in route line.
    }

    public void zoomToSpan() {
        if (mBaiduMap == null || mRouteLine == null) {
            return;
        }
        // Nothing was drawn, so the map keeps its current view.
    }
}
