/*
 * Binds the guide pager from the layout into GuideFirstAct's vpGuidefirstImg field, failing if the
 * id is missing or not a NoScrollViewPager. unbind clears that field once, and a second unbind
 * throws.
 */
package com.cydarel.mdd.act;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.NoScrollViewPager;

public class GuideFirstAct_ViewBinding implements Unbinder {
  private GuideFirstAct target;

  public GuideFirstAct_ViewBinding(GuideFirstAct target) {
    // Uses the window's root view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public GuideFirstAct_ViewBinding(GuideFirstAct target, View source) {
    this.target = target;

    target.vpGuidefirstImg = Utils.findRequiredViewAsType(source, R.id.vp_guidefirst_img, "field 'vpGuidefirstImg'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    GuideFirstAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuidefirstImg = null;
  }
}
