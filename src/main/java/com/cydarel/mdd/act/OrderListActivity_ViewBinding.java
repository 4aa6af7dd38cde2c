/*
 * Connects an OrderListActivity's layout to its fields and routes clicks on three of those views
 * to the activity's onAllClick, then undoes all of it in unbind. The constructor looks each view
 * up by id under a root view, casts it where the field needs a type, and keeps the three clickable
 * views in their own fields. Unbind may run only once; a second call throws.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    /**
     * These hold the three views that got click listeners, because unbind nulls the target's
     * fields before it detaches the listeners.
     */
    private View view7f09048f;
    private View view7f090508;
    private View view7f090608;

    public OrderListActivity_ViewBinding(OrderListActivity target) {
        // The window's decor view is the lookup root, so the activity's layout must already be in
        // its window or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the quoted text only names the
        // field and method in that error.
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f09048f = view;
        // The debouncing listener ignores a click that comes while an earlier one is still being
        // handled, so a quick double tap reaches onAllClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_rt_title, "field 'iv_rt_title' and method 'onAllClick'");
        target.iv_rt_title = Utils.castView(view, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
        view7f090508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_totop, "field 'll_totop' and method 'onAllClick'");
        target.ll_totop = Utils.castView(view, R.id.ll_totop, "field 'll_totop'", LinearLayout.class);
        view7f090608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        // target is null only after an earlier unbind, so this throw stops a second one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.iv_rt_title = null;
        target.mSwipeRefreshLayout = null;
        target.rlvLevel = null;
        target.ll_totop = null;

        // Removing the listeners lets go of the anonymous classes that hold target, so these views
        // no longer keep the activity reachable.
        view7f09048f.setOnClickListener(null);
        view7f09048f = null;
        view7f090508.setOnClickListener(null);
        view7f090508 = null;
        view7f090608.setOnClickListener(null);
        view7f090608 = null;
    }
}
