/*
 * Connects StockShareTwoActivity to its layout. The constructor looks up each id under the source
 * view, stores the views in the activity's fields and routes clicks on the back button and save
 * row to onAllClick. unbind reverses this: it clears the fields, removes both listeners and
 * refuses a second call.
 */
package com.cydarel.mdd.act.stockshare;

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

public class StockShareTwoActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live; unbind sets it to null.
   */
  private StockShareTwoActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewIvBack;

  private View viewSavealbumLin;

  public StockShareTwoActivity_ViewBinding(StockShareTwoActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public StockShareTwoActivity_ViewBinding(final StockShareTwoActivity target, View source) {
    this.target = target;

    // A missing id throws IllegalStateException naming the field described in the string.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    // castView throws if the view found is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until its re-enable runnable runs on the main
    // thread, so a double tap cannot start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.recycler_share = Utils.findRequiredViewAsType(source, R.id.share_recy, "field 'recycler_share'", RecyclerView.class);
    target.cate_name = Utils.findRequiredViewAsType(source, R.id.cate_name, "field 'cate_name'", TextView.class);
    target.layout_poster = Utils.findRequiredViewAsType(source, R.id.layout_poster, "field 'layout_poster'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.savealbum_lin, "field 'savealbum_lin' and method 'onAllClick'");
    target.savealbum_lin = Utils.castView(view, R.id.savealbum_lin, "field 'savealbum_lin'", LinearLayout.class);
    viewSavealbumLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
    target.phone_txt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phone_txt'", TextView.class);
    target.nodata_lin = Utils.findRequiredViewAsType(source, R.id.nodata_lin, "field 'nodata_lin'", LinearLayout.class);
    target.headrel = Utils.findRequiredViewAsType(source, R.id.headrel, "field 'headrel'", RelativeLayout.class);
    target.down_img = Utils.findRequiredViewAsType(source, R.id.down_img, "field 'down_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    StockShareTwoActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rly_title = null;
    target.recycler_share = null;
    target.cate_name = null;
    target.layout_poster = null;
    target.savealbum_lin = null;
    target.iv_show = null;
    target.phone_txt = null;
    target.nodata_lin = null;
    target.headrel = null;
    target.down_img = null;

    // Removing the listeners drops their references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSavealbumLin.setOnClickListener(null);
    viewSavealbumLin = null;
  }
}
