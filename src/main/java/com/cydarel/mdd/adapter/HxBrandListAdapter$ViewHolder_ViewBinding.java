/*
 * Binds and releases the views of one HxBrandListAdapter row holder. The constructor looks up the
 * text, background and line views in the row by id and stores them in the holder's fields. unbind
 * clears those fields once and drops the holder reference.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class HxBrandListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HxBrandListAdapter.ViewHolder target;

  public HxBrandListAdapter$ViewHolder_ViewBinding(HxBrandListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.brandname_txt = Utils.findRequiredViewAsType(source, R.id.brandname_txt, "field 'brandname_txt'", TextView.class);
    target.bg_brand_img = Utils.findRequiredViewAsType(source, R.id.bg_brand_img, "field 'bg_brand_img'", LinearLayout.class);
    target.xian_view = Utils.findRequiredView(source, R.id.xian_view, "field 'xian_view'");
  }

  @Override
  public void unbind() {
    HxBrandListAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandname_txt = null;
    target.bg_brand_img = null;
    target.xian_view = null;
  }
}
