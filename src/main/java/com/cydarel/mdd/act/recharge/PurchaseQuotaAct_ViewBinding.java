/*
 * Binds PurchaseQuotaAct's fields to its layout views and sends clicks on the back button and
 * kefu_card to onAllClick. The constructor finds each view by ID under source, casting it where
 * the field type is narrower than View. It keeps the two clickable views in fields so unbind can
 * drop their listeners. unbind runs once: it clears target, nulls every bound field and removes
 * both listeners, and a second call throws IllegalStateException.
 */
package com.cydarel.mdd.act.recharge;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.NoScrollViewPager;

public class PurchaseQuotaAct_ViewBinding implements Unbinder {
  private PurchaseQuotaAct target;

  private View view7f09048f;

  private View view7f09056b;

  /**
   * Using the decor view as root means setContentView must have run before this constructor.
   */
  public PurchaseQuotaAct_ViewBinding(PurchaseQuotaAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseQuotaAct_ViewBinding(final PurchaseQuotaAct target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType also checks the view's class and fails with an exception naming the
    // field on a mismatch or an absent ID.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.kefu_card, "field 'kefu_card' and method 'onAllClick'");
    target.kefu_card = Utils.castView(view, R.id.kefu_card, "field 'kefu_card'", CardView.class);
    view7f09056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.quotatv = Utils.findRequiredViewAsType(source, R.id.quotatv, "field 'quotatv'", TextView.class);
    target.cumulativequotaTv = Utils.findRequiredViewAsType(source, R.id.cumulativequota_tv, "field 'cumulativequotaTv'", TextView.class);
    target.cumulativeusequotaTv = Utils.findRequiredViewAsType(source, R.id.cumulativeusequota_tv, "field 'cumulativeusequotaTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseQuotaAct target = this.target;
    // target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mViewPager = null;
    target.kefu_card = null;
    target.quotatv = null;
    target.cumulativequotaTv = null;
    target.cumulativeusequotaTv = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f09056b.setOnClickListener(null);
    view7f09056b = null;
  }
}
