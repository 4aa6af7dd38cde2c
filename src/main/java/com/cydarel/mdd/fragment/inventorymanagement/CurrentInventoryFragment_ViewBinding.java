/*
 * Binds the fragment's drop-down menu, floating cart button and badge text view from the inflated
 * layout, and routes clicks on the button to onAllClick. unbind clears those references and the
 * listener and may run only once; a second call throws IllegalStateException.
 */
package com.cydarel.mdd.fragment.inventorymanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;

public class CurrentInventoryFragment_ViewBinding implements Unbinder {
  private CurrentInventoryFragment target;

  private View iv_home_kefu_floatView;

  public CurrentInventoryFragment_ViewBinding(final CurrentInventoryFragment target, View source) {
    this.target = target;

    View view;
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float' and method 'onAllClick'");
    target.iv_home_kefu_float = Utils.castView(view, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
    iv_home_kefu_floatView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrentInventoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.iv_home_kefu_float = null;
    target.good_numtv = null;

    // The button view is kept in its own field so its click listener, which holds the fragment,
    // can be removed on unbind.
    iv_home_kefu_floatView.setOnClickListener(null);
    iv_home_kefu_floatView = null;
  }
}
