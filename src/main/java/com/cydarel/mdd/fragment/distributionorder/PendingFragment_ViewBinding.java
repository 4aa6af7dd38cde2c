/*
 * Assigns PendingFragment's RecyclerView and SwipeRefreshLayout fields from views found by id
 * under the source view, and sets them back to null on unbind.
 */
package com.cydarel.mdd.fragment.distributionorder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class PendingFragment_ViewBinding implements Unbinder {
  private PendingFragment target;

  public PendingFragment_ViewBinding(PendingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the layout, so the fragment never
    // holds a missing view.
    target.recyclerGoodsOrders = Utils.findRequiredViewAsType(source, R.id.recycler_goods_orders, "field 'recyclerGoodsOrders'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PendingFragment target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGoodsOrders = null;
    target.mSwipeRefreshLayout = null;
  }
}
