/*
 * Connects PointsDetailsActivity's annotated fields to the views with matching ids and routes taps
 * on the back icon and the date header to onAllClick through debouncing listeners, which drop
 * rapid repeat taps. The constructor fills every field and keeps the two clickable views. unbind
 * clears those fields and listeners, and it may run only once.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class PointsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as already released.
   */
  private PointsDetailsActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View view7f09048f;
  private View view7f09059c;

  public PointsDetailsActivity_ViewBinding(PointsDetailsActivity target) {
    // Without an explicit root, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PointsDetailsActivity_ViewBinding(final PointsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes the lookup throw, and the quoted text names the field
    // in the message.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // This view backs both a field and the click handler, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recy, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_type_header, "field 'layout_type_header' and method 'onAllClick'");
    target.layout_type_header = Utils.castView(view, R.id.layout_type_header, "field 'layout_type_header'", LinearLayout.class);
    view7f09059c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.brand_tv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brand_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsDetailsActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.swipeLayout = null;
    target.mRecyclerView = null;
    target.layout_type_header = null;
    target.type_tv = null;
    target.brand_tv = null;

    // Removing the listeners drops the references they hold to the activity.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f09059c.setOnClickListener(null);
    view7f09059c = null;
  }
}
