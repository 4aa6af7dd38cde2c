/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to views found by id in the
 * given root, and clears both fields on unbind.
 */
package com.cydarel.mdd.fragment.distributionorder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ProcessedFragment_ViewBinding implements Unbinder {
  private ProcessedFragment target;

  public ProcessedFragment_ViewBinding(ProcessedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.recyclerGoodsOrders = Utils.findRequiredViewAsType(source, R.id.recycler_goods_orders, "field 'recyclerGoodsOrders'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProcessedFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGoodsOrders = null;
    target.mSwipeRefreshLayout = null;
  }
}
