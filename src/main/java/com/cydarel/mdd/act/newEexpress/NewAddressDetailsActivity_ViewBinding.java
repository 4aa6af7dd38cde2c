/*
 * Wires the activity's annotated fields to views found under a root view and routes clicks on the
 * back, delete and edit views to onAllClick. The one-argument constructor uses the window's decor
 * view as that root. Each lookup throws if the view is missing or has the wrong type. unbind
 * clears every field, detaches the three click listeners it kept, and may run only once.
 */
package com.cydarel.mdd.act.newEexpress;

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

public class NewAddressDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private NewAddressDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view; the same holds for
   * the next two fields.
   */
  private View view2131296826;

  private View view2131298694;

  private View view2131297423;

  public NewAddressDetailsActivity_ViewBinding(NewAddressDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewAddressDetailsActivity_ViewBinding(final NewAddressDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has just handled,
    // so a double tap does not call onAllClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.store_name_tv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'store_name_tv'", TextView.class);
    target.consignor_name_tv = Utils.findRequiredViewAsType(source, R.id.consignor_name_tv, "field 'consignor_name_tv'", TextView.class);
    target.consignor_phone_tv = Utils.findRequiredViewAsType(source, R.id.consignor_phone_tv, "field 'consignor_phone_tv'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shopAddress, "field 'shopAddress'", TextView.class);
    target.shopAddressDetail = Utils.findRequiredViewAsType(source, R.id.shopAddressDetail, "field 'shopAddressDetail'", TextView.class);
    target.isDefaultTv = Utils.findRequiredViewAsType(source, R.id.isDefault, "field 'isDefaultTv'", TextView.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.address_recycler, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete_lin, "field 'delete_lin' and method 'onAllClick'");
    target.delete_lin = Utils.castView(view, R.id.delete_lin, "field 'delete_lin'", LinearLayout.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setAddress_btn_lin, "field 'setAddress_btn_lin' and method 'onAllClick'");
    target.setAddress_btn_lin = Utils.castView(view, R.id.setAddress_btn_lin, "field 'setAddress_btn_lin'", LinearLayout.class);
    view2131298694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewAddressDetailsActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.store_name_tv = null;
    target.consignor_name_tv = null;
    target.consignor_phone_tv = null;
    target.shopAddress = null;
    target.shopAddressDetail = null;
    target.isDefaultTv = null;
    target.rlvLevel = null;
    target.delete_lin = null;
    target.setAddress_btn_lin = null;

    // Removing the listeners stops these views from keeping the activity reachable after unbind.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131298694.setOnClickListener(null);
    view2131298694 = null;
  }
}
