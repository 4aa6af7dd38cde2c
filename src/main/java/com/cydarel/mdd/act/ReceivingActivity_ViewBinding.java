/*
 * Binds the views of the receiving-address screen to fields of ReceivingActivity and sends clicks
 * on nine of them to its single onAllClick method. onAllClick must tell them apart by view id. The
 * constructor finds each view by id in a source view and casts it to the field's type. For each
 * clickable view it also saves the view in a private field and attaches a debouncing listener.
 * unbind reverses both steps and may run only once per binding.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class ReceivingActivity_ViewBinding implements Unbinder {
  private ReceivingActivity target;

  /**
   * The nine private View fields each hold a clickable view, so unbind can later detach exactly
   * the listeners set in the constructor.
   */
  private View viewIvBack;

  private View viewIvRtTitle;

  private View viewAddressRel;

  private View viewRegionEdit;

  private View viewSetAddressBtnLin;

  private View viewDistinguishTvlin;

  private View viewSousuoText;

  private View viewIvClear;

  private View viewSubmitTv;

  /**
   * Searches the ids in the activity's decor view, which covers everything set as its content.
   */
  public ReceivingActivity_ViewBinding(ReceivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingActivity_ViewBinding(final ReceivingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted field description if the id is
    // missing, and each cast throws the same way if the view has a different class.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debouncing ignores a second click that comes before the first is handled, so one tap on back
    // reaches onAllClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // The view variable is reassigned for every clickable view; each listener still works because
    // it captures target, not the variable.
    view = Utils.findRequiredView(source, R.id.iv_rt_title, "field 'iv_rt_title' and method 'onAllClick'");
    target.iv_rt_title = Utils.castView(view, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    viewIvRtTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rel, "field 'address_rel' and method 'onAllClick'");
    target.address_rel = Utils.castView(view, R.id.address_rel, "field 'address_rel'", RelativeLayout.class);
    viewAddressRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    // region_edit is bound as a TextView yet also gets a click listener, so tapping it runs
    // onAllClick like the buttons do.
    view = Utils.findRequiredView(source, R.id.region_edit, "field 'region_edit' and method 'onAllClick'");
    target.region_edit = Utils.castView(view, R.id.region_edit, "field 'region_edit'", TextView.class);
    viewRegionEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setAddress_btn_lin, "field 'setAddress_btn_lin' and method 'onAllClick'");
    target.setAddress_btn_lin = Utils.castView(view, R.id.setAddress_btn_lin, "field 'setAddress_btn_lin'", LinearLayout.class);
    viewSetAddressBtnLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.consignor_name_edit = Utils.findRequiredViewAsType(source, R.id.consignor_name_edit, "field 'consignor_name_edit'", EditText.class);
    target.consignor_phone_edit = Utils.findRequiredViewAsType(source, R.id.consignor_phone_edit, "field 'consignor_phone_edit'", EditText.class);
    target.detailedaddress_edit = Utils.findRequiredViewAsType(source, R.id.detailedaddress_edit, "field 'detailedaddress_edit'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // rlvLevel is filled from the view with id worecord_recy, so the field name and the id differ.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sousuo_text, "field 'sousuo_text' and method 'onAllClick'");
    target.sousuo_text = Utils.castView(view, R.id.sousuo_text, "field 'sousuo_text'", TextView.class);
    viewSousuoText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.kdaddress_edit = Utils.findRequiredViewAsType(source, R.id.kdaddress_edit, "field 'kdaddress_edit'", EditText.class);
    target.commonly_lin = Utils.findRequiredViewAsType(source, R.id.commonly_lin, "field 'commonly_lin'", LinearLayout.class);
    target.vipaddress_lin = Utils.findRequiredViewAsType(source, R.id.vipaddress_lin, "field 'vipaddress_lin'", LinearLayout.class);
    // rlvLevel1 comes from worecord_recy1; the two RecyclerViews must both be present in the
    // layout.
    target.rlvLevel1 = Utils.findRequiredViewAsType(source, R.id.worecord_recy1, "field 'rlvLevel1'", RecyclerView.class);
    target.kdtitle_rel = Utils.findRequiredViewAsType(source, R.id.kdtitle_rel, "field 'kdtitle_rel'", RelativeLayout.class);
    target.sele_address_txt = Utils.findRequiredViewAsType(source, R.id.sele_address_txt, "field 'sele_address_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distinguish_tvlin, "field 'distinguish_tvlin' and method 'onAllClick'");
    target.distinguish_tvlin = Utils.castView(view, R.id.distinguish_tvlin, "field 'distinguish_tvlin'", LinearLayout.class);
    viewDistinguishTvlin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.distinguish_edlin = Utils.findRequiredViewAsType(source, R.id.distinguish_edlin, "field 'distinguish_edlin'", LinearLayout.class);
    // iv_clear is cast to TextView, so the layout must put a TextView or a subclass of it under
    // this id, or binding throws.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onAllClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", TextView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    // submit_tv shares the same click handler as all the others, so which action runs depends only
    // on the id onAllClick sees.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onAllClick'");
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    viewSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    // The last two lookups have no click handling and only fill fields for the activity to read.
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    target.info_edit = Utils.findRequiredViewAsType(source, R.id.info_edit, "field 'info_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    ReceivingActivity target = this.target;
    // Clearing target first makes any later unbind call throw here, so a binding cannot be undone
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbind.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.iv_rt_title = null;
    target.address_rel = null;
    target.region_edit = null;
    target.setAddress_btn_lin = null;
    target.consignor_name_edit = null;
    target.consignor_phone_edit = null;
    target.detailedaddress_edit = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.sousuo_text = null;
    target.kdaddress_edit = null;
    target.commonly_lin = null;
    target.vipaddress_lin = null;
    target.rlvLevel1 = null;
    target.kdtitle_rel = null;
    target.sele_address_txt = null;
    target.distinguish_tvlin = null;
    target.distinguish_edlin = null;
    target.iv_clear = null;
    target.submit_tv = null;
    target.tips_tv = null;
    target.info_edit = null;

    // Each saved view has its listener set to null before the reference is dropped; skipping this
    // would leave listeners that still hold the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRtTitle.setOnClickListener(null);
    viewIvRtTitle = null;
    viewAddressRel.setOnClickListener(null);
    viewAddressRel = null;
    viewRegionEdit.setOnClickListener(null);
    viewRegionEdit = null;
    viewSetAddressBtnLin.setOnClickListener(null);
    viewSetAddressBtnLin = null;
    viewSousuoText.setOnClickListener(null);
    viewSousuoText = null;
    viewDistinguishTvlin.setOnClickListener(null);
    viewDistinguishTvlin = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
  }
}
