/*
 * Binds PointExchangeActivity's fields to views in its layout and attaches a click listener to
 * each of four views: the back icon, the two menu rows and the right title icon. All four
 * listeners forward to onAllClick. Lookups run against the decor view unless another root is
 * passed, and a missing id raises an exception instead of leaving a null field. unbind clears the
 * fields, detaches the four listeners and may be called only once.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class PointExchangeActivity_ViewBinding implements Unbinder {
  private PointExchangeActivity target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove its listener later;
   * they are assigned in the same order the listeners are set.
   */
  private View view2131297423;

  private View view2131297024;

  private View view2131298191;

  private View view2131297544;

  public PointExchangeActivity_ViewBinding(PointExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointExchangeActivity_ViewBinding(final PointExchangeActivity target, View source) {
    this.target = target;

    View view;
    // viTitle is bound without a type cast, since it is held as a plain View.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvRtTitle gets no listener; it is bound only as a field.
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchangerecord_lin, "field 'exchangerecord_lin' and method 'onAllClick'");
    target.exchangerecord_lin = Utils.castView(view, R.id.exchangerecord_lin, "field 'exchangerecord_lin'", LinearLayout.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pointexchange_lin, "field 'pointexchange_lin' and method 'onAllClick'");
    target.pointexchange_lin = Utils.castView(view, R.id.pointexchange_lin, "field 'pointexchange_lin'", LinearLayout.class);
    view2131298191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rt_title, "field 'iv_rt_title' and method 'onAllClick'");
    target.iv_rt_title = Utils.castView(view, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    view2131297544 = view;
    // Like the other three listeners, this one drops rapid repeat clicks before calling onAllClick
    // with the clicked view. The view's id tells the switch there which branch to take.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail with the exception above instead of
    // touching the nulled fields.
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.exchangerecord_lin = null;
    target.pointexchange_lin = null;
    target.iv_rt_title = null;

    // Detaching listeners matters because each anonymous listener holds the activity, so a view
    // kept alive elsewhere would otherwise keep the activity alive too.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131298191.setOnClickListener(null);
    view2131298191 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
  }
}
