/*
 * Binds the views of a performance ranking screen into fields of a PerformanceRankingActivity and
 * routes clicks on four of them to its onAllClick method, using ButterKnife helpers. The
 * constructor looks up each view by resource id under a root view and stores it on the activity.
 * unbind reverses this by nulling those fields and detaching the click listeners, and may run only
 * once per binding.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class PerformanceRankingActivity_ViewBinding implements Unbinder {
    private PerformanceRankingActivity target;

    /**
     * These four keep the clickable views so unbind can still reach them after the activity's
     * fields are nulled.
     */
    private View ivBackView;
    private View daysTxtView;
    private View mouthTxtView;
    private View customTxtView;

    /**
     * Uses the window's decor view as the lookup root, so the layout must already be set on the
     * activity; otherwise each required lookup fails.
     */
    public PerformanceRankingActivity_ViewBinding(PerformanceRankingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PerformanceRankingActivity_ViewBinding(final PerformanceRankingActivity target, View source) {
        this.target = target;

        View view;
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        // The description string only feeds the exception message that findRequiredView or
        // castView throws when the id is absent or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat clicks, so onAllClick is not re-entered by a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
        target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
        // Back, days, mouth and custom all call the same onAllClick, so that method has to tell
        // the sources apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.days_txt, "field 'days_txt' and method 'onAllClick'");
        target.days_txt = Utils.castView(view, R.id.days_txt, "field 'days_txt'", TextView.class);
        daysTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mouth_txt, "field 'mouth_txt' and method 'onAllClick'");
        target.mouth_txt = Utils.castView(view, R.id.mouth_txt, "field 'mouth_txt'", TextView.class);
        mouthTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.custom_txt, "field 'custom_txt' and method 'onAllClick'");
        target.custom_txt = Utils.castView(view, R.id.custom_txt, "field 'custom_txt'", TextView.class);
        customTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        target.data_zhanshi = Utils.findRequiredViewAsType(source, R.id.data_zhanshi, "field 'data_zhanshi'", TextView.class);
        // The layout id worecord_recy differs from the field name, so renaming that id in the
        // layout means changing this line too.
        target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
        target.topthree_img = Utils.findRequiredViewAsType(source, R.id.topthree_img, "field 'topthree_img'", ImageView.class);
        target.ranking_txt = Utils.findRequiredViewAsType(source, R.id.ranking_txt, "field 'ranking_txt'", TextView.class);
        target.name_phone_tv = Utils.findRequiredViewAsType(source, R.id.name_phone_tv, "field 'name_phone_tv'", TextView.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
        target.payeeAmount = Utils.findRequiredViewAsType(source, R.id.payeeAmount, "field 'payeeAmount'", TextView.class);
        target.payeeCount = Utils.findRequiredViewAsType(source, R.id.payeeCount, "field 'payeeCount'", TextView.class);
        target.dangqian_tv = Utils.findRequiredViewAsType(source, R.id.dangqian_tv, "field 'dangqian_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        PerformanceRankingActivity target = this.target;
        // A second call finds target already null and throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity even if a later
        // step throws.
        this.target = null;

        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.iv_rt_title = null;
        target.rly_title = null;
        target.days_txt = null;
        target.mouth_txt = null;
        target.custom_txt = null;
        target.data_zhanshi = null;
        target.rlvLevel = null;
        target.topthree_img = null;
        target.ranking_txt = null;
        target.name_phone_tv = null;
        target.storeName = null;
        target.payeeAmount = null;
        target.payeeCount = null;
        target.dangqian_tv = null;

        // The anonymous listeners capture target, so leaving them on the views would keep the
        // activity reachable through its own views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        daysTxtView.setOnClickListener(null);
        daysTxtView = null;
        mouthTxtView.setOnClickListener(null);
        mouthTxtView = null;
        customTxtView.setOnClickListener(null);
        customTxtView = null;
    }
}
