/*
 * Assigns the RecyclerView and the rl_qxsssss view of an UpSelectBrandFragment's layout from the
 * source view by id, failing if either is missing. unbind nulls both fields and may run only once.
 */
package com.cydarel.mdd.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class UpSelectBrandFragment_ViewBinding implements Unbinder {
  private UpSelectBrandFragment target;

  public UpSelectBrandFragment_ViewBinding(UpSelectBrandFragment target, View source) {
    this.target = target;

    target.payMentList = Utils.findRequiredViewAsType(source, R.id.pay_ment_list, "field 'payMentList'", RecyclerView.class);
    target.rl_qxsssss = Utils.findRequiredView(source, R.id.rl_qxsssss, "field 'rl_qxsssss'");
  }

  @Override
  public void unbind() {
    UpSelectBrandFragment target = this.target;
    // A repeated unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payMentList = null;
    target.rl_qxsssss = null;
  }
}
