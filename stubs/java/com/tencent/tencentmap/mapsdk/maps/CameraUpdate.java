// Plain stand-in for the Tencent Map SDK: a map renderer that can't be had here; it draws no map and shows no overlays.
package com.tencent.tencentmap.mapsdk.maps;

public class CameraUpdate {
}
