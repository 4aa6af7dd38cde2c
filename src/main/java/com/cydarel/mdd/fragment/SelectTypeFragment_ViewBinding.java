/*
 * Binds SelectTypeFragment's rvSelectType RecyclerView from the source view in the constructor,
 * and unbind nulls that field and the stored target.
 */
package com.cydarel.mdd.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class SelectTypeFragment_ViewBinding implements Unbinder {
  private SelectTypeFragment target;

  public SelectTypeFragment_ViewBinding(SelectTypeFragment target, View source) {
    this.target = target;

    target.rvSelectType = Utils.findRequiredViewAsType(source, R.id.rv_select_type, "field 'rvSelectType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectTypeFragment target = this.target;
    // Once target is null, a second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectType = null;
  }
}
