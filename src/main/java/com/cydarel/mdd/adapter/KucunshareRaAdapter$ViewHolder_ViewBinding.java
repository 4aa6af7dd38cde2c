/*
 * Wires the KucunshareRaAdapter.ViewHolder fields to views of an item layout by id. The
 * constructor looks up each field in the source view with a required, typed lookup, and unbind
 * clears the fields and the held target. unbind may run only once: the first call nulls the
 * target, so a second call throws IllegalStateException.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class KucunshareRaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KucunshareRaAdapter.ViewHolder target;

  public KucunshareRaAdapter$ViewHolder_ViewBinding(KucunshareRaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids fails here, and the message
    // names the field.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.tv_co = Utils.findRequiredViewAsType(source, R.id.tv_co, "field 'tv_co'", TextView.class);
    target.tv_kc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tv_kc'", TextView.class);
    target.cbox = Utils.findRequiredViewAsType(source, R.id.cbox, "field 'cbox'", CheckBox.class);
    target.inventroy_item = Utils.findRequiredViewAsType(source, R.id.inventroy_item, "field 'inventroy_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KucunshareRaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any later unbind hit the check above.
    this.target = null;

    target.name_tv = null;
    target.tv_co = null;
    target.tv_kc = null;
    target.cbox = null;
    target.inventroy_item = null;
  }
}
