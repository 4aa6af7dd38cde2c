/*
 * Captures a BatchDeliveryActivity and four views at construction. Each click forwards them, with
 * the clicked view, to the activity's _lambda$getFooterView$2$BatchDeliveryActivity, so the
 * handler acts on these exact widgets.
 */
package com.cydarel.mdd.act.deliveryofgoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class BatchDeliveryFooterClickListener implements View.OnClickListener {
  private final BatchDeliveryActivity activity;

  private final RecyclerView recyclerView;

  private final RelativeLayout layout;

  private final ImageView imageView1;

  private final ImageView imageView2;

  public BatchDeliveryFooterClickListener(BatchDeliveryActivity activity,
      RecyclerView recyclerView, RelativeLayout layout, ImageView imageView1,
      ImageView imageView2) {
    this.activity = activity;
    this.recyclerView = recyclerView;
    this.layout = layout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
  }

  @Override
  public final void onClick(View clickedView) {
    // The argument order is list, layout, first image, second image, clicked view. The two images
    // share a type, so a swap would compile but mix them up.
    activity._lambda$getFooterView$2$BatchDeliveryActivity(recyclerView, layout, imageView1, imageView2, clickedView);
  }
}
