/*
 * Binds the views of PriceRatioActivity's layout to the activity's fields, and routes clicks on
 * thirteen of those views to the activity's single onAllClick handler. A constructor looks up
 * every view by id under a root view, casts it to the field's type and stores it on the target.
 * Each clickable view is also kept in a private field, so unbind can later detach its listener.
 * unbind must run at most once after construction: it clears the activity's view fields, removes
 * the listeners and drops its own references.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cydarel.mdd.R;

public class PriceRatioActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object fills; it is null once unbind has run, and unbind uses
   * that as its guard against a second call.
   */
  private PriceRatioActivity target;

  /**
   * Each View field below holds one view that received a click listener in the constructor, so
   * unbind can reach it again to remove the listener.
   */
  private View view2131296600;

  private View view2131296530;

  private View view2131297668;

  private View view2131296314;

  private View view2131297546;

  private View view2131297005;

  private View view2131296384;

  private View view2131297141;

  private View view2131297009;

  private View view2131296953;

  private View view2131299840;

  private View view2131296734;

  private View view2131297143;

  /**
   * Searches the window's decor view, so every lookup covers the whole window; the activity's
   * layout must already be set, or the first required lookup throws.
   */
  public PriceRatioActivity_ViewBinding(PriceRatioActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Assigns fields in a fixed sequence and stops at the first view that is missing or of the wrong
   * type, leaving the fields before it assigned and those after it untouched. target is final
   * because each anonymous listener captures it.
   */
  public PriceRatioActivity_ViewBinding(final PriceRatioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; the quoted description only
    // appears in the exception message when the id is absent or the view has another type.
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // Clickable views are found untyped first and cast separately, so the same View reference can
    // be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296600 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so rapid double taps reach onAllClick once. Every listener in this class calls the
    // same method, so onAllClick must tell views apart by the View passed as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onAllClick'");
    target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.guize_tv, "field 'guize_tv' and method 'onAllClick'");
    target.guize_tv = Utils.castView(view, R.id.guize_tv, "field 'guize_tv'", TextView.class);
    view2131297668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // The field name and the layout id differ here; only R.id.worecord_recy decides which view is
    // bound.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cargoinfo_tv, "field 'cargoinfo_tv' and method 'onAllClick'");
    target.cargoinfo_tv = Utils.castView(view, R.id.cargoinfo_tv, "field 'cargoinfo_tv'", TextView.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Display-only views get no listener and no saved View field; unbind only has to null them on
    // the target.
    target.yhq_num = Utils.findRequiredViewAsType(source, R.id.yhq_num, "field 'yhq_num'", TextView.class);
    target.youhui_tv = Utils.findRequiredViewAsType(source, R.id.youhui_tv, "field 'youhui_tv'", TextView.class);
    target.zi_tv = Utils.findRequiredViewAsType(source, R.id.zi_tv, "field 'zi_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quan_rel, "field 'quan_rel' and method 'onAllClick'");
    target.quan_rel = Utils.castView(view, R.id.quan_rel, "field 'quan_rel'", RelativeLayout.class);
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.estimate_txt = Utils.findRequiredViewAsType(source, R.id.estimate_txt, "field 'estimate_txt'", TextView.class);
    // Follows the same pattern as above: find, cast, remember for unbind, then attach a listener
    // that forwards to onAllClick.
    view = Utils.findRequiredView(source, R.id.discountdetails_tv, "field 'discountdetails_tv' and method 'onAllClick'");
    target.discountdetails_tv = Utils.castView(view, R.id.discountdetails_tv, "field 'discountdetails_tv'", TextView.class);
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.butie_txt = Utils.findRequiredViewAsType(source, R.id.butie_txt, "field 'butie_txt'", TextView.class);
    target.butie_txt2 = Utils.findRequiredViewAsType(source, R.id.butie_txt2, "field 'butie_txt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money_lin, "field 'money_lin' and method 'onAllClick'");
    target.money_lin = Utils.castView(view, R.id.money_lin, "field 'money_lin'", LinearLayout.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_tv, "field 'payment_tv' and method 'onAllClick'");
    target.payment_tv = Utils.castView(view, R.id.payment_tv, "field 'payment_tv'", TextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.transportnum_tv = Utils.findRequiredViewAsType(source, R.id.transportnum_tv, "field 'transportnum_tv'", TextView.class);
    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", RelativeLayout.class);
    target.design_bottom_sheet_bar = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet_bar, "field 'design_bottom_sheet_bar'", RelativeLayout.class);
    // Only the reference to this CheckBox is stored; this class attaches no click or check
    // listener to it.
    target.rbutton = Utils.findRequiredViewAsType(source, R.id.rbutton, "field 'rbutton'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.transportnum_lin, "field 'transportnum_lin' and method 'onAllClick'");
    target.transportnum_lin = Utils.castView(view, R.id.transportnum_lin, "field 'transportnum_lin'", LinearLayout.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // This view is stored in view2131297143, not in the next field in declaration order, so match
    // fields to views by the assignment and not by position.
    view = Utils.findRequiredView(source, R.id.typeswitch_tv, "field 'typeswitch_tv' and method 'onAllClick'");
    target.typeswitch_tv = Utils.castView(view, R.id.typeswitch_tv, "field 'typeswitch_tv'", TextView.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.jiage_tv = Utils.findRequiredViewAsType(source, R.id.jiage_tv, "field 'jiage_tv'", TextView.class);
    target.shixiao_tv = Utils.findRequiredViewAsType(source, R.id.shixiao_tv, "field 'shixiao_tv'", TextView.class);
    target.pinzhi_tv = Utils.findRequiredViewAsType(source, R.id.pinzhi_tv, "field 'pinzhi_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiage_lin, "field 'jiage_lin' and method 'onAllClick'");
    target.jiage_lin = Utils.castView(view, R.id.jiage_lin, "field 'jiage_lin'", RelativeLayout.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Together with jiage_lin and ziyou_lin, this makes three clickable RelativeLayouts whose
    // ImageViews are bound at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.zhuansong_lin, "field 'zhuansong_lin' and method 'onAllClick'");
    target.zhuansong_lin = Utils.castView(view, R.id.zhuansong_lin, "field 'zhuansong_lin'", RelativeLayout.class);
    view2131299840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ziyou_lin, "field 'ziyou_lin' and method 'onAllClick'");
    target.ziyou_lin = Utils.castView(view, R.id.ziyou_lin, "field 'ziyou_lin'", RelativeLayout.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // These are the last lookups; if any earlier required lookup threw, these fields stay
    // unassigned.
    target.jiage_img = Utils.findRequiredViewAsType(source, R.id.jiage_img, "field 'jiage_img'", ImageView.class);
    target.zhuansong_img = Utils.findRequiredViewAsType(source, R.id.zhuansong_img, "field 'zhuansong_img'", ImageView.class);
    target.ziyun_img = Utils.findRequiredViewAsType(source, R.id.ziyun_img, "field 'ziyun_img'", ImageView.class);
  }

  /**
   * Releases everything the constructor set up. A second call throws an IllegalStateException
   * instead of running again.
   */
  @Override
  public void unbind() {
    PriceRatioActivity target = this.target;
    // Reads the field into a local first, so the null check and the clearing below both act on the
    // same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before doing any other work makes any later call fail at the check above.
    this.target = null;

    // Nulls every field the constructor assigned on the activity, including the views that had no
    // listener, so the activity no longer references any bound view.
    target.rlyTitle = null;
    target.ivBack = null;
    target.ivBack2 = null;
    target.mMapView = null;
    target.guize_tv = null;
    target.rlvLevel = null;
    target.cargoinfo_tv = null;
    target.yhq_num = null;
    target.youhui_tv = null;
    target.zi_tv = null;
    target.quan_rel = null;
    target.estimate_txt = null;
    target.discountdetails_tv = null;
    target.butie_txt = null;
    target.butie_txt2 = null;
    target.money_lin = null;
    target.payment_tv = null;
    target.transportnum_tv = null;
    target.bottom_sheet = null;
    target.design_bottom_sheet_bar = null;
    target.rbutton = null;
    target.transportnum_lin = null;
    target.typeswitch_tv = null;
    target.jiage_tv = null;
    target.shixiao_tv = null;
    target.pinzhi_tv = null;
    target.jiage_lin = null;
    target.zhuansong_lin = null;
    target.ziyou_lin = null;
    target.jiage_img = null;
    target.zhuansong_img = null;
    target.ziyun_img = null;

    // Each anonymous listener captures target, so a view that outlives the activity would keep the
    // activity reachable; removing the listener breaks that link, and nulling the field drops this
    // object's own reference to the view.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131297668.setOnClickListener(null);
    view2131297668 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131299840.setOnClickListener(null);
    view2131299840 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
  }
}
