/*
 * Binds the activity's views through ButterKnife. The constructor finds each required view in the
 * source view and assigns it to the matching activity field, and unbind later clears them. The
 * back button and the date text each get a debouncing click listener that forwards to onAllClick,
 * which tells the two apart by view id. The two clickable views are kept in fields so unbind can
 * remove their listeners.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  private TransactionDetailsActivity target;

  private View ivBackClickView;

  private View zhucetimetxtClickView;

  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionDetailsActivity_ViewBinding(final TransactionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // The same view serves both the field and the click binding, so it is looked up once, cast,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.zhucetimetxt, "field 'zhucetimetxt' and method 'onAllClick'");
    target.zhucetimetxt = Utils.castView(view, R.id.zhucetimetxt, "field 'zhucetimetxt'", TextView.class);
    zhucetimetxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recycler_details, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransactionDetailsActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.zhucetimetxt = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    zhucetimetxtClickView.setOnClickListener(null);
    zhucetimetxtClickView = null;
  }
}
