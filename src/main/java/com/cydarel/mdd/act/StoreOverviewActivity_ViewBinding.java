/*
 * Connects StoreOverviewActivity's annotated fields to views found under a root view. Clicks on
 * the back, day, month and custom buttons are routed to onAllClick. The constructor must run after
 * the layout is set, because every lookup is required and fails if its id is missing. unbind
 * reverses this once, clearing the fields and the click listeners.
 */
package com.cydarel.mdd.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class StoreOverviewActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; a second unbind finds it null and throws.
   */
  private StoreOverviewActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the target fields
   * are cleared.
   */
  private View view7f09048f;

  private View view7f090225;

  private View view7f09069c;

  private View view7f0901f7;

  @UiThread
  public StoreOverviewActivity_ViewBinding(StoreOverviewActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOverviewActivity_ViewBinding(final StoreOverviewActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // Uses findRequiredView then castView because the untyped view is also needed to attach the
    // listener and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not run onAllClick twice.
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
    view = Utils.findRequiredView(source, R.id.days_txt, "field 'days_txt' and method 'onAllClick'");
    target.days_txt = Utils.castView(view, R.id.days_txt, "field 'days_txt'", TextView.class);
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mouth_txt, "field 'mouth_txt' and method 'onAllClick'");
    target.mouth_txt = Utils.castView(view, R.id.mouth_txt, "field 'mouth_txt'", TextView.class);
    view7f09069c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_txt, "field 'custom_txt' and method 'onAllClick'");
    target.custom_txt = Utils.castView(view, R.id.custom_txt, "field 'custom_txt'", TextView.class);
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Display-only views get a typed lookup and no listener.
    target.data_zhanshi = Utils.findRequiredViewAsType(source, R.id.data_zhanshi, "field 'data_zhanshi'", TextView.class);
    target.sorttype_tv = Utils.findRequiredViewAsType(source, R.id.sorttype_tv, "field 'sorttype_tv'", TextView.class);
    target.sort_tv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sort_tv'", TextView.class);
    target.overview_recy = Utils.findRequiredViewAsType(source, R.id.overview_recy, "field 'overview_recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOverviewActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.days_txt = null;
    target.mouth_txt = null;
    target.custom_txt = null;
    target.data_zhanshi = null;
    target.sorttype_tv = null;
    target.sort_tv = null;
    target.overview_recy = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold through target.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f09069c.setOnClickListener(null);
    view7f09069c = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
  }
}
