/*
 * Binds the CostProfitActivity layout's views to the activity's fields with ButterKnife and
 * releases them again on unbind. The constructor finds each view by id under a root, casts it to
 * the field's widget type and assigns it, including a RecyclerView and a support-library
 * SwipeRefreshLayout. Six of the views get debounced click listeners that all call the target's
 * onClick. Those six are also kept in the binding's own fields so unbind can detach the listeners
 * after nulling every target field.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class CostProfitActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private CostProfitActivity target;

  /**
   * The six view7f… fields keep the clickable views so their listeners can be removed in unbind;
   * this one is iv_back.
   */
  private View view7f090150;

  private View view7f09025a;

  private View view7f0900d3;

  private View view7f0900e7;

  private View view7f090098;

  private View view7f090317;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run first or the
   * required lookups throw.
   */
  public CostProfitActivity_ViewBinding(CostProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a mismatched view class throws immediately with a
   * message naming the affected field.
   */
  public CostProfitActivity_ViewBinding(final CostProfitActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090150 = view;
    // All six listeners route to the same onClick, which has to branch on the clicked view's id;
    // debouncing drops a second click that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_rt_title is clickable here, so it is bound with both a field and a listener.
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // days_txt, mouth_txt and custom_txt each get their own listener but share the onClick
    // handler.
    view = Utils.findRequiredView(source, R.id.days_txt, "field 'days_txt' and method 'onClick'");
    target.days_txt = Utils.castView(view, R.id.days_txt, "field 'days_txt'", TextView.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mouth_txt, "field 'mouth_txt' and method 'onClick'");
    target.mouth_txt = Utils.castView(view, R.id.mouth_txt, "field 'mouth_txt'", TextView.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_txt, "field 'custom_txt' and method 'onClick'");
    target.custom_txt = Utils.castView(view, R.id.custom_txt, "field 'custom_txt'", TextView.class);
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.data_zhanshi = Utils.findRequiredViewAsType(source, R.id.data_zhanshi, "field 'data_zhanshi'", TextView.class);
    // Cast to the support RecyclerView, so the layout must declare that class (or a subclass) for
    // detailed_recy.
    target.detailed_recy = Utils.findRequiredViewAsType(source, R.id.detailed_recy, "field 'detailed_recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.datadisplay_lin, "field 'datadisplay_lin' and method 'onClick'");
    target.datadisplay_lin = Utils.castView(view, R.id.datadisplay_lin, "field 'datadisplay_lin'", LinearLayout.class);
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inventoryCostAmount_tv = Utils.findRequiredViewAsType(source, R.id.inventoryCostAmount_tv, "field 'inventoryCostAmount_tv'", TextView.class);
    target.purchaseCostAmount_tv = Utils.findRequiredViewAsType(source, R.id.purchaseCostAmount_tv, "field 'purchaseCostAmount_tv'", TextView.class);
    target.salesProfitAmount_tv = Utils.findRequiredViewAsType(source, R.id.salesProfitAmount_tv, "field 'salesProfitAmount_tv'", TextView.class);
    // The field name differs from the id: it binds R.id.refreshLayout, and the layout view must be
    // a support SwipeRefreshLayout.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CostProfitActivity target = this.target;
    // A repeated unbind fails here rather than working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that the check above catches any later call.
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.days_txt = null;
    target.mouth_txt = null;
    target.custom_txt = null;
    target.data_zhanshi = null;
    target.detailed_recy = null;
    target.datadisplay_lin = null;
    target.inventoryCostAmount_tv = null;
    target.purchaseCostAmount_tv = null;
    target.salesProfitAmount_tv = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity.
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
  }
}
