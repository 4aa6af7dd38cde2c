/*
 * Connects CancelOrderActivity's fields to views in its layout and sends clicks on seven of them
 * to the activity's onAllClick. The constructor looks up each view under a root view, checks its
 * class and stores it on the activity. For each clickable view it also keeps the view in a field
 * here and attaches a debouncing listener. unbind reverses all of this exactly once: it drops the
 * target, nulls every activity field and detaches every stored listener.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  /**
   * Each of the seven View fields holds one clickable view so that unbind can remove its listener;
   * unbind needs its own copies because it nulls the activity's fields before it detaches the
   * listeners.
   */
  private View view7f09048f;

  private View view7f0901c9;

  private View view7f09072d;

  private View view7f09012f;

  private View view7f09019d;

  private View view7f09038b;

  private View view7f090774;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups fail.
   */
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if the id is absent under source, and castView or
   * findRequiredViewAsType throw if the view is not of the named class; the quoted text names the
   * field in that error. The lookups run in order, so a missing view leaves the fields before it
   * set and the ones after it untouched.
   */
  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // fast double tap reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.danhao_txt = Utils.findRequiredViewAsType(source, R.id.danhao_txt, "field 'danhao_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cope_txt, "field 'cope_txt' and method 'onAllClick'");
    target.cope_txt = Utils.castView(view, R.id.cope_txt, "field 'cope_txt'", TextView.class);
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.worecord_recy = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'worecord_recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.outto_lin, "field 'outto_lin' and method 'onAllClick'");
    target.outto_lin = Utils.castView(view, R.id.outto_lin, "field 'outto_lin'", LinearLayout.class);
    view7f09072d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onAllClick'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.cancelreason_edit = Utils.findRequiredViewAsType(source, R.id.cancelreason_edit, "field 'cancelreason_edit'", EditText.class);
    target.cancelreason_tv = Utils.findRequiredViewAsType(source, R.id.cancelreason_tv, "field 'cancelreason_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complaint_lin, "field 'complaint_lin' and method 'onAllClick'");
    target.complaint_lin = Utils.castView(view, R.id.complaint_lin, "field 'complaint_lin'", LinearLayout.class);
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tip_tv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tip_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guize_tv, "field 'guize_tv' and method 'onAllClick'");
    target.guize_tv = Utils.castView(view, R.id.guize_tv, "field 'guize_tv'", TextView.class);
    view7f09038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phone_tv' and method 'onAllClick'");
    // phone_tv is bound as a LinearLayout here, so the layout's phone_tv view must be a
    // LinearLayout and the activity's field must accept one.
    target.phone_tv = Utils.castView(view, R.id.phone_tv, "field 'phone_tv'", LinearLayout.class);
    view7f090774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tip_lin = Utils.findRequiredViewAsType(source, R.id.tip_lin, "field 'tip_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    CancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.danhao_txt = null;
    target.cope_txt = null;
    target.worecord_recy = null;
    target.outto_lin = null;
    target.cancel_tv = null;
    target.cancelreason_edit = null;
    target.cancelreason_tv = null;
    target.complaint_lin = null;
    target.tip_tv = null;
    target.guize_tv = null;
    target.phone_tv = null;
    target.tip_lin = null;

    // Removing each listener drops the anonymous listener that captured the activity, so these
    // views no longer keep it reachable.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f09072d.setOnClickListener(null);
    view7f09072d = null;
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
    view7f090774.setOnClickListener(null);
    view7f090774 = null;
  }
}
