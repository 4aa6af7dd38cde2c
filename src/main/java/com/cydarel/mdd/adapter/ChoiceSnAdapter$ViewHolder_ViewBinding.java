/*
 * Attaches a ChoiceSnAdapter.ViewHolder to its checkbox and serial-number text. The checkbox field
 * cb is bound from the view with id cbox.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ChoiceSnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceSnAdapter.ViewHolder target;

  public ChoiceSnAdapter$ViewHolder_ViewBinding(ChoiceSnAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cb = Utils.findRequiredViewAsType(source, R.id.cbox, "field 'cb'", CheckBox.class);
    target.tv_sncode = Utils.findRequiredViewAsType(source, R.id.tv_sncode, "field 'tv_sncode'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoiceSnAdapter.ViewHolder target = this.target;
    // Clearing target first makes repeated unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tv_sncode = null;
  }
}
