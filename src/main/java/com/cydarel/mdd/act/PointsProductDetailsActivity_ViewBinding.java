/*
 * Connects PointsProductDetailsActivity's @BindView fields and its onAllClick handler to the views
 * of a layout. The two-argument constructor looks up each id under the given root and casts the
 * view to the field's type; Utils reports a missing or wrongly typed view with the description
 * passed alongside it. The back, confirm and copy views get click listeners that forward to
 * onAllClick. Each of those views is also kept in a field so that unbind can detach its listener.
 * unbind clears every field and listener and works only once.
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

import com.mxy.fpshadowlayout.FpShadowLayout;
import com.cydarel.mdd.R;

public class PointsProductDetailsActivity_ViewBinding implements Unbinder {
  private PointsProductDetailsActivity target;

  /**
   * Back-button view, kept so unbind can remove its listener.
   */
  private View view7f09048f;

  /**
   * Confirm view ok_tv, kept so unbind can remove its listener.
   */
  private View view7f090701;

  /**
   * Copy view copy_tv, kept so unbind can remove its listener.
   */
  private View view7f0901cb;

  /**
   * Uses the activity window's decor view as the root, so any id in the activity's content can be
   * found.
   */
  public PointsProductDetailsActivity_ViewBinding(PointsProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsProductDetailsActivity_ViewBinding(final PointsProductDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // For clickable views, the description names both the field and the method, so a lookup
    // failure identifies the click binding as well.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // All three listeners call the same onAllClick, which picks the action by view id. The
    // debouncing base class drops a second tap that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'ok_tv' and method 'onAllClick'");
    target.ok_tv = Utils.castView(view, R.id.ok_tv, "field 'ok_tv'", TextView.class);
    view7f090701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.productName_tv = Utils.findRequiredViewAsType(source, R.id.productName_tv, "field 'productName_tv'", TextView.class);
    target.productCategoryName_tv = Utils.findRequiredViewAsType(source, R.id.productCategoryName_tv, "field 'productCategoryName_tv'", TextView.class);
    target.consumePointNum_tv = Utils.findRequiredViewAsType(source, R.id.consumePointNum_tv, "field 'consumePointNum_tv'", TextView.class);
    target.productNum_tv = Utils.findRequiredViewAsType(source, R.id.productNum_tv, "field 'productNum_tv'", TextView.class);
    target.orderNo_tv = Utils.findRequiredViewAsType(source, R.id.orderNo_tv, "field 'orderNo_tv'", TextView.class);
    target.expressCompany_tv = Utils.findRequiredViewAsType(source, R.id.expressCompany_tv, "field 'expressCompany_tv'", TextView.class);
    target.expressNo_tv = Utils.findRequiredViewAsType(source, R.id.expressNo_tv, "field 'expressNo_tv'", TextView.class);
    target.createTime_tv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTime_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copy_tv' and method 'onAllClick'");
    target.copy_tv = Utils.castView(view, R.id.copy_tv, "field 'copy_tv'", TextView.class);
    view7f0901cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.picture_img = Utils.findRequiredViewAsType(source, R.id.picture_img, "field 'picture_img'", ImageView.class);
    target.fpsh = Utils.findRequiredViewAsType(source, R.id.fpsh, "field 'fpsh'", FpShadowLayout.class);
    target.express_lin = Utils.findRequiredViewAsType(source, R.id.express_lin, "field 'express_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PointsProductDetailsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.ok_tv = null;
    target.productName_tv = null;
    target.productCategoryName_tv = null;
    target.consumePointNum_tv = null;
    target.productNum_tv = null;
    target.orderNo_tv = null;
    target.expressCompany_tv = null;
    target.expressNo_tv = null;
    target.createTime_tv = null;
    target.status_tv = null;
    target.copy_tv = null;
    target.picture_img = null;
    target.fpsh = null;
    target.express_lin = null;

    // Removing the listeners drops their references to target, so these views no longer keep the
    // activity reachable after unbinding.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090701.setOnClickListener(null);
    view7f090701 = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
  }
}
