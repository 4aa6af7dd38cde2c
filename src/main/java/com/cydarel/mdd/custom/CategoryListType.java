package com.cydarel.mdd.custom;

import android.content.Context;

import com.cydarel.mdd.mymodel.CategoryBean;

import java.util.List;

/**
 * A drop-down of points-mall category names. Picking a row reports its position as a string.
 */
public class CategoryListType extends NameListContent<CategoryBean> {

    public CategoryListType(Context context, List<CategoryBean> selections) {
        super(context, selections);
    }

    @Override
    protected String nameOf(CategoryBean item) {
        return item.getName();
    }
}
