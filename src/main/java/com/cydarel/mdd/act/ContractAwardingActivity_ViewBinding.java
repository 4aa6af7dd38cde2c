/*
 * Binds the views of a ContractAwardingActivity layout to the activity's fields and later releases
 * them, using ButterKnife's Unbinder and Utils helpers. The constructor looks up each view by
 * resource id under a root view, casts it to the field's declared widget type and stores it on the
 * target. Five of the views also get a debounced click listener that forwards to the target's
 * single onAllClick handler. The binding keeps its own references to those five views so that
 * unbind can detach their listeners after clearing every target field.
 */
package com.cydarel.mdd.act;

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

public class ContractAwardingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the marker that the binding
   * was already cleared.
   */
  private ContractAwardingActivity target;

  /**
   * Each view7f… field holds one clickable view (this one is iv_back) so unbind can remove its
   * listener after the target's field is gone.
   */
  private View view7f090150;

  private View view7f090564;

  private View view7f090269;

  private View view7f0903a6;

  private View view7f0903fa;

  /**
   * Searches the whole window's decor view, so the activity's content layout must already be set
   * or the required lookups below fail.
   */
  public ContractAwardingActivity_ViewBinding(ContractAwardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once, with the
   * quoted text naming the field in the message, so the layout and the activity's field types must
   * match.
   */
  public ContractAwardingActivity_ViewBinding(final ContractAwardingActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the listener is attached to
    // the same instance that was stored.
    View view;
    // viTitle is declared as a plain View, so no cast is done.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // The description names both the field and the handler, so a lookup failure reports both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090150 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls the handler once; all five listeners share onAllClick, which must
    // tell views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.tishi_lin = Utils.findRequiredViewAsType(source, R.id.tishi_lin, "field 'tishi_lin'", LinearLayout.class);
    target.pin_lin = Utils.findRequiredViewAsType(source, R.id.pin_lin, "field 'pin_lin'", LinearLayout.class);
    target.hb_type_tv = Utils.findRequiredViewAsType(source, R.id.hb_type_tv, "field 'hb_type_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiehuan_hb_yv, "field 'qiehuan_hb_yv' and method 'onAllClick'");
    target.qiehuan_hb_yv = Utils.castView(view, R.id.qiehuan_hb_yv, "field 'qiehuan_hb_yv'", TextView.class);
    view7f090564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.hb_type_name = Utils.findRequiredViewAsType(source, R.id.hb_type_name, "field 'hb_type_name'", TextView.class);
    // Cast to EditText, so the layout must use EditText or a subclass for this id.
    target.hb_money_ed = Utils.findRequiredViewAsType(source, R.id.hb_money_ed, "field 'hb_money_ed'", EditText.class);
    target.tishi_monty_txt = Utils.findRequiredViewAsType(source, R.id.tishi_monty_txt, "field 'tishi_monty_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fengmian_rel, "field 'fengmian_rel' and method 'onAllClick'");
    target.fengmian_rel = Utils.castView(view, R.id.fengmian_rel, "field 'fengmian_rel'", RelativeLayout.class);
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_photo_lin, "field 'open_photo_lin' and method 'onAllClick'");
    target.open_photo_lin = Utils.castView(view, R.id.open_photo_lin, "field 'open_photo_lin'", LinearLayout.class);
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.phote_img = Utils.findRequiredViewAsType(source, R.id.phote_img, "field 'phote_img'", ImageView.class);
    target.mianshu_txt = Utils.findRequiredViewAsType(source, R.id.mianshu_txt, "field 'mianshu_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.redenve_lin, "field 'redenve_lin' and method 'onAllClick'");
    target.redenve_lin = Utils.castView(view, R.id.redenve_lin, "field 'redenve_lin'", LinearLayout.class);
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.img_str = Utils.findRequiredViewAsType(source, R.id.img_str, "field 'img_str'", ImageView.class);
    target.rechargeFee_txt = Utils.findRequiredViewAsType(source, R.id.rechargeFee_txt, "field 'rechargeFee_txt'", TextView.class);
    target.zhufuyu_edit = Utils.findRequiredViewAsType(source, R.id.zhufuyu_edit, "field 'zhufuyu_edit'", EditText.class);
    // Like the two fields after it, this is cast to EditText, so the layout view for the id must
    // be an editable text field.
    target.redEnvelopeNum_txt = Utils.findRequiredViewAsType(source, R.id.redEnvelopeNum_txt, "field 'redEnvelopeNum_txt'", EditText.class);
    target.userNickName_txt = Utils.findRequiredViewAsType(source, R.id.userNickName_txt, "field 'userNickName_txt'", EditText.class);
  }

  @Override
  public void unbind() {
    ContractAwardingActivity target = this.target;
    // Calling unbind a second time throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once it no longer
    // needs them.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tishi_lin = null;
    target.pin_lin = null;
    target.hb_type_tv = null;
    target.qiehuan_hb_yv = null;
    target.hb_type_name = null;
    target.hb_money_ed = null;
    target.tishi_monty_txt = null;
    target.fengmian_rel = null;
    target.open_photo_lin = null;
    target.phote_img = null;
    target.mianshu_txt = null;
    target.redenve_lin = null;
    target.img_str = null;
    target.rechargeFee_txt = null;
    target.zhufuyu_edit = null;
    target.redEnvelopeNum_txt = null;
    target.userNickName_txt = null;

    // Each anonymous listener captures target, so leaving it on a view would keep the activity
    // reachable through that view.
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090564.setOnClickListener(null);
    view7f090564 = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
  }
}
