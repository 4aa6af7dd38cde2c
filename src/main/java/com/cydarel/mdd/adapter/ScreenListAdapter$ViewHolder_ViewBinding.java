/*
 * Binds the two views of a ScreenListAdapter row holder by id when ButterKnife.bind runs and
 * clears them on unbind; a missing id or a wrong type throws at bind time, and a second unbind
 * throws.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ScreenListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenListAdapter.ViewHolder target;

  public ScreenListAdapter$ViewHolder_ViewBinding(ScreenListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.screen_item_lin = Utils.findRequiredViewAsType(source, R.id.screen_item_lin, "field 'screen_item_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScreenListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.screen_item_lin = null;
  }
}
