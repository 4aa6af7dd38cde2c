/*
 * Binds PointAllFragment's two view fields by id from the inflated root and clears them again on
 * unbind. Utils.findRequiredViewAsType throws, naming the quoted field, if a view is missing or
 * has the wrong type.
 */
package com.cydarel.mdd.fragment.pointOrder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class PointAllFragment_ViewBinding implements Unbinder {
  private PointAllFragment target;

  public PointAllFragment_ViewBinding(PointAllFragment target, View source) {
    this.target = target;

    target.recycler_goods_orders = Utils.findRequiredViewAsType(source, R.id.recycler_goods_orders, "field 'recycler_goods_orders'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PointAllFragment target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its views without holding on to them.
    target.recycler_goods_orders = null;
    target.mSwipeRefreshLayout = null;
  }
}
