/*
 * Binds NewMyAddressActivity's title bar, address list and add-address view to its fields. Clicks
 * on the back icon and the add view go to onAllClick, whose @OnClick ids match these two views.
 * The constructor finds and type-checks each view under the source and keeps both clickable views
 * so unbind can detach their listeners. After unbind the target is released and a second call
 * throws.
 */
package com.cydarel.mdd.act.newEexpress;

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

public class NewMyAddressActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind to drop the activity and mark the bindings as cleared.
   */
  private NewMyAddressActivity target;

  private View ivBackView;

  private View addressAddView;

  public NewMyAddressActivity_ViewBinding(NewMyAddressActivity target) {
    // Uses the activity's decor view so ids anywhere in its window resolve.
    this(target, target.getWindow().getDecorView());
  }

  public NewMyAddressActivity_ViewBinding(final NewMyAddressActivity target, View source) {
    this.target = target;

    View view;
    // viTitle is bound as a plain View, so any view type in the layout fits.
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
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // The id address_recycler fills the field rlvLevel; the adapter is set later by the activity.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.address_recycler, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.address_add, "field 'address_add' and method 'onAllClick'");
    target.address_add = Utils.castView(view, R.id.address_add, "field 'address_add'", LinearLayout.class);
    addressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMyAddressActivity target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.rlvLevel = null;
    target.address_add = null;

    // Detaching listeners here stops the views from keeping the anonymous listeners, and through
    // them the target, alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    addressAddView.setOnClickListener(null);
    addressAddView = null;
  }
}
