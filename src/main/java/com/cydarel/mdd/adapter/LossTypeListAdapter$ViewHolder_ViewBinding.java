/*
 * Connects LossTypeListAdapter.ViewHolder's textView and screen_item_lin fields to the views of an
 * item by id with required, typed lookups, and unbind clears both fields and the target. A second
 * unbind throws IllegalStateException because the first one nulls the target.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class LossTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LossTypeListAdapter.ViewHolder target;

  public LossTypeListAdapter$ViewHolder_ViewBinding(LossTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.screen_item_lin = Utils.findRequiredViewAsType(source, R.id.screen_item_lin, "field 'screen_item_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LossTypeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.screen_item_lin = null;
  }
}
