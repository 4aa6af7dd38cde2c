/*
 * Binds OmsOrderDetailsAct's title bar views and its list into the activity's fields, and sends
 * taps on the back icon to onAllClick through a debouncing listener. The back icon is also kept
 * here so unbind can detach its listener. The activity's init uses these fields, so they must be
 * bound before it runs.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class OmsOrderDetailsAct_ViewBinding implements Unbinder {
  private OmsOrderDetailsAct target;

  private View view7f09048f;

  /**
   * The one-argument form searches the activity's decor view, which spans the whole window
   * content.
   */
  public OmsOrderDetailsAct_ViewBinding(OmsOrderDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OmsOrderDetailsAct_ViewBinding(final OmsOrderDetailsAct target, View source) {
    this.target = target;

    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    // The back icon is both a bound field and a click source, so it is looked up once and then
    // cast; a missing id or wrong view type throws naming the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    target.rlv_level = Utils.findRequiredViewAsType(source, R.id.rlv_level, "field 'rlv_level'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OmsOrderDetailsAct target = this.target;
    // Unbinding twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.rlv_level = null;

    // Detaching the listener drops the callback that still points at the activity.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
  }
}
