/*
 * Binds the container and text views of a CargAdapter.ViewHolder by id, throwing if either is
 * absent or of another type. unbind nulls the holder reference first and then both fields, so a
 * second unbind throws IllegalStateException.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CargAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private CargAdapter.ViewHolder target;

  public CargAdapter$ViewHolder_ViewBinding(CargAdapter.ViewHolder target, View source)
  {
    this.target = target;

    target.cargoinfo_lin = Utils.findRequiredViewAsType(source, R.id.cargoinfo_lin, "field 'cargoinfo_lin'", LinearLayout.class);
    target.cargoinfo_txt = Utils.findRequiredViewAsType(source, R.id.cargoinfo_txt, "field 'cargoinfo_txt'", TextView.class);
  }

  @Override
  public void unbind()
  {
    CargAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cargoinfo_lin = null;
    target.cargoinfo_txt = null;
  }
}
