/*
 * Connects ExamineActivity's fields and click handler to the views in its layout, and disconnects
 * them again. The constructor finds each view by id, casts it to the field's type and stores it on
 * the activity. The back icon and the time label also get a click listener that forwards to the
 * activity's onAllClick. unbind must be called at most once, after which the activity's view
 * fields are null and both listeners are removed.
 */
package com.cydarel.mdd.act.inventory;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ExamineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks that the bindings were already
   * cleared.
   */
  private ExamineActivity target;

  /**
   * Kept so unbind can detach the listener set on this view in the constructor.
   */
  private View ivBackClickable;
  private View timeTvClickable;

  /**
   * Searches the activity's whole window decor view, so it must run after the activity's content
   * view has been set.
   */
  public ExamineActivity_ViewBinding(ExamineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineActivity_ViewBinding(final ExamineActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // in that exception's message.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so
    // onAllClick is not run twice for one fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.tv_rt_title = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.abnormal_tv = Utils.findRequiredViewAsType(source, R.id.abnormal_tv, "field 'abnormal_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'time_tv' and method 'onAllClick'");
    target.time_tv = Utils.castView(view, R.id.time_tv, "field 'time_tv'", TextView.class);
    timeTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The field name differs from the layout id worecord_recy; only the id decides which view is
    // bound.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    target.screenRecy = Utils.findRequiredViewAsType(source, R.id.screen_recy, "field 'screenRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamineActivity target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of clearing an
    // already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tv_rt_title = null;
    target.type_tv = null;
    target.abnormal_tv = null;
    target.time_tv = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.screenRecy = null;

    // Removing the listeners matters because each anonymous listener captures the activity.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    timeTvClickable.setOnClickListener(null);
    timeTvClickable = null;
  }
}
