/*
 * Connects WarehousingScanActivity to its layout by finding the required back container li_fanhui
 * and sending its debounced clicks to onAllClick. unbind clears the field and the listener, and it
 * throws if it is called a second time.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class WarehousingScanActivity_ViewBinding implements Unbinder {
  private WarehousingScanActivity target;

  private View liFanhuiView;

  public WarehousingScanActivity_ViewBinding(WarehousingScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehousingScanActivity_ViewBinding(final WarehousingScanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.li_fanhui, "field 'li_fanhui' and method 'onAllClick'");
    target.li_fanhui = Utils.castView(view, R.id.li_fanhui, "field 'li_fanhui'", LinearLayout.class);
    liFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarehousingScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_fanhui = null;

    // The saved liFanhuiView lets the listener be removed after the activity's field has already
    // been set to null.
    liFanhuiView.setOnClickListener(null);
    liFanhuiView = null;
  }
}
