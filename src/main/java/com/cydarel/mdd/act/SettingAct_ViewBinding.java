/*
 * Binds the views of a SettingAct layout to the activity's fields and routes taps on eighteen of
 * them to SettingAct.onAllClick, then undoes both on unbind. The constructor looks up each view by
 * id under a root view and casts it to the field's declared type, so a missing id or a wrong
 * widget type fails at bind time rather than later. Clickable views are also kept in private
 * fields here, because unbind nulls the target's fields first and still needs these references to
 * clear the listeners. The instance holds the activity until unbind runs, and a second unbind
 * throws.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class SettingAct_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private SettingAct target;

  /**
   * Click-bound views kept apart from the target's fields so unbind can still reach them after
   * those fields are nulled; each is set once, in the constructor.
   */
  private View ivBackView;
  private View rlyPwdSetView;
  private View rlyPwdUpdateView;
  private View rlyPwdFindView;
  private View rlXitongView;
  private View rlTixianView;
  private View rlShouyiView;
  private View rlHuaboView;
  private View rlHuiboView;
  private View rlyCheckVersionView;
  private View rlCacheView;
  private View btnExitAppView;
  private View rlyAppUpdateView;
  private View rlyAppSecurityView;
  private View rlyMessageSettingsView;
  private View rlyStoremessageSettingsView;
  private View skmsgSettingsView;
  private View cancellationView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's window, and the content view must already be in place or the first lookup throws.
   */
  public SettingAct_ViewBinding(SettingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Lookups run top to bottom; the first missing or mistyped
   * view throws IllegalStateException, leaving later fields unbound while listeners already set
   * stay attached.
   */
  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    // Reused for each click-bound view, carrying the found view from the lookup through the typed
    // cast, the saved copy and the listener.
    View view;
    // Kept as a plain View with no cast, so any widget type is accepted for this id.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // The description string only feeds the error message; naming both the field and onAllClick
    // lets a missing id point at both bindings.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    // castView checks the found view against ImageView and throws if the layout declares another
    // type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap runs onAllClick once. The anonymous
    // listener captures target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onAllClick receives the tapped view and must dispatch on its id, since every listener in
        // this class calls the same method.
        target.onAllClick(clicked);
      }
    });
    // Display-only views: found and typed but given no listener, so taps on them never reach
    // onAllClick through this binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rly_pwd_set, "field 'rly_pwd_set' and method 'onAllClick'");
    target.rly_pwd_set = Utils.castView(view, R.id.rly_pwd_set, "field 'rly_pwd_set'", RelativeLayout.class);
    rlyPwdSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_pwd_update, "field 'rly_pwd_update' and method 'onAllClick'");
    target.rly_pwd_update = Utils.castView(view, R.id.rly_pwd_update, "field 'rly_pwd_update'", RelativeLayout.class);
    rlyPwdUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_pwd_find, "field 'rly_pwd_find' and method 'onAllClick'");
    target.rly_pwd_find = Utils.castView(view, R.id.rly_pwd_find, "field 'rly_pwd_find'", RelativeLayout.class);
    rlyPwdFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // These rows and their icons are bound as fields only; no listener is attached to any of them
    // here.
    target.rlySettingXiTong = Utils.findRequiredViewAsType(source, R.id.rly_setting_xitong, "field 'rlySettingXiTong'", RelativeLayout.class);
    target.rlySettingTiXian = Utils.findRequiredViewAsType(source, R.id.rly_setting_tixian, "field 'rlySettingTiXian'", RelativeLayout.class);
    target.rlySettingShouYi = Utils.findRequiredViewAsType(source, R.id.rly_setting_shouyi, "field 'rlySettingShouYi'", RelativeLayout.class);
    target.rlySettingHuaBo = Utils.findRequiredViewAsType(source, R.id.rly_setting_huabo, "field 'rlySettingHuaBo'", RelativeLayout.class);
    target.rlySettingHuiBo = Utils.findRequiredViewAsType(source, R.id.rly_setting_huibo, "field 'rlySettingHuiBo'", RelativeLayout.class);
    target.ivXiTong = Utils.findRequiredViewAsType(source, R.id.iv_xitong, "field 'ivXiTong'", ImageView.class);
    target.ivTiXian = Utils.findRequiredViewAsType(source, R.id.iv_tixian, "field 'ivTiXian'", ImageView.class);
    target.ivShouYi = Utils.findRequiredViewAsType(source, R.id.iv_shouyi, "field 'ivShouYi'", ImageView.class);
    target.ivHuaBo = Utils.findRequiredViewAsType(source, R.id.iv_huabo, "field 'ivHuaBo'", ImageView.class);
    target.ivHuiBo = Utils.findRequiredViewAsType(source, R.id.iv_huibo, "field 'ivHuiBo'", ImageView.class);
    // Unlike rly_setting_xitong above, the rl_ rows do get listeners; both id families must exist
    // in the layout or binding throws.
    view = Utils.findRequiredView(source, R.id.rl_xitong, "field 'rl_xitong' and method 'onAllClick'");
    target.rl_xitong = Utils.castView(view, R.id.rl_xitong, "field 'rl_xitong'", RelativeLayout.class);
    rlXitongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tixian, "field 'rl_tixian' and method 'onAllClick'");
    target.rl_tixian = Utils.castView(view, R.id.rl_tixian, "field 'rl_tixian'", RelativeLayout.class);
    rlTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shouyi, "field 'rl_shouyi' and method 'onAllClick'");
    target.rl_shouyi = Utils.castView(view, R.id.rl_shouyi, "field 'rl_shouyi'", RelativeLayout.class);
    rlShouyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huabo, "field 'rl_huabo' and method 'onAllClick'");
    target.rl_huabo = Utils.castView(view, R.id.rl_huabo, "field 'rl_huabo'", RelativeLayout.class);
    rlHuaboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huibo, "field 'rl_huibo' and method 'onAllClick'");
    target.rl_huibo = Utils.castView(view, R.id.rl_huibo, "field 'rl_huibo'", RelativeLayout.class);
    rlHuiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // The version row is clickable, while tv_mine_version just after it is bound as a plain
    // TextView field.
    view = Utils.findRequiredView(source, R.id.rly_check_version, "field 'rly_check_version' and method 'onAllClick'");
    target.rly_check_version = Utils.castView(view, R.id.rly_check_version, "field 'rly_check_version'", RelativeLayout.class);
    rlyCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.tv_mine_version = Utils.findRequiredViewAsType(source, R.id.tv_mine_version, "field 'tv_mine_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rl_cache' and method 'onAllClick'");
    target.rl_cache = Utils.castView(view, R.id.rl_cache, "field 'rl_cache'", RelativeLayout.class);
    rlCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // btn_exit_app is cast to RelativeLayout, not a button type, so the layout must declare that
    // id as a RelativeLayout or the cast throws.
    view = Utils.findRequiredView(source, R.id.btn_exit_app, "field 'btn_exit_app' and method 'onAllClick'");
    target.btn_exit_app = Utils.castView(view, R.id.btn_exit_app, "field 'btn_exit_app'", RelativeLayout.class);
    btnExitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.tv_loginphone = Utils.findRequiredViewAsType(source, R.id.tv_loginphone, "field 'tv_loginphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_app_update, "field 'rly_app_update' and method 'onAllClick'");
    target.rly_app_update = Utils.castView(view, R.id.rly_app_update, "field 'rly_app_update'", RelativeLayout.class);
    rlyAppUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_app_security, "field 'rly_app_security' and method 'onAllClick'");
    target.rly_app_security = Utils.castView(view, R.id.rly_app_security, "field 'rly_app_security'", RelativeLayout.class);
    rlyAppSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_message_settings, "field 'rly_message_settings' and method 'onAllClick'");
    target.rly_message_settings = Utils.castView(view, R.id.rly_message_settings, "field 'rly_message_settings'", RelativeLayout.class);
    rlyMessageSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_storemessage_settings, "field 'rly_storemessage_settings' and method 'onAllClick'");
    target.rly_storemessage_settings = Utils.castView(view, R.id.rly_storemessage_settings, "field 'rly_storemessage_settings'", RelativeLayout.class);
    rlyStoremessageSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.skmsg_settings, "field 'skmsg_settings' and method 'onAllClick'");
    target.skmsg_settings = Utils.castView(view, R.id.skmsg_settings, "field 'skmsg_settings'", RelativeLayout.class);
    skmsgSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.massage = Utils.findRequiredViewAsType(source, R.id.massage, "field 'massage'", TextView.class);
    // cancellation is the one clickable view bound as a TextView; its listener still goes to
    // onAllClick like the rest.
    view = Utils.findRequiredView(source, R.id.cancellation, "field 'cancellation' and method 'onAllClick'");
    target.cancellation = Utils.castView(view, R.id.cancellation, "field 'cancellation'", TextView.class);
    cancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.version_tv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version_tv'", TextView.class);
    // Neither Switch gets a listener here, so toggling them never reaches onAllClick.
    target.switch_permiss = Utils.findRequiredViewAsType(source, R.id.switch_permiss, "field 'switch_permiss'", Switch.class);
    target.bluetooth_permiss = Utils.findRequiredViewAsType(source, R.id.bluetooth_permiss, "field 'bluetooth_permiss'", Switch.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method still clear
    // the activity's fields.
    SettingAct target = this.target;
    // A repeated call finds target null and throws, so each binding supports exactly one
    // successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbind; code that
    // reads these fields later sees null.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.rly_pwd_set = null;
    target.rly_pwd_update = null;
    target.rly_pwd_find = null;
    target.rlySettingXiTong = null;
    target.rlySettingTiXian = null;
    target.rlySettingShouYi = null;
    target.rlySettingHuaBo = null;
    target.rlySettingHuiBo = null;
    target.ivXiTong = null;
    target.ivTiXian = null;
    target.ivShouYi = null;
    target.ivHuaBo = null;
    target.ivHuiBo = null;
    target.rl_xitong = null;
    target.rl_tixian = null;
    target.rl_shouyi = null;
    target.rl_huabo = null;
    target.rl_huibo = null;
    target.rly_check_version = null;
    target.tv_mine_version = null;
    target.rl_cache = null;
    target.btn_exit_app = null;
    target.tv_loginphone = null;
    target.rly_app_update = null;
    target.rly_app_security = null;
    target.rly_message_settings = null;
    target.rly_storemessage_settings = null;
    target.skmsg_settings = null;
    target.massage = null;
    target.cancellation = null;
    target.version_tv = null;
    target.switch_permiss = null;
    target.bluetooth_permiss = null;

    // Clearing each listener drops the anonymous class that captured the activity; the saved view
    // is then nulled so this object keeps nothing from the layout.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlyPwdSetView.setOnClickListener(null);
    rlyPwdSetView = null;
    rlyPwdUpdateView.setOnClickListener(null);
    rlyPwdUpdateView = null;
    rlyPwdFindView.setOnClickListener(null);
    rlyPwdFindView = null;
    rlXitongView.setOnClickListener(null);
    rlXitongView = null;
    rlTixianView.setOnClickListener(null);
    rlTixianView = null;
    rlShouyiView.setOnClickListener(null);
    rlShouyiView = null;
    rlHuaboView.setOnClickListener(null);
    rlHuaboView = null;
    rlHuiboView.setOnClickListener(null);
    rlHuiboView = null;
    rlyCheckVersionView.setOnClickListener(null);
    rlyCheckVersionView = null;
    rlCacheView.setOnClickListener(null);
    rlCacheView = null;
    btnExitAppView.setOnClickListener(null);
    btnExitAppView = null;
    rlyAppUpdateView.setOnClickListener(null);
    rlyAppUpdateView = null;
    rlyAppSecurityView.setOnClickListener(null);
    rlyAppSecurityView = null;
    rlyMessageSettingsView.setOnClickListener(null);
    rlyMessageSettingsView = null;
    rlyStoremessageSettingsView.setOnClickListener(null);
    rlyStoremessageSettingsView = null;
    skmsgSettingsView.setOnClickListener(null);
    skmsgSettingsView = null;
    cancellationView.setOnClickListener(null);
    cancellationView = null;
  }
}
