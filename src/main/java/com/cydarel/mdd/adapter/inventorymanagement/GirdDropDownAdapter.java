package com.cydarel.mdd.adapter.inventorymanagement;

import android.content.Context;

import com.cydarel.mdd.mymodel.SpleixingModel;

import java.util.List;

/**
 * Category choices of the stock drop-down menus. The checked row is drawn highlighted.
 */
public class GirdDropDownAdapter extends CheckTextAdapter<SpleixingModel> {

    public GirdDropDownAdapter(Context context, List<SpleixingModel> list) {
        super(context, list);
    }

    @Override
    protected String textOf(SpleixingModel item) {
        return item.getCategoryName();
    }
}
