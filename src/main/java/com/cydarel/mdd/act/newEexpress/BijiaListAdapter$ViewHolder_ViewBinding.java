/*
 * Looks up each annotated view of a BijiaListAdapter.ViewHolder in its row view by resource id and
 * stores it in the holder's field; unbind clears those fields again. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary name plus "_ViewBinding", so this
 * name must keep matching the nested class.
 */
package com.cydarel.mdd.act.newEexpress;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class BijiaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards means the bindings are cleared.
   */
  private BijiaListAdapter.ViewHolder target;

  public BijiaListAdapter$ViewHolder_ViewBinding(BijiaListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. ButterKnife's Utils throws IllegalStateException if the id is
    // missing from the row or the view is not of the given class, and the quoted text names the
    // field in that message. Every id here must therefore exist in item_price_comparison.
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
    target.distance_tv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distance_tv'", TextView.class);
    // view_bg is looked up as a plain View, so no type is checked for it.
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.tip_tv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tip_tv'", TextView.class);
    target.rbutton = Utils.findRequiredViewAsType(source, R.id.rbutton, "field 'rbutton'", CheckBox.class);
    target.sub_lin = Utils.findRequiredViewAsType(source, R.id.sub_lin, "field 'sub_lin'", LinearLayout.class);
    target.price_lin = Utils.findRequiredViewAsType(source, R.id.price_lin, "field 'price_lin'", LinearLayout.class);
    target.isziyun_tv = Utils.findRequiredViewAsType(source, R.id.isziyun_tv, "field 'isziyun_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BijiaListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views. myView is not set here
    // and keeps whatever the holder assigned.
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
    target.distance_tv = null;
    target.view_bg = null;
    target.tip_tv = null;
    target.rbutton = null;
    target.sub_lin = null;
    target.price_lin = null;
    target.isziyun_tv = null;
  }
}
