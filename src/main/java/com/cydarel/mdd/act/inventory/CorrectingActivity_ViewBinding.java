/*
 * Binds CorrectingActivity's view fields to views found by id and routes the back arrow's clicks
 * to onAllClick; unbind releases all of it once.
 */
package com.cydarel.mdd.act.inventory;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CorrectingActivity_ViewBinding implements Unbinder {
  private CorrectingActivity target;

  private View ivBackView;

  /**
   * Binds against the activity's whole window.
   */
  public CorrectingActivity_ViewBinding(CorrectingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without one of these ids fails here, before the activity
   * uses its fields.
   */
  public CorrectingActivity_ViewBinding(final CorrectingActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // The back arrow is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks pass through a debouncing listener before reaching onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.tv_rt_title = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.exlistview, "field 'expandableListView'", ExpandableListView.class);
    target.no_data_layout_lin = Utils.findRequiredViewAsType(source, R.id.no_data_layout_lin, "field 'no_data_layout_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CorrectingActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tv_rt_title = null;
    target.expandableListView = null;
    target.no_data_layout_lin = null;

    // The listener is removed after the fields are cleared, so the view no longer calls into the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
