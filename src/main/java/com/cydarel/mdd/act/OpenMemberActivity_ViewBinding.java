/*
 * Connects OpenMemberActivity's @BindView fields and its onAllClick handler to the views under a
 * given root view, and undoes this in unbind. The constructor looks up each view by id and casts
 * it to the field's type. For iv_back and xiadan it also installs a click listener that forwards
 * to onAllClick, and keeps those two views in the view7f09048f and view7f090db7 fields so unbind
 * can remove their listeners.
 */
package com.cydarel.mdd.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.RoundImageView;

public class OpenMemberActivity_ViewBinding implements Unbinder {
  private OpenMemberActivity target;

  private View view7f09048f;

  private View view7f090db7;

  @UiThread
  public OpenMemberActivity_ViewBinding(OpenMemberActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenMemberActivity_ViewBinding(final OpenMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field in its message, when the
    // layout has no view with that id.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // Forwards to onAllClick, which decides by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    target.pay_tv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'pay_tv'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivUserIamge = Utils.findRequiredViewAsType(source, R.id.iv_user_iamge, "field 'ivUserIamge'", RoundImageView.class);
    target.vip_type_tv = Utils.findRequiredViewAsType(source, R.id.vip_type_tv, "field 'vip_type_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiadan, "field 'xiadan' and method 'onAllClick'");
    target.xiadan = Utils.castView(view, R.id.xiadan, "field 'xiadan'", LinearLayout.class);
    view7f090db7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenMemberActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rlyTitle = null;
    target.rlvLevel = null;
    target.pay_tv = null;
    target.tvUserName = null;
    target.ivUserIamge = null;
    target.vip_type_tv = null;
    target.xiadan = null;

    // Removing the listeners means the views no longer refer to the activity through them.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090db7.setOnClickListener(null);
    view7f090db7 = null;
  }
}
