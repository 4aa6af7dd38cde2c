/*
 * Binds the views of a NewWarehousingActivity layout into that activity's fields, including
 * several RecyclerViews, a SwipeRefreshLayout, an EditText and text and image views. Five of the
 * views also forward clicks to the activity's single onAllClick handler. The constructor does
 * every lookup and listener setup in one pass, storing the clickable views in private fields.
 * unbind then reverses this by nulling the activity's fields and removing those listeners; it is
 * meant to run once per binding.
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

public class NewWarehousingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already undone.
   */
  private NewWarehousingActivity target;

  /**
   * These references outlive the target's own fields during unbind, so listeners can be removed
   * after the activity's fields are nulled.
   */
  private View addbrandFabView;
  private View okLinView;
  private View saoysaoLinView;
  private View finshLinView;
  private View tongbuTvView;

  public NewWarehousingActivity_ViewBinding(NewWarehousingActivity target) {
    // Searches the whole window through its decor view, so this form is only usable after the
    // activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public NewWarehousingActivity_ViewBinding(final NewWarehousingActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing, and
    // the typed form also throws if the view is not of the given class.
    target.title_rel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'title_rel'", RelativeLayout.class);
    target.brandlistRecy = Utils.findRequiredViewAsType(source, R.id.brandlist_recy, "field 'brandlistRecy'", RecyclerView.class);
    target.recyclerView_recy = Utils.findRequiredViewAsType(source, R.id.recyclerView_recy, "field 'recyclerView_recy'", RecyclerView.class);
    // The id and the field name differ here, so renaming either one means changing this line.
    target.recycler_goods_orders = Utils.findRequiredViewAsType(source, R.id.recycler_goods_orders1, "field 'recycler_goods_orders'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Looked up as a plain View first so the same reference can be cast for the field and also
    // kept in addbrandFabView.
    View view = Utils.findRequiredView(source, R.id.addbrand_fab, "field 'addbrand_fab' and method 'onAllClick'");
    target.addbrand_fab = Utils.castView(view, R.id.addbrand_fab, "field 'addbrand_fab'", ImageView.class);
    addbrandFabView = view;
    // The debounced listener drops a click that arrives while an earlier click is still in
    // progress; every clickable view calls the same onAllClick, which has to switch on the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.screen_recy = Utils.findRequiredViewAsType(source, R.id.screen_recy, "field 'screen_recy'", RecyclerView.class);
    target.kucunnum_txt = Utils.findRequiredViewAsType(source, R.id.kucunnum_txt, "field 'kucunnum_txt'", TextView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_lin, "field 'ok_lin' and method 'onAllClick'");
    target.ok_lin = Utils.castView(view, R.id.ok_lin, "field 'ok_lin'", RelativeLayout.class);
    okLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.totalprice_txt = Utils.findRequiredViewAsType(source, R.id.totalprice_txt, "field 'totalprice_txt'", TextView.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saoysao_lin, "field 'saoysao_lin' and method 'onAllClick'");
    target.saoysao_lin = Utils.castView(view, R.id.saoysao_lin, "field 'saoysao_lin'", LinearLayout.class);
    saoysaoLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_lin, "field 'finsh_lin' and method 'onAllClick'");
    target.finsh_lin = Utils.castView(view, R.id.finsh_lin, "field 'finsh_lin'", LinearLayout.class);
    finshLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tongbu_img = Utils.findRequiredViewAsType(source, R.id.tongbu_img, "field 'tongbu_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tongbu_tv, "field 'tongbu_tv' and method 'onAllClick'");
    target.tongbu_tv = Utils.castView(view, R.id.tongbu_tv, "field 'tongbu_tv'", TextView.class);
    tongbuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    // Bound without a listener, so unbind only nulls this field and has nothing to detach.
    target.syncButton_lin = Utils.findRequiredViewAsType(source, R.id.syncButton_lin, "field 'syncButton_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewWarehousingActivity target = this.target;
    // Reading into a local and clearing the field before anything else makes a second unbind fail
    // fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_rel = null;
    target.brandlistRecy = null;
    target.recyclerView_recy = null;
    target.recycler_goods_orders = null;
    target.mSwipeRefreshLayout = null;
    target.addbrand_fab = null;
    target.screen_recy = null;
    target.kucunnum_txt = null;
    target.search_edit = null;
    target.good_numtv = null;
    target.ok_lin = null;
    target.totalprice_txt = null;
    target.tv_tishi = null;
    target.saoysao_lin = null;
    target.finsh_lin = null;
    target.tongbu_img = null;
    target.tongbu_tv = null;
    target.syncButton_lin = null;

    // Each of these fields is set only by the constructor, so this step relies on a bind that
    // finished without throwing.
    addbrandFabView.setOnClickListener(null);
    addbrandFabView = null;
    okLinView.setOnClickListener(null);
    okLinView = null;
    saoysaoLinView.setOnClickListener(null);
    saoysaoLinView = null;
    finshLinView.setOnClickListener(null);
    finshLinView = null;
    tongbuTvView.setOnClickListener(null);
    tongbuTvView = null;
  }
}
