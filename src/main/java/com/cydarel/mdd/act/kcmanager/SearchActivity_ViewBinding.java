/*
 * Connects SearchActivity's annotated fields to the views in its layout and routes clicks on
 * tv_search and iv_home_kefu_float to onAllClick. The constructor looks up each view by id in the
 * source view, casts it and stores it on the target. unbind later clears those fields and detaches
 * both listeners, and it may be called only once.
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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvSearchView;
  private View ivKefuView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit source view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, and the description string names the field
    // in that error.
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onAllClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Kept so that unbind can remove the listener later.
    tvSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // then calls onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvSearchBtn = Utils.findRequiredViewAsType(source, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    target.searchHead = Utils.findRequiredViewAsType(source, R.id.search_head, "field 'searchHead'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float' and method 'onAllClick'");
    target.iv_home_kefu_float = Utils.castView(view, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
    ivKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target on the first call makes a second unbind find null and throw.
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
    target.good_numtv = null;

    // The listeners capture the target, so they are removed to stop the views from keeping the
    // activity reachable.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivKefuView.setOnClickListener(null);
    ivKefuView = null;
  }
}
