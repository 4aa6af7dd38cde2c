/*
 * Fills the xuanzhong_tv field of a TransferModeAdapter row holder from that row's view, and
 * clears it again in unbind. A second unbind call throws because target is already null.
 */
package com.cydarel.mdd.act.stockAllocate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class TransferModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransferModeAdapter.ViewHolder target;

  public TransferModeAdapter$ViewHolder_ViewBinding(TransferModeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.xuanzhong_tv = Utils.findRequiredViewAsType(source, R.id.xuanzhong_tv, "field 'xuanzhong_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferModeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xuanzhong_tv = null;
  }
}
