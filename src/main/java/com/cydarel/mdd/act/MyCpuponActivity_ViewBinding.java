/*
 * Binds the views of MyCpuponActivity's layout to its fields and sends taps on the back image to
 * onAllClick; unbind undoes both. The one-argument constructor searches the window's decor view,
 * while the two-argument one does the lookups. Each lookup throws with the quoted field
 * description if the id is absent or has the wrong type. The back view is also kept in its own
 * field so unbind can remove its listener after clearing the activity's fields.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class MyCpuponActivity_ViewBinding implements Unbinder {
  private MyCpuponActivity target;

  private View view2131297423;

  public MyCpuponActivity_ViewBinding(MyCpuponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCpuponActivity_ViewBinding(final MyCpuponActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    // A debounced listener drops repeated taps that arrive in the same instant, so a quick double
    // tap reaches onAllClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.rlv_cpupon = Utils.findRequiredViewAsType(source, R.id.rlv_cpupon, "field 'rlv_cpupon'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCpuponActivity target = this.target;
    // A second unbind throws here because target was nulled by the first, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.rlv_cpupon = null;
    target.mSwipeRefreshLayout = null;

    view2131297423.setOnClickListener(null);
    view2131297423 = null;
  }
}
