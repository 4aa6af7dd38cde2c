/*
 * Binds PointExchangeScanActivity's back row li_fanhui to its field and routes the row's debounced
 * clicks to onAllClick. unbind reverses this once and throws on a second call.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class PointExchangeScanActivity_ViewBinding implements Unbinder {
  private PointExchangeScanActivity target;

  /**
   * Held only so unbind can remove the row's click listener.
   */
  private View view2131297700;

  public PointExchangeScanActivity_ViewBinding(PointExchangeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointExchangeScanActivity_ViewBinding(final PointExchangeScanActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks li_fanhui, so the field is never left null
    // after binding.
    view = Utils.findRequiredView(source, R.id.li_fanhui, "field 'li_fanhui' and method 'onAllClick'");
    target.li_fanhui = Utils.castView(view, R.id.li_fanhui, "field 'li_fanhui'", LinearLayout.class);
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointExchangeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_fanhui = null;

    view2131297700.setOnClickListener(null);
    view2131297700 = null;
  }
}
