/*
 * Shows a list of DateBean names as RecyclerView rows, drawing the row at the index set by
 * setpositon with the selected background and every other row with the unselected one. Each row's
 * text view carries its position as a tag and sends clicks to the adapter itself. The adapter
 * reads the tag back and passes it to the registered OnItemClickListener together with a ViewName.
 * setpositon and setData only store values and do not notify the RecyclerView of the change.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.DateBean;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder>implements View.OnClickListener{
    private Context context;
    private List<DateBean> list;
    public DateAdapter(Context context, List<DateBean> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout params from the item XML are not resolved against
        // the RecyclerView.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, null);
        ViewHolder mViewHolder = new ViewHolder(mView);
        return mViewHolder;
    }
    /**
     * Index of the highlighted row; it starts at 0, so the first item is highlighted until
     * setpositon is called.
     */
    private int mposition=0;


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.xuanzhong_tv.setText(list.get(position).getName());
        if(position == mposition){ //选中项使用选中背景
            holder.xuanzhong_tv.setBackgroundResource(R.drawable.shape_yi_date);
        }else{
            holder.xuanzhong_tv.setBackgroundResource(R.drawable.shape_wei_date);
        }
        // The tag is how onClick recovers the row position, because one listener instance (this
        // adapter) serves every row.
        holder.xuanzhong_tv.setTag(position);//绑定tag
        holder.xuanzhong_tv.setOnClickListener(this);//点击事件
    }
    public void setpositon(int positon){
        this.mposition = positon;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<DateBean> list){
        this.list = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        @BindView(R.id.xuanzhong_tv)
        TextView xuanzhong_tv;
        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    //条目点击的回调接口
    public interface OnItemClickListener{
        void onItemLongClick(View v);
        void onItemClick(View v, ViewName view, int position);
    }
    @Override
    public void onClick(View v) {
        // The cast needs the clicked view to carry an Integer tag, as set in onBindViewHolder.
        int pos = (Integer) v.getTag();
        if(mOnItemClickListener != null){
            // Any view whose id differs from rele_storelist reports ViewName.ITEM; only that id
            // reports PRACTISE.
            if(v.getId() != R.id.rele_storelist ){
                mOnItemClickListener.onItemClick(v, ViewName.ITEM,pos);
            }else{
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE,pos);
            }
        }
    }
    public enum ViewName{
        ITEM,
        PRACTISE
    }
}
