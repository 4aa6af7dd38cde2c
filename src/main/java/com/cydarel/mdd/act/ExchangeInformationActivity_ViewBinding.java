/*
 * Finds ExchangeInformationActivity's views inside a source view and assigns its fourteen
 * annotated fields. It sends clicks from iv_back, quxiao and duihuan to target.onAllClick, which
 * switches on the view id. unbind nulls the fields and detaches the three listeners. It may run
 * only once.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ExchangeInformationActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound flag: unbind nulls it, so a second call throws.
   */
  private ExchangeInformationActivity target;

  /**
   * This field and the two below keep the three clickable views so unbind can remove their
   * listeners.
   */
  private View view7f09048f;

  private View view7f09080a;

  private View view7f090297;

  public ExchangeInformationActivity_ViewBinding(ExchangeInformationActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeInformationActivity_ViewBinding(final ExchangeInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes binding fail at once, with the quoted field name in the message.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The listener captures target, so the activity stays reachable through the view until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.loginPhone, "field 'loginPhone'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.goodsTypeName = Utils.findRequiredViewAsType(source, R.id.goodsTypeName, "field 'goodsTypeName'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsNote = Utils.findRequiredViewAsType(source, R.id.goodsNote, "field 'goodsNote'", TextView.class);
    target.pointGetNum = Utils.findRequiredViewAsType(source, R.id.pointGetNum, "field 'pointGetNum'", TextView.class);
    // quxiao is cast to LinearLayout, which must match the layout, or castView fails.
    view = Utils.findRequiredView(source, R.id.quxiao, "field 'quxiao' and method 'onAllClick'");
    target.quxiao = Utils.castView(view, R.id.quxiao, "field 'quxiao'", LinearLayout.class);
    view7f09080a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // The duihuan click is forwarded as well, but onAllClick calls confirm only after id has been
    // set.
    view = Utils.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onAllClick'");
    target.duihuan = Utils.castView(view, R.id.duihuan, "field 'duihuan'", LinearLayout.class);
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeInformationActivity target = this.target;
    // Stops a second unbind before it reaches the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.avatar = null;
    target.userName = null;
    target.loginPhone = null;
    target.picture = null;
    target.goodsTypeName = null;
    target.goodsName = null;
    target.goodsNote = null;
    target.pointGetNum = null;
    target.quxiao = null;
    target.duihuan = null;

    // Detaching each listener releases the activity the anonymous listener holds.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f09080a.setOnClickListener(null);
    view7f09080a = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
  }
}
