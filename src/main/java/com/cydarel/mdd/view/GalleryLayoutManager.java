package com.cydarel.mdd.view;

import android.content.Context;

/**
 * A horizontal gallery: items in a row, the one in the middle shown largest.
 */
public class GalleryLayoutManager extends CenterZoomLayoutManager {

    public GalleryLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
