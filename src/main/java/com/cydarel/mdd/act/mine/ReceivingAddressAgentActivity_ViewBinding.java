/*
 * Binds the address activity's layout views to its fields by id with ButterKnife, and routes
 * `iv_back` and `tv_commit` clicks to `onAllClick`. The constructor looks up each required view in
 * the given root and casts it to the field's type. It keeps the two clickable views so `unbind`
 * can detach their listeners. `unbind` must be called at most once. It clears every bound field
 * and listener so the activity's views are no longer referenced.
 */
package com.cydarel.mdd.act.mine;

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

public class ReceivingAddressAgentActivity_ViewBinding implements Unbinder {
  private ReceivingAddressAgentActivity target;

  private View viewIvBack;

  private View viewTvCommit;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public ReceivingAddressAgentActivity_ViewBinding(ReceivingAddressAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingAddressAgentActivity_ViewBinding(final ReceivingAddressAgentActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks this id, so a missing view fails at bind time
    // rather than later.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops clicks that arrive in quick succession, which prevents
    // double-finishing or opening two screens.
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
    target.recyclerAddress = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recyclerAddress'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onAllClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * A second call throws `IllegalStateException`, because `target` is nulled on the first call.
   */
  @Override
  public void unbind() {
    ReceivingAddressAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.rlyTitle = null;
    target.recyclerAddress = null;
    target.ll = null;
    target.tvCommit = null;
    target.rlCommit = null;
    target.mSwipeRefreshLayout = null;

    // The listeners are detached as well, since they capture `target`, and leaving them would keep
    // the activity reachable from its views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
