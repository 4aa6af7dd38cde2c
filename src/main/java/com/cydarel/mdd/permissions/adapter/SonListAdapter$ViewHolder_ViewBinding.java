/*
 * Looks up a SonListAdapter.ViewHolder's name label, permission switch and grandchild list in the
 * row view and stores them in the holder, then nulls them on unbind. A missing id or a wrong view
 * type fails the lookup. A second unbind throws, because the first clears the target.
 */
package com.cydarel.mdd.permissions.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class SonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SonListAdapter.ViewHolder target;

  public SonListAdapter$ViewHolder_ViewBinding(SonListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.son_name_tv = Utils.findRequiredViewAsType(source, R.id.son_name_tv, "field 'son_name_tv'", TextView.class);
    target.switch_permiss = Utils.findRequiredViewAsType(source, R.id.switch_permiss, "field 'switch_permiss'", Switch.class);
    target.grandson_recy = Utils.findRequiredViewAsType(source, R.id.grandson_recy, "field 'grandson_recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SonListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.son_name_tv = null;
    target.switch_permiss = null;
    target.grandson_recy = null;
  }
}
