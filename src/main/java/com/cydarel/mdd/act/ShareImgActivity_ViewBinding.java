/*
 * Connects `ShareImgActivity`'s fields to views found by id under a root view and attaches one
 * click handler to five of them, each routing the click to `onAllClick`. Butter Knife's
 * required-view lookups throw when an id is missing or has the wrong type, so the layout must
 * contain every id used here. `unbind` reverses the work once: it clears the fields, detaches the
 * listeners and drops the activity reference.
 */
package com.cydarel.mdd.act;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ShareImgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a second `unbind` call is detected.
   */
  private ShareImgActivity target;

  /**
   * Each clickable view is kept so `unbind` can remove its listener after the activity's fields
   * have been nulled.
   */
  private View ivBackListenerView;
  private View tvDisplayWechatListenerView;
  private View tvDisplayPyqListenerView;
  private View tvDisplaySaveListenerView;
  private View ivRtTitleListenerView;

  public ShareImgActivity_ViewBinding(ShareImgActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShareImgActivity_ViewBinding(final ShareImgActivity target, View source) {
    this.target = target;

    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    // The description string only feeds the error message thrown when the view is absent or of the
    // wrong class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackListenerView = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a double tap from starting
    // two merges.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.mViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.gallery_viewpager_layout, "field 'mViewPagerContainer'", LinearLayout.class);
    target.shadow_layout = Utils.findRequiredViewAsType(source, R.id.shadow_layout, "field 'shadow_layout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_display_wechat, "field 'tv_display_wechat' and method 'onAllClick'");
    target.tv_display_wechat = Utils.castView(view, R.id.tv_display_wechat, "field 'tv_display_wechat'", TextView.class);
    tvDisplayWechatListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_display_pyq, "field 'tv_display_pyq' and method 'onAllClick'");
    target.tv_display_pyq = Utils.castView(view, R.id.tv_display_pyq, "field 'tv_display_pyq'", TextView.class);
    tvDisplayPyqListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_display_save, "field 'tv_display_save' and method 'onAllClick'");
    target.tv_display_save = Utils.castView(view, R.id.tv_display_save, "field 'tv_display_save'", TextView.class);
    tvDisplaySaveListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.staffName = Utils.findRequiredViewAsType(source, R.id.staffName, "field 'staffName'", TextView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.loginPhone, "field 'loginPhone'", TextView.class);
    target.display_qrcode = Utils.findRequiredViewAsType(source, R.id.display_qrcode, "field 'display_qrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_rt_title, "field 'iv_rt_title' and method 'onAllClick'");
    target.iv_rt_title = Utils.castView(view, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    ivRtTitleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareImgActivity target = this.target;
    // Calling `unbind` twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlyTitle = null;
    target.viewPager = null;
    target.mViewPagerContainer = null;
    target.shadow_layout = null;
    target.tv_display_wechat = null;
    target.tv_display_pyq = null;
    target.tv_display_save = null;
    target.staffName = null;
    target.loginPhone = null;
    target.display_qrcode = null;
    target.iv_rt_title = null;

    // Removing the listeners stops detached views from calling back into the activity after
    // unbinding.
    ivBackListenerView.setOnClickListener(null);
    ivBackListenerView = null;
    tvDisplayWechatListenerView.setOnClickListener(null);
    tvDisplayWechatListenerView = null;
    tvDisplayPyqListenerView.setOnClickListener(null);
    tvDisplayPyqListenerView = null;
    tvDisplaySaveListenerView.setOnClickListener(null);
    tvDisplaySaveListenerView = null;
    ivRtTitleListenerView.setOnClickListener(null);
    ivRtTitleListenerView = null;
  }
}
