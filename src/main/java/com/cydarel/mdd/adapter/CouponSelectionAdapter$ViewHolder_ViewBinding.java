/*
 * Binds the twelve view fields of the coupon selection row holder from an inflated row and clears
 * them again. The constructor looks up each field by resource id in the source view, and each
 * lookup throws if the id is missing or the view has another class. unbind takes the holder
 * reference, sets it to null and then nulls every field, so calling unbind twice throws
 * IllegalStateException.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CouponSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponSelectionAdapter.ViewHolder target;

  public CouponSelectionAdapter$ViewHolder_ViewBinding(CouponSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The fields are assigned directly from this class, so they must not be private in the holder.
    target.yhq_lin = Utils.findRequiredViewAsType(source, R.id.yhq_lin, "field 'yhq_lin'", LinearLayout.class);
    target.jiamordinge_lin = Utils.findRequiredViewAsType(source, R.id.jiamordinge_lin, "field 'jiamordinge_lin'", LinearLayout.class);
    target.miandan_lin = Utils.findRequiredViewAsType(source, R.id.miandan_lin, "field 'miandan_lin'", LinearLayout.class);
    target.zhekou_lin = Utils.findRequiredViewAsType(source, R.id.zhekou_lin, "field 'zhekou_lin'", LinearLayout.class);
    target.couponValue = Utils.findRequiredViewAsType(source, R.id.couponValue, "field 'couponValue'", TextView.class);
    target.activityDesc = Utils.findRequiredViewAsType(source, R.id.activityDesc, "field 'activityDesc'", TextView.class);
    target.tv_rule1 = Utils.findRequiredViewAsType(source, R.id.tv_rule1, "field 'tv_rule1'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activityName, "field 'activityName'", TextView.class);
    target.usableEndTime = Utils.findRequiredViewAsType(source, R.id.usableEndTime, "field 'usableEndTime'", TextView.class);
    target.applicableStoreRangeType = Utils.findRequiredViewAsType(source, R.id.applicableStoreRangeType, "field 'applicableStoreRangeType'", TextView.class);
    // xuanze_img is the only ImageView; the other lookups request LinearLayout or TextView.
    target.xuanze_img = Utils.findRequiredViewAsType(source, R.id.xuanze_img, "field 'xuanze_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponSelectionAdapter.ViewHolder target = this.target;
    // The stored reference doubles as a bound flag: null means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call hits the null check above.
    this.target = null;

    target.yhq_lin = null;
    target.jiamordinge_lin = null;
    target.miandan_lin = null;
    target.zhekou_lin = null;
    target.couponValue = null;
    target.activityDesc = null;
    target.tv_rule1 = null;
    target.tv_rule = null;
    target.activityName = null;
    target.usableEndTime = null;
    target.applicableStoreRangeType = null;
    target.xuanze_img = null;
  }
}
