/*
 * Connects LossRecordActivity's fields to the views of its layout and routes taps on the back
 * button and the time header to onAllClick. The constructor looks up each required view in source
 * and stores it on the activity. unbind reverses this by clearing those fields and click
 * listeners, and a second unbind throws.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class LossRecordActivity_ViewBinding implements Unbinder {
  private LossRecordActivity target;

  private View ivBackView;

  private View layoutTimeHeaderView;

  /**
   * Uses the window's decor view as source, so the activity's layout must already be set or the
   * required lookups fail.
   */
  public LossRecordActivity_ViewBinding(LossRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LossRecordActivity_ViewBinding(final LossRecordActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can remove the listener; layoutTimeHeaderView is kept for the same
    // reason.
    ivBackView = view;
    // The debouncing listener collapses rapid repeat taps into one call to onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_rt_title = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_time_header, "field 'layout_time_header' and method 'onAllClick'");
    // castView requires this layout element to be a LinearLayout; any other type makes binding
    // fail.
    target.layout_time_header = Utils.castView(view, R.id.layout_time_header, "field 'layout_time_header'", LinearLayout.class);
    layoutTimeHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LossRecordActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.rlyTitle = null;
    target.type_tv = null;
    target.layout_time_header = null;
    target.time_tv = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutTimeHeaderView.setOnClickListener(null);
    layoutTimeHeaderView = null;
  }
}
