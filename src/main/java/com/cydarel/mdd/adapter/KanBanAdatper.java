/*
 * Fills rows with the home_list_item layout for a list of strings. convert writes nothing, so each
 * row shows the layout unchanged, whatever its item.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;

public class KanBanAdatper extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public KanBanAdatper(Context context) {
        super(R.layout.home_list_item);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
