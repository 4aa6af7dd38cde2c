/*
 * Connects the five view fields of NewStoreListAdapter.ViewHolder to child views looked up by id
 * in the item view, and clears them on unbind. Each lookup uses Utils.findRequiredViewAsType,
 * which fails for a missing id or a view of another type. The quoted field name is used only in
 * that failure message.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class NewStoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private NewStoreListAdapter.ViewHolder target;

  public NewStoreListAdapter$ViewHolder_ViewBinding(NewStoreListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.isxuanzhong = Utils.findRequiredViewAsType(source, R.id.isxuanzhong, "field 'isxuanzhong'", ImageView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.isCurrentLoginStore = Utils.findRequiredViewAsType(source, R.id.isCurrentLoginStore, "field 'isCurrentLoginStore'", LinearLayout.class);
    target.xuanzhong_lin = Utils.findRequiredViewAsType(source, R.id.xuanzhong_lin, "field 'xuanzhong_lin'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    NewStoreListAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isxuanzhong = null;
    target.store_name = null;
    target.isCurrentLoginStore = null;
    target.xuanzhong_lin = null;
    target.tv_address = null;
  }
}
