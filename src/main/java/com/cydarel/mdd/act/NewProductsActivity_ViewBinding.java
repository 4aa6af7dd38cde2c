/*
 * Looks up every view the product-entry screen needs from one root view and stores each in the
 * activity's fields. It also wires seven of those views to the activity's single onAllClick
 * handler. The constructor does all lookups at once and throws straight away if an id is missing
 * from the layout or its view has the wrong type. The private View fields keep the clickable views
 * so unbind can remove their listeners after the activity's own fields are nulled. unbind runs
 * once, after construction; a second call throws.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.ClearEditText;

public class NewProductsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared and makes any later unbind
   * throw.
   */
  private NewProductsActivity target;

  /**
   * Each clickable view is held here as well as in the activity, because unbind nulls the activity
   * field first and still needs this reference to remove the listener.
   */
  private View ivBackView;

  private View tvRtTitleView;

  private View imageRelView;

  private View setMultipleUnitLinView;

  private View brandNameLinView;

  private View categoryNameLinView;

  private View specDataLinView;

  public NewProductsActivity_ViewBinding(NewProductsActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's content can be
    // found; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewProductsActivity_ViewBinding(final NewProductsActivity target, View source) {
    this.target = target;

    View view;
    // No type is given, so viTitle stays a plain View and any widget with this id satisfies it;
    // the quoted text only labels the error raised if the id is absent.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // The view is fetched untyped first so one reference can be cast into the field, saved for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive before clicks are enabled again, so a
    // fast double tap calls onAllClick once; passing the clicked view lets one handler tell all
    // seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    tvRtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.productCode_tv = Utils.findRequiredViewAsType(source, R.id.productCode_tv, "field 'productCode_tv'", TextView.class);
    // Bound as LinearLayout rather than TextView, as are priceTv, costPrice_tv and unitTv below;
    // the layout must declare these ids with that type or castView throws at bind time.
    target.productName_tv = Utils.findRequiredViewAsType(source, R.id.productName_tv, "field 'productName_tv'", LinearLayout.class);
    target.brandName_tv = Utils.findRequiredViewAsType(source, R.id.brandName_tv, "field 'brandName_tv'", TextView.class);
    target.categoryName_tv = Utils.findRequiredViewAsType(source, R.id.categoryName_tv, "field 'categoryName_tv'", TextView.class);
    target.replace_tv = Utils.findRequiredViewAsType(source, R.id.replace_tv, "field 'replace_tv'", TextView.class);
    target.specData_tv = Utils.findRequiredViewAsType(source, R.id.specData_tv, "field 'specData_tv'", TextView.class);
    target.pictureImg = Utils.findRequiredViewAsType(source, R.id.picture_img, "field 'pictureImg'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", LinearLayout.class);
    target.costPrice_tv = Utils.findRequiredViewAsType(source, R.id.costPrice_tv, "field 'costPrice_tv'", LinearLayout.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", LinearLayout.class);
    // Both switches are only bound here; no listener is attached, so their state changes reach the
    // activity only if it registers its own.
    target.switch_isMultipleUnit = Utils.findRequiredViewAsType(source, R.id.switch_isMultipleUnit, "field 'switch_isMultipleUnit'", Switch.class);
    target.switch_status = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'switch_status'", Switch.class);
    target.unit_setting_tv = Utils.findRequiredViewAsType(source, R.id.unit_setting_tv, "field 'unit_setting_tv'", TextView.class);
    target.sellPoint_tv = Utils.findRequiredViewAsType(source, R.id.sellPoint_tv, "field 'sellPoint_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_rel, "field 'image_rel' and method 'onAllClick'");
    target.image_rel = Utils.castView(view, R.id.image_rel, "field 'image_rel'", RelativeLayout.class);
    imageRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setMultipleUnit_lin, "field 'setMultipleUnit_lin' and method 'onAllClick'");
    target.setMultipleUnit_lin = Utils.castView(view, R.id.setMultipleUnit_lin, "field 'setMultipleUnit_lin'", LinearLayout.class);
    setMultipleUnitLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // These seven inputs must be the project's ClearEditText, or a subclass of it, in the layout.
    target.productCode_edit = Utils.findRequiredViewAsType(source, R.id.productCode_edit, "field 'productCode_edit'", ClearEditText.class);
    target.productName_edit = Utils.findRequiredViewAsType(source, R.id.productName_edit, "field 'productName_edit'", ClearEditText.class);
    target.price_edit = Utils.findRequiredViewAsType(source, R.id.price_edit, "field 'price_edit'", ClearEditText.class);
    target.costPrice_edit = Utils.findRequiredViewAsType(source, R.id.costPrice_edit, "field 'costPrice_edit'", ClearEditText.class);
    target.unit_edit = Utils.findRequiredViewAsType(source, R.id.unit_edit, "field 'unit_edit'", ClearEditText.class);
    target.sellPoint_edit = Utils.findRequiredViewAsType(source, R.id.sellPoint_edit, "field 'sellPoint_edit'", ClearEditText.class);
    target.sort_edit = Utils.findRequiredViewAsType(source, R.id.sort_edit, "field 'sort_edit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.brandName_lin, "field 'brandName_lin' and method 'onAllClick'");
    target.brandName_lin = Utils.castView(view, R.id.brandName_lin, "field 'brandName_lin'", LinearLayout.class);
    brandNameLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.categoryName_lin, "field 'categoryName_lin' and method 'onAllClick'");
    target.categoryName_lin = Utils.castView(view, R.id.categoryName_lin, "field 'categoryName_lin'", LinearLayout.class);
    categoryNameLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.specData_lin, "field 'specData_lin' and method 'onAllClick'");
    target.specData_lin = Utils.castView(view, R.id.specData_lin, "field 'specData_lin'", LinearLayout.class);
    specDataLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewProductsActivity target = this.target;
    // Checking the held reference first makes a repeated unbind fail loudly rather than run the
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared from a local copy, so the fields below are still reachable while the binding already
    // reads as unbound.
    this.target = null;

    // After this, any activity code that touches these fields gets nulls, so UI work must stop
    // before unbind.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.rlyTitle = null;
    target.iv_rt_title = null;
    target.productCode_tv = null;
    target.productName_tv = null;
    target.brandName_tv = null;
    target.categoryName_tv = null;
    target.replace_tv = null;
    target.specData_tv = null;
    target.pictureImg = null;
    target.priceTv = null;
    target.costPrice_tv = null;
    target.unitTv = null;
    target.switch_isMultipleUnit = null;
    target.switch_status = null;
    target.unit_setting_tv = null;
    target.sellPoint_tv = null;
    target.image_rel = null;
    target.setMultipleUnit_lin = null;
    target.productCode_edit = null;
    target.productName_edit = null;
    target.price_edit = null;
    target.costPrice_edit = null;
    target.unit_edit = null;
    target.sellPoint_edit = null;
    target.sort_edit = null;
    target.brandName_lin = null;
    target.categoryName_lin = null;
    target.specData_lin = null;

    // Listeners are removed through the saved views, since the matching activity fields were just
    // nulled; otherwise each view would keep an anonymous listener that holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRtTitleView.setOnClickListener(null);
    tvRtTitleView = null;
    imageRelView.setOnClickListener(null);
    imageRelView = null;
    setMultipleUnitLinView.setOnClickListener(null);
    setMultipleUnitLinView = null;
    brandNameLinView.setOnClickListener(null);
    brandNameLinView = null;
    categoryNameLinView.setOnClickListener(null);
    categoryNameLinView = null;
    specDataLinView.setOnClickListener(null);
    specDataLinView = null;
  }
}
