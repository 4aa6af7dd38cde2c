/*
 * Wires a NewMemberDetailsActivity to its layout. The two-argument constructor finds fifteen views
 * under a root view and assigns each to an activity field. It also gives three of them debounced
 * click listeners that all call the same onClick, and unbind reverses both steps. The listeners
 * hold the constructor's target parameter rather than this.target, so they keep reaching the
 * activity until unbind detaches them. That is why the three clickable views are also kept in
 * fields of this binding.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class NewMemberDetailsActivity_ViewBinding implements Unbinder {
  private NewMemberDetailsActivity target;

  private View viewIvBack;

  private View viewCouponTxt;

  private View viewNicknameTxt;

  public NewMemberDetailsActivity_ViewBinding(NewMemberDetailsActivity target) {
    // Searches from the decor view, so create the binding only once the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NewMemberDetailsActivity_ViewBinding(final NewMemberDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and castView throws if the view is not an
    // ImageView; both messages include the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops repeat clicks that arrive before it resets, so a quick double
    // tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.username_txt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'username_txt'", TextView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.loginPhone, "field 'loginPhone'", TextView.class);
    target.memberLevelName = Utils.findRequiredViewAsType(source, R.id.memberLevelName, "field 'memberLevelName'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    // Uses the same onClick handler as the back image; onClick is handed the clicked view, so it
    // can tell the three sources apart by its ID, for example R.id.coupon_txt.
    view = Utils.findRequiredView(source, R.id.coupon_txt, "field 'coupon_txt' and method 'onClick'");
    target.coupon_txt = Utils.castView(view, R.id.coupon_txt, "field 'coupon_txt'", TextView.class);
    viewCouponTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_txt, "field 'nickname_txt' and method 'onClick'");
    target.nickname_txt = Utils.castView(view, R.id.nickname_txt, "field 'nickname_txt'", TextView.class);
    viewNicknameTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sorttype_tv = Utils.findRequiredViewAsType(source, R.id.sorttype_tv, "field 'sorttype_tv'", TextView.class);
    target.sort_tv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sort_tv'", TextView.class);
    target.totalAmount_tv = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'totalAmount_tv'", TextView.class);
    target.totalDiscountAmount_tv = Utils.findRequiredViewAsType(source, R.id.totalDiscountAmount_tv, "field 'totalDiscountAmount_tv'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The field name does not follow the resource ID worecord_recy; the description quotes the
    // field, so a failure points at rlvLevel.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewMemberDetailsActivity target = this.target;
    // Guards against a double unbind: the first call nulls this.target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.avatar = null;
    target.username_txt = null;
    target.loginPhone = null;
    target.memberLevelName = null;
    target.points = null;
    target.coupon_txt = null;
    target.nickname_txt = null;
    target.sorttype_tv = null;
    target.sort_tv = null;
    target.totalAmount_tv = null;
    target.totalDiscountAmount_tv = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;

    // Listeners are removed last through the saved view references, because the activity's own
    // fields were already nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCouponTxt.setOnClickListener(null);
    viewCouponTxt = null;
    viewNicknameTxt.setOnClickListener(null);
    viewNicknameTxt = null;
  }
}
