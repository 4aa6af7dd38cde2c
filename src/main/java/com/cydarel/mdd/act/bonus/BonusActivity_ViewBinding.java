/*
 * Finds the reward screen's views in one source view, stores them into the activity's fields, and
 * forwards clicks on the back icon, support card and settlement record row to the activity's
 * onClick. Each of those three clickable views is also kept in a binder field so unbind can remove
 * its listener after the activity fields are nulled. unbind clears the stored target first and
 * throws if it is called again.
 */
package com.cydarel.mdd.act.bonus;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.NoScrollViewPager;

public class BonusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private BonusActivity target;

  /**
   * Clickable views kept only so unbind can clear their listeners.
   */
  private View view7f090490;

  private View view7f09056b;

  private View view7f09098e;

  /**
   * Looks up views under the window decor view, so the activity must have set its content first,
   * as BonusActivity does before calling ButterKnife.bind.
   */
  public BonusActivity_ViewBinding(BonusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw if an id is missing, and typed lookups throw on a type mismatch, so
   * view_pager must be a NoScrollViewPager in the layout.
   */
  public BonusActivity_ViewBinding(final BonusActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", LinearLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    // The field is named iv_back but is bound to the iv_back1 id; its click goes through a
    // debouncing listener to onClick with the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_back1, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back1, "field 'iv_back'", ImageView.class);
    view7f090490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar_avatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbar_avatar'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.kefu_card, "field 'kefu_card' and method 'onClick'");
    target.kefu_card = Utils.castView(view, R.id.kefu_card, "field 'kefu_card'", CardView.class);
    view7f09056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalawards_txt = Utils.findRequiredViewAsType(source, R.id.totalawards_txt, "field 'totalawards_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settlementrecord_lin, "field 'settlementrecord_lin' and method 'onClick'");
    target.settlementrecord_lin = Utils.castView(view, R.id.settlementrecord_lin, "field 'settlementrecord_lin'", LinearLayout.class);
    view7f09098e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.standbyrewardtxt = Utils.findRequiredViewAsType(source, R.id.standbyrewardtxt, "field 'standbyrewardtxt'", TextView.class);
  }

  @Override
  public void unbind() {
    BonusActivity target = this.target;
    // Clearing target right after the check makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.buttonBarLayout = null;
    target.collapsing_toolbar = null;
    target.iv_back = null;
    target.toolbar_avatar = null;
    target.mViewPager = null;
    target.kefu_card = null;
    target.totalawards_txt = null;
    target.settlementrecord_lin = null;
    target.standbyrewardtxt = null;

    // The anonymous listeners captured the activity, so detaching them stops these views from
    // keeping it reachable.
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
    view7f09056b.setOnClickListener(null);
    view7f09056b = null;
    view7f09098e.setOnClickListener(null);
    view7f09098e = null;
  }
}
