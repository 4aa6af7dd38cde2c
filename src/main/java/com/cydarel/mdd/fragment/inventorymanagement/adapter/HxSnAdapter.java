/*
 * Shows one serial string per row from HXSnModel items, writing each into the tv_sn text view of
 * the supplied layout.
 */
package com.cydarel.mdd.fragment.inventorymanagement.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.HXSnModel;

public class HxSnAdapter extends BaseQuickAdapter<HXSnModel, BaseViewHolder> {
    private String orderPlaceTime;
    private Context mContext;
    private FoodActionCallback callback;

    public HxSnAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HXSnModel snModel) {
        // A null serial string is shown as empty text, so recycled rows do not keep stale values.
        helper.setText(R.id.tv_sn, snModel.getSnStr() != null ? snModel.getSnStr() : "");

    }

    public interface FoodActionCallback {
        void reduceGood(int position);

        void addAction(View view, int position);
    }

}
