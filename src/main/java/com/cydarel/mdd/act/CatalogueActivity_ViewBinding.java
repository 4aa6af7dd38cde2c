/*
 * Connects the CatalogueActivity layout to the activity's fields. Clicks on three views, the back
 * button, the right-hand title icon and the floating icon, all go to the single onAllClick method,
 * which tells them apart by view id. Each clickable view is also held in a field of its own so
 * unbind can detach its listener. unbind nulls every bound field on the activity and may run only
 * once after the source constructor.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.cydarel.mdd.R;
import com.cydarel.mdd.view.NoScrollViewPager;

public class CatalogueActivity_ViewBinding implements Unbinder {
  private CatalogueActivity target;

  private View view2131297423;

  private View view2131297477;

  private View view2131297544;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be in place.
   */
  public CatalogueActivity_ViewBinding(CatalogueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CatalogueActivity_ViewBinding(final CatalogueActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    // The icon is first fetched as a plain View, because the same object is needed both for the
    // cast field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_rt_title, "field 'ivRtTitle' and method 'onAllClick'");
    target.ivRtTitle = Utils.castView(view, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    view2131297477 = view;
    // All three listeners call the same onAllClick, so a view made clickable here needs a matching
    // id case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // findRequiredViewAsType checks the view's class, so a layout whose xtablayout or pager id
    // points to another widget type fails at bind time, not later.
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    target.vp_goods_orders_record = Utils.findRequiredViewAsType(source, R.id.vp_goods_orders_record, "field 'vp_goods_orders_record'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float' and method 'onAllClick'");
    target.iv_home_kefu_float = Utils.castView(view, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CatalogueActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.rlyTitle = null;
    target.xtablayout = null;
    target.vp_goods_orders_record = null;
    target.iv_home_kefu_float = null;

    // Listeners are cleared through the stored views because the activity's fields were already
    // nulled above.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
  }
}
