/*
 * Binds the three view fields of the staff row holder by resource id and nulls them on unbind.
 * Field names differ from the ids: creal_name comes from tv_item_xz and xuanzhong_img from
 * iv_xuanze. A second unbind throws because the holder reference is cleared first.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CreakListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreakListAdapter.ViewHolder target;

  public CreakListAdapter$ViewHolder_ViewBinding(CreakListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes this lookup throw, naming the field.
    target.creal_name = Utils.findRequiredViewAsType(source, R.id.tv_item_xz, "field 'creal_name'", TextView.class);
    target.xuanzhong_img = Utils.findRequiredViewAsType(source, R.id.iv_xuanze, "field 'xuanzhong_img'", ImageView.class);
    target.rl_xz_bj = Utils.findRequiredViewAsType(source, R.id.rl_xz_bj, "field 'rl_xz_bj'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreakListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creal_name = null;
    target.xuanzhong_img = null;
    target.rl_xz_bj = null;
  }
}
