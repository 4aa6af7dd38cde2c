/*
 * Turns a list of brand models into two parallel lists, the names to display and the ids to
 * report, and hands both to setItems in the same order. A selection that reaches onSelected is
 * passed on to the listener, if one is set.
 */
package com.cydarel.mdd.view;

import android.content.Context;
import android.util.AttributeSet;
import com.cydarel.mdd.mymodel.BrandListModle;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of brands: shows each brand's name and reports the chosen brand's id.
 */
public class CycleWheelView extends CycleWheelBase {
    private WheelItemSelectedListener mListener;

    public CycleWheelView(Context context) {
        this(context, null);
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Index i of the shown list and index i of the values list come from the same brand, so each
     * position maps to one id. An empty list passes two empty lists.
     */
    public void setLabels(List<BrandListModle> labels) {
        List<String> shown = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (BrandListModle label : labels) {
            shown.add(label.getBrandName());
            values.add(label.getId());
        }
        setItems(shown, values);
    }

    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        this.mListener = listener;
    }

    /**
     * Does nothing while no listener is set, so the listener should be set before selections
     * matter.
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
