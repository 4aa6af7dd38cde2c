/*
 * Binds StoreListActivity's title bar and list views into its fields, and sends clicks on the back
 * button and right-hand title to its onAllClick. The constructor finds and casts each required
 * view under a source view and keeps the two clickable views. unbind clears the activity's fields,
 * detaches those listeners and refuses a second call.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  /**
   * The two clickable views are held here so unbind can detach their listeners.
   */
  private View ivBackClickTarget;

  private View tvRtTitleClickTarget;

  public StoreListActivity_ViewBinding(StoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view class throws an exception naming the field. The layout must
   * therefore supply every id, including the hidden right-title text.
   */
  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    tvRtTitleClickTarget = view;
    // Click events are debounced, so a rapid double tap on "create" starts CompleteInfoActivity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.store_list_recy = Utils.findRequiredViewAsType(source, R.id.store_list_recy, "field 'store_list_recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before any cleanup, so a repeated unbind throws instead of touching
    // cleared fields.
    StoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.store_list_recy = null;

    // Removing the listeners breaks the views' reference to the activity through the anonymous
    // handlers.
    ivBackClickTarget.setOnClickListener(null);
    ivBackClickTarget = null;
    tvRtTitleClickTarget.setOnClickListener(null);
    tvRtTitleClickTarget = null;
  }
}
