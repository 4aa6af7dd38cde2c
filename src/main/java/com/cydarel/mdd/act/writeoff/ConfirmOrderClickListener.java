/*
 * Forwards each click to a method on ConfirmOrderActivity, handing it three image views and three
 * layouts fixed at construction together with the clicked view, so one listener instance carries
 * all the state that method needs.
 */
package com.cydarel.mdd.act.writeoff;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ConfirmOrderClickListener implements View.OnClickListener {
    private final ImageView image1;
    private final ImageView image2;
    private final ImageView image3;
    private final RelativeLayout layout1;
    private final RelativeLayout layout2;
    private final RelativeLayout layout3;
    private final ConfirmOrderActivity activity;

    public ConfirmOrderClickListener(ConfirmOrderActivity activity, ImageView image1, ImageView image2, ImageView image3, RelativeLayout layout1, RelativeLayout layout2, RelativeLayout layout3) {
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Passes the images, then the layouts, then the clicked view; the same captured views
        // reach the activity on every click.
        activity._lambda$null$5$ConfirmOrderActivity(image1, image2, image3, layout1, layout2, layout3, view);
    }
}
