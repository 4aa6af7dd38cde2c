/*
 * Connects IntentionSheetActivity to its layout. Each required view is found in a root view, cast
 * to the type its field expects and stored on the activity. Seven views also get a debounced click
 * listener that passes the clicked view to target.onAllClick: the back icon, the right title text,
 * the cancel-select icon, and the select-all, clear-all, commit and next controls. unbind nulls
 * all seventeen fields and detaches the seven listeners, and it throws if called again.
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
import com.cydarel.mdd.ykutils.sliderecyclerview.SlideRecyclerView;

public class IntentionSheetActivity_ViewBinding implements Unbinder {
  private IntentionSheetActivity target;

  /**
   * Each ...ClickView field keeps the view a listener was set on, so unbind can detach it; these
   * stay non-null until unbind.
   */
  private View ivBackClickView;
  private View tvRtTitleClickView;
  private View ivSelectCancleClickView;
  private View tvSelectAllClickView;
  private View tvClearAllClickView;
  private View tvCommitClickView;
  private View ivNextClickView;

  public IntentionSheetActivity_ViewBinding(IntentionSheetActivity target) {
    // Uses the window's decor view as the search root, which works only once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public IntentionSheetActivity_ViewBinding(final IntentionSheetActivity target, View source) {
    this.target = target;

    View view;
    // Cast to the project's SlideRecyclerView rather than a plain RecyclerView, so a different
    // widget class under this id makes the cast fail at bind time.
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", SlideRecyclerView.class);
    // Stored as a plain View with no cast, so any widget type under vi_title is accepted.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // The description names both the field and the click method, so an error for a missing view
    // points to both uses of the id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before it calls doClick, which passes
    // the clicked view on to onAllClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    tvRtTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_cancle, "field 'ivSelectCancle' and method 'onAllClick'");
    target.ivSelectCancle = Utils.castView(view, R.id.iv_select_cancle, "field 'ivSelectCancle'", ImageView.class);
    ivSelectCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onAllClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onAllClick'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    tvClearAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onAllClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.llBotton = Utils.findRequiredViewAsType(source, R.id.ll_botton, "field 'llBotton'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    target.tv_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tv_name_phone'", TextView.class);
    target.amountto_tv = Utils.findRequiredViewAsType(source, R.id.amountto_tv, "field 'amountto_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onAllClick'");
    // Bound as a LinearLayout, so the layout must declare iv_next as a LinearLayout or a subclass
    // of it.
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", LinearLayout.class);
    ivNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntentionSheetActivity target = this.target;
    // Rejects a second unbind, because a null target is the only record that the bindings were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first; the local copy is then used to clear the activity's fields.
    this.target = null;

    target.recyclerViewList = null;
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.rlyTitle = null;
    target.ivSelectCancle = null;
    target.tvSelectAll = null;
    target.tvClearAll = null;
    target.tvCommit = null;
    target.llBotton = null;
    target.tv_address = null;
    target.tv_address_detail = null;
    target.tv_name_phone = null;
    target.amountto_tv = null;
    target.iv_next = null;

    // Listeners are removed after the fields are cleared and through the saved views, since the
    // activity's fields are already null at this point.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRtTitleClickView.setOnClickListener(null);
    tvRtTitleClickView = null;
    ivSelectCancleClickView.setOnClickListener(null);
    ivSelectCancleClickView = null;
    tvSelectAllClickView.setOnClickListener(null);
    tvSelectAllClickView = null;
    tvClearAllClickView.setOnClickListener(null);
    tvClearAllClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    ivNextClickView.setOnClickListener(null);
    ivNextClickView = null;
  }
}
