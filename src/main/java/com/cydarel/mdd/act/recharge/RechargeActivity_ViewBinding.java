/*
 * Connects RechargeActivity's annotated fields to views in a layout and sends clicks on its four
 * clickable views to onAllClick. The constructor finds and casts each view, keeping the clickable
 * ones so that unbind can detach their listeners. unbind clears everything and throws if it is
 * called a second time.
 */
package com.cydarel.mdd.act.recharge;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.EditTextWithScrollView;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private RechargeActivity target;

  private View view7f09048f;

  private View view7f09083c;

  private View view7f09083d;

  private View view7f09056b;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The field is a plain View, so no cast is made, but the view must still exist or the lookup
    // throws.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // Each of the four clickable views gets a debounced listener that forwards to the same
    // onAllClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rechargeAmoEdit = Utils.findRequiredViewAsType(source, R.id.rechargeamount_edit, "field 'rechargeAmoEdit'", EditText.class);
    // The cast fails if the layout's remarks view is not an EditTextWithScrollView.
    target.remarksEdit = Utils.findRequiredViewAsType(source, R.id.remarks_edit, "field 'remarksEdit'", EditTextWithScrollView.class);
    target.remarksNumTxt = Utils.findRequiredViewAsType(source, R.id.remarksnum_txt, "field 'remarksNumTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rechargebtn_lin, "field 'rechargeBtnLin' and method 'onAllClick'");
    target.rechargeBtnLin = Utils.castView(view, R.id.rechargebtn_lin, "field 'rechargeBtnLin'", LinearLayout.class);
    view7f09083c = view;
    // The recharge button's debounce stops a fast double tap from opening PaymentActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_txt, "field 'record_txt' and method 'onAllClick'");
    target.record_txt = Utils.castView(view, R.id.record_txt, "field 'record_txt'", TextView.class);
    view7f09083d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_card, "field 'kefuCard' and method 'onAllClick'");
    target.kefuCard = Utils.castView(view, R.id.kefu_card, "field 'kefuCard'", CardView.class);
    view7f09056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared before the listeners are detached; these steps do not depend on
    // each other.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rechargeAmoEdit = null;
    target.remarksEdit = null;
    target.remarksNumTxt = null;
    target.rechargeBtnLin = null;
    target.record_txt = null;
    target.kefuCard = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f09083c.setOnClickListener(null);
    view7f09083c = null;
    view7f09083d.setOnClickListener(null);
    view7f09083d = null;
    view7f09056b.setOnClickListener(null);
    view7f09056b = null;
  }
}
