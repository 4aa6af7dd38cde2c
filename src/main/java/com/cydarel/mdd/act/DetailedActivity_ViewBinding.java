/*
 * Binds the header and list views of a DetailedActivity layout to its fields, and routes clicks on
 * the back image to onAllClick. Views are found by id under a source view, which defaults to the
 * window's decor view. ButterKnife's required lookups throw if an id is missing or the view has
 * the wrong type. unbind nulls the fields, detaches the back button's listener and may run only
 * once.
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

public class DetailedActivity_ViewBinding implements Unbinder {
  private DetailedActivity target;

  /**
   * Kept only so that unbind can clear the back image's click listener.
   */
  private View view7f09048f;

  public DetailedActivity_ViewBinding(DetailedActivity target) {
    // Lookups cover the whole window, so the activity's layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DetailedActivity_ViewBinding(final DetailedActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // Rapid repeated taps are debounced, so a double tap calls onAllClick, and therefore finish,
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_rt_title = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.detailed_recy = Utils.findRequiredViewAsType(source, R.id.detailed_recy, "field 'detailed_recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailedActivity target = this.target;
    // A second unbind call throws here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.detailed_recy = null;

    // Clearing the listener drops the anonymous class that holds a reference to the activity.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
  }
}
