/*
 * Lists current-inventory products for batch delivery. Each row shows a picture, name, spec text,
 * stock count, a delete button and a checkbox. Selection is kept in a map owned by the adapter,
 * from data index to Boolean; it is filled with false for each item at construction and read back
 * through getMap. All, neverall and MultiSelection change that map and ask for a rebind, while
 * each checkbox writes its own changes into it. Delete taps go, with the row's data index, to the
 * listener set through setOnDeleteClickListener.
 */
package com.cydarel.mdd.adapter.inventorymanagement;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BatchDeliveryAdatper extends BaseRecyclerViewAdapter<CurrentInventoryModel.ListBean> {
    public LinearLayout loadLayout;
    public RecyclerViewOnItemClickListener onItemClickListener;
    private OnDeleteClickLister mDeleteClickListener;
    private final int type_zero;
    private final int type_one;
    private List<CurrentInventoryModel.ListBean> data;
    private FoodActionCallback callback;
    private Context mContext;
    /**
     * Keys are the data indices passed to onBindData, not adapter positions.
     */
    private HashMap<Integer, Boolean> Maps = new HashMap<>();


    public BatchDeliveryAdatper(Context context, List<CurrentInventoryModel.ListBean> data, FoodActionCallback callback) {
        super(context, data, R.layout.item_batchdevlivery);
        type_zero = 0;
        type_one = 1;
        this.mContext = context;
        this.data = data;
        this.callback = callback;
        initMap();
    }

    private void initMap() {
        // Only items present at construction get entries here; items added later get one when they
        // are first bound.
        for (int i = 0; i < data.size(); i++) {
            Maps.put(i, false);
        }
    }

    //全选功能
    public void All() {
        // Toggles: any false entry makes every entry true, otherwise every entry turns false. For
        // example, {0:false,1:true} becomes all true and {0:true,1:true} becomes all false.
        boolean checkAll = false;
        Set<Map.Entry<Integer, Boolean>> set = Maps.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> entryIterator = set.iterator();
        if (entryIterator != null) {
            while (entryIterator.hasNext()) {
                Map.Entry<Integer, Boolean> next = entryIterator.next();
                if (next.getValue() == false) {
                    checkAll = true;
                    break;
                }
            }
        }

        Iterator<Map.Entry<Integer, Boolean>> iterator = set.iterator();
        if (iterator != null) {
            while (iterator.hasNext()) {
                Map.Entry<Integer, Boolean> next = iterator.next();
                next.setValue(checkAll);
            }
        }
        notifyDataSetChanged();
    }

    //反选功能
    public void neverall() {
        Set<Map.Entry<Integer, Boolean>> set = Maps.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> iterator = set.iterator();
        if (iterator != null) {
            while (iterator.hasNext()) {
                Map.Entry<Integer, Boolean> next = iterator.next();
                // Inverts each entry, so {0:true,1:false} becomes {0:false,1:true}.
                next.setValue(!next.getValue());
            }
        }
        notifyDataSetChanged();
    }

    //多选
    public void MultiSelection(int Position) {

        // Position must already have an entry, or unboxing throws a NullPointerException.
        if (Maps.get(Position)) {
            Maps.put(Position, false);
        } else {
            Maps.put(Position, true);
        }
        notifyItemChanged(Position);
    }

    //得到选中的Map
    public Map<Integer, Boolean> getMap() {
        return Maps;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, final CurrentInventoryModel.ListBean item, final int position) {
        View tvDelete = holder.getView(R.id.tv_delete);
        // The tag is refreshed on every bind, but the listener is attached only once per view.
        // Because the tag is read at tap time, a recycled button reports the row it currently
        // shows, not the one it was first bound to.
        tvDelete.setTag(position);
        if (!tvDelete.hasOnClickListeners()) {
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                    }
                }
            });
        }
        // getIsEnableSn must not be null. "0" hides tv_chankanbianhao and any other value shows
        // it.
        if (item.getIsEnableSn().equals("0")) {
            holder.getView(R.id.tv_chankanbianhao).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_chankanbianhao).setVisibility(View.VISIBLE);
        }
        String specData = item.getSpecData();
        Gson gson = new Gson();
        // specData is parsed as a JSON array of key/value entries. A null or empty result falls
        // back to showing the category name.
        CurrentInventoryColor[] arr = gson.fromJson(specData, CurrentInventoryColor[].class);
        if (arr != null && arr.length > 0) {
            List list = Arrays.asList(arr);
            if (list != null && list.size() > 0) {
                // Each element overwrites tv_detail, so only the last element's value stays
                // visible: values "Red" then "XL" show "XL", and a null value shows an empty
                // string.
                for (int i = 0; i < list.size(); i++) {
                    CurrentInventoryColor colorSize = (CurrentInventoryColor) list.get(i);
                    String key = colorSize.getKey();
                    String value = colorSize.getValue();
                    String text = "";
                    if (value != null) {
                        text = text + value;
                    }
                    ((TextView) holder.getView(R.id.tv_detail)).setText(text);
                }
            }
        }else{
            ((TextView) holder.getView(R.id.tv_detail)).setText(item.getCategoryName());
        }
        // The options ask Glide for a 100x100 image with 5-pixel rounded corners, with a
        // placeholder, and with both the memory and disk caches bypassed.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(100, 100);
        options.skipMemoryCache(true);
        options.placeholder(R.mipmap.goods_orders_placeholder);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        ImageView iv = holder.getView(R.id.iv_image1);
        GlideUtil.GlideUtils(mContext,item.getProductPicture(),iv,options);
        ((TextView) holder.getView(R.id.tv_item_desc)).setText(item.getProductName() != null ? item.getProductName() : "");
        ((TextView) holder.getView(R.id.tv_ck)).setText(item.getCurrentNumber() != 0 ? item.getCurrentNumber() + "" : "");
        final CheckBox checkBox = holder.getView(R.id.cbox);
        // The listener is replaced before setChecked below. This way a recycled checkbox never
        // writes this row's state into the entry of the row it showed before.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Maps.put(position, b);
            }
        });
        // Rows without an entry default to unchecked, so setChecked never unboxes null.
        if (Maps.get(position) == null) {
            Maps.put(position, false);
        }
        checkBox.setChecked(Maps.get(position));
    }

    //设置删除事件的监听
    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    //删除按钮的监听事件
    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int pos);
    }

    public interface FoodActionCallback {
        public void addAction(View target, int index);

        public void reduceGood(int index);
    }

    public void setItemClickListener(RecyclerViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
