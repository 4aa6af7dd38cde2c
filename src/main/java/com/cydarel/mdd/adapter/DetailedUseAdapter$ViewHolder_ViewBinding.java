/*
 * Finds the five TextViews of a DetailedUseAdapter.ViewHolder by id in the row view and assigns
 * them to its fields. Utils.findRequiredViewAsType throws if a required view is absent. unbind
 * nulls those fields and its own reference.
 */
package com.cydarel.mdd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class DetailedUseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailedUseAdapter.ViewHolder target;

  public DetailedUseAdapter$ViewHolder_ViewBinding(DetailedUseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sourcebillcodetv = Utils.findRequiredViewAsType(source, R.id.sourcebillcodetv, "field 'sourcebillcodetv'", TextView.class);
    target.createtimetv = Utils.findRequiredViewAsType(source, R.id.createtimetv, "field 'createtimetv'", TextView.class);
    target.remarktv = Utils.findRequiredViewAsType(source, R.id.remarktv, "field 'remarktv'", TextView.class);
    target.quotatv = Utils.findRequiredViewAsType(source, R.id.quotatv, "field 'quotatv'", TextView.class);
    target.fuzhitv = Utils.findRequiredViewAsType(source, R.id.fuzhitv, "field 'fuzhitv'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailedUseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields lets the null check above reject a repeated unbind
    // with IllegalStateException.
    this.target = null;

    target.sourcebillcodetv = null;
    target.createtimetv = null;
    target.remarktv = null;
    target.quotatv = null;
    target.fuzhitv = null;
  }
}
