/*
 * Fills AddressReceiverFragment's ten annotated fields from the source view. A missing or wrongly
 * typed view fails with the quoted field name. Clicks on the save button and the area row are
 * forwarded to onAllClick. unbind nulls every field and detaches both listeners, and may run only
 * once.
 */
package com.cydarel.mdd.fragment.ReceiverAddress;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.SwitchButton;

public class AddressReceiverFragment_ViewBinding implements Unbinder {
  private AddressReceiverFragment target;

  /**
   * view7f0900fe keeps the save button and view7f0908da keeps the area row, so unbind can reach
   * them after the fields are cleared.
   */
  private View view7f0900fe;

  private View view7f0908da;

  public AddressReceiverFragment_ViewBinding(final AddressReceiverFragment target, View source) {
    this.target = target;

    View view;
    target.et_receicer_name = Utils.findRequiredViewAsType(source, R.id.et_receicer_name, "field 'et_receicer_name'", EditText.class);
    target.et_receicer_phone = Utils.findRequiredViewAsType(source, R.id.et_receicer_phone, "field 'et_receicer_phone'", EditText.class);
    target.tv_provinces = Utils.findRequiredViewAsType(source, R.id.tv_provinces, "field 'tv_provinces'", TextView.class);
    target.ll_detail_address = Utils.findRequiredViewAsType(source, R.id.ll_detail_address, "field 'll_detail_address'", LinearLayout.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    // Looked up once, then cast for the field and given the click listener, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.btn_address_save, "field 'btn_address_save' and method 'onAllClick'");
    target.btn_address_save = Utils.castView(view, R.id.btn_address_save, "field 'btn_address_save'", TextView.class);
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.mainContainerContent = Utils.findRequiredViewAsType(source, R.id.main_container_content, "field 'mainContainerContent'", FrameLayout.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // The fragment later sets this row's listener to null in editTextUnFocus, and to a plain
    // method reference on "modify_address". After either change, taps on the row no longer pass
    // through the debouncing listener set below.
    view = Utils.findRequiredView(source, R.id.rl_select_area, "field 'rl_select_area' and method 'onAllClick'");
    target.rl_select_area = Utils.castView(view, R.id.rl_select_area, "field 'rl_select_area'", RelativeLayout.class);
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.sb_select = Utils.findRequiredViewAsType(source, R.id.sb_select, "field 'sb_select'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    AddressReceiverFragment target = this.target;
    // A second unbind fails here with a clear message rather than dereferencing the already
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_receicer_name = null;
    target.et_receicer_phone = null;
    target.tv_provinces = null;
    target.ll_detail_address = null;
    target.et_detail_address = null;
    target.btn_address_save = null;
    target.mainContainerContent = null;
    target.iv_arrow = null;
    target.rl_select_area = null;
    target.sb_select = null;

    // Clears whatever listener each view holds at this point, including one the fragment set
    // itself.
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
  }
}
