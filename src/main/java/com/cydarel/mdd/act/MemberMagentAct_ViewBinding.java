/*
 * Binds MemberMagentAct's title bar, refresh layout, list and three clickable views to its fields.
 * All three clickables, the back icon, the right title icon and the fugou_lin row, forward to the
 * one onAllClick method, which must tell them apart by view id. The click views are also kept here
 * so that unbind can detach their listeners and null every bound field.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class MemberMagentAct_ViewBinding implements Unbinder {
  private MemberMagentAct target;

  /**
   * Held only so that unbind can remove this view's click listener; the same applies to the next
   * two fields.
   */
  private View ivBackView;

  private View ivRtTitleView;

  private View fugouLinView;

  public MemberMagentAct_ViewBinding(MemberMagentAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberMagentAct_ViewBinding(final MemberMagentAct target, View source) {
    this.target = target;

    View view;
    // viTitle is bound as a plain View, so no cast check is made.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // The field's type is checked by castView, which throws with the quoted description if the
    // layout holds a different widget.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that take no clicks.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rt_title, "field 'iv_rt_title' and method 'onAllClick'");
    target.iv_rt_title = Utils.castView(view, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    ivRtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fugou_lin, "field 'fugou_lin' and method 'onAllClick'");
    target.fugou_lin = Utils.castView(view, R.id.fugou_lin, "field 'fugou_lin'", LinearLayout.class);
    fugouLinView = view;
    // Same debounced route as the two icons, so onAllClick must branch on R.id.fugou_lin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberMagentAct target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.fugou_lin = null;

    // Listeners are detached so the views no longer hold the activity through these callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRtTitleView.setOnClickListener(null);
    ivRtTitleView = null;
    fugouLinView.setOnClickListener(null);
    fugouLinView = null;
  }
}
