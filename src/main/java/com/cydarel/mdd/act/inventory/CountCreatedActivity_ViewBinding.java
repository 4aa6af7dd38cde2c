/*
 * Links CountCreatedActivity's annotated view fields to the views under a root view, and routes
 * clicks on five of them to onAllClick. Every lookup goes through a required-view helper that
 * throws when an id is missing, so the layout must contain each id. The five clickable views are
 * also kept in their own fields so that unbind can detach their listeners. unbind then clears the
 * activity's fields and drops this object's link to the activity.
 */
package com.cydarel.mdd.act.inventory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CountCreatedActivity_ViewBinding implements Unbinder {
  private CountCreatedActivity target;

  /**
   * In order of assignment, these hold the views for iv_back, tv_rt_title, confirmstaking_tv,
   * taking_btn and correcting_tv.
   */
  private View view7f09048f;
  private View view7f090cb9;
  private View view7f0901a1;
  private View view7f090a91;
  private View view7f0901cf;

  public CountCreatedActivity_ViewBinding(CountCreatedActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CountCreatedActivity_ViewBinding(final CountCreatedActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // One lookup serves both the field and the click method, which is why the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener ignores further clicks on debounced views until the current click
    // has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    view7f090cb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.checkinventory_recy, "field 'rlvLevel'", RecyclerView.class);
    target.brandlistRecy = Utils.findRequiredViewAsType(source, R.id.brandlist_recy, "field 'brandlistRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirmstaking_tv, "field 'confirmstaking_tv' and method 'onAllClick'");
    target.confirmstaking_tv = Utils.castView(view, R.id.confirmstaking_tv, "field 'confirmstaking_tv'", TextView.class);
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.stocktaking_lin = Utils.findRequiredViewAsType(source, R.id.stocktaking_lin, "field 'stocktaking_lin'", LinearLayout.class);
    target.check_rel = Utils.findRequiredViewAsType(source, R.id.check_rel, "field 'check_rel'", RelativeLayout.class);
    target.circle_two_tv = Utils.findRequiredViewAsType(source, R.id.circle_two_tv, "field 'circle_two_tv'", TextView.class);
    target.check_tv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'check_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.taking_btn, "field 'taking_btn' and method 'onAllClick'");
    target.taking_btn = Utils.castView(view, R.id.taking_btn, "field 'taking_btn'", TextView.class);
    view7f090a91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.correcting_tv, "field 'correcting_tv' and method 'onAllClick'");
    target.correcting_tv = Utils.castView(view, R.id.correcting_tv, "field 'correcting_tv'", TextView.class);
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CountCreatedActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the activity.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tv_rt_title = null;
    target.rlvLevel = null;
    target.brandlistRecy = null;
    target.confirmstaking_tv = null;
    target.stocktaking_lin = null;
    target.check_rel = null;
    target.circle_two_tv = null;
    target.check_tv = null;
    target.title_tv = null;
    target.type_tv = null;
    target.taking_btn = null;
    target.correcting_tv = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090cb9.setOnClickListener(null);
    view7f090cb9 = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f090a91.setOnClickListener(null);
    view7f090a91 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
  }
}
