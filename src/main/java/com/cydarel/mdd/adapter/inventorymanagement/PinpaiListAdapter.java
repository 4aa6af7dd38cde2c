/*
 * Binds brand list rows; convert only wires a click on item_level_info that passes the row's
 * current layout position to FoodActionCallback.addAction and shows none of the item's data.
 */
package com.cydarel.mdd.adapter.inventorymanagement;

import android.view.View;

import cn.cyvoto.networkrequest.model.BrandsDefaultModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;

public class PinpaiListAdapter extends BaseQuickAdapter<BrandsDefaultModel.DataBean, BaseViewHolder> {
    private FoodActionCallback callback;

    public PinpaiListAdapter(int layoutResId, FoodActionCallback callback) {
        super(layoutResId);
        this.callback = callback;
    }

    @Override
    protected void convert(final BaseViewHolder helper, BrandsDefaultModel.DataBean item) {
        helper.setOnClickListener(R.id.item_level_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback makes the click do nothing.
                if(callback == null) { return;}
                // The position is read when the click happens, so it stays correct after rows
                // move.
                callback.addAction(v, helper.getLayoutPosition());
            }
        });

    }

    public interface FoodActionCallback {

        // 点加号添加商品
        void addAction(View v, int position);

        // 点减号删减商品
        void reduceGood(int position);
    }
}
