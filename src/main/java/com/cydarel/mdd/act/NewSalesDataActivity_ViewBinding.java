/*
 * Binds the sales-data screen by resolving each required id from a root view into the activity's
 * fields. These include a horizontal bar chart from MPAndroidChart, a RecyclerView and a
 * NestedScrollView. Five clickable views get listeners that all call onAllClick. Lookups run in
 * the constructor and throw if an id is missing or has the wrong type. The saved clickable views
 * let unbind remove those listeners after the activity's fields are cleared; unbind may run only
 * once.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.cydarel.mdd.R;

public class NewSalesDataActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is what makes a second unbind throw.
   */
  private NewSalesDataActivity target;

  /**
   * Saved so unbind can still detach this view's listener after target.tvRtTitle is nulled; the
   * listener captures the activity.
   */
  private View tvRtTitleView;

  private View ivBackView;

  private View timeLinView;

  private View showAllGoodsView;

  private View gengduoLinView;

  public NewSalesDataActivity_ViewBinding(NewSalesDataActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewSalesDataActivity_ViewBinding(final NewSalesDataActivity target, View source) {
    this.target = target;

    View view;
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    // Fetched untyped so the same reference can be cast into the field, remembered for unbind and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    tvRtTitleView = view;
    // Debounced so a rapid double tap reaches onAllClick once; the handler receives the clicked
    // view to tell this source from the other four.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // With no type given, viTitle is kept as a plain View.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_lin, "field 'time_lin' and method 'onAllClick'");
    target.time_lin = Utils.castView(view, R.id.time_lin, "field 'time_lin'", LinearLayout.class);
    timeLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.shangpin = Utils.findRequiredViewAsType(source, R.id.shangpin, "field 'shangpin'", LinearLayout.class);
    target.spleixing = Utils.findRequiredViewAsType(source, R.id.spleixing, "field 'spleixing'", LinearLayout.class);
    // The field name differs from the id: the layout id is barChart, and that view must be a
    // HorizontalBarChart or castView throws.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mChart'", HorizontalBarChart.class);
    target.NumtypesRecy = Utils.findRequiredViewAsType(source, R.id.numtypes_recy, "field 'NumtypesRecy'", RecyclerView.class);
    // This text view gets no listener; the click for this row is wired on show_all_goods, bound
    // next.
    target.tvShowAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_show_all_goods, "field 'tvShowAllGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_all_goods, "field 'showAllGoods' and method 'onAllClick'");
    target.showAllGoods = Utils.castView(view, R.id.show_all_goods, "field 'showAllGoods'", LinearLayout.class);
    showAllGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gengduoLin, "field 'gengduoLin' and method 'onAllClick'");
    target.gengduoLin = Utils.castView(view, R.id.gengduoLin, "field 'gengduoLin'", LinearLayout.class);
    gengduoLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.no_data_layout_lin = Utils.findRequiredViewAsType(source, R.id.no_data_layout_lin, "field 'no_data_layout_lin'", LinearLayout.class);
    target.totalRealAmtTotal_tv = Utils.findRequiredViewAsType(source, R.id.totalRealAmtTotal_tv, "field 'totalRealAmtTotal_tv'", TextView.class);
    target.totalNumTotal_tv = Utils.findRequiredViewAsType(source, R.id.totalNumTotal_tv, "field 'totalNumTotal_tv'", TextView.class);
    target.totalNumTotalSub_tv = Utils.findRequiredViewAsType(source, R.id.totalNumTotalSub_tv, "field 'totalNumTotalSub_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewSalesDataActivity target = this.target;
    // Guard against a second unbind, which would otherwise clear an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference is dropped, so activity code that runs after unbind sees nulls.
    target.rly_title = null;
    target.tvRtTitle = null;
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_timer = null;
    target.time_lin = null;
    target.shangpin = null;
    target.spleixing = null;
    target.mChart = null;
    target.NumtypesRecy = null;
    target.tvShowAllGoods = null;
    target.showAllGoods = null;
    target.gengduoLin = null;
    target.scroll_view = null;
    target.no_data_layout_lin = null;
    target.totalRealAmtTotal_tv = null;
    target.totalNumTotal_tv = null;
    target.totalNumTotalSub_tv = null;

    // Listeners are cleared through the saved views because the activity fields holding the same
    // views were nulled above.
    tvRtTitleView.setOnClickListener(null);
    tvRtTitleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    timeLinView.setOnClickListener(null);
    timeLinView = null;
    showAllGoodsView.setOnClickListener(null);
    showAllGoodsView = null;
    gengduoLinView.setOnClickListener(null);
    gengduoLinView = null;
  }
}
