/*
 * Binds WriteOffFragment's annotated views: the constructor finds the four views in the source
 * view, assigns them to the fragment's fields and forwards clicks on the floating icon to
 * onAllClick. unbind clears those fields and the listener again, and may run only once per
 * binding.
 */
package com.cydarel.mdd.fragment.inventorymanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;

public class WriteOffFragment_ViewBinding implements Unbinder {
  private WriteOffFragment target;

  /**
   * Holds the clickable view so that unbind can remove its listener.
   */
  private View view2131297477;

  @UiThread
  public WriteOffFragment_ViewBinding(final WriteOffFragment target, View source) {
    this.target = target;

    View view;
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float' and method 'onAllClick'");
    target.iv_home_kefu_float = Utils.castView(view, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
    view2131297477 = view;
    // Uses Butter Knife's debouncing listener, which filters repeated clicks before forwarding
    // them to onAllClick.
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
  @CallSuper
  public void unbind() {
    WriteOffFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.iv_home_kefu_float = null;
    target.good_numtv = null;
    target.rl_goods_fits_car = null;

    view2131297477.setOnClickListener(null);
    view2131297477 = null;
  }
}
