/*
 * Holds a BatchDeliveryActivity1 and four views given at construction. On each click it passes
 * them, plus the clicked view, to the activity's _lambda$getFooterView$2$BatchDeliveryActivity1,
 * so the handler always works on the views captured here rather than looking them up again.
 */
package com.cydarel.mdd.act.deliveryofgoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class BatchDeliveryActivity1FooterClickListener implements View.OnClickListener {
  private final BatchDeliveryActivity1 activity;

  private final RecyclerView recyclerView;

  private final RelativeLayout layout;

  private final ImageView imageView1;

  private final ImageView imageView2;

  public BatchDeliveryActivity1FooterClickListener(BatchDeliveryActivity1 activity,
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
    // Arguments go in the order the activity method declares: list, layout, first image, second
    // image, then the clicked view. Swapping the two images would compile but hand the handler the
    // wrong widgets.
    activity._lambda$getFooterView$2$BatchDeliveryActivity1(recyclerView, layout, imageView1, imageView2, clickedView);
  }
}
