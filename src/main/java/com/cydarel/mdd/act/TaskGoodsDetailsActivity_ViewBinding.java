/*
 * Connects TaskGoodsDetailsActivity's annotated fields to views found by id under a source view
 * and sends clicks on five of them to onAllClick. The one-argument constructor uses the window's
 * decor view as the source. Each clickable view is also kept in its own field so that unbind can
 * remove its listener. unbind nulls every bound field on the activity and throws
 * IllegalStateException if called a second time.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.zhpan.bannerview.BannerViewPager;

public class TaskGoodsDetailsActivity_ViewBinding implements Unbinder {
  private TaskGoodsDetailsActivity target;

  /**
   * These five fields hold the clickable views so that unbind can detach their listeners after the
   * activity fields are cleared.
   */
  private View view7f09048f;

  private View view7f0902fd;

  private View view7f090afa;

  private View view7f090568;

  private View view7f090570;

  public TaskGoodsDetailsActivity_ViewBinding(TaskGoodsDetailsActivity target) {
    // Searches the whole window, so every bound id must exist somewhere in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskGoodsDetailsActivity_ViewBinding(final TaskGoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the description string names the field and method in the error
    // message.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener drops repeated clicks that arrive before the current one has
    // finished, then forwards the click to onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.exchange_lin, "field 'exchange_lin' and method 'onAllClick'");
    target.exchange_lin = Utils.castView(view, R.id.exchange_lin, "field 'exchange_lin'", LinearLayout.class);
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // The banner is cast only to the raw BannerViewPager type, so its BannerData and NetViewHolder
    // type arguments are not checked here.
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerViewPager'", BannerViewPager.class);
    view = Utils.findRequiredView(source, R.id.top_rel, "field 'top_rel' and method 'onAllClick'");
    target.top_rel = Utils.castView(view, R.id.top_rel, "field 'top_rel'", RelativeLayout.class);
    view7f090afa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.exchangedNum_tv = Utils.findRequiredViewAsType(source, R.id.exchangedNum_tv, "field 'exchangedNum_tv'", TextView.class);
    target.surplus_tv = Utils.findRequiredViewAsType(source, R.id.surplus_tv, "field 'surplus_tv'", TextView.class);
    target.description_tv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'description_tv'", TextView.class);
    target.consumePointNum_tv = Utils.findRequiredViewAsType(source, R.id.consumePointNum_tv, "field 'consumePointNum_tv'", TextView.class);
    target.points_balance_tv = Utils.findRequiredViewAsType(source, R.id.points_balance_tv, "field 'points_balance_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keadd_img, "field 'keadd_img' and method 'onAllClick'");
    target.keadd_img = Utils.castView(view, R.id.keadd_img, "field 'keadd_img'", ImageView.class);
    view7f090568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kejian_img, "field 'kejian_img' and method 'onAllClick'");
    target.kejian_img = Utils.castView(view, R.id.kejian_img, "field 'kejian_img'", ImageView.class);
    view7f090570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.num_txt = Utils.findRequiredViewAsType(source, R.id.num_txt, "field 'num_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskGoodsDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.exchange_lin = null;
    target.mBannerViewPager = null;
    target.top_rel = null;
    target.name_tv = null;
    target.exchangedNum_tv = null;
    target.surplus_tv = null;
    target.description_tv = null;
    target.consumePointNum_tv = null;
    target.points_balance_tv = null;
    target.address_tv = null;
    target.keadd_img = null;
    target.kejian_img = null;
    target.num_txt = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the click callbacks.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f090afa.setOnClickListener(null);
    view7f090afa = null;
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
    view7f090570.setOnClickListener(null);
    view7f090570 = null;
  }
}
