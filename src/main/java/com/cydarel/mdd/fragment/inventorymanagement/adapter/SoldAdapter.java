/*
 * Binds sold-order rows of SoldModel.ListBean: agent, mobile, type name, item count, amount,
 * formatted create time and order id, plus a thumbnail taken from the SN JSON in snCode. Copy and
 * detail taps are forwarded to the OnBrandClickListener, which must be set before those taps
 * happen.
 */
package com.cydarel.mdd.fragment.inventorymanagement.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.SnModel;
import com.cydarel.mdd.mymodel.SoldModel;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.Arrays;
import java.util.List;

public class SoldAdapter extends BaseQuickAdapter<SoldModel.ListBean, BaseViewHolder> {
    private OnBrandClickListener onClickListener;

    private Context mContext;
    private FoodActionCallback callback;
    private String orderPlaceTime;//时间

    public SoldAdapter(Context context, int textViewResId) {
        super(textViewResId);
        mContext = context;
    }

    public void setOnClickListener(OnBrandClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SoldModel.ListBean dateMode) {
        helper.setText(R.id.tv_mendian, dateMode.getAgentName() != null ? dateMode.getAgentName() : "");
        helper.setText(R.id.tv_phone, dateMode.getUserMobile() != null ? "" + dateMode.getUserMobile() : "");
        helper.setText(R.id.tv_name, dateMode.getDoTypeName() != null ? dateMode.getDoTypeName() : "");
        // An order count of 0 leaves the text empty, while 3 gives "等3件商品".
        helper.setText(R.id.tv_num, dateMode.getOrdNum() != 0 ? "等" + dateMode.getOrdNum() + "件商品" : "");
        helper.setVisible(R.id.tv_ck, true);
        helper.setText(R.id.tv_ck, dateMode.getOrdAmt() != null ?  dateMode.getOrdAmt() : "");
        helper.setVisible(R.id.rl_yuan, false);
        String snCode = dateMode.getSnCode();
        String createTime = dateMode.getCreateTime() != null ? dateMode.getCreateTime() : "";
        // The time goes through getActivityStartTime and then formatTimeEight; a null create time
        // is passed on as "".
        String activityStartTime = DataUtils.getActivityStartTime(createTime);
        // If formatting throws, tv_stutas is cleared.
        try {
            helper.setText(R.id.tv_stutas, DataUtils.formatTimeEight(activityStartTime));
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_stutas, "");
        }

        helper.setText(R.id.tv_order_place_time, dateMode.getOrderId());


        // Each thumbnail is a 100x100 rounded image with both memory and disk caching off, so it
        // is fetched again on every bind.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(100, 100);
        options.skipMemoryCache(true);// 设置不缓存内存
        options.placeholder(R.mipmap.goods_orders_placeholder);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Gson gson = new Gson();
        SnModel[] snModels = null;
        // Malformed JSON is logged and handled like no codes. Gson returns null for a null snCode,
        // and both cases end as an empty array, so no image request is made.
        try {
            snModels = gson.fromJson(snCode, SnModel[].class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<SnModel> snModelList = Arrays.asList(snModels != null ? snModels : new SnModel[0]);
        if (snModelList != null && snModelList.size() > 0) {
            // Every pass loads the first entry's picture into the same view, so only that picture
            // is ever shown.
            for (int j = 0; j < snModelList.size(); j++) {
                snModelList.get(j).getSkuId();
                GlideUtil.GlideUtils(mContext, snModelList.get(0).getPicture(), (ImageView) helper.getView(R.id.iv_order_machine), options);
            }
        }
        helper.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw snCode string, JSON and all, is what goes to copy, not a parsed code.
                onClickListener.copy(dateMode.getSnCode());
            }
        });
        helper.setOnClickListener(R.id.ll_detail, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's id is passed as the batchId argument.
                onClickListener.showMine(dateMode.getId());

            }
        });

    }


    /**
     * Row events; both methods are called from the click handlers bound in convert.
     */
    public interface OnBrandClickListener {
        void showMine(String batchId);
        void  copy (String snCode);
    }

    public interface FoodActionCallback {
        void addAction(View view, int position);

        void reduceGood(int position);
    }


}
