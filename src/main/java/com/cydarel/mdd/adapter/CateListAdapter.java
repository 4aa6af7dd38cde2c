/*
 * Shows SpleixingModel categories as rows with a name and a check mark. Only the row whose index
 * equals the stored selection shows the mark. onBindViewHolder fills each row, tags its rel_status
 * area with the row index and sends taps to onClick, which passes the index to the registered
 * OnItemClickListener. setpositon and setData change state without refreshing the rows, so callers
 * must notify the adapter afterwards.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.SpleixingModel;

import java.util.List;

public class CateListAdapter extends RecyclerView.Adapter<CateListAdapter.ViewHolder> implements View.OnClickListener {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_txt)
        TextView name_txt;
        @BindView(R.id.iv_duigou)
        ImageView iv_duigou;
        @BindView(R.id.rel_status)
        RelativeLayout rel_status;
        @BindView(R.id.xuanzhong_lin)
        LinearLayout xuanzhong_lin;
        View myView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    private Context context;
    private List<SpleixingModel> list;
    private OnItemClickListener mOnItemClickListener;//单击，长按监听的实例
    /**
     * -1 marks no row, since row indices start at 0.
     */
    private int mposition=-1;
    private SpleixingModel spleixingModel;
    public CateListAdapter(Context context, List<SpleixingModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CateListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_layout, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CateListAdapter.ViewHolder holder, final int position) {
            holder.name_txt.setText(list.get(position).getCategoryName());

            // The index is re-tagged on every bind because a recycled view may last have shown
            // another row.
            holder.rel_status.setTag(position);
            holder.rel_status.setOnClickListener(CateListAdapter.this);
        // Both branches set visibility, so a recycled row that was checked earlier loses its mark.
        // INVISIBLE keeps the icon's space, so the row layout does not shift.
        if (position==mposition){
            holder.iv_duigou.setVisibility(View.VISIBLE);
        }else {
            holder.iv_duigou.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * For example, 2 checks the third row the next time it is bound.
     */
    public void setpositon(int position){
        this.mposition=position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<SpleixingModel> lists){
        this.list=lists;

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer tag set in onBindViewHolder.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            if(v.getId() == R.id.paystatus_recy){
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
