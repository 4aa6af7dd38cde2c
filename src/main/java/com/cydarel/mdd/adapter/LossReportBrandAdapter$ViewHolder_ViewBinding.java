/*
 * Connects the LossReportBrandAdapter.ViewHolder fields to the views of an item by id. Three
 * fields are looked up as typed views (TextView, RelativeLayout, LinearLayout), and top_view and
 * botton_view as plain Views. unbind clears the same five fields and the target, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class LossReportBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LossReportBrandAdapter.ViewHolder target;

  public LossReportBrandAdapter$ViewHolder_ViewBinding(LossReportBrandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.brandname_txt = Utils.findRequiredViewAsType(source, R.id.brandname_txt, "field 'brandname_txt'", TextView.class);
    target.loss_item_bg = Utils.findRequiredViewAsType(source, R.id.loss_item_bg, "field 'loss_item_bg'", RelativeLayout.class);
    target.item_lin = Utils.findRequiredViewAsType(source, R.id.item_lin, "field 'item_lin'", LinearLayout.class);
    // These two fields are plain View, so the untyped required lookup is enough.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.botton_view = Utils.findRequiredView(source, R.id.botton_view, "field 'botton_view'");
  }

  @Override
  public void unbind() {
    LossReportBrandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail at the check above instead of clearing
    // the fields again.
    this.target = null;

    target.brandname_txt = null;
    target.loss_item_bg = null;
    target.item_lin = null;
    target.top_view = null;
    target.botton_view = null;
  }
}
