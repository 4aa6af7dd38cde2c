/*
 * Fills AddAddressActivity's view fields from a root view and routes seven of those views to the
 * activity's onAllClick. unbind later undoes both. The constructor finds each view, casts it to
 * the field's type and stores it on the target. The clickable views are also kept in the view…
 * fields so their listeners can be removed again.
 */
package com.cydarel.mdd.act;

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
 * Implements butterknife's Unbinder, so its owner can keep this object and call unbind when the
 * views are released.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; it becomes null in unbind, which is how a second unbind is
   * detected.
   */
  private AddAddressActivity target;

  /**
   * Keeps the view found at R.id.iv_back so unbind can clear its click listener; the other view…
   * fields do the same for their own clickable views.
   */
  private View view2131755168;

  private View view2131756465;

  private View view2131755343;

  private View view2131755341;

  private View view2131755349;

  private View view2131755344;

  private View view2131755339;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it.
   */
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup passes a description naming the field, and handler if any, which
    // ButterKnife puts in the exception it throws when the id is not in the layout.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // A clickable view is found once, cast for the field, and the uncast reference is kept for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755168 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap runs onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onAllClick with the clicked view, so that view is what
        // tells the taps apart.
        target.onAllClick(v);
      }
    });
    // For views that need no listener, lookup and cast happen in one call; a view of another class
    // fails with a message naming the field.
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
    view2131756465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setAddress_btn_lin, "field 'setAddressBtnLin' and method 'onAllClick'");
    target.setAddressBtnLin = Utils.castView(view, R.id.setAddress_btn_lin, "field 'setAddressBtnLin'", LinearLayout.class);
    view2131755343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.consignor_name_edit = Utils.findRequiredViewAsType(source, R.id.consignor_name_edit, "field 'consignor_name_edit'", EditText.class);
    target.store_name_edit = Utils.findRequiredViewAsType(source, R.id.store_name_edit, "field 'store_name_edit'", EditText.class);
    target.consignor_phone_edit = Utils.findRequiredViewAsType(source, R.id.consignor_phone_edit, "field 'consignor_phone_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_rel, "field 'address_rel' and method 'onAllClick'");
    target.address_rel = Utils.castView(view, R.id.address_rel, "field 'address_rel'", RelativeLayout.class);
    view2131755341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_edit, "field 'region_edit' and method 'onAllClick'");
    target.region_edit = Utils.castView(view, R.id.region_edit, "field 'region_edit'", TextView.class);
    view2131755349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.detailedaddress_edit = Utils.findRequiredViewAsType(source, R.id.detailedaddress_edit, "field 'detailedaddress_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time_rel, "field 'time_rel' and method 'onAllClick'");
    target.time_rel = Utils.castView(view, R.id.time_rel, "field 'time_rel'", RelativeLayout.class);
    view2131755344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    // time_rel and time_txt are both clickable, so a tap on either reaches onAllClick, each with
    // its own view.
    view = Utils.findRequiredView(source, R.id.time_txt, "field 'time_txt' and method 'onAllClick'");
    target.time_txt = Utils.castView(view, R.id.time_txt, "field 'time_txt'", TextView.class);
    view2131755339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.detailedaddress_rel = Utils.findRequiredViewAsType(source, R.id.detailedaddress_rel, "field 'detailedaddress_rel'", RelativeLayout.class);
    target.sele_address_txt = Utils.findRequiredViewAsType(source, R.id.sele_address_txt, "field 'sele_address_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled, so the clears below still reach the
    // activity while a repeat call sees null and throws.
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views along with the binding.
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
    target.sele_address_txt = null;

    // Clearing the listeners removes the anonymous listeners, which hold the activity, from views
    // that may outlive it; each reference is nulled after its listener is cleared.
    view2131755168.setOnClickListener(null);
    view2131755168 = null;
    view2131756465.setOnClickListener(null);
    view2131756465 = null;
    view2131755343.setOnClickListener(null);
    view2131755343 = null;
    view2131755341.setOnClickListener(null);
    view2131755341 = null;
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
    view2131755344.setOnClickListener(null);
    view2131755344 = null;
    view2131755339.setOnClickListener(null);
    view2131755339 = null;
  }
}
