/*
 * Binds a grandchild row's check box and name label from the row view into a
 * GrandSonListAdapter.ViewHolder, and clears them on unbind. Each lookup fails if the id is
 * missing or the view has another type. unbind works once; a second call finds the target already
 * null and throws.
 */
package com.cydarel.mdd.permissions.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class GrandSonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GrandSonListAdapter.ViewHolder target;

  public GrandSonListAdapter$ViewHolder_ViewBinding(GrandSonListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.grandson_cbx = Utils.findRequiredViewAsType(source, R.id.grandson_cbx, "field 'grandson_cbx'", CheckBox.class);
    target.grandson_name_tv = Utils.findRequiredViewAsType(source, R.id.grandson_name_tv, "field 'grandson_name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GrandSonListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grandson_cbx = null;
    target.grandson_name_tv = null;
  }
}
