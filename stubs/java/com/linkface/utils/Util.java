// Stand-in for the Linkface SDK utils (com.linkface.utils), which no registry here serves: only the members the app uses.
package com.linkface.utils;

import android.content.Context;

public class Util {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
