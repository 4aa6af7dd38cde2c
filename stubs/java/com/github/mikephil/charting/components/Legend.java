// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members the app uses.
package com.github.mikephil.charting.components;

/** The chart legend. The stand-in draws no legend, so switching it has no effect. */
public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
