/*
 * Binds the PayWebActivity fields marked with @BindView to views found under a source view, and
 * sends clicks on the back icon and the right-hand title icon to the activity's onClick. Every
 * lookup uses ButterKnife's required-view helpers, which throw when an id is absent, so binding
 * must happen after the layout is set. The WebView is not bound here; the activity finds it
 * itself. unbind releases the fields and listeners, and works only once.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class PayWebActivity_ViewBinding implements Unbinder {
  private PayWebActivity target;

  private View ivBackView;

  private View ivRtTitleView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  public PayWebActivity_ViewBinding(PayWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayWebActivity_ViewBinding(final PayWebActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.iv_back, "field 'btnBack'", ImageView.class);
    // Kept so that unbind can remove the listener later.
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps before forwarding a click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRightTitle'", TextView.class);
    target.ll_head = Utils.findRequiredView(source, R.id.ll_head, "field 'll_head'");
    view = Utils.findRequiredView(source, R.id.iv_rt_title, "field 'iv_rt_title' and method 'onClick'");
    target.iv_rt_title = Utils.castView(view, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    ivRtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayWebActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.ll_head = null;
    target.iv_rt_title = null;
    target.rly_title = null;

    // Removing the listeners stops the views from calling into a released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRtTitleView.setOnClickListener(null);
    ivRtTitleView = null;
  }
}
