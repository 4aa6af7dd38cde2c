/*
 * Binds the views of a ShowContentActivity to its fields by id and sends clicks on the back icon
 * to the activity's onAllClick. The constructor looks up each required view under the given root
 * and fails with the quoted field description if one is absent. unbind reverses this by nulling
 * every bound field and removing the click listener. A binding can be cleared only once, because
 * the first unbind drops the target reference.
 */
package com.cydarel.mdd.act;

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

public class ShowContentActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings; unbind sets it to null, which also marks this binding
     * as cleared.
     */
    private ShowContentActivity target;

    /**
     * Back-icon view kept here so unbind can remove the click listener that the constructor
     * installed.
     */
    private View view7f09048f;

    public ShowContentActivity_ViewBinding(ShowContentActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ShowContentActivity_ViewBinding(final ShowContentActivity target, View source) {
        this.target = target;

        View view;
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f09048f = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession
        // before forwarding to onAllClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
        target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
        target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.show_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.show_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShowContentActivity target = this.target;
        // A second unbind throws here instead of touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRtTitle = null;
        target.ivRtTitle = null;
        target.rlyTitle = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        view7f09048f.setOnClickListener(null);
        view7f09048f = null;
    }
}
