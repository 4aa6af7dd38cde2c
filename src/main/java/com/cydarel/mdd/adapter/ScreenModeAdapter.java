/*
 * Shows a list of date options as text chips; the chip at mposition gets the selected background
 * and the others get the unselected one. The caller sets the selection with setpositon and must
 * then refresh, since neither it nor setData notifies. Each chip carries its position as a tag.
 * Its taps go to the adapter's onClick, which forwards them to OnItemClickListener.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class ScreenModeAdapter extends RecyclerView.Adapter<ScreenModeAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Starts at 0, so the first chip is selected until setpositon changes it.
     */
    private int mposition=0;
    private List<DateBean> list;


    public ScreenModeAdapter(Context context, List<DateBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.xuanzhong_tv.setText(list.get(position).getName());
        // The text color is the same in both states; only the background marks the selection.
        holder.xuanzhong_tv.setTextColor(Color.parseColor("#111111"));
        // Both branches set a background, so a recycled chip never keeps the other state.
        if(position==mposition){
            //选中状态
            holder.xuanzhong_tv.setBackgroundResource(R.drawable.shape_yi_date);
        }else {
            //非选中状态
            holder.xuanzhong_tv.setBackgroundResource(R.drawable.shape_wei_date);
        }

        // onClick reads this position tag back.
        holder.xuanzhong_tv.setTag(position);
        holder.xuanzhong_tv.setOnClickListener(this);

    }


    /**
     * Stores the index only; e.g. setpositon(1) shows on screen only after the caller notifies the
     * adapter.
     */
    public void setpositon(int position) {
        mposition=position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<DateBean> list){
        this.list=list;
    }

    /**
     * 自建类继承ViewHolder，完成xml的映射
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xuanzhong_tv)
        TextView xuanzhong_tv;
        View myView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            ButterKnife.bind(this, myView);
        }
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        if (mOnItemClickListener != null) {
            // The chip's id differs from rele_storelist, so chip taps are reported as ITEM.
            if (view.getId() != R.id.rele_storelist) {
                mOnItemClickListener.onItemClick(view,ViewName.ITEM,position);
            } else {
                mOnItemClickListener.onItemClick(view,ViewName.PRACTISE,position);
            }
        }
    }

    public enum ViewName{
        ITEM,
        PRACTISE
    }
    public interface OnItemClickListener{
        void onItemClick(View view, ViewName viewName, int position);
        void onItemLongClick(View view);
    }

}
