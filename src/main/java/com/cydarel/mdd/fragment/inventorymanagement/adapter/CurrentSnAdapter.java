/*
 * Shows one serial number per row from SnModel.ListBean items, writing each into the tv_sn text
 * view of the supplied layout.
 */
package com.cydarel.mdd.fragment.inventorymanagement.adapter;

import android.content.Context;
import android.view.View;

import cn.cyvoto.networkrequest.model.SnModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;

public class CurrentSnAdapter extends BaseQuickAdapter<SnModel.ListBean, BaseViewHolder> {
    private String orderPlaceTime;
    private Context mContext;
    private FoodActionCallback callback;

    public CurrentSnAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnModel.ListBean snModel) {
        // A null serial number becomes an empty string, so a recycled row never keeps showing the
        // previous item's serial.
        helper.setText(R.id.tv_sn, snModel.getSerialNumber() != null ? snModel.getSerialNumber() : "");
    }

    public interface FoodActionCallback {
        void reduceGood(int position);

        void addAction(View view, int position);
    }

}
