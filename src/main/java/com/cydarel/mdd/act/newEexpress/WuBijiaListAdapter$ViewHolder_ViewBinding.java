/*
 * Binds the row widgets of one WuBijiaListAdapter.ViewHolder to the matching views in the inflated
 * item layout, and clears them again in unbind. The constructor looks up each view id under the
 * source view and assigns it to the holder's field. unbind drops the holder reference first, so
 * unbind can run only once per binding object.
 */
package com.cydarel.mdd.act.newEexpress;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class WuBijiaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder that receives the views; it is set to null in unbind, and a null value marks
   * the bindings as already cleared.
   */
  private WuBijiaListAdapter.ViewHolder target;

  /**
   * Runs when ViewHolder calls ButterKnife.bind(this, v), with source as the row's root view.
   * Every lookup is a required one, so if an id is not found under source, ButterKnife throws
   * instead of leaving a null field.
   */
  public WuBijiaListAdapter$ViewHolder_ViewBinding(WuBijiaListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bijia_rel = Utils.findRequiredViewAsType(source, R.id.bijia_rel, "field 'bijia_rel'", RelativeLayout.class);
    target.price_rel = Utils.findRequiredViewAsType(source, R.id.price_rel, "field 'price_rel'", RelativeLayout.class);
    target.kd_icon = Utils.findRequiredViewAsType(source, R.id.kd_icon, "field 'kd_icon'", ImageView.class);
    target.isxuanzhong = Utils.findRequiredViewAsType(source, R.id.isxuanzhong, "field 'isxuanzhong'", ImageView.class);
    target.kd_name = Utils.findRequiredViewAsType(source, R.id.kd_name, "field 'kd_name'", TextView.class);
    target.discount_tv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discount_tv'", TextView.class);
    target.dw_tv = Utils.findRequiredViewAsType(source, R.id.dw_tv, "field 'dw_tv'", TextView.class);
    target.yuanjia_tv = Utils.findRequiredViewAsType(source, R.id.yuanjia_tv, "field 'yuanjia_tv'", TextView.class);
    target.estimate_tv = Utils.findRequiredViewAsType(source, R.id.estimate_tv, "field 'estimate_tv'", TextView.class);
    target.subsidy_tv = Utils.findRequiredViewAsType(source, R.id.subsidy_tv, "field 'subsidy_tv'", TextView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    target.staggertip_tv = Utils.findRequiredViewAsType(source, R.id.staggertip_tv, "field 'staggertip_tv'", TextView.class);
    target.yue_tv = Utils.findRequiredViewAsType(source, R.id.yue_tv, "field 'yue_tv'", TextView.class);
    target.tip_tv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tip_tv'", TextView.class);
    // view_bg is declared as a plain View, so it needs no cast and uses findRequiredView rather
    // than the typed lookup.
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.rbutton = Utils.findRequiredViewAsType(source, R.id.rbutton, "field 'rbutton'", CheckBox.class);
  }

  @Override
  public void unbind() {
    WuBijiaListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the holder keeps no references to the row's views after
    // unbind.
    target.bijia_rel = null;
    target.price_rel = null;
    target.kd_icon = null;
    target.isxuanzhong = null;
    target.kd_name = null;
    target.discount_tv = null;
    target.dw_tv = null;
    target.yuanjia_tv = null;
    target.estimate_tv = null;
    target.subsidy_tv = null;
    target.tips_tv = null;
    target.staggertip_tv = null;
    target.yue_tv = null;
    target.tip_tv = null;
    target.view_bg = null;
    target.rbutton = null;
  }
}
