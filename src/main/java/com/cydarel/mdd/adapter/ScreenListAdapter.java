/*
 * Shows a list of filter options in which the row at mposition is drawn selected with white text,
 * and the other rows show black text on a plain background. The caller changes the selection with
 * setpositon and must then refresh the list, since neither setpositon nor setData notifies. Taps
 * reach the adapter's onClick, which forwards the tagged position to OnItemClickListener.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.ScreenModel;

import java.util.List;

public class ScreenListAdapter extends RecyclerView.Adapter<ScreenListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Starts at 0, so the first row appears selected before any choice is made.
     */
    private int mposition=0;
    private List<ScreenModel> list;
    private ScreenModel screenModel;


    public ScreenListAdapter(Context context, List<ScreenModel> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_screen_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // String concatenation turns a null name into the text "null".
        holder.textView.setText(""+list.get(position).getScreenname());
        holder.screen_item_lin.setTag(position);
        holder.screen_item_lin.setOnClickListener(this);
        // Both branches set the color and the background, so a recycled row never keeps the
        // selected look.
        if(position==mposition)
        {
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            holder.screen_item_lin.setBackgroundResource(R.drawable.shape_screem_ok_bg);
        }else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.black));
            holder.screen_item_lin.setBackgroundResource(R.drawable.shape_screem_item_bg);
        }
    }


    /**
     * e.g. setpositon(2) followed by notifyDataSetChanged highlights row 2 and returns row 0 to
     * the plain look.
     */
    public void setpositon(int position) {
        mposition=position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the reference without notifying.
     */
    public void setData(List<ScreenModel> list){
        this.list=list;
    }

    /**
     * 自建类继承ViewHolder，完成xml的映射
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.screen_item_lin)
        LinearLayout screen_item_lin;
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
            // The row layout's id differs from screen_recy, so row taps are reported as ITEM.
            if (view.getId() != R.id.screen_recy) {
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
