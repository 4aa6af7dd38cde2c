package com.cydarel.mdd.custom;

import android.content.Context;

import com.cydarel.mdd.mymodel.SyncBrandModel;

import java.util.List;

/**
 * A drop-down of brand or category names for product sync. Picking a row reports its position as a string.
 */
public class SyncBrandListContent extends NameListContent<SyncBrandModel> {

    public SyncBrandListContent(Context context, List<SyncBrandModel> selections) {
        super(context, selections);
    }

    @Override
    protected String nameOf(SyncBrandModel item) {
        return item.getName();
    }
}
