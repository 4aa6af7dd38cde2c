/*
 * Butter Knife binding for PermRecordFragment. The constructor finds the refresh layout, list, and
 * total-amount TextView in source by id and assigns them to the fragment's fields. unbind nulls
 * those fields again.
 */
package com.cydarel.mdd.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class PermRecordFragment_ViewBinding implements Unbinder {
  private PermRecordFragment target;

  @UiThread
  public PermRecordFragment_ViewBinding(PermRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name is used in its message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvIncomeBreakdown = Utils.findRequiredViewAsType(source, R.id.rlv_income_expend, "field 'rvIncomeBreakdown'", RecyclerView.class);
    target.tv_total_count_amt = Utils.findRequiredViewAsType(source, R.id.tv_total_count_amt, "field 'tv_total_count_amt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermRecordFragment target = this.target;
    // A second unbind on the same binding throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.rvIncomeBreakdown = null;
    target.tv_total_count_amt = null;
  }
}
