/*
 * Looks up the screen's views in the given root and stores them in the activity's fields. It also
 * routes taps on three of them to the activity's onAllClick, with the tapped view as the argument.
 * Those three views are kept here so unbind can detach their listeners; unbind then clears every
 * field it set and may be called only once.
 */
package com.cydarel.mdd.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

/**
 * Binds NewWebActivity's views and its three taps (back, customer service, share) to onAllClick, as ButterKnife
 * generates it from the class's @BindView/@OnClick (the first commit had no binder for this screen).
 */
public class NewWebActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private NewWebActivity target;

  private View view_iv_back;
  private View view_iv_rt_title;
  private View view_share_wsbk;

  public NewWebActivity_ViewBinding(NewWebActivity target) {
    // For an activity the root is its window's decor view, so the layout has to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public NewWebActivity_ViewBinding(final NewWebActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is
    // missing, so a layout without one of these views fails here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rt_title, "field 'iv_rt_title' and method 'onAllClick'");
    target.iv_rt_title = Utils.castView(view, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    view_iv_rt_title = view;
    // The debouncing listener ignores a second tap that arrives while the first is still pending,
    // so a quick double tap runs onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'btnBack' and method 'onAllClick'");
    target.btnBack = Utils.castView(view, R.id.iv_back, "field 'btnBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.ll_head = Utils.findRequiredView(source, R.id.ll_head, "field 'll_head'");
    view = Utils.findRequiredView(source, R.id.share_wsbk, "field 'share_wsbk' and method 'onAllClick'");
    target.share_wsbk = Utils.castView(view, R.id.share_wsbk, "field 'share_wsbk'", LinearLayout.class);
    view_share_wsbk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRightTitle'", TextView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
  }

  @Override
  public void unbind() {
    NewWebActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.btnBack = null;
    target.ll_head = null;
    target.share_wsbk = null;
    target.tvRightTitle = null;
    target.rly_title = null;
    target.viTitle = null;

    // The listeners are removed so the views no longer reference the activity through these
    // anonymous classes.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_iv_rt_title.setOnClickListener(null);
    view_iv_rt_title = null;
    view_share_wsbk.setOnClickListener(null);
    view_share_wsbk = null;
  }
}
