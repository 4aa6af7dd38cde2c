/*
 * Binds SalesDataActivity's title bar, time row, two lists with their show-all rows, and several
 * container layouts into its fields. Four views get a debouncing listener: the back button,
 * time_lin, show_all_goods and show_all_commodity. Each listener calls the same onAllClick with
 * the clicked view, so that handler can branch on its id. Each of those four views is also kept in
 * its own field so unbind can later remove the listeners; unbind throws if called a second time.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class SalesDataActivity_ViewBinding implements Unbinder {
  private SalesDataActivity target;

  /**
   * This and the three fields below hold the four clickable views for unbind, in the order back
   * button, time_lin, show_all_goods, show_all_commodity.
   */
  private View view7f09048f;

  private View view7f090ab7;

  private View view7f0909d5;

  private View view7f0909d4;

  public SalesDataActivity_ViewBinding(SalesDataActivity target) {
    // The root for all lookups is the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SalesDataActivity_ViewBinding(final SalesDataActivity target, View source) {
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
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    // The local view is reused for each clickable lookup; it is stored in its own field right
    // after, before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.time_lin, "field 'time_lin' and method 'onAllClick'");
    target.time_lin = Utils.castView(view, R.id.time_lin, "field 'time_lin'", LinearLayout.class);
    view7f090ab7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Plain lookups like this get no listener, so clicks on them never reach onAllClick.
    target.NumtypesRecy = Utils.findRequiredViewAsType(source, R.id.numtypes_recy, "field 'NumtypesRecy'", RecyclerView.class);
    target.tvShowAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_show_all_goods, "field 'tvShowAllGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_all_goods, "field 'showAllGoods' and method 'onAllClick'");
    target.showAllGoods = Utils.castView(view, R.id.show_all_goods, "field 'showAllGoods'", LinearLayout.class);
    view7f0909d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.commodityRecy = Utils.findRequiredViewAsType(source, R.id.commodity_recy, "field 'commodityRecy'", RecyclerView.class);
    target.tvShowAllComm = Utils.findRequiredViewAsType(source, R.id.tv_show_all_commodity, "field 'tvShowAllComm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_all_commodity, "field 'showAllComm' and method 'onAllClick'");
    target.showAllComm = Utils.castView(view, R.id.show_all_commodity, "field 'showAllComm'", LinearLayout.class);
    view7f0909d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // A missing id, or a view of another type than the one named here, makes the constructor
    // throw, with the quoted field name in the message.
    target.nodataLin = Utils.findRequiredViewAsType(source, R.id.nodata_lin, "field 'nodataLin'", LinearLayout.class);
    target.shangpin = Utils.findRequiredViewAsType(source, R.id.shangpin, "field 'shangpin'", LinearLayout.class);
    target.spleixing = Utils.findRequiredViewAsType(source, R.id.spleixing, "field 'spleixing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SalesDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen bound fields are cleared, including the four clickable ones, whose views stay
    // reachable through the stored fields below.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_timer = null;
    target.time_lin = null;
    target.NumtypesRecy = null;
    target.tvShowAllGoods = null;
    target.showAllGoods = null;
    target.commodityRecy = null;
    target.tvShowAllComm = null;
    target.showAllComm = null;
    target.nodataLin = null;
    target.shangpin = null;
    target.spleixing = null;

    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090ab7.setOnClickListener(null);
    view7f090ab7 = null;
    view7f0909d5.setOnClickListener(null);
    view7f0909d5 = null;
    view7f0909d4.setOnClickListener(null);
    view7f0909d4 = null;
  }
}
