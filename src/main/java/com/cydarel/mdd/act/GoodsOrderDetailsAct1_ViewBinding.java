/*
 * Connects `GoodsOrderDetailsAct1`'s annotated fields to views in its layout, and later
 * disconnects them. The constructor looks up each id under a root view, checks its class and
 * writes it into the activity. `iv_back` also gets a debounced click listener that forwards to
 * `onAllClick`. `unbind` clears every field the constructor set and removes that listener, and it
 * can succeed only once per binding.
 */
package com.cydarel.mdd.act;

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
import com.cydarel.mdd.view.CountDownView;

/**
 * `target` is non-null only from construction until `unbind`; null marks a binding that has
 * already been cleared.
 */
public class GoodsOrderDetailsAct1_ViewBinding implements Unbinder {
    private GoodsOrderDetailsAct1 target;

    /**
     * Kept so `unbind` can detach the click listener from `iv_back` after the activity's own field
     * is nulled.
     */
    private View ivBackView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public GoodsOrderDetailsAct1_ViewBinding(GoodsOrderDetailsAct1 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * `source` can be any view that contains these ids. `findRequiredView` throws with the given
     * description when an id is missing, and `castView` and `findRequiredViewAsType` also throw
     * when the view is not of the stated class.
     */
    public GoodsOrderDetailsAct1_ViewBinding(final GoodsOrderDetailsAct1 target, View source) {
        this.target = target;

        View view;
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        // `iv_back` is found once as a plain `View`, so the same reference serves the field, the
        // stored `ivBackView` and the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores further taps until the previous click has been posted
        // through, so a quick double tap on back calls `onAllClick` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
        target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
        target.tv_detail_agent_tel = Utils.findRequiredViewAsType(source, R.id.tv_detail_agent_tel, "field 'tv_detail_agent_tel'", TextView.class);
        target.tv_details_address = Utils.findRequiredViewAsType(source, R.id.tv_details_address, "field 'tv_details_address'", TextView.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        // The two copy layouts are bound without listeners; `iv_back` is the only view given one
        // here.
        target.ll_copy_order_num = Utils.findRequiredViewAsType(source, R.id.ll_copy_order_num, "field 'll_copy_order_num'", LinearLayout.class);
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.iv_detail_order_machine = Utils.findRequiredViewAsType(source, R.id.iv_detail_order_machine, "field 'iv_detail_order_machine'", ImageView.class);
        target.tv_order_machine_name = Utils.findRequiredViewAsType(source, R.id.tv_order_machine_name, "field 'tv_order_machine_name'", TextView.class);
        target.tv_order_machine_type = Utils.findRequiredViewAsType(source, R.id.tv_order_machine_type, "field 'tv_order_machine_type'", TextView.class);
        target.tv_order_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_order_unit_price, "field 'tv_order_unit_price'", TextView.class);
        target.tv_order_count_and_all = Utils.findRequiredViewAsType(source, R.id.tv_order_count_and_all, "field 'tv_order_count_and_all'", TextView.class);
        target.tv_order_actual_pay_amt = Utils.findRequiredViewAsType(source, R.id.tv_order_actual_pay_amt, "field 'tv_order_actual_pay_amt'", TextView.class);
        target.iv_logistics_pots = Utils.findRequiredViewAsType(source, R.id.iv_logistics_pots, "field 'iv_logistics_pots'", ImageView.class);
        target.tv_order_balance = Utils.findRequiredViewAsType(source, R.id.tv_order_balance, "field 'tv_order_balance'", TextView.class);
        target.tv_express_company = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tv_express_company'", TextView.class);
        target.tv_tracking_num = Utils.findRequiredViewAsType(source, R.id.tv_tracking_num, "field 'tv_tracking_num'", TextView.class);
        target.ll_copy_tracking_num = Utils.findRequiredViewAsType(source, R.id.ll_copy_tracking_num, "field 'll_copy_tracking_num'", LinearLayout.class);
        target.tv_place_order_time = Utils.findRequiredViewAsType(source, R.id.tv_place_order_time, "field 'tv_place_order_time'", TextView.class);
        target.tv_payment_time = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tv_payment_time'", TextView.class);
        target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
        target.tv_order_completed = Utils.findRequiredViewAsType(source, R.id.tv_order_completed, "field 'tv_order_completed'", TextView.class);
        // `CountDownView` is a project class, so the class check rejects any other view type
        // placed under this id.
        target.cdv_count_down_time = Utils.findRequiredViewAsType(source, R.id.cdv_count_down_time, "field 'cdv_count_down_time'", CountDownView.class);
        target.rl_is_show_pay_amt = Utils.findRequiredViewAsType(source, R.id.rl_is_show_pay_amt, "field 'rl_is_show_pay_amt'", RelativeLayout.class);
        target.tv_total_machine_num = Utils.findRequiredViewAsType(source, R.id.tv_total_machine_num, "field 'tv_total_machine_num'", TextView.class);
        target.tv_total_machine_amt = Utils.findRequiredViewAsType(source, R.id.tv_total_machine_amt, "field 'tv_total_machine_amt'", TextView.class);
        target.rl_count_down_time = Utils.findRequiredViewAsType(source, R.id.rl_count_down_time, "field 'rl_count_down_time'", RelativeLayout.class);
        // `rlv_level` must be bound before the activity's `init` runs, since `getFooterView`
        // inflates against its parent.
        target.rlv_level = Utils.findRequiredViewAsType(source, R.id.rlv_level, "field 'rlv_level'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GoodsOrderDetailsAct1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRtTitle = null;
        target.ivRtTitle = null;
        target.tv_detail_agent_tel = null;
        target.tv_details_address = null;
        target.tv_order_num = null;
        target.ll_copy_order_num = null;
        target.tv_order_status = null;
        target.iv_detail_order_machine = null;
        target.tv_order_machine_name = null;
        target.tv_order_machine_type = null;
        target.tv_order_unit_price = null;
        target.tv_order_count_and_all = null;
        target.tv_order_actual_pay_amt = null;
        target.iv_logistics_pots = null;
        target.tv_order_balance = null;
        target.tv_express_company = null;
        target.tv_tracking_num = null;
        target.ll_copy_tracking_num = null;
        target.tv_place_order_time = null;
        target.tv_payment_time = null;
        target.tv_send_time = null;
        target.tv_order_completed = null;
        target.cdv_count_down_time = null;
        target.rl_is_show_pay_amt = null;
        target.tv_total_machine_num = null;
        target.tv_total_machine_amt = null;
        target.rl_count_down_time = null;
        target.rlv_level = null;

        // The listener captures the activity, so it is removed from the view itself, not just
        // dropped from this object.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
