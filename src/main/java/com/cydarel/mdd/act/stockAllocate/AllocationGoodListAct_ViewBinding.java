/*
 * Connects an AllocationGoodListAct to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the activity. It also attaches debounced click
 * listeners that send taps on three views to the activity's onAllClick. The views that hold
 * listeners are kept in private fields so unbind can detach those listeners, clear every view
 * field it set and release the activity; unbind may run only once per binding.
 */
package com.cydarel.mdd.act.stockAllocate;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class AllocationGoodListAct_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here is how a second unbind call
     * is detected.
     */
    private AllocationGoodListAct target;

    private View shoppingcartRelView;
    private View okLin2View;
    private View finshLinView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs or the required lookups fail.
     */
    public AllocationGoodListAct_ViewBinding(AllocationGoodListAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllocationGoodListAct_ViewBinding(final AllocationGoodListAct target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is absent from the
        // searched tree or the view has another type, so a layout change shows up at bind time.
        target.title_rel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'title_rel'", RelativeLayout.class);
        target.brandlistRecy = Utils.findRequiredViewAsType(source, R.id.brandlist_recy, "field 'brandlistRecy'", RecyclerView.class);
        target.recyclerView_recy = Utils.findRequiredViewAsType(source, R.id.recyclerView_recy, "field 'recyclerView_recy'", RecyclerView.class);
        target.recycler_goods_orders = Utils.findRequiredViewAsType(source, R.id.recycler_goods_orders1, "field 'recycler_goods_orders'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.kucunnum_txt = Utils.findRequiredViewAsType(source, R.id.kucunnum_txt, "field 'kucunnum_txt'", TextView.class);

        // The shopping-cart view is both a field and a click target, so it is found once as a
        // plain View, cast for the field, and kept in shoppingcartRelView for unbind to detach.
        View view = Utils.findRequiredView(source, R.id.shoppingcart_rel, "field 'shoppingcart_rel' and method 'onAllClick'");
        target.shoppingcart_rel = Utils.castView(view, R.id.shoppingcart_rel, "field 'shoppingcart_rel'", RelativeLayout.class);
        shoppingcartRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
        target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);

        view = Utils.findRequiredView(source, R.id.ok_lin2, "field 'ok_lin2' and method 'onAllClick'");
        target.ok_lin2 = Utils.castView(view, R.id.ok_lin2, "field 'ok_lin2'", LinearLayout.class);
        okLin2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });

        // finsh_lin is only a click target with no field on the activity, so finshLinView is the
        // only handle unbind has for removing its listener.
        view = Utils.findRequiredView(source, R.id.finsh_lin, "method 'onAllClick'");
        finshLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AllocationGoodListAct target = this.target;
        // Clearing target before nulling the fields makes any second call throw here instead of
        // failing on the already-null view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_rel = null;
        target.brandlistRecy = null;
        target.recyclerView_recy = null;
        target.recycler_goods_orders = null;
        target.mSwipeRefreshLayout = null;
        target.kucunnum_txt = null;
        target.shoppingcart_rel = null;
        target.good_numtv = null;
        target.search_edit = null;
        target.ok_lin2 = null;

        // Removing each listener drops that anonymous listener's reference to the activity, which
        // a view outliving the activity would otherwise keep.
        shoppingcartRelView.setOnClickListener(null);
        shoppingcartRelView = null;
        okLin2View.setOnClickListener(null);
        okLin2View = null;
        finshLinView.setOnClickListener(null);
        finshLinView = null;
    }
}
