/*
 * Connects StoreMsgSettingActivity's annotated fields to views in its layout and routes clicks on
 * four of them to onAllClick. The one-argument constructor searches the window's decor view, and
 * the two-argument one looks up each id under the given root. Each lookup fails if a required view
 * is missing or has the wrong type. unbind may run only once: it clears the activity's view fields
 * and detaches the click listeners.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class StoreMsgSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private StoreMsgSettingActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View ivBackClick;
  private View getareaClick;
  private View getaddressClick;
  private View putstoreClick;

  public StoreMsgSettingActivity_ViewBinding(StoreMsgSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreMsgSettingActivity_ViewBinding(final StoreMsgSettingActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released. Every routed click calls the same onAllClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.getarea_lin, "field 'getarea_lin' and method 'onAllClick'");
    target.getarea_lin = Utils.castView(view, R.id.getarea_lin, "field 'getarea_lin'", LinearLayout.class);
    getareaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.area_tv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'area_tv'", TextView.class);
    target.region_edit = Utils.findRequiredViewAsType(source, R.id.region_edit, "field 'region_edit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getaddress_tv, "field 'getaddress_tv' and method 'onAllClick'");
    target.getaddress_tv = Utils.castView(view, R.id.getaddress_tv, "field 'getaddress_tv'", LinearLayout.class);
    getaddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.storeName_tv = Utils.findRequiredViewAsType(source, R.id.storeName_tv, "field 'storeName_tv'", TextView.class);
    target.addressDetail_tv = Utils.findRequiredViewAsType(source, R.id.addressDetail_tv, "field 'addressDetail_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.putstore_tv, "field 'putstore_tv' and method 'onAllClick'");
    target.putstore_tv = Utils.castView(view, R.id.putstore_tv, "field 'putstore_tv'", TextView.class);
    putstoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreMsgSettingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.getarea_lin = null;
    target.area_tv = null;
    target.region_edit = null;
    target.getaddress_tv = null;
    target.storeName_tv = null;
    target.addressDetail_tv = null;
    target.putstore_tv = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    getareaClick.setOnClickListener(null);
    getareaClick = null;
    getaddressClick.setOnClickListener(null);
    getaddressClick = null;
    putstoreClick.setOnClickListener(null);
    putstoreClick = null;
  }
}
