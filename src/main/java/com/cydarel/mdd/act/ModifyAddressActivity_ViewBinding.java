/*
 * Connects ModifyAddressActivity to its layout. The constructor finds each required view under a
 * root view, casts it to the field's type and stores it in the activity. It also gives seven of
 * the views a debounced click listener that forwards to onAllClick, and keeps those seven views in
 * its own fields. unbind reverses this once: it clears the activity's view fields, then detaches
 * and drops the seven listeners. A second call throws.
 */
package com.cydarel.mdd.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

/**
 * Holds the activity until unbind, so the activity's fields are written only while the activity is
 * bound.
 */
public class ModifyAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private ModifyAddressActivity target;

  /**
   * Each of these seven fields keeps one view that received a click listener, so unbind can remove
   * exactly those listeners.
   */
  private View view2131296359;

  private View view2131297423;

  private View view2131298410;

  private View view2131298694;

  private View view2131298867;

  private View view2131299000;

  private View view2131299002;

  /**
   * Uses the window's decor view as the root, so lookups search the activity's whole window.
   */
  @UiThread
  public ModifyAddressActivity_ViewBinding(ModifyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAddressActivity_ViewBinding(final ModifyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // Views with a click handler follow four steps: find, cast into the field, remember in a
    // binding field, and attach a listener that calls onAllClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a quick double tap on the save button does not send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.set_address_rel = Utils.findRequiredViewAsType(source, R.id.set_address_rel, "field 'set_address_rel'", RelativeLayout.class);
    target.state_rel = Utils.findRequiredViewAsType(source, R.id.state_rel, "field 'state_rel'", RelativeLayout.class);
    target.state_img = Utils.findRequiredViewAsType(source, R.id.state_img, "field 'state_img'", ImageView.class);
    target.state_tishi = Utils.findRequiredViewAsType(source, R.id.state_tishi, "field 'state_tishi'", TextView.class);
    target.state_yuanyin = Utils.findRequiredViewAsType(source, R.id.state_yuanyin, "field 'state_yuanyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.state_btn, "field 'state_btn' and method 'onAllClick'");
    target.state_btn = Utils.castView(view, R.id.state_btn, "field 'state_btn'", LinearLayout.class);
    view2131298867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Save button; its clicks reach the validation and update path in onAllClick.
    view = Utils.findRequiredView(source, R.id.setAddress_btn_lin, "field 'setAddressBtnLin' and method 'onAllClick'");
    target.setAddressBtnLin = Utils.castView(view, R.id.setAddress_btn_lin, "field 'setAddressBtnLin'", LinearLayout.class);
    view2131298694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.consignor_name_edit = Utils.findRequiredViewAsType(source, R.id.consignor_name_edit, "field 'consignor_name_edit'", EditText.class);
    target.store_name_edit = Utils.findRequiredViewAsType(source, R.id.store_name_edit, "field 'store_name_edit'", EditText.class);
    target.consignor_phone_edit = Utils.findRequiredViewAsType(source, R.id.consignor_phone_edit, "field 'consignor_phone_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_rel, "field 'address_rel' and method 'onAllClick'");
    target.address_rel = Utils.castView(view, R.id.address_rel, "field 'address_rel'", RelativeLayout.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // The region is a TextView with a click handler, so its text changes only through the location
    // picker result.
    view = Utils.findRequiredView(source, R.id.region_edit, "field 'region_edit' and method 'onAllClick'");
    target.region_edit = Utils.castView(view, R.id.region_edit, "field 'region_edit'", TextView.class);
    view2131298410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.detailedaddress_edit = Utils.findRequiredViewAsType(source, R.id.detailedaddress_edit, "field 'detailedaddress_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time_rel, "field 'time_rel' and method 'onAllClick'");
    target.time_rel = Utils.castView(view, R.id.time_rel, "field 'time_rel'", RelativeLayout.class);
    view2131299000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_txt, "field 'time_txt' and method 'onAllClick'");
    target.time_txt = Utils.castView(view, R.id.time_txt, "field 'time_txt'", TextView.class);
    view2131299002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.detailedaddress_rel = Utils.findRequiredViewAsType(source, R.id.detailedaddress_rel, "field 'detailedaddress_rel'", RelativeLayout.class);
    target.tishi_kd = Utils.findRequiredViewAsType(source, R.id.tishi_kd, "field 'tishi_kd'", TextView.class);
    target.set_txt = Utils.findRequiredViewAsType(source, R.id.set_txt, "field 'set_txt'", TextView.class);
    target.sele_address_txt = Utils.findRequiredViewAsType(source, R.id.sele_address_txt, "field 'sele_address_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds views after unbinding.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.set_address_rel = null;
    target.state_rel = null;
    target.state_img = null;
    target.state_tishi = null;
    target.state_yuanyin = null;
    target.state_btn = null;
    target.setAddressBtnLin = null;
    target.consignor_name_edit = null;
    target.store_name_edit = null;
    target.consignor_phone_edit = null;
    target.address_rel = null;
    target.region_edit = null;
    target.detailedaddress_edit = null;
    target.time_rel = null;
    target.time_txt = null;
    target.detailedaddress_rel = null;
    target.tishi_kd = null;
    target.set_txt = null;
    target.sele_address_txt = null;

    // Each listener captures the activity, so detaching it before dropping the view keeps clicks
    // from reaching an unbound activity.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131298867.setOnClickListener(null);
    view2131298867 = null;
    view2131298694.setOnClickListener(null);
    view2131298694 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131298410.setOnClickListener(null);
    view2131298410 = null;
    view2131299000.setOnClickListener(null);
    view2131299000 = null;
    view2131299002.setOnClickListener(null);
    view2131299002 = null;
  }
}
