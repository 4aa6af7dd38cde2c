/*
 * Connects CancellationActivity's seven view fields to its layout and sends clicks on the back
 * arrow and zhuxiao_tv to onAllClick; unbind undoes this exactly once.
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

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  /**
   * These two fields keep the clickable views so that unbind can detach their listeners after it
   * has nulled the activity's fields.
   */
  private View view7f09048f;

  private View view7f090e03;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs.
   */
  public CancellationActivity_ViewBinding(CancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, makes the lookup helpers throw with the field
   * named in the quoted text; here phone_tv must be a TextView.
   */
  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuxiao_tv, "field 'zhuxiao_tv' and method 'onAllClick'");
    target.zhuxiao_tv = Utils.castView(view, R.id.zhuxiao_tv, "field 'zhuxiao_tv'", TextView.class);
    view7f090e03 = view;
    // The debouncing listener lets only one tap of a rapid burst through until it re-enables
    // itself, so a double tap on zhuxiao_tv calls onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.phone_tv = null;
    target.zhuxiao_tv = null;

    // Detaching the listeners releases the activity that they captured.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090e03.setOnClickListener(null);
    view7f090e03 = null;
  }
}
