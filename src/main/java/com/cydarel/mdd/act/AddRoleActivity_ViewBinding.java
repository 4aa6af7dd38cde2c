/*
 * Connects AddRoleActivity's annotated fields to its layout and sends clicks on the back icon and
 * the save layout to onAllClick. The right title text is bound but gets no listener. When only the
 * activity is given, lookup starts from its decor view. unbind releases every field and both
 * listeners, and it works once.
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

public class AddRoleActivity_ViewBinding implements Unbinder {
  private AddRoleActivity target;

  private View ivBackClickView;

  /**
   * Kept so unbind can detach the save layout's listener.
   */
  private View baocunClickView;

  public AddRoleActivity_ViewBinding(AddRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRoleActivity_ViewBinding(final AddRoleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is absent, so a layout
    // missing any of these views fails at bind time.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain field only, so tapping it does nothing through this class.
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onAllClick'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", LinearLayout.class);
    baocunClickView = view;
    // Debounced to limit rapid repeat taps on save from reaching onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rolenameedit = Utils.findRequiredViewAsType(source, R.id.rolenameedit, "field 'rolenameedit'", EditText.class);
    target.description_edit = Utils.findRequiredViewAsType(source, R.id.description_edit, "field 'description_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    AddRoleActivity target = this.target;
    // Guards against unbinding twice. target is cleared on the next line, so a second call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.baocun = null;
    target.rolenameedit = null;
    target.description_edit = null;

    // Removing the listeners ends the views' references to the activity after unbind.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    baocunClickView.setOnClickListener(null);
    baocunClickView = null;
  }
}
