/*
 * Finds each view this activity's fields expect in one source view, stores it into the matching
 * field, and sends clicks on nine of those views to the activity's onAllClick handler. The
 * constructor does all lookups and listener wiring in one pass. Each clickable view is also kept
 * in a private field of this binder so that unbind can remove its listener after the activity
 * fields are nulled. unbind is meant to run once; after it, the binder holds no references to the
 * activity or its views.
 */
package com.cydarel.mdd.act.birdexpress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class BridExpressActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private BridExpressActivity target;

  /**
   * Each View field below holds one clickable view, kept only so unbind can clear its click
   * listener later.
   */
  private View view7f09048f;

  private View view7f090cb9;

  private View view7f090307;

  private View view7f090781;

  private View view7f090835;

  private View view7f090a4b;

  private View view7f090db7;

  private View view7f090ac4;

  /**
   * The row bound here has no matching activity field, so this binder field is the only place it
   * is kept.
   */
  private View view7f090145;

  /**
   * Uses the activity's window decor view as the lookup root, so the content layout must already
   * be set or the required lookups below fail.
   */
  public BridExpressActivity_ViewBinding(BridExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with the quoted field description if the id is missing, and
   * castView throws if the view has another type. A layout change that drops or retypes one of
   * these ids therefore fails here at bind time rather than later as a null field.
   */
  public BridExpressActivity_ViewBinding(final BridExpressActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // Views bound to both a field and a method are looked up once, cast into the field, remembered
    // in a binder field, then given a debouncing listener that forwards the clicked view. All nine
    // listeners call the same onAllClick, so that method must tell the views apart by id.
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
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    view7f090cb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.expense_details_lin, "field 'expense_details_lin' and method 'onAllClick'");
    target.expense_details_lin = Utils.castView(view, R.id.expense_details_lin, "field 'expense_details_lin'", LinearLayout.class);
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pickup_txt, "field 'pickup_txt' and method 'onAllClick'");
    target.pickup_txt = Utils.castView(view, R.id.pickup_txt, "field 'pickup_txt'", RelativeLayout.class);
    view7f090781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.pickup = Utils.findRequiredViewAsType(source, R.id.pickup, "field 'pickup'", TextView.class);
    target.hwxinxi_txt = Utils.findRequiredViewAsType(source, R.id.hwxinxi_txt, "field 'hwxinxi_txt'", TextView.class);
    target.estimate_txt = Utils.findRequiredViewAsType(source, R.id.estimate_txt, "field 'estimate_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receiving_lin, "field 'receiving_lin' and method 'onAllClick'");
    target.receiving_lin = Utils.castView(view, R.id.receiving_lin, "field 'receiving_lin'", LinearLayout.class);
    view7f090835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.hasDz_lin = Utils.findRequiredViewAsType(source, R.id.hasdz_lin, "field 'hasDz_lin'", LinearLayout.class);
    target.noDz_lin = Utils.findRequiredViewAsType(source, R.id.nodz_lin, "field 'noDz_lin'", RelativeLayout.class);
    target.shouhurenxinx = Utils.findRequiredViewAsType(source, R.id.shouhurenxinx, "field 'shouhurenxinx'", TextView.class);
    target.shouhuodizhi = Utils.findRequiredViewAsType(source, R.id.shouhuodizhi, "field 'shouhuodizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiadan, "field 'xiadan' and method 'onAllClick'");
    target.xiadan = Utils.castView(view, R.id.xiadan, "field 'xiadan'", LinearLayout.class);
    view7f090db7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shopAddress, "field 'shopAddress'", TextView.class);
    target.people_name = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'people_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tip_rel, "field 'tip_rel' and method 'onAllClick'");
    target.tip_rel = Utils.castView(view, R.id.tip_rel, "field 'tip_rel'", RelativeLayout.class);
    view7f090ac4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_address_lin, "field 'store_address_lin' and method 'onAllClick'");
    target.store_address_lin = Utils.castView(view, R.id.store_address_lin, "field 'store_address_lin'", LinearLayout.class);
    view7f090a4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tipmoney_txt = Utils.findRequiredViewAsType(source, R.id.tipmoney_txt, "field 'tipmoney_txt'", TextView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    // This row is bound only for clicks, so no activity field is assigned and only the binder
    // keeps it.
    view = Utils.findRequiredView(source, R.id.cargoinfo_rel, "method 'onAllClick'");
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  /**
   * Clearing target before anything else makes a second unbind call hit the null check and throw
   * instead of touching views twice.
   */
  @Override
  public void unbind() {
    BridExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields keeps the old layout from staying reachable through the activity
    // after unbinding.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.expense_details_lin = null;
    target.pickup_txt = null;
    target.pickup = null;
    target.hwxinxi_txt = null;
    target.estimate_txt = null;
    target.receiving_lin = null;
    target.hasDz_lin = null;
    target.noDz_lin = null;
    target.shouhurenxinx = null;
    target.shouhuodizhi = null;
    target.xiadan = null;
    target.shopAddress = null;
    target.people_name = null;
    target.tip_rel = null;
    target.store_address_lin = null;
    target.tipmoney_txt = null;
    target.tips_tv = null;

    // Each anonymous listener captured the activity, so removing the listeners stops the views
    // from holding the activity alive.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090cb9.setOnClickListener(null);
    view7f090cb9 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f090781.setOnClickListener(null);
    view7f090781 = null;
    view7f090835.setOnClickListener(null);
    view7f090835 = null;
    view7f090db7.setOnClickListener(null);
    view7f090db7 = null;
    view7f090ac4.setOnClickListener(null);
    view7f090ac4 = null;
    view7f090a4b.setOnClickListener(null);
    view7f090a4b = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
  }
}
