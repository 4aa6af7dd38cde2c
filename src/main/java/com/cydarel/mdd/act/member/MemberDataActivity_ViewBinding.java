/*
 * Connects the views of a MemberDataActivity to that activity's fields and routes clicks to it,
 * following ButterKnife's Unbinder contract. Either constructor looks up each id under a root view
 * and stores the view in a field of the target. Five of those views also get a
 * DebouncingOnClickListener that calls target.onClick, and each of the five is kept in a private
 * field. unbind() uses those five fields to detach the listeners, nulls the activity's fields, and
 * may be called only once per binding.
 */
package com.cydarel.mdd.act.member;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class MemberDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); its null state is the only way a repeated
   * unbind() is detected.
   */
  private MemberDataActivity target;

  /**
   * Keeps the iv_back1 view so unbind() can remove its listener; the four view fields below do the
   * same for zhucetimetxt, membertype_txt, time_txt and search_img.
   */
  private View view2131230807;

  private View view2131231424;

  private View view2131231414;

  private View view2131231411;

  private View view2131231177;

  public MemberDataActivity_ViewBinding(MemberDataActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already hold
    // every bound id when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MemberDataActivity_ViewBinding(final MemberDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view is not of the given class, so removing or retyping any of these views in
    // the layout breaks binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.totalmemberTxt = Utils.findRequiredViewAsType(source, R.id.totalmember_txt, "field 'totalmemberTxt'", TextView.class);
    target.cdmembersTxt = Utils.findRequiredViewAsType(source, R.id.consumedmembers_txt, "field 'cdmembersTxt'", TextView.class);
    target.noncomemberTxt = Utils.findRequiredViewAsType(source, R.id.noncomember_txt, "field 'noncomemberTxt'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", LinearLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    // The view is fetched untyped first because the same instance is needed for the typed field,
    // the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back1, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back1, "field 'iv_back'", ImageView.class);
    view2131230807 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once; every clickable view here shares target.onClick,
    // which must tell them apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar_avatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbar_avatar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhucetimetxt, "field 'zhucetimetxt' and method 'onClick'");
    target.zhucetimetxt = Utils.castView(view, R.id.zhucetimetxt, "field 'zhucetimetxt'", TextView.class);
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.membertype_txt, "field 'membertype_txt' and method 'onClick'");
    target.membertype_txt = Utils.castView(view, R.id.membertype_txt, "field 'membertype_txt'", TextView.class);
    view2131231414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_txt, "field 'time_txt' and method 'onClick'");
    target.time_txt = Utils.castView(view, R.id.time_txt, "field 'time_txt'", TextView.class);
    view2131231411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The swipe layout and list are only bound here; no listener is attached to them in this
    // class.
    target.mSwipeLayout1 = Utils.findRequiredViewAsType(source, R.id.swipeLayout1, "field 'mSwipeLayout1'", SwipeRefreshLayout.class);
    target.releStorelist = Utils.findRequiredViewAsType(source, R.id.rele_storelist, "field 'releStorelist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_img, "field 'search_img' and method 'onClick'");
    target.search_img = Utils.castView(view, R.id.search_img, "field 'search_img'", ImageView.class);
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the field clearing below, after this.target
    // is already null.
    MemberDataActivity target = this.target;
    // A second unbind() finds target null and fails loudly instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so any use of them after unbinding fails.
    target.toolbar = null;
    target.totalmemberTxt = null;
    target.cdmembersTxt = null;
    target.noncomemberTxt = null;
    target.appbar = null;
    target.buttonBarLayout = null;
    target.collapsing_toolbar = null;
    target.iv_back = null;
    target.toolbar_avatar = null;
    target.zhucetimetxt = null;
    target.membertype_txt = null;
    target.time_txt = null;
    target.mSwipeLayout1 = null;
    target.releStorelist = null;
    target.search_img = null;

    // Removing each listener drops the anonymous object that captures target, then the stored view
    // itself is released.
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131231411.setOnClickListener(null);
    view2131231411 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
  }
}
