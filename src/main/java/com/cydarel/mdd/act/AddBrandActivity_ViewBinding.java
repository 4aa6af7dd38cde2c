/*
 * Fills AddBrandActivity's thirteen view fields from its layout. It sends taps on the back, save,
 * image and delete views to onAllClick, the same four ids the activity lists in @OnClick and
 * switches on. unbind clears the fields, detaches the four listeners and may run only once.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mxy.fpshadowlayout.FpShadowLayout;
import com.cydarel.mdd.R;
import com.cydarel.mdd.view.ClearEditText;

/**
 * Its unbind releases everything the constructor set on the activity.
 */
public class AddBrandActivity_ViewBinding implements Unbinder {
  private AddBrandActivity target;

  /**
   * The four view… fields keep the clickable views found at iv_back, image_rel, tv_rt_title and
   * delete_tv, in that order, so unbind can detach their listeners.
   */
  private View view2131755168;

  private View view2131755200;

  private View view2131755532;

  private View view2131755329;

  /**
   * Searches the decor view, so the activity's content view must already be set when this runs.
   */
  public AddBrandActivity_ViewBinding(AddBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A lookup throws an exception naming the field if its id is missing from the layout or its view
   * has another class; e.g. fpsh must be an FpShadowLayout.
   */
  public AddBrandActivity_ViewBinding(final AddBrandActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The save text is bound both as a field and to onAllClick. Its debouncing listener ignores a
    // repeat tap until the first is handled, separate from the setEnabled(false) the activity
    // applies while creating.
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    view2131755532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.fpsh = Utils.findRequiredViewAsType(source, R.id.fpsh, "field 'fpsh'", FpShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.image_rel, "field 'image_rel' and method 'onAllClick'");
    target.image_rel = Utils.castView(view, R.id.image_rel, "field 'image_rel'", RelativeLayout.class);
    view2131755200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.pictureImg = Utils.findRequiredViewAsType(source, R.id.picture_img, "field 'pictureImg'", ImageView.class);
    target.productName_edit = Utils.findRequiredViewAsType(source, R.id.productName_edit, "field 'productName_edit'", ClearEditText.class);
    target.sort_edit = Utils.findRequiredViewAsType(source, R.id.sort_edit, "field 'sort_edit'", ClearEditText.class);
    target.sellPoint_edit = Utils.findRequiredViewAsType(source, R.id.sellPoint_edit, "field 'sellPoint_edit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'onAllClick'");
    target.delete_tv = Utils.castView(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    view2131755329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a second call finds
    // null and throws.
    AddBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.rlyTitle = null;
    target.iv_rt_title = null;
    target.fpsh = null;
    target.image_rel = null;
    target.pictureImg = null;
    target.productName_edit = null;
    target.sort_edit = null;
    target.sellPoint_edit = null;
    target.delete_tv = null;

    // Detaching the listeners removes the anonymous listeners, which hold the activity, from the
    // views; each view reference is nulled afterwards.
    view2131755168.setOnClickListener(null);
    view2131755168 = null;
    view2131755532.setOnClickListener(null);
    view2131755532 = null;
    view2131755200.setOnClickListener(null);
    view2131755200 = null;
    view2131755329.setOnClickListener(null);
    view2131755329 = null;
  }
}
