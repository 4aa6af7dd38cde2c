/*
 * Binds the activity's one_recy view to mOneRecy and clears it again on unbind; the one-argument
 * constructor searches the window's decor view.
 */
package com.cydarel.mdd.demo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class JingangDistrictActivity_ViewBinding implements Unbinder {
  private JingangDistrictActivity target;

  public JingangDistrictActivity_ViewBinding(JingangDistrictActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JingangDistrictActivity_ViewBinding(JingangDistrictActivity target, View source) {
    this.target = target;

    target.mOneRecy = Utils.findRequiredViewAsType(source, R.id.one_recy, "field 'mOneRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JingangDistrictActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOneRecy = null;
  }
}
