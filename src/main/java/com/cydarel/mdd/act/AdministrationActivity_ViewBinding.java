/*
 * Binds the permission-management screen's views and click handlers, in the ButterKnife pattern.
 * The constructor finds each required view under the source root and assigns it to the activity's
 * fields. The back button and both menu rows also get a debounced listener that forwards to the
 * single onAllClick method, which branches on the view id. unbind nulls the fields and detaches
 * those three listeners, and it throws if the bindings were already cleared.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class AdministrationActivity_ViewBinding implements Unbinder {
  private AdministrationActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners; the bound
   * fields on the target are cleared separately.
   */
  private View ivBackView;
  private View clerkmgtLinView;
  private View roleLinView;

  public AdministrationActivity_ViewBinding(AdministrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdministrationActivity_ViewBinding(final AdministrationActivity target, View source) {
    this.target = target;

    View view;
    // viTitle is typed as a plain View, so it needs no cast.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so fast double taps do not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvRtTitle is only found here and gets no click listener.
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // The failure message names both the field and onAllClick, so a missing row reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.clerkmgt_lin, "field 'clerkmgt_lin' and method 'onAllClick'");
    target.clerkmgt_lin = Utils.castView(view, R.id.clerkmgt_lin, "field 'clerkmgt_lin'", LinearLayout.class);
    clerkmgtLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.role_lin, "field 'role_lin' and method 'onAllClick'");
    target.role_lin = Utils.castView(view, R.id.role_lin, "field 'role_lin'", LinearLayout.class);
    roleLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdministrationActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.clerkmgt_lin = null;
    target.role_lin = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clerkmgtLinView.setOnClickListener(null);
    clerkmgtLinView = null;
    roleLinView.setOnClickListener(null);
    roleLinView = null;
  }
}
