/*
 * Binds each product row of a loss-report (报损) list and lets the user adjust two counts per row:
 * whole boxes (number) and sub-units (salesUnitNumber). Each button writes the new count straight
 * into the bound IntentionSheetModel, refreshes the matching TextView, then passes the position
 * and that TextView to FoodActionCallback so the host can react. Sub-unit increments roll over
 * into one box when they reach the model's convert rule. Deletes are reported only through
 * OnDeleteClickLister, with the row position read from the delete view's tag.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc:报损adapter
 */
public class LossVentoryAdapter extends BaseRecyclerViewAdapter<IntentionSheetModel> {
    /**
     * Optional; delete taps are ignored while it is unset.
     */
    private OnDeleteClickLister mDeleteClickListener;
    public RecyclerViewOnItemClickListener onItemClickListener;//item点击事件
    private final int type_zero = 0;
    private final int type_one = 1;
    private List<IntentionSheetModel> data;
    private FoodActionCallback callback;
    private Typeface tf;
    private AssetManager mgr;
    private HashMap<Integer, Boolean> Maps;
    private int isHasmoney;
    private Context mContext;

    /**
     * The list is kept by reference, so the buttons' edits change the caller's own model objects.
     */
    public LossVentoryAdapter(Context context, List<IntentionSheetModel> mData, FoodActionCallback callback) {
        super(context, mData, R.layout.item_lossventory);
        this.data = mData;
        this.callback = callback;
        this.mContext = context;
    }

    public Map<Integer, Boolean> getMap() {
        return this.Maps;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, final IntentionSheetModel bean, final int position) {

        // Thumbnails are sized to 100x100 with 5-pixel rounded corners, and both memory and disk
        // caching are off, so each bind loads the picture again.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(100, 100);
        options.skipMemoryCache(true);
        options.placeholder(R.mipmap.goods_orders_placeholder);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);//禁用磁盘缓存
        ImageView imageView = holder.getView(R.id.iv_image);
        GlideUtil.GlideUtils(mContext, bean.getProductPicture(), imageView, options);
        TextView textView = holder.getView(R.id.tv_item_desc);
        textView.setText(bean.getProductName() != null ? bean.getProductName() : "");

        //箱件数量
        ((TextView) holder.getView(R.id.item_good_num)).setText("" + bean.getNumber() != null ? "" + bean.getNumber() : "0");
        ((TextView) holder.getView(R.id.item_ke_num)).setText("" + bean.getSalesUnitNumber() != null ? "" + bean.getSalesUnitNumber() : "0");

        ((TextView) holder.getView(R.id.unit_tv)).setText(bean.getUnit());

        //判断是展示颜色还是规格
        String specNames = bean.getSpecData();
        //string转成json数组
        Gson gson = new Gson();
        // Gson returns null for null or empty spec data, in which case tv_detail is cleared below.
        CurrentInventoryColor[] specArray = gson.fromJson(specNames, CurrentInventoryColor[].class);
        if (specArray != null && specArray.length > 0) {
            //转化成集合处理数据
            List<CurrentInventoryColor> specList = Arrays.asList(specArray);
            if (specList != null && specList.size() > 0) {
                // Each spec entry is written to the same tv_detail, so when several entries exist
                // the last entry's value is the one left showing.
                for (int i = 0; i < specList.size(); i++) {

                    String specNameVal = specList.get(i).getValue();//规格值
                    TextView chooseTv = holder.getView(R.id.tv_detail);
                    chooseTv.setText(specNameVal == null ? "" : specNameVal);
                }
            }

        } else {
            ((TextView) holder.getView(R.id.tv_detail)).setText("");
        }

        //判断是单位还是多单位
        if (bean.getIsMultipleUnit().equals("0")) {
            // A multiple-unit flag of "0" means a single unit: the sub-unit stepper row is hidden
            // and the stock line lists only the primary count.
            holder.getView(R.id.keshu_lin).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.kucun_tv)).setText("库存：" + bean.getCurrentPrimaryUnitNumber() + bean.getUnit());
        } else {
            // Both units are shown; for example, primary count 3 in 瓶 and sub count 2 in 箱 gives
            // "库存：3瓶/2箱".
            holder.getView(R.id.keshu_lin).setVisibility(View.VISIBLE);
            //箱
            ((TextView) holder.getView(R.id.sonunit_tv)).setText(bean.getSalesUnit());
            ((TextView) holder.getView(R.id.kucun_tv)).setText("库存：" + bean.getCurrentPrimaryUnitNumber() + bean.getUnit() + "/" + bean.getCurrentSubUnitNumber() + bean.getSalesUnit());
        }

        //箱加
        holder.getView(R.id.item_good_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listeners are re-created on every bind, so they capture this row's bean and
                // position; the callback gets the count TextView so it can read or update it.
                bean.setNumber(bean.getNumber() + 1);
                ((TextView) holder.getView(R.id.item_good_num)).setText("" + bean.getNumber() != null ? "" + bean.getNumber() : "0");

                callback.addAction(view, position, (TextView) holder.getView(R.id.item_good_num));
            }
        });
        //箱减
        holder.getView(R.id.item_good_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setNumber(bean.getNumber() - 1);
                // Box counts never stay below zero: 0 becomes -1 on the line above and is reset to
                // 0 here, and reduceGood is still called afterwards.
                if (bean.getNumber() <= 0) {
                    bean.setNumber(0);
                }
                ((TextView) holder.getView(R.id.item_good_num)).setText("" + bean.getNumber() != null ? "" + bean.getNumber() : "0");
                callback.reduceGood(position, (TextView) holder.getView(R.id.item_good_num));
            }
        });

        //刻+
        holder.getView(R.id.item_ke_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setSalesUnitNumber(bean.getSalesUnitNumber() + 1);
                // Carry into whole boxes: with a convert rule of 12, sub-units going from 11 to 12
                // reset to 0 and the box count rises by one. That change is reported through
                // reduceGood before addke reports the sub-unit change.
                if (bean.getSalesUnitNumber() == bean.getConvertRules()) {
                    bean.setSalesUnitNumber(0);
                    bean.setNumber(bean.getNumber() + 1);
                    ((TextView) holder.getView(R.id.item_good_num)).setText("" + bean.getNumber() != null ? "" + bean.getNumber() : "0");
                    callback.reduceGood(position, (TextView) holder.getView(R.id.item_good_num));

                    ((TextView) holder.getView(R.id.item_ke_num)).setText("" + bean.getSalesUnitNumber() != null ? "" + bean.getSalesUnitNumber() : "0");
                }
                ((TextView) holder.getView(R.id.item_ke_num)).setText("" + bean.getSalesUnitNumber() != null ? "" + bean.getSalesUnitNumber() : "0");
                callback.addke(view, position, (TextView) holder.getView(R.id.item_ke_num));

            }
        });
        //刻-
        holder.getView(R.id.item_ke_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At zero the count stays 0, but reduceke is still called, so the host sees every
                // tap.
                if (bean.getSalesUnitNumber() <= 0) {
                    bean.setSalesUnitNumber(0);
                    ((TextView) holder.getView(R.id.item_ke_num)).setText("" + bean.getSalesUnitNumber() != null ? "" + bean.getSalesUnitNumber() : "0");
                    callback.reduceke(position, (TextView) holder.getView(R.id.item_ke_num));
                    return;
                }
                bean.setSalesUnitNumber(bean.getSalesUnitNumber() - 1);
                ((TextView) holder.getView(R.id.item_ke_num)).setText("" + bean.getSalesUnitNumber() != null ? "" + bean.getSalesUnitNumber() : "0");
                callback.reduceke(position, (TextView) holder.getView(R.id.item_ke_num));
            }
        });

        //删除（处理是通过回调处理的）
        View deleteView = holder.getView(R.id.tv_delete);
        // The tag is refreshed on every bind, so a recycled row reports its current position even
        // though its listener was attached only once.
        deleteView.setTag(position);
        // The listener is attached only on the first bind of this view; later binds reuse it and
        // rely on the tag set above.
        if (!deleteView.hasOnClickListeners())
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, ((Integer) v.getTag()).intValue());
                    }
                }
            });
    }

    /**
     * Host hooks for count changes; onBindData calls only addAction, reduceGood, addke and
     * reduceke.
     */
    public interface FoodActionCallback {
        void select(HashMap<Integer, Boolean> maps);

        void addAction(View view, int position, TextView num);

        void reduceGood(int position, TextView num);

        void addke(View view, int position, TextView num);

        void reduceke(int position, TextView num);

        void editor(int position);

        void editorke(int position);
    }

    /**
     * 删除响应方法
     */
    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener) {
        // Can be set or replaced at any time; the click handler reads the field when the tap
        // happens.
        this.mDeleteClickListener = mDeleteClickListener;
    }

    /**
     * 点击删除的回调接口
     */
    public interface OnDeleteClickLister {
        /**
         * view: 点击的item中delete textView对象
         * position：textView 对应的RecyclerView的position
         */
        void onDeleteClick(View view, int position);
    }


    /**
     * 点击监听
     */
    public void setItemClickListener(RecyclerViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View view, int postion);

    }

}
