/*
 * Connects CitySelectionActivity's annotated fields to views found under a root view and sends
 * clicks on close_tv, diqu_tv and city_lin to onAllClick. The constructor does all lookups at
 * once, and unbind undoes them by clearing the fields and removing the three click listeners. The
 * three clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.cydarel.mdd.pointSelection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.CitySelect.widget.SideLetterBar;
import com.cydarel.mdd.R;

/**
 * Keeps the activity only until unbind, so a second unbind is detected by the null target.
 */
public class CitySelectionActivity_ViewBinding implements Unbinder {
  private CitySelectionActivity target;

  private View view2131296647;

  private View view2131296881;

  private View view2131296636;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public CitySelectionActivity_ViewBinding(CitySelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectionActivity_ViewBinding(final CitySelectionActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has another type.
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'close_tv' and method 'onAllClick'");
    target.close_tv = Utils.castView(view, R.id.close_tv, "field 'close_tv'", ImageView.class);
    view2131296647 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap reaches onAllClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.mLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'mLetterBar'", SideLetterBar.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'overlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.diqu_tv, "field 'diqu_tv' and method 'onAllClick'");
    target.diqu_tv = Utils.castView(view, R.id.diqu_tv, "field 'diqu_tv'", TextView.class);
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'mListView'", ListView.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.list_rel = Utils.findRequiredViewAsType(source, R.id.list_rel, "field 'list_rel'", RelativeLayout.class);
    target.city_tip_tv = Utils.findRequiredViewAsType(source, R.id.city_tip_tv, "field 'city_tip_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_lin, "field 'city_lin' and method 'onAllClick'");
    target.city_lin = Utils.castView(view, R.id.city_lin, "field 'city_lin'", LinearLayout.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CitySelectionActivity target = this.target;
    // A second call fails immediately instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlyTitle = null;
    target.close_tv = null;
    target.mLetterBar = null;
    target.overlay = null;
    target.diqu_tv = null;
    target.mListView = null;
    target.et_city = null;
    target.list_rel = null;
    target.city_tip_tv = null;
    target.city_lin = null;

    // Removes the listeners so the views no longer hold a reference to the activity through
    // onAllClick.
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
