/*
 * Finds HxScanActivity's scan-list views in a root view and stores them in the activity's fields.
 * It also sends clicks on li_fanhui and entry_lin to target.onAllClick. Each lookup is required
 * and throws when its id is absent, so the layout must already be inflated. unbind clears the six
 * fields and removes both listeners, and it throws if called a second time.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class HxScanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect that bindings were already
   * cleared.
   */
  private HxScanActivity target;

  /**
   * Kept only so unbind can remove the listener that was set on this view.
   */
  private View liFanhuiClickView;
  private View entryLinClickView;

  public HxScanActivity_ViewBinding(HxScanActivity target) {
    // Resolves views from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HxScanActivity_ViewBinding(final HxScanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.li_fanhui, "field 'li_fanhui' and method 'onAllClick'");
    target.li_fanhui = Utils.castView(view, R.id.li_fanhui, "field 'li_fanhui'", LinearLayout.class);
    liFanhuiClickView = view;
    // The debouncing listener collapses rapid repeated clicks before it passes the clicked view to
    // onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.code_list_lin = Utils.findRequiredViewAsType(source, R.id.code_list_lin, "field 'code_list_lin'", LinearLayout.class);
    target.scan_list_recy = Utils.findRequiredViewAsType(source, R.id.scan_list_recy, "field 'scan_list_recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.entry_lin, "field 'entry_lin' and method 'onAllClick'");
    target.entry_lin = Utils.castView(view, R.id.entry_lin, "field 'entry_lin'", LinearLayout.class);
    entryLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.scan_list_rela = Utils.findRequiredViewAsType(source, R.id.scan_list_rela, "field 'scan_list_rela'", RelativeLayout.class);
    target.no_data_layout_lin = Utils.findRequiredViewAsType(source, R.id.no_data_layout_lin, "field 'no_data_layout_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HxScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as cleared even if a later step
    // throws.
    this.target = null;

    target.li_fanhui = null;
    target.code_list_lin = null;
    target.scan_list_recy = null;
    target.entry_lin = null;
    target.scan_list_rela = null;
    target.no_data_layout_lin = null;

    liFanhuiClickView.setOnClickListener(null);
    liFanhuiClickView = null;
    entryLinClickView.setOnClickListener(null);
    entryLinClickView = null;
  }
}
