/*
 * Holds a DeliveryGoodsActivity, two images and four linear layouts given at construction. On each
 * click it forwards all six views, plus the clicked view, to the activity's
 * _lambda$null$4$DeliveryGoodsActivity, so the handler always updates these same widgets.
 */
package com.cydarel.mdd.act.deliveryofgoods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class DeliveryGoodsClickListener implements View.OnClickListener {
  private final DeliveryGoodsActivity activity;

  private final ImageView imageView1;

  private final ImageView imageView2;

  private final LinearLayout linearLayout1;

  private final LinearLayout linearLayout2;

  private final LinearLayout linearLayout3;

  private final LinearLayout linearLayout4;

  public DeliveryGoodsClickListener(DeliveryGoodsActivity activity, ImageView imageView1,
      ImageView imageView2, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4) {
    this.activity = activity;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  public final void onClick(View clickedView) {
    // The order is two images, then the four layouts, then the clicked view. The images share one
    // type and the layouts another, so a swap within a group compiles but updates the wrong
    // widget.
    activity._lambda$null$4$DeliveryGoodsActivity(imageView1, imageView2, linearLayout1, linearLayout2, linearLayout3, linearLayout4, clickedView);
  }
}
