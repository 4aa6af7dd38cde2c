/*
 * Looks up the views of a RunErrandsActivity layout, stores them in the activity's fields, and
 * sends clicks on six of them to the activity's onAllClick. The constructor does all lookups and
 * listener wiring in one pass. Each clickable view is also kept in a private field, so that unbind
 * can detach its listener later. unbind then clears the activity's fields and these private
 * references, and it may run only once per binding.
 */
package com.cydarel.mdd.act;

import android.support.design.widget.CoordinatorLayout;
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

public class RunErrandsActivity_ViewBinding implements Unbinder {
  private RunErrandsActivity target;

  /**
   * Each of the six private View fields holds one view that got a click listener. The constructor
   * sets them and unbind clears them, so unbind can remove each listener without looking the view
   * up again.
   */
  private View view7f080097;

  private View view7f080064;

  private View view7f080415;

  private View view7f080525;

  private View view7f0800f7;

  private View view7f08004a;

  public RunErrandsActivity_ViewBinding(RunErrandsActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched. The layout
    // must already be in place, because a required id that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public RunErrandsActivity_ViewBinding(final RunErrandsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The quoted description names the field in
    // that error message.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080097 = view;
    // The debouncing listener filters rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views go to the same onAllClick, which must tell them apart by view
        // id.
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    view7f080525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.coordLayout = Utils.findRequiredViewAsType(source, R.id.coordLayout, "field 'coordLayout'", CoordinatorLayout.class);
    target.mBSC_lin = Utils.findRequiredViewAsType(source, R.id.mBSC_lin, "field 'mBSC_lin'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.fahuotip_tv, "field 'fahuotip_tv' and method 'onAllClick'");
    target.fahuotip_tv = Utils.castView(view, R.id.fahuotip_tv, "field 'fahuotip_tv'", TextView.class);
    view7f080415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shopAddress, "field 'shopAddress'", TextView.class);
    target.contactInfo = Utils.findRequiredViewAsType(source, R.id.contactInfo, "field 'contactInfo'", TextView.class);
    target.fahuo_lin = Utils.findRequiredViewAsType(source, R.id.fahuo_lin, "field 'fahuo_lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fahuo_rel, "field 'fahuo_rel' and method 'onAllClick'");
    target.fahuo_rel = Utils.castView(view, R.id.fahuo_rel, "field 'fahuo_rel'", RelativeLayout.class);
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiving_lin, "field 'receiving_lin' and method 'onAllClick'");
    target.receiving_lin = Utils.castView(view, R.id.receiving_lin, "field 'receiving_lin'", RelativeLayout.class);
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.become_img, "field 'become_img' and method 'onAllClick'");
    target.become_img = Utils.castView(view, R.id.become_img, "field 'become_img'", ImageView.class);
    view7f08004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RunErrandsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbind.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.coordLayout = null;
    target.mBSC_lin = null;
    target.mMapView = null;
    target.fahuotip_tv = null;
    target.shopAddress = null;
    target.contactInfo = null;
    target.fahuo_lin = null;
    target.fahuo_rel = null;
    target.receiving_lin = null;
    target.become_img = null;

    // The anonymous listeners capture the activity as target. Setting them to null drops that
    // reference from the views before the view fields themselves are cleared.
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f080525.setOnClickListener(null);
    view7f080525 = null;
    view7f080415.setOnClickListener(null);
    view7f080415 = null;
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
    view7f08004a.setOnClickListener(null);
    view7f08004a = null;
  }
}
