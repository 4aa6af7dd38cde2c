// Plain stand-in for the Baidu Map search SDK: an online search service that can't be had here; it finds nothing.
package com.baidu.mapapi.search.route;

/** A planned driving route; the stand-in plans none. */
public class DrivingRouteLine {
}
