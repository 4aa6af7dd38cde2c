/*
 * Finds the views of a StockDataActivity layout, stores them in the activity's fields, and sends
 * clicks on four of them (ivBack, time_lin, showAllGoods, showAllComm) to the activity's
 * onAllClick. The two-argument constructor looks each id up under the given source view; a missing
 * id stops binding with an error naming the field, and castView checks the view's type. The four
 * clickable views are also kept here, so unbind can detach their listeners after clearing the
 * activity's fields. unbind may run once per binding.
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

public class StockDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private StockDataActivity target;

  /**
   * Holds the view that received a click listener, so unbind can remove that listener. The other
   * three viewRef fields do the same for the other clickable views.
   */
  private View viewRef;
  private View viewRef1;
  private View viewRef2;
  private View viewRef3;

  public StockDataActivity_ViewBinding(StockDataActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public StockDataActivity_ViewBinding(final StockDataActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewRef = view;
    // The debouncing listener collapses rapid repeat taps before doClick forwards the tapped view
    // to onAllClick.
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
    viewRef1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.NumtypesRecy = Utils.findRequiredViewAsType(source, R.id.numtypes_recy, "field 'NumtypesRecy'", RecyclerView.class);
    target.tvShowAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_show_all_goods, "field 'tvShowAllGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_all_goods, "field 'showAllGoods' and method 'onAllClick'");
    target.showAllGoods = Utils.castView(view, R.id.show_all_goods, "field 'showAllGoods'", LinearLayout.class);
    viewRef2 = view;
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
    viewRef3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockDataActivity target = this.target;
    // A second unbind fails here instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each listener is removed and its reference dropped, so neither the views nor this object
    // keep the activity reachable through the click callbacks.
    viewRef.setOnClickListener(null);
    viewRef = null;
    viewRef1.setOnClickListener(null);
    viewRef1 = null;
    viewRef2.setOnClickListener(null);
    viewRef2 = null;
    viewRef3.setOnClickListener(null);
    viewRef3 = null;
  }
}
