// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members the app uses.
package com.github.mikephil.charting.components;

/** The category axis; in the horizontal chart its labels run down the left side. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /** BOTTOM is the only position the app uses: labels beside the bars' base, which is where they are drawn. */
    public void setPosition(XAxisPosition position) {
    }
}
