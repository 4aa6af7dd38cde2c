/*
 * Fills MyAddressActivity's seven view fields from a view tree and routes taps on the back button
 * and the add-address row to its onAllClick; unbind undoes both. The one-argument constructor uses
 * the activity window's decor view, so it works only after the activity's layout is set.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

/** Binds MyAddressActivity's view fields and sends taps on the clickable ones to onAllClick. */
public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  /**
   * Views given click listeners, kept so unbind can detach each one.
   */
  private final java.util.List<View> clickViews = new java.util.ArrayList<>();

  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing from the tree or the view is not of the given class,
    // so a layout change fails here instead of leaving a null field.
    target.viTitle = Utils.findRequiredViewAsType(source, R.id.vi_title, "field 'viTitle'", View.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.address_add = Utils.findRequiredViewAsType(source, R.id.address_add, "field 'address_add'", LinearLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recy, "field 'rlvLevel'", RecyclerView.class);
    // Each listener drops a second tap that comes before the first has been handled, so a quick
    // double tap runs onAllClick once.
    for (int id : new int[]{R.id.iv_back, R.id.address_add}) {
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
    MyAddressActivity target = this.target;
    // A second unbind throws rather than clearing the same activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.address_add = null;
    target.rlvLevel = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
