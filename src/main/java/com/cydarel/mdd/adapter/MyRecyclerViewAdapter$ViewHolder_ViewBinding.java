/*
 * Wires the seven view fields of MyRecyclerViewAdapter.ViewHolder to child views found by id in an
 * item view, and sets them back to null on unbind. The constructor does every lookup at once
 * through Utils.findRequiredViewAsType. That call fails if a required id is missing or has the
 * wrong view type, and the quoted field name only feeds its error message.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class MyRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as already cleared.
   */
  private MyRecyclerViewAdapter.ViewHolder target;

  public MyRecyclerViewAdapter$ViewHolder_ViewBinding(MyRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cb = Utils.findRequiredViewAsType(source, R.id.cbox, "field 'cb'", CheckBox.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_item_desc, "field 'tv'", TextView.class);
    target.imageViewtitle = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'imageViewtitle'", ImageView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
    target.tv_chankanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_chankanbianhao, "field 'tv_chankanbianhao'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tv = null;
    target.imageViewtitle = null;
    target.tv_detail = null;
    target.tv_price = null;
    target.tv_ck = null;
    target.tv_chankanbianhao = null;
  }
}
