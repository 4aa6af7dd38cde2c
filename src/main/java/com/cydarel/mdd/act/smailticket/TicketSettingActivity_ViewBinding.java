/*
 * Binds TicketSettingActivity's title bar, image picker sections, slogan box, QR switch, QR image
 * view, and save and preview buttons from a view tree into the activity's fields. Clicks on five
 * of those views (back, add image, re-pick, save, preview) go to the activity's onAllClick, which
 * tells them apart by id. Every lookup happens in the constructor, so a missing id or a wrong view
 * type fails during binding. unbind clears the fields and the five listeners, and it can run only
 * once.
 */
package com.cydarel.mdd.act.smailticket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class TicketSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. unbind uses it to reject a second call.
   */
  private TicketSettingActivity target;

  /**
   * This field and the next four keep the five views that got listeners (back, add image, re-pick,
   * save, preview), so unbind can detach them.
   */
  private View view7f09048f;

  private View view7f090059;

  private View view7f0901fe;

  private View view7f09093e;

  private View view7f090799;

  public TicketSettingActivity_ViewBinding(TicketSettingActivity target) {
    // Looks up views under the window's decor view, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  public TicketSettingActivity_ViewBinding(final TicketSettingActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on save or on an image
    // button reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    // The right title text is bound without a listener, so taps on it never reach onAllClick on
    // this screen.
    target.tv_rt_title = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    target.img_lin = Utils.findRequiredViewAsType(source, R.id.img_lin, "field 'img_lin'", LinearLayout.class);
    // Both this view and cxadd_lin below route to onAllClick, which opens the same album picker
    // for each.
    view = Utils.findRequiredView(source, R.id.addImg_lin, "field 'addImg_lin' and method 'onAllClick'");
    target.addImg_lin = Utils.castView(view, R.id.addImg_lin, "field 'addImg_lin'", LinearLayout.class);
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.slogan_edit = Utils.findRequiredViewAsType(source, R.id.slogan_edit, "field 'slogan_edit'", EditText.class);
    target.qrcode_switch = Utils.findRequiredViewAsType(source, R.id.qrcode_switch, "field 'qrcode_switch'", Switch.class);
    target.qrcode_img = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcode_img'", ImageView.class);
    target.hasImg_rel = Utils.findRequiredViewAsType(source, R.id.hasImg_rel, "field 'hasImg_rel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cxadd_lin, "field 'cxadd_lin' and method 'onAllClick'");
    target.cxadd_lin = Utils.castView(view, R.id.cxadd_lin, "field 'cxadd_lin'", LinearLayout.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.savetemplate_tv, "field 'savetemplate_tv' and method 'onAllClick'");
    target.savetemplate_tv = Utils.castView(view, R.id.savetemplate_tv, "field 'savetemplate_tv'", TextView.class);
    view7f09093e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_tv, "field 'preview_tv' and method 'onAllClick'");
    target.preview_tv = Utils.castView(view, R.id.preview_tv, "field 'preview_tv'", TextView.class);
    view7f090799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TicketSettingActivity target = this.target;
    // A repeated unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tv_rt_title = null;
    target.img_lin = null;
    target.addImg_lin = null;
    target.slogan_edit = null;
    target.qrcode_switch = null;
    target.qrcode_img = null;
    target.hasImg_rel = null;
    target.cxadd_lin = null;
    target.savetemplate_tv = null;
    target.preview_tv = null;

    // The stored view references are used to remove the listeners after the activity's fields are
    // already null.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f09093e.setOnClickListener(null);
    view7f09093e = null;
    view7f090799.setOnClickListener(null);
    view7f090799 = null;
  }
}
