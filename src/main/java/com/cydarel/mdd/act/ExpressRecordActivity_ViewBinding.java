/*
 * Wires ExpressRecordActivity's views into its fields and routes taps to its onAllClick, then
 * undoes both in unbind. The constructor looks up each view by id in the source view and throws if
 * one is missing. Five ids also get a click listener, and those views are kept in clickViews so
 * unbind can remove the listeners. After unbind the fields are null, and a second unbind throws.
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

/** Binds ExpressRecordActivity's view fields and sends taps on the clickable ones to onAllClick. */
public class ExpressRecordActivity_ViewBinding implements Unbinder {
  private ExpressRecordActivity target;

  private final java.util.List<View> clickViews = new java.util.ArrayList<>();

  public ExpressRecordActivity_ViewBinding(ExpressRecordActivity target) {
    // Without a source view, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressRecordActivity_ViewBinding(final ExpressRecordActivity target, View source) {
    this.target = target;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.viTitle = Utils.findRequiredViewAsType(source, R.id.vi_title, "field 'viTitle'", View.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.shansong_rel = Utils.findRequiredViewAsType(source, R.id.shansong_rel, "field 'shansong_rel'", RelativeLayout.class);
    target.brid_rel = Utils.findRequiredViewAsType(source, R.id.brid_rel, "field 'brid_rel'", RelativeLayout.class);
    target.dada_rel = Utils.findRequiredViewAsType(source, R.id.dada_rel, "field 'dada_rel'", RelativeLayout.class);
    target.meituan_rel = Utils.findRequiredViewAsType(source, R.id.meituan_rel, "field 'meituan_rel'", RelativeLayout.class);
    // The back button and the four courier rows share one listener type; DebouncingOnClickListener
    // drops a tap that comes right after another, so a double tap calls onAllClick once.
    for (int id : new int[]{R.id.iv_back, R.id.shansong_rel, R.id.brid_rel, R.id.dada_rel, R.id.meituan_rel}) {
      View view = Utils.findRequiredView(source, id, "method 'onAllClick'");
      clickViews.add(view);
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAllClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    ExpressRecordActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBack = null;
    target.viTitle = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.shansong_rel = null;
    target.brid_rel = null;
    target.dada_rel = null;
    target.meituan_rel = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
