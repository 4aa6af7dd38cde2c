/*
 * Binds MessageSettingsActivity's title bar, notification status label, settings row and list to
 * its fields. It also routes clicks on the back icon and the notification-settings row to
 * onAllClick, which tells them apart by view id. References to both click views are kept so that
 * unbind can remove their listeners after nulling every bound field.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class MessageSettingsActivity_ViewBinding implements Unbinder {
  private MessageSettingsActivity target;

  /**
   * Kept only so that unbind can detach the back icon's listener; rlyMessageSettingsView serves
   * the same role for the settings row.
   */
  private View ivBackView;

  private View rlyMessageSettingsView;

  public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target) {
    // The decor view is the lookup root, which covers the whole content layout set by
    // getContentViewResId.
    this(target, target.getWindow().getDecorView());
  }

  public MessageSettingsActivity_ViewBinding(final MessageSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so any widget type with this id is accepted.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // Any required lookup throws with the quoted field description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // These views take no clicks, so findRequiredViewAsType only locates and type-checks them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.msgconfiglist_recy, "field 'rlvLevel'", RecyclerView.class);
    target.notification_tv = Utils.findRequiredViewAsType(source, R.id.notification_tv, "field 'notification_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_message_settings, "field 'rly_message_settings' and method 'onAllClick'");
    target.rly_message_settings = Utils.castView(view, R.id.rly_message_settings, "field 'rly_message_settings'", RelativeLayout.class);
    rlyMessageSettingsView = view;
    // The debounced listener filters rapid repeat taps, so the settings page is not launched twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageSettingsActivity target = this.target;
    // The target is nulled first, so a second unbind call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.rlvLevel = null;
    target.notification_tv = null;
    target.rly_message_settings = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlyMessageSettingsView.setOnClickListener(null);
    rlyMessageSettingsView = null;
  }
}
