/*
 * Binds RunningRulesActivity's title bar, cargo title text and both rule lists into its fields,
 * and routes back-button clicks to onAllClick; unbind reverses all of it. Every lookup is
 * required, so the activity's layout must contain each id before the constructor runs.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class RunningRulesActivity_ViewBinding implements Unbinder {
  private RunningRulesActivity target;

  private View view7f09048f;

  public RunningRulesActivity_ViewBinding(RunningRulesActivity target) {
    // Searching from the decor view covers the activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  public RunningRulesActivity_ViewBinding(final RunningRulesActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // The back button is looked up once and kept in view7f09048f as well as in ivBack, so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.cargoTitle_tv = Utils.findRequiredViewAsType(source, R.id.cargoTitle_tv, "field 'cargoTitle_tv'", TextView.class);
    target.cancelrule_recy = Utils.findRequiredViewAsType(source, R.id.cancelrule_recy, "field 'cancelrule_recy'", RecyclerView.class);
    target.damage_recy = Utils.findRequiredViewAsType(source, R.id.damage_recy, "field 'damage_recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RunningRulesActivity target = this.target;
    // Clearing target before nulling fields makes any later unbind call fail here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.cargoTitle_tv = null;
    target.cancelrule_recy = null;
    target.damage_recy = null;

    // Removing the listener drops the view's hold on the anonymous class, which captures target.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
  }
}
