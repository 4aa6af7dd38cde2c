/*
 * Binds the views of an ExchangeGoodsActivity layout to the activity's fields with ButterKnife.
 * Clicks on seven of them (ivBack, sao_img, goods_info_lin, refund_tv, offline_tv, switch_tv and
 * xianxia_tv) go to the single onAllClick method. Construction looks up every view at once, either
 * in the window's decor view or in a root view the caller passes. unbind reverses it by nulling
 * all 32 fields and detaching the seven listeners. Because every click lands in one method, the
 * activity has to tell the sources apart from the View it receives.
 */
package com.cydarel.mdd.act.returnexchangegoods;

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

public class ExchangeGoodsActivity_ViewBinding implements Unbinder {
  private ExchangeGoodsActivity target;

  /**
   * Each of the seven View fields here keeps one clickable view only so unbind can detach its
   * listener. Their declaration order differs from the order in which the views are bound.
   */
  private View view7f09048f;

  private View view7f090932;

  private View view7f090a7c;

  private View view7f090371;

  private View view7f090865;

  private View view7f0906fd;

  private View view7f090dbd;

  /**
   * The decor view is the root of the whole window, so every id is searched across all of its
   * content. The layout must already be set on the window when this runs, or the required lookups
   * fail.
   */
  public ExchangeGoodsActivity_ViewBinding(ExchangeGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeGoodsActivity_ViewBinding(final ExchangeGoodsActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is fetched untyped, then cast, then stored,
    // so the same instance gets the field, the listener and the later cleanup.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener forwards each accepted click to doClick, which here passes the
    // clicked view straight to onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Plain fields use the typed lookup, which finds and casts in one call. It fails with the
    // quoted field name if the id is missing or the view has another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.search_rl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sao_img, "field 'sao_img' and method 'onAllClick'");
    target.sao_img = Utils.castView(view, R.id.sao_img, "field 'sao_img'", ImageView.class);
    view7f090932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.data_lin = Utils.findRequiredViewAsType(source, R.id.data_lin, "field 'data_lin'", LinearLayout.class);
    target.num_rel = Utils.findRequiredViewAsType(source, R.id.num_rel, "field 'num_rel'", RelativeLayout.class);
    target.amt = Utils.findRequiredViewAsType(source, R.id.amt, "field 'amt'", TextView.class);
    target.actualamt_tv = Utils.findRequiredViewAsType(source, R.id.actualamt_tv, "field 'actualamt_tv'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
    target.item_good_num = Utils.findRequiredViewAsType(source, R.id.item_good_num, "field 'item_good_num'", TextView.class);
    target.item_ke_num = Utils.findRequiredViewAsType(source, R.id.item_ke_num, "field 'item_ke_num'", TextView.class);
    target.goods_info_tv = Utils.findRequiredViewAsType(source, R.id.goods_info_tv, "field 'goods_info_tv'", TextView.class);
    target.difference_tv = Utils.findRequiredViewAsType(source, R.id.difference_tv, "field 'difference_tv'", TextView.class);
    target.spimg = Utils.findRequiredViewAsType(source, R.id.spimg, "field 'spimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goods_info_lin, "field 'goods_info_lin' and method 'onAllClick'");
    target.goods_info_lin = Utils.castView(view, R.id.goods_info_lin, "field 'goods_info_lin'", LinearLayout.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_tv, "field 'refund_tv' and method 'onAllClick'");
    target.refund_tv = Utils.castView(view, R.id.refund_tv, "field 'refund_tv'", TextView.class);
    view7f090865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // collection_tv is bound as a LinearLayout despite its suffix, so the activity must treat that
    // field as a layout.
    target.collection_tv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'collection_tv'", LinearLayout.class);
    target.showPrice_tv = Utils.findRequiredViewAsType(source, R.id.showPrice_tv, "field 'showPrice_tv'", TextView.class);
    target.unit_tv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unit_tv'", TextView.class);
    target.salesUnit_tv = Utils.findRequiredViewAsType(source, R.id.salesUnit_tv, "field 'salesUnit_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offline_tv, "field 'offline_tv' and method 'onAllClick'");
    target.offline_tv = Utils.castView(view, R.id.offline_tv, "field 'offline_tv'", TextView.class);
    view7f0906fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_tv, "field 'switch_tv' and method 'onAllClick'");
    target.switch_tv = Utils.castView(view, R.id.switch_tv, "field 'switch_tv'", TextView.class);
    view7f090a7c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xianxia_tv, "field 'xianxia_tv' and method 'onAllClick'");
    target.xianxia_tv = Utils.castView(view, R.id.xianxia_tv, "field 'xianxia_tv'", TextView.class);
    view7f090dbd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // The last five views are bound without listeners, so unbind only nulls them.
    target.keshu_lin = Utils.findRequiredViewAsType(source, R.id.keshu_lin, "field 'keshu_lin'", LinearLayout.class);
    target.item_good_add = Utils.findRequiredViewAsType(source, R.id.item_good_add, "field 'item_good_add'", ImageView.class);
    target.item_good_reduce = Utils.findRequiredViewAsType(source, R.id.item_good_reduce, "field 'item_good_reduce'", ImageView.class);
    target.item_ke_add = Utils.findRequiredViewAsType(source, R.id.item_ke_add, "field 'item_ke_add'", ImageView.class);
    target.item_ke_reduce = Utils.findRequiredViewAsType(source, R.id.item_ke_reduce, "field 'item_ke_reduce'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExchangeGoodsActivity target = this.target;
    // this.target is nulled before the fields, so a repeated unbind throws at this check rather
    // than dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the old views be released even while the activity object stays
    // reachable. Any later use of one of these fields after unbind throws a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.search_rl = null;
    target.editSearch = null;
    target.sao_img = null;
    target.data_lin = null;
    target.num_rel = null;
    target.amt = null;
    target.actualamt_tv = null;
    target.name = null;
    target.guige = null;
    target.item_good_num = null;
    target.item_ke_num = null;
    target.goods_info_tv = null;
    target.difference_tv = null;
    target.spimg = null;
    target.goods_info_lin = null;
    target.refund_tv = null;
    target.collection_tv = null;
    target.showPrice_tv = null;
    target.unit_tv = null;
    target.salesUnit_tv = null;
    target.offline_tv = null;
    target.switch_tv = null;
    target.xianxia_tv = null;
    target.keshu_lin = null;
    target.item_good_add = null;
    target.item_good_reduce = null;
    target.item_ke_add = null;
    target.item_ke_reduce = null;

    // The listeners capture target, so removing them breaks the link from each view back to the
    // activity. The stored View fields are needed here because the activity's own view fields were
    // already nulled above.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090932.setOnClickListener(null);
    view7f090932 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090865.setOnClickListener(null);
    view7f090865 = null;
    view7f0906fd.setOnClickListener(null);
    view7f0906fd = null;
    view7f090a7c.setOnClickListener(null);
    view7f090a7c = null;
    view7f090dbd.setOnClickListener(null);
    view7f090dbd = null;
  }
}
