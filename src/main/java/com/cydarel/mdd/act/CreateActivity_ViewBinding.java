/*
 * Connects CreateActivity's annotated fields to the views in its layout and routes clicks on the
 * back icon and the create row to onAllClick. The one-argument constructor searches the activity's
 * decor view. unbind clears every field and both click listeners, and it may run only once.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CreateActivity_ViewBinding implements Unbinder {
  private CreateActivity target;

  /**
   * Holds the back view so that unbind can remove the listener attached to it.
   */
  private View view2131297423;

  private View view2131296332;

  public CreateActivity_ViewBinding(CreateActivity target) {
    // Binds against the whole window, so the views must already be inflated, which means
    // setContentView has to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CreateActivity_ViewBinding(final CreateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the layout lacks that view.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    // The debouncing listener filters rapid repeat taps before they reach onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", RelativeLayout.class);
    target.myquestionbank_rel = Utils.findRequiredViewAsType(source, R.id.myquestionbank_rel, "field 'myquestionbank_rel'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.systemqb_recy = Utils.findRequiredViewAsType(source, R.id.systemqb_recy, "field 'systemqb_recy'", RecyclerView.class);
    target.Selected_recy = Utils.findRequiredViewAsType(source, R.id.selected_recy, "field 'Selected_recy'", RecyclerView.class);
    target.subjectnum_txt = Utils.findRequiredViewAsType(source, R.id.subjectnum_txt, "field 'subjectnum_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activecreate_lin, "field 'activecreate_lin' and method 'onAllClick'");
    target.activecreate_lin = Utils.castView(view, R.id.activecreate_lin, "field 'activecreate_lin'", LinearLayout.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.actiName_edit = Utils.findRequiredViewAsType(source, R.id.actiName_edit, "field 'actiName_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.bottom_sheet = null;
    target.myquestionbank_rel = null;
    target.mSwipeRefreshLayout = null;
    target.systemqb_recy = null;
    target.Selected_recy = null;
    target.subjectnum_txt = null;
    target.activecreate_lin = null;
    target.actiName_edit = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
