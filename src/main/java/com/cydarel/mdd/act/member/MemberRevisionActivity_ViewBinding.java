/*
 * Connects the views of a MemberRevisionActivity to that activity's fields and routes clicks to it
 * through ButterKnife's Unbinder contract. The binding constructor finds every id under a root
 * view, assigns the typed view into the target. It gives four views (iv_back1, search_img,
 * repurchase_tv and newlyadded_lin) a debounced listener that forwards to target.onClick, and
 * keeps each of those four in a private field. unbind() clears the target's bound fields and those
 * four listeners, and it throws if the binding was already cleared.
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

public class MemberRevisionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() checks it to reject a second call.
   */
  private MemberRevisionActivity target;

  /**
   * Each of these four view fields keeps one clickable view only so unbind() can remove its
   * listener later.
   */
  private View view2131230807;

  private View view2131231177;

  private View view2131231528;

  private View view2131231305;

  public MemberRevisionActivity_ViewBinding(MemberRevisionActivity target) {
    // Searches the whole window decor view, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberRevisionActivity_ViewBinding(final MemberRevisionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent or
    // the view has the wrong class, so every bound id is mandatory in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.totalmemberTxt = Utils.findRequiredViewAsType(source, R.id.totalmember_txt, "field 'totalmemberTxt'", TextView.class);
    target.cdmembersTxt = Utils.findRequiredViewAsType(source, R.id.consumedmembers_txt, "field 'cdmembersTxt'", TextView.class);
    target.noncomemberTxt = Utils.findRequiredViewAsType(source, R.id.noncomember_txt, "field 'noncomemberTxt'", TextView.class);
    target.newyesterday_txt = Utils.findRequiredViewAsType(source, R.id.newyesterday_txt, "field 'newyesterday_txt'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", LinearLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    // Looked up as a plain View, then cast, because the same instance also has to be stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back1, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back1, "field 'iv_back'", ImageView.class);
    view2131230807 = view;
    // Clicks on all four clickable views end in the same target.onClick, so that method must
    // branch on the View argument; the debouncing wrapper suppresses a click that arrives before
    // the previous one has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar_avatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbar_avatar'", TextView.class);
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
    // The header texts, the xuanze_lin layout and the value texts below are bound without
    // listeners.
    target.typename_txt = Utils.findRequiredViewAsType(source, R.id.typename_txt, "field 'typename_txt'", TextView.class);
    target.tv_money_header = Utils.findRequiredViewAsType(source, R.id.tv_money_header, "field 'tv_money_header'", TextView.class);
    target.tv_level_header = Utils.findRequiredViewAsType(source, R.id.tv_level_header, "field 'tv_level_header'", TextView.class);
    // repurchase_tv is clickable while repurchaseRemindCount is only bound, so a tap on
    // repurchase_tv reaches onClick but a tap on the count does not go through this binding.
    view = Utils.findRequiredView(source, R.id.repurchase_tv, "field 'repurchase_tv' and method 'onClick'");
    target.repurchase_tv = Utils.castView(view, R.id.repurchase_tv, "field 'repurchase_tv'", TextView.class);
    view2131231528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_screen_header = Utils.findRequiredViewAsType(source, R.id.tv_screen_header, "field 'tv_screen_header'", TextView.class);
    target.xuanze_lin = Utils.findRequiredViewAsType(source, R.id.xuanze_lin, "field 'xuanze_lin'", LinearLayout.class);
    target.viptype_tv = Utils.findRequiredViewAsType(source, R.id.viptype_tv, "field 'viptype_tv'", TextView.class);
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.moneyxf_tv = Utils.findRequiredViewAsType(source, R.id.moneyxf_tv, "field 'moneyxf_tv'", TextView.class);
    target.repurchaseRemindCount = Utils.findRequiredViewAsType(source, R.id.repurchaseRemindCount, "field 'repurchaseRemindCount'", TextView.class);
    // newlyadded_lin is a LinearLayout, so a tap anywhere inside it that no child consumes reaches
    // onClick with the layout as the view.
    view = Utils.findRequiredView(source, R.id.newlyadded_lin, "field 'newlyadded_lin' and method 'onClick'");
    target.newlyadded_lin = Utils.castView(view, R.id.newlyadded_lin, "field 'newlyadded_lin'", LinearLayout.class);
    view2131231305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is held in a local so its fields can still be cleared after the binding's own
    // reference is dropped.
    MemberRevisionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity must not touch these
    // views after unbinding.
    target.toolbar = null;
    target.totalmemberTxt = null;
    target.cdmembersTxt = null;
    target.noncomemberTxt = null;
    target.newyesterday_txt = null;
    target.appbar = null;
    target.buttonBarLayout = null;
    target.collapsing_toolbar = null;
    target.iv_back = null;
    target.toolbar_avatar = null;
    target.mSwipeLayout1 = null;
    target.releStorelist = null;
    target.search_img = null;
    target.typename_txt = null;
    target.tv_money_header = null;
    target.tv_level_header = null;
    target.repurchase_tv = null;
    target.tv_screen_header = null;
    target.xuanze_lin = null;
    target.viptype_tv = null;
    target.level_tv = null;
    target.moneyxf_tv = null;
    target.repurchaseRemindCount = null;
    target.newlyadded_lin = null;

    // Clearing the listeners breaks the link from each view to the anonymous listener that
    // captures target before the stored view reference is dropped.
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231528.setOnClickListener(null);
    view2131231528 = null;
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
  }
}
