/*
 * Connects ClerkAddedActivity's title bar, the three form inputs, the role label and the save
 * button from its layout. Three views (back arrow, role label and save button) route clicks to the
 * activity's single onAllClick, which tells them apart by view id. unbind() nulls every field,
 * detaches the three listeners and throws if called again.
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

public class ClerkAddedActivity_ViewBinding implements Unbinder {
  private ClerkAddedActivity target;

  /**
   * These three fields keep the clickable views so unbind() can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View view7f09048f;

  private View view7f09090d;

  private View view7f0900bc;

  public ClerkAddedActivity_ViewBinding(ClerkAddedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from the layout, and the cast calls also
   * check the view's type.
   */
  public ClerkAddedActivity_ViewBinding(final ClerkAddedActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // Every bound click goes through a debouncing listener, so rapid repeat taps call onAllClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", EditText.class);
    target.staffNameEdit = Utils.findRequiredViewAsType(source, R.id.staffname, "field 'staffNameEdit'", EditText.class);
    target.loginPhoneEdit = Utils.findRequiredViewAsType(source, R.id.loginphone, "field 'loginPhoneEdit'", EditText.class);
    // The role label is both a field and a click target; tapping it opens the role dialog through
    // onAllClick.
    view = Utils.findRequiredView(source, R.id.role_tv, "field 'role_tv' and method 'onAllClick'");
    target.role_tv = Utils.castView(view, R.id.role_tv, "field 'role_tv'", TextView.class);
    view7f09090d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onAllClick'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", LinearLayout.class);
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClerkAddedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.password_edit = null;
    target.staffNameEdit = null;
    target.loginPhoneEdit = null;
    target.role_tv = null;
    target.baocun = null;
    target.rlyTitle = null;

    // Listeners are detached through the stored views because the activity's matching fields were
    // set to null just above.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f09090d.setOnClickListener(null);
    view7f09090d = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
  }
}
