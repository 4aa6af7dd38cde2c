/*
 * Binds FixAddressActivity's annotated fields to views found by ID under a root view, casting each
 * to its declared type. The three clickable views (back, save, region row) get
 * DebouncingOnClickListener wrappers that forward to onAllClick. unbind clears every bound field
 * on the activity and detaches the three listeners; a second call throws IllegalStateException.
 */
package com.cydarel.mdd.act;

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

public class FixAddressActivity_ViewBinding implements Unbinder {
  private FixAddressActivity target;

  /**
   * These click views are kept only so unbind can remove their listeners and drop the references.
   */
  private View ivBackClickView;
  private View btnAddressSaveClickView;
  private View rlSelectAreaClickView;

  public FixAddressActivity_ViewBinding(FixAddressActivity target) {
    // Uses the window's decor view as the lookup root, so it only works after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public FixAddressActivity_ViewBinding(final FixAddressActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the ID is absent from the layout; the quoted text names the
    // field in that error.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    // The description names both the field and the click method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing wrapper drops rapid repeat clicks, so a double tap on save does not send two
    // update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    target.et_receicer_name = Utils.findRequiredViewAsType(source, R.id.et_receicer_name, "field 'et_receicer_name'", EditText.class);
    target.et_receicer_phone = Utils.findRequiredViewAsType(source, R.id.et_receicer_phone, "field 'et_receicer_phone'", EditText.class);
    target.tv_provinces = Utils.findRequiredViewAsType(source, R.id.tv_provinces, "field 'tv_provinces'", TextView.class);
    target.ll_detail_address = Utils.findRequiredViewAsType(source, R.id.ll_detail_address, "field 'll_detail_address'", LinearLayout.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_address_save, "field 'btn_address_save' and method 'onAllClick'");
    target.btn_address_save = Utils.castView(view, R.id.btn_address_save, "field 'btn_address_save'", TextView.class);
    btnAddressSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.mainContainerContent = Utils.findRequiredViewAsType(source, R.id.main_container_content, "field 'mainContainerContent'", FrameLayout.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_area, "field 'rl_select_area' and method 'onAllClick'");
    target.rl_select_area = Utils.castView(view, R.id.rl_select_area, "field 'rl_select_area'", RelativeLayout.class);
    rlSelectAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // The switch is bound without a click listener; its toggle handling is set up in the
    // activity's init.
    target.sb_select = Utils.findRequiredViewAsType(source, R.id.sb_select, "field 'sb_select'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    FixAddressActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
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

    // Listeners are removed so the views no longer hold the wrappers that reference the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btnAddressSaveClickView.setOnClickListener(null);
    btnAddressSaveClickView = null;
    rlSelectAreaClickView.setOnClickListener(null);
    rlSelectAreaClickView = null;
  }
}
