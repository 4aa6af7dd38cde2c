package com.cydarel.mdd.custom;

import android.content.Context;

import com.cydarel.mdd.mymodel.BrandBean;

import java.util.List;

/**
 * A drop-down of points-mall brand names. Picking a row reports its position as a string.
 */
public class BrandListContent extends NameListContent<BrandBean> {

    public BrandListContent(Context context, List<BrandBean> selections) {
        super(context, selections);
    }

    @Override
    protected String nameOf(BrandBean item) {
        return item.getName();
    }
}
