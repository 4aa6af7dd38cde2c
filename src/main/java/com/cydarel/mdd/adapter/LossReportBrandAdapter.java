/*
 * Lists brands as a vertical selector in which one position, mposition, is drawn as the selected
 * tab: a white background framed by rounded top and bottom views. All other rows get a grey
 * background with both views hidden. Each row's background view stores its position as a tag and
 * routes clicks to this adapter's onClick. onClick passes them to an OnItemClickListener as ITEM
 * or PRACTISE, depending on the clicked view's id. setpositon and setData only store values, so
 * the caller must refresh the adapter.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.BrandListModle;

import java.util.List;

public class LossReportBrandAdapter extends RecyclerView.Adapter<LossReportBrandAdapter.ViewHolder> implements View.OnClickListener {




    private Context context;

    private List<BrandListModle> list;

    private BrandListModle brandListModle;

    private OnItemClickListener mOnItemClickListener;

    /**
     * The selected position, starting at the first row.
     */
    private int mposition=0;




    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

    public LossReportBrandAdapter(Context context, List<BrandListModle> list) {
        this.context = context;
        this.list = list;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflated against the parent with attachToRoot false, so the item's XML layout params
        // apply without adding the view twice.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loss_brand, parent, false);//layout是xml格式的
        return new ViewHolder(v);

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {



            holder.brandname_txt.setText(list.get(position).getBrandName());

        // When row 0 is selected it shows only botton_view; any other selected row shows both
        // views. E.g. with mposition 2, row 2 shows both views and rows 0, 1 and 3 show neither.
        if (mposition==0&&mposition==position){
            holder.top_view.setVisibility(View.GONE);
            holder.botton_view.setVisibility(View.VISIBLE);
            holder.botton_view.setBackgroundResource(R.drawable.shape_12dp_loss_item_top);
            holder.loss_item_bg.setBackgroundResource(R.color.white);
        }else if (position==mposition){
            holder.top_view.setVisibility(View.VISIBLE);
            holder.botton_view.setVisibility(View.VISIBLE);
            holder.top_view.setBackgroundResource(R.drawable.shape_12dp_loss_item_botton);
            holder.botton_view.setBackgroundResource(R.drawable.shape_12dp_loss_item_top);
            holder.loss_item_bg.setBackgroundResource(R.color.white);
        }else{
            holder.top_view.setVisibility(View.GONE);
            holder.botton_view.setVisibility(View.GONE);
            holder.loss_item_bg.setBackgroundResource(R.color.ff_f6);
        }



            //将position保存在Tag中，以便点击时进行获取
        holder.loss_item_bg.setTag(position);
        // onClick casts the tag set above back to an int, so every view routed to onClick needs an
        // Integer tag.
        holder.loss_item_bg.setOnClickListener(this);

    }

    /**
     * Only stores the index; rows redraw after the caller notifies the adapter.
     */
    public void setpositon(int position){
        this.mposition=position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Swaps the list without notifying the adapter.
     */
    public void setData(List<BrandListModle> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public void onClick(View v) {

        // Reads the position stored at bind time; clicks are ignored while no listener is set.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()) {

                // Only a view with id brandlist_recy reports PRACTISE; the row background falls to
                // default and reports ITEM.
                case R.id.brandlist_recy:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;

            }
        }


    }


    /**
     * The views are filled through ButterKnife.bind by the matching _ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        @BindView(R.id.brandname_txt)
        TextView brandname_txt;

        @BindView(R.id.loss_item_bg)
        RelativeLayout loss_item_bg;

        @BindView(R.id.item_lin)
        LinearLayout item_lin;

        @BindView(R.id.top_view)
        View top_view;

        @BindView(R.id.botton_view)
        View botton_view;
        public ViewHolder(View view) {
            super(view);
            myView=view;
            ButterKnife.bind(this, view);


        }
    }




}
