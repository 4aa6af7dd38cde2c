/*
 * Finds the single TextView of a DateAdapter.ViewHolder by id in the row view and assigns it to
 * the holder, and clears it on unbind. The held target is nulled first, so a second unbind call
 * throws IllegalStateException.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class DateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DateAdapter.ViewHolder target;

  public DateAdapter$ViewHolder_ViewBinding(DateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.xuanzhong_tv = Utils.findRequiredViewAsType(source, R.id.xuanzhong_tv, "field 'xuanzhong_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xuanzhong_tv = null;
  }
}
