/*
 * Binds the views of a PunchRecordActivity layout into the activity's fields and routes clicks on
 * six of them to its onAllClick. The constructor looks up each id under the given root, checks its
 * type, and keeps every clickable view in a field of its own. unbind later clears all the activity
 * fields and removes those listeners. The binding holds one target at a time, so unbind works once
 * and must come after construction.
 */
package com.cydarel.mdd.act;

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

public class PunchRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. The constructor sets it and unbind nulls it, and unbind uses
   * that null to detect a second call.
   */
  private PunchRecordActivity target;

  /**
   * Each of these six fields keeps a view that got a click listener, so unbind can detach it after
   * the activity's own fields are already null.
   */
  private View view2131297078;

  private View view2131297577;

  private View view2131297450;

  private View view2131297221;

  private View view2131297209;

  private View view2131297219;

  public PunchRecordActivity_ViewBinding(PunchRecordActivity target) {
    // With no root given, the lookups search the window's decor view, so the activity's content
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PunchRecordActivity_ViewBinding(final PunchRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the quoted text names the
    // field in that error.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    // castView checks the found view against the expected class and fails with the same
    // description if the view is another type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297078 = view;
    // The listener captures the final target, so it keeps the activity reachable until unbind
    // removes it. The debouncing base class passes each accepted click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share onAllClick, which must tell them apart by the view's id.
        target.onAllClick(p0);
      }
    });
    // Views without a click binding are only looked up and cast, and this class keeps no reference
    // to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.title_img = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'title_img'", ImageView.class);
    target.staffname = Utils.findRequiredViewAsType(source, R.id.staffname, "field 'staffname'", TextView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.loginPhone, "field 'loginPhone'", TextView.class);
    target.xinxino = Utils.findRequiredViewAsType(source, R.id.xinxino, "field 'xinxino'", LinearLayout.class);
    target.xinxihave = Utils.findRequiredViewAsType(source, R.id.xinxihave, "field 'xinxihave'", LinearLayout.class);
    target.goonstore = Utils.findRequiredViewAsType(source, R.id.goonstore, "field 'goonstore'", TextView.class);
    target.goonadress = Utils.findRequiredViewAsType(source, R.id.goonadress, "field 'goonadress'", TextView.class);
    target.gooutstore = Utils.findRequiredViewAsType(source, R.id.gooutstore, "field 'gooutstore'", TextView.class);
    target.gooutadre = Utils.findRequiredViewAsType(source, R.id.gooutadre, "field 'gooutadre'", TextView.class);
    // Same pattern as the back button: look up, cast, remember the view, then attach a forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.storeheadpicture, "field 'storeheadpicture' and method 'onAllClick'");
    target.storeheadpicture = Utils.castView(view, R.id.storeheadpicture, "field 'storeheadpicture'", ImageView.class);
    view2131297577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.firstdisplaypicture, "field 'firstdisplaypicture' and method 'onAllClick'");
    target.firstdisplaypicture = Utils.castView(view, R.id.firstdisplaypicture, "field 'firstdisplaypicture'", ImageView.class);
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_lin, "field 'download_lin' and method 'onAllClick'");
    target.download_lin = Utils.castView(view, R.id.download_lin, "field 'download_lin'", LinearLayout.class);
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_lin, "field 'preview_lin' and method 'onAllClick'");
    target.preview_lin = Utils.castView(view, R.id.preview_lin, "field 'preview_lin'", LinearLayout.class);
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.screen_txt = Utils.findRequiredViewAsType(source, R.id.screen_txt, "field 'screen_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_rel, "field 'data_rel' and method 'onAllClick'");
    target.data_rel = Utils.castView(view, R.id.data_rel, "field 'data_rel'", RelativeLayout.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PunchRecordActivity target = this.target;
    // A second call, or any call after the target was cleared, fails here before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so the guard above trips on any later call.
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.title_img = null;
    target.staffname = null;
    target.loginPhone = null;
    target.xinxino = null;
    target.xinxihave = null;
    target.goonstore = null;
    target.goonadress = null;
    target.gooutstore = null;
    target.gooutadre = null;
    target.storeheadpicture = null;
    target.firstdisplaypicture = null;
    target.remark = null;
    target.download_lin = null;
    target.preview_lin = null;
    target.screen_txt = null;
    target.data_rel = null;

    // Listeners are removed from the stored views because they still reference the activity. The
    // fields are then nulled, so this binding holds no view either.
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297577.setOnClickListener(null);
    view2131297577 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
  }
}
