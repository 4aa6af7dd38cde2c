/*
 * Connects the annotated fields of AgentSearchActivity to views found by id in a source view,
 * which is the activity's decor view by default. It also sends clicks on tv_search and
 * iv_home_kefu_float to onAllClick. Each lookup is required, so a missing id or wrong view type
 * fails at bind time. unbind clears every field and both listeners, and a second call throws.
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

public class AgentSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private AgentSearchActivity target;

  /**
   * Holds the tv_search view only so unbind can remove its click listener.
   */
  private View view7f090cc0;

  /**
   * Holds the floating button view only so unbind can remove its click listener.
   */
  private View view7f0904c5;

  public AgentSearchActivity_ViewBinding(AgentSearchActivity target) {
    // Uses the whole window as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AgentSearchActivity_ViewBinding(final AgentSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onAllClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f090cc0 = view;
    // A debounced listener, so rapid repeated taps are collapsed before they reach onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvSearchBtn = Utils.findRequiredViewAsType(source, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    target.searchHead = Utils.findRequiredViewAsType(source, R.id.search_head, "field 'searchHead'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float' and method 'onAllClick'");
    target.iv_home_kefu_float = Utils.castView(view, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
    view7f0904c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rl_goods_fits_car = Utils.findRequiredViewAsType(source, R.id.rl_goods_fits_car, "field 'rl_goods_fits_car'", RelativeLayout.class);
    target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentSearchActivity target = this.target;
    // A second unbind finds target already null and throws.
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

    // Removing the listeners stops the views from calling back into the activity after unbind.
    view7f090cc0.setOnClickListener(null);
    view7f090cc0 = null;
    view7f0904c5.setOnClickListener(null);
    view7f0904c5 = null;
  }
}
