/*
 * Shows category names in a RecyclerView with one emphasised entry. Each bound row gets its name,
 * its position as tag and this adapter as click listener, and the row at mposition is drawn with
 * larger text. onClick turns the tag back into a position and passes it to OnItemClickListener.
 * setpositon and setData change state without refreshing the list.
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
import com.cydarel.mdd.mymodel.SpleixingModel;

import java.util.List;

public class HxTypeListAdapter extends RecyclerView.Adapter<HxTypeListAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;

    private SpleixingModel brandListModle;
    private List<SpleixingModel> list;

    /**
     * Index of the emphasised row, 0 by default.
     */
    private int mposition = 0;

    public HxTypeListAdapter(Context context, List<SpleixingModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_type_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HxTypeListAdapter.ViewHolder holder, int position) {
        // Concatenating with an empty string shows a null category name as the text null instead
        // of failing.
        holder.textView.setText(""+list.get(position).getCategoryName());
        holder.textView.setTag(position);
        holder.textView.setOnClickListener(this);

        // Sizes are in scaled pixels: 16 for the row at mposition and 12 for the rest. So after
        // setpositon(2) and a refresh, row 2 reads larger than its neighbours.
        if(position==mposition){
            holder.textView.setTextSize(16);
        }else {
            holder.textView.setTextSize(12);
        }

    }

    public void setpositon(int position){
        mposition=position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<SpleixingModel> data) {
        list = data;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;

        @BindView(R.id.textView)
        TextView textView;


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
            // The text views that receive clicks carry the textView id, so they report ITEM.
            // PRACTISE is reported only for a view with id recyclerView_recy.
            if (i != R.id.recyclerView_recy) {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, pos);

            } else {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, pos);
            }
        }
    }
}
