/*
 * Binds a DeliveryGoodsActivity's views, including a DropDownMenu, a swipe layout and an order
 * list, to its fields, and releases them in unbind. Each id is found under a source view and cast
 * to the field's type. The back image, the right-title image and the floating image get debouncing
 * listeners that call onAllClick. Those three views are kept here so unbind can remove their
 * listeners once the activity's fields are nulled. unbind may be called only once.
 */
package com.cydarel.mdd.act.deliveryofgoods;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;

public class DeliveryGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Being null marks the bindings as released.
   */
  private DeliveryGoodsActivity target;

  /**
   * These saved views let unbind remove the listeners after the activity's own fields have been
   * set to null.
   */
  private View ivBackView;

  private View ivRtTitleView;

  private View ivHomeKefuFloatView;

  public DeliveryGoodsActivity_ViewBinding(DeliveryGoodsActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryGoodsActivity_ViewBinding(final DeliveryGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong widget type throws IllegalStateException naming the field, and
    // binding stops with the earlier fields already assigned.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right-title text is bound without a listener. In this screen the clickable right-side
    // view is the image bound next.
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rt_title, "field 'ivRtTitle' and method 'onAllClick'");
    target.ivRtTitle = Utils.castView(view, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    ivRtTitleView = view;
    // Debouncing lets a quick double tap call onAllClick once. All three clickable views route
    // there, so it has to tell them apart from the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllClick(clickedView);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // The drop-down menu, the two filter texts, the swipe layout and the list are plain fields
    // with no click wiring.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.commoditybrand_txt = Utils.findRequiredViewAsType(source, R.id.commoditybrand_txt, "field 'commoditybrand_txt'", TextView.class);
    target.commoditytype_txt = Utils.findRequiredViewAsType(source, R.id.commoditytype_txt, "field 'commoditytype_txt'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycler_goods_orders = Utils.findRequiredViewAsType(source, R.id.recycler_goods_orders, "field 'recycler_goods_orders'", RecyclerView.class);
    // The floating image is the third and last view whose clicks go to onAllClick.
    view = Utils.findRequiredView(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float' and method 'onAllClick'");
    target.iv_home_kefu_float = Utils.castView(view, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
    ivHomeKefuFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryGoodsActivity target = this.target;
    // Throws on a second call, since target was cleared the first time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later call is refused even if the cleanup below fails.
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.rlyTitle = null;
    target.dropDownMenu = null;
    target.commoditybrand_txt = null;
    target.commoditytype_txt = null;
    target.mSwipeRefreshLayout = null;
    target.recycler_goods_orders = null;
    target.iv_home_kefu_float = null;

    // Detaching the listeners frees the handlers that hold the activity, so these views stop
    // keeping it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRtTitleView.setOnClickListener(null);
    ivRtTitleView = null;
    ivHomeKefuFloatView.setOnClickListener(null);
    ivHomeKefuFloatView = null;
  }
}
