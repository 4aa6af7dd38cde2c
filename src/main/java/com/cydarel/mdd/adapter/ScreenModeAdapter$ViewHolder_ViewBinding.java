/*
 * Binds the single xuanzhong_tv text view of a ScreenModeAdapter row holder when ButterKnife.bind
 * runs, throwing if it is missing, and clears it on unbind; a second unbind throws.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ScreenModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenModeAdapter.ViewHolder target;

  public ScreenModeAdapter$ViewHolder_ViewBinding(ScreenModeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.xuanzhong_tv = Utils.findRequiredViewAsType(source, R.id.xuanzhong_tv, "field 'xuanzhong_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ScreenModeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xuanzhong_tv = null;
  }
}
