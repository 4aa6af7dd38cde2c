/*
 * Connects a SearchAddressActivity to its layout. The constructor finds each required view in the
 * source view, stores it in the activity's matching field, and routes clicks on iv_back, diqu_tv,
 * delete_img and pop_address to onAllClick. unbind may run only once: it clears the activity's
 * fields and removes the four listeners, whose views this object keeps for that purpose.
 */
package com.cydarel.mdd.pointSelection;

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

public class SearchAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes a second unbind throw.
   */
  private SearchAddressActivity target;

  private View view7f09048f;

  private View view7f090271;

  private View view7f090239;

  private View view7f090793;

  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    // Uses the window's decor view, so setContentView must already have run, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the layout lacks
    // the id.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // Debounced, so a rapid double tap calls onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.diqu_tv, "field 'diqu_tv' and method 'onAllClick'");
    target.diqu_tv = Utils.castView(view, R.id.diqu_tv, "field 'diqu_tv'", TextView.class);
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    // Unlike the other bindings of et_keyword, this one is typed as EditText, matching the field
    // type declared by the activity.
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.tip_lin = Utils.findRequiredViewAsType(source, R.id.tip_lin, "field 'tip_lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'delete_img' and method 'onAllClick'");
    target.delete_img = Utils.castView(view, R.id.delete_img, "field 'delete_img'", ImageView.class);
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_address, "field 'pop_address' and method 'onAllClick'");
    target.pop_address = Utils.castView(view, R.id.pop_address, "field 'pop_address'", LinearLayout.class);
    view7f090793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.diqu_tv = null;
    target.rlvLevel = null;
    target.et_keyword = null;
    target.tip_lin = null;
    target.delete_img = null;
    target.pop_address = null;

    // Removing each listener drops its captured reference to the activity before the view
    // reference is cleared.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f090793.setOnClickListener(null);
    view7f090793 = null;
  }
}
