/*
 * Binds ConfirmOrderActivity's layout views into the activity's fields and sends clicks on six of
 * them to its single onAllClick(View) handler, using ButterKnife's Unbinder contract. The
 * constructor looks up each view by resource id under a source root and assigns it to a field. For
 * each clickable view it also keeps a local reference and attaches a debouncing listener. unbind()
 * reverses this exactly once: it nulls every bound field on the activity and detaches the six
 * listeners. The binding must be built after the layout is inflated, and unbind() may be called at
 * most once.
 */
package com.cydarel.mdd.act.writeoff;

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

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  private ConfirmOrderActivity target;

  /**
   * Each view* field keeps a view that received a click listener, so unbind() can detach that
   * listener later.
   */
  private View viewIvBack;

  private View viewAddhxqd;

  private View viewYouhuimingxi;

  private View viewYouhuiquan;

  private View viewHouqihex;

  private View viewVouchersaoImg;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source, and the
    // quoted description names the field in that error.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // Clickable views are found once as a plain View, cast to the field's type, remembered for
    // unbind(), and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // processed, so one fast double tap calls onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this handler, so onAllClick must tell them apart by the
        // clicked view, for example by its id.
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field and id names differ here (rlvLevel from worecord_recy), and the error text uses
    // the field name, not the id.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addhxqd, "field 'addhxqd' and method 'onAllClick'");
    target.addhxqd = Utils.castView(view, R.id.addhxqd, "field 'addhxqd'", RelativeLayout.class);
    viewAddhxqd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhuimingxi, "field 'youhuimingxi' and method 'onAllClick'");
    target.youhuimingxi = Utils.castView(view, R.id.youhuimingxi, "field 'youhuimingxi'", LinearLayout.class);
    viewYouhuimingxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.yingfuTxt = Utils.findRequiredViewAsType(source, R.id.yingfuTxt, "field 'yingfuTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.youhuiquan, "field 'youhuiquan' and method 'onAllClick'");
    target.youhuiquan = Utils.castView(view, R.id.youhuiquan, "field 'youhuiquan'", RelativeLayout.class);
    viewYouhuiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.coupon_txt = Utils.findRequiredViewAsType(source, R.id.coupon_txt, "field 'coupon_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.houqihex, "field 'houqihex' and method 'onAllClick'");
    target.houqihex = Utils.castView(view, R.id.houqihex, "field 'houqihex'", RelativeLayout.class);
    viewHouqihex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.hexiaojine_txt = Utils.findRequiredViewAsType(source, R.id.hexiaojine_txt, "field 'hexiaojine_txt'", TextView.class);
    target.vip_lin = Utils.findRequiredViewAsType(source, R.id.vip_lin, "field 'vip_lin'", LinearLayout.class);
    target.vip_phone = Utils.findRequiredViewAsType(source, R.id.vip_phone, "field 'vip_phone'", TextView.class);
    target.yhq_lin = Utils.findRequiredViewAsType(source, R.id.yhq_lin, "field 'yhq_lin'", LinearLayout.class);
    target.login_name_tv = Utils.findRequiredViewAsType(source, R.id.login_name_tv, "field 'login_name_tv'", TextView.class);
    target.yixuanNum_txt = Utils.findRequiredViewAsType(source, R.id.yixuanNum_txt, "field 'yixuanNum_txt'", TextView.class);
    target.couponRecy = Utils.findRequiredViewAsType(source, R.id.coupon_recy, "field 'couponRecy'", RecyclerView.class);
    target.expand_btn = Utils.findRequiredViewAsType(source, R.id.expand_btn, "field 'expand_btn'", ImageView.class);
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", LinearLayout.class);
    target.list_item = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'list_item'", TextView.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.list_recy, "field 'rlvList'", RecyclerView.class);
    target.ishasmoney = Utils.findRequiredViewAsType(source, R.id.ishasmoney, "field 'ishasmoney'", LinearLayout.class);
    target.amount_tv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amount_tv'", TextView.class);
    target.youhuiquan_tv = Utils.findRequiredViewAsType(source, R.id.youhuiquan_tv, "field 'youhuiquan_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vouchersao_img, "field 'vouchersao_img' and method 'onAllClick'");
    // castView throws IllegalStateException if the view is not an ImageView, so a layout change of
    // this view's type breaks binding at construction.
    target.vouchersao_img = Utils.castView(view, R.id.vouchersao_img, "field 'vouchersao_img'", ImageView.class);
    viewVouchersaoImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind() fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer refers to the activity once
    // unbind() returns.
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlvLevel = null;
    target.addhxqd = null;
    target.youhuimingxi = null;
    target.yingfuTxt = null;
    target.youhuiquan = null;
    target.coupon_txt = null;
    target.houqihex = null;
    target.hexiaojine_txt = null;
    target.vip_lin = null;
    target.vip_phone = null;
    target.yhq_lin = null;
    target.login_name_tv = null;
    target.yixuanNum_txt = null;
    target.couponRecy = null;
    target.expand_btn = null;
    target.contentPanel = null;
    target.list_item = null;
    target.rlvList = null;
    target.ishasmoney = null;
    target.amount_tv = null;
    target.youhuiquan_tv = null;
    target.vouchersao_img = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from its views after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewAddhxqd.setOnClickListener(null);
    viewAddhxqd = null;
    viewYouhuimingxi.setOnClickListener(null);
    viewYouhuimingxi = null;
    viewYouhuiquan.setOnClickListener(null);
    viewYouhuiquan = null;
    viewHouqihex.setOnClickListener(null);
    viewHouqihex = null;
    viewVouchersaoImg.setOnClickListener(null);
    viewVouchersaoImg = null;
  }
}
