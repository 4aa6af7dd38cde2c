/*
 * Connects ProductEditingActivity's annotated fields to views in its layout and forwards their
 * clicks to onAllClick. The constructor looks up each view by id in the source view and casts it
 * to the field's type. For the eight clickable views it also keeps the view in a private field and
 * attaches a debouncing listener. unbind later nulls the activity's fields and detaches those
 * listeners. A binding can be unbound only once; a second call throws.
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

/**
 * Holds the target activity until unbind, along with one reference per clickable view so that
 * their listeners can be removed.
 */
public class ProductEditingActivity_ViewBinding implements Unbinder {
  private ProductEditingActivity target;

  /**
   * Clickable views are kept only so that unbind can clear their listeners.
   */
  private View view7f09048f;

  private View view7f09068a;

  private View view7f09068c;

  private View view7f090cb9;

  private View view7f09068d;

  private View view7f090687;

  private View view7f09068b;

  private View view7f090688;

  /**
   * Binds against the activity's window decor view, so every bound id must be present in the
   * content the activity has already set.
   */
  public ProductEditingActivity_ViewBinding(ProductEditingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails when an id is missing, and castView fails when the view has another
   * type. The description strings name the field and method in those failures.
   */
  public ProductEditingActivity_ViewBinding(final ProductEditingActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // DebouncingOnClickListener ignores further clicks for a moment after handling one, so a quick
    // double tap runs onAllClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    view7f090cb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.pictureImg = Utils.findRequiredViewAsType(source, R.id.picture_img, "field 'pictureImg'", ImageView.class);
    target.productCodeTv = Utils.findRequiredViewAsType(source, R.id.productCode_tv, "field 'productCodeTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.productName_tv, "field 'productNameTv'", TextView.class);
    target.brandNameTv = Utils.findRequiredViewAsType(source, R.id.brandName_tv, "field 'brandNameTv'", TextView.class);
    target.categoryNameTv = Utils.findRequiredViewAsType(source, R.id.categoryName_tv, "field 'categoryNameTv'", TextView.class);
    target.specDataTv = Utils.findRequiredViewAsType(source, R.id.specData_tv, "field 'specDataTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.salesUnitTv = Utils.findRequiredViewAsType(source, R.id.salesUnit_tv, "field 'salesUnitTv'", TextView.class);
    target.salesUnitPrice_tv = Utils.findRequiredViewAsType(source, R.id.salesUnitPrice_tv, "field 'salesUnitPrice_tv'", TextView.class);
    target.convertRule_tv = Utils.findRequiredViewAsType(source, R.id.convertRule_tv, "field 'convertRule_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_lin, "field 'modify_lin' and method 'onAllClick'");
    target.modify_lin = Utils.castView(view, R.id.modify_lin, "field 'modify_lin'", LinearLayout.class);
    view7f09068a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_proname_lin, "field 'modify_proname_lin' and method 'onAllClick'");
    target.modify_proname_lin = Utils.castView(view, R.id.modify_proname_lin, "field 'modify_proname_lin'", LinearLayout.class);
    view7f09068c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_unit_lin, "field 'modify_unit_lin' and method 'onAllClick'");
    target.modify_unit_lin = Utils.castView(view, R.id.modify_unit_lin, "field 'modify_unit_lin'", LinearLayout.class);
    view7f09068d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_price_lin, "field 'modify_price_lin' and method 'onAllClick'");
    target.modify_price_lin = Utils.castView(view, R.id.modify_price_lin, "field 'modify_price_lin'", LinearLayout.class);
    view7f09068b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modift_salesunit_lin, "field 'modift_salesunit_lin' and method 'onAllClick'");
    target.modift_salesunit_lin = Utils.castView(view, R.id.modift_salesunit_lin, "field 'modift_salesunit_lin'", LinearLayout.class);
    view7f090687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modift_salesunitprice_lin, "field 'modift_salesunitprice_lin' and method 'onAllClick'");
    target.modift_salesunitprice_lin = Utils.castView(view, R.id.modift_salesunitprice_lin, "field 'modift_salesunitprice_lin'", LinearLayout.class);
    view7f090688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // convertRule_lin is bound without a listener because it is not among onAllClick's ids.
    target.convertRule_lin = Utils.findRequiredViewAsType(source, R.id.convertRule_lin, "field 'convertRule_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running on fields that were
    // already nulled.
    ProductEditingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its view tree.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.rlyTitle = null;
    target.pictureImg = null;
    target.productCodeTv = null;
    target.productNameTv = null;
    target.brandNameTv = null;
    target.categoryNameTv = null;
    target.specDataTv = null;
    target.unitTv = null;
    target.priceTv = null;
    target.salesUnitTv = null;
    target.salesUnitPrice_tv = null;
    target.convertRule_tv = null;
    target.modify_lin = null;
    target.modify_proname_lin = null;
    target.modify_unit_lin = null;
    target.modify_price_lin = null;
    target.modift_salesunit_lin = null;
    target.modift_salesunitprice_lin = null;
    target.convertRule_lin = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners hold the activity.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090cb9.setOnClickListener(null);
    view7f090cb9 = null;
    view7f09068a.setOnClickListener(null);
    view7f09068a = null;
    view7f09068c.setOnClickListener(null);
    view7f09068c = null;
    view7f09068d.setOnClickListener(null);
    view7f09068d = null;
    view7f09068b.setOnClickListener(null);
    view7f09068b = null;
    view7f090687.setOnClickListener(null);
    view7f090687 = null;
    view7f090688.setOnClickListener(null);
    view7f090688 = null;
  }
}
