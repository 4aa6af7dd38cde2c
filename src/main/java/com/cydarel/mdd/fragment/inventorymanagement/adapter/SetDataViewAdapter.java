/*
 * Fills restock rows, labelled "补货", from current-inventory items. The layout matches the
 * stock-out adapter: name, category, one spec key and value parsed from JSON, stock count and SN
 * button visibility. The thumbnail here is rounded and sized 100×100. Three taps forward to
 * OnBrandClickListener, which must be set before use: the restock button calls showMine with the
 * SKU id and the thumbnail view, the SN button calls showDiaLog, and the thumbnail calls detail
 * with the product and SKU ids. Unlike the stock-out adapter, restock runs no stock check.
 */
package com.cydarel.mdd.fragment.inventorymanagement.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;

import java.util.Arrays;
import java.util.List;

public class SetDataViewAdapter extends BaseQuickAdapter<CurrentInventoryModel.ListBean, BaseViewHolder> {
    private String orderPlaceTime;
    private Context mContext;
    private OnBrandClickListener onClickListener;

    private FoodActionCallback callback;
    private List<IntentionSheetModel> list;

    public SetDataViewAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    public void setOnClickListener(OnBrandClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrentInventoryModel.ListBean dateMode) {
        helper.setText(R.id.tv_order_machine_name, dateMode.getProductName() != null ? dateMode.getProductName() : "");
        helper.setText(R.id.tv_leixing, dateMode.getCategoryName() != null ? dateMode.getCategoryName() : "");
        helper.setText(R.id.tv_ckorbh, "补货");
        String specData = dateMode.getSpecData();

        Gson gson = new Gson();
        // A null or empty spec string makes Gson return null, which falls through to the default
        // text. Malformed JSON throws here without being caught.
        CurrentInventoryColor[] regionList = gson.fromJson(specData, CurrentInventoryColor[].class);
        if (regionList != null && regionList.length > 0) {
            List<CurrentInventoryColor> result = Arrays.asList(regionList);
            if (result != null && result.size() > 0) {
                // Each pair overwrites tv_color and tv_co, so a row with several pairs displays
                // only the final one.
                for (int i = 0; i < result.size(); i++) {
                    String key = result.get(i).getKey();
                    String value = result.get(i).getValue();
                    helper.setText(R.id.tv_color, value != null ? ("" + value) : "");
                    helper.setText(R.id.tv_co, key != null ? (key + "：") : "");


                }
            }

        } else {

            // Default shown when the item has no spec pairs.
            helper.setText(R.id.tv_co, "颜色：");
            helper.setText(R.id.tv_color, "无");
        }
        String isEnableSn = dateMode.getIsEnableSn();
        // getIsEnableSn must be non-null. "0" hides the SN button, and any other value shows it.
        if (isEnableSn.equals("0")) {
            helper.setVisible(R.id.tv_orders_status, false);
        } else {
            helper.setVisible(R.id.tv_orders_status, true);
        }

        // String conversion keeps setText from treating the int as a resource id. A stock of 0
        // displays "0".
        helper.setText(R.id.tv_kc, dateMode.getCurrentNumber() != 0 ? ("" + dateMode.getCurrentNumber()) : "0");
        //添加样式
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(100, 100);
        //设置options
        options.skipMemoryCache(true);
        // Memory and disk caching are both off, so the thumbnail is refetched on every bind and
        // the placeholder appears until it loads.
        options.placeholder(R.mipmap.goods_orders_placeholder);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideUtil.GlideUtils(mContext, dateMode.getProductPicture(), (ImageView) helper.getView(R.id.iv_order_machine), options);
        TextView tv_reportinfo_name = helper.itemView.findViewById(R.id.tv_order_machine_name);
        tv_reportinfo_name.getPaint().setFakeBoldText(true);// 设置加粗
        // The thumbnail is captured here so the restock tap can hand it to showMine in place of
        // the tapped button.
        ImageView target = helper.getView(R.id.iv_order_machine);
        helper.setOnClickListener(R.id.ll_buhuo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No stock or serial-number check runs before restocking, in contrast to the
                // stock-out flow.
                onClickListener.showMine(dateMode.getSkuId(), target);
            }
        });
        helper.setOnClickListener(R.id.tv_orders_status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onClickListener.showDiaLog(dateMode, dateMode.getSkuId());
            }
        });
        helper.setOnClickListener(R.id.iv_order_machine, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the thumbnail opens the detail callback with both product id and SKU id.
                onClickListener.detail(dateMode.getProductId(), dateMode.getSkuId());
            }
        });

    }

    public interface OnBrandClickListener {
        void showMine(String id, View tar);


        void showDiaLog(CurrentInventoryModel.ListBean dateMode, String id);

        void detail(String pid, String sid);
    }

    public interface FoodActionCallback {
        void reduceGood(int position);

        void addAction(View view, int position);
    }

}
