/*
 * Butter Knife binding for SoldFragment: the constructor finds the four required views in source
 * by id and assigns them to the fragment's fields, and unbind sets those fields back to null.
 */
package com.cydarel.mdd.fragment.inventorymanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;

/**
 * description: 已售
 */
public class SoldFragment_ViewBinding implements Unbinder {
    private SoldFragment target;

    public SoldFragment_ViewBinding(SoldFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if a view is missing or has the wrong type, naming the
        // field in its message.
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.iv_home_kefu_float = Utils.findRequiredViewAsType(source, R.id.iv_home_kefu_float, "field 'iv_home_kefu_float'", ImageView.class);
        target.good_numtv = Utils.findRequiredViewAsType(source, R.id.good_numtv, "field 'good_numtv'", TextView.class);
        target.rl_goods_fits_car = Utils.findRequiredViewAsType(source, R.id.rl_goods_fits_car, "field 'rl_goods_fits_car'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SoldFragment target = this.target;
        // The target is cleared before the fields are nulled, so a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dropDownMenu = null;
        target.iv_home_kefu_float = null;
        target.good_numtv = null;
        target.rl_goods_fits_car = null;
    }
}
