/*
 * Binds ExpressDetailsActivity's display fields, which include text views, layouts and a MapView,
 * to its layout, and sends clicks on nine of them to the activity's onAllClick. Construction walks
 * the ids in a fixed order and casts each one to its field's class. For the nine clickable ids it
 * also records the view in a private binding field and gives it a debouncing listener. Most bound
 * views get no listener at all. unbind clears every activity field, then detaches and forgets the
 * nine listeners, and it refuses a second call.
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

import com.baidu.mapapi.map.MapView;
import com.cydarel.mdd.R;

/**
 * The binding holds references only to target and the nine click sources; a null target is the
 * marker that unbind has already run.
 */
public class ExpressDetailsActivity_ViewBinding implements Unbinder {
  private ExpressDetailsActivity target;

  /**
   * Each of these nine fields mirrors one clickable view so its listener can be removed in unbind,
   * whatever has happened to the activity's own field for that view.
   */
  private View view7f09048f;

  private View view7f090509;

  private View view7f09072d;

  private View view7f0909db;

  private View view7f09076d;

  private View view7f090744;

  private View view7f090287;

  private View view7f09056e;

  private View view7f0901bd;

  /**
   * Convenience constructor: searches from the decor view, so the activity's content must already
   * be inflated or the first required lookup throws.
   */
  public ExpressDetailsActivity_ViewBinding(ExpressDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, and the first missing or wrongly typed id throws
   * IllegalStateException quoting its description string; nothing is undone, so fields assigned
   * before the failure stay set.
   */
  public ExpressDetailsActivity_ViewBinding(final ExpressDetailsActivity target, View source) {
    this.target = target;

    // viTitle is bound as a plain View, so any element with this id is accepted without a cast.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Unlike the delivery screen's binding, tvRtTitle here gets no click listener, so taps on it
    // do not reach onAllClick.
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // The field iv_rt_title is filled from the id iv_rt_title1; the description names the field,
    // so an error message mentions iv_rt_title while the layout must contain iv_rt_title1.
    view = Utils.findRequiredView(source, R.id.iv_rt_title1, "field 'iv_rt_title' and method 'onAllClick'");
    target.iv_rt_title = Utils.castView(view, R.id.iv_rt_title1, "field 'iv_rt_title'", ImageView.class);
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // mMapView is cast to the map library's MapView class, so the element with id bmapView must be
    // that class or a subclass, since castView does an ordinary class cast.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.danhao_txt = Utils.findRequiredViewAsType(source, R.id.danhao_txt, "field 'danhao_txt'", TextView.class);
    target.cope_txt = Utils.findRequiredViewAsType(source, R.id.cope_txt, "field 'cope_txt'", TextView.class);
    target.cope1_txt = Utils.findRequiredViewAsType(source, R.id.cope1_txt, "field 'cope1_txt'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.discountLastMoney = Utils.findRequiredViewAsType(source, R.id.discountLastMoney, "field 'discountLastMoney'", TextView.class);
    target.fromAddressDetail = Utils.findRequiredViewAsType(source, R.id.fromAddressDetail, "field 'fromAddressDetail'", TextView.class);
    target.toAddressDetail = Utils.findRequiredViewAsType(source, R.id.toAddressDetail, "field 'toAddressDetail'", TextView.class);
    target.goodType = Utils.findRequiredViewAsType(source, R.id.goodType, "field 'goodType'", TextView.class);
    target.continuWeight = Utils.findRequiredViewAsType(source, R.id.continuWeight, "field 'continuWeight'", TextView.class);
    target.courierVOname = Utils.findRequiredViewAsType(source, R.id.courierVOname, "field 'courierVOname'", TextView.class);
    target.appointType = Utils.findRequiredViewAsType(source, R.id.appointType, "field 'appointType'", TextView.class);
    // orderStatusType is bound as a LinearLayout, not a text view, although it sits among text
    // fields; its class in the layout must match.
    target.orderStatusType = Utils.findRequiredViewAsType(source, R.id.orderStatusType, "field 'orderStatusType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.outto_lin, "field 'outto_lin' and method 'onAllClick'");
    target.outto_lin = Utils.castView(view, R.id.outto_lin, "field 'outto_lin'", LinearLayout.class);
    view7f09072d = view;
    // Each listener forwards the clicked view unchanged, so onAllClick sees the same instance
    // stored in the matching binding field and can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // shuaxin_img is an ImageView click source; like every view click, the forwarded call runs on
    // the main thread.
    view = Utils.findRequiredView(source, R.id.shuaxin_img, "field 'shuaxin_img' and method 'onAllClick'");
    target.shuaxin_img = Utils.castView(view, R.id.shuaxin_img, "field 'shuaxin_img'", ImageView.class);
    view7f0909db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // phone_img gets no listener; of the three phone-related views bound here only phoneCall_rel
    // is clickable, and phoneCall2_rel is display-only.
    target.phone_img = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phone_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.phoneCall_rel, "field 'phoneCall_rel' and method 'onAllClick'");
    target.phoneCall_rel = Utils.castView(view, R.id.phoneCall_rel, "field 'phoneCall_rel'", RelativeLayout.class);
    view7f09076d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.phoneCall2_rel = Utils.findRequiredViewAsType(source, R.id.phoneCall2_rel, "field 'phoneCall2_rel'", RelativeLayout.class);
    target.phoneCall_tv = Utils.findRequiredViewAsType(source, R.id.phoneCall_tv, "field 'phoneCall_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.distance_tv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distance_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.butieMoney = Utils.findRequiredViewAsType(source, R.id.butieMoney, "field 'butieMoney'", TextView.class);
    target.shifuMoney = Utils.findRequiredViewAsType(source, R.id.shifuMoney, "field 'shifuMoney'", TextView.class);
    target.yujiMoney = Utils.findRequiredViewAsType(source, R.id.yujiMoney, "field 'yujiMoney'", TextView.class);
    target.pingtai_txt = Utils.findRequiredViewAsType(source, R.id.pingtai_txt, "field 'pingtai_txt'", TextView.class);
    target.time_wc = Utils.findRequiredViewAsType(source, R.id.time_wc, "field 'time_wc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_list, "field 'pay_list' and method 'onAllClick'");
    target.pay_list = Utils.castView(view, R.id.pay_list, "field 'pay_list'", LinearLayout.class);
    view7f090744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // doubt_tv is a TextView that also acts as a click source, so its id must stay distinct from
    // the other eight in onAllClick.
    view = Utils.findRequiredView(source, R.id.doubt_tv, "field 'doubt_tv' and method 'onAllClick'");
    target.doubt_tv = Utils.castView(view, R.id.doubt_tv, "field 'doubt_tv'", TextView.class);
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // kefuphone_tv is display-only, while kefuphone_img is a click source.
    target.kefuphone_tv = Utils.findRequiredViewAsType(source, R.id.kefuphone_tv, "field 'kefuphone_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefuphone_img, "field 'kefuphone_img' and method 'onAllClick'");
    target.kefuphone_img = Utils.castView(view, R.id.kefuphone_img, "field 'kefuphone_img'", ImageView.class);
    view7f09056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.quhuo_name_tv = Utils.findRequiredViewAsType(source, R.id.quhuo_name_tv, "field 'quhuo_name_tv'", TextView.class);
    target.pickingCode_tv = Utils.findRequiredViewAsType(source, R.id.pickingCode_tv, "field 'pickingCode_tv'", TextView.class);
    target.quhuo_rel = Utils.findRequiredViewAsType(source, R.id.quhuo_rel, "field 'quhuo_rel'", RelativeLayout.class);
    target.failmessage_tv = Utils.findRequiredViewAsType(source, R.id.failmessage_tv, "field 'failmessage_tv'", TextView.class);
    target.isComplaint_lin = Utils.findRequiredViewAsType(source, R.id.isComplaint_lin, "field 'isComplaint_lin'", LinearLayout.class);
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
    // content_tv is a clickable TextView, while desc_tv just before it is not.
    view = Utils.findRequiredView(source, R.id.content_tv, "field 'content_tv' and method 'onAllClick'");
    target.content_tv = Utils.castView(view, R.id.content_tv, "field 'content_tv'", TextView.class);
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.thirdPartyOrderNo_txt = Utils.findRequiredViewAsType(source, R.id.thirdPartyOrderNo_txt, "field 'thirdPartyOrderNo_txt'", TextView.class);
    target.refundMoney_tv = Utils.findRequiredViewAsType(source, R.id.refundMoney_tv, "field 'refundMoney_tv'", TextView.class);
    target.dingdan_rel = Utils.findRequiredViewAsType(source, R.id.dingdan_rel, "field 'dingdan_rel'", RelativeLayout.class);
    target.butie_rel = Utils.findRequiredViewAsType(source, R.id.butie_rel, "field 'butie_rel'", RelativeLayout.class);
  }

  /**
   * A second call fails fast on the guard below instead of running on into the already-nulled
   * listener fields, which would throw NullPointerException.
   */
  @Override
  public void unbind() {
    ExpressDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 48 activity fields are cleared here, mMapView included; no lifecycle method of the map
    // view is called by this method.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.iv_rt_title = null;
    target.mMapView = null;
    target.danhao_txt = null;
    target.cope_txt = null;
    target.cope1_txt = null;
    target.createTime = null;
    target.discountLastMoney = null;
    target.fromAddressDetail = null;
    target.toAddressDetail = null;
    target.goodType = null;
    target.continuWeight = null;
    target.courierVOname = null;
    target.appointType = null;
    target.orderStatusType = null;
    target.outto_lin = null;
    target.shuaxin_img = null;
    target.phone_img = null;
    target.phoneCall_rel = null;
    target.phoneCall2_rel = null;
    target.phoneCall_tv = null;
    target.time_tv = null;
    target.distance_tv = null;
    target.type_tv = null;
    target.butieMoney = null;
    target.shifuMoney = null;
    target.yujiMoney = null;
    target.pingtai_txt = null;
    target.time_wc = null;
    target.pay_list = null;
    target.doubt_tv = null;
    target.kefuphone_tv = null;
    target.kefuphone_img = null;
    target.quhuo_name_tv = null;
    target.pickingCode_tv = null;
    target.quhuo_rel = null;
    target.failmessage_tv = null;
    target.isComplaint_lin = null;
    target.desc_tv = null;
    target.content_tv = null;
    target.thirdPartyOrderNo_txt = null;
    target.refundMoney_tv = null;
    target.dingdan_rel = null;
    target.butie_rel = null;

    // Listeners are detached in the order they were attached; each anonymous listener holds the
    // activity, so leaving one in place would keep the activity reachable from its view.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f09072d.setOnClickListener(null);
    view7f09072d = null;
    view7f0909db.setOnClickListener(null);
    view7f0909db = null;
    view7f09076d.setOnClickListener(null);
    view7f09076d = null;
    view7f090744.setOnClickListener(null);
    view7f090744 = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f09056e.setOnClickListener(null);
    view7f09056e = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
  }
}
