/*
 * Connects InventoryDataListActivity's fields and click handler to the views in its layout, and
 * disconnects them again. The constructor stores eight views on the activity and wires the finish
 * row and the confirm row to its onAllClick through debouncing listeners. unbind reverses this
 * once: it nulls the fields, removes both listeners and fails on a second call.
 */
package com.cydarel.mdd.act.inventory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class InventoryDataListActivity_ViewBinding implements Unbinder {
  private InventoryDataListActivity target;

  /**
   * References kept only so unbind can remove the two listeners set in the constructor.
   */
  private View finshLinClickable;
  private View okLinClickable;

  public InventoryDataListActivity_ViewBinding(InventoryDataListActivity target) {
    // Searches the activity's window decor view, so it requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryDataListActivity_ViewBinding(final InventoryDataListActivity target, View source) {
    this.target = target;

    target.title_rel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'title_rel'", RelativeLayout.class);
    View view;
    // A missing id or wrong view type makes the lookup or the cast throw, naming the field given
    // in the quoted text.
    view = Utils.findRequiredView(source, R.id.finsh_lin, "field 'finsh_lin' and method 'onAllClick'");
    target.finsh_lin = Utils.castView(view, R.id.finsh_lin, "field 'finsh_lin'", LinearLayout.class);
    finshLinClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.brandlistRecy = Utils.findRequiredViewAsType(source, R.id.brandlist_recy, "field 'brandlistRecy'", RecyclerView.class);
    target.recyclerView_recy = Utils.findRequiredViewAsType(source, R.id.recyclerView_recy, "field 'recyclerView_recy'", RecyclerView.class);
    // This field is bound to the view whose id is recycler_goods_orders1; renaming that id in the
    // layout breaks this lookup.
    target.recycler_goods_orders = Utils.findRequiredViewAsType(source, R.id.recycler_goods_orders1, "field 'recycler_goods_orders'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok_lin, "field 'ok_lin' and method 'onAllClick'");
    // ok_lin is cast to RelativeLayout, so the layout's ok_lin must be a RelativeLayout or a
    // subclass of it.
    target.ok_lin = Utils.castView(view, R.id.ok_lin, "field 'ok_lin'", RelativeLayout.class);
    okLinClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.isXieyi_cbx = Utils.findRequiredViewAsType(source, R.id.isXieyi_cbx, "field 'isXieyi_cbx'", CheckBox.class);
  }

  @Override
  public void unbind() {
    InventoryDataListActivity target = this.target;
    // Once target has been cleared by a first unbind, any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_rel = null;
    target.finsh_lin = null;
    target.search_edit = null;
    target.brandlistRecy = null;
    target.recyclerView_recy = null;
    target.recycler_goods_orders = null;
    target.ok_lin = null;
    target.isXieyi_cbx = null;

    // The listeners capture the activity, so they are detached here along with the field
    // references.
    finshLinClickable.setOnClickListener(null);
    finshLinClickable = null;
    okLinClickable.setOnClickListener(null);
    okLinClickable = null;
  }
}
