/*
 * Looks up each view field of ShareKucunListAdapter.ViewHolder in a row view by its id, and clears
 * those fields again on unbind so the holder stops referencing the views.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ShareKucunListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareKucunListAdapter.ViewHolder target;

  public ShareKucunListAdapter$ViewHolder_ViewBinding(ShareKucunListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted text names the field in that error.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.tv_co = Utils.findRequiredViewAsType(source, R.id.tv_co, "field 'tv_co'", TextView.class);
    target.tv_kc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tv_kc'", TextView.class);
    // The checkbox field isxuan is filled from the view whose id is rbutton, not from an id of the
    // same name.
    target.isxuan = Utils.findRequiredViewAsType(source, R.id.rbutton, "field 'isxuan'", CheckBox.class);
    target.data_lin = Utils.findRequiredViewAsType(source, R.id.data_lin, "field 'data_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareKucunListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
    target.tv_co = null;
    target.tv_kc = null;
    target.isxuan = null;
    target.data_lin = null;
  }
}
