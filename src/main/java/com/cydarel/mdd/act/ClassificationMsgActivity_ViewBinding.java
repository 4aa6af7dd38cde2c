/*
 * Connects ClassificationMsgActivity's title-bar views, message list and swipe-refresh container
 * from its layout, and routes back-arrow clicks to the activity's onAllClick. The constructor
 * fills the activity's fields once. unbind() later clears them and the stored click listener, and
 * it may run only once.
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

public class ClassificationMsgActivity_ViewBinding implements Unbinder {
  private ClassificationMsgActivity target;

  /**
   * Holds the back-arrow view so unbind() can still detach its listener after the activity's
   * ivBack field has been nulled.
   */
  private View view7f09048f;

  /**
   * Looks views up in the window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  public ClassificationMsgActivity_ViewBinding(ClassificationMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassificationMsgActivity_ViewBinding(final ClassificationMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field if the layout has no view with
    // that id.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener drops rapid repeat taps, so one tap triggers onAllClick once.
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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassificationMsgActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.rlyTitle = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;

    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
  }
}
