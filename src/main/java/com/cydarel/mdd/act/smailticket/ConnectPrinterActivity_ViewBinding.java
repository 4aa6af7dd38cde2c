/*
 * Binds ConnectPrinterActivity's title bar, device row, two switches, status text, scan button and
 * device list from a view tree into the activity's fields, and sends clicks on four of those views
 * to the activity's onAllClick. The constructor looks up every view at once, so a missing id or a
 * wrong view type fails during binding, with the quoted field name in the error message. unbind
 * later clears the fields and the four listeners, and it can run only once per binding.
 */
package com.cydarel.mdd.act.smailticket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ConnectPrinterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to detect a second call.
   */
  private ConnectPrinterActivity target;

  /**
   * This field and the next three keep the four views that got click listeners (back icon, right
   * title text, device row, scan button), so unbind can detach those listeners after the
   * activity's fields are nulled.
   */
  private View view7f09048f;

  private View view7f090cb9;

  private View view7f090978;

  private View view7f0900f7;

  public ConnectPrinterActivity_ViewBinding(ConnectPrinterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectPrinterActivity_ViewBinding(final ConnectPrinterActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onAllClick once; all four clickable views share the same handler, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    view7f090cb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectdevice_rel, "field 'selectdevice_rel' and method 'onAllClick'");
    target.selectdevice_rel = Utils.castView(view, R.id.selectdevice_rel, "field 'selectdevice_rel'", RelativeLayout.class);
    view7f090978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.devicename_tv = Utils.findRequiredViewAsType(source, R.id.devicename_tv, "field 'devicename_tv'", TextView.class);
    target.bluetooth_permiss = Utils.findRequiredViewAsType(source, R.id.bluetooth_permiss, "field 'bluetooth_permiss'", Switch.class);
    target.isPrintReceipt_tv = Utils.findRequiredViewAsType(source, R.id.isPrintReceipt_tv, "field 'isPrintReceipt_tv'", Switch.class);
    target.tv_stutas = Utils.findRequiredViewAsType(source, R.id.tv_stutas, "field 'tv_stutas'", TextView.class);
    // The view is looked up by id btBluetoothScan but stored in the field btDeviceScan; the
    // message names the field, so a lookup failure reports btDeviceScan.
    view = Utils.findRequiredView(source, R.id.btBluetoothScan, "field 'btDeviceScan' and method 'onAllClick'");
    target.btDeviceScan = Utils.castView(view, R.id.btBluetoothScan, "field 'btDeviceScan'", Button.class);
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.btlist_recy = Utils.findRequiredViewAsType(source, R.id.btlist_recy, "field 'btlist_recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConnectPrinterActivity target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tv_rt_title = null;
    target.selectdevice_rel = null;
    target.devicename_tv = null;
    target.bluetooth_permiss = null;
    target.isPrintReceipt_tv = null;
    target.tv_stutas = null;
    target.btDeviceScan = null;
    target.btlist_recy = null;

    // The listeners are removed after the activity fields are nulled, because these local
    // references are the only way left to reach the clicked views.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090cb9.setOnClickListener(null);
    view7f090cb9 = null;
    view7f090978.setOnClickListener(null);
    view7f090978 = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
  }
}
