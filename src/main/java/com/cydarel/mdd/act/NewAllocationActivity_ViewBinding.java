/*
 * Wires the views of NewAllocationActivity's layout into the activity's fields and sends clicks on
 * five of them to its onAllClick method. The constructor looks up each view by id under the source
 * root and stops with an exception if a view is missing or has the wrong type. It attaches a
 * debouncing listener to each clickable view and keeps that view in a field of this class. unbind
 * reverses this: it nulls the activity's view fields and detaches the saved listeners, and it may
 * run only once per binding.
 */
package com.cydarel.mdd.act;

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

public class NewAllocationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind nulls it; a null value is how unbind detects that it has already run.
   */
  private NewAllocationActivity target;

  /**
   * These five references exist only so unbind can detach the listeners. Each listener captures
   * target, so a view that still held one would keep the activity reachable.
   */
  private View ivBackClickView;
  private View tvRtTitleClickView;
  private View warestoreClickView;
  private View transferButtonClickView;
  private View continueClickView;

  /**
   * Searches the window's decor view, so the activity must already have set its content view;
   * otherwise the first required lookup throws.
   */
  public NewAllocationActivity_ViewBinding(NewAllocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewAllocationActivity_ViewBinding(final NewAllocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the field text, when the id is
    // absent. A layout that lacks any of these ids therefore fails here at bind time, not later
    // through a null field.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // For a view that is both a field and a click target, the raw view is found once and then
    // cast. The same instance gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Because of the debouncing, a quick second tap on this or any other debounced view is ignored
    // until the main thread re-enables clicks. A double tap therefore runs onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five click targets call the same onAllClick, which has to branch on v.getId().
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    tvRtTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.whetherdata_lin = Utils.findRequiredViewAsType(source, R.id.whetherdata_lin, "field 'whetherdata_lin'", LinearLayout.class);
    target.storeName_tv = Utils.findRequiredViewAsType(source, R.id.storeName_tv, "field 'storeName_tv'", TextView.class);
    // The view behind this id must be an EditText; any other class makes the cast check throw.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.warestore_tv, "field 'warestore_tv' and method 'onAllClick'");
    target.warestore_tv = Utils.castView(view, R.id.warestore_tv, "field 'warestore_tv'", TextView.class);
    warestoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_button, "field 'transferButton' and method 'onAllClick'");
    target.transferButton = Utils.castView(view, R.id.transfer_button, "field 'transferButton'", TextView.class);
    transferButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_tv, "field 'continue_tv' and method 'onAllClick'");
    target.continue_tv = Utils.castView(view, R.id.continue_tv, "field 'continue_tv'", TextView.class);
    continueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
    target.transferDesc_tv = Utils.findRequiredViewAsType(source, R.id.transferDesc_tv, "field 'transferDesc_tv'", EditText.class);
    target.xitong_numtv = Utils.findRequiredViewAsType(source, R.id.xitong_numtv, "field 'xitong_numtv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewAllocationActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referring to the activity even if a later step fails.
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tv_rt_title = null;
    target.whetherdata_lin = null;
    target.storeName_tv = null;
    target.tvUserName = null;
    target.warestore_tv = null;
    target.transferButton = null;
    target.continue_tv = null;
    target.count_tv = null;
    target.transferDesc_tv = null;
    target.xitong_numtv = null;

    // Uses this class's saved references, since the activity's matching fields were nulled just
    // above.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRtTitleClickView.setOnClickListener(null);
    tvRtTitleClickView = null;
    warestoreClickView.setOnClickListener(null);
    warestoreClickView = null;
    transferButtonClickView.setOnClickListener(null);
    transferButtonClickView = null;
    continueClickView.setOnClickListener(null);
    continueClickView = null;
  }
}
