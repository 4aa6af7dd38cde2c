/*
 * Fills AddressEmptyFragment's annotated fields from the source view and sends clicks on the add
 * button to onAllClick. Each missing or wrongly typed view fails with the quoted field name.
 * unbind reverses the wiring and may run only once.
 */
package com.cydarel.mdd.fragment.ReceiverAddress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.skyward.pagestatus.PageStatus;
import com.cydarel.mdd.R;

public class AddressEmptyFragment_ViewBinding implements Unbinder {
  private AddressEmptyFragment target;

  /**
   * Keeps the clickable view so unbind can still detach its listener after the fragment's field
   * has been set to null.
   */
  private View view7f0900fd;

  public AddressEmptyFragment_ViewBinding(final AddressEmptyFragment target, View source) {
    this.target = target;

    View view;
    target.psPersonalStauts = Utils.findRequiredViewAsType(source, R.id.ps_personal_stauts, "field 'psPersonalStauts'", PageStatus.class);
    // The view is looked up once and reused for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_add_receiver_address, "field 'btn_add_receiver_address' and method 'onAllClick'");
    target.btn_add_receiver_address = Utils.castView(view, R.id.btn_add_receiver_address, "field 'btn_add_receiver_address'", TextView.class);
    view7f0900fd = view;
    // The debouncing listener filters repeated taps before forwarding them to the fragment's
    // onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressEmptyFragment target = this.target;
    // A second unbind fails here with a clear message instead of dereferencing the view that was
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psPersonalStauts = null;
    target.btn_add_receiver_address = null;

    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
  }
}
