/*
 * Connects RepurchaseActivity to its layout. The constructor finds each required view under the
 * source root, assigns it to the activity's fields, and routes clicks on the back button, the
 * history title text and the date filter row to onAllClick. unbind nulls those fields, including
 * the search box, and detaches all three click listeners; a second call throws.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class RepurchaseActivity_ViewBinding implements Unbinder {
  private RepurchaseActivity target;

  /**
   * These three references exist only so unbind can remove the click listeners after the activity
   * fields are cleared.
   */
  private View ivBackView;
  private View tvRtTitleView;
  private View dateShaxuanView;

  public RepurchaseActivity_ViewBinding(RepurchaseActivity target) {
    // Searches from the window's decor view, so the ids must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RepurchaseActivity_ViewBinding(RepurchaseActivity target, View source) {
    this.target = target;

    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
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
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    // tv_rt_title is found as a plain view first so the same object can take the click listener
    // and then be cast for the field. A view of another type fails that cast at bind time.
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    tvRtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.date_shaxuan, "field 'date_shaxuan' and method 'onAllClick'");
    target.date_shaxuan = Utils.castView(view, R.id.date_shaxuan, "field 'date_shaxuan'", LinearLayout.class);
    dateShaxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
    // search_edit is bound here but gets no listener; the activity sets its editor action listener
    // itself in init.
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    RepurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw before it touches the views.
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.tv_rt_title = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.date_shaxuan = null;
    target.date_txt = null;
    target.search_edit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRtTitleView.setOnClickListener(null);
    tvRtTitleView = null;
    dateShaxuanView.setOnClickListener(null);
    dateShaxuanView = null;
  }
}
