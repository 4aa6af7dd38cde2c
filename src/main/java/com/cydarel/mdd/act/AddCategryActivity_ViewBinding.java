/*
 * Connects AddCategryActivity's annotated fields to views in its layout and routes clicks on the
 * back icon and the right title text to onAllClick. The one-argument constructor uses the window's
 * decor view as the lookup root. unbind clears every field and both listeners, and it can run only
 * once.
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
import com.cydarel.mdd.view.ClearEditText;

public class AddCategryActivity_ViewBinding implements Unbinder {
  private AddCategryActivity target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View ivBackClickView;

  private View tvRtTitleClickView;

  public AddCategryActivity_ViewBinding(AddCategryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCategryActivity_ViewBinding(final AddCategryActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, naming the quoted field in the
    // message.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // A debouncing listener limits rapid repeat taps from reaching onAllClick.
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
    // Clicks on the save text reach onAllClick through the same debounced path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.categoryName_edit = Utils.findRequiredViewAsType(source, R.id.categoryName_edit, "field 'categoryName_edit'", ClearEditText.class);
    target.sort_edit = Utils.findRequiredViewAsType(source, R.id.sort_edit, "field 'sort_edit'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    AddCategryActivity target = this.target;
    // Calling unbind a second time fails fast, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.rlyTitle = null;
    target.iv_rt_title = null;
    target.categoryName_edit = null;
    target.sort_edit = null;

    // Detaching the listeners stops the views from holding a reference back to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRtTitleClickView.setOnClickListener(null);
    tvRtTitleClickView = null;
  }
}
