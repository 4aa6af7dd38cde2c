/*
 * Binds the views of a CustomScanActivity layout to the activity's fields, routes clicks on two of
 * them to onAllClick, and undoes all of this in unbind. The constructor looks up each view by id
 * under a source view, which defaults to the window's decor view. ButterKnife's required lookups
 * throw if an id is missing or the view has the wrong type. The two clickable views are also kept
 * in fields so that unbind can detach their listeners. unbind clears the activity's fields and may
 * run only once per binding.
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

public class CustomScanActivity_ViewBinding implements Unbinder {
  private CustomScanActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the li_fanhui view.
   */
  private View view7f0905a4;

  /**
   * Kept only so that unbind can remove the click listener from the entry_lin view.
   */
  private View view7f0902c5;

  public CustomScanActivity_ViewBinding(CustomScanActivity target) {
    // With no source given, every id is looked up in the whole window, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomScanActivity_ViewBinding(final CustomScanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.li_fanhui, "field 'li_fanhui' and method 'onAllClick'");
    target.li_fanhui = Utils.castView(view, R.id.li_fanhui, "field 'li_fanhui'", LinearLayout.class);
    view7f0905a4 = view;
    // The debouncing listener ignores a click that arrives right after another accepted one, so a
    // fast double tap reaches onAllClick once.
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
    view7f0902c5 = view;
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
    CustomScanActivity target = this.target;
    // A second unbind fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_fanhui = null;
    target.code_list_lin = null;
    target.scan_list_recy = null;
    target.entry_lin = null;
    target.scan_list_rela = null;
    target.no_data_layout_lin = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
  }
}
