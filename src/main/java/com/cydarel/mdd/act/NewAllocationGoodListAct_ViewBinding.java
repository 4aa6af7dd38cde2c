/*
 * Binds the views of NewAllocationGoodListAct's layout to the activity's fields and routes clicks
 * on six of them to its onAllClick method. The bound views are a title bar, three RecyclerViews, a
 * SwipeRefreshLayout, a search EditText and a count text. Each lookup runs against the source root
 * and throws at once if an id is missing or its view has the wrong class. Each clickable view is
 * remembered here with its debouncing listener. unbind clears the activity's fields, then uses the
 * remembered views to drop the listeners, and it rejects a second call.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class NewAllocationGoodListAct_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; that state is the guard against
   * double unbinding.
   */
  private NewAllocationGoodListAct target;

  /**
   * The saved click views let unbind remove the anonymous listeners, each of which holds the final
   * target reference.
   */
  private View ivBackClickView;
  private View tvRtTitleClickView;
  private View saoysaoImgClickView;
  private View okLinClickView;
  private View okLin2ClickView;
  private View shoppingcartRelClickView;

  /**
   * The decor view is the search root, so setContentView must have run before this constructor, or
   * the first required lookup fails.
   */
  public NewAllocationGoodListAct_ViewBinding(NewAllocationGoodListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source root is searched for every id below, and the views found are stored directly into
   * the activity's package-visible fields.
   */
  public NewAllocationGoodListAct_ViewBinding(final NewAllocationGoodListAct target,
      View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // The clickable view is fetched once and reused for the cast, the listener and the saved
    // reference, so all three refer to one instance.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Debounced so that rapid repeat taps, across any debounced views, produce a single onAllClick
    // until clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    tvRtTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.brandlistRecy = Utils.findRequiredViewAsType(source, R.id.brandlist_recy, "field 'brandlistRecy'", RecyclerView.class);
    target.recyclerView_recy = Utils.findRequiredViewAsType(source, R.id.recyclerView_recy, "field 'recyclerView_recy'", RecyclerView.class);
    // The field rlvLevel is filled from the view with id recycler_goods. Because the names differ,
    // renaming either one means updating this lookup.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'rlvLevel'", RecyclerView.class);
    // The view with id swipeLayout must be the support-library SwipeRefreshLayout that is imported
    // here, or the typed lookup throws.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saoysao_img, "field 'saoysao_img' and method 'onAllClick'");
    target.saoysao_img = Utils.castView(view, R.id.saoysao_img, "field 'saoysao_img'", ImageView.class);
    saoysaoImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_lin, "field 'ok_lin' and method 'onAllClick'");
    // ok_lin must be a RelativeLayout while ok_lin2 below must be a LinearLayout. Changing either
    // container in the layout needs the matching change here and in the activity field.
    target.ok_lin = Utils.castView(view, R.id.ok_lin, "field 'ok_lin'", RelativeLayout.class);
    okLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_lin2, "field 'ok_lin2' and method 'onAllClick'");
    target.ok_lin2 = Utils.castView(view, R.id.ok_lin2, "field 'ok_lin2'", LinearLayout.class);
    okLin2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoppingcart_rel, "field 'shoppingcart_rel' and method 'onAllClick'");
    target.shoppingcart_rel = Utils.castView(view, R.id.shoppingcart_rel, "field 'shoppingcart_rel'", RelativeLayout.class);
    shoppingcartRelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners reach the same handler, which tells the sources apart by view id.
        target.onAllClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewAllocationGoodListAct target = this.target;
    // Throws when the bindings were already cleared, so each binding instance can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be collected even while the activity object lives on.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tv_rt_title = null;
    target.brandlistRecy = null;
    target.recyclerView_recy = null;
    target.rlvLevel = null;
    target.mSwipeRefreshLayout = null;
    target.search_edit = null;
    target.saoysao_img = null;
    target.ok_lin = null;
    target.good_numtv = null;
    target.ok_lin2 = null;
    target.shoppingcart_rel = null;

    // Listeners are removed through this class's saved references, because the matching activity
    // fields are already null at this point.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRtTitleClickView.setOnClickListener(null);
    tvRtTitleClickView = null;
    saoysaoImgClickView.setOnClickListener(null);
    saoysaoImgClickView = null;
    okLinClickView.setOnClickListener(null);
    okLinClickView = null;
    okLin2ClickView.setOnClickListener(null);
    okLin2ClickView = null;
    shoppingcartRelClickView.setOnClickListener(null);
    shoppingcartRelClickView = null;
  }
}
