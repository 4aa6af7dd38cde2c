/*
 * Connects the four views of a BrandListAdapter.ViewHolder to an item view and clears them again.
 * Construction finds each view by id and fails at once when one is absent or of another type.
 * unbind nulls the stored holder before clearing the fields, so calling it twice throws
 * IllegalStateException.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class BrandListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private BrandListAdapter.ViewHolder target;

  public BrandListAdapter$ViewHolder_ViewBinding(BrandListAdapter.ViewHolder target,
      View source)
  {
    this.target = target;

    target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
    target.iv_duigou = Utils.findRequiredViewAsType(source, R.id.iv_duigou, "field 'iv_duigou'", ImageView.class);
    target.rel_status = Utils.findRequiredViewAsType(source, R.id.rel_status, "field 'rel_status'", RelativeLayout.class);
    target.xuanzhong_lin = Utils.findRequiredViewAsType(source, R.id.xuanzhong_lin, "field 'xuanzhong_lin'", LinearLayout.class);
  }

  @Override
  public void unbind()
  {
    BrandListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeat unbind hit the null check above.
    this.target = null;

    target.name_txt = null;
    target.iv_duigou = null;
    target.rel_status = null;
    target.xuanzhong_lin = null;
  }
}
