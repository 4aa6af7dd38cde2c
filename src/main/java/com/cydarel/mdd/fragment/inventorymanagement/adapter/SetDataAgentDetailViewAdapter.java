/*
 * Fills stock-out rows, labelled "出库", from current-inventory items. Each row shows name,
 * category, one spec key and value parsed from the item's JSON spec data, the current stock and a
 * thumbnail. The stock-out button first checks stock: at zero it only shows a toast. Otherwise it
 * may warn that serial numbers will be auto-assigned, then passes the SKU id and the tapped view
 * to OnBrandClickListener.showMine. The SN button, shown only when the item uses serial numbers,
 * calls showDiaLog. The listener must be set before any tap.
 */
package com.cydarel.mdd.fragment.inventorymanagement.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.commonbase.utils.ToastUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;

import java.util.Arrays;
import java.util.List;

public class SetDataAgentDetailViewAdapter extends BaseQuickAdapter<CurrentInventoryModel.ListBean, BaseViewHolder> {
    private String orderPlaceTime;
    private Context mContext;
    private OnBrandClickListener onClickListener;
    private FoodActionCallback callback;

    public SetDataAgentDetailViewAdapter(Context context, int layoutResId) {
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
        helper.setText(R.id.tv_ckorbh, "出库");
        // The spec data is parsed as a JSON array of CurrentInventoryColor key/value pairs.
        String specData = dateMode.getSpecData();

        Gson gson = new Gson();
        // Gson returns null for a null or empty string, which leads to the default text below.
        // Malformed JSON throws from here, and nothing in this method catches it.
        CurrentInventoryColor[] regionList = gson.fromJson(specData, CurrentInventoryColor[].class);
        if (regionList != null && regionList.length > 0) {
            List<CurrentInventoryColor> result = Arrays.asList(regionList);
            if (result != null && result.size() > 0) {
                // Each pass overwrites the same two views, so only the last pair stays visible.
                // For pairs (颜色, 红) then (尺码, L), the row ends up showing "尺码：" and "L".
                for (int i = 0; i < result.size(); i++) {
                    String key = result.get(i).getKey();
                    String value = result.get(i).getValue();
                    helper.setText(R.id.tv_color, value != null ? ("" + value) : "");
                    helper.setText(R.id.tv_co, key != null ? (key + "：") : "");


                }
            }

        } else {
            // With no spec data the row falls back to the colour label with "无" (none).
            helper.setText(R.id.tv_color, "无");
            helper.setText(R.id.tv_co, "颜色：");
        }
        String isEnableSn = dateMode.getIsEnableSn();
        // getIsEnableSn must not be null, because equals is called on it. "0" hides the SN button;
        // any other value shows it.
        if (isEnableSn.equals("0")) {
            helper.setVisible(R.id.tv_orders_status, false);
        } else {
            helper.setVisible(R.id.tv_orders_status, true);
        }

        // The count is turned into a string, because passing an int to setText would select the
        // overload that treats it as a string resource id. For example, 7 becomes "7".
        helper.setText(R.id.tv_kc, dateMode.getCurrentNumber() != 0 ? ("" + dateMode.getCurrentNumber()) : "0");
        // Plain options with no rounded corners or size override. Caching is still disabled, as in
        // the other list adapters.
        RequestOptions options = new RequestOptions();
        //设置options
        options.skipMemoryCache(true);
        options.placeholder(R.mipmap.goods_orders_placeholder);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideUtil.GlideUtils(mContext, dateMode.getProductPicture(), (ImageView) helper.getView(R.id.iv_order_machine), options);
        // The name is bolded through its Paint, so the layout's typeface is kept.
        TextView tv_reportinfo_name = helper.itemView.findViewById(R.id.tv_order_machine_name);
        tv_reportinfo_name.getPaint().setFakeBoldText(true);// 设置加粗
        helper.setOnClickListener(R.id.ll_buhuo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断这个可用库存是否为0
                if(dateMode.getCurrentNumber()==0){
                    ToastUtils.showLongToast("当前商品库存为0，不可以出库");
                }else {
                    // An item that uses serial numbers only gets a warning toast; the stock-out
                    // still proceeds right after.
                    if(!dateMode.getIsEnableSn().equals("0")){
                        ToastUtils.showLongToast("当前包含SN商品，批量出库将自动分配SN");
                    }

                    // Passes the tapped button view along with the SKU id.
                    onClickListener.showMine(dateMode.getSkuId(),v);
                }
            }
        });

        helper.setOnClickListener(R.id.tv_orders_status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the whole bound item to the dialog callback, not just its id.
                onClickListener.showDiaLog(dateMode, dateMode.getSkuId());
            }
        });

    }

    public interface OnBrandClickListener {
        void showMine(String id,View v);

        void copy(String id);

        void showDiaLog(CurrentInventoryModel.ListBean dateMode, String id);
    }

    public interface FoodActionCallback {
        void reduceGood(int position);

        void addAction(View view, int position);
    }

}
