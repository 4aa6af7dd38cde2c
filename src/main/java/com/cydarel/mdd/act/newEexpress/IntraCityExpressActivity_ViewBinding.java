/*
 * Fills IntraCityExpressActivity's thirty-two view fields from a view tree and sends taps on
 * thirteen of those views to onAllClick; unbind clears all of them. Every clickable id is also a
 * bound field, so each of those views is looked up twice: once for the field and once for its
 * listener. The one-argument constructor reads the activity window's decor view, so the activity's
 * layout must be set before binding, or the first required lookup throws.
 */
package com.cydarel.mdd.act.newEexpress;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

/** Binds IntraCityExpressActivity's view fields and sends taps on the clickable ones to onAllClick. */
public class IntraCityExpressActivity_ViewBinding implements Unbinder {
  private IntraCityExpressActivity target;

  /**
   * Keeps the thirteen clickable views so unbind can take their listeners off.
   */
  private final java.util.List<View> clickViews = new java.util.ArrayList<>();

  public IntraCityExpressActivity_ViewBinding(IntraCityExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntraCityExpressActivity_ViewBinding(final IntraCityExpressActivity target, View source) {
    // The target is saved first so unbind can find the activity again.
    this.target = target;
    // Each lookup checks the view's class against the field's. For example, pickup_txt must be a
    // RelativeLayout and pickup a TextView in the layout, or binding throws with the field named
    // in the message.
    target.cancelrule_lin = Utils.findRequiredViewAsType(source, R.id.cancelrule_lin, "field 'cancelrule_lin'", LinearLayout.class);
    target.pickup_txt = Utils.findRequiredViewAsType(source, R.id.pickup_txt, "field 'pickup_txt'", RelativeLayout.class);
    target.quan_rel = Utils.findRequiredViewAsType(source, R.id.quan_rel, "field 'quan_rel'", RelativeLayout.class);
    target.quan_txt = Utils.findRequiredViewAsType(source, R.id.quan_txt, "field 'quan_txt'", TextView.class);
    target.receiving_lin = Utils.findRequiredViewAsType(source, R.id.receiving_lin, "field 'receiving_lin'", RelativeLayout.class);
    target.cargoinfo_rel = Utils.findRequiredViewAsType(source, R.id.cargoinfo_rel, "field 'cargoinfo_rel'", RelativeLayout.class);
    target.cancelrule_txt = Utils.findRequiredViewAsType(source, R.id.cancelrule_txt, "field 'cancelrule_txt'", TextView.class);
    target.pickup = Utils.findRequiredViewAsType(source, R.id.pickup, "field 'pickup'", TextView.class);
    target.hwxinxi_txt = Utils.findRequiredViewAsType(source, R.id.hwxinxi_txt, "field 'hwxinxi_txt'", TextView.class);
    target.payment_tv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'payment_tv'", TextView.class);
    target.estimate_txt = Utils.findRequiredViewAsType(source, R.id.estimate_txt, "field 'estimate_txt'", TextView.class);
    // rlvLevel reads the worecord_recy id, so renaming that id in the layout means changing it
    // here as well.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.fahuo_rel = Utils.findRequiredViewAsType(source, R.id.fahuo_rel, "field 'fahuo_rel'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.viTitle = Utils.findRequiredViewAsType(source, R.id.vi_title, "field 'viTitle'", View.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shopAddress, "field 'shopAddress'", TextView.class);
    target.contactInfo = Utils.findRequiredViewAsType(source, R.id.contactInfo, "field 'contactInfo'", TextView.class);
    target.wuaddress_tv = Utils.findRequiredViewAsType(source, R.id.wuaddress_tv, "field 'wuaddress_tv'", TextView.class);
    target.hasDz_lin = Utils.findRequiredViewAsType(source, R.id.hasDz_lin, "field 'hasDz_lin'", LinearLayout.class);
    target.consigneeinfo_tv = Utils.findRequiredViewAsType(source, R.id.consigneeinfo_tv, "field 'consigneeinfo_tv'", TextView.class);
    target.consigneeaddress_tv = Utils.findRequiredViewAsType(source, R.id.consigneeaddress_tv, "field 'consigneeaddress_tv'", TextView.class);
    target.transportnum_tv = Utils.findRequiredViewAsType(source, R.id.transportnum_tv, "field 'transportnum_tv'", TextView.class);
    target.discountdetails_tv = Utils.findRequiredViewAsType(source, R.id.discountdetails_tv, "field 'discountdetails_tv'", TextView.class);
    target.youhui_lin = Utils.findRequiredViewAsType(source, R.id.youhui_lin, "field 'youhui_lin'", LinearLayout.class);
    target.fahuo_lin = Utils.findRequiredViewAsType(source, R.id.fahuo_lin, "field 'fahuo_lin'", LinearLayout.class);
    target.expense_details_lin = Utils.findRequiredViewAsType(source, R.id.expense_details_lin, "field 'expense_details_lin'", LinearLayout.class);
    target.fahuotip_tv = Utils.findRequiredViewAsType(source, R.id.fahuotip_tv, "field 'fahuotip_tv'", TextView.class);
    target.butie_txt = Utils.findRequiredViewAsType(source, R.id.butie_txt, "field 'butie_txt'", TextView.class);
    target.butie_txt2 = Utils.findRequiredViewAsType(source, R.id.butie_txt2, "field 'butie_txt2'", TextView.class);
    // Fields such as quan_txt, estimate_txt and fahuo_lin get no listener. Each id in this list
    // gets a debouncing listener, so a quick second tap is dropped, and onAllClick must tell the
    // thirteen apart by view id.
    for (int id : new int[]{R.id.iv_back, R.id.fahuo_rel, R.id.tv_rt_title, R.id.cancelrule_lin, R.id.cancelrule_txt, R.id.pickup_txt, R.id.quan_rel, R.id.receiving_lin, R.id.cargoinfo_rel, R.id.payment_tv, R.id.discountdetails_tv, R.id.expense_details_lin, R.id.youhui_lin}) {
      View view = Utils.findRequiredView(source, id, "method 'onAllClick'");
      clickViews.add(view);
      // The listener reaches the activity through the final target parameter, which is why unbind
      // has to remove it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAllClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    IntraCityExpressActivity target = this.target;
    // A second unbind throws instead of clearing the same activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // All thirty-two fields are cleared in binding order, so the activity keeps no views after
    // unbind, and reading one afterward gives a NullPointerException.
    target.cancelrule_lin = null;
    target.pickup_txt = null;
    target.quan_rel = null;
    target.quan_txt = null;
    target.receiving_lin = null;
    target.cargoinfo_rel = null;
    target.cancelrule_txt = null;
    target.pickup = null;
    target.hwxinxi_txt = null;
    target.payment_tv = null;
    target.estimate_txt = null;
    target.rlvLevel = null;
    target.rlyTitle = null;
    target.ivBack = null;
    target.fahuo_rel = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.viTitle = null;
    target.shopAddress = null;
    target.contactInfo = null;
    target.wuaddress_tv = null;
    target.hasDz_lin = null;
    target.consigneeinfo_tv = null;
    target.consigneeaddress_tv = null;
    target.transportnum_tv = null;
    target.discountdetails_tv = null;
    target.youhui_lin = null;
    target.fahuo_lin = null;
    target.expense_details_lin = null;
    target.fahuotip_tv = null;
    target.butie_txt = null;
    target.butie_txt2 = null;
    // Removing the listeners frees their hold on the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
