/*
 * Connects the views of InventoryRecordListActivity to its fields by id and sends clicks on the
 * back, reject and adopt views to onAllClick. Binding happens in the constructor, by default
 * against the window's decor view. unbind reverses this by setting every field to null and
 * removing the three click listeners. findRequiredView fails when an id is missing from the
 * layout, and the string passed to it names the field in that error.
 */
package com.cydarel.mdd.act.inventory;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

/**
 * Keeps the target and the three clickable views so that unbind can clear their listeners.
 */
public class InventoryRecordListActivity_ViewBinding implements Unbinder {
  private InventoryRecordListActivity target;

  /**
   * Back view, kept so unbind can remove its listener.
   */
  private View view2131297423;

  /**
   * Reject view, kept so unbind can remove its listener.
   */
  private View view2131298413;

  /**
   * Adopt view, kept so unbind can remove its listener.
   */
  private View view2131296365;

  public InventoryRecordListActivity_ViewBinding(InventoryRecordListActivity target) {
    // Binds against the whole window, so every id is searched for across the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryRecordListActivity_ViewBinding(final InventoryRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // Each clickable view is found, cast, stored and then given a debouncing listener, which
    // ignores rapid repeat clicks and forwards the rest to onAllClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.tv_rt_title = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    target.totalquantity_tv = Utils.findRequiredViewAsType(source, R.id.totalquantity_tv, "field 'totalquantity_tv'", TextView.class);
    target.totalamount_tv = Utils.findRequiredViewAsType(source, R.id.totalamount_tv, "field 'totalamount_tv'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.exlistview, "field 'expandableListView'", ExpandableListView.class);
    target.no_data_layout_lin = Utils.findRequiredViewAsType(source, R.id.no_data_layout_lin, "field 'no_data_layout_lin'", LinearLayout.class);
    target.one_lin = Utils.findRequiredViewAsType(source, R.id.one_lin, "field 'one_lin'", LinearLayout.class);
    target.two_lin = Utils.findRequiredViewAsType(source, R.id.two_lin, "field 'two_lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reject_tv, "field 'reject_tv' and method 'onAllClick'");
    target.reject_tv = Utils.castView(view, R.id.reject_tv, "field 'reject_tv'", TextView.class);
    view2131298413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adopt_tv, "field 'adopt_tv' and method 'onAllClick'");
    target.adopt_tv = Utils.castView(view, R.id.adopt_tv, "field 'adopt_tv'", TextView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.totalquantity1_tv = Utils.findRequiredViewAsType(source, R.id.totalquantity1_tv, "field 'totalquantity1_tv'", TextView.class);
    target.totalamount1_tv = Utils.findRequiredViewAsType(source, R.id.totalamount1_tv, "field 'totalamount1_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryRecordListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tv_rt_title = null;
    target.totalquantity_tv = null;
    target.totalamount_tv = null;
    target.expandableListView = null;
    target.no_data_layout_lin = null;
    target.one_lin = null;
    target.two_lin = null;
    target.reject_tv = null;
    target.adopt_tv = null;
    target.totalquantity1_tv = null;
    target.totalamount1_tv = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131298413.setOnClickListener(null);
    view2131298413 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
