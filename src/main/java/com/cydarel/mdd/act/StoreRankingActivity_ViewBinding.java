/*
 * Connects StoreRankingActivity's annotated view fields to views found under a source view, and
 * sends clicks on the back, day, month and custom views to onAllClick. Each clickable view is also
 * kept in its own field so that unbind can remove its listener. unbind nulls the activity's bound
 * fields and can run only once.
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

public class StoreRankingActivity_ViewBinding implements Unbinder {
  private StoreRankingActivity target;

  /**
   * These four fields hold the clickable views so that unbind can clear their listeners.
   */
  private View view7f09048f;

  private View view7f090225;

  private View view7f09069c;

  private View view7f0901f7;

  public StoreRankingActivity_ViewBinding(StoreRankingActivity target) {
    // This searches the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public StoreRankingActivity_ViewBinding(final StoreRankingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the quoted description names the field
    // in the error.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.days_txt, "field 'days_txt' and method 'onAllClick'");
    target.days_txt = Utils.castView(view, R.id.days_txt, "field 'days_txt'", TextView.class);
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mouth_txt, "field 'mouth_txt' and method 'onAllClick'");
    target.mouth_txt = Utils.castView(view, R.id.mouth_txt, "field 'mouth_txt'", TextView.class);
    view7f09069c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_txt, "field 'custom_txt' and method 'onAllClick'");
    target.custom_txt = Utils.castView(view, R.id.custom_txt, "field 'custom_txt'", TextView.class);
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // mCalendarView and date_txt are not bound here, because the custom dialog assigns them.
    target.data_zhanshi = Utils.findRequiredViewAsType(source, R.id.data_zhanshi, "field 'data_zhanshi'", TextView.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreRankingActivity target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.days_txt = null;
    target.mouth_txt = null;
    target.custom_txt = null;
    target.data_zhanshi = null;
    target.rlvLevel = null;

    // Removing each listener drops the view's reference to the activity through the anonymous
    // click handler.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f09069c.setOnClickListener(null);
    view7f09069c = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
  }
}
