/*
 * Binds ShopTourRecordAct's annotated view fields to views in a layout and routes clicks to its
 * onAllClick. The constructor looks up each id under the source view, checks its type and stores
 * it in the activity's field. Five of these views (back, the month row and the three filter
 * containers) also get a debouncing click listener and are kept here. unbind reverses this: it
 * nulls every field, detaches the five listeners and clears target, so a second call throws.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ShopTourRecordAct_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ShopTourRecordAct target;

  /**
   * Views that received listeners, kept only so unbind can clear them.
   */
  private View ivBackClickable;
  private View mouthchoiceClickable;
  private View allClickable;
  private View patrolledClickable;
  private View nopatrolClickable;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or every required lookup fails.
   */
  public ShopTourRecordAct_ViewBinding(ShopTourRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing, and castView or findRequiredViewAsType throw
   * when the view has another type. The description string names the field, and also the method
   * for clickable views, so the error points at the binding that failed.
   */
  public ShopTourRecordAct_ViewBinding(final ShopTourRecordAct target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, then forwards the view to onAllClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mouthchoice_lin, "field 'mouthchoice_lin' and method 'onAllClick'");
    target.mouthchoice_lin = Utils.castView(view, R.id.mouthchoice_lin, "field 'mouthchoice_lin'", LinearLayout.class);
    mouthchoiceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.mouth_txt = Utils.findRequiredViewAsType(source, R.id.mouth_txt, "field 'mouth_txt'", TextView.class);
    target.shopTourlevel = Utils.findRequiredViewAsType(source, R.id.shoptour_level, "field 'shopTourlevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_lin, "field 'all_lin' and method 'onAllClick'");
    target.all_lin = Utils.castView(view, R.id.all_lin, "field 'all_lin'", LinearLayout.class);
    allClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.patrolled_lin, "field 'patrolled_lin' and method 'onAllClick'");
    target.patrolled_lin = Utils.castView(view, R.id.patrolled_lin, "field 'patrolled_lin'", LinearLayout.class);
    patrolledClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nopatrol_lin, "field 'nopatrol_lin' and method 'onAllClick'");
    target.nopatrol_lin = Utils.castView(view, R.id.nopatrol_lin, "field 'nopatrol_lin'", LinearLayout.class);
    nopatrolClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // These six views take no clicks; onAllClick only restyles them to mark the chosen filter.
    target.yixun_lin = Utils.findRequiredViewAsType(source, R.id.yixun_lin, "field 'yixun_lin'", LinearLayout.class);
    target.weixun_lin = Utils.findRequiredViewAsType(source, R.id.weixun_lin, "field 'weixun_lin'", LinearLayout.class);
    target.allk_lin = Utils.findRequiredViewAsType(source, R.id.allk_lin, "field 'allk_lin'", LinearLayout.class);
    target.allbtn_txt = Utils.findRequiredViewAsType(source, R.id.allbtn_txt, "field 'allbtn_txt'", TextView.class);
    target.weixun_txt = Utils.findRequiredViewAsType(source, R.id.weixun_txt, "field 'weixun_txt'", TextView.class);
    target.yixun_txt = Utils.findRequiredViewAsType(source, R.id.yixun_txt, "field 'yixun_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopTourRecordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mouthchoice_lin = null;
    target.mouth_txt = null;
    target.shopTourlevel = null;
    target.all_lin = null;
    target.patrolled_lin = null;
    target.nopatrol_lin = null;
    target.yixun_lin = null;
    target.weixun_lin = null;
    target.allk_lin = null;
    target.allbtn_txt = null;
    target.weixun_txt = null;
    target.yixun_txt = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // activity reachable.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    mouthchoiceClickable.setOnClickListener(null);
    mouthchoiceClickable = null;
    allClickable.setOnClickListener(null);
    allClickable = null;
    patrolledClickable.setOnClickListener(null);
    patrolledClickable = null;
    nopatrolClickable.setOnClickListener(null);
    nopatrolClickable = null;
  }
}
