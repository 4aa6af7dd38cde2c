/*
 * Attaches RoleManagementActivity's views by their layout ids and routes taps on the back and add
 * views to onAllClick through debouncing listeners. unbind then clears these fields and listeners.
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

public class RoleManagementActivity_ViewBinding implements Unbinder {
  private RoleManagementActivity target;

  private View viewIvBack;
  private View viewAddclerk;

  public RoleManagementActivity_ViewBinding(RoleManagementActivity target) {
    // Searches the activity's whole window, so every required id must exist in its content layout.
    this(target, target.getWindow().getDecorView());
  }

  public RoleManagementActivity_ViewBinding(final RoleManagementActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout makes the lookup fail at bind time instead of
    // leaving the field null.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat taps before onAllClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.addclerk, "field 'addclerk' and method 'onAllClick'");
    target.addclerk = Utils.castView(view, R.id.addclerk, "field 'addclerk'", LinearLayout.class);
    viewAddclerk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoleManagementActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.addclerk = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewAddclerk.setOnClickListener(null);
    viewAddclerk = null;
  }
}
