/*
 * Connects ReturnGoodsActivity's annotated fields to the views in its layout. The constructor
 * looks up each id in the source view, which is the window's decor view by default, and stores the
 * result in the activity's field. It attaches click listeners to iv_back and manual_lin that
 * forward to onAllClick. unbind reverses this: it clears the fields and detaches both listeners,
 * and it may be called only once.
 */
package com.cydarel.mdd.act.returnexchangegoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ReturnGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private ReturnGoodsActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;
  private View manualLinView;

  public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target) {
    // Defaults the search root to the decor view, so the activity's whole view hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnGoodsActivity_ViewBinding(final ReturnGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not call
    // onAllClick twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // The remaining bindings only fill fields; they attach no listeners.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.verifyStaffNametxt = Utils.findRequiredViewAsType(source, R.id.verifyStaffNametxt, "field 'verifyStaffNametxt'", TextView.class);
    target.verifyStaffPhone = Utils.findRequiredViewAsType(source, R.id.verifyStaffPhone, "field 'verifyStaffPhone'", TextView.class);
    target.username_txt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'username_txt'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.manual_lin, "field 'manual_lin' and method 'onAllClick'");
    target.manual_lin = Utils.castView(view, R.id.manual_lin, "field 'manual_lin'", LinearLayout.class);
    manualLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.expand_btn = Utils.findRequiredViewAsType(source, R.id.expand_btn, "field 'expand_btn'", ImageView.class);
    target.payType_tv = Utils.findRequiredViewAsType(source, R.id.payType_tv, "field 'payType_tv'", TextView.class);
    target.payamt_tv = Utils.findRequiredViewAsType(source, R.id.payamt_tv, "field 'payamt_tv'", TextView.class);
    target.manual_iv = Utils.findRequiredViewAsType(source, R.id.manual_iv, "field 'manual_iv'", TextView.class);
    target.list_item = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'list_item'", TextView.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.list_recy1, "field 'rlvList'", RecyclerView.class);
    target.listRecy = Utils.findRequiredViewAsType(source, R.id.list_recy, "field 'listRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.verifyStaffNametxt = null;
    target.verifyStaffPhone = null;
    target.username_txt = null;
    target.userPhone = null;
    target.contentPanel = null;
    target.manual_lin = null;
    target.expand_btn = null;
    target.payType_tv = null;
    target.payamt_tv = null;
    target.manual_iv = null;
    target.list_item = null;
    target.rlvList = null;
    target.listRecy = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous click handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    manualLinView.setOnClickListener(null);
    manualLinView = null;
  }
}
