/*
 * Bundles a fixed set of two icons and five layouts into one click listener, so every view
 * registered with the same instance reports its clicks to the activity with that identical set.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Forwards a click to GoodsOrderDetailsAct.setAutoSelectState along with the two icons and five
 * layouts fixed at construction, so one instance can serve several views.
 */
public final class GoodsOrderDetailsActClickListener implements View.OnClickListener {
    private final GoodsOrderDetailsAct act;

    private final ImageView icon1;

    private final ImageView icon2;

    private final LinearLayout layout1;

    private final LinearLayout layout2;

    private final LinearLayout layout3;

    private final LinearLayout layout4;

    private final LinearLayout layout5;

    public GoodsOrderDetailsActClickListener(GoodsOrderDetailsAct act, ImageView icon1,
                                             ImageView icon2, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3,
                                             LinearLayout layout4, LinearLayout layout5) {
        this.act = act;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, so setAutoSelectState receives the same captured icons and
        // layouts whichever registered view was tapped, and can tell the callers apart only by
        // this argument.
        act.setAutoSelectState(icon1, icon2, layout1, layout2, layout3, layout4, layout5, view);
    }
}
