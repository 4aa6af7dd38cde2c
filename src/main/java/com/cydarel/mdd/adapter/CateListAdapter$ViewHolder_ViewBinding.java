/*
 * Attaches a CateListAdapter.ViewHolder to the views of one row. The constructor looks up four
 * views by id and stores them in the holder's fields. unbind clears those fields once, so the
 * holder no longer refers to the row.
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

public class CateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateListAdapter.ViewHolder target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. The quoted field
   * text only labels the error raised when the id is absent or the view has another type.
   */
  public CateListAdapter$ViewHolder_ViewBinding(CateListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
    target.iv_duigou = Utils.findRequiredViewAsType(source, R.id.iv_duigou, "field 'iv_duigou'", ImageView.class);
    target.rel_status = Utils.findRequiredViewAsType(source, R.id.rel_status, "field 'rel_status'", RelativeLayout.class);
    target.xuanzhong_lin = Utils.findRequiredViewAsType(source, R.id.xuanzhong_lin, "field 'xuanzhong_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CateListAdapter.ViewHolder target = this.target;
    // Reading and then nulling target first makes a second unbind call fail here, instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_txt = null;
    target.iv_duigou = null;
    target.rel_status = null;
    target.xuanzhong_lin = null;
  }
}
