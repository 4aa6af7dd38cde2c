/*
 * Connects MoneyActivity's @BindView fields and @OnClick method to the views of its layout, and
 * later releases them. The constructor looks up each view by id and casts it to the field's type.
 * For the back, details and refresh views it also keeps the view and attaches a
 * DebouncingOnClickListener that forwards the click to onAllClick. unbind sets every field to null
 * and removes those three listeners.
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

public class MoneyActivity_ViewBinding implements Unbinder {
  private MoneyActivity target;

  /**
   * This view and the two fields below keep the three clickable views so that unbind can remove
   * their listeners.
   */
  private View view7f09032b;

  private View view7f09025e;

  private View view7f090860;

  public MoneyActivity_ViewBinding(MoneyActivity target) {
    // Uses the activity's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.title_rel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'title_rel'", RelativeLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.money_recy, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finsh_lin, "field 'finsh_lin' and method 'onAllClick'");
    target.finsh_lin = Utils.castView(view, R.id.finsh_lin, "field 'finsh_lin'", LinearLayout.class);
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.balance_tv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_tv, "field 'details_tv' and method 'onAllClick'");
    target.details_tv = Utils.castView(view, R.id.details_tv, "field 'details_tv'", TextView.class);
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_lin, "field 'refresh_lin' and method 'onAllClick'");
    target.refresh_lin = Utils.castView(view, R.id.refresh_lin, "field 'refresh_lin'", LinearLayout.class);
    view7f090860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.refresh_img = Utils.findRequiredViewAsType(source, R.id.refresh_img, "field 'refresh_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoneyActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_rel = null;
    target.rlvLevel = null;
    target.finsh_lin = null;
    target.title_tv = null;
    target.balance_tv = null;
    target.details_tv = null;
    target.refresh_lin = null;
    target.refresh_img = null;

    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f090860.setOnClickListener(null);
    view7f090860 = null;
  }
}
