/*
 * Binds the views of the re-edit screen to fields of ReEditActivity and sends clicks on two of
 * them to its onAllClick method. The constructor looks up each view by id inside a source view,
 * stores it on the activity, and installs a debouncing click listener where a click is wanted.
 * unbind undoes this: it nulls the activity's view fields, detaches both listeners, and refuses to
 * run a second time. Binding must happen once after the layout is set, and unbind once before the
 * activity is dropped.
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

public class ReEditActivity_ViewBinding implements Unbinder {
  private ReEditActivity target;

  /**
   * Kept only so unbind can remove the click listener put on the back view.
   */
  private View viewIvBack;

  private View viewActivecreateLin;

  /**
   * Uses the window's decor view as the source, so every id is searched across the whole activity
   * layout.
   */
  public ReEditActivity_ViewBinding(ReEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReEditActivity_ViewBinding(final ReEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent, so
    // a layout missing any of these views fails at bind time rather than later.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled, so a fast double tap calls onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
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
    // The shared view variable is reused here; the view is saved in viewActivecreateLin before the
    // variable is overwritten again.
    view = Utils.findRequiredView(source, R.id.activecreate_lin, "field 'activecreate_lin' and method 'onAllClick'");
    target.activecreate_lin = Utils.castView(view, R.id.activecreate_lin, "field 'activecreate_lin'", LinearLayout.class);
    viewActivecreateLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.actiName_edit = Utils.findRequiredViewAsType(source, R.id.actiName_edit, "field 'actiName_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    ReEditActivity target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws
    // instead of touching the activity again.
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

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewActivecreateLin.setOnClickListener(null);
    viewActivecreateLin = null;
  }
}
