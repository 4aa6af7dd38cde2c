/*
 * Looks up each view field of StutasAdapter.ViewHolder in a row view by its id, and clears those
 * fields on unbind so the holder stops referencing the views.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class StutasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StutasAdapter.ViewHolder target;

  public StutasAdapter$ViewHolder_ViewBinding(StutasAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted text names the field in that error.
    target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
    target.iv_duigou = Utils.findRequiredViewAsType(source, R.id.iv_duigou, "field 'iv_duigou'", ImageView.class);
    target.rel_status = Utils.findRequiredViewAsType(source, R.id.rel_status, "field 'rel_status'", RelativeLayout.class);
    target.xuanzhong_lin = Utils.findRequiredViewAsType(source, R.id.xuanzhong_lin, "field 'xuanzhong_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StutasAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_txt = null;
    target.iv_duigou = null;
    target.rel_status = null;
    target.xuanzhong_lin = null;
  }
}
