/*
 * Connects an AddWriteOffActivity to its layout's views. The constructor finds each required view
 * by id, casts it to the field's declared type and assigns it on the activity, and unbind nulls
 * those fields again. Twelve of the views get debounced click listeners that all forward to the
 * activity's onAllClick, so that method must dispatch on the clicked view's id. Each clickable
 * view is also saved in a field of this class so unbind can detach its listener after the activity
 * fields are cleared. Binding must precede any use of the fields, and unbind may run only once.
 */
package com.cydarel.mdd.act.writeoff;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class AddWriteOffActivity_ViewBinding implements Unbinder {
  private AddWriteOffActivity target;

  /**
   * One field per clickable view; these references outlive the nulling of the activity's fields in
   * unbind and are how it reaches the listeners to remove them.
   */
  private View ivBackClick;
  private View manualIvClick;
  private View collectionIvClick;
  private View jianmianClick;
  private View discountdetailsClick;
  private View youhuiquanClick;
  private View finshLinClick;
  private View userPhoneClick;
  private View houqihexClick;
  private View saovipClick;
  private View associateclerkLinClick;
  private View closeImgClick;

  /**
   * Uses the decor view as the search root, so the activity's layout must already be set.
   */
  public AddWriteOffActivity_ViewBinding(AddWriteOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWriteOffActivity_ViewBinding(final AddWriteOffActivity target, View source) {
    this.target = target;

    // viTitle is stored as a plain View with no cast; every other field below is checked against
    // its declared class, and a mismatch throws at bind time.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    // The message names both the field and onAllClick, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // All twelve listeners share ButterKnife's debounce, so a click on one blocks clicks on the
    // others until the main thread has run its re-enable post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);

    // manual_iv is bound as a TextView, so the layout must provide a TextView or subclass under
    // this id.
    view = Utils.findRequiredView(source, R.id.manual_iv, "field 'manual_iv' and method 'onAllClick'");
    target.manual_iv = Utils.castView(view, R.id.manual_iv, "field 'manual_iv'", TextView.class);
    manualIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    // collection_iv is likewise a TextView and routes to the same onAllClick as the back icon.
    view = Utils.findRequiredView(source, R.id.collection_iv, "field 'collection_iv' and method 'onAllClick'");
    target.collection_iv = Utils.castView(view, R.id.collection_iv, "field 'collection_iv'", TextView.class);
    collectionIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    // jianmian and discountdetails below are LinearLayouts, so each whole container takes the
    // click.
    view = Utils.findRequiredView(source, R.id.jianmian, "field 'jianmian' and method 'onAllClick'");
    target.jianmian = Utils.castView(view, R.id.jianmian, "field 'jianmian'", LinearLayout.class);
    jianmianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.discountdetails, "field 'discountdetails' and method 'onAllClick'");
    target.discountdetails = Utils.castView(view, R.id.discountdetails, "field 'discountdetails'", LinearLayout.class);
    discountdetailsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    // youhuiquan is the first clickable RelativeLayout; houqihex and associateclerk_lin follow the
    // same pattern.
    view = Utils.findRequiredView(source, R.id.youhuiquan, "field 'youhuiquan' and method 'onAllClick'");
    target.youhuiquan = Utils.castView(view, R.id.youhuiquan, "field 'youhuiquan'", RelativeLayout.class);
    youhuiquanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    // rly_title and totalpriceTxt are bound without listeners; only the fields are set.
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);

    target.totalpriceTxt = Utils.findRequiredViewAsType(source, R.id.totalprice_txt, "field 'totalpriceTxt'", TextView.class);

    view = Utils.findRequiredView(source, R.id.finsh_lin, "field 'finsh_lin' and method 'onAllClick'");
    target.finsh_lin = Utils.castView(view, R.id.finsh_lin, "field 'finsh_lin'", LinearLayout.class);
    finshLinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    // userPhone is a TextView that also takes clicks, unlike the vip_ text fields bound below.
    view = Utils.findRequiredView(source, R.id.userPhone, "field 'userPhone' and method 'onAllClick'");
    target.userPhone = Utils.castView(view, R.id.userPhone, "field 'userPhone'", TextView.class);
    userPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    // addhxqd is bound as a RelativeLayout and gets no click listener here.
    target.addhxqd = Utils.findRequiredViewAsType(source, R.id.addhxqd, "field 'addhxqd'", RelativeLayout.class);

    view = Utils.findRequiredView(source, R.id.houqihex, "field 'houqihex' and method 'onAllClick'");
    target.houqihex = Utils.castView(view, R.id.houqihex, "field 'houqihex'", RelativeLayout.class);
    houqihexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    // hexiaojine_txt and the vip_ and login_name_tv fields that follow are plain bindings with no
    // listeners.
    target.hexiaojine_txt = Utils.findRequiredViewAsType(source, R.id.hexiaojine_txt, "field 'hexiaojine_txt'", TextView.class);

    target.vip_info_lin = Utils.findRequiredViewAsType(source, R.id.vip_info_lin, "field 'vip_info_lin'", LinearLayout.class);

    target.vipavatar_img = Utils.findRequiredViewAsType(source, R.id.vipavatar_img, "field 'vipavatar_img'", ImageView.class);

    target.vip_username_txt = Utils.findRequiredViewAsType(source, R.id.vip_username_txt, "field 'vip_username_txt'", TextView.class);

    target.vip_loginphone_txt = Utils.findRequiredViewAsType(source, R.id.vip_loginphone_txt, "field 'vip_loginphone_txt'", TextView.class);

    target.vip_points = Utils.findRequiredViewAsType(source, R.id.vip_points, "field 'vip_points'", TextView.class);

    target.login_name_tv = Utils.findRequiredViewAsType(source, R.id.login_name_tv, "field 'login_name_tv'", TextView.class);

    // saovip is a clickable LinearLayout forwarded to onAllClick and saved in saovipClick.
    view = Utils.findRequiredView(source, R.id.saovip, "field 'saovip' and method 'onAllClick'");
    target.saovip = Utils.castView(view, R.id.saovip, "field 'saovip'", LinearLayout.class);
    saovipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    target.yixuanNum_txt = Utils.findRequiredViewAsType(source, R.id.yixuanNum_txt, "field 'yixuanNum_txt'", TextView.class);

    target.search_rel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'search_rel'", RelativeLayout.class);

    target.button_rel = Utils.findRequiredViewAsType(source, R.id.button_rel, "field 'button_rel'", RelativeLayout.class);

    // associateclerk_lin is a clickable RelativeLayout, saved in associateclerkLinClick for
    // unbind.
    view = Utils.findRequiredView(source, R.id.associateclerk_lin, "field 'associateclerk_lin' and method 'onAllClick'");
    target.associateclerk_lin = Utils.castView(view, R.id.associateclerk_lin, "field 'associateclerk_lin'", RelativeLayout.class);
    associateclerkLinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    // expand_btn is an ImageView with no listener here, unlike close_img below.
    target.expand_btn = Utils.findRequiredViewAsType(source, R.id.expand_btn, "field 'expand_btn'", ImageView.class);

    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", LinearLayout.class);

    target.vipinfoTv = Utils.findRequiredViewAsType(source, R.id.vipinfo_tv, "field 'vipinfoTv'", TextView.class);

    target.amount_tv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amount_tv'", TextView.class);

    // close_img is the last clickable view; its saved reference closeImgClick is the last one
    // detached in unbind.
    view = Utils.findRequiredView(source, R.id.close_img, "field 'close_img' and method 'onAllClick'");
    target.close_img = Utils.castView(view, R.id.close_img, "field 'close_img'", ImageView.class);
    closeImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first, then detaches all twelve listeners through the saved
   * views, nulling each so this binding holds no views afterwards.
   */
  @Override
  public void unbind() {
    AddWriteOffActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlvLevel = null;
    target.manual_iv = null;
    target.collection_iv = null;
    target.jianmian = null;
    target.discountdetails = null;
    target.youhuiquan = null;
    target.rly_title = null;
    target.totalpriceTxt = null;
    target.finsh_lin = null;
    target.userPhone = null;
    target.addhxqd = null;
    target.houqihex = null;
    target.hexiaojine_txt = null;
    target.vip_info_lin = null;
    target.vipavatar_img = null;
    target.vip_username_txt = null;
    target.vip_loginphone_txt = null;
    target.vip_points = null;
    target.login_name_tv = null;
    target.saovip = null;
    target.yixuanNum_txt = null;
    target.search_rel = null;
    target.button_rel = null;
    target.associateclerk_lin = null;
    target.expand_btn = null;
    target.contentPanel = null;
    target.vipinfoTv = null;
    target.amount_tv = null;
    target.close_img = null;

    // Each saved view is non-null here because the constructor either assigned it or threw;
    // setOnClickListener(null) drops the listener that referred to the activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    manualIvClick.setOnClickListener(null);
    manualIvClick = null;
    collectionIvClick.setOnClickListener(null);
    collectionIvClick = null;
    jianmianClick.setOnClickListener(null);
    jianmianClick = null;
    discountdetailsClick.setOnClickListener(null);
    discountdetailsClick = null;
    youhuiquanClick.setOnClickListener(null);
    youhuiquanClick = null;
    finshLinClick.setOnClickListener(null);
    finshLinClick = null;
    userPhoneClick.setOnClickListener(null);
    userPhoneClick = null;
    houqihexClick.setOnClickListener(null);
    houqihexClick = null;
    saovipClick.setOnClickListener(null);
    saovipClick = null;
    associateclerkLinClick.setOnClickListener(null);
    associateclerkLinClick = null;
    closeImgClick.setOnClickListener(null);
    closeImgClick = null;
  }
}
