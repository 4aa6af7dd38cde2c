/*
 * Connects an AppSecurityActivity to the views of its layout. The constructor finds each required
 * view by id under a source view and stores it in the activity's field. For the back icon and the
 * two rows, it also sets a click listener that passes the click to the activity's onAllClick.
 * Those three clickable views are also kept in this binding's own fields, so unbind can remove
 * their listeners after it clears the activity's fields.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class AppSecurityActivity_ViewBinding implements Unbinder {
  private AppSecurityActivity target;

  private View viewIvBack;

  private View viewRlyAppSecurity;

  private View viewRlyPwdmanagementModifyLoginpwd;

  public AppSecurityActivity_ViewBinding(AppSecurityActivity target) {
    // With no source given, views are searched under the window's decor view, so the activity's
    // content must already be set when this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public AppSecurityActivity_ViewBinding(final AppSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // findRequiredView throws an exception naming the field when the id is missing, so a layout
    // without any of these views stops binding here instead of leaving a field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener merges rapid repeat clicks, so a double tap reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rly_app_security, "field 'rly_app_security' and method 'onAllClick'");
    target.rly_app_security = Utils.castView(view, R.id.rly_app_security, "field 'rly_app_security'", RelativeLayout.class);
    viewRlyAppSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_pwdmanagement_modify_loginpwd, "field 'rlyPwdmanagementModifyLoginpwd' and method 'onAllClick'");
    target.rlyPwdmanagementModifyLoginpwd = Utils.castView(view, R.id.rly_pwdmanagement_modify_loginpwd, "field 'rlyPwdmanagementModifyLoginpwd'", RelativeLayout.class);
    viewRlyPwdmanagementModifyLoginpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppSecurityActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.rly_app_security = null;
    target.rlyPwdmanagementModifyLoginpwd = null;

    // Clearing the listeners drops the anonymous listeners, which hold the activity, from the
    // views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlyAppSecurity.setOnClickListener(null);
    viewRlyAppSecurity = null;
    viewRlyPwdmanagementModifyLoginpwd.setOnClickListener(null);
    viewRlyPwdmanagementModifyLoginpwd = null;
  }
}
