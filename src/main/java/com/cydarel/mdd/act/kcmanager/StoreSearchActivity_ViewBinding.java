/*
 * Wires a StoreSearchActivity to its layout. The constructor looks up each required view by id in
 * the source view, casts it, and stores it in the activity's fields. It also hooks the two
 * clickable views to the activity's onAllClick through debouncing listeners. unbind reverses this
 * by nulling every bound field and detaching both listeners. unbind may run only once: a second
 * call finds target cleared and throws.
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

public class StoreSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; it is set to null in unbind, which is how
   * a repeated unbind is detected.
   */
  private StoreSearchActivity target;

  /**
   * Kept so unbind can remove the click listener installed on the tv_search view.
   */
  private View tvSearchClickView;

  private View kefuFloatClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreSearchActivity_ViewBinding(final StoreSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    // Fetched untyped first so the same reference can be cast into the field and also receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onAllClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    // The debouncing listener treats a quick burst of taps as one, so onAllClick runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.tvSearchBtn = Utils.findRequiredViewAsType(source, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    target.searchHead = Utils.findRequiredViewAsType(source, R.id.search_head, "field 'searchHead'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float' and method 'onAllClick'");
    target.iv_home_kefu_float = Utils.castView(view, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
    kefuFloatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.rl_goods_fits_car = Utils.findRequiredViewAsType(source, R.id.rl_goods_fits_car, "field 'rl_goods_fits_car'", RelativeLayout.class);
    target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreSearchActivity target = this.target;
    // Reading and clearing target before anything else makes a later unbind fail here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchIcon = null;
    target.editSearch = null;
    target.deleteImg = null;
    target.delete = null;
    target.searchRl = null;
    target.tvSearch = null;
    target.tvSearchBtn = null;
    target.searchHead = null;
    target.recycler = null;
    target.mSwipeRefreshLayout = null;
    target.iv_home_kefu_float = null;
    target.rl_goods_fits_car = null;
    target.good_numtv = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    kefuFloatClickView.setOnClickListener(null);
    kefuFloatClickView = null;
  }
}
