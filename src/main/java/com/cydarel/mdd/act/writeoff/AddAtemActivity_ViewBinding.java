/*
 * Connects an AddAtemActivity to the views of its layout. The constructor looks up every required
 * view by id, casts it to the field's type and stores it on the activity, and unbind reverses
 * this. Four views (the back icon, saoyisao, mingxi_lin and addhxqd) also get debounced click
 * listeners that all call the activity's onAllClick with the clicked view, so that method must
 * tell them apart by id. The clickable views are also kept in fields here so unbind can detach
 * their listeners.
 */
package com.cydarel.mdd.act.writeoff;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class AddAtemActivity_ViewBinding implements Unbinder {
  private AddAtemActivity target;

  /**
   * These references are what unbind uses to remove the listeners, since the activity's own fields
   * are nulled before that step.
   */
  private View ivBackClick;
  private View saoyisaoClick;
  private View mingxiLinClick;
  private View addhxqdClick;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity when
   * this runs.
   */
  public AddAtemActivity_ViewBinding(AddAtemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAtemActivity_ViewBinding(final AddAtemActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source, naming the field in the
    // message, so a layout lacking any of these views fails at bind time rather than later.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
    // post, so a fast double tap reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);

    target.shaixuan_lin = Utils.findRequiredViewAsType(source, R.id.shaixuan_lin, "field 'shaixuan_lin'", LinearLayout.class);

    target.tvPain = Utils.findRequiredViewAsType(source, R.id.tv_paixu, "field 'tvPain'", TextView.class);

    // Same pattern as the back icon: stored on the activity as an ImageView, kept in
    // saoyisaoClick, routed to onAllClick.
    view = Utils.findRequiredView(source, R.id.saoyisao, "field 'saoyisao' and method 'onAllClick'");
    target.saoyisao = Utils.castView(view, R.id.saoyisao, "field 'saoyisao'", ImageView.class);
    saoyisaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    // mingxi_lin is a LinearLayout, so the whole container is the click target.
    view = Utils.findRequiredView(source, R.id.mingxi_lin, "field 'mingxi_lin' and method 'onAllClick'");
    target.mingxi_lin = Utils.castView(view, R.id.mingxi_lin, "field 'mingxi_lin'", LinearLayout.class);
    mingxiLinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    // addhxqd is bound here as a clickable LinearLayout, the last of the four views routed to
    // onAllClick.
    view = Utils.findRequiredView(source, R.id.addhxqd, "field 'addhxqd' and method 'onAllClick'");
    target.addhxqd = Utils.castView(view, R.id.addhxqd, "field 'addhxqd'", LinearLayout.class);
    addhxqdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });

    target.yangan_txt = Utils.findRequiredViewAsType(source, R.id.yangan_txt, "field 'yangan_txt'", TextView.class);

    target.yandan_txt = Utils.findRequiredViewAsType(source, R.id.yandan_txt, "field 'yandan_txt'", TextView.class);

    target.yixuanNumtxt = Utils.findRequiredViewAsType(source, R.id.yixuanNumtxt, "field 'yixuanNumtxt'", TextView.class);

    target.commoditybrand_txt = Utils.findRequiredViewAsType(source, R.id.commoditybrand_txt, "field 'commoditybrand_txt'", TextView.class);

    target.commoditytype_txt = Utils.findRequiredViewAsType(source, R.id.commoditytype_txt, "field 'commoditytype_txt'", TextView.class);

    target.hexiaoedit = Utils.findRequiredViewAsType(source, R.id.hexiaoedit, "field 'hexiaoedit'", EditText.class);

    target.brandlistRecy = Utils.findRequiredViewAsType(source, R.id.brandlist_recy, "field 'brandlistRecy'", RecyclerView.class);

    target.recyclerView_recy = Utils.findRequiredViewAsType(source, R.id.recyclerView_recy, "field 'recyclerView_recy'", RecyclerView.class);
  }

  /**
   * Must run once, after the views are no longer needed; it nulls every field set in the
   * constructor and then detaches the four click listeners so the views no longer refer to the
   * activity.
   */
  @Override
  public void unbind() {
    AddAtemActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.shaixuan_lin = null;
    target.tvPain = null;
    target.saoyisao = null;
    target.mingxi_lin = null;
    target.addhxqd = null;
    target.yangan_txt = null;
    target.yandan_txt = null;
    target.yixuanNumtxt = null;
    target.commoditybrand_txt = null;
    target.commoditytype_txt = null;
    target.hexiaoedit = null;
    target.brandlistRecy = null;
    target.recyclerView_recy = null;

    // Listeners are removed through the saved views because the activity's view fields were nulled
    // just above.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    saoyisaoClick.setOnClickListener(null);
    saoyisaoClick = null;
    mingxiLinClick.setOnClickListener(null);
    mingxiLinClick = null;
    addhxqdClick.setOnClickListener(null);
    addhxqdClick = null;
  }
}
