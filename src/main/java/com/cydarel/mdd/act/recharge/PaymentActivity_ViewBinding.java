/*
 * Connects PaymentActivity's annotated fields to views in its layout and forwards clicks on the
 * back, paid and overdue views to onAllClick. The constructor looks up each view by ID under
 * source, casts it to the field's type and assigns it. The three clickable views are also kept in
 * the view7f fields so unbind can later remove their listeners. unbind clears every bound field
 * and listener once; a second call throws IllegalStateException because target is already null.
 */
package com.cydarel.mdd.act.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View view7f09072e;

  private View view7f09048f;

  private View view7f090735;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the ID is absent from the
    // layout.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding to
    // onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.paymentcode_img = Utils.findRequiredViewAsType(source, R.id.paymentcode_img, "field 'paymentcode_img'", ImageView.class);
    target.tenantcn_txt = Utils.findRequiredViewAsType(source, R.id.tenantcn_txt, "field 'tenantcn_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paid_lin, "field 'paid_lin' and method 'onAllClick'");
    target.paid_lin = Utils.castView(view, R.id.paid_lin, "field 'paid_lin'", LinearLayout.class);
    view7f090735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.paymentcode_lin = Utils.findRequiredViewAsType(source, R.id.paymentcode_lin, "field 'paymentcode_lin'", LinearLayout.class);
    target.paysuccess_lin = Utils.findRequiredViewAsType(source, R.id.paysuccess_lin, "field 'paysuccess_lin'", LinearLayout.class);
    target.payfail_lin = Utils.findRequiredViewAsType(source, R.id.payfail_lin, "field 'payfail_lin'", LinearLayout.class);
    target.fail_txt = Utils.findRequiredViewAsType(source, R.id.fail_txt, "field 'fail_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.overdue, "field 'overdue' and method 'onAllClick'");
    target.overdue = Utils.castView(view, R.id.overdue, "field 'overdue'", LinearLayout.class);
    view7f09072e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above instead of running again.
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.paymentcode_img = null;
    target.tenantcn_txt = null;
    target.paid_lin = null;
    target.paymentcode_lin = null;
    target.paysuccess_lin = null;
    target.payfail_lin = null;
    target.fail_txt = null;
    target.overdue = null;

    // Removing the listeners stops these views from reaching the activity through them after
    // unbind.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090735.setOnClickListener(null);
    view7f090735 = null;
    view7f09072e.setOnClickListener(null);
    view7f09072e = null;
  }
}
