/*
 * Fills SettingMsgActivity's fifteen view fields from a view tree and sends taps on the back
 * button and the five iv_ icons to onAllClick; unbind clears the fields and listeners. The five
 * rly_setting rows are bound as fields only and get no listener here, so through this binder a tap
 * on a row outside its icon calls nothing. The one-argument constructor reads the activity
 * window's decor view, so the layout must be set first.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

/** Binds SettingMsgActivity's view fields and sends taps on the clickable ones to onAllClick. */
public class SettingMsgActivity_ViewBinding implements Unbinder {
  private SettingMsgActivity target;

  /**
   * Holds the six views that got listeners, so unbind can detach each one.
   */
  private final java.util.List<View> clickViews = new java.util.ArrayList<>();

  public SettingMsgActivity_ViewBinding(SettingMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingMsgActivity_ViewBinding(final SettingMsgActivity target, View source) {
    this.target = target;
    // Each lookup throws when the id is missing or the view has another class, naming the field in
    // the message, so a layout mismatch fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.viTitle = Utils.findRequiredViewAsType(source, R.id.vi_title, "field 'viTitle'", View.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.rlySettingXiTong = Utils.findRequiredViewAsType(source, R.id.rly_setting_xitong, "field 'rlySettingXiTong'", RelativeLayout.class);
    target.rlySettingTiXian = Utils.findRequiredViewAsType(source, R.id.rly_setting_tixian, "field 'rlySettingTiXian'", RelativeLayout.class);
    target.rlySettingShouYi = Utils.findRequiredViewAsType(source, R.id.rly_setting_shouyi, "field 'rlySettingShouYi'", RelativeLayout.class);
    target.rlySettingHuaBo = Utils.findRequiredViewAsType(source, R.id.rly_setting_huabo, "field 'rlySettingHuaBo'", RelativeLayout.class);
    target.rlySettingHuiBo = Utils.findRequiredViewAsType(source, R.id.rly_setting_huibo, "field 'rlySettingHuiBo'", RelativeLayout.class);
    target.ivXiTong = Utils.findRequiredViewAsType(source, R.id.iv_xitong, "field 'ivXiTong'", ImageView.class);
    target.ivTiXian = Utils.findRequiredViewAsType(source, R.id.iv_tixian, "field 'ivTiXian'", ImageView.class);
    target.ivShouYi = Utils.findRequiredViewAsType(source, R.id.iv_shouyi, "field 'ivShouYi'", ImageView.class);
    target.ivHuaBo = Utils.findRequiredViewAsType(source, R.id.iv_huabo, "field 'ivHuaBo'", ImageView.class);
    target.ivHuiBo = Utils.findRequiredViewAsType(source, R.id.iv_huibo, "field 'ivHuiBo'", ImageView.class);
    // The same kind of debouncing listener wraps each id, so onAllClick must tell the six apart by
    // view id. A quick double tap runs it once.
    for (int id : new int[]{R.id.iv_back, R.id.iv_xitong, R.id.iv_tixian, R.id.iv_shouyi, R.id.iv_huabo, R.id.iv_huibo}) {
      View view = Utils.findRequiredView(source, id, "method 'onAllClick'");
      clickViews.add(view);
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAllClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    SettingMsgActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBack = null;
    target.viTitle = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.rlySettingXiTong = null;
    target.rlySettingTiXian = null;
    target.rlySettingShouYi = null;
    target.rlySettingHuaBo = null;
    target.rlySettingHuiBo = null;
    target.ivXiTong = null;
    target.ivTiXian = null;
    target.ivShouYi = null;
    target.ivHuaBo = null;
    target.ivHuiBo = null;
    // Detaching the listeners drops their hold on the activity, which nulling the target field
    // alone would not.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
