/*
 * Binds ReceivingAddressActivity's annotated fields to views in its layout and sends clicks on the
 * back icon and the commit text to onAllClick(). unbind() clears every field and both listeners. A
 * constructor must run before the activity uses any bound field, and unbind() works only once,
 * because it sets target to null and a second call throws. Clicks pass through Butter Knife's
 * DebouncingOnClickListener, which suppresses repeated clicks.
 */
package com.cydarel.mdd.act.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ReceivingAddressActivity_ViewBinding implements Unbinder {
    private ReceivingAddressActivity target;

    /**
     * These are the two views that receive click listeners, kept so unbind() can remove those
     * listeners.
     */
    private View viewIvBack;
    private View viewTvCommit;

    public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public ReceivingAddressActivity_ViewBinding(final ReceivingAddressActivity target, View source) {
        this.target = target;

        View view;
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        // findRequiredView throws when the id is absent. The description string is what its error
        // message names.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
        target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
        target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
        target.recyclerAddress = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recyclerAddress'", RecyclerView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onAllClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReceivingAddressActivity target = this.target;
        // Guards against a second unbind(), since target is cleared just below.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRtTitle = null;
        target.ivRtTitle = null;
        target.rlyTitle = null;
        target.recyclerAddress = null;
        target.ll = null;
        target.tvCommit = null;
        target.rlCommit = null;
        target.mSwipeRefreshLayout = null;

        // Removing the listeners stops these views from calling into the activity after the
        // bindings are released.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;

    }
}
