// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members the app uses.
package com.github.mikephil.charting.components;

/** The chart's description text. The stand-in draws no description, so switching it has no effect. */
public class Description {

    public void setEnabled(boolean enabled) {
    }
}
