/*
 * Binds ShopTourListActivity's title bar, refresh layout and list fields by id through
 * Butterknife. Clicks on iv_back and iv_rt_title go through debounced listeners to onAllClick.
 * unbind may run only once: it nulls the activity fields and removes both listeners, and a second
 * call throws IllegalStateException.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ShopTourListActivity_ViewBinding implements Unbinder {
  private ShopTourListActivity target;

  private View ivBackView;

  private View ivRtTitleView;

  /**
   * Searches the window's decor view, so the content view must be set first.
   */
  public ShopTourListActivity_ViewBinding(ShopTourListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopTourListActivity_ViewBinding(final ShopTourListActivity target, View source) {
    this.target = target;

    View view;
    // viTitle is kept as a plain View, so any view class with this id satisfies the lookup.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // Kept in ivBackView so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rt_title, "field 'ivRtTitle' and method 'onAllClick'");
    target.ivRtTitle = Utils.castView(view, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    ivRtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.rlv_shoptour, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopTourListActivity target = this.target;
    // Clearing target first marks the binding as released; the listeners are removed afterwards,
    // so neither view keeps the activity reachable through them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRtTitleView.setOnClickListener(null);
    ivRtTitleView = null;
  }
}
