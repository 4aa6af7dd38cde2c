/*
 * Connects PurchaseQuotaActivity's annotated fields to views in a layout and sends clicks on the
 * back icon and the service card to its onClick. The constructor finds every required view, casts
 * it and assigns it, keeping the two clickable views so that unbind can detach their listeners.
 * unbind clears all of this. It may run only once, because a second call throws.
 */
package com.cydarel.mdd.act.recharge;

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

public class PurchaseQuotaActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private PurchaseQuotaActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back icon.
   */
  private View view7f090490;

  private View view7f09056b;

  public PurchaseQuotaActivity_ViewBinding(PurchaseQuotaActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseQuotaActivity_ViewBinding(final PurchaseQuotaActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a Toolbar; the text names the
    // field for the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_parallax = Utils.findRequiredViewAsType(source, R.id.iv_parallax, "field 'iv_parallax'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", LinearLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    // Looked up as a plain View first, because the same view both fills a field and gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back1, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back1, "field 'iv_back'", ImageView.class);
    view7f090490 = view;
    // DebouncingOnClickListener drops clicks that come too fast after an accepted one, so a double
    // tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar_avatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbar_avatar'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    // The service card follows the same pattern: a typed field, a stored reference and a debounced
    // route to onClick.
    view = Utils.findRequiredView(source, R.id.kefu_card, "field 'kefu_card' and method 'onClick'");
    target.kefu_card = Utils.castView(view, R.id.kefu_card, "field 'kefu_card'", CardView.class);
    view7f09056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.quotatv = Utils.findRequiredViewAsType(source, R.id.quotatv, "field 'quotatv'", TextView.class);
    target.cumulativequotaTv = Utils.findRequiredViewAsType(source, R.id.cumulativequota_tv, "field 'cumulativequotaTv'", TextView.class);
    target.cumulativeusequotaTv = Utils.findRequiredViewAsType(source, R.id.cumulativeusequota_tv, "field 'cumulativeusequotaTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseQuotaActivity target = this.target;
    // A second unbind throws instead of failing quietly, which shows a duplicate release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.iv_parallax = null;
    target.appbar = null;
    target.buttonBarLayout = null;
    target.collapsing_toolbar = null;
    target.iv_back = null;
    target.toolbar_avatar = null;
    target.mViewPager = null;
    target.kefu_card = null;
    target.quotatv = null;
    target.cumulativequotaTv = null;
    target.cumulativeusequotaTv = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
    view7f09056b.setOnClickListener(null);
    view7f09056b = null;
  }
}
