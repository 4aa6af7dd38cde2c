/*
 * Looks up a PrimaryListAdapter.ViewHolder's name label, nested child list, check box and
 * clickable row layout in the row view and stores them in the holder. unbind nulls those four
 * fields. Each lookup requires the id to exist with the stated view type. unbind may run only
 * once, since the first call clears the target reference and a second call throws.
 */
package com.cydarel.mdd.permissions.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class PrimaryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrimaryListAdapter.ViewHolder target;

  public PrimaryListAdapter$ViewHolder_ViewBinding(PrimaryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.primary_name_tv = Utils.findRequiredViewAsType(source, R.id.primary_name_tv, "field 'primary_name_tv'", TextView.class);
    // The field and id names differ: sonRecycleView is found under R.id.sonrecy, and the quoted
    // text names the field in the error message if the lookup fails.
    target.sonRecycleView = Utils.findRequiredViewAsType(source, R.id.sonrecy, "field 'sonRecycleView'", RecyclerView.class);
    target.primary_cbx = Utils.findRequiredViewAsType(source, R.id.primary_cbx, "field 'primary_cbx'", CheckBox.class);
    target.primary_lin = Utils.findRequiredViewAsType(source, R.id.primary_lin, "field 'primary_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrimaryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.primary_name_tv = null;
    target.sonRecycleView = null;
    target.primary_cbx = null;
    target.primary_lin = null;
  }
}
