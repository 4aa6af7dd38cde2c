/*
 * Connects the annotated fields of PointsMallActivity to views found under a root view. Clicks on
 * the back arrow, the right title text and the points row are sent to onAllClick. The three
 * clickable views are kept in fields so that unbind can detach their listeners. unbind also nulls
 * every bound field and may run only once per binding.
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

public class PointsMallActivity_ViewBinding implements Unbinder {
  private PointsMallActivity target;

  private View ivBackClick;
  private View tvRtTitleClick;
  private View mypointRelClick;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public PointsMallActivity_ViewBinding(PointsMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsMallActivity_ViewBinding(final PointsMallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, when the id is missing under the root. Every id
    // listed here must therefore exist in the layout that the root holds.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    tvRtTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodsList_recy, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mypoint_rel, "field 'mypoint_rel' and method 'onAllClick'");
    target.mypoint_rel = Utils.castView(view, R.id.mypoint_rel, "field 'mypoint_rel'", RelativeLayout.class);
    mypointRelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.points_balance_tv = Utils.findRequiredViewAsType(source, R.id.points_balance_tv, "field 'points_balance_tv'", TextView.class);
    target.brand_tv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brand_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsMallActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.swipeLayout = null;
    target.mRecyclerView = null;
    target.mypoint_rel = null;
    target.points_balance_tv = null;
    target.brand_tv = null;
    target.type_tv = null;

    // The listeners are removed so that the views no longer call back into the activity after
    // unbinding.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvRtTitleClick.setOnClickListener(null);
    tvRtTitleClick = null;
    mypointRelClick.setOnClickListener(null);
    mypointRelClick = null;
  }
}
