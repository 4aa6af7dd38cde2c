/*
 * Connects a NewCommTypeDataActivity to its views with ButterKnife. The constructor looks up four
 * views by resource ID, stores them in the activity's fields and sends clicks on the back image to
 * onAllClick. Later, unbind clears those fields and detaches the listener.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.cydarel.mdd.R;

public class NewCommTypeDataActivity_ViewBinding implements Unbinder {
  private NewCommTypeDataActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own ivBack field has been
   * nulled.
   */
  private View viewIvBack;

  public NewCommTypeDataActivity_ViewBinding(NewCommTypeDataActivity target) {
    // Searches from the window's decor view, so the layout must already be set; otherwise each
    // required lookup throws IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public NewCommTypeDataActivity_ViewBinding(final NewCommTypeDataActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mChart'", HorizontalBarChart.class);
  }

  @Override
  public void unbind() {
    NewCommTypeDataActivity target = this.target;
    // A second unbind throws, because the first call clears this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mChart = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
