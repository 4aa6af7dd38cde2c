package com.cydarel.mdd.custom;

import android.content.Context;

import com.cydarel.mdd.mymodel.SpleixingModel;

import java.util.List;

/**
 * A drop-down of product category names. Picking a row reports its position as a string.
 */
public class CustomListType extends NameListContent<SpleixingModel> {

    public CustomListType(Context context, List<SpleixingModel> selections) {
        super(context, selections);
    }

    @Override
    protected String nameOf(SpleixingModel item) {
        return item.getCategoryName();
    }
}
