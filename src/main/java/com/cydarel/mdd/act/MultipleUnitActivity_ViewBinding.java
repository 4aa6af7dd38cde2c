/*
 * Connects MultipleUnitActivity's annotated view fields to the views under a root view and routes
 * clicks on the back icon and the right-hand title to its onAllClick. The one-argument constructor
 * uses the window's decor view, so it must run after the content view is set. unbind clears every
 * field and listener and may run only once.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class MultipleUnitActivity_ViewBinding implements Unbinder {
  private MultipleUnitActivity target;

  private View ivBackClickView;
  private View tvRtTitleClickView;

  public MultipleUnitActivity_ViewBinding(MultipleUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultipleUnitActivity_ViewBinding(final MultipleUnitActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout; the message names the field so
    // the failing binding can be found.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable views are kept so unbind can remove their listeners later.
    ivBackClickView = view;
    // The debouncing listener drops a rapid repeat click, so one tap on confirm reaches onAllClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    tvRtTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.salesUnit_edit = Utils.findRequiredViewAsType(source, R.id.salesUnit_edit, "field 'salesUnit_edit'", EditText.class);
    target.price_edit = Utils.findRequiredViewAsType(source, R.id.price_edit, "field 'price_edit'", EditText.class);
    target.costPrice_edit = Utils.findRequiredViewAsType(source, R.id.costPrice_edit, "field 'costPrice_edit'", EditText.class);
    target.convertRules_edit = Utils.findRequiredViewAsType(source, R.id.convertRules_edit, "field 'convertRules_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled first, so a second unbind call hits the guard and
    // throws instead of clearing twice.
    MultipleUnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.rlyTitle = null;
    target.iv_rt_title = null;
    target.salesUnit_edit = null;
    target.price_edit = null;
    target.costPrice_edit = null;
    target.convertRules_edit = null;

    // Removing the listeners drops the views' references to the anonymous listeners that capture
    // the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRtTitleClickView.setOnClickListener(null);
    tvRtTitleClickView = null;
  }
}
