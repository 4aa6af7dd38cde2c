/*
 * Binds the rows of an inventory product list, showing each product's name, counts in main and
 * sales units, price, cost subtotal, spec text and image, and a selection checkbox. Selection
 * state lives in a HashMap keyed by adapter position that the caller passes in and shares. All,
 * neverall and MultiSelection rewrite that map and refresh rows, and each bind adds a false entry
 * for any row that has none. Quantity buttons change the bound model's count fields first, then
 * report the row position to FoodActionCallback. Delete clicks go to an optional
 * OnDeleteClickLister, which gets the position read back from the view's tag.
 */
package com.cydarel.mdd.adapter.inventorymanagement;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description:商品列表Adapter
 */

public class InventoryAdapter extends BaseRecyclerViewAdapter<IntentionSheetModel> {
    /**
     * Receives every quantity, edit, note and selection event from a row; rows call it without a
     * null check, so it must be set.
     */
    private FoodActionCallback callback;
    /**
     * Checkbox state per row, keyed by adapter position rather than by product; it is the same
     * object the caller passed in and is handed back through select().
     */
    private HashMap<Integer, Boolean> Maps;
    private List<IntentionSheetModel> data;
    /**
     * Only read when the stored tenantId is present and is not OP27.
     */
    private int isHasmoney;
    private final int type_zero = 0;
    private final int type_one = 1;

    /**
     * An isHasmoney of 0 hides the price on every row.
     */
    public InventoryAdapter(Context mContext, List<IntentionSheetModel> data,
                            FoodActionCallback callback, HashMap<Integer, Boolean> map, int isHasmoney) {
        super(mContext, data, R.layout.item_inventroy);
        this.data = data;
        this.callback = callback;
        this.mContext = mContext;
        this.Maps = map;
        this.isHasmoney = isHasmoney;
    }

    // 初始化map中的checkbox状态
    private void initMap() {
        for (int i = 0; i < data.size(); i++) {
            Maps.put(i, false);
        }
    }

    /**
     * 全选
     */
    public void All() {
        // If any entry is false, every entry becomes true; if all are already true, every entry
        // becomes false. For {0:true, 1:false} both become true, and for {0:true, 1:true} both
        // become false. Only keys already in the map change, and an empty map is left as is.
        Set set = Maps.entrySet();
        Iterator iterator = set.iterator();
        boolean checkAll = false;
        while (iterator.hasNext()) {
            Map.Entry mapentry = (Map.Entry) iterator.next();
            if ((boolean) mapentry.getValue() == false) {
                checkAll = true;
                break;
            }
        }
        for (Object o : set) {
            Map.Entry mapentry = (Map.Entry) o;
            mapentry.setValue(checkAll);
        }
        notifyDataSetChanged();
    }

    /**
     * 反选
     */
    public void neverall() {
        // Flips each entry on its own, so {0:true, 1:false} becomes {0:false, 1:true}.
        Set set = Maps.entrySet();
        for (Object o : set) {
            Map.Entry mapentry = (Map.Entry) o;
            mapentry.setValue(!(boolean) mapentry.getValue());
        }
        notifyDataSetChanged();
    }


    /**
     * 点击切换选择
     */
    public void MultiSelection(int position) {
        // The position must already have an entry, which it gets once its row has been bound; a
        // missing key unboxes null and throws.
        if (Maps.get(position)) {
            Maps.put(position, false);
        } else {
            Maps.put(position, true);
        }
        // Only this row is rebound, which applies the new checkbox state.
        notifyItemChanged(position);
    }

    /**
     * Returns the live map, so changes made by the caller alter the selection directly.
     */
    public Map<Integer, Boolean> getMap() {
        return Maps;
    }


    private AssetManager mgr;
    private Typeface tf;

    @Override
    protected void onBindData(RecyclerViewHolder holder, IntentionSheetModel bean, int position) {
        TextView price_tv = holder.getView(R.id.tv_price);
        // The typeface is loaded from assets again on every bind.
        mgr = mContext.getAssets();
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        price_tv.setTypeface(tf);
        // With no stored tenantId the price visibility is not touched, so a recycled row keeps the
        // setting from its last bind; tenant OP27 hides the price whatever isHasmoney is.
        if (MainApplication.mSpUtils.getString("tenantId") != null) {
            if (MainApplication.mSpUtils.getString("tenantId").equals("OP27")) {
                price_tv.setVisibility(View.GONE);
            }else {
                if(isHasmoney==0){
                    price_tv.setVisibility(View.GONE);
                }else{
                    price_tv.setVisibility(View.VISIBLE);
                }
            }
        }
        //成本价权限
        if (!GetWqqPermissionUtils.getWqqPermissionUtils("stock:management:cost")) {
            // The cost-price and notes rows show only when the permission check returns false.
            holder.getView(R.id.costprice_rel).setVisibility(View.VISIBLE);
            holder.getView(R.id.notes_rel).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.costprice_rel).setVisibility(View.GONE);
            holder.getView(R.id.notes_rel).setVisibility(View.GONE);
        }

        final View v_delete = holder.getView(R.id.tv_delete);
        // The listener below is installed once per view and reads this tag, so a recycled view
        // reports the position of the row it is showing now.
        v_delete.setTag(position);
        if (!v_delete.hasOnClickListeners()) {
            v_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                    }
                }
            });
        }
        ((TextView) holder.getView(R.id.tv_item_desc)).setText(bean.getProductName() != null ? bean.getProductName() : "");
        ((TextView) holder.getView(R.id.item_good_num)).setText(bean.getNumber() + "" != null ? bean.getNumber() + "" : "0");
        ((TextView) holder.getView(R.id.item_ke_num)).setText(bean.getSalesUnitNumber() + "" != null ? bean.getSalesUnitNumber() + "" : "0");
        ((TextView) holder.getView(R.id.tv_price)).setText(bean.getPrice() + "" != null ? "\uffe5" + bean.getPrice() : "\uffe50");
        // Images are scaled to 100x100 with 5px rounded corners and skip both memory and disk
        // caching; the placeholder shows while loading.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(100, 100);
        requestOptions.skipMemoryCache(true);
        requestOptions.placeholder(R.mipmap.goods_orders_placeholder);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        ImageView imageView = holder.getView(R.id.iv_image);
        GlideUtil.GlideUtils(mContext, bean.getProductPicture(), imageView, requestOptions);

        String specData = bean.getSpecData();
        Gson gson = new Gson();
        // specData is a JSON array; null or empty text gives null and leaves tv_detail empty.
        // Each entry overwrites tv_detail, so only the last value shows.
        ((TextView) holder.getView(R.id.tv_detail)).setText("");
        // Text that is not valid JSON makes fromJson throw.
        CurrentInventoryColor[] currentInventoryColor = gson.fromJson(specData, CurrentInventoryColor[].class);
        if (currentInventoryColor != null && currentInventoryColor.length > 0) {
            List<CurrentInventoryColor> specList = Arrays.asList(currentInventoryColor);
            if (specList != null && specList.size() > 0) {
                for (int i = 0; i < specList.size(); i++) {
                    String specValue = specList.get(i).getValue();
                    ((TextView) holder.getView(R.id.tv_detail)).setText(specValue != null ? specValue : "");
                }
            }
        }
        ((TextView) holder.getView(R.id.costPriceSum_tv)).setText("商品小记(元)： ¥" + bean.getCostPriceSum());
        // "0" marks a single-unit product, and the sales-unit count and sales-unit cost rows are
        // hidden; any other value shows both. A null flag throws here.
        if (bean.getIsMultipleUnit().equals("0")) {
            holder.getView(R.id.keshu_lin).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.main_tv)).setText(bean.getUnit());
            holder.getView(R.id.ke_costprice_lin).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.main_tv2)).setText("/" + bean.getUnit());
            ((TextView) holder.getView(R.id.price_tv)).setText(bean.getPrice());

        } else {
            holder.getView(R.id.keshu_lin).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.main_tv)).setText(bean.getUnit());
            ((TextView) holder.getView(R.id.son_tv)).setText(bean.getSalesUnit());
            ((TextView) holder.getView(R.id.main_tv2)).setText("/" + bean.getUnit());
            ((TextView) holder.getView(R.id.son_tv2)).setText("/" + bean.getSalesUnit());
            ((TextView) holder.getView(R.id.price_tv)).setText(bean.getPrice());
            // The sales-unit price arrives as text in fen and is divided by 100 for yuan, so
            // "1250" shows as 12.5; null or non-numeric text throws.
            double salesUnitYuan = Double.parseDouble(bean.getSalesUnitPrice()) / 100;
            ((TextView) holder.getView(R.id.salesUnitPrice_tv)).setText(salesUnitYuan + "");//分转化为元显示
            holder.getView(R.id.ke_costprice_lin).setVisibility(View.VISIBLE);
        }
        ImageView reduce = holder.getView(R.id.item_good_reduce);
        // Reads back the count just written to the view, so the main-unit minus button works only
        // above 1. A count of 1 disables it.
        if (Integer.parseInt(((TextView) holder.getView(R.id.item_good_num)).getText().toString()) > 1) {
            reduce.setEnabled(true);
            reduce.setImageResource(R.mipmap.reducerk);
        } else {
            reduce.setEnabled(false);
            reduce.setImageResource(R.mipmap.reducerkwu);
        }
        ImageView keReduce = holder.getView(R.id.item_ke_reduce);
        // The sales-unit minus button allows counts down to 0, unlike the main unit.
        if (Integer.parseInt(((TextView) holder.getView(R.id.item_ke_num)).getText().toString()) > 0) {
            keReduce.setEnabled(true);
            keReduce.setImageResource(R.mipmap.reducerk);
        } else {
            keReduce.setEnabled(false);
            keReduce.setImageResource(R.mipmap.reducerkwu);
        }
        // Listeners are set again on every bind and capture this bind's bean and position; the
        // model is changed before the callback runs, and the row itself is not refreshed here.
        holder.getView(R.id.item_good_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setNumber(bean.getNumber() + 1);
                callback.addAction(v, position);
            }
        });
        holder.getView(R.id.item_good_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setNumber(bean.getNumber() - 1);
                callback.reduceGood(position);
            }
        });
        holder.getView(R.id.item_ke_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setSalesUnitNumber(bean.getSalesUnitNumber() + 1);
                callback.addke(v, position);
            }
        });
        holder.getView(R.id.item_ke_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setSalesUnitNumber(bean.getSalesUnitNumber() - 1);
                callback.reduceke(position);
            }
        });
        holder.getView(R.id.item_ke_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.editorke(position);
            }
        });
        CheckBox checkBox = holder.getView(R.id.cbox);

        //判断itemview是否选中
        holder.getView(R.id.inventroy_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("aaa-------", "aaaaa222");
                // Stores the inverted state and reports it; the setChecked below then fires
                // onCheckedChanged, which stores the same value and calls select a second time.
                Maps.put(position, !checkBox.isChecked());
                callback.select(Maps);
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
        //设置可编辑
        holder.getView(R.id.item_good_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.editor(position);
            }
        });
        //选中状态修改
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i("aaa-------", "aaaaa11111");
                // Fires on every state change, including the setChecked at the end of binding when
                // a recycled checkbox held another value, so select can run during a bind.
                Maps.put(position, isChecked);
                callback.select(Maps);
            }
        });

        //添加备注
        holder.getView(R.id.costprice_rel).setOnClickListener(v -> {
            callback.geteditNote(position);
        });

        //每次进界面判断选中状态
        if (Maps.get(position) == null) {
            Maps.put(position, false);
        }
        // Runs after the checkbox listener is set, so restoring the state writes the same value
        // back into Maps.
        checkBox.setChecked(Maps.get(position));
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    public void setItemClickListener(RecyclerViewOnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    public RecyclerViewOnItemClickListener onItemClickListener;
    private OnDeleteClickLister mDeleteClickListener;

    /**
     * pos is the position stored in the delete view's tag.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int pos);
    }

    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View view, int pos);
    }

    private Context mContext;

    /**
     * Positions are those captured when the row was bound; add and reduce calls come after the
     * bean's count has already changed.
     */
    public interface FoodActionCallback {

        // 点加号添加商品
        void addAction(View v, int position);

        // 点减号删减商品
        void reduceGood(int position);

        void addke(View v, int position);

        // 点减号删减商品
        void reduceke(int position);

        void editor(int position);

        void editorke(int position);

        void geteditNote(int position);

        /**
         * Receives the adapter's live selection map, not a copy.
         */
        void select(HashMap<Integer, Boolean> maps);
    }
}
