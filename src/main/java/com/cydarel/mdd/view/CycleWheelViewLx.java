/*
 * Turns a list of category models into two parallel lists, the category names to display and the
 * ids to report, and hands both to setItems in the same order. A selection that reaches onSelected
 * is passed on to the listener when one is set.
 */
package com.cydarel.mdd.view;

import android.content.Context;
import android.util.AttributeSet;
import com.cydarel.mdd.mymodel.SpleixingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of product categories: shows each category's name and reports the chosen one's id.
 */
public class CycleWheelViewLx extends CycleWheelBase {
    private WheelItemSelectedListener mListener;

    public CycleWheelViewLx(Context context) {
        this(context, null);
    }

    public CycleWheelViewLx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Index i of both lists comes from the same category, so each position maps to one id. An
     * empty list passes two empty lists.
     */
    public void setLabels(List<SpleixingModel> labels) {
        List<String> shown = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (SpleixingModel label : labels) {
            shown.add(label.getCategoryName());
            values.add(label.getId());
        }
        setItems(shown, values);
    }

    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        this.mListener = listener;
    }

    /**
     * Does nothing while no listener is set.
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
