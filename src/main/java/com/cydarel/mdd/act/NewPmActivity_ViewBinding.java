/*
 * Binds NewPmActivity to its layout. The constructor resolves twenty views from a root view into
 * the activity's fields and gives seven of them debounced click listeners that all forward to
 * onAllClick; unbind undoes both steps. Each clickable view is also held in a private field of
 * this binding, because the activity's copy is nulled first and the binding still needs the view
 * to detach its listener. The listeners capture the constructor's target parameter, so they keep
 * calling the activity until unbind removes them. A binding supports one unbind; after that it
 * holds no activity.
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

public class NewPmActivity_ViewBinding implements Unbinder {
  private NewPmActivity target;

  private View viewIvBack;

  private View viewTvRtTitle;

  private View viewSaoysaoImg;

  private View viewNewlyaddedTv;

  private View viewBatchLin;

  private View viewCancelTv;

  private View viewDeleteTv;

  public NewPmActivity_ViewBinding(NewPmActivity target) {
    // Looks views up from the window's decor view, which holds them only once setContentView has
    // run; if the binding is created earlier, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public NewPmActivity_ViewBinding(final NewPmActivity target, View source) {
    this.target = target;

    View view;
    // Stored as a plain View with no cast, so any view type under vi_title is accepted.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // The lookup and the cast are split so the same View can be kept in viewIvBack for unbind; a
    // missing ID or a view that is not an ImageView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Clicks that arrive before the debouncer resets are ignored, so a rapid double tap reaches
    // onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Like the back image, this TextView sends clicks to onAllClick, which receives the clicked
    // view and can branch on its ID.
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    viewTvRtTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.brand_tv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brand_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The recycler field is named rlvLevel although its ID is recycler; failure messages use the
    // field name.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saoysao_img, "field 'saoysao_img' and method 'onAllClick'");
    target.saoysao_img = Utils.castView(view, R.id.saoysao_img, "field 'saoysao_img'", ImageView.class);
    viewSaoysaoImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.batch_rel = Utils.findRequiredViewAsType(source, R.id.batch_rel, "field 'batch_rel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.newlyadded_tv, "field 'newlyadded_tv' and method 'onAllClick'");
    target.newlyadded_tv = Utils.castView(view, R.id.newlyadded_tv, "field 'newlyadded_tv'", TextView.class);
    viewNewlyaddedTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_lin, "field 'batch_lin' and method 'onAllClick'");
    // Cast to LinearLayout, so changing batch_lin in the layout to another container type makes
    // binding throw.
    target.batch_lin = Utils.castView(view, R.id.batch_lin, "field 'batch_lin'", LinearLayout.class);
    viewBatchLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.iv_select_cancle = Utils.findRequiredViewAsType(source, R.id.iv_select_cancle, "field 'iv_select_cancle'", ImageView.class);
    target.tv_select_all = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    // cancel_tv and delete_tv follow the same pattern; each keeps its own saved reference so
    // unbind can clear its listener separately.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onAllClick'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'onAllClick'");
    target.delete_tv = Utils.castView(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    viewDeleteTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewPmActivity target = this.target;
    // The first unbind clears this.target, so a repeated call fails fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.rlyTitle = null;
    target.iv_rt_title = null;
    target.brand_tv = null;
    target.type_tv = null;
    target.state_tv = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.saoysao_img = null;
    target.search_edit = null;
    target.batch_rel = null;
    target.newlyadded_tv = null;
    target.batch_lin = null;
    target.iv_select_cancle = null;
    target.tv_select_all = null;
    target.cancel_tv = null;
    target.delete_tv = null;

    // Each of the seven listeners is cleared through its saved reference, and the reference is
    // then dropped, so neither the views nor this binding keep the captured activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRtTitle.setOnClickListener(null);
    viewTvRtTitle = null;
    viewSaoysaoImg.setOnClickListener(null);
    viewSaoysaoImg = null;
    viewNewlyaddedTv.setOnClickListener(null);
    viewNewlyaddedTv = null;
    viewBatchLin.setOnClickListener(null);
    viewBatchLin = null;
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
    viewDeleteTv.setOnClickListener(null);
    viewDeleteTv = null;
  }
}
