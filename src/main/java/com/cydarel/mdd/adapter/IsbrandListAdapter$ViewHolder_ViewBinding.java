/*
 * Binds and releases the check box and serial-code text of an IsbrandListAdapter row holder. The
 * constructor looks both views up in the row by id, failing if either is absent. unbind clears
 * them once and throws on a second call.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class IsbrandListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IsbrandListAdapter.ViewHolder target;

  public IsbrandListAdapter$ViewHolder_ViewBinding(IsbrandListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cb = Utils.findRequiredViewAsType(source, R.id.cbox, "field 'cb'", CheckBox.class);
    target.tv_sncode = Utils.findRequiredViewAsType(source, R.id.tv_sncode, "field 'tv_sncode'", TextView.class);
  }

  @Override
  public void unbind() {
    IsbrandListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tv_sncode = null;
  }
}
