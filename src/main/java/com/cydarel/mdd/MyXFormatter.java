/*
 * Turns chart axis positions into labels taken from a list, shortening long ones.
 */
package com.cydarel.mdd;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class MyXFormatter implements IAxisValueFormatter {
    private List<String> mValues;

    public MyXFormatter(List<String> list) {
        this.mValues = list;
    }

    @Override
    public String getFormattedValue(float axisValue, AxisBase axisBase) {
        // The float is cut to an int index, so 2.7 reads entry 2. An index out of range or a null
        // entry gives an empty label. A value over four characters keeps four plus "...", so
        // "Espresso" becomes "Espr...".
        int i = (int) axisValue;
        String label = "";
        if (i >= 0 && i < this.mValues.size()) {
            String value = this.mValues.get(i);
            label = value != null ? value.length() > 4 ? value.substring(0, 4) + "..." : value : "";
        }
        return label;
    }
}
