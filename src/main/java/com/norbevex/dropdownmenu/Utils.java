package com.norbevex.dropdownmenu;

import android.content.res.Resources;

public class Utils {

    /**
     * dp to pixels at the screen density, rounded half up.
     */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
