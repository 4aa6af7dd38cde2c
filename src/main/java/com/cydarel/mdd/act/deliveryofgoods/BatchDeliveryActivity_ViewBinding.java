/*
 * Wires a BatchDeliveryActivity screen to its views and reverses that wiring in unbind. The
 * constructor finds each id under a source view, casts it to the field's type and stores it on the
 * activity. Four of those views also get a debouncing listener that calls onAllClick. Those four
 * uncast views are kept here so their listeners can be removed after the activity's fields are
 * nulled. unbind can run only once per binding.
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

public class BatchDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its being null is the only sign the bindings were
   * released.
   */
  private BatchDeliveryActivity target;

  private View ivBackView;

  private View tvRtTitleView;

  private View tvSelectAllView;

  private View tvCommitView;

  public BatchDeliveryActivity_ViewBinding(BatchDeliveryActivity target) {
    // Looks up views from the window's decor view, so the activity's content view must be set
    // first, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BatchDeliveryActivity_ViewBinding(final BatchDeliveryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type throws IllegalStateException naming the field. Fields
    // assigned before that point stay set.
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // The plain view is fetched, then cast for the field. The uncast view keeps the listener and
    // is saved for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing suppresses repeat clicks before it resets, so one quick double tap calls
    // onAllClick once. Every clickable view here shares that method, which must tell them apart
    // from the view it receives.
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
    // The cancel image is bound without a listener here, so taps on it never reach onAllClick.
    target.ivSelectCancle = Utils.findRequiredViewAsType(source, R.id.iv_select_cancle, "field 'ivSelectCancle'", ImageView.class);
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
    target.llBotton = Utils.findRequiredViewAsType(source, R.id.ll_botton, "field 'llBotton'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BatchDeliveryActivity target = this.target;
    // Calling unbind a second time throws here, since target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so any later call is refused even if the teardown below fails.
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

    // Detaching the listeners releases the anonymous handlers that hold the activity, so these
    // views stop keeping it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRtTitleView.setOnClickListener(null);
    tvRtTitleView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
