/*
 * Binds seven views of a vcount from its inflated layout and routes clicks on iv_home_kefu_float
 * and tv_paixu to its onAllClick. The two clickable views are also kept here, so unbind can remove
 * their listeners after nulling the vcount's fields. unbind may run only once.
 */
package com.cydarel.mdd.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class vcount_ViewBinding implements Unbinder {
  private vcount target;

  /**
   * Held only so unbind can detach the click listener of iv_home_kefu_float.
   */
  private View ivHomeKefuFloatView;

  private View tvPaixuView;

  public vcount_ViewBinding(final vcount target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float' and method 'onAllClick'");
    target.iv_home_kefu_float = Utils.castView(view, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
    ivHomeKefuFloatView = view;
    // The debounced listener drops a click that arrives before the main thread has run the reset
    // posted by a previous debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The field recycler_goods_orders is bound to the id recycler_goods_orders1, so the layout
    // must contain that id or binding throws.
    target.recycler_goods_orders = Utils.findRequiredViewAsType(source, R.id.recycler_goods_orders1, "field 'recycler_goods_orders'", RecyclerView.class);
    target.rl_goods_fits_car = Utils.findRequiredViewAsType(source, R.id.rl_goods_fits_car, "field 'rl_goods_fits_car'", RelativeLayout.class);
    target.recyclerView_recy = Utils.findRequiredViewAsType(source, R.id.recyclerView_recy, "field 'recyclerView_recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_paixu, "field 'tv_paixu' and method 'onAllClick'");
    target.tv_paixu = Utils.castView(view, R.id.tv_paixu, "field 'tv_paixu'", TextView.class);
    tvPaixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    vcount target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_home_kefu_float = null;
    target.good_numtv = null;
    target.mSwipeRefreshLayout = null;
    target.recycler_goods_orders = null;
    target.rl_goods_fits_car = null;
    target.recyclerView_recy = null;
    target.tv_paixu = null;

    // Both listeners are cleared so these views stop calling into the vcount once it is unbound.
    ivHomeKefuFloatView.setOnClickListener(null);
    ivHomeKefuFloatView = null;
    tvPaixuView.setOnClickListener(null);
    tvPaixuView = null;
  }
}
