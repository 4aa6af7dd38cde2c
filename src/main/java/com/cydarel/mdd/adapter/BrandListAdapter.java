/*
 * Shows brand names with a check mark on at most one selected row. The selected index lives in
 * mposition, which is set from outside through setpositon and compared with each position while
 * binding. Every bound rel_status carries its position as a tag and sends clicks to onClick.
 * onClick passes that position and a ViewName to the registered listener. Neither setpositon nor
 * setData notifies the RecyclerView, so rows change only on their next bind.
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
import com.cydarel.mdd.mymodel.BrandListModle;

import java.util.List;

public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<BrandListModle> list;
    private BrandListModle brandListModle;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 matches no position, so no check mark shows until setpositon is called.
     */
    private int mposition = -1;

    public BrandListAdapter(Context context, List<BrandListModle> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BrandListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_layout, parent, false);
        return new BrandListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BrandListAdapter.ViewHolder holder, int position) {
        holder.name_txt.setText(list.get(position).getBrandName());
        // The tag and listener are set on every bind because a recycled holder may now stand for
        // another position.
        holder.rel_status.setTag(position);
        holder.rel_status.setOnClickListener(this);
        if (position == mposition) {
            holder.iv_duigou.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check mark's space, so names stay aligned whether a row is
            // selected or not.
            holder.iv_duigou.setVisibility(View.INVISIBLE);
        }

    }

    public void setpositon(int position) {
        mposition = position;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<BrandListModle> data) {
        this.list = data;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        @BindView(R.id.name_txt)
        TextView name_txt;

        @BindView(R.id.iv_duigou)
        ImageView iv_duigou;

        @BindView(R.id.rel_status)
        RelativeLayout rel_status;
        @BindView(R.id.xuanzhong_lin)
        LinearLayout xuanzhong_lin;

        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * onClick only ever calls onItemClick; onItemLongClick is never invoked from this class.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, BrandListAdapter.ViewName viewName, int position);

        void onItemLongClick(View view);
    }

    public static enum ViewName {
        ITEM,
        PRACTISE
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        if (mOnItemClickListener != null) {
            // A view whose id is paystatus_recy is reported as PRACTISE; every other view,
            // including rel_status, is reported as ITEM.
            if (view.getId() != R.id.paystatus_recy) {
                mOnItemClickListener.onItemClick(view, BrandListAdapter.ViewName.ITEM, position);
            } else {
                mOnItemClickListener.onItemClick(view, BrandListAdapter.ViewName.PRACTISE, position);
            }
        }
    }
}
