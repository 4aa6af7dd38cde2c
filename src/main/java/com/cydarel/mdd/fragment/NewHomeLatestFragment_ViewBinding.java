/*
 * Wires a fragment's fields to the views of its inflated layout and removes that wiring again
 * later. The constructor looks up each view by resource id under the given root view, casts it to
 * the field's type and stores it on the fragment. Thirteen of those views also get a click
 * listener that forwards to the fragment's single onAllClick handler, and each of these views is
 * kept in a field of this object. unbind() later nulls every fragment field and detaches those
 * listeners, and it may run only once per binding.
 */
package com.cydarel.mdd.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.cydarel.mdd.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates the binding keeps this object and calls
 * unbind() when the fragment's views are torn down; between construction and unbind the fragment's
 * view fields are non-null.
 */
public class NewHomeLatestFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); unbind() reads it as a flag, so null means the
   * bindings are already cleared.
   */
  private NewHomeLatestFragment target;

  /**
   * Each *ClickView field keeps the view that received a listener, separately from the fragment's
   * own field, because unbind() nulls the fragment fields first and still needs these references
   * afterwards to detach the listeners.
   */
  private View rlMesageClickView;
  private View tvHomeMsgClickView;
  private View tvHomeMsg2ClickView;
  private View homeTopAdvClickView;
  private View storeQhTxtClickView;
  private View storeQhTxt2ClickView;
  private View dingdanxixLinClickView;
  private View xsdataLinClickView;
  private View kcdataLinClickView;
  private View tcTvClickView;
  private View syTvClickView;
  private View mxTvClickView;
  private View dhTvClickView;

  /**
   * Every lookup is required: if an id is missing under source, or a view is not of the expected
   * class, the ButterKnife Utils call throws IllegalStateException using the quoted description.
   * The constructor then stops partway, leaving earlier fields set and earlier listeners attached,
   * and no binding object is returned to unbind them.
   */
  public NewHomeLatestFragment_ViewBinding(final NewHomeLatestFragment target, View source) {
    this.target = target;

    // A reused local for the views that need both a typed field and a click listener, so each of
    // those ids is looked up only once.
    View view;
    // findRequiredViewAsType is a lookup plus cast in one call, used for views that only need a
    // field.
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // Views that also take a click use the untyped lookup first, because the same View instance is
    // stored for the listener and then cast for the field; the description names both uses so an
    // error message points at the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_mesage, "field 'rl_mesage' and method 'onAllClick'");
    // castView checks the runtime type; for example, if rl_mesage were inflated as a FrameLayout
    // this throws instead of storing a wrong type into the LinearLayout field.
    target.rl_mesage = Utils.castView(view, R.id.rl_mesage, "field 'rl_mesage'", LinearLayout.class);
    // Stored so unbind() can call setOnClickListener(null) on exactly this view.
    rlMesageClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still pending
    // re-enable on the main thread, so a fast double tap reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures the final target parameter, which is why unbind() must
        // remove it: otherwise the view would keep the fragment reachable. onAllClick receives the
        // clicked view, so the fragment tells the thirteen sources apart by that view, for example
        // by its id.
        target.onAllClick(clicked);
      }
    });
    // Same lookup, cast, store and listener pattern as above; all clickable views in this
    // constructor route to the same onAllClick.
    view = Utils.findRequiredView(source, R.id.tv_home_msg, "field 'tv_home_msg' and method 'onAllClick'");
    target.tv_home_msg = Utils.castView(view, R.id.tv_home_msg, "field 'tv_home_msg'", ImageView.class);
    tvHomeMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_msg2, "field 'tv_home_msg2' and method 'onAllClick'");
    target.tv_home_msg2 = Utils.castView(view, R.id.tv_home_msg2, "field 'tv_home_msg2'", ImageView.class);
    tvHomeMsg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // RecyclerView fields are only found here; adapters and layout managers are left to the
    // fragment.
    target.homeTopRecy = Utils.findRequiredViewAsType(source, R.id.home_top_recy, "field 'homeTopRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_top_adv, "field 'home_top_adv' and method 'onAllClick'");
    target.home_top_adv = Utils.castView(view, R.id.home_top_adv, "field 'home_top_adv'", ImageView.class);
    homeTopAdvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_qh_txt, "field 'store_qh_txt' and method 'onAllClick'");
    target.store_qh_txt = Utils.castView(view, R.id.store_qh_txt, "field 'store_qh_txt'", TextView.class);
    storeQhTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_qh_txt2, "field 'store_qh_txt2' and method 'onAllClick'");
    target.store_qh_txt2 = Utils.castView(view, R.id.store_qh_txt2, "field 'store_qh_txt2'", TextView.class);
    storeQhTxt2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.recycleViewFenLei = Utils.findRequiredViewAsType(source, R.id.recycleViewFenLei, "field 'recycleViewFenLei'", RecyclerView.class);
    // These fields are plain View, so the lookup needs no cast and any view class under these ids
    // is accepted.
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_three = Utils.findRequiredView(source, R.id.view_three, "field 'view_three'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.lin_three = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'lin_three'", LinearLayout.class);
    target.lin_two = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'lin_two'", LinearLayout.class);
    target.zong_lin = Utils.findRequiredViewAsType(source, R.id.zong_lin, "field 'zong_lin'", LinearLayout.class);
    target.spimg_img = Utils.findRequiredViewAsType(source, R.id.spimg_img, "field 'spimg_img'", ImageView.class);
    target.activityStartTime = Utils.findRequiredViewAsType(source, R.id.activityStartTime, "field 'activityStartTime'", TextView.class);
    target.xinxi_txt = Utils.findRequiredViewAsType(source, R.id.xinxi_txt, "field 'xinxi_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dingdanxix_lin, "field 'dingdanxix_lin' and method 'onAllClick'");
    target.dingdanxix_lin = Utils.castView(view, R.id.dingdanxix_lin, "field 'dingdanxix_lin'", LinearLayout.class);
    dingdanxixLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // The field name differs from the layout id here: mXBanner is bound to home_new_banner, so
    // renaming either side must keep this pairing.
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.home_new_banner, "field 'mXBanner'", XBanner.class);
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
    target.kucunRecy = Utils.findRequiredViewAsType(source, R.id.kucun_recy, "field 'kucunRecy'", RecyclerView.class);
    // The ProgressBar is bound from id progress to field progressIndicator; as with mXBanner, the
    // description string names the field, not the id.
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressIndicator'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.xsdata_lin, "field 'xsdata_lin' and method 'onAllClick'");
    target.xsdata_lin = Utils.castView(view, R.id.xsdata_lin, "field 'xsdata_lin'", RelativeLayout.class);
    xsdataLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.kcdata_lin, "field 'kcdata_lin' and method 'onAllClick'");
    target.kcdata_lin = Utils.castView(view, R.id.kcdata_lin, "field 'kcdata_lin'", RelativeLayout.class);
    kcdataLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.brrk_he_txt = Utils.findRequiredViewAsType(source, R.id.brrk_he_txt, "field 'brrk_he_txt'", TextView.class);
    target.brrk_ke_txt = Utils.findRequiredViewAsType(source, R.id.brrk_ke_txt, "field 'brrk_ke_txt'", TextView.class);
    target.brrk_he_dw = Utils.findRequiredViewAsType(source, R.id.brrk_he_dw, "field 'brrk_he_dw'", TextView.class);
    target.brrk_ke_dw = Utils.findRequiredViewAsType(source, R.id.brrk_ke_dw, "field 'brrk_ke_dw'", TextView.class);
    target.byrk_he_txt = Utils.findRequiredViewAsType(source, R.id.byrk_he_txt, "field 'byrk_he_txt'", TextView.class);
    target.byrk_ke_txt = Utils.findRequiredViewAsType(source, R.id.byrk_ke_txt, "field 'byrk_ke_txt'", TextView.class);
    target.byrk_he_dw = Utils.findRequiredViewAsType(source, R.id.byrk_he_dw, "field 'byrk_he_dw'", TextView.class);
    target.byrk_ke_dw = Utils.findRequiredViewAsType(source, R.id.byrk_ke_dw, "field 'byrk_ke_dw'", TextView.class);
    // Untyped like view_one above; smail_red and smail_red2 accept any View class from the layout.
    target.smail_red = Utils.findRequiredView(source, R.id.smail_red, "field 'smail_red'");
    target.smail_red2 = Utils.findRequiredView(source, R.id.smail_red2, "field 'smail_red2'");
    target.tv_msg_new = Utils.findRequiredViewAsType(source, R.id.tv_msg_new, "field 'tv_msg_new'", TextView.class);
    target.title_rl2 = Utils.findRequiredViewAsType(source, R.id.title_rl2, "field 'title_rl2'", RelativeLayout.class);
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    // The last four clickable views are ImageViews; like every other click registration here, the
    // view is saved in its own field before the listener is set, so unbind() can find it.
    view = Utils.findRequiredView(source, R.id.tc_tv, "field 'tc_tv' and method 'onAllClick'");
    target.tc_tv = Utils.castView(view, R.id.tc_tv, "field 'tc_tv'", ImageView.class);
    tcTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sy_tv, "field 'sy_tv' and method 'onAllClick'");
    target.sy_tv = Utils.castView(view, R.id.sy_tv, "field 'sy_tv'", ImageView.class);
    syTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mx_tv, "field 'mx_tv' and method 'onAllClick'");
    target.mx_tv = Utils.castView(view, R.id.mx_tv, "field 'mx_tv'", ImageView.class);
    mxTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dh_tv, "field 'dh_tv' and method 'onAllClick'");
    target.dh_tv = Utils.castView(view, R.id.dh_tv, "field 'dh_tv'", ImageView.class);
    dhTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // The final lookup; reaching the end means every required id was found with a matching type,
    // so no fragment field bound here is left null.
    target.xian_anim_recy = Utils.findRequiredViewAsType(source, R.id.xian_anim_recy, "field 'xian_anim_recy'", RecyclerView.class);
  }

  /**
   * Reverses the constructor in two passes: first every fragment field bound above is set to null,
   * then each of the thirteen stored click views loses its listener and is dropped.
   */
  @Override
  public void unbind() {
    // Copied to a local because this.target is cleared before the fields are nulled, and the local
    // is what the remaining lines write through.
    NewHomeLatestFragment target = this.target;
    // A second unbind() call finds target already null and throws, so callers must pair exactly
    // one unbind() with each binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field work means that even if a later step throws, this
    // binding counts as cleared and cannot be reused.
    this.target = null;

    // Nulling the fragment's fields lets the view tree be released while the fragment object lives
    // on; code in the fragment that touches these fields after unbind() sees null.
    target.rlyTitle = null;
    target.rl_mesage = null;
    target.tv_home_msg = null;
    target.tv_home_msg2 = null;
    target.homeTopRecy = null;
    target.home_top_adv = null;
    target.store_qh_txt = null;
    target.store_qh_txt2 = null;
    target.recycleViewFenLei = null;
    target.view_one = null;
    target.view_three = null;
    target.view_two = null;
    target.lin_three = null;
    target.lin_two = null;
    target.zong_lin = null;
    target.spimg_img = null;
    target.activityStartTime = null;
    target.xinxi_txt = null;
    target.dingdanxix_lin = null;
    target.mXBanner = null;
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
    target.kucunRecy = null;
    target.progressIndicator = null;
    target.xsdata_lin = null;
    target.kcdata_lin = null;
    target.scrollView = null;
    target.brrk_he_txt = null;
    target.brrk_ke_txt = null;
    target.brrk_he_dw = null;
    target.brrk_ke_dw = null;
    target.byrk_he_txt = null;
    target.byrk_ke_txt = null;
    target.byrk_he_dw = null;
    target.byrk_ke_dw = null;
    target.smail_red = null;
    target.smail_red2 = null;
    target.tv_msg_new = null;
    target.title_rl2 = null;
    target.view_bg = null;
    target.tc_tv = null;
    target.sy_tv = null;
    target.mx_tv = null;
    target.dh_tv = null;
    target.xian_anim_recy = null;

    // Removing each listener drops the captured fragment reference held by the view; nulling the
    // stored field then lets this binding object release the view too.
    rlMesageClickView.setOnClickListener(null);
    rlMesageClickView = null;
    tvHomeMsgClickView.setOnClickListener(null);
    tvHomeMsgClickView = null;
    tvHomeMsg2ClickView.setOnClickListener(null);
    tvHomeMsg2ClickView = null;
    homeTopAdvClickView.setOnClickListener(null);
    homeTopAdvClickView = null;
    storeQhTxtClickView.setOnClickListener(null);
    storeQhTxtClickView = null;
    storeQhTxt2ClickView.setOnClickListener(null);
    storeQhTxt2ClickView = null;
    dingdanxixLinClickView.setOnClickListener(null);
    dingdanxixLinClickView = null;
    xsdataLinClickView.setOnClickListener(null);
    xsdataLinClickView = null;
    kcdataLinClickView.setOnClickListener(null);
    kcdataLinClickView = null;
    tcTvClickView.setOnClickListener(null);
    tcTvClickView = null;
    syTvClickView.setOnClickListener(null);
    syTvClickView = null;
    mxTvClickView.setOnClickListener(null);
    mxTvClickView = null;
    dhTvClickView.setOnClickListener(null);
    // After this line the binding holds neither the fragment nor any view, so it keeps nothing
    // from the layout alive.
    dhTvClickView = null;
  }
}
