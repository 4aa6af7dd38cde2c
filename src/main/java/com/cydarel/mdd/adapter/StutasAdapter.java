/*
 * Lists status values as text rows and shows a tick only on the row at mposition. setpositon moves
 * the tick and setData swaps the list; neither notifies the RecyclerView, so the caller must
 * request a redraw. Each row's rel_status carries its position as a tag, and onClick hands that
 * position to the listener set through setOnItemClickListener.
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
import com.cydarel.mdd.mymodel.StatusModel;

import java.util.List;

public class StutasAdapter extends RecyclerView.Adapter<StutasAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<StatusModel> list;
    /**
     * Starts at -1, which matches no row, so no tick shows until setpositon is given a valid
     * index.
     */
    private int mposition = -1;
    private StatusModel statusModel;
    public StutasAdapter(Context context, List<StatusModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public StutasAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the row layout's root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_layout, null);
        StutasAdapter.ViewHolder holder = new StutasAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(StutasAdapter.ViewHolder holder, final int position) {
        holder.name_txt.setText(list.get(position).getValue());
        // Stores the bind-time position that onClick reads back.
        holder.rel_status.setTag(position);
        holder.rel_status.setOnClickListener(this);

        if(position==mposition){
            holder.iv_duigou.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the tick's space in the layout, so text alignment stays the same
            // whether or not a row is ticked.
            holder.iv_duigou.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Only stores the index; ticks change once rows are rebound.
     */
    public void setpositon(int isImg){
        this.mposition=isImg;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference without notifying, so tags keep old positions until rows are
     * rebound.
     */
    public void setData(List<StatusModel> list_){
        list=list_;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        @BindView(R.id.xuanzhong_lin)
        LinearLayout xuanzhong_lin;
        @BindView(R.id.name_txt)
        TextView name_txt;
        @BindView(R.id.iv_duigou)
        ImageView iv_duigou;
        @BindView(R.id.rel_status)
        RelativeLayout rel_status;

        public ViewHolder(View itemView) {
            super(itemView);

            myView = itemView;
            // Fills the annotated fields from the row view by their ids.
            ButterKnife.bind(this, myView);
        }
    }

    /**
     * 监听器接口，使用接口方式仍然可以保证adapter的可复用性。
     * 每次复用时重新写监听器即可，而不用再重新写一个adapter
     *
     */
    public interface OnItemClickListener{
        void onItemClick(View view, ViewName practise, int integer);
        void onItemLongClick(View view);
    }

    /**
     * 自定义枚举变量
     */
    public enum ViewName{
        ITEM,
        PRACTISE
    }

    private OnItemClickListener mOnItemClickListener;
    /**
     * 将监听器暴露给外部
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in onBindViewHolder alongside this listener; unboxing it
        // yields the row position.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()) {
                // A view with id paystatus_recy is reported as PRACTISE, and any other view, such
                // as rel_status, as ITEM.
                case R.id.paystatus_recy:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }


}
