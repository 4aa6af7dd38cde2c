/*
 * Binds the views of a NewStockDataActivity layout into that activity's fields and sends clicks on
 * four of them to its onAllClick method. The constructor finds each id under a source view, casts
 * it to the field's type, and keeps the four clickable views in private fields. unbind later nulls
 * every bound field on the activity and detaches those four listeners, so it only works once and
 * only after a completed bind.
 */
package com.cydarel.mdd.act;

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

public class NewStockDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NewStockDataActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove listeners after those fields
   * are cleared.
   */
  private View ivBackView;
  private View tvRtTitleView;
  private View showAllGoodsView;
  private View moredataRelView;

  public NewStockDataActivity_ViewBinding(NewStockDataActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewStockDataActivity_ViewBinding(final NewStockDataActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout missing any id fails at bind time instead of leaving a null field.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    // Clickable views are fetched untyped and then cast, so one reference serves both the target
    // field and the listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled; all four views share onAllClick, which must tell them apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mChart'", HorizontalBarChart.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    tvRtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.unitStockCount_tv = Utils.findRequiredViewAsType(source, R.id.unitStockCount_tv, "field 'unitStockCount_tv'", TextView.class);
    target.costAmt_tv = Utils.findRequiredViewAsType(source, R.id.costAmt_tv, "field 'costAmt_tv'", TextView.class);
    target.saleAmt_tv = Utils.findRequiredViewAsType(source, R.id.saleAmt_tv, "field 'saleAmt_tv'", TextView.class);
    target.NumtypesRecy = Utils.findRequiredViewAsType(source, R.id.numtypes_recy, "field 'NumtypesRecy'", RecyclerView.class);
    target.tvShowAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_show_all_goods, "field 'tvShowAllGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_all_goods, "field 'showAllGoods' and method 'onAllClick'");
    target.showAllGoods = Utils.castView(view, R.id.show_all_goods, "field 'showAllGoods'", LinearLayout.class);
    showAllGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moredata_rel, "field 'moredata_rel' and method 'onAllClick'");
    target.moredata_rel = Utils.castView(view, R.id.moredata_rel, "field 'moredata_rel'", RelativeLayout.class);
    moredataRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewStockDataActivity target = this.target;
    // Copying to a local and clearing the field first makes a repeated unbind throw here rather
    // than work on already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mChart = null;
    target.rly_title = null;
    target.tvRtTitle = null;
    target.unitStockCount_tv = null;
    target.costAmt_tv = null;
    target.saleAmt_tv = null;
    target.NumtypesRecy = null;
    target.tvShowAllGoods = null;
    target.showAllGoods = null;
    target.moredata_rel = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRtTitleView.setOnClickListener(null);
    tvRtTitleView = null;
    showAllGoodsView.setOnClickListener(null);
    showAllGoodsView = null;
    moredataRelView.setOnClickListener(null);
    moredataRelView = null;
  }
}
