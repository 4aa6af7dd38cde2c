/*
 * Connects InventoryActivity's fields and click handler to the views in its layout, and
 * disconnects them again. The constructor looks up nine views by id and stores them on the
 * activity. It gives five of them a debouncing click listener that calls the activity's
 * onAllClick, where the view id selects the action. unbind clears the fields and listeners and can
 * run only once per binding.
 */
package com.cydarel.mdd.act.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class InventoryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; the null check in unbind relies on it.
   */
  private InventoryActivity target;

  /**
   * One reference per view that gets a listener, so unbind can detach exactly those five.
   */
  private View ivBackClickable;
  private View tvRtTitleClickable;
  private View allcountsLinClickable;
  private View examinesetLinClickable;
  private View examineRelClickable;

  public InventoryActivity_ViewBinding(InventoryActivity target) {
    // Uses the whole window decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryActivity_ViewBinding(final InventoryActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id; the quoted text identifies the field in the error
    // message.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    // Clickable views are looked up first without a type, wired to onAllClick, then cast, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    // castView throws when the view found is not an ImageView, which catches a layout and field
    // type mismatch at bind time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    // The right-hand title text is clickable here; in the activity this tap opens the count
    // records.
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    tvRtTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // The full-count, review-settings and review-record rows are wired the same way; onAllClick
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.allcounts_lin, "field 'allcounts_lin' and method 'onAllClick'");
    target.allcounts_lin = Utils.castView(view, R.id.allcounts_lin, "field 'allcounts_lin'", LinearLayout.class);
    allcountsLinClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.examineset_lin, "field 'examineset_lin' and method 'onAllClick'");
    target.examineset_lin = Utils.castView(view, R.id.examineset_lin, "field 'examineset_lin'", LinearLayout.class);
    examinesetLinClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.examine_rel, "field 'examine_rel' and method 'onAllClick'");
    target.examine_rel = Utils.castView(view, R.id.examine_rel, "field 'examine_rel'", RelativeLayout.class);
    examineRelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryActivity target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tv_rt_title = null;
    target.allcounts_lin = null;
    target.examineset_lin = null;
    target.examine_rel = null;

    // Detaching the listeners releases the activity, which each anonymous listener captures.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    tvRtTitleClickable.setOnClickListener(null);
    tvRtTitleClickable = null;
    allcountsLinClickable.setOnClickListener(null);
    allcountsLinClickable = null;
    examinesetLinClickable.setOnClickListener(null);
    examinesetLinClickable = null;
    examineRelClickable.setOnClickListener(null);
    examineRelClickable = null;
  }
}
