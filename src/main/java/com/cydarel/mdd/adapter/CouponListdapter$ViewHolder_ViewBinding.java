/*
 * Binds the seven view fields of the coupon list row holder from an inflated row and clears them
 * again. The constructor resolves each field by resource id from the source view; unbind drops the
 * holder reference first and then nulls every field, so a second unbind call throws.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CouponListdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponListdapter.ViewHolder target;

  public CouponListdapter$ViewHolder_ViewBinding(CouponListdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the requested
    // class, and the quoted field name appears in that error.
    target.coupon_lin = Utils.findRequiredViewAsType(source, R.id.coupon_lin, "field 'coupon_lin'", LinearLayout.class);
    target.yixuan_txt = Utils.findRequiredViewAsType(source, R.id.yixuan_txt, "field 'yixuan_txt'", TextView.class);
    target.amountOrdiscount_tv = Utils.findRequiredViewAsType(source, R.id.amountOrdiscount_tv, "field 'amountOrdiscount_tv'", TextView.class);
    target.typeDesc_tv = Utils.findRequiredViewAsType(source, R.id.typeDesc_tv, "field 'typeDesc_tv'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponListdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_lin = null;
    target.yixuan_txt = null;
    target.amountOrdiscount_tv = null;
    target.typeDesc_tv = null;
    target.name = null;
    target.description = null;
    target.time_tv = null;
  }
}
