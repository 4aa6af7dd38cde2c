/*
 * Binds the back-arrow layout of MemberHxScanActivity to its field and routes its clicks to
 * onAllClick; unbind clears both.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class MemberHxScanActivity_ViewBinding implements Unbinder {
  private MemberHxScanActivity target;

  private View liFanhuiView;

  public MemberHxScanActivity_ViewBinding(MemberHxScanActivity target) {
    // Uses the window's decor view as the search root, so any view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MemberHxScanActivity_ViewBinding(final MemberHxScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks li_fanhui, so a layout change that drops it
    // fails here.
    view = Utils.findRequiredView(source, R.id.li_fanhui, "field 'li_fanhui' and method 'onAllClick'");
    target.li_fanhui = Utils.castView(view, R.id.li_fanhui, "field 'li_fanhui'", LinearLayout.class);
    liFanhuiView = view;
    // The debouncing listener filters rapid repeat taps before they reach onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberHxScanActivity target = this.target;
    // A second unbind throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_fanhui = null;

    liFanhuiView.setOnClickListener(null);
    liFanhuiView = null;
  }
}
