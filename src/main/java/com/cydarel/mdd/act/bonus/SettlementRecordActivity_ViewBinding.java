/*
 * Connects SettlementRecordActivity's annotated view fields and click handler to its layout. The
 * constructor looks up each required view, casts it to the field type and stores it on the target.
 * The back icon and the support card also get debouncing listeners that forward to onAllClick.
 * unbind reverses this by clearing the target fields and both listeners, and it may run only once.
 */
package com.cydarel.mdd.act.bonus;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class SettlementRecordActivity_ViewBinding implements Unbinder {
  private SettlementRecordActivity target;

  /**
   * Kept, like kefuCardView, so unbind can remove the click listener set on this view.
   */
  private View ivBackView;

  private View kefuCardView;

  public SettlementRecordActivity_ViewBinding(SettlementRecordActivity target) {
    // This form searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SettlementRecordActivity_ViewBinding(final SettlementRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the given field, if the id is not in the layout.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a second tap arriving right after the first, so a quick
    // double tap does not finish or open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.settlementrecord_recy, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.kefu_card, "field 'kefu_card' and method 'onAllClick'");
    target.kefu_card = Utils.castView(view, R.id.kefu_card, "field 'kefu_card'", CardView.class);
    kefuCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettlementRecordActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.kefu_card = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    kefuCardView.setOnClickListener(null);
    kefuCardView = null;
  }
}
