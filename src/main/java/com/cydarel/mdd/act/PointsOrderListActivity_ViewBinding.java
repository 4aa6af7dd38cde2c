/*
 * Connects the fields of PointsOrderListActivity to views under a root view and binds the recycler
 * order_list_recy to rlvLevel. Clicks on the back arrow and on the addsn_tv, warehousing_tv and
 * next_tv texts are sent to onAllClick. Each clickable view is kept in a field so that unbind can
 * remove its listener after nulling the bound fields.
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

public class PointsOrderListActivity_ViewBinding implements Unbinder {
  private PointsOrderListActivity target;

  private View ivBackClick;
  private View addsnClick;
  private View warehousingClick;
  private View nextClick;

  /**
   * The one-argument form binds against the window's decor view, which must already hold the
   * content layout.
   */
  public PointsOrderListActivity_ViewBinding(PointsOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsOrderListActivity_ViewBinding(final PointsOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is absent, naming the field in the message.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right title text is bound here without a click handler, unlike in the points mall
    // binding.
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.order_list_recy, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addsn_tv, "field 'addsn_tv' and method 'onAllClick'");
    target.addsn_tv = Utils.castView(view, R.id.addsn_tv, "field 'addsn_tv'", TextView.class);
    addsnClick = view;
    // The debouncing listener ignores clicks that arrive while a previous click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warehousing_tv, "field 'warehousing_tv' and method 'onAllClick'");
    target.warehousing_tv = Utils.castView(view, R.id.warehousing_tv, "field 'warehousing_tv'", TextView.class);
    warehousingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onAllClick'");
    target.next_tv = Utils.castView(view, R.id.next_tv, "field 'next_tv'", TextView.class);
    nextClick = view;
    // next_tv goes to the same onAllClick handler as the other three views, so the activity must
    // tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointsOrderListActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.rlvLevel = null;
    target.addsn_tv = null;
    target.warehousing_tv = null;
    target.next_tv = null;

    // Clearing the four listeners stops the views from calling into the activity after unbind.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    addsnClick.setOnClickListener(null);
    addsnClick = null;
    warehousingClick.setOnClickListener(null);
    warehousingClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
  }
}
