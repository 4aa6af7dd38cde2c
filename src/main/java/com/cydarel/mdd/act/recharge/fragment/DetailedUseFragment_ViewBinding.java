/*
 * Binds views from a fragment layout onto the fields of a DetailedUseFragment and sends clicks on
 * mouth_txt and mouth_lin to its onAllClick. The constructor does every lookup from the given root
 * view in one pass. unbind then clears those same fields and detaches both click listeners, and it
 * can succeed only once per binding.
 */
package com.cydarel.mdd.act.recharge.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cydarel.mdd.R;

public class DetailedUseFragment_ViewBinding implements Unbinder {
  private DetailedUseFragment target;

  /**
   * This field and the next keep the two clickable views only so that unbind can remove their
   * listeners after the fragment's own fields are nulled.
   */
  private View view7f09069c;

  private View view7f09069b;

  public DetailedUseFragment_ViewBinding(final DetailedUseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent from source or the view has another type, and
    // the quoted text names the field in that failure.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mouth_txt, "field 'mouth_txt' and method 'onAllClick'");
    target.mouth_txt = Utils.castView(view, R.id.mouth_txt, "field 'mouth_txt'", TextView.class);
    view7f09069c = view;
    // The anonymous listener captures target, so this view keeps a reference to the fragment until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.nodata_lin = Utils.findRequiredViewAsType(source, R.id.nodata_lin, "field 'nodata_lin'", LinearLayout.class);
    target.monthquotaintv = Utils.findRequiredViewAsType(source, R.id.monthquotaintv, "field 'monthquotaintv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mouth_lin, "field 'mouth_lin' and method 'onAllClick'");
    target.mouth_lin = Utils.castView(view, R.id.mouth_lin, "field 'mouth_lin'", LinearLayout.class);
    view7f09069b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailedUseFragment target = this.target;
    // Clearing this.target first makes any second call fail here instead of touching fields that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.mouth_txt = null;
    target.nodata_lin = null;
    target.monthquotaintv = null;
    target.mouth_lin = null;

    view7f09069c.setOnClickListener(null);
    view7f09069c = null;
    view7f09069b.setOnClickListener(null);
    view7f09069b = null;
  }
}
