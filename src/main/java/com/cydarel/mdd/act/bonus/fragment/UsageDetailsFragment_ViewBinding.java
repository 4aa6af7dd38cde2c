/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on
 * mouth_lin and mouth_txt to onAllClick through debouncing listeners. The two clickable views are
 * kept in fields so unbind can detach their listeners. unbind then clears every bound field and
 * the target, and a second call throws IllegalStateException.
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

public class UsageDetailsFragment_ViewBinding implements Unbinder {
  private UsageDetailsFragment target;

  private View mouthLinView;
  private View mouthTxtView;

  public UsageDetailsFragment_ViewBinding(final UsageDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a wrong view type fails here, with the field
    // name in the message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.entrydetails_recy, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mouth_lin, "field 'mouth_lin' and method 'onAllClick'");
    target.mouth_lin = Utils.castView(view, R.id.mouth_lin, "field 'mouth_lin'", LinearLayout.class);
    mouthLinView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap opens the
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mouth_txt, "field 'mouth_txt' and method 'onAllClick'");
    target.mouth_txt = Utils.castView(view, R.id.mouth_txt, "field 'mouth_txt'", TextView.class);
    mouthTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.rd_txt = Utils.findRequiredViewAsType(source, R.id.rd_txt, "field 'rd_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    UsageDetailsFragment target = this.target;
    // Because target is cleared first, any later call fails fast instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.mouth_lin = null;
    target.mouth_txt = null;
    target.rd_txt = null;

    // Removing the listeners means the views no longer hold a path back to the fragment after
    // unbind.
    mouthLinView.setOnClickListener(null);
    mouthLinView = null;
    mouthTxtView.setOnClickListener(null);
    mouthTxtView = null;
  }
}
