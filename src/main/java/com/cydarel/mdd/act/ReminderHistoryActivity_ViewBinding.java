/*
 * Connects ReminderHistoryActivity to its layout. The constructor looks up each required view
 * under the source root, stores it in the activity's fields, and routes clicks on the back button
 * and the date filter row to the activity's onAllClick. unbind reverses this by nulling the
 * activity fields and detaching the two click listeners, and it can succeed only once per binding.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ReminderHistoryActivity_ViewBinding implements Unbinder {
  private ReminderHistoryActivity target;

  /**
   * These two views are kept separately from the activity fields so that unbind can still reach
   * them to remove their listeners after the activity references are cleared.
   */
  private View ivBackView;
  private View dateShaxuanView;

  public ReminderHistoryActivity_ViewBinding(ReminderHistoryActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ReminderHistoryActivity_ViewBinding(ReminderHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent, so a layout missing any of these views fails here at
    // bind time rather than later inside the activity.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener collapses rapid repeated taps into one onAllClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.tv_rt_title = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.date_shaxuan, "field 'date_shaxuan' and method 'onAllClick'");
    target.date_shaxuan = Utils.castView(view, R.id.date_shaxuan, "field 'date_shaxuan'", LinearLayout.class);
    dateShaxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderHistoryActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.tv_rt_title = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.date_shaxuan = null;
    target.date_txt = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    dateShaxuanView.setOnClickListener(null);
    dateShaxuanView = null;
  }
}
