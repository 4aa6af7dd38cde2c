/*
 * Connects RegisterActivity's view fields to views looked up by id under a layout root, and sends
 * clicks on seven views to the activity's single onAllClick, which must tell them apart by view
 * id. The seven are back, next step, get code, region, the two complete buttons and obtain phone.
 * The constructor does all lookups and listener wiring once. unbind reverses it by nulling each
 * bound field and detaching each stored listener, and it may be called only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private RegisterActivity target;

  /**
   * This field and the six like it below each hold one clicked view between binding and unbind,
   * only so that its listener can be removed later.
   */
  private View view7f09048f;

  private View view7f090c3b;

  private View view7f090360;

  private View view7f09086a;

  private View view7f090b66;

  private View view7f090b67;

  private View view7f090c4b;

  /**
   * Roots the lookups at the window's decor view, so the activity's content must already be set
   * when this runs.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order; the first missing or wrongly typed view throws
   * IllegalStateException with the field description, and the fields after it stay unset.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // reused for the listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its posted re-enable
    // runs, across all such listeners, so two fast taps give one onAllClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_nextstep, "field 'tv_nextstep' and method 'onAllClick'");
    target.tv_nextstep = Utils.castView(view, R.id.tv_nextstep, "field 'tv_nextstep'", TextView.class);
    view7f090c3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Views without a click handler get only a typed lookup, so unbind has nothing to detach for
    // them and just nulls the field.
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    target.vcode_edit = Utils.findRequiredViewAsType(source, R.id.vcode_edit, "field 'vcode_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getvcode, "field 'getvcode' and method 'onAllClick'");
    target.getvcode = Utils.castView(view, R.id.getvcode, "field 'getvcode'", TextView.class);
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.registrationmodule_lin = Utils.findRequiredViewAsType(source, R.id.registrationmodule_lin, "field 'registrationmodule_lin'", LinearLayout.class);
    target.perfectinfo_lin = Utils.findRequiredViewAsType(source, R.id.perfectinfo_lin, "field 'perfectinfo_lin'", LinearLayout.class);
    target.submitregistration_lin = Utils.findRequiredViewAsType(source, R.id.submitregistration_lin, "field 'submitregistration_lin'", LinearLayout.class);
    // region_edit is bound as a TextView with a click listener, so taps reach onAllClick rather
    // than opening text input through this binding.
    view = Utils.findRequiredView(source, R.id.region_edit, "field 'region_edit' and method 'onAllClick'");
    target.region_edit = Utils.castView(view, R.id.region_edit, "field 'region_edit'", TextView.class);
    view7f09086a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.address_edit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'address_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onAllClick'");
    target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    view7f090b66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completesub, "field 'tv_completesub' and method 'onAllClick'");
    target.tv_completesub = Utils.castView(view, R.id.tv_completesub, "field 'tv_completesub'", TextView.class);
    view7f090b67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.backgroundmobile_edit = Utils.findRequiredViewAsType(source, R.id.backgroundmobile_edit, "field 'backgroundmobile_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_obtainphone, "field 'tv_obtainphone' and method 'onAllClick'");
    target.tv_obtainphone = Utils.castView(view, R.id.tv_obtainphone, "field 'tv_obtainphone'", TextView.class);
    view7f090c4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // qrcode and every field after it are bound for reading only; none of them gets a listener.
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", LinearLayout.class);
    target.corporatename_edit = Utils.findRequiredViewAsType(source, R.id.corporatename_edit, "field 'corporatename_edit'", EditText.class);
    target.ownername_edit = Utils.findRequiredViewAsType(source, R.id.ownername_edit, "field 'ownername_edit'", EditText.class);
    target.industrybrand_edit = Utils.findRequiredViewAsType(source, R.id.industrybrand_edit, "field 'industrybrand_edit'", EditText.class);
    target.inviteCode_edit = Utils.findRequiredViewAsType(source, R.id.inviteCode_edit, "field 'inviteCode_edit'", EditText.class);
    target.kefucode = Utils.findRequiredViewAsType(source, R.id.kefucode, "field 'kefucode'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before anything else, so a repeated call hits the check above even if
    // a later step throws.
    this.target = null;

    // Nulling the activity's fields lets the views be collected even while the activity object
    // lives on.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlyTitle = null;
    target.tv_nextstep = null;
    target.phone_edit = null;
    target.vcode_edit = null;
    target.getvcode = null;
    target.registrationmodule_lin = null;
    target.perfectinfo_lin = null;
    target.submitregistration_lin = null;
    target.region_edit = null;
    target.address_edit = null;
    target.tv_complete = null;
    target.tv_completesub = null;
    target.backgroundmobile_edit = null;
    target.tv_obtainphone = null;
    target.qrcode = null;
    target.corporatename_edit = null;
    target.ownername_edit = null;
    target.industrybrand_edit = null;
    target.inviteCode_edit = null;
    target.kefucode = null;

    // Each listener captured target, so detaching them is what actually cuts the views' path back
    // to the activity. All seven stored views are non-null here, because a constructed binding has
    // set every one of them.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090c3b.setOnClickListener(null);
    view7f090c3b = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
    view7f09086a.setOnClickListener(null);
    view7f09086a = null;
    view7f090b66.setOnClickListener(null);
    view7f090b66 = null;
    view7f090b67.setOnClickListener(null);
    view7f090b67 = null;
    view7f090c4b.setOnClickListener(null);
    view7f090c4b = null;
  }
}
