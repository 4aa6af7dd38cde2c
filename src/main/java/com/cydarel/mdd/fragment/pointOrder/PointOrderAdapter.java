/*
 * Fills one point-order row from a RowsBean. It loads the first listed image, sets name, model,
 * count and creation-time labels, and picks the status text and colour from the status code. It
 * also writes the points cost, adding the cash cost for pay modes "1" and "2". Taps on the row
 * container are reported through the adapter's child-click mechanism.
 */
package com.cydarel.mdd.fragment.pointOrder;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.commonbase.utils.StringUtils;
import cn.cyvoto.networkrequest.model.point.PointOrderModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;

public class PointOrderAdapter extends BaseQuickAdapter<PointOrderModel.DataBean.RowsBean,BaseViewHolder> {
    /**
     * Context handed to GlideUtil for loading each row's image.
     */
    private Context mContext;

    public PointOrderAdapter(Context context, int resId) {
        super(resId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointOrderModel.DataBean.RowsBean item) {

        String image = item.getImages();
        String name = item.getCommodityName();
        String shop = item.getModelName();
        // num and total both come from getBuyCount, so the two count labels show the same value.
        String num = item.getBuyCount()+"";
        String total = item.getBuyCount() + "";
        String point = item.getCostPoint() + "";
        String time = item.getGmtCreate();
        String orderNo = item.getOrderId();
        String status = item.getStatus();
        String payMode = item.getPayMode();
        String costCash = item.getCostCash();
        String tempImageUrl = image;
        // The images field may hold several comma-separated URLs and only the first is shown. For
        // example, "a.jpg,b.jpg" gives "a.jpg", while a value without a comma is used whole.
        if(image.contains(",")){
            tempImageUrl =  image.substring(0,image.indexOf(","));
        }

        // Skipping both memory and disk caches makes every bind fetch the image again; the
        // placeholder shows until the fetch completes.
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(true);
        options.placeholder(R.mipmap.goods_orders_placeholder);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideUtil.GlideUtils(mContext, tempImageUrl, ((ImageView)helper.getView(R.id.iv_order_machine)), options);

        // Fake bold is applied through the view's Paint because the name label is styled here
        // rather than through setText.
        TextView tv_order_machine_name = helper.itemView.findViewById(R.id.tv_order_machine_name);
        //加粗
        tv_order_machine_name.getPaint().setFakeBoldText(true);

        helper.setText(R.id.tv_order_place_time,"下单时间："+time);
        helper.setText(R.id.tv_order_machine_name,name);
        helper.setText(R.id.tv_order_machine_type,"型号:"+shop);
        helper.setText(R.id.tv_order_total_num,"共"+total+"台机具,");
        helper.setText(R.id.tv_order_count_and_all,"数量:"+num+"台");
        // Codes "0" to "3" each get their own label and colour. Any other non-null string falls to
        // "未知状态" in grey.
        switch (status){
            case "0":
                helper.setText(R.id.tv_orders_status,"待发货");
                helper.setTextColor(R.id.tv_orders_status, Color.parseColor("#FF6E6E"));
                break;
            case "1":
                helper.setText(R.id.tv_orders_status,"待收货");
                helper.setTextColor(R.id.tv_orders_status, Color.parseColor("#2772FF"));
                break;
            case "2":
                helper.setText(R.id.tv_orders_status,"已完成");
                helper.setTextColor(R.id.tv_orders_status, Color.parseColor("#999999"));
                break;
            case "3":
                helper.setText(R.id.tv_orders_status,"待支付");
                helper.setTextColor(R.id.tv_orders_status, Color.parseColor("#FF656565"));
                break;
            default:
                helper.setText(R.id.tv_orders_status,"未知状态");
                helper.setTextColor(R.id.tv_orders_status, Color.parseColor("#FF656565"));
                break;
        }
        // The balance and pay-label views are hidden on every row, whatever the pay mode.
        helper.setGone(R.id.tv_balance,false);
        helper.setGone(R.id.tv_pay_lab,false);
        // Pay modes "1" and "2" show both points and cash. For example, mode "1" gives "消耗积分：…,
        // 使用现金：…", while any other mode shows only the points part.
        if("1".equals(payMode)||"2".equals(payMode)){
            helper.setText(R.id.tv_order_actual_pay_amt,"消耗积分："+ StringUtils.keepPotTwo(point)+",   使用现金："+StringUtils.keepPotTwo(costCash));
        }else {
            helper.setText(R.id.tv_order_actual_pay_amt,"消耗积分："+ StringUtils.keepPotTwo(point));
        }
        // Registers the row container as a child-click view, so a listener set with
        // setOnItemChildClickListener receives taps on it.
        helper.addOnClickListener(R.id.rl_orders_item);
    }

}
