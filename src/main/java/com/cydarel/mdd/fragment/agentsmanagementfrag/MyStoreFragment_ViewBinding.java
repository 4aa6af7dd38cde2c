/*
 * Connects the swipe layout and the list from the fragment's inflated view to its fields, and
 * clears them again on unbind.
 */
package com.cydarel.mdd.fragment.agentsmanagementfrag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class MyStoreFragment_ViewBinding implements Unbinder {
  private MyStoreFragment target;

  public MyStoreFragment_ViewBinding(MyStoreFragment target, View source) {
    this.target = target;

    // Each lookup fails with the field name in its message if the id is missing or the view has
    // the wrong type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.rlv_level, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyStoreFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
  }
}
