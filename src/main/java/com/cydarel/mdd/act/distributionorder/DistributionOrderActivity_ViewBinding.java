/*
 * Connects DistributionOrderActivity's annotated fields to the views in its layout and sends
 * clicks on the back, search and floating buttons to its onAllClick. The constructor looks up each
 * view by id and fails at once if one is missing or of the wrong type. It keeps the three
 * clickable views so unbind can detach their listeners. unbind clears the target reference first,
 * so a second call throws IllegalStateException.
 */
package com.cydarel.mdd.act.distributionorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cydarel.mdd.R;
import com.cydarel.mdd.view.NoScrollViewPager;

public class DistributionOrderActivity_ViewBinding implements Unbinder {
    private DistributionOrderActivity target;

    /**
     * The three views that got click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131297423;
    private View view2131297477;
    private View view2131297544;

    /**
     * With no source view given, lookups search the window's decor view, so the content view must
     * already be set.
     */
    public DistributionOrderActivity_ViewBinding(DistributionOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DistributionOrderActivity_ViewBinding(final DistributionOrderActivity target, View source) {
        this.target = target;

        View view;
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        // findRequiredView throws if the id is absent, and its message names both the field and
        // the click method bound to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131297423 = view;
        // The debouncing listener drops a click that comes right after another one, so a quick
        // double tap calls onAllClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
        // Views with no click handler are looked up and cast in a single step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_rt_title, "field 'ivRtTitle' and method 'onAllClick'");
        target.ivRtTitle = Utils.castView(view, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
        view2131297477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
        target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
        target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
        target.vp_goods_orders_record = Utils.findRequiredViewAsType(source, R.id.vp_goods_orders_record, "field 'vp_goods_orders_record'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float' and method 'onAllClick'");
        target.iv_home_kefu_float = Utils.castView(view, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
        view2131297544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DistributionOrderActivity target = this.target;
        // Guards against a second unbind, because the target has already been let go.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are set to null so the binding no longer holds the activity's views.
        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRtTitle = null;
        target.ivRtTitle = null;
        target.rlyTitle = null;
        target.xtablayout = null;
        target.vp_goods_orders_record = null;
        target.iv_home_kefu_float = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which point
        // to the target.
        view2131297423.setOnClickListener(null);
        view2131297423 = null;
        view2131297477.setOnClickListener(null);
        view2131297477 = null;
        view2131297544.setOnClickListener(null);
        view2131297544 = null;
    }
}
