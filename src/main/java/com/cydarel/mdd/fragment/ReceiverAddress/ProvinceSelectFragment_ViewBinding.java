/*
 * Binds the area picker fragment's tab group, three level tabs, pager and two action texts to its
 * fields, and sends taps on both texts to onAllClick. The constructor must run once against the
 * inflated view. Each lookup is required, so the layout must carry all seven ids or binding
 * throws. unbind reverses everything and may be called only once; the views and listeners kept in
 * this object exist so it can do that.
 */
package com.cydarel.mdd.fragment.ReceiverAddress;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydarel.mdd.view.NoScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

/**
 * Binds ProvinceSelectFragment's tabs, pager and buttons, and 取消/确定 to onAllClick, as ButterKnife generates it
 * from the class's @BindView/@OnClick (the first commit had no binder for this fragment).
 */
public class ProvinceSelectFragment_ViewBinding implements Unbinder {
  private ProvinceSelectFragment target;

  /**
   * The bound views are kept here so unbind can still reach them and detach their listeners after
   * the target's fields are nulled.
   */
  private View view_tv_provinces_cancle;
  private View view_tv_provinces_ok;

  public ProvinceSelectFragment_ViewBinding(final ProvinceSelectFragment target, View source) {
    this.target = target;

    View view;
    target.billTabsRg = Utils.findRequiredViewAsType(source, R.id.bill_tabs_rg, "field 'billTabsRg'", RadioGroup.class);
    target.rb_province = Utils.findRequiredViewAsType(source, R.id.rb_province, "field 'rb_province'", RadioButton.class);
    target.rb_city = Utils.findRequiredViewAsType(source, R.id.rb_city, "field 'rb_city'", RadioButton.class);
    target.rb_area = Utils.findRequiredViewAsType(source, R.id.rb_area, "field 'rb_area'", RadioButton.class);
    target.fragmentVp = Utils.findRequiredViewAsType(source, R.id.fragment_vp, "field 'fragmentVp'", NoScrollViewPager.class);
    // One view serves both as the field and as the click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_provinces_cancle, "field 'tv_provinces_cancle' and method 'onAllClick'");
    target.tv_provinces_cancle = Utils.castView(view, R.id.tv_provinces_cancle, "field 'tv_provinces_cancle'", TextView.class);
    view_tv_provinces_cancle = view;
    // The debouncing listener drops a repeat tap that comes in while an earlier click is still
    // being handled, so a quick double tap on 取消 or 确定 gives a single onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_provinces_ok, "field 'tv_provinces_ok' and method 'onAllClick'");
    target.tv_provinces_ok = Utils.castView(view, R.id.tv_provinces_ok, "field 'tv_provinces_ok'", TextView.class);
    view_tv_provinces_ok = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any work, so a second unbind
    // meets null and throws instead of clearing again.
    ProvinceSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billTabsRg = null;
    target.rb_province = null;
    target.rb_city = null;
    target.rb_area = null;
    target.fragmentVp = null;
    target.tv_provinces_cancle = null;
    target.tv_provinces_ok = null;

    // Detaching the listeners matters because each anonymous listener holds the fragment through
    // the captured target.
    view_tv_provinces_cancle.setOnClickListener(null);
    view_tv_provinces_cancle = null;
    view_tv_provinces_ok.setOnClickListener(null);
    view_tv_provinces_ok = null;
  }
}
