/*
 * Binds the charge screen's views to AppChargeActivity's fields and connects its two clickable
 * views, in the ButterKnife pattern. The back icon and the right-hand title text each get a
 * debounced listener that forwards to the activity's onAllClick. Every other view, including three
 * RecyclerViews and the user name and avatar views, is only found and cast. All lookups are
 * required and use the window's decor view as the default root. unbind reverses this once, nulling
 * every field and removing both listeners.
 */
package com.cydarel.mdd.act;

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
import com.cydarel.mdd.view.RoundImageView;

public class AppChargeActivity_ViewBinding implements Unbinder {
  private AppChargeActivity target;

  /**
   * Only the two views that carry listeners are kept, so unbind can detach them.
   */
  private View ivBackView;
  private View tvRtTitleView;

  public AppChargeActivity_ViewBinding(AppChargeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AppChargeActivity_ViewBinding(final AppChargeActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Unlike the administration screen's binding, the right-hand title here is clickable and sends
    // its clicks to onAllClick.
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    tvRtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // Three separate RecyclerViews are bound, so each id must be present in the layout or binding
    // fails.
    target.sysproduct_recy = Utils.findRequiredViewAsType(source, R.id.sysproduct_recy, "field 'sysproduct_recy'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The avatar must be a RoundImageView; a view of another type fails the cast with an error
    // naming the field.
    target.ivUserIamge = Utils.findRequiredViewAsType(source, R.id.iv_user_iamge, "field 'ivUserIamge'", RoundImageView.class);
    target.vip_type_lin = Utils.findRequiredViewAsType(source, R.id.vip_type_lin, "field 'vip_type_lin'", LinearLayout.class);
    target.item_lin = Utils.findRequiredViewAsType(source, R.id.item_lin, "field 'item_lin'", LinearLayout.class);
    target.vip_type_tv = Utils.findRequiredViewAsType(source, R.id.vip_type_tv, "field 'vip_type_tv'", TextView.class);
    target.vip_info_img = Utils.findRequiredViewAsType(source, R.id.vip_info_img, "field 'vip_info_img'", ImageView.class);
    target.privileges_recy = Utils.findRequiredViewAsType(source, R.id.privileges_recy, "field 'privileges_recy'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppChargeActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.sysproduct_recy = null;
    target.tvUserName = null;
    target.ivUserIamge = null;
    target.vip_type_lin = null;
    target.item_lin = null;
    target.vip_type_tv = null;
    target.vip_info_img = null;
    target.privileges_recy = null;
    target.recyclerView = null;

    // Both listeners are removed before their view references are dropped, so the views no longer
    // hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRtTitleView.setOnClickListener(null);
    tvRtTitleView = null;
  }
}
