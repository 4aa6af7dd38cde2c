/*
 * Wires the views of StoreInvitationActivity's layout into that activity's fields and routes
 * clicks from four of them to its onAllClick method. The constructor looks up every required view
 * under a source view, casts it to the field's type and stores it on the target. It also keeps the
 * four clickable views in fields of its own. unbind later clears the activity's fields and those
 * listeners, and it can run only once.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.NestedScrollView;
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

import com.airbnb.lottie.LottieAnimationView;
import com.cydarel.mdd.R;

import pl.droidsonroids.gif.GifImageView;

public class StoreInvitationActivity_ViewBinding implements Unbinder {
  private StoreInvitationActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's own
   * fields have been nulled.
   */
  private View ivBackClickTarget;

  private View sceneTvClickTarget;

  private View sendIgvClickTarget;

  private View animationClickTarget;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public StoreInvitationActivity_ViewBinding(StoreInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses the target's field name in its error text. A missing id or a view of the
   * wrong class raises an exception that names that field, so layout and field types must agree.
   */
  public StoreInvitationActivity_ViewBinding(final StoreInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickTarget = view;
    // Butterknife's debouncing listener drops further clicks until its posted reset runs. A quick
    // double tap on back therefore reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.recy_list = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recy_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scene_tv, "field 'scene_tv' and method 'onAllClick'");
    target.scene_tv = Utils.castView(view, R.id.scene_tv, "field 'scene_tv'", TextView.class);
    sceneTvClickTarget = view;
    // Same handler as the back button; onAllClick tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.invitationNum = Utils.findRequiredViewAsType(source, R.id.invitationNum, "field 'invitationNum'", TextView.class);
    target.verifyTaskQuantity = Utils.findRequiredViewAsType(source, R.id.verifyTaskQuantity, "field 'verifyTaskQuantity'", TextView.class);
    target.deliveryTaskQuantity = Utils.findRequiredViewAsType(source, R.id.deliveryTaskQuantity, "field 'deliveryTaskQuantity'", TextView.class);
    target.inviterCouponQuantity = Utils.findRequiredViewAsType(source, R.id.inviterCouponQuantity, "field 'inviterCouponQuantity'", TextView.class);
    target.zidongfafang = Utils.findRequiredViewAsType(source, R.id.zidongfafang, "field 'zidongfafang'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.send_igv, "field 'send_igv' and method 'onAllClick'");
    target.send_igv = Utils.castView(view, R.id.send_igv, "field 'send_igv'", GifImageView.class);
    sendIgvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // The Lottie animation view is the fourth view routed to onAllClick, alongside the back
    // button, scene text and GIF view.
    view = Utils.findRequiredView(source, R.id.animation_view, "field 'animation_view' and method 'onAllClick'");
    target.animation_view = Utils.castView(view, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
    animationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.hexiao_lin = Utils.findRequiredViewAsType(source, R.id.hexiao_lin, "field 'hexiao_lin'", LinearLayout.class);
    target.huo_tv = Utils.findRequiredViewAsType(source, R.id.huo_tv, "field 'huo_tv'", TextView.class);
    target.invitedCouponMoney_tv = Utils.findRequiredViewAsType(source, R.id.invitedCouponMoney_tv, "field 'invitedCouponMoney_tv'", TextView.class);
    target.peisong_lin = Utils.findRequiredViewAsType(source, R.id.peisong_lin, "field 'peisong_lin'", LinearLayout.class);
  }

  /**
   * Copies the target into a local and nulls the field first, so a second call fails fast instead
   * of clearing twice.
   */
  @Override
  public void unbind() {
    StoreInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.recy_list = null;
    target.scene_tv = null;
    target.invitationNum = null;
    target.verifyTaskQuantity = null;
    target.deliveryTaskQuantity = null;
    target.inviterCouponQuantity = null;
    target.zidongfafang = null;
    target.mSwipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.send_igv = null;
    target.animation_view = null;
    target.hexiao_lin = null;
    target.huo_tv = null;
    target.invitedCouponMoney_tv = null;
    target.peisong_lin = null;

    // Detaching listeners drops the anonymous classes' reference to the activity, so the views no
    // longer keep it reachable.
    ivBackClickTarget.setOnClickListener(null);
    ivBackClickTarget = null;
    sceneTvClickTarget.setOnClickListener(null);
    sceneTvClickTarget = null;
    sendIgvClickTarget.setOnClickListener(null);
    sendIgvClickTarget = null;
    animationClickTarget.setOnClickListener(null);
    animationClickTarget = null;
  }
}
