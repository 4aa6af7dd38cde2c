/*
 * Binds CityPickerActivity's views: the constructor finds each required view by id under a root
 * view, stores it in the activity's field, and sends clicks on the close view to onAllClick.
 * unbind undoes all of this. The one-argument constructor uses the window's decor view as the
 * root, so the activity's layout must already be set.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.CitySelect.widget.SideLetterBar;
import com.cydarel.mdd.R;

public class CityPickerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding has already been released.
   */
  private CityPickerActivity target;

  /**
   * Kept so unbind can remove the click listener from the close view.
   */
  private View view2131297181;

  public CityPickerActivity_ViewBinding(CityPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityPickerActivity_ViewBinding(final CityPickerActivity target, View source) {
    this.target = target;

    View view;
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'mListView'", ListView.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'overlay'", TextView.class);
    target.mLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'mLetterBar'", SideLetterBar.class);
    target.diqu_tv = Utils.findRequiredViewAsType(source, R.id.diqu_tv, "field 'diqu_tv'", TextView.class);
    // Looked up as a plain View first so one reference serves both the typed field and the
    // listener; a missing id fails with an exception naming the field and method.
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'close_tv' and method 'onAllClick'");
    target.close_tv = Utils.castView(view, R.id.close_tv, "field 'close_tv'", ImageView.class);
    view2131297181 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
  }

  @Override
  public void unbind() {
    CityPickerActivity target = this.target;
    // A second unbind throws, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlyTitle = null;
    target.mListView = null;
    target.overlay = null;
    target.mLetterBar = null;
    target.diqu_tv = null;
    target.close_tv = null;
    target.et_keyword = null;

    view2131297181.setOnClickListener(null);
    view2131297181 = null;
  }
}
