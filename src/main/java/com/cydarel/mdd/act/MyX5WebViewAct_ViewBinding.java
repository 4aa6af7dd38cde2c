/*
 * Binds the views of a MyX5WebViewAct layout into that activity's fields and sends clicks on four
 * of them to target.onAllClick through debouncing listeners. The constructor looks up every view
 * under one root view and fails on any id that is missing or has the wrong type. unbind undoes the
 * binding: it clears the fields, detaches the listeners and drops the target. Construct once and
 * unbind at most once, because a second unbind throws.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.CircularProgressView;

public class MyX5WebViewAct_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as cleared and is what the guard in unbind checks.
   */
  private MyX5WebViewAct target;

  /**
   * This field and the three click-view fields below are kept only so that unbind can detach their
   * listeners.
   */
  private View backClickView;

  private View rightTitleClickView;

  private View rtTitleClickView;

  private View shareWsbkClickView;

  public MyX5WebViewAct_ViewBinding(MyX5WebViewAct target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyX5WebViewAct_ViewBinding(final MyX5WebViewAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source, and the quoted description names
    // the field in the error.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'btnBack' and method 'onAllClick'");
    // castView also fails if the found view is not an ImageView, so a layout change to another
    // view class breaks binding here.
    target.btnBack = Utils.castView(view, R.id.iv_back, "field 'btnBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so
    // onAllClick does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRightTitle' and method 'onAllClick'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRightTitle'", TextView.class);
    rightTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllClick(clickedView);
      }
    });
    target.ll_head = Utils.findRequiredView(source, R.id.ll_head, "field 'll_head'");
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.flX5WebView = Utils.findRequiredViewAsType(source, R.id.fl_x5_webView, "field 'flX5WebView'", FrameLayout.class);
    target.cpi = Utils.findRequiredViewAsType(source, R.id.cpi, "field 'cpi'", CircularProgressView.class);
    view = Utils.findRequiredView(source, R.id.iv_rt_title, "field 'iv_rt_title' and method 'onAllClick'");
    target.iv_rt_title = Utils.castView(view, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    rtTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wsbk, "field 'share_wsbk' and method 'onAllClick'");
    target.share_wsbk = Utils.castView(view, R.id.share_wsbk, "field 'share_wsbk'", LinearLayout.class);
    shareWsbkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyX5WebViewAct target = this.target;
    // this.target is nulled right after this check, so any repeated unbind call reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the view hierarchy after unbind.
    target.viTitle = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.ll_head = null;
    target.rly_title = null;
    target.flX5WebView = null;
    target.cpi = null;
    target.iv_rt_title = null;
    target.share_wsbk = null;

    // The listener is removed before the reference is dropped, so the view can no longer call back
    // into the unbound activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightTitleClickView.setOnClickListener(null);
    rightTitleClickView = null;
    rtTitleClickView.setOnClickListener(null);
    rtTitleClickView = null;
    shareWsbkClickView.setOnClickListener(null);
    shareWsbkClickView = null;
  }
}
