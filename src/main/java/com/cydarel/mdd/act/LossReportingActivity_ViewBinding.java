/*
 * Connects LossReportingActivity's fields to the views of its layout. Taps on four views, the back
 * button, the right title, the scan image and ok_lin, go to the activity's single onAllClick. Each
 * field is filled by a required lookup, so a missing id or a view of the wrong type stops binding
 * with an exception. unbind clears every field and removes the four click listeners, and it throws
 * if it has already run.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class LossReportingActivity_ViewBinding implements Unbinder {
  private LossReportingActivity target;

  private View ivBackView;

  private View tvRtTitleView;

  private View saoysaoImgView;

  private View okLinView;

  /**
   * Takes the window's decor view as source, which holds the activity's views only after its
   * layout is set.
   */
  public LossReportingActivity_ViewBinding(LossReportingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LossReportingActivity_ViewBinding(final LossReportingActivity target, View source) {
    this.target = target;

    View view;
    // viTitle is bound as a plain View, so any view type in the layout fits.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All four listeners call the same onAllClick, which must tell the views apart by id; the
    // debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_rt_title is both a bound field and a click target, so it is also kept in tvRtTitleView to
    // have its listener removed later.
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    tvRtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // brandlistRecy and recyclerView_recy are separate RecyclerViews bound under their own ids.
    target.brandlistRecy = Utils.findRequiredViewAsType(source, R.id.brandlist_recy, "field 'brandlistRecy'", RecyclerView.class);
    target.recyclerView_recy = Utils.findRequiredViewAsType(source, R.id.recyclerView_recy, "field 'recyclerView_recy'", RecyclerView.class);
    // Field rlv_level is bound to R.id.recycler_goods and mSwipeRefreshLayout to R.id.swipeLayout.
    // Renaming those ids means changing these lines, not the field names.
    target.rlv_level = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'rlv_level'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saoysao_img, "field 'saoysao_img' and method 'onAllClick'");
    target.saoysao_img = Utils.castView(view, R.id.saoysao_img, "field 'saoysao_img'", ImageView.class);
    saoysaoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // hecount, he_dw, kecount and ke_dw are bound as plain TextViews with no click handling.
    target.hecount = Utils.findRequiredViewAsType(source, R.id.hecount, "field 'hecount'", TextView.class);
    target.he_dw = Utils.findRequiredViewAsType(source, R.id.he_dw, "field 'he_dw'", TextView.class);
    target.kecount = Utils.findRequiredViewAsType(source, R.id.kecount, "field 'kecount'", TextView.class);
    target.ke_dw = Utils.findRequiredViewAsType(source, R.id.ke_dw, "field 'ke_dw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_lin, "field 'ok_lin' and method 'onAllClick'");
    // ok_lin must be a RelativeLayout in the layout, because castView rejects any other type.
    target.ok_lin = Utils.castView(view, R.id.ok_lin, "field 'ok_lin'", RelativeLayout.class);
    okLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LossReportingActivity target = this.target;
    // Dropping target before clearing the fields makes a second unbind throw rather than run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.rlyTitle = null;
    target.brandlistRecy = null;
    target.recyclerView_recy = null;
    target.rlv_level = null;
    target.mSwipeRefreshLayout = null;
    target.search_edit = null;
    target.saoysao_img = null;
    target.hecount = null;
    target.he_dw = null;
    target.kecount = null;
    target.ke_dw = null;
    target.ok_lin = null;

    // Listeners are removed through the kept view references, because the activity fields were
    // already cleared above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRtTitleView.setOnClickListener(null);
    tvRtTitleView = null;
    saoysaoImgView.setOnClickListener(null);
    saoysaoImgView = null;
    okLinView.setOnClickListener(null);
    okLinView = null;
  }
}
