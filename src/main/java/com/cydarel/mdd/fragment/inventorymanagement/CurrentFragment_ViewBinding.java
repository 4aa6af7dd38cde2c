/*
 * Binds CurrentFragment's view fields by id from the inflated layout, and routes clicks on the
 * float button and on tv_paixu to onAllClick. The constructor does all lookups and listener wiring
 * at once. unbind reverses this by nulling the fields and detaching both listeners. The clickable
 * views are kept in their own fields so the listeners can still be detached after the fragment's
 * fields are cleared.
 */
package com.cydarel.mdd.fragment.inventorymanagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;
import com.cydarel.mdd.view.viewpager.VerticalPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class CurrentFragment_ViewBinding implements Unbinder {
    private CurrentFragment target;
    /**
     * Kept apart from the target's fields so unbind can still reach these views after nulling the
     * fragment's references.
     */
    private View viewKefuFloat;
    private View viewPaixu;

    public CurrentFragment_ViewBinding(final CurrentFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails, with the quoted description, when the id is missing from
        // source, so the layout must contain every bound id.
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        view = Utils.findRequiredView(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float' and method 'onAllClick'");
        target.iv_home_kefu_float = Utils.castView(view, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
        viewKefuFloat = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so one
        // tap opens a single activity or popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", VerticalTabLayout.class);
        target.mVerticalPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mVerticalPager'", VerticalPager.class);
        view = Utils.findRequiredView(source, R.id.tv_paixu, "field 'tv_paixu' and method 'onAllClick'");
        target.tv_paixu = Utils.castView(view, R.id.tv_paixu, "field 'tv_paixu'", TextView.class);
        viewPaixu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CurrentFragment target = this.target;
        // Clearing target first means a second unbind call throws instead of silently running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dropDownMenu = null;
        target.iv_home_kefu_float = null;
        target.good_numtv = null;
        target.mTabLayout = null;
        target.mVerticalPager = null;
        target.tv_paixu = null;
        target.recyclerView = null;

        // Removing the listeners drops the views' references to the fragment, so the views no
        // longer keep it alive.
        viewKefuFloat.setOnClickListener(null);
        viewKefuFloat = null;
        viewPaixu.setOnClickListener(null);
        viewPaixu = null;
    }
}
