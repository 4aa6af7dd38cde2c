/*
 * Attaches a ChangeBgAdapter.ViewHolder to the six views of one row. The constructor finds each
 * view by id in the row and casts it into the matching holder field. unbind later drops all six
 * references in a single call.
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

public class ChangeBgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeBgAdapter.ViewHolder target;

  /**
   * A missing id or a view of the wrong class makes its lookup throw, and the quoted text names
   * the field in that error. As a result, a row layout without all six ids cannot be bound.
   */
  public ChangeBgAdapter$ViewHolder_ViewBinding(ChangeBgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_duigou = Utils.findRequiredViewAsType(source, R.id.iv_duigou, "field 'iv_duigou'", ImageView.class);
    target.rel_status = Utils.findRequiredViewAsType(source, R.id.rel_status, "field 'rel_status'", RelativeLayout.class);
    target.xuanzhong_lin = Utils.findRequiredViewAsType(source, R.id.xuanzhong_lin, "field 'xuanzhong_lin'", LinearLayout.class);
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.imgbg_lin = Utils.findRequiredViewAsType(source, R.id.imgbg_lin, "field 'imgbg_lin'", LinearLayout.class);
    target.pictureTittle = Utils.findRequiredViewAsType(source, R.id.pictureTittle, "field 'pictureTittle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeBgAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so any later unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_duigou = null;
    target.rel_status = null;
    target.xuanzhong_lin = null;
    target.bg_img = null;
    target.imgbg_lin = null;
    target.pictureTittle = null;
  }
}
