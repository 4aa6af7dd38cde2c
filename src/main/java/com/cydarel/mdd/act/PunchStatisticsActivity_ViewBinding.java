/*
 * Binds the views of PunchStatisticsActivity's layout into its fields and forwards clicks on the
 * back, up_lin and down_lin views to onAllClick. The constructor finds and type-checks each id
 * under the root and keeps each clickable view in a field. unbind, allowed only once, clears the
 * activity fields and detaches those listeners.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.cydarel.mdd.R;

public class PunchStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set here and cleared by unbind. A null value makes a second unbind throw.
   */
  private PunchStatisticsActivity target;

  /**
   * The three stored views are the ones given listeners, kept so unbind can remove them.
   */
  private View view2131297078;

  private View view2131296906;

  private View view2131297423;

  public PunchStatisticsActivity_ViewBinding(PunchStatisticsActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PunchStatisticsActivity_ViewBinding(final PunchStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // A missing id throws from findRequiredView and a wrong type throws from castView, each naming
    // the field in its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297078 = view;
    // The listener holds the final target and hands every accepted click to onAllClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.screen_txt = Utils.findRequiredViewAsType(source, R.id.screen_txt, "field 'screen_txt'", TextView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    // up_lin and down_lin follow the same pattern, and onAllClick scrolls the calendar back or
    // forward for them.
    view = Utils.findRequiredView(source, R.id.up_lin, "field 'up_lin' and method 'onAllClick'");
    target.up_lin = Utils.castView(view, R.id.up_lin, "field 'up_lin'", LinearLayout.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_lin, "field 'down_lin' and method 'onAllClick'");
    target.down_lin = Utils.castView(view, R.id.down_lin, "field 'down_lin'", LinearLayout.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // The list and the refresh layout get no listeners here. The activity wires them itself in
    // initAdapter and initRefreshLayout.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PunchStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.screen_txt = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.up_lin = null;
    target.down_lin = null;
    target.rlvLevel = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are removed because each one still references the activity. The view fields are
    // then nulled.
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
  }
}
