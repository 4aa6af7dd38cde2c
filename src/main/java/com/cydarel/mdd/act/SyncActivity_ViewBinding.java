/*
 * Wires SyncActivity's views and click handling from a root view and tears that wiring down again
 * in unbind(). The constructor looks up each view by id, casts it and stores it in the activity's
 * fields. The four clickable views also get a listener that sends clicks to onAllClick, and they
 * are kept in fields so unbind() can detach those listeners. unbind() may run only once.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class SyncActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind(), which is how a second call is detected.
   */
  private SyncActivity target;

  /**
   * Clickable views are kept here so their listeners can be removed without looking the views up
   * again.
   */
  private View view7f09048f;

  private View view7f090514;

  private View view7f0900c5;

  private View view7f09023b;

  public SyncActivity_ViewBinding(SyncActivity target) {
    // Binds against the activity window's decor view, so any view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SyncActivity_ViewBinding(final SyncActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a layout missing a bound
    // view fails during binding instead of leaving a null field.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous click has
    // finished dispatching, so a double tap reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    target.tv_select_all = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_cancle, "field 'iv_select_cancle' and method 'onAllClick'");
    target.iv_select_cancle = Utils.castView(view, R.id.iv_select_cancle, "field 'iv_select_cancle'", ImageView.class);
    view7f090514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.syncRecy = Utils.findRequiredViewAsType(source, R.id.sync_recy, "field 'syncRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.batch_lin, "field 'batch_lin' and method 'onAllClick'");
    target.batch_lin = Utils.castView(view, R.id.batch_lin, "field 'batch_lin'", LinearLayout.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'onAllClick'");
    target.delete_tv = Utils.castView(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.brand_tv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brand_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    SyncActivity target = this.target;
    // A second unbind() is rejected with an exception rather than being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tips_tv = null;
    target.tv_select_all = null;
    target.iv_select_cancle = null;
    target.syncRecy = null;
    target.batch_lin = null;
    target.delete_tv = null;
    target.brand_tv = null;
    target.type_tv = null;
    target.search_edit = null;

    // Detaching the listeners drops their references to the activity along with the view fields.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
  }
}
