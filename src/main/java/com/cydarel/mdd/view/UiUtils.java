package com.cydarel.mdd.view;

import android.content.Context;

public class UiUtils {

    /**
     * dp to pixels at the context's density, rounded half up.
     */
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
