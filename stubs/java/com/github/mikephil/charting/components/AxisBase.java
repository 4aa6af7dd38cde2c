// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members the app uses.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Settings shared by the category axis and the value axes; HorizontalBarChart reads them when drawing. */
public class AxisBase {
    boolean enabled = true;
    boolean drawAxisLine = true;
    boolean drawGridLines = true;
    boolean hasMinimum;
    float minimum;
    float granularity = 1f;
    int labelCount = 6;
    IAxisValueFormatter formatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setAxisMinimum(float min) {
        hasMinimum = true;
        minimum = min;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    /** Labels are always drawn at their own category, so there is nothing to centre. */
    public void setCenterAxisLabels(boolean center) {
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** Label for a value: through the formatter when one is set, else the number itself. */
    public String label(float value) {
        if (formatter != null) {
            return formatter.getFormattedValue(value, this);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public boolean hasMinimum() {
        return hasMinimum;
    }

    public float getMinimum() {
        return minimum;
    }

    public float getGranularity() {
        return granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }
}
