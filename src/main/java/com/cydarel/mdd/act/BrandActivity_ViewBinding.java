/*
 * Binds the views of a BrandActivity layout to that activity's fields and sends clicks on the back
 * icon and the right title text to its onAllClick method. The one-argument constructor looks views
 * up under the activity window's decor view, and the two-argument one accepts any root. Every
 * lookup is required, so a missing id or a view of the wrong type fails during construction with a
 * message naming the field. unbind clears every field and both click listeners, and it can run
 * only once.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class BrandActivity_ViewBinding implements Unbinder {
    private BrandActivity target;

    /**
     * Kept only so unbind can remove the click listener set on the back icon.
     */
    private View ivBackValueView;

    private View tvRtTitleValueView;


    public BrandActivity_ViewBinding(BrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrandActivity_ViewBinding(BrandActivity target, View source) {
        this.target = target;

        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        View view;
        // The same found view is cast into the field and also given the listener; the local view
        // variable is reused for the right title text below.
        target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackValueView = view;
        // Debounced, so a rapid second tap is ignored until the main thread re-enables clicks, and
        // one tap calls onAllClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_rt_title = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'"), R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
        tvRtTitleValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });

        target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
        target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rlvLevel'", RecyclerView.class);
        target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    }

    @Override
    public void unbind() {
        BrandActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tv_rt_title = null;
        target.rlyTitle = null;
        target.iv_rt_title = null;
        target.mSwipeRefreshLayout = null;
        target.rlvLevel = null;
        target.search_edit = null;

        // Removing the listener stops the view from referring back to this binding and its target
        // activity.
        ivBackValueView.setOnClickListener(null);
        ivBackValueView = null;

        tvRtTitleValueView.setOnClickListener(null);
        tvRtTitleValueView = null;
    }
}
