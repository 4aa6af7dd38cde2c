/*
 * Finds four of MainAct's views under a root view and assigns them to its fields; unbind sets
 * those fields back to null. No click handlers are set.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.NoScrollViewPager;

public class MainAct_ViewBinding implements Unbinder {
  private MainAct target;

  public MainAct_ViewBinding(MainAct target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MainAct_ViewBinding(MainAct target, View source) {
    this.target = target;

    target.tv_Shopping_Mall = Utils.findRequiredViewAsType(source, R.id.tv_Shopping_Mall, "field 'tv_Shopping_Mall'", TextView.class);
    target.fragmentVp = Utils.findRequiredViewAsType(source, R.id.fragment_vp, "field 'fragmentVp'", NoScrollViewPager.class);
    target.billTabsRg = Utils.findRequiredViewAsType(source, R.id.bill_tabs_rg, "field 'billTabsRg'", RadioGroup.class);
    target.send_igv = Utils.findRequiredViewAsType(source, R.id.send_igv, "field 'send_igv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainAct target = this.target;
    // The binding can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Shopping_Mall = null;
    target.fragmentVp = null;
    target.billTabsRg = null;
    target.send_igv = null;
  }
}
