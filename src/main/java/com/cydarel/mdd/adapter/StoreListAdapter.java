/*
 * Lists stores with their name and address. It shows the current-login badge when a store's flag
 * is 1, and marks the row at mposition with one image and every other row with another. setpositon
 * moves the mark and setData swaps the list; neither notifies the RecyclerView, so the caller must
 * request a redraw. Clicks on a row's xuanzhong_lin reach onClick, which passes the tagged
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.StoreListModel;

import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<StoreListModel> list;
    /**
     * Defaults to 0, so the first row is marked until setpositon is called.
     */
    private int mposition = 0;
    public StoreListAdapter(Context context, List<StoreListModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public StoreListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the row layout's root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storelist, null);
        StoreListAdapter.ViewHolder holder = new StoreListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(StoreListAdapter.ViewHolder holder, final int position) {
        holder.store_name.setText(list.get(position).getStoreName());
        holder.tv_address.setText(list.get(position).getAddress());
        // The badge shows only for a flag of exactly 1; any other value hides it, so a recycled
        // row does not keep a stale badge.
        if(list.get(position).getIsCurrentLoginStore()==1){
            holder.isCurrentLoginStore.setVisibility(View.VISIBLE);
        }else {
            holder.isCurrentLoginStore.setVisibility(View.GONE);
        }

        // Both images are set explicitly so a recycled row never keeps the previous row's mark.
        if(position==mposition){
            holder.isxuanzhong.setImageResource(R.mipmap.xuanz);
        }else {
            holder.isxuanzhong.setImageResource(R.mipmap.wx);
        }

        // Stores the bind-time position that onClick reads back.
        holder.xuanzhong_lin.setTag(position);
        holder.xuanzhong_lin.setOnClickListener(this);

    }

    /**
     * Only stores the index; rows keep their old image until they are rebound.
     */
    public void setpositon(int isImg){
        this.mposition=isImg;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference without notifying, so positions stored in tags refer to the old
     * list until rows are rebound.
     */
    public void setData(List<StoreListModel> list_){
        list=list_;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        @BindView(R.id.isxuanzhong)
        ImageView isxuanzhong;
        @BindView(R.id.store_name)
        TextView store_name;
        @BindView(R.id.isCurrentLoginStore)
        LinearLayout isCurrentLoginStore;
        @BindView(R.id.xuanzhong_lin)
        LinearLayout xuanzhong_lin;
        @BindView(R.id.tv_address)
        TextView tv_address;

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
                // A view with id rele_storelist is reported as PRACTISE, and any other view, such
                // as xuanzhong_lin, as ITEM.
                case R.id.rele_storelist:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }


}
