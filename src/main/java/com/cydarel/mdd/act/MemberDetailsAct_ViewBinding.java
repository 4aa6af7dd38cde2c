/*
 * Connects MemberDetailsAct's sixteen view fields to views found under a root view. Six of those
 * views (back, right title, today, this month, section and allin_tv) send their taps to the one
 * onAllClick method, which tells them apart by view. Each clickable view is also kept in its own
 * field so that unbind can remove its listener after nulling every target field.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class MemberDetailsAct_ViewBinding implements Unbinder {
  private MemberDetailsAct target;

  /**
   * These six fields hold the clickable views only, for listener removal in unbind.
   */
  private View view2131297423;

  private View view2131296378;

  private View view2131299513;

  private View view2131298990;

  private View view2131298669;

  private View view2131299056;

  public MemberDetailsAct_ViewBinding(MemberDetailsAct target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MemberDetailsAct_ViewBinding(final MemberDetailsAct target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing view throws at bind time, naming the field in the
    // message.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    // Debounced, so rapid repeat taps are dropped before onAllClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right-hand title text is clickable here, unlike in LossVehicleActivity's binding.
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    view2131299513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Field names and view ids differ here: mSwipeRefreshLayout is bound to refreshLayout and
    // rlvLevel to worecord_recy.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.username_txt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'username_txt'", TextView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.loginPhone, "field 'loginPhone'", TextView.class);
    // today, thismonth and section all go to onAllClick, so that method must switch on the view's
    // id to pick the period.
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onAllClick'");
    target.today = Utils.castView(view, R.id.today, "field 'today'", TextView.class);
    view2131299056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thismonth, "field 'thismonth' and method 'onAllClick'");
    target.thismonth = Utils.castView(view, R.id.thismonth, "field 'thismonth'", TextView.class);
    view2131298990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.section, "field 'section' and method 'onAllClick'");
    target.section = Utils.castView(view, R.id.section, "field 'section'", TextView.class);
    view2131298669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.time_txt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'time_txt'", TextView.class);
    target.memberLevelName = Utils.findRequiredViewAsType(source, R.id.memberLevelName, "field 'memberLevelName'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    // allin_tv is the last clickable view bound and also reports to onAllClick.
    view = Utils.findRequiredView(source, R.id.allin_tv, "field 'allin_tv' and method 'onAllClick'");
    target.allin_tv = Utils.castView(view, R.id.allin_tv, "field 'allin_tv'", TextView.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberDetailsAct target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.avatar = null;
    target.username_txt = null;
    target.loginPhone = null;
    target.today = null;
    target.thismonth = null;
    target.section = null;
    target.time_txt = null;
    target.memberLevelName = null;
    target.points = null;
    target.allin_tv = null;

    // Each listener is removed before its field is nulled, so the views no longer reference the
    // activity.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131299513.setOnClickListener(null);
    view2131299513 = null;
    view2131299056.setOnClickListener(null);
    view2131299056 = null;
    view2131298990.setOnClickListener(null);
    view2131298990 = null;
    view2131298669.setOnClickListener(null);
    view2131298669 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
