/*
 * Binds the views of a CashedActivity layout to the activity's fields and sends clicks on the back
 * button to its onAllClick method, then undoes both on unbind. The source constructor looks up
 * each id in the given view tree and casts it to the field's type. It also keeps the back button
 * in view2131297423 so unbind can detach the listener. unbind may run only once, because a second
 * call finds target already null and throws.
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

public class CashedActivity_ViewBinding implements Unbinder {
  private CashedActivity target;

  private View view2131297423;

  /**
   * Searches the window's decor view, so each id is looked up across the whole activity window;
   * the content view must already be set when this runs.
   */
  public CashedActivity_ViewBinding(CashedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashedActivity_ViewBinding(final CashedActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // findRequiredView throws rather than returning null when the id is absent, and the
    // description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap on back
    // reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.taskList_recy, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CashedActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a target that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.swipeLayout = null;
    target.mRecyclerView = null;

    // The listener is removed through the stored view, because target.ivBack was nulled above and
    // the anonymous listener still holds the activity.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
  }
}
