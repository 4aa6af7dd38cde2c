/*
 * Connects a LoginVerifyCodeAct to its layout. The constructor looks up ten views by resource id
 * and stores them in the activity's fields. Seven of those views also get a click listener that
 * forwards to the activity's onAllClick. unbind reverses this: it clears the activity's fields and
 * detaches the listeners, it needs the constructor to have run, and it succeeds only once.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class LoginVerifyCodeAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private LoginVerifyCodeAct target;

  /**
   * Each of the seven View fields keeps one clickable view so unbind can still reach it to remove
   * its listener after the activity's own field has been nulled.
   */
  private View view7f0904d8;

  private View view7f0904ce;

  private View view7f090c21;

  private View view7f090c08;

  private View view7f090ca4;

  private View view7f090c9f;

  private View view7f090baa;

  /**
   * Looks views up under the activity window's decor view, so the activity's layout must already
   * be set or every required lookup fails.
   */
  public LoginVerifyCodeAct_ViewBinding(LoginVerifyCodeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginVerifyCodeAct_ViewBinding(final LoginVerifyCodeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted field and method description
    // in its message, when the id is not under source; castView throws if the found view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.iv_login_quit, "field 'iv_login_quit' and method 'onAllClick'");
    target.iv_login_quit = Utils.castView(view, R.id.iv_login_quit, "field 'iv_login_quit'", RelativeLayout.class);
    view7f0904d8 = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous debounced tap is
    // reset, so a fast double tap reaches onAllClick once; all seven listeners call the same
    // onAllClick, which gets the tapped view and can tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    // Text inputs are only looked up and typed; they get no click listener and need no entry in
    // the View fields.
    target.et_tel_login = Utils.findRequiredViewAsType(source, R.id.et_tel_login, "field 'et_tel_login'", EditText.class);
    target.et_import_verification_code = Utils.findRequiredViewAsType(source, R.id.et_import_verification_code, "field 'et_import_verification_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img_verify_code, "field 'iv_img_verify_code' and method 'onAllClick'");
    target.iv_img_verify_code = Utils.castView(view, R.id.iv_img_verify_code, "field 'iv_img_verify_code'", ImageView.class);
    view7f0904ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.et_msg_code = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'et_msg_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_code, "field 'tv_msg_code' and method 'onAllClick'");
    target.tv_msg_code = Utils.castView(view, R.id.tv_msg_code, "field 'tv_msg_code'", TextView.class);
    view7f090c21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onAllClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view7f090c08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_register, "field 'tv_quick_register' and method 'onAllClick'");
    target.tv_quick_register = Utils.castView(view, R.id.tv_quick_register, "field 'tv_quick_register'", TextView.class);
    view7f090ca4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_code_login, "field 'tv_pwd_code_login' and method 'onAllClick'");
    target.tv_pwd_code_login = Utils.castView(view, R.id.tv_pwd_code_login, "field 'tv_pwd_code_login'", TextView.class);
    view7f090c9f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'onAllClick'");
    target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    view7f090baa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginVerifyCodeAct target = this.target;
    // target is read and nulled before anything else, so a repeated unbind throws instead of
    // clearing the activity a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_login_quit = null;
    target.et_tel_login = null;
    target.et_import_verification_code = null;
    target.iv_img_verify_code = null;
    target.et_msg_code = null;
    target.tv_msg_code = null;
    target.tv_login = null;
    target.tv_quick_register = null;
    target.tv_pwd_code_login = null;
    target.tv_forget_pwd = null;

    // Detaching each listener drops the anonymous listener objects, which hold a reference to the
    // activity through the captured target.
    view7f0904d8.setOnClickListener(null);
    view7f0904d8 = null;
    view7f0904ce.setOnClickListener(null);
    view7f0904ce = null;
    view7f090c21.setOnClickListener(null);
    view7f090c21 = null;
    view7f090c08.setOnClickListener(null);
    view7f090c08 = null;
    view7f090ca4.setOnClickListener(null);
    view7f090ca4 = null;
    view7f090c9f.setOnClickListener(null);
    view7f090c9f = null;
    view7f090baa.setOnClickListener(null);
    view7f090baa = null;
  }
}
