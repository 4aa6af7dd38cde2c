/*
 * Connects the agent and store management screen's fields to views from its inflated layout and
 * wires its three clickable views to onAllClick. The one-argument constructor searches the
 * window's decor view. Every lookup is a required lookup, so a missing id fails the binding with
 * an exception that names the field. The three clickable views are kept in fields so that unbind
 * can detach their listeners. Unbind also nulls the screen's view fields, and it throws if called
 * a second time.
 */
package com.cydarel.mdd.act.agentstoremanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cydarel.mdd.R;
import com.cydarel.mdd.view.NoScrollViewPager;

public class AgentStoreManagementActivity_ViewBinding implements Unbinder {
  private AgentStoreManagementActivity target;

  /**
   * Holds the back view, kept only so unbind can remove its click listener.
   */
  private View view7f09048f;

  /**
   * Holds the search icon, kept for the same reason.
   */
  private View view7f090508;

  /**
   * Holds the floating icon, kept for the same reason.
   */
  private View view7f0904c5;

  public AgentStoreManagementActivity_ViewBinding(AgentStoreManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentStoreManagementActivity_ViewBinding(final AgentStoreManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // findRequiredView is used before the cast because the same view is needed both for the field
    // and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending.
    // This stops double taps from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // These views are only assigned to fields; no listener is attached, so clicks on them do
    // nothing here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rt_title, "field 'ivRtTitle' and method 'onAllClick'");
    target.ivRtTitle = Utils.castView(view, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    view7f090508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.vp_goods_orders_record = Utils.findRequiredViewAsType(source, R.id.vp_goods_orders_record, "field 'vp_goods_orders_record'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float' and method 'onAllClick'");
    target.iv_home_kefu_float = Utils.castView(view, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
    view7f0904c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentStoreManagementActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.rlyTitle = null;
    target.xtablayout = null;
    target.vp_goods_orders_record = null;
    target.iv_home_kefu_float = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point back to the screen.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
    view7f0904c5.setOnClickListener(null);
    view7f0904c5 = null;
  }
}
