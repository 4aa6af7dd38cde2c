/*
 * Shows brand names with check boxes and keeps the ticks in booleanlist, a list of flags indexed
 * like list. The data setters rebuild or extend the flags for the items; initCheck, selectAll and
 * unSelectAll overwrite them; deletingData removes each ticked item together with its flag. A tick
 * made by the user updates the flag and posts event 1031 on the event bus. getBooleanlist hands
 * the flags to callers.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.BrandListModel;

import java.util.ArrayList;
import java.util.List;

public class IsbrandListAdapter extends RecyclerView.Adapter<IsbrandListAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;

    private List<BrandListModel> list;

    public List<Boolean> getBooleanlist() {
        return booleanlist;
    }

    /**
     * The flag at index i belongs to list item i.
     */
    private List<Boolean> booleanlist = new ArrayList<>();


    public IsbrandListAdapter(Context context) {
        this.context = context;
        // No flags are created here, so they stay empty until setData, setDatas or addData adds
        // them.
        this.list = new ArrayList<BrandListModel>();

    }

    public IsbrandListAdapter(Context context, List<BrandListModel> list) {
        this.context = context;
        this.list = list;
        booleanlist.clear();
        for (int i = 0; i < list.size(); i++) {
            booleanlist.add(false);
        }
    }

    /**
     * Resets the flags to one false per item of data. The adapter is not notified.
     */
    public void setData(List<BrandListModel> data) {
        list = data;
        booleanlist.clear();
        for (int i = 0; i < list.size(); i++) {
            booleanlist.add(false);
        }
    }

    public void addData(List<BrandListModel> data) {
        list.addAll(data);
        // New items start unticked, and their flags are appended after the existing ones so
        // earlier ticks keep their positions.
        for (int i = 0; i < data.size(); i++) {
            booleanlist.add(false);
        }
        notifyDataSetChanged();
    }

    public void initCheck(boolean check) {
        // Uses set rather than add, so it relies on booleanlist already holding at least one flag
        // per item.
        for (int i = 0; i < list.size(); i++) {
            booleanlist.set(i, check);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_snlist_choice, null);
        IsbrandListAdapter.ViewHolder viewHolder = new IsbrandListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_sncode.setText(list.get(position).getBrandName());

        // An item whose isBound is 1 is ticked again on every bind, even if the user unticked it
        // earlier.
        if (   list.get(position).getIsBound()==1){
            booleanlist.set(position,true);
        }

        // The listener is replaced before setChecked, so any callback that setChecked fires goes
        // to this row's listener, which ignores it because the box is not pressed.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a tap by the user passes isPressed; programmatic setChecked calls leave the
                // flags and the event bus untouched.
                if (buttonView.isPressed()) {
                    booleanlist.set(position, isChecked);
                    EventBusUtils.post(new EventMessage<>(1031, "ku"));
                }
            }
        });

        holder.cb.setChecked(booleanlist.get(position));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /*删除数据*/
    public void deleteAllData() {
        list.clear();
        booleanlist.clear();
        notifyDataSetChanged();
    }

    /*删除数据*/
    public void deletingData() {
        int count = 0;//删除的条目数，0为无删除数据
        for (int i = 0; i < list.size(); i++) {
            // Walks forward and steps back after each removal so the item shifted into index i is
            // checked too. Flags true, true, false remove index 0 twice, leaving one item and a
            // count of 2.
            if (booleanlist.get(i) != null && booleanlist.get(i) == true) {//若为true，说明选中
                list.remove(i);
                booleanlist.remove(i);
                count++;
                i--;//删除后重新检查当前下标

            }
        }
        notifyDataSetChanged();
        // The toast appears only when no item was removed.
        if (count == 0) {
            Toast.makeText(context, "没有选中的要删除的数据", Toast.LENGTH_SHORT).show();
        }
    }

    public void selectAll() {
        initCheck(true);
        // initCheck already notifies, so the list is refreshed twice.
        notifyDataSetChanged();

    }

    public void unSelectAll() {
        initCheck(false);
        notifyDataSetChanged();
    }

    /**
     * Replaces the items, keeping existing flags and adding false flags for any extra items, and
     * does not notify the adapter.
     */
    public void setDatas(List<BrandListModel> list) {
        this.list = list;
        while (booleanlist.size() < list.size()) {
            booleanlist.add(false);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;

        @BindView(R.id.tv_sncode)
        TextView tv_sncode;

        @BindView(R.id.cbox)
        CheckBox cb;

        public ViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            ButterKnife.bind(this, itemView);

        }
    }

    private OnItemClickListener mOnItemClickListener;

    public enum ViewName {
        ITEM,
        PRACTISE;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 单击事件
     */
    @Override
    public void onClick(View v) {

        int pos = (int) v.getTag();

        if (mOnItemClickListener != null) {
            int i = v.getId();
            if (i != R.id.snlist_recy) {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, pos);

            } else {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, pos);
            }
        }
    }
}
