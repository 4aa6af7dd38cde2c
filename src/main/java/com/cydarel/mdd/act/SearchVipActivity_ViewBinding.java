/*
 * Looks up the views of a SearchVipActivity layout, stores them in the activity's fields, and
 * routes taps on the back icon and the search text to the activity's onAllClick. unbind later
 * reverses this. The constructor resolves each view by id under the given root and fails at once
 * if a view is missing or has the wrong type. It keeps the two clickable views in its own fields
 * so their listeners can be detached. unbind may run only once per instance.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class SearchVipActivity_ViewBinding implements Unbinder {
  private SearchVipActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's ivBack field is nulled
   * separately.
   */
  private View ivBackView;

  private View searchtextView;

  public SearchVipActivity_ViewBinding(SearchVipActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchVipActivity_ViewBinding(final SearchVipActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops repeat taps that arrive in quick succession, so one press
    // reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mSwipeLayout1 = Utils.findRequiredViewAsType(source, R.id.swipeLayout1, "field 'mSwipeLayout1'", SwipeRefreshLayout.class);
    target.releStorelist = Utils.findRequiredViewAsType(source, R.id.rele_storelist, "field 'releStorelist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchtext, "field 'searchtext' and method 'onAllClick'");
    target.searchtext = Utils.castView(view, R.id.searchtext, "field 'searchtext'", TextView.class);
    searchtextView = view;
    // Shares onAllClick with the back icon; the activity tells the two apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.searchedit = Utils.findRequiredViewAsType(source, R.id.searchedit, "field 'searchedit'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchVipActivity target = this.target;
    // Nulling target marks the binding as cleared, so a second unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mSwipeLayout1 = null;
    target.releStorelist = null;
    target.searchtext = null;
    target.searchedit = null;

    // Clearing the listener breaks the reference from the view back to the activity through the
    // anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchtextView.setOnClickListener(null);
    searchtextView = null;
  }
}
