/*
 * Fills CheckAnswerActivity's view fields from its layout and sends clicks on the back button and
 * the copy text to onAllClick, then clears everything on unbind. Views are matched by id in the
 * source tree. Each clickable view is also held in a field of its own so unbind can remove its
 * listener after the activity's fields are nulled.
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

public class CheckAnswerActivity_ViewBinding implements Unbinder {
  private CheckAnswerActivity target;

  private View view2131297423;

  private View view2131296713;

  /**
   * Searches the whole window through its decor view, so the content view must already be set.
   */
  public CheckAnswerActivity_ViewBinding(CheckAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckAnswerActivity_ViewBinding(final CheckAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // The answer_recy id is bound to the field rlvLevel; the field and id names differ, so this
    // pairing is the only link between them.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.answer_recy, "field 'rlvLevel'", RecyclerView.class);
    target.wechat_img = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechat_img'", ImageView.class);
    // The nickName and phone ids fill the fields nickNames and phones, which are different from
    // the activity's string fields of the same base names.
    target.nickNames = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickNames'", TextView.class);
    target.phones = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phones'", TextView.class);
    // The copy text is both a bound field and a click target, so it is fetched as a View, cast,
    // and kept in view2131296713.
    view = Utils.findRequiredView(source, R.id.cope_txt, "field 'cope_txt' and method 'onAllClick'");
    target.cope_txt = Utils.castView(view, R.id.cope_txt, "field 'cope_txt'", TextView.class);
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.receiveAmtYuans = Utils.findRequiredViewAsType(source, R.id.receiveAmtYuan, "field 'receiveAmtYuans'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckAnswerActivity target = this.target;
    // A second unbind throws here instead of nulling fields on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.rlvLevel = null;
    target.wechat_img = null;
    target.nickNames = null;
    target.phones = null;
    target.cope_txt = null;
    target.receiveAmtYuans = null;

    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    // Detaching through the stored view drops the listener's hold on the activity, even though
    // cope_txt is already null.
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
  }
}
