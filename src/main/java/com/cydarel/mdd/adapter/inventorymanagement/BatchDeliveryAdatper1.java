/*
 * Shows the same inventory rows through BaseQuickAdapter, adding the cost price and a labelled
 * stock count. Checkbox selection is kept in a map keyed by the holder's layout position. The data
 * list comes from BaseQuickAdapter rather than the constructor, and map entries are created as
 * rows are converted. All toggles every entry, neverall clears every entry and MultiSelection
 * flips one, each followed by a rebind. Delete taps go to the delete listener, and
 * tv_chankanbianhao taps go to the library's item-child click handling.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

public class BatchDeliveryAdatper1 extends BaseQuickAdapter<CurrentInventoryModel.ListBean, BaseViewHolder> {
    public LinearLayout loadLayout;
    public RecyclerViewOnItemClickListener onItemClickListener;
    private OnDeleteClickLister mDeleteClickListener;
    private final int type_zero;
    private final int type_one;
    private List<CurrentInventoryModel.ListBean> data;
    private FoodActionCallback callback;
    private Context mContext;
    private HashMap<Integer,Boolean> Maps =new HashMap<>();
    /**
     * The layout id passed to super is inflated for every row.
     */
    public BatchDeliveryAdatper1( Context context, int layoutId) {
        super(layoutId);
        type_zero =0;
        type_one =1;
        this.mContext=context;
        initMap();
    }
    private void initMap() {
        // Runs inside the constructor, so it covers only what getItemCount reports at that moment;
        // rows converted later add their own entries.
        for (int i = 0; i < getItemCount(); i++) {
            Maps.put(i,false);
        }
    }
    //全选功能
    public void All() {
        // Any false entry makes every entry true, otherwise all become false: {0:false,1:true}
        // becomes all true, and {0:true,1:true} becomes all false.
        boolean checkAll = false;
        Set<Map.Entry<Integer, Boolean>> set = Maps.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> entryIterator = set.iterator();
        if(entryIterator!=null){
            while(entryIterator.hasNext()){
                Map.Entry<Integer, Boolean> next = entryIterator.next();
                if(next.getValue()==false){
                    checkAll=true;
                    break;
                }
            }
        }

        Iterator<Map.Entry<Integer, Boolean>> iterator = set.iterator();
        if(iterator!=null){
            while(iterator.hasNext()){
                Map.Entry<Integer, Boolean> next = iterator.next();
                next.setValue(checkAll);
            }
        }
        notifyDataSetChanged();
    }
    //不全选功能
    public void neverall() {
        Set<Map.Entry<Integer, Boolean>> set = Maps.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> iterator = set.iterator();
        if(iterator!=null){
            while(iterator.hasNext()){
                Map.Entry<Integer, Boolean> next = iterator.next();
                // Sets each entry to false whatever its current value, so {0:true,1:false} becomes
                // all false.
                next.setValue(false);
            }
        }
        notifyDataSetChanged();
    }
    //多选
    public void MultiSelection(int Position){

        // Position must already have an entry, or unboxing throws a NullPointerException.
        if(Maps.get(Position)){
            Maps.put(Position,false);
        }else{
            Maps.put(Position,true);
        }
        notifyItemChanged(Position);
    }
     //得到选中的Map
    public Map<Integer,Boolean> getMap(){
        return Maps;
    }



    //设置删除事件的监听
    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CurrentInventoryModel.ListBean item) {
        View tvDelete = holder.getView(R.id.tv_delete);
        // Layout position at bind time; the delete button's tag keeps this value until the row is
        // bound again.
        final int position=holder.getLayoutPosition();
        tvDelete.setTag(position);
        // The listener is attached once per view and reads the tag at tap time, so recycled rows
        // report their current position.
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
        // A null or empty spec array falls back to showing the category name.
        CurrentInventoryColor[] arr = gson.fromJson(specData, CurrentInventoryColor[].class);
        if (arr != null && arr.length > 0) {
            List list = Arrays.asList(arr);
            if (list != null && list.size() > 0) {
                // Each element replaces tv_detail's text, so only the last element's value
                // remains, and a null value leaves it empty.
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
        // Requests a 100x100 image with 5-pixel rounded corners and a placeholder, skipping both
        // Glide caches.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(100, 100);
        options.skipMemoryCache(true);
        options.placeholder(R.mipmap.goods_orders_placeholder);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        ImageView iv = holder.getView(R.id.iv_image1);
        GlideUtil.GlideUtils(mContext,item.getProductPicture(),iv,options);
        ((TextView) holder.getView(R.id.tv_item_desc)).setText(item.getProductName() != null ? item.getProductName() : "");
        ((TextView) holder.getView(R.id.tv_price)).setText(item.getCostPrice() != null ? "￥"+item.getCostPrice() : "");
        ((TextView)holder.getView(R.id.tv_ck)).setText("库存："+item.getCurrentNumber());
        final CheckBox checkBox=holder.getView(R.id.cbox);
        // Reads the holder's layout position when the box changes, rather than a value captured at
        // bind. It is installed before setChecked, so a recycled box writes into the entry of the
        // row it now shows.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Maps.put(holder.getLayoutPosition(), b);
            }
        });
        // Positions seen for the first time default to unchecked, so setChecked below never
        // unboxes null.
        if(Maps.get(holder.getLayoutPosition())==null){
            Maps.put(holder.getLayoutPosition(),false);
        }
        checkBox.setChecked(Maps.get(holder.getLayoutPosition()));
        // Registers tv_chankanbianhao with BaseQuickAdapter so its taps reach the adapter's
        // item-child click listener together with the row position.
        holder.addOnClickListener(R.id.tv_chankanbianhao);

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
