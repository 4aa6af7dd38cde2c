/*
 * Shows current inventory rows with a checkbox each, keeping selection state in a position-keyed
 * HashMap that the caller creates, passes in and can read back with getMap. onBindViewHolder fills
 * the product name, the current number and a spec value parsed from the row's JSON spec data, then
 * sets the checkbox from the map. Tapping a row flips both the map entry and the checkbox. All and
 * neverall rewrite existing map entries and redraw, so they act only on positions already present
 * as keys.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KucunshareRaAdapter extends RecyclerView.Adapter<KucunshareRaAdapter.ViewHolder> {
    private List<CurrentInventoryModel.ListBean> data;
    private Context context;
    /**
     * Keyed by adapter position, so an entry follows list order rather than a particular item.
     */
    private HashMap<Integer, Boolean> Maps;//记录每一个位置对应的item的勾选状态

    public KucunshareRaAdapter(Context context, List<CurrentInventoryModel.ListBean> data, HashMap<Integer, Boolean> Maps) {
        this.context = context;
        this.data = data;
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
        // Worked case: {0:true, 1:false} becomes {0:true, 1:true}, a second call turns every entry
        // false, and an empty map stays empty.
        Set<Map.Entry<Integer, Boolean>> newentry = Maps.entrySet();
        for (Map.Entry<Integer,Boolean> entry : newentry){
            if (!entry.getValue()){
                all=true;
                break;
            }
        }
            for (Map.Entry<Integer,Boolean> entry : newentry){
                // Writing through the entry set changes the map in place, so the caller's map,
                // which is the same object, sees the result.
                entry.setValue(all);
            }
        notifyDataSetChanged();

    }


    public void neverall(){

        // Inverts every existing entry, e.g. {0:true, 1:false} becomes {0:false, 1:true};
        // positions missing from the map are not added.
        for (Map.Entry<Integer, Boolean> entry : Maps.entrySet()) {
            entry.setValue(!entry.getValue());
        }
        notifyDataSetChanged();
    }

    //改变选中的状态
    public void MultiSelection(int position) {
        // The stored Boolean is unboxed, so this position must already have a non-null entry in
        // the map.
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sharevcount_layout, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name_tv.setText(data.get(position).getProductName());
        // Both branches show the number as text, and zero shows as "0".
        if (data.get(position).getCurrentNumber() != 0) {
            holder.tv_kc.setText(data.get(position).getCurrentNumber() + "");
        } else {
            holder.tv_kc.setText("" + 0);
        }
        String summary = data.get(position).getSpecData();
        // specData is read as a JSON array; each entry overwrites tv_co, so with several entries
        // the last entry's value is shown. A null value, or an empty or null array, blanks the
        // text.
        CurrentInventoryColor[] model = new Gson().fromJson(summary,
                CurrentInventoryColor[].class);
        if (model != null && model.length > 0) {
            List<CurrentInventoryColor> sKuSizes = Arrays.asList(model);
            if (sKuSizes != null && sKuSizes.size() > 0) {
                for (int j = 0; j < sKuSizes.size(); j++) {
                    String productname = sKuSizes.get(j).getValue();
                    if (productname != null) {
                        holder.tv_co.setText(productname + "");
                    } else {
                        holder.tv_co.setText("" + "");
                    }
                }
            }
        } else {

            holder.tv_co.setText("" + "");
        }
        // Positions absent from the map or mapped to null show as unchecked.
        holder.cbox.setChecked(Boolean.TRUE.equals(Maps.get(position)));
        // The click writes the inverse of the checkbox's current state into the map and then
        // toggles the box, without notifying the adapter; the lambda uses the position captured at
        // bind time.
        holder.inventroy_item.setOnClickListener(v -> {
            Maps.put(position, !holder.cbox.isChecked());
            holder.cbox.setChecked(!holder.cbox.isChecked());
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

        /**
         * Replaces both references but calls no notify method, so the caller must refresh the
         * adapter afterwards.
         */
        public void setData( List<CurrentInventoryModel.ListBean> data, HashMap<Integer,Boolean> maps){
            this.data=data;
            this.Maps = maps;
        }

    /**
     * The fields are filled through ButterKnife.bind by the matching _ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.tv_co)
        TextView tv_co;
        @BindView(R.id.tv_kc)
        TextView tv_kc;
        @BindView(R.id.cbox)
        CheckBox cbox;
        @BindView(R.id.inventroy_item)
        LinearLayout inventroy_item;

        public ViewHolder(View view) {
            super(view);
            myView = view;
            ButterKnife.bind(this, view);
        }
    }
}
