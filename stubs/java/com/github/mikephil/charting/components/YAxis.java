// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members the app uses.
package com.github.mikephil.charting.components;

/** A value axis; in the horizontal chart it runs along the bottom. */
public class YAxis extends AxisBase {
}
