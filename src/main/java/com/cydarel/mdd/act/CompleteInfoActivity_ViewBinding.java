/*
 * Connects CompleteInfoActivity's annotated fields to views found under a root view and wires four
 * click handlers. The one-argument constructor uses the activity window's decor view as that root.
 * Each required lookup throws if its id is absent or the view has the wrong type. The back,
 * complete, region and submit views get debouncing listeners that forward to onAllClick, and each
 * of these views is kept so unbind can detach its listener. unbind clears every bound field and
 * may run only once.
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

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  private CompleteInfoActivity target;

  /**
   * These four fields hold the views that received click listeners, in order: back button,
   * tv_complete, region_edit and tv_completesub.
   */
  private View view7f09048f;

  private View view7f090b66;

  private View view7f09086a;

  private View view7f090b67;

  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // The activity's layout must already be set, or the required lookups below cannot find their
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not start
    // two onAllClick calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_rt_title = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onAllClick'");
    target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    view7f090b66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.corporatename_edit = Utils.findRequiredViewAsType(source, R.id.corporatename_edit, "field 'corporatename_edit'", EditText.class);
    target.ownername_edit = Utils.findRequiredViewAsType(source, R.id.ownername_edit, "field 'ownername_edit'", EditText.class);
    target.industrybrand_edit = Utils.findRequiredViewAsType(source, R.id.industrybrand_edit, "field 'industrybrand_edit'", EditText.class);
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
    target.perfectinfo_lin = Utils.findRequiredViewAsType(source, R.id.perfectinfo_lin, "field 'perfectinfo_lin'", LinearLayout.class);
    target.submitregistration_lin = Utils.findRequiredViewAsType(source, R.id.submitregistration_lin, "field 'submitregistration_lin'", LinearLayout.class);
    target.backgroundmobile_edit = Utils.findRequiredViewAsType(source, R.id.backgroundmobile_edit, "field 'backgroundmobile_edit'", EditText.class);
    target.inviteCode_edit = Utils.findRequiredViewAsType(source, R.id.inviteCode_edit, "field 'inviteCode_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_completesub, "field 'tv_completesub' and method 'onAllClick'");
    target.tv_completesub = Utils.castView(view, R.id.tv_completesub, "field 'tv_completesub'", TextView.class);
    view7f090b67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tv_complete = null;
    target.corporatename_edit = null;
    target.ownername_edit = null;
    target.industrybrand_edit = null;
    target.region_edit = null;
    target.address_edit = null;
    target.perfectinfo_lin = null;
    target.submitregistration_lin = null;
    target.backgroundmobile_edit = null;
    target.inviteCode_edit = null;
    target.tv_completesub = null;

    // Listeners are detached before the fields are cleared, so these views no longer hold
    // references back to the activity.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090b66.setOnClickListener(null);
    view7f090b66 = null;
    view7f09086a.setOnClickListener(null);
    view7f09086a = null;
    view7f090b67.setOnClickListener(null);
    view7f090b67 = null;
  }
}
