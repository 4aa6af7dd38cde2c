/*
 * Binds the views of NewCreateAddressActivity's layout to that activity's fields and sends clicks
 * on four of them to its onAllClick method; unbind releases everything again. The constructor
 * looks up each id under the source view, checks its type, and stores it on the target. The four
 * clickable views are also kept in this binder's own fields so unbind can remove their listeners
 * after the target's fields are nulled. The layout must already be set when the binder is built,
 * because ButterKnife's required-view lookups throw when an id is missing. unbind may be called
 * only once.
 */
package com.cydarel.mdd.act.newEexpress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class NewCreateAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings have been cleared.
   */
  private NewCreateAddressActivity target;

  /**
   * The four View fields below exist only so unbind can remove click listeners without reading the
   * target's fields, which it nulls first.
   */
  private View ivBackView;

  private View selectallView;

  private View addressAddView;

  private View setAddressBtnLinView;

  public NewCreateAddressActivity_ViewBinding(NewCreateAddressActivity target) {
    // Searching from the window's decor view lets any id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public NewCreateAddressActivity_ViewBinding(final NewCreateAddressActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method for ButterKnife's error message when the view is
    // absent or has the wrong type.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap calls onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.store_name_edit = Utils.findRequiredViewAsType(source, R.id.store_name_edit, "field 'store_name_edit'", EditText.class);
    target.consignor_name_edit = Utils.findRequiredViewAsType(source, R.id.consignor_name_edit, "field 'consignor_name_edit'", EditText.class);
    target.consignor_phone_edit = Utils.findRequiredViewAsType(source, R.id.consignor_phone_edit, "field 'consignor_phone_edit'", EditText.class);
    // region_edit is bound as a TextView, not an EditText, so the layout may declare either type
    // for this id.
    target.region_edit = Utils.findRequiredViewAsType(source, R.id.region_edit, "field 'region_edit'", TextView.class);
    target.detailedaddress_edit = Utils.findRequiredViewAsType(source, R.id.detailedaddress_edit, "field 'detailedaddress_edit'", EditText.class);
    target.switch_default = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'switch_default'", Switch.class);
    // The field name rlvLevel does not match its id, address_recycler; a layout change must keep
    // the id, not the field name.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.address_recycler, "field 'rlvLevel'", RecyclerView.class);
    // The selectall, address_add and setAddress_btn_lin views all share onAllClick, which must
    // tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.selectall_tv, "field 'selectall_tv' and method 'onAllClick'");
    target.selectall_tv = Utils.castView(view, R.id.selectall_tv, "field 'selectall_tv'", TextView.class);
    selectallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_add, "field 'address_add' and method 'onAllClick'");
    target.address_add = Utils.castView(view, R.id.address_add, "field 'address_add'", LinearLayout.class);
    addressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setAddress_btn_lin, "field 'setAddress_btn_lin' and method 'onAllClick'");
    target.setAddress_btn_lin = Utils.castView(view, R.id.setAddress_btn_lin, "field 'setAddress_btn_lin'", LinearLayout.class);
    setAddressBtnLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCreateAddressActivity target = this.target;
    // A second unbind throws here instead of nulling fields on an activity that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.store_name_edit = null;
    target.consignor_name_edit = null;
    target.consignor_phone_edit = null;
    target.region_edit = null;
    target.detailedaddress_edit = null;
    target.switch_default = null;
    target.rlvLevel = null;
    target.selectall_tv = null;
    target.address_add = null;
    target.setAddress_btn_lin = null;

    // Listeners are cleared so the views no longer keep the anonymous listeners, and through them
    // the target, alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    selectallView.setOnClickListener(null);
    selectallView = null;
    addressAddView.setOnClickListener(null);
    addressAddView = null;
    setAddressBtnLinView.setOnClickListener(null);
    setAddressBtnLinView = null;
  }
}
