/*
 * Binds the views of NewTransferRecordActivity's layout into the activity's fields and sends
 * clicks on the back icon and on screen_lin to the activity's onAllClick. The two-argument
 * constructor does every lookup in one pass from a root view. unbind undoes that pass by nulling
 * each field and detaching both click listeners. The two View fields keep the clickable views only
 * so that unbind can still reach them.
 */
package com.cydarel.mdd.act.stockAllocate;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class NewTransferRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and after that this binding cannot be
   * used again.
   */
  private NewTransferRecordActivity target;

  private View view7f09048f;

  private View view7f09094b;

  public NewTransferRecordActivity_ViewBinding(NewTransferRecordActivity target) {
    // Searching from the window's decor view lets the lookups reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public NewTransferRecordActivity_ViewBinding(final NewTransferRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException that names the quoted field when the id is not
    // under source. A layout missing one of these views therefore fails here instead of later with
    // a null field.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener drops a repeat tap that arrives before its debounce resets. The
    // anonymous listener captures target, which is why unbind has to remove it.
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
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.screen_recy, "field 'rlvList'", RecyclerView.class);
    target.rTransferlvList = Utils.findRequiredViewAsType(source, R.id.transferrecord_recy, "field 'rTransferlvList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.screen_lin, "field 'screen_lin' and method 'onAllClick'");
    target.screen_lin = Utils.castView(view, R.id.screen_lin, "field 'screen_lin'", LinearLayout.class);
    view7f09094b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.title_img = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'title_img'", ImageView.class);
    target.screen_rel = Utils.findRequiredViewAsType(source, R.id.screen_rel, "field 'screen_rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewTransferRecordActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tv_rt_title = null;
    target.rlvList = null;
    target.rTransferlvList = null;
    target.mSwipeRefreshLayout = null;
    target.screen_lin = null;
    target.title_img = null;
    target.screen_rel = null;

    // Detaching the listeners releases the anonymous classes' hold on the activity, so these views
    // no longer keep it reachable.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f09094b.setOnClickListener(null);
    view7f09094b = null;
  }
}
