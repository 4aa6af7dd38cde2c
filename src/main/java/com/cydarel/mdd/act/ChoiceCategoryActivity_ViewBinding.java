/*
 * Finds the category picker's views in the activity's decor view, fills the activity's bound
 * fields, and sends clicks on the back icon and the right title text to onAllClick(). The two
 * clickable views are also stored here so unbind() can remove their listeners. unbind() clears all
 * bound fields and throws if called a second time.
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

/**
 * 选择分类
 */

public class ChoiceCategoryActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind(), which is how a repeated unbind() is detected.
     */
    private ChoiceCategoryActivity target;

    /**
     * The back icon view, held so unbind() can clear its listener.
     */
    private View view2131297423;
    /**
     * The right title text view, held for the same purpose.
     */
    private View view2131299513;

    public ChoiceCategoryActivity_ViewBinding(ChoiceCategoryActivity target) {
        // Uses the decor view as the root, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceCategoryActivity_ViewBinding(final ChoiceCategoryActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup fail with a message naming the field, which surfaces
        // layout mismatches as soon as binding runs.
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131297423 = view;
        // The debouncing listener ignores quick repeat clicks before doClick forwards to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
        target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
        view2131299513 = view;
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
        // No listener is set on the search box here; init() installs its editor action listener.
        target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    }

    @Override
    public void unbind() {
        ChoiceCategoryActivity target = this.target;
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

        // Clearing the listeners releases the views' hold on the activity through these anonymous
        // classes.
        view2131297423.setOnClickListener(null);
        view2131297423 = null;
        view2131299513.setOnClickListener(null);
        view2131299513 = null;
    }
}
