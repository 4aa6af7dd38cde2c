/*
 * Wires the views of a task-details screen into fields of a TaskDetailsActivity and routes clicks
 * on five of them to its onAllClick method. The constructor looks up each view by id under a root
 * view, casts it to the field's type and stores it on the target. Each clickable view is also kept
 * in a field here, so that unbind can remove its listener. unbind clears every field and listener,
 * and it may run only once per binding.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mxy.fpshadowlayout.FpShadowLayout;
import com.cydarel.mdd.R;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private TaskDetailsActivity target;

  /**
   * This field and the four view7f fields below it keep the five clickable views, because unbind
   * must reach them to remove their listeners after the activity's own fields are nulled.
   */
  private View view7f09048f;

  private View view7f090362;

  private View view7f0906ca;

  private View view7f090d13;

  private View view7f0909de;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity
   * hierarchy; the content view must already be set or the required lookups fail.
   */
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and the
    // quoted description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    // castView throws when the found view is not the stated type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself,
    // so a double tap calls onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives the clicked view, so the same onAllClick can serve all five
        // buttons.
        target.onAllClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; these views get no
    // listener, so no extra field keeps them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.reason_tv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reason_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.giveup_btn, "field 'giveup_btn' and method 'onAllClick'");
    target.giveup_btn = Utils.castView(view, R.id.giveup_btn, "field 'giveup_btn'", TextView.class);
    view7f090362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onAllClick'");
    target.next_tv = Utils.castView(view, R.id.next_tv, "field 'next_tv'", TextView.class);
    view7f0906ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.twobtn_tv, "field 'twobtn_tv' and method 'onAllClick'");
    target.twobtn_tv = Utils.castView(view, R.id.twobtn_tv, "field 'twobtn_tv'", TextView.class);
    view7f090d13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.brandname_tv = Utils.findRequiredViewAsType(source, R.id.brandname_tv, "field 'brandname_tv'", TextView.class);
    target.storeTaskStateDesc_tv = Utils.findRequiredViewAsType(source, R.id.storeTaskStateDesc_tv, "field 'storeTaskStateDesc_tv'", TextView.class);
    target.limit_tv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limit_tv'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.taskName_tv = Utils.findRequiredViewAsType(source, R.id.taskName_tv, "field 'taskName_tv'", TextView.class);
    target.taskTypeDesc_tv = Utils.findRequiredViewAsType(source, R.id.taskTypeDesc_tv, "field 'taskTypeDesc_tv'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wvContent, "field 'wvContent'", WebView.class);
    target.startTime_tv = Utils.findRequiredViewAsType(source, R.id.startTime_tv, "field 'startTime_tv'", TextView.class);
    target.endTime_tv = Utils.findRequiredViewAsType(source, R.id.endTime_tv, "field 'endTime_tv'", TextView.class);
    target.rewardIntegral_tv = Utils.findRequiredViewAsType(source, R.id.rewardIntegral_tv, "field 'rewardIntegral_tv'", TextView.class);
    target.lim_tv = Utils.findRequiredViewAsType(source, R.id.lim_tv, "field 'lim_tv'", TextView.class);
    target.liet_rel = Utils.findRequiredViewAsType(source, R.id.liet_rel, "field 'liet_rel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.single_btn, "field 'single_btn' and method 'onAllClick'");
    target.single_btn = Utils.castView(view, R.id.single_btn, "field 'single_btn'", TextView.class);
    view7f0909de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.many_btn_lin = Utils.findRequiredViewAsType(source, R.id.many_btn_lin, "field 'many_btn_lin'", LinearLayout.class);
    target.fpsh = Utils.findRequiredViewAsType(source, R.id.fpsh, "field 'fpsh'", FpShadowLayout.class);
    // The field name refuse differs from the id refuse_rel, so search by id, not by field name,
    // when matching fields to the layout.
    target.refuse = Utils.findRequiredViewAsType(source, R.id.refuse_rel, "field 'refuse'", RelativeLayout.class);
    target.detailedRecy = Utils.findRequiredViewAsType(source, R.id.detailed_recy, "field 'detailedRecy'", RecyclerView.class);
    target.detailed_tv = Utils.findRequiredViewAsType(source, R.id.detailed_tv, "field 'detailed_tv'", TextView.class);
    target.dotype_tv = Utils.findRequiredViewAsType(source, R.id.dotype_tv, "field 'dotype_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads into a local so the field can be cleared first while the fields of the activity are
    // still reachable.
    TaskDetailsActivity target = this.target;
    // A second call to unbind fails here, before the listener fields, which are null by then,
    // could be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references into the view hierarchy after the
    // screen is torn down.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.reason_tv = null;
    target.giveup_btn = null;
    target.next_tv = null;
    target.twobtn_tv = null;
    target.brandname_tv = null;
    target.storeTaskStateDesc_tv = null;
    target.limit_tv = null;
    target.progress = null;
    target.taskName_tv = null;
    target.taskTypeDesc_tv = null;
    target.wvContent = null;
    target.startTime_tv = null;
    target.endTime_tv = null;
    target.rewardIntegral_tv = null;
    target.lim_tv = null;
    target.liet_rel = null;
    target.single_btn = null;
    target.many_btn_lin = null;
    target.fpsh = null;
    target.refuse = null;
    target.detailedRecy = null;
    target.detailed_tv = null;
    target.dotype_tv = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the target, from
    // views that may outlive the activity; each view field is then cleared.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090362.setOnClickListener(null);
    view7f090362 = null;
    view7f0906ca.setOnClickListener(null);
    view7f0906ca = null;
    view7f090d13.setOnClickListener(null);
    view7f090d13 = null;
    view7f0909de.setOnClickListener(null);
    view7f0909de = null;
  }
}
