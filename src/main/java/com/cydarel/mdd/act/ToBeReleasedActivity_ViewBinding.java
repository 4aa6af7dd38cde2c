/*
 * Connects ToBeReleasedActivity's annotated view fields to views found under a root view, and
 * sends clicks on the back, release and re-edit views to onAllClick. All binding happens in the
 * constructor. unbind undoes it by clearing the fields and listeners, and it can run only once.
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

public class ToBeReleasedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ToBeReleasedActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View releaseLinView;

  private View reeditLinView;

  public ToBeReleasedActivity_ViewBinding(ToBeReleasedActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ToBeReleasedActivity_ViewBinding(final ToBeReleasedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string goes into
    // that error message.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on release does not
    // normally start two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // Same pattern as the back view: look up the view, cast it, keep it for unbind, and route its
    // clicks to onAllClick.
    view = Utils.findRequiredView(source, R.id.release_lin, "field 'release_lin' and method 'onAllClick'");
    target.release_lin = Utils.castView(view, R.id.release_lin, "field 'release_lin'", LinearLayout.class);
    releaseLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tobeSelected_recy = Utils.findRequiredViewAsType(source, R.id.tobeSelected_recy, "field 'tobeSelected_recy'", RecyclerView.class);
    target.tiNum_txt = Utils.findRequiredViewAsType(source, R.id.tiNum_txt, "field 'tiNum_txt'", TextView.class);
    target.activityName_txt = Utils.findRequiredViewAsType(source, R.id.activityName_txt, "field 'activityName_txt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reedit_lin, "field 'reedit_lin' and method 'onAllClick'");
    target.reedit_lin = Utils.castView(view, R.id.reedit_lin, "field 'reedit_lin'", LinearLayout.class);
    reeditLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToBeReleasedActivity target = this.target;
    // Calling unbind a second time throws here instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.release_lin = null;
    target.tobeSelected_recy = null;
    target.tiNum_txt = null;
    target.activityName_txt = null;
    target.reedit_lin = null;

    // Removing the listeners releases the references they hold to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    releaseLinView.setOnClickListener(null);
    releaseLinView = null;
    reeditLinView.setOnClickListener(null);
    reeditLinView = null;
  }
}
