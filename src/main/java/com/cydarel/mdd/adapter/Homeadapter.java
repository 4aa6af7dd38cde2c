/*
 * Inflates home_list_item for each String item but binds nothing into it, because convert is
 * empty, so every row shows the layout as defined.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;

public class Homeadapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public Homeadapter(Context context) {
        super(R.layout.home_list_item);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
