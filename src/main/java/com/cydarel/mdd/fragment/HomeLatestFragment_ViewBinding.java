/*
 * Connects HomeLatestFragment's layout to its view fields and click handling: the constructor
 * looks up every view by id in source, casts it to the field's type and stores it on the fragment.
 * Nine of those views also get a debouncing click listener that forwards to the fragment's
 * onAllClick, and each of the nine is also kept in a private field of this class. unbind may run
 * once after binding: it nulls every fragment field and then removes the nine listeners through
 * those private fields. onAllClick receives the clicked View, which is all that tells the nine
 * click sources apart.
 */
package com.cydarel.mdd.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.cydarel.mdd.R;

public class HomeLatestFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null marks the binding as cleared.
   */
  private HomeLatestFragment target;

  /**
   * View bound to iv_close, kept only so unbind can remove its click listener.
   */
  private View view7f0904a3;

  /**
   * View bound to rl_mesage, kept for listener removal in unbind.
   */
  private View view7f0908c7;

  /**
   * View bound to tv_home_msg, kept for listener removal in unbind.
   */
  private View view7f090bc0;

  /**
   * View bound to store_qh_txt, kept for listener removal in unbind.
   */
  private View view7f090a51;

  /**
   * View bound to xsdata_lin, kept for listener removal in unbind.
   */
  private View view7f090dc5;

  /**
   * View bound to kcdata_lin, kept for listener removal in unbind.
   */
  private View view7f090550;

  /**
   * View bound to memberdata_txt, kept for listener removal in unbind.
   */
  private View view7f090669;

  /**
   * View bound to dingdanxix_lin, kept for listener removal in unbind.
   */
  private View view7f090270;

  /**
   * View bound to purchase_lin, the last of the nine click-bound views.
   */
  private View view7f0907d2;

  /**
   * source must contain every id below with a matching view class; a missing or wrongly typed view
   * throws IllegalStateException naming the field from its description string, and the fields
   * after it stay unset.
   */
  public HomeLatestFragment_ViewBinding(final HomeLatestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step for views that have no click
    // binding.
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    target.tv_msg_new = Utils.findRequiredViewAsType(source, R.id.tv_msg_new, "field 'tv_msg_new'", TextView.class);
    // Reused for each click-bound view so one lookup serves the cast into the fragment field, the
    // saved reference and the listener.
    View view;
    // The description names both the field and onAllClick so a lookup failure reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onAllClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view7f0904a3 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners call the same method with the clicked view.
        target.onAllClick(clicked);
      }
    });
    // Same pattern as iv_close: lookup, cast, saved reference, forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_mesage, "field 'rl_mesage' and method 'onAllClick'");
    target.rl_mesage = Utils.castView(view, R.id.rl_mesage, "field 'rl_mesage'", RelativeLayout.class);
    view7f0908c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // The banner is bound with no click handler, so it needs no saved reference.
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.home_new_banner, "field 'mXBanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.tv_home_msg, "field 'tv_home_msg' and method 'onAllClick'");
    // tv_home_msg is cast to ImageView, so the layout element at this id must be an ImageView or a
    // subclass, or castView throws.
    target.tv_home_msg = Utils.castView(view, R.id.tv_home_msg, "field 'tv_home_msg'", ImageView.class);
    view7f090bc0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // store_qh_txt joins the onAllClick group as a TextView.
    view = Utils.findRequiredView(source, R.id.store_qh_txt, "field 'store_qh_txt' and method 'onAllClick'");
    target.store_qh_txt = Utils.castView(view, R.id.store_qh_txt, "field 'store_qh_txt'", TextView.class);
    view7f090a51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // Plain lookups from here to progressIndicator: no listener is attached, so nothing extra is
    // kept for unbind.
    target.recycleViewFenLei = Utils.findRequiredViewAsType(source, R.id.recycleViewFenLei, "field 'recycleViewFenLei'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.jinrixsl_txt = Utils.findRequiredViewAsType(source, R.id.jinrixsl_txt, "field 'jinrixsl_txt'", TextView.class);
    target.jinrixse_txt = Utils.findRequiredViewAsType(source, R.id.jinrixse_txt, "field 'jinrixse_txt'", TextView.class);
    target.zuorixsl_txt = Utils.findRequiredViewAsType(source, R.id.zuorixsl_txt, "field 'zuorixsl_txt'", TextView.class);
    target.zuorixse_txt = Utils.findRequiredViewAsType(source, R.id.zuorixse_txt, "field 'zuorixse_txt'", TextView.class);
    target.mouthxsl_txt = Utils.findRequiredViewAsType(source, R.id.mouthxsl_txt, "field 'mouthxsl_txt'", TextView.class);
    target.mouthxse_txt = Utils.findRequiredViewAsType(source, R.id.mouthxse_txt, "field 'mouthxse_txt'", TextView.class);
    target.salestodayhe_txt = Utils.findRequiredViewAsType(source, R.id.salestodayhe_txt, "field 'salestodayhe_txt'", TextView.class);
    target.salestodayke_txt = Utils.findRequiredViewAsType(source, R.id.salestodayke_txt, "field 'salestodayke_txt'", TextView.class);
    target.salestodaymoney_txt = Utils.findRequiredViewAsType(source, R.id.salestodaymoney_txt, "field 'salestodaymoney_txt'", TextView.class);
    target.yestedaysalecountTxt = Utils.findRequiredViewAsType(source, R.id.yestedaysalecount_txt, "field 'yestedaysalecountTxt'", TextView.class);
    target.yesterdaysalecountkeTxt = Utils.findRequiredViewAsType(source, R.id.yesterdaysalecountke_txt, "field 'yesterdaysalecountkeTxt'", TextView.class);
    target.yesterdaysaleamt = Utils.findRequiredViewAsType(source, R.id.yesterdaysaleamt, "field 'yesterdaysaleamt'", TextView.class);
    target.salecountTxt = Utils.findRequiredViewAsType(source, R.id.salecount_txt, "field 'salecountTxt'", TextView.class);
    target.totalsalecount_txt = Utils.findRequiredViewAsType(source, R.id.totalsalecount_txt, "field 'totalsalecount_txt'", TextView.class);
    target.totalsaleamt_txt = Utils.findRequiredViewAsType(source, R.id.totalsaleamt_txt, "field 'totalsaleamt_txt'", TextView.class);
    target.theTotalStockTxt = Utils.findRequiredViewAsType(source, R.id.theTotalStock_txt, "field 'theTotalStockTxt'", TextView.class);
    target.hedanwei = Utils.findRequiredViewAsType(source, R.id.hedanwei, "field 'hedanwei'", TextView.class);
    target.kedanwei = Utils.findRequiredViewAsType(source, R.id.kedanwei, "field 'kedanwei'", TextView.class);
    target.xshedanwei = Utils.findRequiredViewAsType(source, R.id.xshedanwei, "field 'xshedanwei'", TextView.class);
    target.xskedanwei = Utils.findRequiredViewAsType(source, R.id.xskedanwei, "field 'xskedanwei'", TextView.class);
    target.stockheDw = Utils.findRequiredViewAsType(source, R.id.stockhe_dw, "field 'stockheDw'", TextView.class);
    target.stockkeDw = Utils.findRequiredViewAsType(source, R.id.stockke_dw, "field 'stockkeDw'", TextView.class);
    target.month_he_dw = Utils.findRequiredViewAsType(source, R.id.month_he_dw, "field 'month_he_dw'", TextView.class);
    target.month_ke_dw = Utils.findRequiredViewAsType(source, R.id.month_ke_dw, "field 'month_ke_dw'", TextView.class);
    target.boxTotalStockTxt = Utils.findRequiredViewAsType(source, R.id.boxTotalStock_txt, "field 'boxTotalStockTxt'", TextView.class);
    target.totalMemberCounttxt = Utils.findRequiredViewAsType(source, R.id.totalMemberCounttxt, "field 'totalMemberCounttxt'", TextView.class);
    target.yesterdayMemberCount = Utils.findRequiredViewAsType(source, R.id.yesterdayMemberCount, "field 'yesterdayMemberCount'", TextView.class);
    target.kucunRecy = Utils.findRequiredViewAsType(source, R.id.kucun_recy, "field 'kucunRecy'", RecyclerView.class);
    // The view with id progress is stored in progressIndicator, and the description string uses
    // the field name.
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressIndicator'", ProgressBar.class);
    // xsdata_lin must be a RelativeLayout and forwards its clicks to onAllClick.
    view = Utils.findRequiredView(source, R.id.xsdata_lin, "field 'xsdata_lin' and method 'onAllClick'");
    target.xsdata_lin = Utils.castView(view, R.id.xsdata_lin, "field 'xsdata_lin'", RelativeLayout.class);
    view7f090dc5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // kcdata_lin must also be a RelativeLayout and forwards its clicks to onAllClick.
    view = Utils.findRequiredView(source, R.id.kcdata_lin, "field 'kcdata_lin' and method 'onAllClick'");
    target.kcdata_lin = Utils.castView(view, R.id.kcdata_lin, "field 'kcdata_lin'", RelativeLayout.class);
    view7f090550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // memberdata_txt is cast to LinearLayout, so the layout must use a LinearLayout or a subclass
    // at this id.
    view = Utils.findRequiredView(source, R.id.memberdata_txt, "field 'memberdata_txt' and method 'onAllClick'");
    target.memberdata_txt = Utils.castView(view, R.id.memberdata_txt, "field 'memberdata_txt'", LinearLayout.class);
    view7f090669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // The scroll container and the following views are plain bindings without click handling.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.spimg_img = Utils.findRequiredViewAsType(source, R.id.spimg_img, "field 'spimg_img'", ImageView.class);
    target.activityStartTime = Utils.findRequiredViewAsType(source, R.id.activityStartTime, "field 'activityStartTime'", TextView.class);
    target.xinxi_txt = Utils.findRequiredViewAsType(source, R.id.xinxi_txt, "field 'xinxi_txt'", TextView.class);
    // dingdanxix_lin is a click-bound LinearLayout that also forwards to onAllClick.
    view = Utils.findRequiredView(source, R.id.dingdanxix_lin, "field 'dingdanxix_lin' and method 'onAllClick'");
    target.dingdanxix_lin = Utils.castView(view, R.id.dingdanxix_lin, "field 'dingdanxix_lin'", LinearLayout.class);
    view7f090270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.brrk_he_txt = Utils.findRequiredViewAsType(source, R.id.brrk_he_txt, "field 'brrk_he_txt'", TextView.class);
    target.brrk_ke_txt = Utils.findRequiredViewAsType(source, R.id.brrk_ke_txt, "field 'brrk_ke_txt'", TextView.class);
    target.brrk_he_dw = Utils.findRequiredViewAsType(source, R.id.brrk_he_dw, "field 'brrk_he_dw'", TextView.class);
    target.brrk_ke_dw = Utils.findRequiredViewAsType(source, R.id.brrk_ke_dw, "field 'brrk_ke_dw'", TextView.class);
    target.byrk_he_txt = Utils.findRequiredViewAsType(source, R.id.byrk_he_txt, "field 'byrk_he_txt'", TextView.class);
    target.byrk_ke_txt = Utils.findRequiredViewAsType(source, R.id.byrk_ke_txt, "field 'byrk_ke_txt'", TextView.class);
    target.byrk_he_dw = Utils.findRequiredViewAsType(source, R.id.byrk_he_dw, "field 'byrk_he_dw'", TextView.class);
    target.byrk_ke_dw = Utils.findRequiredViewAsType(source, R.id.byrk_ke_dw, "field 'byrk_ke_dw'", TextView.class);
    // findRequiredView without a cast stores smail_red as a plain View, so any view class at this
    // id is accepted.
    target.smail_red = Utils.findRequiredView(source, R.id.smail_red, "field 'smail_red'");
    // purchase_lin is the last view wired to onAllClick.
    view = Utils.findRequiredView(source, R.id.purchase_lin, "field 'purchase_lin' and method 'onAllClick'");
    target.purchase_lin = Utils.castView(view, R.id.purchase_lin, "field 'purchase_lin'", LinearLayout.class);
    view7f0907d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.purchase_img = Utils.findRequiredViewAsType(source, R.id.purchase_img, "field 'purchase_img'", ImageView.class);
    // view_one, view_three and view_two are also stored as plain Views, so their view class is not
    // checked.
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_three = Utils.findRequiredView(source, R.id.view_three, "field 'view_three'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.lin_three = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'lin_three'", LinearLayout.class);
    target.lin_two = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'lin_two'", LinearLayout.class);
    target.zong_lin = Utils.findRequiredViewAsType(source, R.id.zong_lin, "field 'zong_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeLatestFragment target = this.target;
    // Calling unbind a second time throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even while the fields below are being
    // nulled.
    this.target = null;

    // Every field set by the constructor is nulled, so the fragment holds no view references after
    // unbind.
    target.title_rl = null;
    target.tv_msg_new = null;
    target.iv_close = null;
    target.rl_mesage = null;
    target.mXBanner = null;
    target.tv_home_msg = null;
    target.store_qh_txt = null;
    target.recycleViewFenLei = null;
    target.seekBar = null;
    target.jinrixsl_txt = null;
    target.jinrixse_txt = null;
    target.zuorixsl_txt = null;
    target.zuorixse_txt = null;
    target.mouthxsl_txt = null;
    target.mouthxse_txt = null;
    target.salestodayhe_txt = null;
    target.salestodayke_txt = null;
    target.salestodaymoney_txt = null;
    target.yestedaysalecountTxt = null;
    target.yesterdaysalecountkeTxt = null;
    target.yesterdaysaleamt = null;
    target.salecountTxt = null;
    target.totalsalecount_txt = null;
    target.totalsaleamt_txt = null;
    target.theTotalStockTxt = null;
    target.hedanwei = null;
    target.kedanwei = null;
    target.xshedanwei = null;
    target.xskedanwei = null;
    target.stockheDw = null;
    target.stockkeDw = null;
    target.month_he_dw = null;
    target.month_ke_dw = null;
    target.boxTotalStockTxt = null;
    target.totalMemberCounttxt = null;
    target.yesterdayMemberCount = null;
    target.kucunRecy = null;
    target.progressIndicator = null;
    target.xsdata_lin = null;
    target.kcdata_lin = null;
    target.memberdata_txt = null;
    target.scrollView = null;
    target.spimg_img = null;
    target.activityStartTime = null;
    target.xinxi_txt = null;
    target.dingdanxix_lin = null;
    target.brrk_he_txt = null;
    target.brrk_ke_txt = null;
    target.brrk_he_dw = null;
    target.brrk_ke_dw = null;
    target.byrk_he_txt = null;
    target.byrk_ke_txt = null;
    target.byrk_he_dw = null;
    target.byrk_ke_dw = null;
    target.smail_red = null;
    target.purchase_lin = null;
    target.purchase_img = null;
    target.view_one = null;
    target.view_three = null;
    target.view_two = null;
    target.lin_three = null;
    target.lin_two = null;
    target.zong_lin = null;

    // Listeners are removed through this class's own references, because the fragment fields were
    // just nulled; each removal drops the listener's hold on target.
    view7f0904a3.setOnClickListener(null);
    view7f0904a3 = null;
    view7f0908c7.setOnClickListener(null);
    view7f0908c7 = null;
    view7f090bc0.setOnClickListener(null);
    view7f090bc0 = null;
    view7f090a51.setOnClickListener(null);
    view7f090a51 = null;
    view7f090dc5.setOnClickListener(null);
    view7f090dc5 = null;
    view7f090550.setOnClickListener(null);
    view7f090550 = null;
    view7f090669.setOnClickListener(null);
    view7f090669 = null;
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
    view7f0907d2.setOnClickListener(null);
    // After this the binding holds no reference to any view or to the fragment.
    view7f0907d2 = null;
  }
}
