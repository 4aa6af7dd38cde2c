/*
 * Assigns the fragment's RecyclerView and SwipeRefreshLayout fields from views looked up by id in
 * source, and nulls them in unbind.
 */
package com.cydarel.mdd.fragment.pointOrder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class PointWaitSendFragment_ViewBinding implements Unbinder {
    private PointWaitSendFragment target;

    /**
     * findRequiredViewAsType throws if an id is absent from source or the view has a different
     * type.
     */
    public PointWaitSendFragment_ViewBinding(PointWaitSendFragment target, View source) {
        this.target = target;

        target.recycler_goods_orders = Utils.findRequiredViewAsType(source, R.id.recycler_goods_orders, "field 'recycler_goods_orders'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PointWaitSendFragment target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_goods_orders = null;
        target.mSwipeRefreshLayout = null;
    }
}
