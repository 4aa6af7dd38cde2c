/*
 * Looks up each view field of StoreDataAdapter.ViewHolder in a row view by its id, and clears
 * those fields on unbind so the holder stops referencing the views.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class StoreDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreDataAdapter.ViewHolder target;

  public StoreDataAdapter$ViewHolder_ViewBinding(StoreDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted text names the field in that error.
    target.isxuanzhong = Utils.findRequiredViewAsType(source, R.id.isxuanzhong, "field 'isxuanzhong'", ImageView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.isCurrentLoginStore = Utils.findRequiredViewAsType(source, R.id.isCurrentLoginStore, "field 'isCurrentLoginStore'", LinearLayout.class);
    target.xuanzhong_lin = Utils.findRequiredViewAsType(source, R.id.xuanzhong_lin, "field 'xuanzhong_lin'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreDataAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isxuanzhong = null;
    target.store_name = null;
    target.isCurrentLoginStore = null;
    target.xuanzhong_lin = null;
    target.tv_address = null;
  }
}
