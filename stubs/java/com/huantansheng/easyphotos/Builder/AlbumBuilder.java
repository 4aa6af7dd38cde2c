// Device stand-in for EasyPhotos: the album picks the newest images in the device's pictures folder (none there, none picked); the camera is not available.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Album / camera settings. The album's start() opens EasyPhotosActivity for the caller's result
 * (at most count images, one unless set; GIFs only when allowed); the camera's opens nothing.
 */
public class AlbumBuilder {
    private final Activity activity;
    private final boolean album;
    private int count = 1;
    private boolean gif;

    public AlbumBuilder(Activity activity, boolean album) {
        this.activity = activity;
        this.album = album;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setGif(boolean gif) {
        this.gif = gif;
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
        if (!album) {
            Log.w("EasyPhotos", "no camera available; request " + requestCode + " gets no photo");
            return;
        }
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, count)
                .putExtra(EasyPhotosActivity.EXTRA_GIF, gif), requestCode);
    }
}
