/*
 * Looks up the views of SetMsgActivity's layout, stores them in the activity's fields, and routes
 * taps on the back icon to onAllClick. unbind reverses this. The constructor resolves each view by
 * id under the given root and fails at once if a view is missing or has the wrong type. Only the
 * back icon receives a listener, so it is the only view kept here. unbind may run only once per
 * instance.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class SetMsgActivity_ViewBinding implements Unbinder {
  private SetMsgActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View ivBackView;

  public SetMsgActivity_ViewBinding(SetMsgActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public SetMsgActivity_ViewBinding(final SetMsgActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps, so one press calls onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // Each switch must be a Switch in the layout; another widget type with the same id makes the
    // lookup fail instead of storing a wrong type.
    target.swNotice = Utils.findRequiredViewAsType(source, R.id.sw_notice, "field 'swNotice'", Switch.class);
    target.swAppNotice = Utils.findRequiredViewAsType(source, R.id.sw_app_notice, "field 'swAppNotice'", Switch.class);
    target.swShortmsgNotice = Utils.findRequiredViewAsType(source, R.id.sw_shortmsg_notice, "field 'swShortmsgNotice'", Switch.class);
    target.swNeiNotice = Utils.findRequiredViewAsType(source, R.id.sw_nei_notice, "field 'swNeiNotice'", Switch.class);
    target.noticeLin = Utils.findRequiredViewAsType(source, R.id.notice_lin, "field 'noticeLin'", LinearLayout.class);
    target.app_lin = Utils.findRequiredViewAsType(source, R.id.app_lin, "field 'app_lin'", LinearLayout.class);
    target.shortmsg_lin = Utils.findRequiredViewAsType(source, R.id.shortmsg_lin, "field 'shortmsg_lin'", LinearLayout.class);
    target.appnei_rel = Utils.findRequiredViewAsType(source, R.id.appnei_rel, "field 'appnei_rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SetMsgActivity target = this.target;
    // After the first call target is null, so a repeated unbind throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.swNotice = null;
    target.swAppNotice = null;
    target.swShortmsgNotice = null;
    target.swNeiNotice = null;
    target.noticeLin = null;
    target.app_lin = null;
    target.shortmsg_lin = null;
    target.appnei_rel = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the back
    // icon.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
