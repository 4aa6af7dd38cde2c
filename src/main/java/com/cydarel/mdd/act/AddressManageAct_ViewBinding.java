/*
 * Finds each AddressManageAct view field by its resource id in the given root view and assigns it.
 * It sends clicks on the back and save views to onAllClick. unbind clears the fields and detaches
 * those two listeners, and it throws if called twice.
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

public class AddressManageAct_ViewBinding implements Unbinder {
  private AddressManageAct target;

  /**
   * These two view fields keep the views that have click listeners, so unbind can detach them
   * after the activity's fields are cleared.
   */
  private View view7f09048f;

  private View view7f090cb9;

  /**
   * Looks up ids across the whole window by using the decor view as the root.
   */
  public AddressManageAct_ViewBinding(AddressManageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressManageAct_ViewBinding(final AddressManageAct target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The quoted text names the field in that
    // error.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // Butter Knife's debouncing listener ignores a click that comes right after another, so
    // onAllClick runs once for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    view7f090cb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // Typed lookup: a view with this id that is not a NoScrollViewPager causes an error.
    target.vpPersonalCent = Utils.findRequiredViewAsType(source, R.id.vp_personal_cent, "field 'vpPersonalCent'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    AddressManageAct target = this.target;
    // Clearing the target marks the binding as used, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.rlyTitle = null;
    target.vpPersonalCent = null;

    // Listeners are removed so the retained views stop calling onAllClick after unbind.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090cb9.setOnClickListener(null);
    view7f090cb9 = null;
  }
}
