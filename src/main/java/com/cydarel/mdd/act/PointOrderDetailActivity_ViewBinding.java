/*
 * Wires PointOrderDetailActivity's annotated views. The constructor looks up each id under the
 * root view, checks its type and stores it in the matching activity field. It also hooks the five
 * tappable views to onAllClick, which tells them apart by view id. unbind reverses this by nulling
 * every field and removing the listeners. The lookups fail fast, so binding must happen after the
 * layout holding all these ids is in place.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class PointOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null on unbind, which is how a repeated unbind is detected.
   */
  private PointOrderDetailActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, so unbind can still remove its
   * listener after the activity fields are nulled.
   */
  private View viewIvBack;

  private View viewLlCopyOrderNum;

  private View viewLlCopyTrackingNum;

  private View viewTvOrderDetailsLeftBottom;

  private View viewTvOrderDetailsRightBottom;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public PointOrderDetailActivity_ViewBinding(PointOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointOrderDetailActivity_ViewBinding(final PointOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // viTitle is declared as a plain View, so no cast is needed. The other lookups either cast or
    // use findRequiredViewAsType, and both throw if the view is missing or is of another class.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A debounced listener ignores further clicks until the re-enable it posts after a click has
    // run, so a quick double tap reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Display-only views get a typed lookup and no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    target.tv_detail_agent_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_agent_name, "field 'tv_detail_agent_name'", TextView.class);
    target.tv_detail_agent_tel = Utils.findRequiredViewAsType(source, R.id.tv_detail_agent_tel, "field 'tv_detail_agent_tel'", TextView.class);
    target.tv_details_address = Utils.findRequiredViewAsType(source, R.id.tv_details_address, "field 'tv_details_address'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_copy_order_num, "field 'll_copy_order_num' and method 'onAllClick'");
    target.ll_copy_order_num = Utils.castView(view, R.id.ll_copy_order_num, "field 'll_copy_order_num'", LinearLayout.class);
    viewLlCopyOrderNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.iv_detail_order_machine = Utils.findRequiredViewAsType(source, R.id.iv_detail_order_machine, "field 'iv_detail_order_machine'", ImageView.class);
    target.tv_order_machine_name = Utils.findRequiredViewAsType(source, R.id.tv_order_machine_name, "field 'tv_order_machine_name'", TextView.class);
    target.tv_order_machine_type = Utils.findRequiredViewAsType(source, R.id.tv_order_machine_type, "field 'tv_order_machine_type'", TextView.class);
    target.tv_order_count_and_all = Utils.findRequiredViewAsType(source, R.id.tv_order_count_and_all, "field 'tv_order_count_and_all'", TextView.class);
    target.tv_order_point_amt = Utils.findRequiredViewAsType(source, R.id.tv_order_point_amt, "field 'tv_order_point_amt'", TextView.class);
    target.iv_logistics_pots = Utils.findRequiredViewAsType(source, R.id.iv_logistics_pots, "field 'iv_logistics_pots'", ImageView.class);
    target.tv_express_company = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tv_express_company'", TextView.class);
    target.tv_tracking_num = Utils.findRequiredViewAsType(source, R.id.tv_tracking_num, "field 'tv_tracking_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_copy_tracking_num, "field 'll_copy_tracking_num' and method 'onAllClick'");
    target.ll_copy_tracking_num = Utils.castView(view, R.id.ll_copy_tracking_num, "field 'll_copy_tracking_num'", LinearLayout.class);
    viewLlCopyTrackingNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tv_place_order_time = Utils.findRequiredViewAsType(source, R.id.tv_place_order_time, "field 'tv_place_order_time'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_order_completed = Utils.findRequiredViewAsType(source, R.id.tv_order_completed, "field 'tv_order_completed'", TextView.class);
    // Both bottom buttons bind as TextViews and route to onAllClick, which reads orderStat to
    // decide what each tap does.
    view = Utils.findRequiredView(source, R.id.tv_order_details_left_bottom, "field 'tv_order_details_left_bottom' and method 'onAllClick'");
    target.tv_order_details_left_bottom = Utils.castView(view, R.id.tv_order_details_left_bottom, "field 'tv_order_details_left_bottom'", TextView.class);
    viewTvOrderDetailsLeftBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_details_right_bottom, "field 'tv_order_details_right_bottom' and method 'onAllClick'");
    target.tv_order_details_right_bottom = Utils.castView(view, R.id.tv_order_details_right_bottom, "field 'tv_order_details_right_bottom'", TextView.class);
    viewTvOrderDetailsRightBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails at the check above rather than
    // running again on a released activity.
    this.target = null;

    // After this the activity holds no view references, so any later use of these fields throws
    // NullPointerException.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.tv_detail_agent_name = null;
    target.tv_detail_agent_tel = null;
    target.tv_details_address = null;
    target.tv_order_num = null;
    target.ll_copy_order_num = null;
    target.tv_order_status = null;
    target.iv_detail_order_machine = null;
    target.tv_order_machine_name = null;
    target.tv_order_machine_type = null;
    target.tv_order_count_and_all = null;
    target.tv_order_point_amt = null;
    target.iv_logistics_pots = null;
    target.tv_express_company = null;
    target.tv_tracking_num = null;
    target.ll_copy_tracking_num = null;
    target.tv_place_order_time = null;
    target.tv_send_time = null;
    target.tv_order_completed = null;
    target.tv_order_details_left_bottom = null;
    target.tv_order_details_right_bottom = null;

    // Removing the listeners stops these views from calling back into an activity that has been
    // unbound.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlCopyOrderNum.setOnClickListener(null);
    viewLlCopyOrderNum = null;
    viewLlCopyTrackingNum.setOnClickListener(null);
    viewLlCopyTrackingNum = null;
    viewTvOrderDetailsLeftBottom.setOnClickListener(null);
    viewTvOrderDetailsLeftBottom = null;
    viewTvOrderDetailsRightBottom.setOnClickListener(null);
    viewTvOrderDetailsRightBottom = null;
  }
}
