/*
 * Binds the views of ReceivingSituationActivity's layout to its fields and sends clicks on two
 * layouts to its onAllClick, and unbind undoes all of it. The constructor looks up each required
 * view under the source view. The one-argument constructor uses the window's decor view as that
 * source. It keeps the two clickable views so their listeners can be cleared later. unbind may run
 * only once after construction; a second call throws.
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
import com.cydarel.mdd.view.ArcImageView;

public class ReceivingSituationActivity_ViewBinding implements Unbinder {
  private ReceivingSituationActivity target;

  /**
   * Kept only so unbind can detach the click listener set on finsh_lin.
   */
  private View view7f09032b;

  /**
   * Kept only so unbind can detach the click listener set on zhuanfawx.
   */
  private View view7f090dfc;

  public ReceivingSituationActivity_ViewBinding(ReceivingSituationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingSituationActivity_ViewBinding(final ReceivingSituationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if no view has this id, so
    // a layout change breaks construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.finsh_lin, "field 'finsh_lin' and method 'onAllClick'");
    target.finsh_lin = Utils.castView(view, R.id.finsh_lin, "field 'finsh_lin'", LinearLayout.class);
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.ivUserIamge = Utils.findRequiredViewAsType(source, R.id.iv_user_iamge, "field 'ivUserIamge'", ImageView.class);
    target.arc_img = Utils.findRequiredViewAsType(source, R.id.arc_img, "field 'arc_img'", ArcImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.greetings = Utils.findRequiredViewAsType(source, R.id.greetings, "field 'greetings'", TextView.class);
    target.totalAmt = Utils.findRequiredViewAsType(source, R.id.totalAmt, "field 'totalAmt'", TextView.class);
    target.lingqu_txt = Utils.findRequiredViewAsType(source, R.id.lingqu_txt, "field 'lingqu_txt'", TextView.class);
    target.lingquzong_txt = Utils.findRequiredViewAsType(source, R.id.lingquzong_txt, "field 'lingquzong_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuanfawx, "field 'zhuanfawx' and method 'onAllClick'");
    target.zhuanfawx = Utils.castView(view, R.id.zhuanfawx, "field 'zhuanfawx'", LinearLayout.class);
    view7f090dfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // The field name differs from the view id; the layout must contain recordlist_recy.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recordlist_recy, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReceivingSituationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes a repeated unbind hit the check above.
    this.target = null;

    target.finsh_lin = null;
    target.ivUserIamge = null;
    target.arc_img = null;
    target.nickName = null;
    target.greetings = null;
    target.totalAmt = null;
    target.lingqu_txt = null;
    target.lingquzong_txt = null;
    target.zhuanfawx = null;
    target.rlvLevel = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f090dfc.setOnClickListener(null);
    view7f090dfc = null;
  }
}
