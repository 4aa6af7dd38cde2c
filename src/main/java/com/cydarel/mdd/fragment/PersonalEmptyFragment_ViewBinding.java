/*
 * Butter Knife binding for PersonalEmptyFragment. It looks up the PageStatus and the verification
 * TextView by id in the inflated view and stores them in the fragment's fields.
 */
package com.cydarel.mdd.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.skyward.pagestatus.PageStatus;
import com.cydarel.mdd.R;

public class PersonalEmptyFragment_ViewBinding implements Unbinder {
  private PersonalEmptyFragment target;

  @UiThread
  public PersonalEmptyFragment_ViewBinding(PersonalEmptyFragment target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the layout lacks this id or holds a different view
    // type.
    target.psPersonalStauts = Utils.findRequiredViewAsType(source, R.id.ps_personal_stauts, "field 'psPersonalStauts'", PageStatus.class);
    target.btnPersonalBankStartVerification = Utils.findRequiredViewAsType(source, R.id.btn_personal_bank_start_verification, "field 'btnPersonalBankStartVerification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalEmptyFragment target = this.target;
    // Clearing target first makes unbind usable once only. A repeated call throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psPersonalStauts = null;
    target.btnPersonalBankStartVerification = null;
  }
}
