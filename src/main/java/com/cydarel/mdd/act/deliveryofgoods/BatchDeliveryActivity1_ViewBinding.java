/*
 * Wires a BatchDeliveryActivity1 screen to its views and undoes that wiring on request. The
 * constructor finds each id under a source view, casts it to the field's widget type and stores it
 * on the activity. Five of those views also get a debouncing listener that forwards to the
 * activity's single onAllClick. Their uncast references are kept here so unbind can detach the
 * listeners after it has nulled the activity's fields. unbind may run only once.
 */
package com.cydarel.mdd.act.deliveryofgoods;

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

public class BatchDeliveryActivity1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects that the
   * bindings were already released.
   */
  private BatchDeliveryActivity1 target;

  /**
   * These saved references outlive the activity's own fields during unbind, which nulls ivBack and
   * the rest before it removes the listeners.
   */
  private View ivBackView;

  private View tvRtTitleView;

  private View ivSelectCancleView;

  private View tvSelectAllView;

  private View tvCommitView;

  public BatchDeliveryActivity1_ViewBinding(BatchDeliveryActivity1 target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public BatchDeliveryActivity1_ViewBinding(final BatchDeliveryActivity1 target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field, when the id is missing
    // under source or the view is not of the requested type. Binding then stops part way, with the
    // fields assigned before the failure still set.
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // For a clickable view, the plain view is fetched first and then cast for the field. The
    // uncast view is what gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before it resets, so a fast double tap
    // reaches onAllClick once. All five views call the same method, which has to tell them apart
    // from the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    tvRtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllClick(clickedView);
      }
    });
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // Here the cancel image is clickable as well, which makes five listener views in all.
    view = Utils.findRequiredView(source, R.id.iv_select_cancle, "field 'ivSelectCancle' and method 'onAllClick'");
    target.ivSelectCancle = Utils.castView(view, R.id.iv_select_cancle, "field 'ivSelectCancle'", ImageView.class);
    ivSelectCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onAllClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onAllClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllClick(clickedView);
      }
    });
    // The bottom bar and swipe layout are plain fields with no click handling.
    target.llBotton = Utils.findRequiredViewAsType(source, R.id.ll_botton, "field 'llBotton'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BatchDeliveryActivity1 target = this.target;
    // A second call finds target already null and throws, so each binding must be released exactly
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so a later call trips the guard even if this one fails further
    // down.
    this.target = null;

    target.recyclerViewList = null;
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.rlyTitle = null;
    target.ivSelectCancle = null;
    target.tvSelectAll = null;
    target.tvCommit = null;
    target.llBotton = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners drops the anonymous handlers that capture the activity, so these
    // views no longer reach it through their click listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRtTitleView.setOnClickListener(null);
    tvRtTitleView = null;
    ivSelectCancleView.setOnClickListener(null);
    ivSelectCancleView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
