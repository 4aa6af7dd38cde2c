/*
 * Connects the views of an ExclusiveKefuAct layout to that activity's fields and routes clicks on
 * five of them to its onAllClick. The constructor looks up each required view under the given
 * root, stores it in the matching activity field and, for the clickable ones, keeps its own
 * reference and installs a debouncing listener. unbind reverses this: it clears the activity's
 * fields, removes every listener it installed and drops its own references, so it may run only
 * once after construction.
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

public class ExclusiveKefuAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks a binding that has already been cleared.
   */
  private ExclusiveKefuAct target;

  /**
   * Holds the iv_back view itself so unbind can still detach its listener after the activity's
   * field has been nulled; the other view fields below serve the same purpose for their own
   * clickable views.
   */
  private View view2131297423;

  private View view2131297466;

  private View view2131297465;

  private View view2131299322;

  private View view2131299323;

  public ExclusiveKefuAct_ViewBinding(ExclusiveKefuAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ExclusiveKefuAct_ViewBinding(final ExclusiveKefuAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view, and it fails if the id is absent or
    // the view is of another type; the quoted text names the field in that failure message.
    target.ivExclusivskefuTop = Utils.findRequiredViewAsType(source, R.id.iv_exclusivskefu_top, "field 'ivExclusivskefuTop'", ImageView.class);
    // For clickable views the lookup is split into find, then cast, because the same view is also
    // needed below for the listener; the message names both the field and onAllClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    // Each click goes to the activity's single onAllClick, which tells the views apart by id; the
    // debouncing base class keeps a fast double tap from delivering two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_exclusivskefu_kf, "field 'ivExclusivskefuKf' and method 'onAllClick'");
    target.ivExclusivskefuKf = Utils.castView(view, R.id.iv_exclusivskefu_kf, "field 'ivExclusivskefuKf'", ImageView.class);
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exclusivskefu_df, "field 'ivExclusivskefuDf' and method 'onAllClick'");
    target.ivExclusivskefuDf = Utils.castView(view, R.id.iv_exclusivskefu_df, "field 'ivExclusivskefuDf'", ImageView.class);
    view2131297465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // tv_kefu_wx_num is bound as a field only and gets no click listener.
    target.tv_kefu_wx_num = Utils.findRequiredViewAsType(source, R.id.tv_kefu_wx_num, "field 'tv_kefu_wx_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu_copy, "field 'tv_kefu_copy' and method 'onAllClick'");
    target.tv_kefu_copy = Utils.castView(view, R.id.tv_kefu_copy, "field 'tv_kefu_copy'", TextView.class);
    view2131299322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu_wx, "field 'tv_kefu_wx' and method 'onAllClick'");
    target.tv_kefu_wx = Utils.castView(view, R.id.tv_kefu_wx, "field 'tv_kefu_wx'", TextView.class);
    view2131299323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExclusiveKefuAct target = this.target;
    // A second unbind call, or one after a failed bind, throws here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbind.
    target.ivExclusivskefuTop = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlyTitle = null;
    target.ivExclusivskefuKf = null;
    target.ivExclusivskefuDf = null;
    target.tv_kefu_wx_num = null;
    target.tv_kefu_copy = null;
    target.tv_kefu_wx = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbinding.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297465.setOnClickListener(null);
    view2131297465 = null;
    view2131299322.setOnClickListener(null);
    view2131299322 = null;
    view2131299323.setOnClickListener(null);
    view2131299323 = null;
  }
}
