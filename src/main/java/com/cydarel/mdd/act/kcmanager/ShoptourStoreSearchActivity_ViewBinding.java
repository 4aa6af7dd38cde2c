/*
 * Binds the store search activity's annotated fields to views in its layout. Each view is looked
 * up by id, and binding fails at once if a required view is missing or of the wrong type. The back
 * text and the floating icon both get a click listener that forwards to onAllClick. unbind clears
 * every field and both listeners and can succeed only once per binding.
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

public class ShoptourStoreSearchActivity_ViewBinding implements Unbinder {
  private ShoptourStoreSearchActivity target;

  /**
   * Kept only so unbind can remove the back text's click listener.
   */
  private View view7f090cc0;

  /**
   * Kept only so unbind can remove the floating icon's click listener.
   */
  private View view7f0904c5;

  public ShoptourStoreSearchActivity_ViewBinding(ShoptourStoreSearchActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ShoptourStoreSearchActivity_ViewBinding(final ShoptourStoreSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent from the layout or the
    // view is not an ImageView.
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onAllClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f090cc0 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvSearchBtn = Utils.findRequiredViewAsType(source, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    target.searchHead = Utils.findRequiredViewAsType(source, R.id.search_head, "field 'searchHead'", RelativeLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rlvLevel'", RecyclerView.class);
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
    ShoptourStoreSearchActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of touching nulled
    // views.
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
    target.rlvLevel = null;
    target.mSwipeRefreshLayout = null;
    target.iv_home_kefu_float = null;
    target.rl_goods_fits_car = null;
    target.good_numtv = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    view7f090cc0.setOnClickListener(null);
    view7f090cc0 = null;
    view7f0904c5.setOnClickListener(null);
    view7f0904c5 = null;
  }
}
