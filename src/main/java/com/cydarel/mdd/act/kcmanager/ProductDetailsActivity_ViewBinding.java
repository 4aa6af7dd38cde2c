/*
 * Binds ProductDetailsActivity's views with ButterKnife. The constructor looks up each bound id
 * under the source view and stores it in the activity's field, failing if any required view is
 * absent. For the six ids handled by onAllClick it also keeps the view and sets a debouncing
 * listener that forwards the click to onAllClick. unbind reverses all of this: it clears the
 * fields, removes the six listeners and refuses a second call.
 */
package com.cydarel.mdd.act.kcmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private ProductDetailsActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  private View view7f09048f;
  private View view7f090b65;
  private View view7f0905da;
  private View view7f090473;
  private View view7f090470;
  private View view7f0905e6;

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found; the quoted text names the field in that error.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.tvJieshi = Utils.findRequiredViewAsType(source, R.id.tv_jieshi, "field 'tvJieshi'", TextView.class);
    target.tvXilie = Utils.findRequiredViewAsType(source, R.id.tv_xilie, "field 'tvXilie'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.label_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowcolor, "field 'idFlowlayout'", TagFlowLayout.class);
    target.iv_produtima = Utils.findRequiredViewAsType(source, R.id.iv_produtima, "field 'iv_produtima'", ImageView.class);
    target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
    // Clickable views are found once, cast to the field's type, remembered for unbind, and given a
    // listener that ignores repeated clicks in quick succession.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onAllClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view7f090b65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dingdan, "field 'll_dingdan' and method 'onAllClick'");
    target.ll_dingdan = Utils.castView(view, R.id.ll_dingdan, "field 'll_dingdan'", RelativeLayout.class);
    view7f0905da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.item_good_num = Utils.findRequiredViewAsType(source, R.id.item_good_num, "field 'item_good_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_good_reduce, "field 'item_good_reduce' and method 'onAllClick'");
    target.item_good_reduce = Utils.castView(view, R.id.item_good_reduce, "field 'item_good_reduce'", ImageView.class);
    view7f090473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_good_add, "field 'item_good_add' and method 'onAllClick'");
    target.item_good_add = Utils.castView(view, R.id.item_good_add, "field 'item_good_add'", ImageView.class);
    view7f090470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'll_kefu' and method 'onAllClick'");
    target.ll_kefu = Utils.castView(view, R.id.ll_kefu, "field 'll_kefu'", LinearLayout.class);
    view7f0905e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    // The flavour tag layout is bound last and gets no click listener here.
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.viTitle = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.tvYuan = null;
    target.tvJieshi = null;
    target.tvXilie = null;
    target.recyclerView = null;
    target.idFlowlayout = null;
    target.iv_produtima = null;
    target.good_numtv = null;
    target.ivBack = null;
    target.tv_commit = null;
    target.ll_dingdan = null;
    target.item_good_num = null;
    target.item_good_reduce = null;
    target.item_good_add = null;
    target.ll_kefu = null;
    target.id_flowlayout = null;

    // Removing each listener before dropping the view stops the views from still reaching the
    // activity through the forwarding listeners.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090b65.setOnClickListener(null);
    view7f090b65 = null;
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f090473.setOnClickListener(null);
    view7f090473 = null;
    view7f090470.setOnClickListener(null);
    view7f090470 = null;
    view7f0905e6.setOnClickListener(null);
    view7f0905e6 = null;
  }
}
