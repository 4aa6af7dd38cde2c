/*
 * Binds the views of an inflated layout onto the fields of a CurrentInventoryFragmentDetail and
 * attaches a debounced tap handler to the floating image, then releases all of it in unbind. The
 * constructor looks up each view by id and fills the target's fields, while keeping its own
 * reference to the clickable view. unbind clears every field it set and detaches the listener. It
 * may run only once per binding, since a second call throws.
 */
package com.cydarel.mdd.fragment.inventorymanagement.adapter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CurrentInventoryFragmentDetail_ViewBinding implements Unbinder {
  private CurrentInventoryFragmentDetail target;

  /**
   * Kept separately from the target field so unbind can still reach the view and remove its
   * listener after the target's fields are nulled.
   */
  private View view7f0904c5;

  public CurrentInventoryFragmentDetail_ViewBinding(final CurrentInventoryFragmentDetail target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails immediately, using the description text, if the id is absent from the
    // layout. castView then checks that the view really is an ImageView before it is stored.
    target.iv_home_kefu_float = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float' and method 'onAllClick'"), R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
    view7f0904c5 = view;
    // The debouncing listener ignores taps that follow too quickly on a previous one, so
    // onAllClick is not triggered several times by a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
    target.commoditybrand_txt = Utils.findRequiredViewAsType(source, R.id.commoditybrand_txt, "field 'commoditybrand_txt'", TextView.class);
    target.commoditytype_txt = Utils.findRequiredViewAsType(source, R.id.commoditytype_txt, "field 'commoditytype_txt'", TextView.class);
    target.layout_artist_header = Utils.findRequiredViewAsType(source, R.id.layout_artist_header, "field 'layout_artist_header'", FrameLayout.class);
    target.layout_commoditytype_header = Utils.findRequiredViewAsType(source, R.id.layout_commoditytype_header, "field 'layout_commoditytype_header'", FrameLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycler_goods_orders = Utils.findRequiredViewAsType(source, R.id.recycler_goods_orders, "field 'recycler_goods_orders'", RecyclerView.class);
    target.rl_goods_fits_car = Utils.findRequiredViewAsType(source, R.id.rl_goods_fits_car, "field 'rl_goods_fits_car'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CurrentInventoryFragmentDetail target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_home_kefu_float = null;
    target.good_numtv = null;
    target.commoditybrand_txt = null;
    target.commoditytype_txt = null;
    target.layout_artist_header = null;
    target.layout_commoditytype_header = null;
    target.mSwipeRefreshLayout = null;
    target.recycler_goods_orders = null;
    target.rl_goods_fits_car = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment, so the
    // view no longer keeps it reachable.
    view7f0904c5.setOnClickListener(null);
    view7f0904c5 = null;
  }
}
