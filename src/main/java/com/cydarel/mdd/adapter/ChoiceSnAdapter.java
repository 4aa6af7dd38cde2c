/*
 * Lists serial numbers with checkboxes, and keeps each row's checked state in booleanlist at the
 * same index as its row in list. Rows listed in the yixuan stock entries are checked when bound.
 * Checkbox changes write back into booleanlist. selectAll, unSelectAll and deletingData read or
 * change both lists together. Callers read the result through getBooleanlist.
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

import cn.cyvoto.networkrequest.model.SnModel;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.HxStockListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChoiceSnAdapter extends RecyclerView.Adapter<ChoiceSnAdapter.ViewHolder> implements View.OnClickListener {


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbox)
        CheckBox cb;
        @BindView(R.id.tv_sncode)
        TextView tv_sncode;
        View myView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    private Context context;
    private List<SnModel.ListBean> list;
    private List<HxStockListModel.ListBean> yixuan;
    /**
     * Parallel to list: entry i is the checked state of list entry i.
     */
    private List<Boolean> booleanlist = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;//单击，长按监听的实例

    /**
     * Leaves yixuan null, so no row is pre-checked, and starts with empty lists.
     */
    public ChoiceSnAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    public ChoiceSnAdapter(Context context, List<SnModel.ListBean> list,List<HxStockListModel.ListBean> yixuan) {
        this.context = context;
        this.list = list;
        this.yixuan=yixuan;
        booleanlist.clear();
        for (int i = 0; i < list.size(); i++) {
            booleanlist.add(false);
        }
    }

    /**
     * Replaces the rows and appends one false flag per new row. It does not refresh the view.
     */
    public void setData(List<SnModel.ListBean> lists) {
        this.list = lists;
        for (int i = 0; i < list.size(); i++) {
            booleanlist.add(false);
        }
    }

    /**
     * Appends in place, so list must accept additions. New rows start unchecked.
     */
    public void addData(List<SnModel.ListBean> lists) {
        this.list.addAll(lists);
        for (int i = 0; i < lists.size(); i++) {
            booleanlist.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Overwrites only the first list.size() flags.
     */
    public void initCheck(boolean checked) {
        for (int i = 0; i < list.size(); i++) {
            booleanlist.set(i, checked);
        }
    }

    @Override
    public ChoiceSnAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_snlist_choice, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ChoiceSnAdapter.ViewHolder holder, final int position) {
        holder.tv_sncode.setText(list.get(position).getSerialNumber());
        // pre-check serial numbers that were already selected
        if (yixuan != null && yixuan.size()>0){
            for (int m=0; m<yixuan.size(); m++){
                if (yixuan.get(m).getSnStr()!=null){
                    // snStr holds comma-separated serials. For example, "A1,B2" marks the row
                    // whose serial number is "B2".
                    List<String> snCodes= Arrays.asList(yixuan.get(m).getSnStr().split(","));
                    for (int x=0;x<snCodes.size();x++){
                        if (list.get(position).getSerialNumber().equals(snCodes.get(x))){
                            booleanlist.set(position,true);
                        }
                    }

                }
            }

        }
        // The listener is replaced before setChecked. Otherwise the old listener of a recycled
        // view would fire and write this state into the previous row's flag.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                booleanlist.set(position, b);
            }
        });
        holder.cb.setChecked(booleanlist.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void deleteAllData() {
        list.clear();
        booleanlist.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes every checked row from both lists, then toasts when nothing was removed.
     */
    public void deletingData() {
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if(booleanlist.get(i) != null){
                if (booleanlist.get(i)) {
                    list.remove(i);
                    num++;
                    // Stepping i back re-checks the element that has shifted into index i. For
                    // flags [true,true,false], index 0 is removed twice, leaving one row and num
                    // 2.
                    booleanlist.remove(i);
                    i--;
                }
            }
        }
        notifyDataSetChanged();
        if (num == 0) {
            Toast.makeText(context, "没有选中的要删除的数据", Toast.LENGTH_SHORT).show();
        }
    }
    public void selectAll() {
        initCheck(true);
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        initCheck(false);
        notifyDataSetChanged();
    }


    /**
     * Returns the adapter's own list rather than a copy, so the caller sees live state.
     */
    public List<Boolean> getBooleanlist() {
        return booleanlist;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Unboxes an Integer tag holding the row index.
        int position = (int) v.getTag();
            if (mOnItemClickListener != null) {
            if(v.getId() == R.id.snlist_recy){
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            }
        }
    }

    /**
     * 暴露两个接口，一个点击接口，一个长按接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
        void onItemLongClick(View view);
    }

    /**
     * 枚举，多种点击区域-->可定位控件
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }
}
