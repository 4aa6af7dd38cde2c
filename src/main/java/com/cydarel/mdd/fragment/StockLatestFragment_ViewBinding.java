/*
 * Connects a StockLatestFragment to the views of its inflated layout. The constructor looks up
 * each view by id in the source view and stores it in the matching target field, failing with an
 * exception if a required view is absent or has the wrong type. Four of these views (the floating
 * service icon, the search text, the add-brand button and the sort text) get debounced listeners
 * that all call the target's onAllClick. The four views are also kept in this object so that
 * unbind can detach their listeners. unbind then nulls every target field and may run only once.
 */
package com.cydarel.mdd.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;
import com.cydarel.mdd.view.viewpager.VerticalPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class StockLatestFragment_ViewBinding implements Unbinder {
  private StockLatestFragment target;

  /**
   * Kept only so unbind can reach these four views and remove their listeners.
   */
  private View ivHomeKefuFloatView;
  private View searchTextView;
  private View addbrandFabView;
  private View tvPaixuView;

  public StockLatestFragment_ViewBinding(final StockLatestFragment target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The view is looked up and cast in two steps because the uncast view is also needed for the
    // listener and for the field that unbind uses.
    view = Utils.findRequiredView(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float' and method 'onAllClick'");
    target.iv_home_kefu_float = Utils.castView(view, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
    ivHomeKefuFloatView = view;
    // All four clickable views call the same onAllClick with the clicked view, so onAllClick has
    // to tell them apart by the view's id. The debouncing listener drops a click that arrives
    // before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", VerticalTabLayout.class);
    target.mVerticalPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mVerticalPager'", VerticalPager.class);
    target.searchedit = Utils.findRequiredViewAsType(source, R.id.searchedit, "field 'searchedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchtext, "field 'searchtext' and method 'onAllClick'");
    target.searchtext = Utils.castView(view, R.id.searchtext, "field 'searchtext'", TextView.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.iqTxt = Utils.findRequiredViewAsType(source, R.id.iq_txt, "field 'iqTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addbrand_fab, "field 'addbrandFab' and method 'onAllClick'");
    target.addbrandFab = Utils.castView(view, R.id.addbrand_fab, "field 'addbrandFab'", FloatingActionButton.class);
    addbrandFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paixu, "field 'tv_paixu' and method 'onAllClick'");
    target.tv_paixu = Utils.castView(view, R.id.tv_paixu, "field 'tv_paixu'", TextView.class);
    tvPaixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockLatestFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.iv_back = null;
    target.tvTitle = null;
    target.iv_home_kefu_float = null;
    target.good_numtv = null;
    target.mTabLayout = null;
    target.mVerticalPager = null;
    target.searchedit = null;
    target.searchtext = null;
    target.iqTxt = null;
    target.addbrandFab = null;
    target.tv_paixu = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from keeping the anonymous listeners alive, and
    // with them the fragment those listeners refer to.
    ivHomeKefuFloatView.setOnClickListener(null);
    ivHomeKefuFloatView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    addbrandFabView.setOnClickListener(null);
    addbrandFabView = null;
    tvPaixuView.setOnClickListener(null);
    tvPaixuView = null;
  }
}
