/*
 * Connects PreviewInventoryActivity's annotated fields to views found under a root view and sends
 * clicks on the back icon and the export row to onAllClick. The one-argument constructor uses the
 * window's decor view as that root. Each lookup throws an exception naming the field when the view
 * is missing or has the wrong type. unbind clears the fields and the two click listeners, and a
 * second call is rejected.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

public class PreviewInventoryActivity_ViewBinding implements Unbinder {
  private PreviewInventoryActivity target;

  /**
   * The two clickable views are kept so that unbind can remove the listeners set on them.
   */
  private View viewUndateLin;

  private View viewIvBack;

  public PreviewInventoryActivity_ViewBinding(PreviewInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewInventoryActivity_ViewBinding(final PreviewInventoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    target.viTitle = view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores repeat clicks in quick succession before forwarding one to
    // onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    target.hexiaoedit = Utils.findRequiredViewAsType(source, R.id.hexiaoedit, "field 'hexiaoedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.undate_lin, "field 'undate_lin' and method 'onAllClick'");
    target.undate_lin = Utils.castView(view, R.id.undate_lin, "field 'undate_lin'", LinearLayout.class);
    viewUndateLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewInventoryActivity target = this.target;
    // target is set to null on the first call, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.hexiaoedit = null;
    target.undate_lin = null;

    // Clearing the listeners means these views no longer hold the anonymous listeners, which
    // reference the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewUndateLin.setOnClickListener(null);
    viewUndateLin = null;
  }
}
