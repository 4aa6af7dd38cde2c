/*
 * Wires ExpressDeliveryActivity's fields to the views in its layout and routes clicks on seven of
 * them to the activity's single onAllClick handler. The constructor looks up each id under a root
 * view and casts it to the field's declared widget class. For each clickable id it also keeps the
 * view in a private field of this binding and attaches a debouncing listener. unbind reverses
 * this: it clears the activity's view fields, detaches each listener and drops the binding's own
 * references. The binding must be built after the layout is in place, and unbind may be called
 * once only.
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

import com.cydarel.mdd.R;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class ExpressDeliveryActivity_ViewBinding implements Unbinder {
  private ExpressDeliveryActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still detach
   * their listeners after it has nulled the activity's references.
   */
  private View view7f09048f;

  private View view7f090cb9;

  private View view7f090835;

  private View view7f090781;

  private View view7f090145;

  private View view7f090db7;

  private View view7f090a4b;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the window are found; the
   * content view must already be set or the required lookups throw.
   */
  public ExpressDeliveryActivity_ViewBinding(ExpressDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent, or the view is not of the requested class, the
   * library throws IllegalStateException with the quoted description naming the field, so a layout
   * change that drops or retypes one of these views fails here rather than later with a null.
   */
  public ExpressDeliveryActivity_ViewBinding(final ExpressDeliveryActivity target, View source) {
    this.target = target;

    // viTitle is kept as a plain View, so no cast is done and any element with this id is
    // accepted.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    // For a clickable view the raw View is looked up once and then cast, because the same instance
    // fills both the typed activity field and the binding's listener field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The listener captures the final target parameter, which is why unbind must detach it; the
    // debouncing base class drops a click that arrives before the previous click's re-enable has
    // run on the main thread, and that block is shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view p0 unchanged, so it has to tell the seven sources
        // apart by their id.
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Here tvRtTitle is both a bound field and a click source.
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
    target.pickup = Utils.findRequiredViewAsType(source, R.id.pickup, "field 'pickup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receiving_lin, "field 'receiving_lin' and method 'onAllClick'");
    target.receiving_lin = Utils.castView(view, R.id.receiving_lin, "field 'receiving_lin'", LinearLayout.class);
    view7f090835 = view;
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
    view = Utils.findRequiredView(source, R.id.cargoinfo_rel, "field 'cargoinfo_rel' and method 'onAllClick'");
    target.cargoinfo_rel = Utils.castView(view, R.id.cargoinfo_rel, "field 'cargoinfo_rel'", RelativeLayout.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.hwxinxi_txt = Utils.findRequiredViewAsType(source, R.id.hwxinxi_txt, "field 'hwxinxi_txt'", TextView.class);
    target.estimate_txt = Utils.findRequiredViewAsType(source, R.id.estimate_txt, "field 'estimate_txt'", TextView.class);
    // hasdz_lin and nodz_lin are bound with different layout classes, LinearLayout and
    // RelativeLayout; changing either element's class in the layout requires changing it here too.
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
    view = Utils.findRequiredView(source, R.id.store_address_lin, "field 'store_address_lin' and method 'onAllClick'");
    target.store_address_lin = Utils.castView(view, R.id.store_address_lin, "field 'store_address_lin'", LinearLayout.class);
    view7f090a4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
  }

  /**
   * target is read, checked and nulled before anything else, so a second call fails at once with
   * IllegalStateException; the local copy lets the fields below still be cleared.
   */
  @Override
  public void unbind() {
    ExpressDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree; any later use of them
    // in the activity sees null.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.pickup = null;
    target.receiving_lin = null;
    target.pickup_txt = null;
    target.cargoinfo_rel = null;
    target.hwxinxi_txt = null;
    target.estimate_txt = null;
    target.hasDz_lin = null;
    target.noDz_lin = null;
    target.shouhurenxinx = null;
    target.shouhuodizhi = null;
    target.xiadan = null;
    target.shopAddress = null;
    target.people_name = null;
    target.store_address_lin = null;
    target.tips_tv = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listener, and
    // then the binding's own reference is dropped.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090cb9.setOnClickListener(null);
    view7f090cb9 = null;
    view7f090835.setOnClickListener(null);
    view7f090835 = null;
    view7f090781.setOnClickListener(null);
    view7f090781 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090db7.setOnClickListener(null);
    view7f090db7 = null;
    view7f090a4b.setOnClickListener(null);
    view7f090a4b = null;
  }
}
