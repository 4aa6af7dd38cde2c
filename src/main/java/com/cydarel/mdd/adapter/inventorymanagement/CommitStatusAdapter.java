package com.cydarel.mdd.adapter.inventorymanagement;

import android.content.Context;

import java.util.List;

/**
 * Status choices of the submit-records drop-down menu. The checked row is drawn highlighted.
 */
public class CommitStatusAdapter extends CheckTextAdapter<String> {

    public CommitStatusAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected String textOf(String item) {
        return item;
    }
}
