/*
 * Connects the views of AentIntentionSheetActivity's layout to that activity's fields and routes
 * clicks on seven of them to its single onAllClick handler, then undoes all of it on request. The
 * constructor looks up each view by resource id under a source view and casts it to the field's
 * widget type. For clickable views it also keeps the view in a private field so unbind can later
 * remove the listener. unbind may be called at most once per binding; it nulls the activity's
 * fields first and then detaches each stored listener.
 */
package com.cydarel.mdd.act.agentstoremanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.ykutils.sliderecyclerview.SlideRecyclerView;

public class AentIntentionSheetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AentIntentionSheetActivity target;

  /**
   * Views that received click listeners, kept only so unbind can detach those listeners; each is
   * the same object also stored in the activity's matching field.
   */
  private View ivBackClickView;
  private View tvRtTitleClickView;
  private View ivSelectCancleClickView;
  private View tvSelectAllClickView;
  private View tvClearAllClickView;
  private View tvCommitClickView;
  private View ivNextClickView;

  /**
   * Binds against the activity's window decor view, so every id below must exist somewhere in the
   * activity's whole view tree.
   */
  public AentIntentionSheetActivity_ViewBinding(AentIntentionSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AentIntentionSheetActivity_ViewBinding(final AentIntentionSheetActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted description is what the error message names.
    target.recyclerViewList = Utils
        .findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", SlideRecyclerView.class);
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // For clickable views the lookup and the cast are separate steps so the uncast view can be
    // kept for unbind; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener suppresses a second click that arrives while a previous one is
    // still being handled; every handler here calls the same method, which must tell the sources
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    tvRtTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_cancle, "field 'ivSelectCancle' and method 'onAllClick'");
    target.ivSelectCancle = Utils.castView(view, R.id.iv_select_cancle, "field 'ivSelectCancle'", ImageView.class);
    ivSelectCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onAllClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onAllClick'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    tvClearAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onAllClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.llBotton = Utils.findRequiredViewAsType(source, R.id.ll_botton, "field 'llBotton'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    target.tv_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tv_name_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onAllClick'");
    // iv_next is cast to LinearLayout, so the layout must declare that id on a LinearLayout or a
    // subclass of it, or binding fails here.
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", LinearLayout.class);
    ivNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method still has
    // the activity while any later unbind call sees null and throws.
    AentIntentionSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewList = null;
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.rlyTitle = null;
    target.ivSelectCancle = null;
    target.tvSelectAll = null;
    target.tvClearAll = null;
    target.tvCommit = null;
    target.llBotton = null;
    target.tv_address = null;
    target.tv_address_detail = null;
    target.tv_name_phone = null;
    target.iv_next = null;

    // Listeners are removed after the activity's fields are nulled; the stored views still point
    // at the widgets, so this works even though the activity no longer references them.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRtTitleClickView.setOnClickListener(null);
    tvRtTitleClickView = null;
    ivSelectCancleClickView.setOnClickListener(null);
    ivSelectCancleClickView = null;
    tvSelectAllClickView.setOnClickListener(null);
    tvSelectAllClickView = null;
    tvClearAllClickView.setOnClickListener(null);
    tvClearAllClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    ivNextClickView.setOnClickListener(null);
    ivNextClickView = null;
  }
}
