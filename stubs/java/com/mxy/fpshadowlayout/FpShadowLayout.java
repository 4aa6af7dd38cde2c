// Stand-in for FpShadowLayout (com.mxy.fpshadowlayout), which no registry here serves: only the members the app uses.
package com.mxy.fpshadowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/** A FrameLayout that casts a soft drop shadow around its bounds. */
public class FpShadowLayout extends FrameLayout {
    public FpShadowLayout(Context context) {
        this(context, null);
    }

    public FpShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FpShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(ViewOutlineProvider.BOUNDS);
        setElevation(4 * getResources().getDisplayMetrics().density);
    }
}
