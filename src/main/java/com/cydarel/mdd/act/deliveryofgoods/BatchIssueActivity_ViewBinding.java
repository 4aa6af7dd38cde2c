/*
 * Binds a BatchIssueActivity's views to its fields and releases them in unbind. Each id is found
 * under a source view and cast to the field's type. Only the commit text and the select-all row
 * get a debouncing listener that calls onAllClick. Those two views are kept here so unbind can
 * detach their listeners after it clears the activity's fields. unbind is allowed once.
 */
package com.cydarel.mdd.act.deliveryofgoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cydarel.mdd.R;

public class BatchIssueActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private BatchIssueActivity target;

  private View tvCommitView;

  private View selectallLinView;

  public BatchIssueActivity_ViewBinding(BatchIssueActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BatchIssueActivity_ViewBinding(final BatchIssueActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // The back and right-title views are bound without listeners here, so clicks on them never
    // reach onAllClick.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    // Fetched as a plain view, then cast for the field. The uncast view keeps the listener and the
    // reference used by unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onAllClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectall_lin, "field 'selectall_lin' and method 'onAllClick'");
    target.selectall_lin = Utils.castView(view, R.id.selectall_lin, "field 'selectall_lin'", LinearLayout.class);
    selectallLinView = view;
    // The select-all row and the commit text share onAllClick. Debouncing drops a quick second tap
    // on either one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllClick(clickedView);
      }
    });
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    target.ivSelectCancle = Utils.findRequiredViewAsType(source, R.id.iv_select_cancle, "field 'ivSelectCancle'", ImageView.class);
    // The refresh control is a RefreshLayout from the smartrefresh library rather than the
    // SwipeRefreshLayout the other bindings use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    BatchIssueActivity target = this.target;
    // A repeat call throws because target was nulled the first time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerViewList = null;
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.tvCommit = null;
    target.selectall_lin = null;
    target.tvSelectAll = null;
    target.ivSelectCancle = null;
    target.refreshLayout = null;

    // Removing the two listeners frees the handlers that capture the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    selectallLinView.setOnClickListener(null);
    selectallLinView = null;
  }
}
