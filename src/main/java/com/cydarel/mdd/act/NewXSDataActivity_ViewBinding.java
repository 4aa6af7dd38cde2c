/*
 * Binds NewXSDataActivity's layout views into its fields and wires its clicks, then undoes all of
 * it on unbind. The constructors look up each required view in a source view and cast it to the
 * field's type. They keep the two clickable views in fields so their listeners can be removed
 * later. Both the back icon and the time row send clicks to the activity's onAllClick, which tells
 * them apart by view id. unbind is only valid after a bind and may run once.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.cydarel.mdd.R;

public class NewXSDataActivity_ViewBinding implements Unbinder {
  private NewXSDataActivity target;

  private View view7f09048f;

  private View view7f090ab7;

  /**
   * With only the activity given, the lookup runs over the window's decor view, which holds the
   * whole content layout.
   */
  public NewXSDataActivity_ViewBinding(NewXSDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewXSDataActivity_ViewBinding(final NewXSDataActivity target, View source) {
    this.target = target;

    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    // A missing id makes findRequiredView throw with the quoted field name, so a layout lacking
    // any of these views fails when binding, not at first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener ignores extra taps that come in quick succession, so a fast double
    // tap on back runs onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_lin, "field 'time_lin' and method 'onAllClick'");
    target.time_lin = Utils.castView(view, R.id.time_lin, "field 'time_lin'", LinearLayout.class);
    view7f090ab7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.spleixing = Utils.findRequiredViewAsType(source, R.id.spleixing, "field 'spleixing'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mChart'", HorizontalBarChart.class);
  }

  @Override
  public void unbind() {
    NewXSDataActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_timer = null;
    target.time_lin = null;
    target.spleixing = null;
    target.mChart = null;

    // The listeners are detached so these views no longer hold callbacks into the activity after
    // unbinding.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090ab7.setOnClickListener(null);
    view7f090ab7 = null;
  }
}
