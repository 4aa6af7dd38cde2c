/*
 * Shows a RecyclerView list of stock items, one row each with the product name and current count.
 * Rows are inflated from item_sharevcount_layout, the holder's two TextViews are filled in by
 * ButterKnife, and onBindViewHolder writes into them from the list entry at the position. setData
 * swaps the backing list.
 */
package com.cydarel.mdd.act.stockshare.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyvoto.networkrequest.model.IntentionSheetModel;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;

import java.util.ArrayList;
import java.util.List;

public class SharekuCunAdapter extends RecyclerView.Adapter<SharekuCunAdapter.ViewHolder> {

    private Context context;
    private List<CurrentInventoryModel.ListBean> list;
    private IntentionSheetModel intentionSheetModel;



    /**
     * Starts with an empty list so getItemCount returns 0 until setData is called.
     */
    public SharekuCunAdapter( Context context) {

        this.context = context;
        this.list = new ArrayList<>();

    }

    /**
     * Keeps the caller's list itself, so later changes to it show on the next bind; a null list
     * makes getItemCount throw.
     */
    public SharekuCunAdapter(Context context, List<CurrentInventoryModel.ListBean> list) {

        this.context = context;

        this.list = list;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent, the row root's layout parameters from XML are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sharevcount_layout, null);

        return new SharekuCunAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.name_tv.setText(list.get(position).getProductName()); //商品名称
        String kcshu;
        if(list.get(position).getCurrentNumber()!=0){
            kcshu =list.get(position).getCurrentNumber()+"";
        }else {
            kcshu = 0+"";
        }
        holder.tv_kc.setText(kcshu);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only the reference is replaced; nothing here notifies the RecyclerView, so the caller must
     * request a refresh.
     */
    public void setData(List<CurrentInventoryModel.ListBean> list) {
        this.list =list;
    }


    /**
     * Fields are package-private so the generated SharekuCunAdapter$ViewHolder_ViewBinding can
     * assign them when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView name_tv; // 商品名称
        @BindView(R.id.tv_kc)
        TextView tv_kc; //库存

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
