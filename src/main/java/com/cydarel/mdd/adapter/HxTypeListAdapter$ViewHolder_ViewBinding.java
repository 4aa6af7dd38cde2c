/*
 * Binds and releases the single text view of an HxTypeListAdapter row holder: the constructor
 * looks up textView in the row by id, and unbind clears it once, throwing if called again after
 * the bindings are cleared.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class HxTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HxTypeListAdapter.ViewHolder target;

  public HxTypeListAdapter$ViewHolder_ViewBinding(HxTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    HxTypeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
