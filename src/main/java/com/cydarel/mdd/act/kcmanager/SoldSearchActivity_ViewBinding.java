/*
 * Connects a SoldSearchActivity to its layout: the constructor looks up each view by id, stores it
 * in the matching activity field, and routes debounced clicks on tv_search to onAllClick. unbind
 * reverses this once by clearing every field and that listener, and a second call throws.
 */
package com.cydarel.mdd.act.kcmanager;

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

public class SoldSearchActivity_ViewBinding implements Unbinder {
  private SoldSearchActivity target;

  /**
   * Held only so that unbind can remove the click listener from the same view it was set on.
   */
  private View tvSearchView;

  public SoldSearchActivity_ViewBinding(SoldSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view has to be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SoldSearchActivity_ViewBinding(final SoldSearchActivity target, View source) {
    this.target = target;

    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onAllClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The click is debounced, so a rapid second tap is dropped instead of calling onAllClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvSearchBtn = Utils.findRequiredViewAsType(source, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    target.searchHead = Utils.findRequiredViewAsType(source, R.id.search_head, "field 'searchHead'", RelativeLayout.class);
    // The view with id recycler is stored in a field with a different name, recycler_goods_orders.
    target.recycler_goods_orders = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler_goods_orders'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.iv_home_kefu_float = Utils.findRequiredViewAsType(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
    target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
  }

  @Override
  public void unbind() {
    SoldSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a later unbind hits the null check above.
    this.target = null;

    target.searchIcon = null;
    target.editSearch = null;
    target.deleteImg = null;
    target.delete = null;
    target.searchRl = null;
    target.tvSearch = null;
    target.tvSearchBtn = null;
    target.searchHead = null;
    target.recycler_goods_orders = null;
    target.mSwipeRefreshLayout = null;
    target.iv_home_kefu_float = null;
    target.good_numtv = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
