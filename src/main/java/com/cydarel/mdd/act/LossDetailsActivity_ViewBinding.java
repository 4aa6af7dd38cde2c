/*
 * Connects a LossDetailsActivity to its layout. The constructor fills seven view fields and routes
 * taps on the back icon to onAllClick. unbind clears those fields and the listener, and it may run
 * only once.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class LossDetailsActivity_ViewBinding implements Unbinder {
  private LossDetailsActivity target;

  private View view7f09048f;

  /**
   * Uses the activity window's decor view, so the layout must be set before this runs.
   */
  public LossDetailsActivity_ViewBinding(LossDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LossDetailsActivity_ViewBinding(final LossDetailsActivity target, View source) {
    this.target = target;

    // vi_title is bound as a plain View, so it has no type check.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // iv_back is the only view given a listener, and it is kept in view7f09048f so unbind can
    // remove that listener later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_rt_title = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.lossdetails_recy, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LossDetailsActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.rlyTitle = null;
    target.price_tv = null;
    target.rlvLevel = null;

    // Removing the listener drops the anonymous object that holds the activity.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
  }
}
