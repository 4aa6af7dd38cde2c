/*
 * Binds the views of an ActivityDetailsAct screen to that activity's fields through Butter Knife,
 * and releases them again. The constructor looks up each required view by resource id inside a
 * source view, casts it to the field's type and stores it on the target. Four of those views also
 * get click listeners that forward to target.onAllClick. The binding keeps its own references to
 * those four views so that unbind can detach their listeners. Call unbind only once; afterwards
 * the target's view fields are null, and a second call throws.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class ActivityDetailsAct_ViewBinding implements Unbinder {
  private ActivityDetailsAct target;

  private View view7f09048f;

  private View view7f09021f;

  private View view7f0902bd;

  private View view7f090220;

  public ActivityDetailsAct_ViewBinding(ActivityDetailsAct target) {
    // Searches the window's whole decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailsAct_ViewBinding(final ActivityDetailsAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the quoted text names the
    // field in that error.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // A debouncing listener, so a quick double tap reaches onAllClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, which has to tell them apart by the view it
        // receives.
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.state_txt = Utils.findRequiredViewAsType(source, R.id.state_txt, "field 'state_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_txt, "field 'date_txt' and method 'onAllClick'");
    target.date_txt = Utils.castView(view, R.id.date_txt, "field 'date_txt'", TextView.class);
    // Held by the binding so unbind can still reach this view after the target's date_txt field
    // has been nulled.
    view7f09021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_lin, "field 'end_lin' and method 'onAllClick'");
    target.end_lin = Utils.castView(view, R.id.end_lin, "field 'end_lin'", LinearLayout.class);
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.yijieshu_rel = Utils.findRequiredViewAsType(source, R.id.yijieshu_rel, "field 'yijieshu_rel'", RelativeLayout.class);
    target.weijieshju_rel = Utils.findRequiredViewAsType(source, R.id.weijieshju_rel, "field 'weijieshju_rel'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.details_recy, "field 'rlvLevel'", RecyclerView.class);
    target.state_txt1 = Utils.findRequiredViewAsType(source, R.id.state_txt1, "field 'state_txt1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_txt1, "field 'date_txt1' and method 'onAllClick'");
    target.date_txt1 = Utils.castView(view, R.id.date_txt1, "field 'date_txt1'", TextView.class);
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDetailsAct target = this.target;
    // this.target is cleared right below, so any later call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.state_txt = null;
    target.date_txt = null;
    target.end_lin = null;
    target.yijieshu_rel = null;
    target.weijieshju_rel = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.state_txt1 = null;
    target.date_txt1 = null;

    // Detaching the listeners stops these views from keeping the target reachable through the
    // anonymous listener classes.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f09021f.setOnClickListener(null);
    view7f09021f = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
  }
}
