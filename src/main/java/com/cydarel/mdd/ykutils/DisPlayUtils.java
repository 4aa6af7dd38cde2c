package com.cydarel.mdd.ykutils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Keeps the screen width read once by init, for views sized from it.
 */
public class DisPlayUtils {
    private static int widthPx;

    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        widthPx = metrics.widthPixels;
    }

    public static int getWidthPx() {
        return widthPx;
    }
}
