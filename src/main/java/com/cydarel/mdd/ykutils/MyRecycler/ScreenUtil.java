package com.cydarel.mdd.ykutils.MyRecycler;

import android.content.Context;

/**
 * dp to pixel conversion for the list and poster screens.
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
