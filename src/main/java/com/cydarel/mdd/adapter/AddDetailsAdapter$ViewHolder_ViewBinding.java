/*
 * Wires the five row views of an AddDetailsAdapter.ViewHolder from an inflated item view and later
 * releases them. The constructor looks up each view by resource id, casts it to the field's type
 * and keeps the holder so that unbind can clear every field and then the reference itself. A
 * second unbind finds that reference null and throws.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class AddDetailsAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private AddDetailsAdapter.ViewHolder target;

  public AddDetailsAdapter$ViewHolder_ViewBinding(AddDetailsAdapter.ViewHolder target,
      View source)
  {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.changetypename_txt = Utils.findRequiredViewAsType(source, R.id.changetypename_txt, "field 'changetypename_txt'", TextView.class);
    target.createtimetv = Utils.findRequiredViewAsType(source, R.id.createtimetv, "field 'createtimetv'", TextView.class);
    target.remarktv = Utils.findRequiredViewAsType(source, R.id.remarktv, "field 'remarktv'", TextView.class);
    target.quotatv = Utils.findRequiredViewAsType(source, R.id.quotatv, "field 'quotatv'", TextView.class);
    target.remark_lin = Utils.findRequiredViewAsType(source, R.id.remark_lin, "field 'remark_lin'", LinearLayout.class);
  }

  @Override
  public void unbind()
  {
    AddDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changetypename_txt = null;
    target.createtimetv = null;
    target.remarktv = null;
    target.quotatv = null;
    target.remark_lin = null;
  }
}
