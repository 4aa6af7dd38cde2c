/*
 * Lists StoreBean entries with name and address, and marks one row with a different icon: the row
 * whose position equals mposition. The marked row is set from outside through setpositon. Clicks
 * on a row's xuanzhong_lin area go to the OnItemClickListener with that row's position, so the
 * caller decides whether to move the mark and refresh.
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
import com.cydarel.mdd.mymodel.StoreBean;

import java.util.List;

public class NewStoreListAdapter extends RecyclerView.Adapter<NewStoreListAdapter.ViewHolder> implements View.OnClickListener{

    private List<StoreBean> list;
    private Context context;
    /**
     * Index of the marked row; it starts at 0, so the first row shows as selected until setpositon
     * changes it.
     */
    private int mposition = 0;

    public NewStoreListAdapter(Context context,List<StoreBean> list){
        this.context = context;
        this.list=list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.store_name)TextView store_name;
        @BindView(R.id.isxuanzhong)ImageView isxuanzhong;
        @BindView(R.id.tv_address)TextView tv_address;
        @BindView(R.id.isCurrentLoginStore)LinearLayout isCurrentLoginStore;
        @BindView(R.id.xuanzhong_lin)LinearLayout xuanzhong_lin;
        View myView;
        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            //绑定 ButterKnife
            ButterKnife.bind(this, itemView);
        }

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params of the item's root are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storelist, null);
        ViewHolder viewHoler = new ViewHolder(view);
        return viewHoler;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position){
        holder.store_name.setText(list.get(position).getName());
        holder.tv_address.setText(list.get(position).getAddress());
        // Only the row whose position equals mposition gets the xuanz icon; every other row gets
        // wx.
        if(position == mposition){
            holder.isxuanzhong.setImageResource(R.mipmap.xuanz);
        }else {
            holder.isxuanzhong.setImageResource(R.mipmap.wx);
        }

        holder.xuanzhong_lin.setTag(position);
        holder.xuanzhong_lin.setOnClickListener(this);
    }

    /**
     * Does not refresh; the icons change only after the caller notifies the adapter.
     */
    public void setpositon(int position){
        mposition = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    //布局增加数据
    public void setData(List<StoreBean> list){
        this.list=list;
    }
    //把功能抽离成接口，供外界调用
    public interface OnItemClickListener {
        void onItemClick(View view, NewStoreListAdapter.ViewName viewName , int position);

        void onItemLongClick(View view);
    }
    public   enum ViewName{
        ITEM,
        PRACTISE
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // This local shadows the field, so a click never moves the marked row by itself.
        int mposition = (int) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()) {
                case R.id.rele_storelist:
                    mOnItemClickListener.onItemClick(v,NewStoreListAdapter.ViewName.PRACTISE, mposition);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v,NewStoreListAdapter.ViewName.ITEM, mposition);
                    break;
            }
        }
    }
}
