/*
 * Binds StoreDetailsActivity's annotated view fields to views found under a source view, and
 * routes clicks on the two back icons and the shop-tour row to onAllClick. The one-argument
 * constructor uses the activity window's decor view as that source. Every lookup is required, so a
 * missing id or a view of the wrong type fails during construction. unbind is single-use: it
 * clears the target, nulls each bound field and removes the three click listeners, and a second
 * call throws IllegalStateException.
 */
package com.cydarel.mdd.act.agentstoremanagement;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cydarel.mdd.R;
import com.cydarel.mdd.view.NoScrollViewPager;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  private StoreDetailsActivity target;

  /**
   * Holds the clicked-view reference so unbind can detach its listener later; the two fields below
   * follow the same pattern.
   */
  private View view7f09048f;

  private View view7f090490;

  private View view7f0909c7;

  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable lookups: each view is found, cast into the target
    // field, stored for unbind, then given a listener.
    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onAllClick,
    // which dispatches by view id. The same listener shape is used for iv_back1 and shoptour_lin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.maincollapsing, "field 'collapsing'", ConstraintLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'xtablayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back1, "field 'ivBack1' and method 'onAllClick'");
    target.ivBack1 = Utils.castView(view, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
    view7f090490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.mainappbar = Utils.findRequiredViewAsType(source, R.id.mainappbar, "field 'mainappbar'", AppBarLayout.class);
    target.vp_goods_orders_record = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp_goods_orders_record'", NoScrollViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.avatar_img = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatar_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shoptour_lin, "field 'shoptour_lin' and method 'onAllClick'");
    target.shoptour_lin = Utils.castView(view, R.id.shoptour_lin, "field 'shoptour_lin'", LinearLayout.class);
    view7f0909c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // The target is cleared before the fields, so a repeated call reaches this check instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.collapsing = null;
    target.rlTitle = null;
    target.xtablayout = null;
    target.ivBack1 = null;
    target.mainappbar = null;
    target.vp_goods_orders_record = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_create_time = null;
    target.tv_address = null;
    target.avatar_img = null;
    target.shoptour_lin = null;

    // Listeners capture the target activity, so removing them stops these views from calling back
    // into it after unbinding.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
    view7f0909c7.setOnClickListener(null);
    view7f0909c7 = null;
  }
}
