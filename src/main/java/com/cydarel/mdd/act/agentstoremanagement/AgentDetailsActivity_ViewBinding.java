/*
 * Binds AgentDetailsActivity's annotated view fields to views found by id and wires its two back
 * buttons to onAllClick, with unbind reversing both. Every lookup is required, so a layout lacking
 * any of these ids, or using another widget type for one, fails at construction. Only the two
 * clickable views are kept in fields of this class, because unbind needs them to remove listeners
 * after the activity's fields are cleared.
 */
package com.cydarel.mdd.act.agentstoremanagement;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cydarel.mdd.R;

public class AgentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind nulls it and then rejects any second call.
   */
  private AgentDetailsActivity target;

  private View ivBackClickView;
  private View ivBack1ClickView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's view tree
   * are found.
   */
  public AgentDetailsActivity_ViewBinding(AgentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentDetailsActivity_ViewBinding(final AgentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.maincollapsing, "field 'collapsing'", ConstraintLayout.class);
    // Found as a plain View first so the same object can be saved for unbind before being cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener suppresses a repeat click that arrives while the previous one is
    // still being handled; both back buttons share onAllClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back1, "field 'ivBack1' and method 'onAllClick'");
    target.ivBack1 = Utils.castView(view, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
    ivBack1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'xtablayout'", XTabLayout.class);
    target.mainappbar = Utils.findRequiredViewAsType(source, R.id.mainappbar, "field 'mainappbar'", AppBarLayout.class);
    target.vp_goods_orders_record = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp_goods_orders_record'", ViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentDetailsActivity target = this.target;
    // Throws on a second call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.collapsing = null;
    target.ivBack = null;
    target.ivBack1 = null;
    target.rlTitle = null;
    target.xtablayout = null;
    target.mainappbar = null;
    target.vp_goods_orders_record = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_create_time = null;

    // Detaching the listeners drops the references they hold to the activity, so these views no
    // longer reach it.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivBack1ClickView.setOnClickListener(null);
    ivBack1ClickView = null;
  }
}
