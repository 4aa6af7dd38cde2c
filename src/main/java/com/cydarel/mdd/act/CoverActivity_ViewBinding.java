/*
 * Connects CoverActivity to its layout: the constructor finds the four views under source by id
 * and stores them in the activity's fields, and makes taps on finsh_lin and custom_lin call
 * onAllClick. unbind undoes this once, clearing the fields and the two listeners.
 */
package com.cydarel.mdd.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CoverActivity_ViewBinding implements Unbinder {
  private CoverActivity target;

  private View view7f09032b;

  private View view7f0901f6;

  @UiThread
  public CoverActivity_ViewBinding(CoverActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoverActivity_ViewBinding(final CoverActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, naming the field in the message.
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.finsh_lin, "field 'finsh_lin' and method 'onAllClick'");
    target.finsh_lin = Utils.castView(view, R.id.finsh_lin, "field 'finsh_lin'", LinearLayout.class);
    view7f09032b = view;
    // A debouncing listener ignores repeated taps that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recordlist_recy, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.custom_lin, "field 'custom_lin' and method 'onAllClick'");
    target.custom_lin = Utils.castView(view, R.id.custom_lin, "field 'custom_lin'", LinearLayout.class);
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_rl = null;
    target.finsh_lin = null;
    target.rlvLevel = null;
    target.custom_lin = null;

    // Clearing the listeners drops the views' references back to the activity.
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
  }
}
