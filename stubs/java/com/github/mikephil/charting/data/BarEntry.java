// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members the app uses.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** One bar: x is its category position, y its value; the icon is drawn only when the set allows icons. */
public class BarEntry {
    private final float x;
    private final float y;
    private final Drawable icon;

    public BarEntry(float x, float y) {
        this(x, y, null);
    }

    public BarEntry(float x, float y, Drawable icon) {
        this.x = x;
        this.y = y;
        this.icon = icon;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Drawable getIcon() {
        return icon;
    }
}
