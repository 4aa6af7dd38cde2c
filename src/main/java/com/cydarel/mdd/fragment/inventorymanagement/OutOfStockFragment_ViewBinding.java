/*
 * Binds OutOfStockFragment's four view fields from the inflated layout and sends the floating
 * icon's clicks to onAllClick through a debouncing listener. unbind clears those fields and the
 * listener again.
 */
package com.cydarel.mdd.fragment.inventorymanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;

public class OutOfStockFragment_ViewBinding implements Unbinder {
  private OutOfStockFragment target;

  private View ivHomeKefuFloatView;

  /**
   * Each lookup is required: a missing view id throws, with the given field description in the
   * message.
   */
  public OutOfStockFragment_ViewBinding(final OutOfStockFragment target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float' and method 'onAllClick'");
    target.iv_home_kefu_float = Utils.castView(view, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    ivHomeKefuFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
    target.rl_goods_fits_car = Utils.findRequiredViewAsType(source, R.id.rl_goods_fits_car, "field 'rl_goods_fits_car'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OutOfStockFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.iv_home_kefu_float = null;
    target.good_numtv = null;
    target.rl_goods_fits_car = null;

    // Removing the listener drops the view's reference back to the fragment.
    ivHomeKefuFloatView.setOnClickListener(null);
    ivHomeKefuFloatView = null;
  }
}
