/*
 * Keeps a BatchIssueActivity and four views from construction. Each click passes them, with the
 * clicked view, to _lambda$getFooterView$1$BatchIssueActivity, so the handler works on the widgets
 * captured here.
 */
package com.cydarel.mdd.act.deliveryofgoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class BatchIssueFooterClickListener implements View.OnClickListener {
  private final BatchIssueActivity activity;

  private final RecyclerView recyclerView;

  private final RelativeLayout layout;

  private final ImageView imageView1;

  private final ImageView imageView2;

  public BatchIssueFooterClickListener(BatchIssueActivity activity, RecyclerView recyclerView,
      RelativeLayout layout, ImageView imageView1, ImageView imageView2) {
    this.activity = activity;
    this.recyclerView = recyclerView;
    this.layout = layout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
  }

  @Override
  public final void onClick(View clickedView) {
    // The argument order must match the target method: list, layout, first image, second image,
    // then the clicked view. Both images share a type, so a swap compiles silently.
    activity._lambda$getFooterView$1$BatchIssueActivity(recyclerView, layout, imageView1, imageView2, clickedView);
  }
}
