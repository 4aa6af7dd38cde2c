/*
 * Connects a NewPoiSelectionActivity to its layout. The constructor looks up each required view in
 * the source view and stores it in the activity's matching field. Clicks on iv_back, shuaxin_img,
 * selection_tv, top_view_rel and delete_img are all routed to the activity's single onAllClick,
 * which tells them apart by view id. The five clickable views are also kept in this object's own
 * fields so that unbind, which may run only once, can detach their listeners after clearing the
 * activity's fields.
 */
package com.cydarel.mdd.pointSelection;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.mxy.fpshadowlayout.FpShadowLayout;
import com.cydarel.mdd.R;

public class NewPoiSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a second unbind sees null and throws.
   */
  private NewPoiSelectionActivity target;

  private View view7f09048f;

  private View view7f0909db;

  private View view7f09097b;

  private View view7f090afc;

  private View view7f090239;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the lookups below find nothing and throw.
   */
  public NewPoiSelectionActivity_ViewBinding(NewPoiSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPoiSelectionActivity_ViewBinding(final NewPoiSelectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent, so
    // a layout missing any of these views fails here rather than with a later null dereference.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    // castView throws when the found view is not an ImageView, so a type mismatch between layout
    // and field is also reported at bind time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap calls onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.shuaxin_img, "field 'shuaxin_img' and method 'onAllClick'");
    target.shuaxin_img = Utils.castView(view, R.id.shuaxin_img, "field 'shuaxin_img'", ImageView.class);
    view7f0909db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.diqu_tv = Utils.findRequiredViewAsType(source, R.id.diqu_tv, "field 'diqu_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selection_tv, "field 'selection_tv' and method 'onAllClick'");
    target.selection_tv = Utils.castView(view, R.id.selection_tv, "field 'selection_tv'", TextView.class);
    view7f09097b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // et_keyword is bound here as a plain TextView, so this activity can only use TextView members
    // on it.
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_view_rel, "field 'top_view_rel' and method 'onAllClick'");
    target.top_view_rel = Utils.castView(view, R.id.top_view_rel, "field 'top_view_rel'", RelativeLayout.class);
    view7f090afc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'delete_img' and method 'onAllClick'");
    target.delete_img = Utils.castView(view, R.id.delete_img, "field 'delete_img'", ImageView.class);
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.nailname_tv = Utils.findRequiredViewAsType(source, R.id.nailname_tv, "field 'nailname_tv'", TextView.class);
    target.fpsh = Utils.findRequiredViewAsType(source, R.id.fpsh, "field 'fpsh'", FpShadowLayout.class);
  }

  @Override
  public void unbind() {
    NewPoiSelectionActivity target = this.target;
    // Calling unbind twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.mMapView = null;
    target.shuaxin_img = null;
    target.diqu_tv = null;
    target.name_tv = null;
    target.address_tv = null;
    target.selection_tv = null;
    target.et_keyword = null;
    target.top_view_rel = null;
    target.delete_img = null;
    target.nailname_tv = null;
    target.fpsh = null;

    // Each listener captures the activity, so it is removed from the view as well as dropping the
    // view reference; otherwise the views would keep the activity reachable.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f0909db.setOnClickListener(null);
    view7f0909db = null;
    view7f09097b.setOnClickListener(null);
    view7f09097b = null;
    view7f090afc.setOnClickListener(null);
    view7f090afc = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
  }
}
