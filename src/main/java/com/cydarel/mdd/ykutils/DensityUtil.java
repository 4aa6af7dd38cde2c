/*
 * Converts dp to whole pixels, rounding to the nearest: 10 dp at density 2.75 gives 28.
 */
package com.cydarel.mdd.ykutils;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
