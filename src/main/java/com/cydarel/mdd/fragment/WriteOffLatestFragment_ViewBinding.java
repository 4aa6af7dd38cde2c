/*
 * Binds the title views and the three tiles of a WriteOffLatestFragment, and routes each tile's
 * click to its onAllClick. The tile views are also kept in fields of their own, so unbind can
 * detach their listeners after nulling the fragment's fields. unbind may run only once.
 */
package com.cydarel.mdd.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class WriteOffLatestFragment_ViewBinding implements Unbinder {
  private WriteOffLatestFragment target;

  /**
   * Held only so unbind can remove this tile's click listener.
   */
  private View hexiaojiluLinView;

  private View manualwriteoffLinView;

  private View scancodeLinView;

  public WriteOffLatestFragment_ViewBinding(final WriteOffLatestFragment target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click listener, and the error text names both in
    // case the id is missing.
    view = Utils.findRequiredView(source, R.id.hexiaojilu_lin, "field 'hexiaojilu_lin' and method 'onAllClick'");
    target.hexiaojilu_lin = Utils.castView(view, R.id.hexiaojilu_lin, "field 'hexiaojilu_lin'", LinearLayout.class);
    hexiaojiluLinView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has run
    // the reset posted by the first, so a fast double tap reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manualwriteoff_lin, "field 'manualwriteoff_lin' and method 'onAllClick'");
    target.manualwriteoff_lin = Utils.castView(view, R.id.manualwriteoff_lin, "field 'manualwriteoff_lin'", LinearLayout.class);
    manualwriteoffLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scancode_lin, "field 'scancode_lin' and method 'onAllClick'");
    target.scancode_lin = Utils.castView(view, R.id.scancode_lin, "field 'scancode_lin'", LinearLayout.class);
    scancodeLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteOffLatestFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.hexiaojilu_lin = null;
    target.manualwriteoff_lin = null;
    target.scancode_lin = null;

    // The listeners are removed so the tile views no longer call into the fragment after
    // unbinding.
    hexiaojiluLinView.setOnClickListener(null);
    hexiaojiluLinView = null;
    manualwriteoffLinView.setOnClickListener(null);
    manualwriteoffLinView = null;
    scancodeLinView.setOnClickListener(null);
    scancodeLinView = null;
  }
}
