/*
 * Looks up the views of an order-details screen inside a given root view, stores each one in a
 * field of the activity, and sends clicks on seven of them to the activity's onAllClick. The
 * constructor does all lookups in one pass and keeps its own reference to every clickable view.
 * unbind later clears the activity's fields and detaches those click listeners. Construction must
 * come first, and unbind can succeed only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.cydarel.mdd.act.writeoff;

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

/**
 * Implements Unbinder so the owning activity can release every binding with a single unbind call.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the six other view7f...
   * fields below serve the same role for the remaining clickable views.
   */
  private View view7f09048f;

  private View view7f090cb9;

  private View view7f090205;

  private View view7f0901c9;

  private View view7f090896;

  private View view7f090b47;

  private View view7f090da3;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout; the content view must already be set, or the required lookups fail.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source, using the quoted text to name the
   * field in the error; castView throws if the view found has a different type.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // Reused as a temporary for each clickable view: found once, cast into the activity field,
    // kept in a view7f... field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, so a quick double tap reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so the activity must tell them apart by the
        // clicked view's id.
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    view7f090cb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.username_txt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'username_txt'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dacall, "field 'dacall' and method 'onAllClick'");
    target.dacall = Utils.castView(view, R.id.dacall, "field 'dacall'", TextView.class);
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cope_txt, "field 'cope_txt' and method 'onAllClick'");
    target.cope_txt = Utils.castView(view, R.id.cope_txt, "field 'cope_txt'", TextView.class);
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.allGoodsNum = Utils.findRequiredViewAsType(source, R.id.allGoodsNum, "field 'allGoodsNum'", TextView.class);
    target.actualAllAmt = Utils.findRequiredViewAsType(source, R.id.actualAllAmt, "field 'actualAllAmt'", TextView.class);
    target.quan_rel = Utils.findRequiredViewAsType(source, R.id.quan_rel, "field 'quan_rel'", RelativeLayout.class);
    target.handAmt = Utils.findRequiredViewAsType(source, R.id.handAmt, "field 'handAmt'", TextView.class);
    target.reduction = Utils.findRequiredViewAsType(source, R.id.reduction, "field 'reduction'", TextView.class);
    // The field name and the id differ here: rlvLevel is bound to list_recy.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.list_recy, "field 'rlvLevel'", RecyclerView.class);
    target.couponAmt = Utils.findRequiredViewAsType(source, R.id.couponAmt, "field 'couponAmt'", TextView.class);
    target.verifyStaffNametxt = Utils.findRequiredViewAsType(source, R.id.verifyStaffNametxt, "field 'verifyStaffNametxt'", TextView.class);
    target.verifyStaffPhone = Utils.findRequiredViewAsType(source, R.id.verifyStaffPhone, "field 'verifyStaffPhone'", TextView.class);
    target.spyhjine = Utils.findRequiredViewAsType(source, R.id.spyhjine, "field 'spyhjine'", RelativeLayout.class);
    target.spjmjine = Utils.findRequiredViewAsType(source, R.id.spjmjine, "field 'spjmjine'", RelativeLayout.class);
    // Field and id names differ again: discountAmtTxt reads discountAmt_txt, and the next line
    // binds shifujineTxt to shifujine.
    target.discountAmtTxt = Utils.findRequiredViewAsType(source, R.id.discountAmt_txt, "field 'discountAmtTxt'", TextView.class);
    target.shifujineTxt = Utils.findRequiredViewAsType(source, R.id.shifujine, "field 'shifujineTxt'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.revoke_lin, "field 'revokeLin' and method 'onAllClick'");
    target.revokeLin = Utils.castView(view, R.id.revoke_lin, "field 'revokeLin'", LinearLayout.class);
    view7f090896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Bound as a plain View with no cast, like viTitle, so any view type with this id is accepted.
    target.hengtenxian_view = Utils.findRequiredView(source, R.id.hengtenxian_view, "field 'hengtenxian_view'");
    target.revocationinfoLin = Utils.findRequiredViewAsType(source, R.id.revocationinfo_lin, "field 'revocationinfoLin'", LinearLayout.class);
    target.revokeTxt = Utils.findRequiredViewAsType(source, R.id.revoke_txt, "field 'revokeTxt'", TextView.class);
    target.revokestatusTxt = Utils.findRequiredViewAsType(source, R.id.revokestatus_txt, "field 'revokestatusTxt'", TextView.class);
    target.revokeApplyreason = Utils.findRequiredViewAsType(source, R.id.revokeApplyreason, "field 'revokeApplyreason'", TextView.class);
    target.revokereason = Utils.findRequiredViewAsType(source, R.id.revokereason, "field 'revokereason'", TextView.class);
    target.beijuRel = Utils.findRequiredViewAsType(source, R.id.beiju_rel, "field 'beijuRel'", RelativeLayout.class);
    target.cashierMethod = Utils.findRequiredViewAsType(source, R.id.cashierMethod, "field 'cashierMethod'", TextView.class);
    target.kd_type = Utils.findRequiredViewAsType(source, R.id.kd_type, "field 'kd_type'", TextView.class);
    target.kudimoney_txt = Utils.findRequiredViewAsType(source, R.id.kudimoney_txt, "field 'kudimoney_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_beizhu_set, "field 'tv_beizhu_set' and method 'onAllClick'");
    target.tv_beizhu_set = Utils.castView(view, R.id.tv_beizhu_set, "field 'tv_beizhu_set'", TextView.class);
    view7f090b47 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wholeorder_tv, "field 'wholeorder_tv' and method 'onAllClick'");
    target.wholeorder_tv = Utils.castView(view, R.id.wholeorder_tv, "field 'wholeorder_tv'", TextView.class);
    view7f090da3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.refund_txt = Utils.findRequiredViewAsType(source, R.id.refund_txt, "field 'refund_txt'", TextView.class);
    target.payAmt_txt = Utils.findRequiredViewAsType(source, R.id.payAmt_txt, "field 'payAmt_txt'", TextView.class);
    target.returnAmt_tv = Utils.findRequiredViewAsType(source, R.id.returnAmt_tv, "field 'returnAmt_tv'", TextView.class);
    target.money_lin = Utils.findRequiredViewAsType(source, R.id.money_lin, "field 'money_lin'", LinearLayout.class);
  }

  /**
   * Must run at most once, after the constructor; it releases the activity's view references and
   * the listeners that point back at the activity.
   */
  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call fails even if something further down
    // throws.
    this.target = null;

    // Nulling the activity's fields drops its references into the view hierarchy, so the views are
    // no longer held through the activity.
    target.rly_title = null;
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.username_txt = null;
    target.userPhone = null;
    target.dacall = null;
    target.orderId = null;
    target.createTime = null;
    target.cope_txt = null;
    target.allGoodsNum = null;
    target.actualAllAmt = null;
    target.quan_rel = null;
    target.handAmt = null;
    target.reduction = null;
    target.rlvLevel = null;
    target.couponAmt = null;
    target.verifyStaffNametxt = null;
    target.verifyStaffPhone = null;
    target.spyhjine = null;
    target.spjmjine = null;
    target.discountAmtTxt = null;
    target.shifujineTxt = null;
    target.tv_beizhu = null;
    target.revokeLin = null;
    target.hengtenxian_view = null;
    target.revocationinfoLin = null;
    target.revokeTxt = null;
    target.revokestatusTxt = null;
    target.revokeApplyreason = null;
    target.revokereason = null;
    target.beijuRel = null;
    target.cashierMethod = null;
    target.kd_type = null;
    target.kudimoney_txt = null;
    target.tv_beizhu_set = null;
    target.wholeorder_tv = null;
    target.refund_txt = null;
    target.payAmt_txt = null;
    target.returnAmt_tv = null;
    target.money_lin = null;

    // Listeners are removed through the stored view7f... references because the activity's fields
    // are already null here; each listener holds the activity, so detaching it drops that
    // reference.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090cb9.setOnClickListener(null);
    view7f090cb9 = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f090896.setOnClickListener(null);
    view7f090896 = null;
    view7f090b47.setOnClickListener(null);
    view7f090b47 = null;
    view7f090da3.setOnClickListener(null);
    view7f090da3 = null;
  }
}
