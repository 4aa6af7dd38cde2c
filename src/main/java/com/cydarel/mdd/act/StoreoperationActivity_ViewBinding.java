/*
 * Connects StoreoperationActivity's view fields to the views of its layout and routes taps on
 * thirty of those views to the activity's single onAllClick handler. The constructor looks up each
 * view by id under a source view, fails at once if one is missing or has the wrong type, and
 * writes it into the activity's field. For each clickable view it also keeps a private reference
 * and attaches a debouncing click listener. unbind reverses all of this, nulling the activity's
 * fields, detaching every listener and dropping its own references, and it can run only once per
 * binding.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class StoreoperationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set in the constructor and cleared first in unbind,
   * so a null value means the bindings are already gone.
   */
  private StoreoperationActivity target;

  /**
   * This field and the twenty-nine like it below each keep one clickable view, so unbind can
   * remove exactly the listeners attached here. The activity's own fields are nulled before the
   * listeners are detached, so the activity's references cannot be used for that step.
   */
  private View view7f09048f;

  private View view7f090cb9;

  private View view7f090225;

  private View view7f09069c;

  private View view7f0901f7;

  private View view7f0907b9;

  private View view7f090437;

  private View view7f0909e1;

  private View view7f090022;

  private View view7f0900a7;

  private View view7f090126;

  private View view7f090204;

  private View view7f09029c;

  private View view7f090312;

  private View view7f09035b;

  private View view7f09038c;

  private View view7f0903d6;

  private View view7f090537;

  private View view7f09054f;

  private View view7f09057d;

  private View view7f09063a;

  private View view7f0906b7;

  private View view7f0906fa;

  private View view7f090731;

  private View view7f0907f8;

  private View view7f09080e;

  private View view7f090023;

  private View view7f0900c7;

  private View view7f090154;

  private View view7f090226;

  /**
   * Binds against the activity's window decor view, which holds the whole window content. The
   * layout must already be set on the activity, or the first required lookup throws.
   */
  public StoreoperationActivity_ViewBinding(StoreoperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any view tree that contains the listed ids. The lookups run in order, so a
   * failure part way through leaves the earlier fields assigned and the later ones untouched.
   */
  public StoreoperationActivity_ViewBinding(final StoreoperationActivity target,
      View source) {
    // Stored before any lookup so that unbind has its target; the anonymous listeners below
    // capture the final parameter instead of this field.
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if no view with this id exists under
    // source. The quoted text only names the field in that error message. viTitle is kept as a
    // plain View with no cast.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // Views that are both stored and clickable are looked up once as a plain View, so the same
    // reference serves the typed field, the private field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    // castView checks the type and throws if the view is not an ImageView, naming ivBack in the
    // message, instead of letting a ClassCastException surface later.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can clear the listener even after the activity's ivBack field has been set to
    // null.
    view7f09048f = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on a post to the view. For example, two taps on ivBack and days_txt arriving
    // in the same frame run onAllClick only for the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that only need a
    // field. tvTitle receives no listener here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    // The title bar container is bound as a RelativeLayout, so changing its tag in the layout to
    // another type makes this line throw at bind time.
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    // tvRtTitle is both a TextView field and a click source. Like every listener in this
    // constructor, it forwards the tapped view itself to onAllClick.
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    view7f090cb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    // days_txt, mouth_txt and custom_txt below are bound the same way. All three clicks go to the
    // shared handler, and the view passed in is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.days_txt, "field 'days_txt' and method 'onAllClick'");
    target.days_txt = Utils.castView(view, R.id.days_txt, "field 'days_txt'", TextView.class);
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mouth_txt, "field 'mouth_txt' and method 'onAllClick'");
    target.mouth_txt = Utils.castView(view, R.id.mouth_txt, "field 'mouth_txt'", TextView.class);
    view7f09069c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_txt, "field 'custom_txt' and method 'onAllClick'");
    target.custom_txt = Utils.castView(view, R.id.custom_txt, "field 'custom_txt'", TextView.class);
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    // From here to profitAmount_tv the views are display-only TextViews: a failing lookup throws,
    // but none of them gets a listener or a private field.
    target.data_zhanshi = Utils.findRequiredViewAsType(source, R.id.data_zhanshi, "field 'data_zhanshi'", TextView.class);
    // Each amount field below is paired with a count field. Both halves must exist in the layout
    // for binding to succeed.
    target.totalAmoun_tv = Utils.findRequiredViewAsType(source, R.id.totalAmoun_tv, "field 'totalAmoun_tv'", TextView.class);
    target.tradeCount_tv = Utils.findRequiredViewAsType(source, R.id.tradeCount_tv, "field 'tradeCount_tv'", TextView.class);
    target.averageAmount_tv = Utils.findRequiredViewAsType(source, R.id.averageAmount_tv, "field 'averageAmount_tv'", TextView.class);
    target.onLineTradeAmount_tv = Utils.findRequiredViewAsType(source, R.id.onLineTradeAmount_tv, "field 'onLineTradeAmount_tv'", TextView.class);
    target.onLineTradeCount_tv = Utils.findRequiredViewAsType(source, R.id.onLineTradeCount_tv, "field 'onLineTradeCount_tv'", TextView.class);
    target.offLineTradeAmount_tv = Utils.findRequiredViewAsType(source, R.id.offLineTradeAmount_tv, "field 'offLineTradeAmount_tv'", TextView.class);
    target.offLineTradeCount_tv = Utils.findRequiredViewAsType(source, R.id.offLineTradeCount_tv, "field 'offLineTradeCount_tv'", TextView.class);
    target.weChatTradeAmount_tv = Utils.findRequiredViewAsType(source, R.id.weChatTradeAmount_tv, "field 'weChatTradeAmount_tv'", TextView.class);
    target.weChatTradeCount_tv = Utils.findRequiredViewAsType(source, R.id.weChatTradeCount_tv, "field 'weChatTradeCount_tv'", TextView.class);
    target.aliTradeAmount_tv = Utils.findRequiredViewAsType(source, R.id.aliTradeAmount_tv, "field 'aliTradeAmount_tv'", TextView.class);
    target.aliTradeCount_tv = Utils.findRequiredViewAsType(source, R.id.aliTradeCount_tv, "field 'aliTradeCount_tv'", TextView.class);
    target.cashTradeAmount_tv = Utils.findRequiredViewAsType(source, R.id.cashTradeAmount_tv, "field 'cashTradeAmount_tv'", TextView.class);
    target.cashTradeCount_tv = Utils.findRequiredViewAsType(source, R.id.cashTradeCount_tv, "field 'cashTradeCount_tv'", TextView.class);
    target.couponAmount_tv = Utils.findRequiredViewAsType(source, R.id.couponAmount_tv, "field 'couponAmount_tv'", TextView.class);
    target.couponCount_tv = Utils.findRequiredViewAsType(source, R.id.couponCount_tv, "field 'couponCount_tv'", TextView.class);
    target.reductionAmount_tv = Utils.findRequiredViewAsType(source, R.id.reductionAmount_tv, "field 'reductionAmount_tv'", TextView.class);
    target.reductionCount_tv = Utils.findRequiredViewAsType(source, R.id.reductionCount_tv, "field 'reductionCount_tv'", TextView.class);
    target.handAmount_tv = Utils.findRequiredViewAsType(source, R.id.handAmount_tv, "field 'handAmount_tv'", TextView.class);
    target.handCount_tv = Utils.findRequiredViewAsType(source, R.id.handCount_tv, "field 'handCount_tv'", TextView.class);
    target.refundAmount_tv = Utils.findRequiredViewAsType(source, R.id.refundAmount_tv, "field 'refundAmount_tv'", TextView.class);
    target.refundCount_tv = Utils.findRequiredViewAsType(source, R.id.refundCount_tv, "field 'refundCount_tv'", TextView.class);
    // transferInCount_tv and callOutCount_tv have count fields only, with no matching amount field
    // bound here.
    target.transferInCount_tv = Utils.findRequiredViewAsType(source, R.id.transferInCount_tv, "field 'transferInCount_tv'", TextView.class);
    target.callOutCount_tv = Utils.findRequiredViewAsType(source, R.id.callOutCount_tv, "field 'callOutCount_tv'", TextView.class);
    // The four views with the delivery prefix are bound the same way as the amounts above. Each is
    // a TextView and any of them missing fails the whole bind.
    target.deliveryDiscountLastMoney_tv = Utils.findRequiredViewAsType(source, R.id.deliveryDiscountLastMoney_tv, "field 'deliveryDiscountLastMoney_tv'", TextView.class);
    target.deliveryOriginalPrice_tv = Utils.findRequiredViewAsType(source, R.id.deliveryOriginalPrice_tv, "field 'deliveryOriginalPrice_tv'", TextView.class);
    target.deliveryDiscountPrice_tv = Utils.findRequiredViewAsType(source, R.id.deliveryDiscountPrice_tv, "field 'deliveryDiscountPrice_tv'", TextView.class);
    target.deliveryOrderNum_tv = Utils.findRequiredViewAsType(source, R.id.deliveryOrderNum_tv, "field 'deliveryOrderNum_tv'", TextView.class);
    // profitAmount_tv is the only text field in the profit group. Its image, bound next, is the
    // one that reacts to taps.
    target.profitAmount_tv = Utils.findRequiredViewAsType(source, R.id.profitAmount_tv, "field 'profitAmount_tv'", TextView.class);
    // profitAmount_img, income_img and singular_img are ImageViews that also forward clicks to
    // onAllClick, each with its own private reference for unbind.
    view = Utils.findRequiredView(source, R.id.profitAmount_img, "field 'profitAmount_img' and method 'onAllClick'");
    target.profitAmount_img = Utils.castView(view, R.id.profitAmount_img, "field 'profitAmount_img'", ImageView.class);
    view7f0907b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_img, "field 'income_img' and method 'onAllClick'");
    target.income_img = Utils.castView(view, R.id.income_img, "field 'income_img'", ImageView.class);
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.singular_img, "field 'singular_img' and method 'onAllClick'");
    target.singular_img = Utils.castView(view, R.id.singular_img, "field 'singular_img'", ImageView.class);
    view7f0909e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    // The eighteen views a_img through r_img follow the same four-step pattern: look up, cast to
    // ImageView, keep a private reference, attach a debouncing listener that calls onAllClick.
    view = Utils.findRequiredView(source, R.id.a_img, "field 'a_img' and method 'onAllClick'");
    target.a_img = Utils.castView(view, R.id.a_img, "field 'a_img'", ImageView.class);
    view7f090022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_img, "field 'b_img' and method 'onAllClick'");
    target.b_img = Utils.castView(view, R.id.b_img, "field 'b_img'", ImageView.class);
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_img, "field 'c_img' and method 'onAllClick'");
    target.c_img = Utils.castView(view, R.id.c_img, "field 'c_img'", ImageView.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.d_img, "field 'd_img' and method 'onAllClick'");
    target.d_img = Utils.castView(view, R.id.d_img, "field 'd_img'", ImageView.class);
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.e_img, "field 'e_img' and method 'onAllClick'");
    target.e_img = Utils.castView(view, R.id.e_img, "field 'e_img'", ImageView.class);
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_img, "field 'f_img' and method 'onAllClick'");
    target.f_img = Utils.castView(view, R.id.f_img, "field 'f_img'", ImageView.class);
    view7f090312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.g_img, "field 'g_img' and method 'onAllClick'");
    target.g_img = Utils.castView(view, R.id.g_img, "field 'g_img'", ImageView.class);
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.h_img, "field 'h_img' and method 'onAllClick'");
    target.h_img = Utils.castView(view, R.id.h_img, "field 'h_img'", ImageView.class);
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_img, "field 'i_img' and method 'onAllClick'");
    target.i_img = Utils.castView(view, R.id.i_img, "field 'i_img'", ImageView.class);
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.j_img, "field 'j_img' and method 'onAllClick'");
    target.j_img = Utils.castView(view, R.id.j_img, "field 'j_img'", ImageView.class);
    view7f090537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.k_img, "field 'k_img' and method 'onAllClick'");
    target.k_img = Utils.castView(view, R.id.k_img, "field 'k_img'", ImageView.class);
    view7f09054f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_img, "field 'l_img' and method 'onAllClick'");
    target.l_img = Utils.castView(view, R.id.l_img, "field 'l_img'", ImageView.class);
    view7f09057d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_img, "field 'm_img' and method 'onAllClick'");
    target.m_img = Utils.castView(view, R.id.m_img, "field 'm_img'", ImageView.class);
    view7f09063a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.n_img, "field 'n_img' and method 'onAllClick'");
    target.n_img = Utils.castView(view, R.id.n_img, "field 'n_img'", ImageView.class);
    view7f0906b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.o_img, "field 'o_img' and method 'onAllClick'");
    target.o_img = Utils.castView(view, R.id.o_img, "field 'o_img'", ImageView.class);
    view7f0906fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_img, "field 'p_img' and method 'onAllClick'");
    target.p_img = Utils.castView(view, R.id.p_img, "field 'p_img'", ImageView.class);
    view7f090731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.q_img, "field 'q_img' and method 'onAllClick'");
    target.q_img = Utils.castView(view, R.id.q_img, "field 'q_img'", ImageView.class);
    view7f0907f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_img, "field 'r_img' and method 'onAllClick'");
    target.r_img = Utils.castView(view, R.id.r_img, "field 'r_img'", ImageView.class);
    view7f09080e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    // aa, bb, cc and dd are bound like the image views above: cast to ImageView, kept privately
    // and given a listener forwarding to onAllClick.
    view = Utils.findRequiredView(source, R.id.aa, "field 'aa' and method 'onAllClick'");
    target.aa = Utils.castView(view, R.id.aa, "field 'aa'", ImageView.class);
    view7f090023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bb, "field 'bb' and method 'onAllClick'");
    target.bb = Utils.castView(view, R.id.bb, "field 'bb'", ImageView.class);
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc, "field 'cc' and method 'onAllClick'");
    target.cc = Utils.castView(view, R.id.cc, "field 'cc'", ImageView.class);
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dd, "field 'dd' and method 'onAllClick'");
    target.dd = Utils.castView(view, R.id.dd, "field 'dd'", ImageView.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    // The last three bindings are container layouts with no listeners, checked as RelativeLayout,
    // RelativeLayout and LinearLayout respectively.
    target.profit_rel = Utils.findRequiredViewAsType(source, R.id.profit_rel, "field 'profit_rel'", RelativeLayout.class);
    target.placeholder_rel = Utils.findRequiredViewAsType(source, R.id.placeholder_rel, "field 'placeholder_rel'", RelativeLayout.class);
    // If two_lin is not a LinearLayout, binding throws here after every click listener above has
    // already been attached.
    target.two_lin = Utils.findRequiredViewAsType(source, R.id.two_lin, "field 'two_lin'", LinearLayout.class);
  }

  /**
   * Releases everything the constructor set up so the activity's views and listeners are no longer
   * held through this object. A second call throws an IllegalStateException instead of repeating
   * the work.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so it can be cleared before the per-field nulling below.
    StoreoperationActivity target = this.target;
    // A null target means unbind already ran, or the instance was never bound to a target. The
    // exception makes a double unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, the next call still sees the
    // bindings as cleared.
    this.target = null;

    // Every activity field assigned in the constructor is set back to null, in the same order.
    // After this, activity code that reads any of them gets null.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tvRtTitle = null;
    target.days_txt = null;
    target.mouth_txt = null;
    target.custom_txt = null;
    target.data_zhanshi = null;
    target.totalAmoun_tv = null;
    target.tradeCount_tv = null;
    target.averageAmount_tv = null;
    target.onLineTradeAmount_tv = null;
    target.onLineTradeCount_tv = null;
    target.offLineTradeAmount_tv = null;
    target.offLineTradeCount_tv = null;
    target.weChatTradeAmount_tv = null;
    target.weChatTradeCount_tv = null;
    target.aliTradeAmount_tv = null;
    target.aliTradeCount_tv = null;
    target.cashTradeAmount_tv = null;
    target.cashTradeCount_tv = null;
    target.couponAmount_tv = null;
    target.couponCount_tv = null;
    target.reductionAmount_tv = null;
    target.reductionCount_tv = null;
    target.handAmount_tv = null;
    target.handCount_tv = null;
    target.refundAmount_tv = null;
    target.refundCount_tv = null;
    target.transferInCount_tv = null;
    target.callOutCount_tv = null;
    target.deliveryDiscountLastMoney_tv = null;
    target.deliveryOriginalPrice_tv = null;
    target.deliveryDiscountPrice_tv = null;
    target.deliveryOrderNum_tv = null;
    target.profitAmount_tv = null;
    // The clickable image fields are nulled here along with the rest, but their listeners stay
    // attached until the private references below are used.
    target.profitAmount_img = null;
    target.income_img = null;
    target.singular_img = null;
    target.a_img = null;
    target.b_img = null;
    target.c_img = null;
    target.d_img = null;
    target.e_img = null;
    target.f_img = null;
    target.g_img = null;
    target.h_img = null;
    target.i_img = null;
    target.j_img = null;
    target.k_img = null;
    target.l_img = null;
    target.m_img = null;
    target.n_img = null;
    target.o_img = null;
    target.p_img = null;
    target.q_img = null;
    target.r_img = null;
    target.aa = null;
    target.bb = null;
    target.cc = null;
    target.dd = null;
    // The three container layouts are nulled last among the activity fields because they were
    // bound last.
    target.profit_rel = null;
    target.placeholder_rel = null;
    target.two_lin = null;

    // Passing null to setOnClickListener removes the DebouncingOnClickListener, which holds the
    // final target parameter, so the view no longer reaches the activity.
    view7f09048f.setOnClickListener(null);
    // Nulling the private reference drops this object's hold on the view once its listener is
    // gone; each pair below follows the same order.
    view7f09048f = null;
    view7f090cb9.setOnClickListener(null);
    view7f090cb9 = null;
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f09069c.setOnClickListener(null);
    view7f09069c = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f0907b9.setOnClickListener(null);
    view7f0907b9 = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
    view7f0909e1.setOnClickListener(null);
    view7f0909e1 = null;
    view7f090022.setOnClickListener(null);
    view7f090022 = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f090537.setOnClickListener(null);
    view7f090537 = null;
    view7f09054f.setOnClickListener(null);
    view7f09054f = null;
    view7f09057d.setOnClickListener(null);
    view7f09057d = null;
    view7f09063a.setOnClickListener(null);
    view7f09063a = null;
    view7f0906b7.setOnClickListener(null);
    view7f0906b7 = null;
    view7f0906fa.setOnClickListener(null);
    view7f0906fa = null;
    view7f090731.setOnClickListener(null);
    view7f090731 = null;
    view7f0907f8.setOnClickListener(null);
    view7f0907f8 = null;
    // Each clear-then-null pair must name the same view: clearing one field and nulling another
    // would leave a listener attached with no way left to remove it.
    view7f09080e.setOnClickListener(null);
    view7f09080e = null;
    view7f090023.setOnClickListener(null);
    view7f090023 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
    // The last pair covers dd, which matches the last clickable view bound in the constructor, so
    // all thirty listeners are gone once it completes.
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
  }
}
