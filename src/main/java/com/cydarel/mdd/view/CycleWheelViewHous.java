/*
 * Feeds a list of strings to setItems as both the displayed text and the value, so the value
 * reported for a row is the very text shown on it. Selections that reach onSelected go to the
 * listener when one is set.
 */
package com.cydarel.mdd.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of strings (days, hours, minutes); the chosen row's text is reported.
 */
public class CycleWheelViewHous extends CycleWheelBase {
    private WheelItemSelectedListener mListener;

    public CycleWheelViewHous(Context context) {
        this(context, null);
    }

    public CycleWheelViewHous(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copies the labels into two new lists in order; duplicate labels stay separate rows with
     * equal values.
     */
    public void setLabels(List<String> labels) {
        List<String> shown = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (String label : labels) {
            shown.add(label);
            values.add(label);
        }
        setItems(shown, values);
    }

    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        this.mListener = listener;
    }

    /**
     * Without a listener the selection is dropped.
     */
    @Override
    void onSelected(int position, String value) {
        if (mListener != null) {
            mListener.onItemSelected(position, value);
        }
    }

    public interface WheelItemSelectedListener {
        void onItemSelected(int position, String label);
    }
}
