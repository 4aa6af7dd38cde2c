/*
 * Binds PunchClockActivity's fields to views under a root view and attaches a click listener to
 * six of them. All six listeners call the same onAllClick, so that method must tell the clicks
 * apart by view id. The one-argument constructor uses the activity window's decor view as the
 * root, and each lookup throws, naming the field, if its view is missing or has another type.
 * unbind nulls every bound field and detaches the six listeners. It can run only once and throws
 * IllegalStateException on a repeat call.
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

public class PunchClockActivity_ViewBinding implements Unbinder {
  private PunchClockActivity target;

  /**
   * These six View fields hold the clickable views so unbind can remove their listeners; each is
   * assigned in the constructor right after its lookup.
   */
  private View view7f080056;

  private View view7f080125;

  private View view7f080176;

  private View view7f080183;

  private View view7f080191;

  private View view7f0800ea;

  public PunchClockActivity_ViewBinding(PunchClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunchClockActivity_ViewBinding(final PunchClockActivity target, View source) {
    this.target = target;

    View view;
    // Stored as a plain View, so no type check or cast is needed.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // Views that also get a click listener are fetched with findRequiredView and then cast, so the
    // same object is stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080056 = view;
    // Forwards to onAllClick; the debouncing listener drops clicks that follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.title_img = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'title_img'", ImageView.class);
    target.staffname = Utils.findRequiredViewAsType(source, R.id.staffname, "field 'staffname'", TextView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.loginPhone, "field 'loginPhone'", TextView.class);
    target.time_txt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'time_txt'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The punch area is clickable and routes to onAllClick like the back button.
    view = Utils.findRequiredView(source, R.id.punch_lin, "field 'punch_lin' and method 'onAllClick'");
    target.punch_lin = Utils.castView(view, R.id.punch_lin, "field 'punch_lin'", LinearLayout.class);
    view7f080183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.daka_text = Utils.findRequiredViewAsType(source, R.id.daka_text, "field 'daka_text'", TextView.class);
    target.inclocktime_txt = Utils.findRequiredViewAsType(source, R.id.inclocktime_txt, "field 'inclocktime_txt'", TextView.class);
    target.punchstatus_txt = Utils.findRequiredViewAsType(source, R.id.punchstatus_txt, "field 'punchstatus_txt'", TextView.class);
    target.outclocktime_txt = Utils.findRequiredViewAsType(source, R.id.outclocktime_txt, "field 'outclocktime_txt'", TextView.class);
    target.punchstatusout_txt = Utils.findRequiredViewAsType(source, R.id.punchstatusout_txt, "field 'punchstatusout_txt'", TextView.class);
    // update_txt receives clicks, while update_lin below is only bound and gets no listener.
    view = Utils.findRequiredView(source, R.id.update_txt, "field 'update_txt' and method 'onAllClick'");
    target.update_txt = Utils.castView(view, R.id.update_txt, "field 'update_txt'", TextView.class);
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.update_lin = Utils.findRequiredViewAsType(source, R.id.update_lin, "field 'update_lin'", LinearLayout.class);
    // download_lin, preview_lin and punchrecord_txt below are wired the same way, each with its
    // own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.download_lin, "field 'download_lin' and method 'onAllClick'");
    target.download_lin = Utils.castView(view, R.id.download_lin, "field 'download_lin'", LinearLayout.class);
    view7f080125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_lin, "field 'preview_lin' and method 'onAllClick'");
    target.preview_lin = Utils.castView(view, R.id.preview_lin, "field 'preview_lin'", LinearLayout.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.punchrecord_txt, "field 'punchrecord_txt' and method 'onAllClick'");
    target.punchrecord_txt = Utils.castView(view, R.id.punchrecord_txt, "field 'punchrecord_txt'", TextView.class);
    view7f0800ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PunchClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call stops at the null check.
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.title_img = null;
    target.staffname = null;
    target.loginPhone = null;
    target.time_txt = null;
    target.tvAddress = null;
    target.punch_lin = null;
    target.daka_text = null;
    target.inclocktime_txt = null;
    target.punchstatus_txt = null;
    target.outclocktime_txt = null;
    target.punchstatusout_txt = null;
    target.update_txt = null;
    target.update_lin = null;
    target.download_lin = null;
    target.preview_lin = null;
    target.punchrecord_txt = null;

    // Listeners are removed in the same order the views were bound, and each stored reference is
    // then dropped.
    view7f080056.setOnClickListener(null);
    view7f080056 = null;
    view7f080183.setOnClickListener(null);
    view7f080183 = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f0800ea.setOnClickListener(null);
    view7f0800ea = null;
  }
}
