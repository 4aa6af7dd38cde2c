/*
 * Finds each AddSpecsActivity view field by its resource id in the given root view and assigns it.
 * It sends clicks on the back, save and add-row views to onAllClick. unbind reverses both steps.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class AddSpecsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private AddSpecsActivity target;

  /**
   * Each of the three view fields keeps a view that has a click listener, so unbind can detach
   * that listener after the activity's fields are cleared.
   */
  private View view7f09048f;

  private View view7f090cb9;

  private View view7f0906c7;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public AddSpecsActivity_ViewBinding(AddSpecsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSpecsActivity_ViewBinding(final AddSpecsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The quoted text names the
    // field in that error.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // Butter Knife's debouncing listener ignores a click that comes right after another, so a fast
    // double tap reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    view7f090cb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.specName_edit = Utils.findRequiredViewAsType(source, R.id.specName_edit, "field 'specName_edit'", EditText.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.newlyadded_tv, "field 'newlyadded_tv' and method 'onAllClick'");
    target.newlyadded_tv = Utils.castView(view, R.id.newlyadded_tv, "field 'newlyadded_tv'", TextView.class);
    view7f0906c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSpecsActivity target = this.target;
    // Calling unbind a second time throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.rlyTitle = null;
    target.iv_rt_title = null;
    target.specName_edit = null;
    target.rlvLevel = null;
    target.newlyadded_tv = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090cb9.setOnClickListener(null);
    view7f090cb9 = null;
    view7f0906c7.setOnClickListener(null);
    view7f0906c7 = null;
  }
}
