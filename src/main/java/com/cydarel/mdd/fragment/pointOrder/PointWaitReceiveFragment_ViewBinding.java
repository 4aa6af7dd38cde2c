/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to views found by id in the
 * given root, and clears them again in unbind.
 */
package com.cydarel.mdd.fragment.pointOrder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class PointWaitReceiveFragment_ViewBinding implements Unbinder {
    private PointWaitReceiveFragment target;

    /**
     * findRequiredViewAsType fails with an exception if either id is missing from source or has
     * another type.
     */
    public PointWaitReceiveFragment_ViewBinding(PointWaitReceiveFragment target, View source) {
        this.target = target;

        target.recycler_goods_orders = Utils.findRequiredViewAsType(source, R.id.recycler_goods_orders, "field 'recycler_goods_orders'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PointWaitReceiveFragment target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_goods_orders = null;
        target.mSwipeRefreshLayout = null;
    }
}
