/*
 * Connects EntryDetailsFragment's annotated fields and its month click handler to views found
 * under the given root view. The list, the refresh layout and the total label are only looked up
 * and cast. The month container and month label also get debouncing listeners that call
 * onAllClick, which handles both ids alike. unbind clears all five fields and both listeners, and
 * it throws if the bindings are already cleared.
 */
package com.cydarel.mdd.act.bonus.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class EntryDetailsFragment_ViewBinding implements Unbinder {
  private EntryDetailsFragment target;

  /**
   * Kept, like mouthTxtView, so unbind can detach the listener set on this view.
   */
  private View mouthLinView;

  private View mouthTxtView;

  /**
   * The only constructor takes an explicit root, and every lookup searches below source.
   */
  public EntryDetailsFragment_ViewBinding(final EntryDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.entrydetails_recy, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mouth_lin, "field 'mouth_lin' and method 'onAllClick'");
    target.mouth_lin = Utils.castView(view, R.id.mouth_lin, "field 'mouth_lin'", LinearLayout.class);
    mouthLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mouth_txt, "field 'mouth_txt' and method 'onAllClick'");
    target.mouth_txt = Utils.castView(view, R.id.mouth_txt, "field 'mouth_txt'", TextView.class);
    mouthTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.rd_txt = Utils.findRequiredViewAsType(source, R.id.rd_txt, "field 'rd_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    EntryDetailsFragment target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.mouth_lin = null;
    target.mouth_txt = null;
    target.rd_txt = null;

    mouthLinView.setOnClickListener(null);
    mouthLinView = null;
    mouthTxtView.setOnClickListener(null);
    mouthTxtView = null;
  }
}
