/*
 * Binds views from a SubmitRecordsActivity layout onto the activity's fields and sends clicks on
 * two of them to its onAllClick method, then releases all of it in unbind. The constructor looks
 * up each view by id under a root view. Each lookup uses a required-view helper, so a missing id
 * fails the binding. The back icon and ll_totop are also stored here so unbind can detach their
 * listeners.
 */
package com.cydarel.mdd.act.kcmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;

public class SubmitRecordsActivity_ViewBinding implements Unbinder {
  private SubmitRecordsActivity target;

  private View view7f09048f;

  private View view7f090608;

  public SubmitRecordsActivity_ViewBinding(SubmitRecordsActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitRecordsActivity_ViewBinding(final SubmitRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove this listener after the activity's fields are nulled.
    view7f09048f = view;
    // The debouncing listener suppresses rapid repeat clicks before delegating to onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.iv_home_kefu_float = Utils.findRequiredViewAsType(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_totop, "field 'll_totop' and method 'onAllClick'");
    target.ll_totop = Utils.castView(view, R.id.ll_totop, "field 'll_totop'", LinearLayout.class);
    view7f090608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitRecordsActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails instead of
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.rlyTitle = null;
    target.mDropDownMenu = null;
    target.iv_home_kefu_float = null;
    target.ll_totop = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090608.setOnClickListener(null);
    view7f090608 = null;
  }
}
