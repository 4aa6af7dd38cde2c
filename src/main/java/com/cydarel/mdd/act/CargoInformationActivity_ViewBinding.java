/*
 * Wires CargoInformationActivity's views to its fields and sends clicks to its onAllClick. The
 * two-argument constructor looks up each view by id under source and assigns it to the matching
 * activity field. The four clickable views (back arrow, weight minus, weight plus and address row)
 * are also kept in fields here and each gets a debouncing listener. unbind is meant to run once
 * after binding: it clears every activity field and removes those four listeners.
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

public class CargoInformationActivity_ViewBinding implements Unbinder {
  private CargoInformationActivity target;

  private View view2131297423;

  private View view2131297858;

  private View view2131297856;

  private View view2131296291;

  /**
   * Lookups start at the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below throw.
   */
  public CargoInformationActivity_ViewBinding(CargoInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CargoInformationActivity_ViewBinding(final CargoInformationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, quoting the field description, when the id is missing under
    // source, so a layout without one of these ids fails here instead of leaving a null field.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    // castView also checks the type, so a view under iv_back that is not an ImageView makes
    // binding throw.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can detach the listener from this exact view.
    view2131297423 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    target.weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_tv'", TextView.class);
    // Minus and plus share onAllClick with the back arrow; the activity tells them apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.weight_reduce_tv, "field 'weight_reduce_tv' and method 'onAllClick'");
    target.weight_reduce_tv = Utils.castView(view, R.id.weight_reduce_tv, "field 'weight_reduce_tv'", TextView.class);
    view2131297858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_plus_tv, "field 'weight_plus_tv' and method 'onAllClick'");
    target.weight_plus_tv = Utils.castView(view, R.id.weight_plus_tv, "field 'weight_plus_tv'", TextView.class);
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setAddress_btn_lin, "field 'setAddress_btn_lin' and method 'onAllClick'");
    target.setAddress_btn_lin = Utils.castView(view, R.id.setAddress_btn_lin, "field 'setAddress_btn_lin'", LinearLayout.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.cargoPrice_lin = Utils.findRequiredViewAsType(source, R.id.cargoPrice_lin, "field 'cargoPrice_lin'", LinearLayout.class);
    // The field named cargoPrice_tv is bound as an EditText, so the price is typed in rather than
    // only displayed.
    target.cargoPrice_tv = Utils.findRequiredViewAsType(source, R.id.cargoPrice_tv, "field 'cargoPrice_tv'", EditText.class);
  }

  @Override
  public void unbind() {
    CargoInformationActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.rlvLevel = null;
    target.weight_tv = null;
    target.weight_reduce_tv = null;
    target.weight_plus_tv = null;
    target.setAddress_btn_lin = null;
    target.cargoPrice_lin = null;
    target.cargoPrice_tv = null;

    // Removing the listeners drops the activity reference that the anonymous listeners hold
    // through these views.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297858.setOnClickListener(null);
    view2131297858 = null;
    view2131297856.setOnClickListener(null);
    view2131297856 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
  }
}
