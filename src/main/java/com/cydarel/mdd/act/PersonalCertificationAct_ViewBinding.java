/*
 * Connects PersonalCertificationAct's annotated fields to views found in its layout, routes
 * back-icon clicks to onAllClick, then undoes both in unbind. The one-argument constructor uses
 * the window's decor view as the search root, and the two-argument one does the lookups. Each
 * lookup fails with an exception if its id is missing. unbind may run only once, since it clears
 * target first and throws on a second call.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.NoScrollViewPager;

public class PersonalCertificationAct_ViewBinding implements Unbinder {
  private PersonalCertificationAct target;

  /**
   * Kept so unbind can detach the click listener from the back icon.
   */
  private View view2131297423;

  public PersonalCertificationAct_ViewBinding(PersonalCertificationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCertificationAct_ViewBinding(final PersonalCertificationAct target,
      View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    // The debouncing listener drops clicks that follow each other too quickly, then forwards the
    // click to onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.vpPersonalType = Utils.findRequiredViewAsType(source, R.id.vp_personal_type, "field 'vpPersonalType'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PersonalCertificationAct target = this.target;
    // target doubles as a bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.rlyTitle = null;
    target.vpPersonalType = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep holding.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
  }
}
