/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout in the inflated layout and stores
 * them in its fields, then clears them again on unbind.
 */
package com.cydarel.mdd.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class WithdrawalsSuccessFragment_ViewBinding implements Unbinder {
  private WithdrawalsSuccessFragment target;

  public WithdrawalsSuccessFragment_ViewBinding(WithdrawalsSuccessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these ids fails here.
    target.rvWithdrawalsArr = Utils.findRequiredViewAsType(source, R.id.rv_withdrawals_success, "field 'rvWithdrawalsArr'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalsSuccessFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWithdrawalsArr = null;
    target.mSwipeRefreshLayout = null;
  }
}
