/*
 * Wires LoginActivity's views into its fields: text and layout widgets, the phone, SMS and
 * password-SMS inputs, the agreement checkbox, and a CustomView held in mVideoView. Five controls
 * get a debounced listener that passes their clicks to target.onAllClick: register,
 * avoid-close-login, send-code, login and the password-visibility icon. Each lookup is required,
 * so the layout must already be inflated. unbind clears the thirteen fields and removes the five
 * listeners, and it throws if called again.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.CustomView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each ...ClickView field holds the view a listener was attached to, so unbind can detach it
   * without going through the activity's fields.
   */
  private View registerTxtClickView;
  private View avoidcloseloginTxtClickView;
  private View tvMsgCodeClickView;
  private View tvLoginClickView;
  private View ivLoginPwdHiddenClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Views that have no click method are found and cast in a single call.
    target.login_agreement = Utils.findRequiredViewAsType(source, R.id.login_agreement, "field 'login_agreement'", TextView.class);
    target.ll_psw = Utils.findRequiredViewAsType(source, R.id.ll_psw, "field 'll_psw'", LinearLayout.class);
    target.ll_smg = Utils.findRequiredViewAsType(source, R.id.ll_smg, "field 'll_smg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_txt, "field 'register_txt' and method 'onAllClick'");
    target.register_txt = Utils.castView(view, R.id.register_txt, "field 'register_txt'", TextView.class);
    registerTxtClickView = view;
    // The listener passes the clicked view to onAllClick, which receives the clicks of all five
    // controls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // avoidcloselogin_txt, and tv_login below it, are cast to LinearLayout, so the layout must
    // declare them as LinearLayout or a subclass.
    view = Utils.findRequiredView(source, R.id.avoidcloselogin_txt, "field 'avoidcloseloginTxt' and method 'onAllClick'");
    target.avoidcloseloginTxt = Utils.castView(view, R.id.avoidcloselogin_txt, "field 'avoidcloseloginTxt'", LinearLayout.class);
    avoidcloseloginTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.et_login_pwd_sms = Utils.findRequiredViewAsType(source, R.id.et_login_pwd_sms, "field 'et_login_pwd_sms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_code, "field 'tv_msg_code' and method 'onAllClick'");
    target.tv_msg_code = Utils.castView(view, R.id.tv_msg_code, "field 'tv_msg_code'", TextView.class);
    tvMsgCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onAllClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", LinearLayout.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.et_login_tel = Utils.findRequiredViewAsType(source, R.id.et_login_tel, "field 'et_login_tel'", EditText.class);
    target.et_login_sms = Utils.findRequiredViewAsType(source, R.id.et_login_sms, "field 'et_login_sms'", EditText.class);
    // The view with id video_view goes into mVideoView and must be the project's CustomView type,
    // or the cast fails.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", CustomView.class);
    target.isXieyi_cbx = Utils.findRequiredViewAsType(source, R.id.isXieyi_cbx, "field 'isXieyi_cbx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_login_pwd_hidden, "field 'iv_login_pwd_hidden' and method 'onAllClick'");
    target.iv_login_pwd_hidden = Utils.castView(view, R.id.iv_login_pwd_hidden, "field 'iv_login_pwd_hidden'", ImageView.class);
    ivLoginPwdHiddenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran; a second call throws rather than touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_agreement = null;
    target.ll_psw = null;
    target.ll_smg = null;
    target.register_txt = null;
    target.avoidcloseloginTxt = null;
    target.et_login_pwd_sms = null;
    target.tv_msg_code = null;
    target.tv_login = null;
    target.et_login_tel = null;
    target.et_login_sms = null;
    target.mVideoView = null;
    target.isXieyi_cbx = null;
    target.iv_login_pwd_hidden = null;

    // Listeners are removed through the saved views because the activity's fields were nulled just
    // above.
    registerTxtClickView.setOnClickListener(null);
    registerTxtClickView = null;
    avoidcloseloginTxtClickView.setOnClickListener(null);
    avoidcloseloginTxtClickView = null;
    tvMsgCodeClickView.setOnClickListener(null);
    tvMsgCodeClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    ivLoginPwdHiddenClickView.setOnClickListener(null);
    ivLoginPwdHiddenClickView = null;
  }
}
