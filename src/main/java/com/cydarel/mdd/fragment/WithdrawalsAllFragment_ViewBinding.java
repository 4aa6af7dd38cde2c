/*
 * Assigns the RecyclerView and the SwipeRefreshLayout of a WithdrawalsAllFragment's layout from
 * the source view by id, failing with an exception if either is missing or has the wrong type.
 * unbind nulls both fields and may run only once.
 */
package com.cydarel.mdd.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class WithdrawalsAllFragment_ViewBinding implements Unbinder {
  private WithdrawalsAllFragment target;

  public WithdrawalsAllFragment_ViewBinding(WithdrawalsAllFragment target, View source) {
    this.target = target;

    target.rvWithdrawalsArr = Utils.findRequiredViewAsType(source, R.id.rv_withdrawals_arr, "field 'rvWithdrawalsArr'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalsAllFragment target = this.target;
    // Throws on a second unbind, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWithdrawalsArr = null;
    target.mSwipeRefreshLayout = null;
  }
}
