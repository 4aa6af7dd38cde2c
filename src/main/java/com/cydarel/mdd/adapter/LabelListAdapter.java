/*
 * Shows loss tags as selectable chips on top of BaseRecyclerViewAdapter, keeping per-position
 * selection in a caller-supplied HashMap. Tapping a chip flips its map entry, hands the whole map
 * to FoodActionCallback.select, and then redraws every row, so the text color follows the map.
 * All, neverall and MultiSelection edit the same map for bulk or single changes, and getMap
 * returns that map directly.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.LossTagsModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LabelListAdapter extends BaseRecyclerViewAdapter<LossTagsModel> {
    private List<LossTagsModel> data;
    private HashMap<Integer, Boolean> Maps;
    private FoodActionCallback callback;
    private Context mContext;
    private AssetManager mgr;
    private Typeface tf;
    public LabelListAdapter(Context context, List<LossTagsModel> data, FoodActionCallback callback, HashMap<Integer, Boolean> Maps) {
        super(context, data, R.layout.item_losstags);
        this.data = data;
        this.callback = callback;
        this.mContext = context;
        this.Maps = Maps;
    }

    //初始化map  使每一个数据对应的商品都为未勾选状态  false
    private void initMap() {
        // Puts false for positions 0 through size-1, replacing any earlier value at those keys.
        for (int i = 0; i < data.size(); i++) {
            Maps.put(i, false);
        }
    }

    public void All() {

        //1.遍历hashMap 如果其中一个没有选中 那么all=true; 如果全部都是选中的状态 那么all=false;
        //最后把遍历的数据再次设置改变数据
        boolean all=false;
        // Worked case: three entries with one false all become true, and a second call turns every
        // entry false; an empty map stays empty.
        Set<Map.Entry<Integer, Boolean>> newentry = Maps.entrySet();
        for (Map.Entry<Integer,Boolean> entry : newentry){
            if (!entry.getValue()){
                all=true;
                break;
            }
        }
        for (Map.Entry<Integer,Boolean> entry : newentry){
            entry.setValue(all);
        }
        notifyDataSetChanged();

    }


    private void setData(HashMap<Integer, Boolean> maps) {
        // Swaps in a new map and redraws, so chip colors follow the new state at once.
        this.Maps = maps;
        notifyDataSetChanged();


    }

    public void neverall(){

        // Inverts each existing entry in place; positions without an entry are left out.
        for (Map.Entry<Integer, Boolean> entry : Maps.entrySet()) {
            entry.setValue(!entry.getValue());
        }
        notifyDataSetChanged();
    }

    //改变选中的状态
    public void MultiSelection(int position) {
        // The stored Boolean is unboxed, so the position needs a non-null entry in the map.
        if (Maps.get(position)) {
            Maps.put(position, false);
        }else
            Maps.put(position, true);
        notifyItemChanged(position);//刷新当前点击item
    }

    //返回勾选状态
    public Map<Integer, Boolean> getMap() {
        return Maps;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, LossTagsModel goods, final int position) {

        TextView mText = holder.getView(R.id.tag_tv);
        LinearLayout mView = holder.getView(R.id.tag_lin);
        // The text is read from the adapter's own data list by position.
        mText.setText(data.get(position).getValue());
        // Unselected tags get black text and selected ones #3A64DD, over the same gray background
        // drawable in both states.
        if (!Maps.get(position)) {
            mText.setTextColor(Color.parseColor("#000000"));
            mView.setBackgroundResource(R.drawable.shape_3dp_loss_gray);
        }else{
            mText.setTextColor(Color.parseColor("#3A64DD"));
            mView.setBackgroundResource(R.drawable.shape_3dp_loss_gray);
        }

        holder.getView(R.id.tag_lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the entry and reports the whole map to the callback before redrawing, so
                // the callback sees the new state; the callback must be non-null.
                if (!Maps.get(position)) {
                    Maps.put(position, true);
                }else{
                   Maps.put(position, false);
                }
                callback.select(Maps);
                notifyDataSetChanged();

            }
        });


    }

    /**
     * Receives the map object itself after each tap, so later changes to that map also affect this
     * adapter.
     */
    public interface FoodActionCallback {
        void select(HashMap<Integer, Boolean> Maps);

    }
}
