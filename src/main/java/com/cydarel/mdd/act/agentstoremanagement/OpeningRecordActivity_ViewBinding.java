/*
 * Connects the submission record screen's fields to views from its layout, searching the window's
 * decor view when only the screen is given. Each lookup is required and throws if the id is
 * missing. Only the back view gets a debounced listener that calls onAllClick, and that view is
 * kept so unbind can detach it. Unbind clears every bound field and refuses a second call.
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

public class OpeningRecordActivity_ViewBinding implements Unbinder {
  private OpeningRecordActivity target;

  /**
   * Holds the back view, kept only so unbind can remove its listener.
   */
  private View view7f09048f;

  public OpeningRecordActivity_ViewBinding(OpeningRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpeningRecordActivity_ViewBinding(final OpeningRecordActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener ignores a click that arrives while an earlier click is pending, so a
    // double tap on back finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    // The search icon is bound here with no listener, unlike on the management screen.
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.vp_goods_orders_record = Utils.findRequiredViewAsType(source, R.id.vp_goods_orders_record, "field 'vp_goods_orders_record'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    OpeningRecordActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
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

    // Detaching the listener drops the listener's reference to the screen before this binder lets
    // go of the view.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
  }
}
