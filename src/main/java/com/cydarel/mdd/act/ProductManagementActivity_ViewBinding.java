/*
 * Connects ProductManagementActivity's view fields to the views in its layout, routes back-button
 * clicks to onAllClick, and clears all of it again in unbind. The one-argument constructor uses
 * the window's decor view as the root, and each lookup fails if the view is missing or has the
 * wrong type. unbind may run only once; a second call throws IllegalStateException.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ProductManagementActivity_ViewBinding implements Unbinder {
  private ProductManagementActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View view7f080056;

  public ProductManagementActivity_ViewBinding(ProductManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductManagementActivity_ViewBinding(final ProductManagementActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080056 = view;
    // Forwards clicks to onAllClick, where this id finishes the activity; the debouncing listener
    // drops clicks that follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.commoditybrand_txt = Utils.findRequiredViewAsType(source, R.id.commoditybrand_txt, "field 'commoditybrand_txt'", TextView.class);
    target.commoditytype_txt = Utils.findRequiredViewAsType(source, R.id.commoditytype_txt, "field 'commoditytype_txt'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    ProductManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlyTitle = null;
    target.commoditybrand_txt = null;
    target.commoditytype_txt = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.search_edit = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbind.
    view7f080056.setOnClickListener(null);
    view7f080056 = null;
  }
}
