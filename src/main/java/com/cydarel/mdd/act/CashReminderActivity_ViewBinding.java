/*
 * Binds CashReminderActivity's title-bar views and staff list to its fields, and sends back-arrow
 * clicks to onAllClick through a debouncing listener. iv_back is the only view given a listener.
 * unbind may be called once; it clears the six fields and removes that listener.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CashReminderActivity_ViewBinding implements Unbinder {
  private CashReminderActivity target;

  private View view2131297423;

  /**
   * Lookups start at the window's decor view, so the activity's layout must be set before this
   * runs.
   */
  public CashReminderActivity_ViewBinding(CashReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashReminderActivity_ViewBinding(final CashReminderActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // The list is looked up under clerk_recy, and a layout without that id makes binding throw.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.clerk_recy, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CashReminderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.rlvLevel = null;

    // Detaching the listener releases the activity reference captured by the anonymous listener.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
  }
}
