/*
 * Binds the splash image, its container and the skip label into GuideAct. Clicks on both the image
 * and the label go to the same onAllClick method, which tells them apart by the view passed in.
 * unbind clears the three fields and both listeners, and throws if called a second time.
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

public class GuideAct_ViewBinding implements Unbinder {
  private GuideAct target;

  /**
   * Held only so unbind can detach the splash image's listener; the next field does the same for
   * the skip label.
   */
  private View view7f0904c2;

  private View view7f090a2f;

  public GuideAct_ViewBinding(GuideAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideAct_ViewBinding(final GuideAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_guide_Splash, "field 'iv_guide_Splash' and method 'onAllClick'");
    target.iv_guide_Splash = Utils.castView(view, R.id.iv_guide_Splash, "field 'iv_guide_Splash'", ImageView.class);
    view7f0904c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rly_splash = Utils.findRequiredViewAsType(source, R.id.rly_splash, "field 'rly_splash'", RelativeLayout.class);
    // The shared view variable is reassigned here; the splash image stays reachable through
    // view7f0904c2, saved above.
    view = Utils.findRequiredView(source, R.id.start_skip_count_down, "field 'start_skip_count_down' and method 'onAllClick'");
    target.start_skip_count_down = Utils.castView(view, R.id.start_skip_count_down, "field 'start_skip_count_down'", TextView.class);
    view7f090a2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_guide_Splash = null;
    target.rly_splash = null;
    target.start_skip_count_down = null;

    // Both listeners are removed, each before its reference is dropped.
    view7f0904c2.setOnClickListener(null);
    view7f0904c2 = null;
    view7f090a2f.setOnClickListener(null);
    view7f090a2f = null;
  }
}
