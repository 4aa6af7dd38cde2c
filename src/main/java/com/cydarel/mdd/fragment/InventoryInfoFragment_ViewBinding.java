/*
 * Binds the views of InventoryInfoFragment's layout into its fields using Butter Knife helpers and
 * sends clicks on three containers to the fragment's onAllClick. The constructor looks up each id
 * in source and casts it to the field's declared type. It also keeps the three clickable views so
 * that unbind can later detach their listeners. unbind may run only once: it drops target, nulls
 * all ten bound fields and removes the listeners.
 */
package com.cydarel.mdd.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InventoryInfoFragment_ViewBinding implements Unbinder {
  private InventoryInfoFragment target;

  /**
   * Only the clickable views are kept here, because unbind needs them to clear their listeners;
   * the seven other bound views need no handle.
   */
  private View timeLinView;
  private View showAllGoodsView;
  private View showAllCommView;

  public InventoryInfoFragment_ViewBinding(final InventoryInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // source or the view is of another type, so every id must exist in the inflated layout.
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_lin, "field 'time_lin' and method 'onAllClick'");
    target.time_lin = Utils.castView(view, R.id.time_lin, "field 'time_lin'", LinearLayout.class);
    timeLinView = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind removes the listener. DebouncingOnClickListener drops further clicks on any such
    // listener until a posted re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three containers call the same handler, so onAllClick must tell them apart by the
        // clicked view p0.
        target.onAllClick(p0);
      }
    });
    target.NumtypesRecy = Utils.findRequiredViewAsType(source, R.id.numtypes_recy, "field 'NumtypesRecy'", RecyclerView.class);
    target.tvShowAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_show_all_goods, "field 'tvShowAllGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_all_goods, "field 'showAllGoods' and method 'onAllClick'");
    target.showAllGoods = Utils.castView(view, R.id.show_all_goods, "field 'showAllGoods'", LinearLayout.class);
    showAllGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.commodityRecy = Utils.findRequiredViewAsType(source, R.id.commodity_recy, "field 'commodityRecy'", RecyclerView.class);
    target.tvShowAllComm = Utils.findRequiredViewAsType(source, R.id.tv_show_all_commodity, "field 'tvShowAllComm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_all_commodity, "field 'showAllComm' and method 'onAllClick'");
    target.showAllComm = Utils.castView(view, R.id.show_all_commodity, "field 'showAllComm'", LinearLayout.class);
    showAllCommView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_home, "field 'magicIndicator'", MagicIndicator.class);
    target.magicIndicatorPinpai = Utils.findRequiredViewAsType(source, R.id.magic_pinpai, "field 'magicIndicatorPinpai'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    InventoryInfoFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_timer = null;
    target.time_lin = null;
    target.NumtypesRecy = null;
    target.tvShowAllGoods = null;
    target.showAllGoods = null;
    target.commodityRecy = null;
    target.tvShowAllComm = null;
    target.showAllComm = null;
    target.magicIndicator = null;
    target.magicIndicatorPinpai = null;

    timeLinView.setOnClickListener(null);
    timeLinView = null;
    showAllGoodsView.setOnClickListener(null);
    showAllGoodsView = null;
    showAllCommView.setOnClickListener(null);
    showAllCommView = null;
  }
}
