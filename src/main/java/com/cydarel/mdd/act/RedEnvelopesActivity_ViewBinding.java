/*
 * Connects RedEnvelopesActivity's view fields to views looked up by id under a layout root, and
 * sends clicks on the back button and the redenve_lin row to the activity's single onAllClick. The
 * constructor fills every field and attaches debounced listeners. It keeps the two clicked views
 * so that unbind, which may run only once, can detach those listeners and null each field it set.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class RedEnvelopesActivity_ViewBinding implements Unbinder {
  private RedEnvelopesActivity target;

  /**
   * Kept only so unbind can remove the back button's listener, which holds the activity through
   * the captured target.
   */
  private View view7f09048f;

  private View view7f090854;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's layout is set,
   * or the first required lookup throws.
   */
  public RedEnvelopesActivity_ViewBinding(RedEnvelopesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopesActivity_ViewBinding(final RedEnvelopesActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException naming the field, and
    // castView throws if the type differs, so a layout mismatch fails here rather than as a later
    // null.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.redenve_lin, "field 'redenve_lin' and method 'onAllClick'");
    target.redenve_lin = Utils.castView(view, R.id.redenve_lin, "field 'redenve_lin'", LinearLayout.class);
    view7f090854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recordlist_recy, "field 'rlvLevel'", RecyclerView.class);
    target.redenve_text = Utils.findRequiredViewAsType(source, R.id.redenve_text, "field 'redenve_text'", TextView.class);
  }

  @Override
  public void unbind() {
    RedEnvelopesActivity target = this.target;
    // A second unbind fails at once instead of nulling an already released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.redenve_lin = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.redenve_text = null;

    // The listeners captured target directly, so clearing this.target alone would still leave the
    // activity reachable from these two views.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090854.setOnClickListener(null);
    view7f090854 = null;
  }
}
