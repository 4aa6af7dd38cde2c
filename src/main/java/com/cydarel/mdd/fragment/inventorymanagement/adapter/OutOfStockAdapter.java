/*
 * Fills rows of an out-of-stock bill list from OutOfStockModel.ListBean items. Each row shows the
 * bill code, a sample product name, the total price, an item count, a formatted operation time and
 * a rounded thumbnail loaded through Glide. Two tap targets forward the bill code or the record id
 * to an OnBrandClickListener. That listener must be registered with setOnClickListener before any
 * row is tapped.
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
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.OutOfStockModel;
import com.cydarel.mdd.ykutils.DataUtils;

public class OutOfStockAdapter extends BaseQuickAdapter<OutOfStockModel.ListBean, BaseViewHolder> {
    private String orderPlaceTime;
    private Context mContext;
    private OnBrandClickListener onClickListener;
    private FoodActionCallback callback;

    public OutOfStockAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;

    }

    /**
     * Must be called before the first tap, because both click handlers call this listener without
     * checking it for null.
     */
    public void setOnClickListener(OnBrandClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OutOfStockModel.ListBean dateMode) {

        helper.setText(R.id.tv_order_place_time, dateMode.getBillCode() != null ? dateMode.getBillCode() : "");
        helper.setText(R.id.tv_name, dateMode.getExampleProductName() != null ? "" + dateMode.getExampleProductName() : "");
        // A total of 12.50 is shown as "￥12.50". A null total leaves the view blank rather than
        // showing "￥null".
        helper.setText(R.id.tv_ck, dateMode.getTotalPrice() != null ? "￥" + dateMode.getTotalPrice() : "");
        // A count of 3 produces "(等3件商品)". Without a count the text is cleared.
        helper.setText(R.id.tv_num, dateMode.getCountItem() != null ? ("(等" + dateMode.getCountItem() + "件商品)") : "");
        // A null operation time is passed on as an empty string rather than null.
        String currentTime = DataUtils.getActivityStartTime(dateMode.getOperationTime() != null ? dateMode.getOperationTime() : "");
        // Formatting failures are only logged, and the time text is cleared in that case.
        try {
            String yTm = DataUtils.formatTimeEight(currentTime);
            helper.setText(R.id.tv_time, yTm);
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_time, "");
        }
        //添加样式
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(100, 100);
        //设置options
        options.skipMemoryCache(true);
        // Corners are rounded with radius 5 and images are sized to 100×100. Memory and disk
        // caching are both switched off, so every bind reloads the picture and shows this
        // placeholder until it arrives.
        options.placeholder(R.mipmap.goods_orders_placeholder);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideUtil.GlideUtils(mContext, dateMode.getExampleProductPicture(), (ImageView) helper.getView(R.id.iv_order_machine), options);
        helper.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tv_copy tap sends the bill code to showMine. dateMode is captured at bind
                // time, so a recycled row reports the item it was most recently bound to.
                onClickListener.showMine(dateMode.getBillCode());
            }
        });

        helper.setOnClickListener(R.id.rl_orders_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row sends the record id, not the bill code, to copy.
                onClickListener.copy(dateMode.getId());
            }
        });

    }

    public interface OnBrandClickListener {
        void showMine(String id);

        void copy(String id);
    }

    public interface FoodActionCallback {
        void reduceGood(int position);

        void addAction(View view, int position);
    }

}
