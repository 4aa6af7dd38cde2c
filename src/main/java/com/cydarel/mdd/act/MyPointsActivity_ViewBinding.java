/*
 * Connects MyPointsActivity's layout to its @BindView fields and routes taps on four views (back,
 * the right-hand title, cashed and exchange) into the activity's onAllClick. The constructors look
 * up each id under the source view and throw with the field's description when a view is missing
 * or of the wrong type. Each clickable view is held in its own field so unbind can remove its
 * listener after clearing the activity's view fields. All four share the same listener class and
 * target method.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

/**
 * 我的积分
 */
public class MyPointsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, which marks this binding as released.
   */
  private MyPointsActivity target;

  private View view2131297423;

  private View view2131299513;

  private View view2131296586;

  private View view2131297022;

  public MyPointsActivity_ViewBinding(MyPointsActivity target) {
    // Uses the decor view so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public MyPointsActivity_ViewBinding(final MyPointsActivity target, View source) {
    this.target = target;

    View view;
    // Where a view also needs a listener, findRequiredView plus castView keeps the untyped view
    // for the click field, whereas findRequiredViewAsType is used where only the field is needed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    // Every debounced listener calls the single onAllClick, which tells the four views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    view2131299513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cashed_tv, "field 'cashed_tv' and method 'onAllClick'");
    target.cashed_tv = Utils.castView(view, R.id.cashed_tv, "field 'cashed_tv'", TextView.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.points_balance_tv = Utils.findRequiredViewAsType(source, R.id.points_balance_tv, "field 'points_balance_tv'", TextView.class);
    target.totalPoint_tv = Utils.findRequiredViewAsType(source, R.id.totalPoint_tv, "field 'totalPoint_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_tv, "field 'exchange_tv' and method 'onAllClick'");
    target.exchange_tv = Utils.castView(view, R.id.exchange_tv, "field 'exchange_tv'", TextView.class);
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_Brand, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPointsActivity target = this.target;
    // Calling unbind twice throws here instead of reaching the listener fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.cashed_tv = null;
    target.points_balance_tv = null;
    target.totalPoint_tv = null;
    target.exchange_tv = null;
    target.mRecyclerView = null;

    // Listeners are cleared so that views outliving the binding no longer call into the activity.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131299513.setOnClickListener(null);
    view2131299513 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
  }
}
