/*
 * Looks up the swipe layout and the list view in the fragment's root view and assigns them to its
 * fields, then clears those fields on unbind.
 */
package com.cydarel.mdd.fragment.agentsmanagementfrag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class AgentRecordFragment_ViewBinding implements Unbinder {
  private AgentRecordFragment target;

  public AgentRecordFragment_ViewBinding(AgentRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field in its message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.rlv_level, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgentRecordFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
  }
}
