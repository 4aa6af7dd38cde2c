package com.cydarel.mdd.adapter.inventorymanagement;

import android.content.Context;

import com.cydarel.mdd.mymodel.BrandListModle;

import java.util.List;

/**
 * Brand choices of the stock drop-down menus. The checked row is drawn highlighted.
 */
public class ListDropDownAdapter extends CheckTextAdapter<BrandListModle> {

    public ListDropDownAdapter(Context context, List<BrandListModle> list) {
        super(context, list);
    }

    @Override
    protected String textOf(BrandListModle item) {
        return item.getBrandName();
    }
}
