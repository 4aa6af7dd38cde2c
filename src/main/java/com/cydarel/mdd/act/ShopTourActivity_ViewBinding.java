/*
 * Connects ShopTourActivity's annotated fields and its onAllClick handler to views found under a
 * source view, and undoes that in unbind. The one-argument constructor uses the activity window's
 * decor view as the source. The two-argument constructor finds each view by id and casts it to its
 * field's type. For iv_back, mouthchoice_lin and ll_buhuo it also keeps the view and attaches a
 * DebouncingOnClickListener that forwards to onAllClick. unbind may run only once: it clears the
 * target's fields, removes the three listeners and drops the kept views.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ShopTourActivity_ViewBinding implements Unbinder {
  private ShopTourActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131297423;

  private View view2131297950;

  private View view2131297744;

  public ShopTourActivity_ViewBinding(ShopTourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopTourActivity_ViewBinding(final ShopTourActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and for clickable views the method, so a missing
    // view can be reported by name.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    // Debouncing listeners pass the clicked view straight to onAllClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mouthchoice_lin, "field 'mouthchoice_lin' and method 'onAllClick'");
    target.mouthchoice_lin = Utils.castView(view, R.id.mouthchoice_lin, "field 'mouthchoice_lin'", LinearLayout.class);
    view2131297950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.mouth_txt = Utils.findRequiredViewAsType(source, R.id.mouth_txt, "field 'mouth_txt'", TextView.class);
    target.shopTourlevel = Utils.findRequiredViewAsType(source, R.id.shoptour_level, "field 'shopTourlevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_buhuo, "field 'll_buhuo' and method 'onAllClick'");
    target.ll_buhuo = Utils.castView(view, R.id.ll_buhuo, "field 'll_buhuo'", LinearLayout.class);
    view2131297744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopTourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing so a repeated call fails the check above instead of touching the
    // fields again.
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mouthchoice_lin = null;
    target.mouth_txt = null;
    target.shopTourlevel = null;
    target.ll_buhuo = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297950.setOnClickListener(null);
    view2131297950 = null;
    view2131297744.setOnClickListener(null);
    view2131297744 = null;
  }
}
