// Plain stand-in for EasyPhotos: a camera and photo album that can't be had here; it finds nothing.
package com.huantansheng.easyphotos.Builder;

import android.util.Log;

/** Album / camera settings; start() opens nothing, so the caller never receives a picked photo. */
public class AlbumBuilder {

    public AlbumBuilder setCount(int count) {
        return this;
    }

    public AlbumBuilder setGif(boolean gif) {
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean puzzleMenu) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean cleanMenu) {
        return this;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public void start(int requestCode) {
        Log.w("EasyPhotos", "no camera or photo album available; request " + requestCode + " gets no photo");
    }
}
