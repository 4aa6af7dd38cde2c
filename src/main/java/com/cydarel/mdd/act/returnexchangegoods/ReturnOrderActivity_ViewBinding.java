/*
 * Looks up each view the activity needs inside one root view and stores it in the activity's
 * fields, then attaches click handling to the back icon and the manual row. Both click handlers
 * forward to the activity's single onAllClick method. A later call to unbind reverses this: it
 * clears every field and detaches the two listeners. Call the constructor once the layout is in
 * place, and call unbind only once.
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

public class ReturnOrderActivity_ViewBinding implements Unbinder {
  private ReturnOrderActivity target;

  /**
   * These references are kept so that unbind can still detach the listeners after the matching
   * fields on the activity have been set to null.
   */
  private View ivBackView;
  private View manualLinView;

  /**
   * Uses the window's decor view as the root, so the search covers the activity's whole content.
   * The layout must be set before this runs, or the required lookups fail.
   */
  public ReturnOrderActivity_ViewBinding(ReturnOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnOrderActivity_ViewBinding(final ReturnOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, if the id is absent. castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    // The clicked view is passed on so onAllClick can tell its sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.verifyStaffNametxt = Utils.findRequiredViewAsType(source, R.id.verifyStaffNametxt, "field 'verifyStaffNametxt'", TextView.class);
    target.verifyStaffPhone = Utils.findRequiredViewAsType(source, R.id.verifyStaffPhone, "field 'verifyStaffPhone'", TextView.class);
    target.username_txt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'username_txt'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    // These two are stored as plain View with no cast, so any view type in the layout satisfies
    // them.
    target.goods1 = Utils.findRequiredView(source, R.id.goods1, "field 'goods1'");
    target.goods2 = Utils.findRequiredView(source, R.id.goods2, "field 'goods2'");
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.manual_lin, "field 'manual_lin' and method 'onAllClick'");
    target.manual_lin = Utils.castView(view, R.id.manual_lin, "field 'manual_lin'", LinearLayout.class);
    manualLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.expand_btn = Utils.findRequiredViewAsType(source, R.id.expand_btn, "field 'expand_btn'", ImageView.class);
    target.payType_tv = Utils.findRequiredViewAsType(source, R.id.payType_tv, "field 'payType_tv'", TextView.class);
    target.payamt_tv = Utils.findRequiredViewAsType(source, R.id.payamt_tv, "field 'payamt_tv'", TextView.class);
    target.manual_iv = Utils.findRequiredViewAsType(source, R.id.manual_iv, "field 'manual_iv'", TextView.class);
    target.list_item = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'list_item'", TextView.class);
    // The field name rlvList differs from the layout id list_recy, so search for the id when
    // changing the layout.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.list_recy, "field 'rlvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnOrderActivity target = this.target;
    // The target is cleared right after this check, so a second call to unbind fails here instead
    // of touching stale views.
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
    target.goods1 = null;
    target.goods2 = null;
    target.contentPanel = null;
    target.manual_lin = null;
    target.expand_btn = null;
    target.payType_tv = null;
    target.payamt_tv = null;
    target.manual_iv = null;
    target.list_item = null;
    target.rlvList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    manualLinView.setOnClickListener(null);
    manualLinView = null;
  }
}
