/*
 * Binds the five views of a SacnListAdapter row holder by id when ButterKnife.bind runs, and
 * clears them again on unbind.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class SacnListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SacnListAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing or the view has another type; the quoted field name
   * appears in that error.
   */
  public SacnListAdapter$ViewHolder_ViewBinding(SacnListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.scannumber_txt = Utils.findRequiredViewAsType(source, R.id.scannumber_txt, "field 'scannumber_txt'", TextView.class);
    target.delect_scanitem_lin = Utils.findRequiredViewAsType(source, R.id.delect_scanitem_lin, "field 'delect_scanitem_lin'", LinearLayout.class);
    target.scancode_txt = Utils.findRequiredViewAsType(source, R.id.scancode_txt, "field 'scancode_txt'", TextView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brandName, "field 'brandName'", TextView.class);
    target.codename = Utils.findRequiredViewAsType(source, R.id.codename, "field 'codename'", TextView.class);
  }

  @Override
  public void unbind() {
    SacnListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannumber_txt = null;
    target.delect_scanitem_lin = null;
    target.scancode_txt = null;
    target.brandName = null;
    target.codename = null;
  }
}
