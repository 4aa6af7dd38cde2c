/*
 * Shows brand names in a RecyclerView with one highlighted row. onBindViewHolder fills each row
 * from list and styles it by comparing its position with mposition. onClick reads the row position
 * stored as the view tag and passes it to the registered OnItemClickListener. Callers move the
 * highlight through setpositon and replace rows through setData, and neither method refreshes the
 * list itself.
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
import com.cydarel.mdd.mymodel.BrandListModle;

import java.util.List;

public class HxBrandListAdapter extends RecyclerView.Adapter<HxBrandListAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;

    private BrandListModle brandListModle;
    private List<BrandListModle> list;

    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until
     * setpositon changes it.
     */
    private int mposition = 0;

    public HxBrandListAdapter(Context context, List<BrandListModle> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hx_brandlist, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HxBrandListAdapter.ViewHolder holder, int position) {
        holder.brandname_txt.setText(list.get(position).getBrandName());
        // The tag holds the row position so the shared onClick can tell which row was tapped,
        // because this adapter is the one listener for every row.
        holder.bg_brand_img.setTag(position);
        holder.bg_brand_img.setOnClickListener(this);

        // The selected row gets a bluef6 background with the line view shown. Every other row gets
        // a white background with the line removed from layout.
        if(position==mposition){
            holder.bg_brand_img.setBackgroundResource(R.color.bluef6);
            holder.xian_view.setVisibility(View.VISIBLE);
        }else {
            holder.bg_brand_img.setBackgroundResource(R.color.white);
            holder.xian_view.setVisibility(View.GONE);
        }

    }

    public void setpositon(int position){
        mposition=position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<BrandListModle> data) {
        list = data;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;

        @BindView(R.id.brandname_txt)
        TextView brandname_txt;

        @BindView(R.id.bg_brand_img)
        LinearLayout bg_brand_img;

        @BindView(R.id.xian_view)
        View xian_view;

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

        // The tag is the Integer position set during binding.
        int pos = (int) v.getTag();

        if (mOnItemClickListener != null) {
            int i = v.getId();
            // The clicked views carry the bg_brand_img id, so they report ITEM. PRACTISE is
            // reported only for a view whose id is brandlist_recy.
            if (i != R.id.brandlist_recy) {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, pos);

            } else {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, pos);
            }
        }
    }
}
