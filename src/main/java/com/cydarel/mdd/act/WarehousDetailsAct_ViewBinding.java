/*
 * Connects WarehousDetailsAct to its layout. The constructor looks up each view by id in the given
 * root, assigns it to the activity's matching field, and sends clicks on the back icon and the
 * copy label to onAllClick; unbind reverses all of this. The one-argument constructor uses the
 * window's decor view as the root, so it needs the content view to be set already.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class WarehousDetailsAct_ViewBinding implements Unbinder {
  private WarehousDetailsAct target;

  private View ivBackView;

  private View copeTxtView;

  public WarehousDetailsAct_ViewBinding(WarehousDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehousDetailsAct_ViewBinding(final WarehousDetailsAct target, View source) {
    this.target = target;

    // findRequiredView throws when an id is missing from source. A layout lacking any of these
    // views therefore fails here rather than at first use.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the previous
    // one, so rapid taps do not run onAllClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rlvLevel'", RecyclerView.class);
    target.billCode = Utils.findRequiredViewAsType(source, R.id.billCode, "field 'billCode'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cope_txt, "field 'copeTxt' and method 'onAllClick'");
    target.copeTxt = Utils.castView(view, R.id.cope_txt, "field 'copeTxt'", TextView.class);
    copeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.jianshu = Utils.findRequiredViewAsType(source, R.id.jianshu, "field 'jianshu'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.heji_tv = Utils.findRequiredViewAsType(source, R.id.heji_tv, "field 'heji_tv'", TextView.class);
  }

  /**
   * Clearing target first makes a second unbind throw. The saved click views let their listeners
   * be removed after the fields have been nulled.
   */
  @Override
  public void unbind() {
    WarehousDetailsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlvLevel = null;
    target.billCode = null;
    target.createTime = null;
    target.status = null;
    target.copeTxt = null;
    target.jianshu = null;
    target.totalPrice = null;
    target.heji_tv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    copeTxtView.setOnClickListener(null);
    copeTxtView = null;
  }
}
