/*
 * Connects TaskListActivity's annotated fields to the views with matching ids under a root view,
 * and routes clicks on the back button to onAllClick. The constructor looks up every view at once,
 * and unbind clears the fields and the click listener. A second unbind call throws.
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

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View view7f09048f;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener ignores a click that follows another too closely, so one tap cannot
    // finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Each remaining field is found and cast to its declared type; a missing view or a wrong type
    // throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.brand_data_lin = Utils.findRequiredViewAsType(source, R.id.brand_data_lin, "field 'brand_data_lin'", LinearLayout.class);
    target.brand_img = Utils.findRequiredViewAsType(source, R.id.brand_img, "field 'brand_img'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.taskList_recy, "field 'mRecyclerView'", RecyclerView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.currentPoint_tv = Utils.findRequiredViewAsType(source, R.id.currentPoint_tv, "field 'currentPoint_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskListActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.brand_data_lin = null;
    target.brand_img = null;
    target.swipeLayout = null;
    target.mRecyclerView = null;
    target.name_tv = null;
    target.currentPoint_tv = null;

    // Removing the listener drops its reference to the activity along with the view field.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
  }
}
