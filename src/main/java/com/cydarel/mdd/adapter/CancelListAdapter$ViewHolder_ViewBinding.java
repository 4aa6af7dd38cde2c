/*
 * Looks up the text and container views of a CancelListAdapter.ViewHolder by id and assigns them,
 * throwing when either is missing or of another type. unbind drops the holder reference and nulls
 * both fields. A second call throws because the reference is already null.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CancelListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private CancelListAdapter.ViewHolder target;

  public CancelListAdapter$ViewHolder_ViewBinding(CancelListAdapter.ViewHolder target,
      View source)
  {
    this.target = target;

    target.cargoinfo_txt = Utils.findRequiredViewAsType(source, R.id.cargoinfo_txt, "field 'cargoinfo_txt'", TextView.class);
    target.cargoinfo_lin = Utils.findRequiredViewAsType(source, R.id.cargoinfo_lin, "field 'cargoinfo_lin'", LinearLayout.class);
  }

  @Override
  public void unbind()
  {
    CancelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cargoinfo_txt = null;
    target.cargoinfo_lin = null;
  }
}
