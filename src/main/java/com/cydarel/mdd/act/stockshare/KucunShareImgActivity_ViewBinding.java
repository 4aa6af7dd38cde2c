/*
 * ButterKnife binding for `KucunShareImgActivity`. The constructor looks up each view by id under
 * the root, casts it and stores it in the activity's fields. The three clickable views get
 * listeners that forward to `onAllClick`. `unbind` clears all fields and listeners and may run
 * only once.
 */
package com.cydarel.mdd.act.stockshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.RoundRelativeLayout;

public class KucunShareImgActivity_ViewBinding implements Unbinder {
  /**
   * Kept until `unbind`; null marks the bindings as cleared.
   */
  private KucunShareImgActivity target;

  /**
   * This and the next two fields keep each clickable view so `unbind` can remove its listener.
   */
  private View view2131298744;

  private View view2131298620;

  private View view2131297054;

  public KucunShareImgActivity_ViewBinding(KucunShareImgActivity target) {
    // Uses the window's decor view as root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public KucunShareImgActivity_ViewBinding(final KucunShareImgActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` fails with an exception naming the field when the id is absent or
    // the view has another type.
    target.tv_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
    target.cate_name = Utils.findRequiredViewAsType(source, R.id.cate_name, "field 'cate_name'", TextView.class);
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rl_background'", RoundRelativeLayout.class);
    target.layout_poster = Utils.findRequiredViewAsType(source, R.id.layout_poster, "field 'layout_poster'", LinearLayout.class);
    // The lookup and the cast are separate so the raw view can be kept and given a listener.
    view = Utils.findRequiredView(source, R.id.share_lin, "field 'share_lin' and method 'onAllClick'");
    target.share_lin = Utils.castView(view, R.id.share_lin, "field 'share_lin'", LinearLayout.class);
    view2131298744 = view;
    // `DebouncingOnClickListener` ignores further clicks on bound views until the main thread
    // re-enables them, so a fast double tap reaches `onAllClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.savealbum_lin, "field 'savealbum_lin' and method 'onAllClick'");
    target.savealbum_lin = Utils.castView(view, R.id.savealbum_lin, "field 'savealbum_lin'", LinearLayout.class);
    view2131298620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanhui_img, "field 'fanhui_img' and method 'onAllClick'");
    target.fanhui_img = Utils.castView(view, R.id.fanhui_img, "field 'fanhui_img'", ImageView.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.iv_tixian = Utils.findRequiredViewAsType(source, R.id.iv_tixian, "field 'iv_tixian'", TextView.class);
    target.phone_txt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phone_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    KucunShareImgActivity target = this.target;
    // A second `unbind` throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_brand_name = null;
    target.cate_name = null;
    target.iv_show = null;
    target.bg_img = null;
    target.rl_background = null;
    target.layout_poster = null;
    target.share_lin = null;
    target.savealbum_lin = null;
    target.fanhui_img = null;
    target.iv_tixian = null;
    target.phone_txt = null;

    // Removing listeners drops the views' references to the activity.
    view2131298744.setOnClickListener(null);
    view2131298744 = null;
    view2131298620.setOnClickListener(null);
    view2131298620 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
  }
}
