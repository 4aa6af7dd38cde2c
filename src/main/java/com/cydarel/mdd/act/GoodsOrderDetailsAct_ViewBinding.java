/*
 * Wires the order-details screen's views into fields of GoodsOrderDetailsAct and routes clicks on
 * the back image to its onAllClick method. The constructor looks up each view by resource id under
 * a root view, casts it to the field's declared type and stores it on the activity. unbind later
 * nulls every one of those fields and detaches the click listener. The binding holds the activity
 * and the back view between the two calls, and unbind may run only once per instance.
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

public class GoodsOrderDetailsAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private GoodsOrderDetailsAct target;

  /**
   * The back-image view, kept so that unbind can remove the click listener it was given.
   */
  private View view7f09048f;

  public GoodsOrderDetailsAct_ViewBinding(GoodsOrderDetailsAct target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent under
   * source or the view has a different type. A layout change that drops or retypes one of these
   * ids therefore fails here rather than later as a null field.
   */
  public GoodsOrderDetailsAct_ViewBinding(final GoodsOrderDetailsAct target, View source) {
    this.target = target;

    // Kept as a plain View, so any view type is accepted for this id.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    // Fetched untyped first because the same view serves both the ivBack field and the click
    // binding; the description string covers both in the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap on back reaches onAllClick once.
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
    // The countdown field is bound as the app's CountDownView, so the layout must declare that
    // class, not a plain TextView.
    target.cdv_count_down_time = Utils.findRequiredViewAsType(source, R.id.cdv_count_down_time, "field 'cdv_count_down_time'", CountDownView.class);
    target.rl_is_show_pay_amt = Utils.findRequiredViewAsType(source, R.id.rl_is_show_pay_amt, "field 'rl_is_show_pay_amt'", RelativeLayout.class);
    target.tv_total_machine_num = Utils.findRequiredViewAsType(source, R.id.tv_total_machine_num, "field 'tv_total_machine_num'", TextView.class);
    target.tv_total_machine_amt = Utils.findRequiredViewAsType(source, R.id.tv_total_machine_amt, "field 'tv_total_machine_amt'", TextView.class);
    target.rl_count_down_time = Utils.findRequiredViewAsType(source, R.id.rl_count_down_time, "field 'rl_count_down_time'", RelativeLayout.class);
    // Only the RecyclerView itself is bound here; its layout manager and adapter are left to the
    // activity.
    target.rlv_level = Utils.findRequiredViewAsType(source, R.id.rlv_level, "field 'rlv_level'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsOrderDetailsAct target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of nulling fields on a
    // released activity.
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

    // The listener is removed before the reference is dropped, so the back view no longer calls
    // into the activity.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
  }
}
