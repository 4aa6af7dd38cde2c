/*
 * Lists serial numbers through BaseQuickAdapter, inflating the layout id passed to the constructor
 * for each row and writing each item's serial number into tv_sn.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.view.View;

import cn.cyvoto.networkrequest.model.SnModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;

public class HxSnAdapter extends BaseQuickAdapter<SnModel.ListBean, BaseViewHolder> {
    private Context mContext;
    private String orderPlaceTime;//时间
    private FoodActionCallback callback;
    public HxSnAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnModel.ListBean item) {

        // A null serial number is written as empty text rather than passed to setText.
        helper.setText(R.id.tv_sn, item.getSerialNumber() != null ? item.getSerialNumber() : "");
    }


    public interface FoodActionCallback {
        void reduceGood(int catPos);

        void addAction(View targetView, int catPos);
    }

}
