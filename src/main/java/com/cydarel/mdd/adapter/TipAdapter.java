/*
 * Shows tip choices as chips built from each item's getTip text and reports taps to a listener.
 * Binding draws the chip whose position equals mposition with the selected background and every
 * other chip with the gray one, and stores the position as the chip's tag. onClick reads that tag
 * back and passes it to the listener. The adapter does not change the selection itself, so the
 * caller calls setpositon and then refreshes the list.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.TipBean;

import java.util.List;

/**
 * Tip choices of the delivery order screens ("不用了", 5, 10, …) in CargAdapter's chip layout.
 * The chip at mposition is drawn selected; taps are reported with the chip's position.
 */
public class TipAdapter extends RecyclerView.Adapter<TipAdapter.ViewHolder> implements View.OnClickListener {
    private final Context context;
    private final List<TipBean> list;
    private OnItemClickListener mOnItemClickListener;
    /** -1: nothing selected yet. */
    private int mposition = -1;

    public TipAdapter(Context context, List<TipBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carg_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String tip = list.get(position).getTip();
        holder.cargoinfo_txt.setText(tip);
        // Text color is reset to black on every bind, so only the background marks the selected
        // chip.
        holder.cargoinfo_txt.setTextColor(Color.parseColor("#000000"));
        // With mposition at -1 no position matches, so every chip is gray.
        if (position == mposition) {
            holder.cargoinfo_lin.setBackgroundResource(R.drawable.shape_10dp_kd_3a2);
        } else {
            holder.cargoinfo_lin.setBackgroundResource(R.drawable.shape_10dp_kd_gray);
        }
        // The tag carries the bound position to onClick; it is set again on each bind, so a
        // recycled chip reports its current position.
        holder.cargoinfo_lin.setTag(position);
        holder.cargoinfo_lin.setOnClickListener(this);
    }

    /**
     * Only stores the selection; the caller notifies the adapter.
     */
    public void setpositon(int position) {
        this.mposition = position;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        if (mOnItemClickListener != null) {
            // Taps are always reported as ViewName.ITEM; with no listener set they are ignored.
            mOnItemClickListener.onItemClick(view, ViewName.ITEM, position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout cargoinfo_lin;
        TextView cargoinfo_txt;

        ViewHolder(View itemView) {
            super(itemView);
            cargoinfo_lin = itemView.findViewById(R.id.cargoinfo_lin);
            cargoinfo_txt = itemView.findViewById(R.id.cargoinfo_txt);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        /**
         * This adapter calls only onItemClick.
         */
        void onItemLongClick(View view);
    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }
}
