package com.cydarel.mdd.custom;

import android.content.Context;

import com.cydarel.mdd.mymodel.BrandListModle;

import java.util.List;

/**
 * A drop-down of store brand names. Picking a row reports its position as a string.
 */
public class CustomListContent extends NameListContent<BrandListModle> {

    public CustomListContent(Context context, List<BrandListModle> selections) {
        super(context, selections);
    }

    @Override
    protected String nameOf(BrandListModle item) {
        return item.getBrandName();
    }
}
