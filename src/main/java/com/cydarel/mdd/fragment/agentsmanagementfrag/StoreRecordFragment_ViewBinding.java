/*
 * Binds the swipe layout and the list from the record fragment's view into its fields, and nulls
 * them on unbind.
 */
package com.cydarel.mdd.fragment.agentsmanagementfrag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class StoreRecordFragment_ViewBinding implements Unbinder {
  private StoreRecordFragment target;

  public StoreRecordFragment_ViewBinding(StoreRecordFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the field, when the id is absent or the view is not of the
    // required type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.rlv_level, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreRecordFragment target = this.target;
    // Unbinding a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
  }
}
