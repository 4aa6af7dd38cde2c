/*
 * Looks up the brand picker's views inside the activity's decor view, stores them in the
 * activity's bound fields, and routes clicks on the back icon and the right title text to
 * onAllClick(). Those two click targets are also kept in their own fields so unbind() can detach
 * their listeners. unbind() clears every bound field and works only once.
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
 * 选择品牌
 */

public class ChoiceBrandActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a second unbind() sees the null and throws.
     */
    private ChoiceBrandActivity target;

    /**
     * The back icon, kept so unbind() can remove its listener.
     */
    private View view2131297423;
    /**
     * The right title text, kept for the same reason.
     */
    private View view2131299513;

    public ChoiceBrandActivity_ViewBinding(ChoiceBrandActivity target) {
        // Binding against the decor view searches the whole window for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceBrandActivity_ViewBinding(final ChoiceBrandActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with a message naming the field if the layout lacks the id,
        // so a renamed id is caught at bind time, not at first use.
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131297423 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before doClick reaches the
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
        // The search box gets no listener here; init() attaches its editor action listener itself.
        target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    }

    @Override
    public void unbind() {
        ChoiceBrandActivity target = this.target;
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

        // Removing the listeners drops the views' references to the activity through these
        // anonymous classes.
        view2131297423.setOnClickListener(null);
        view2131297423 = null;
        view2131299513.setOnClickListener(null);
        view2131299513 = null;
    }
}
