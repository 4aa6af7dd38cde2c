/*
 * Shows each CancelTypeModel's description as a tappable row, one of which is highlighted. The
 * highlighted index is mposition, which starts at 0 and is replaced through setpositon. Binding
 * gives the matching row blue text and the shape_10dp_kd_3a background, and every other row black
 * text on the gray shape. Clicks on cargoinfo_lin carry the row position as a tag into onClick,
 * which forwards it with a ViewName to the listener. Selection and data changes show only after
 * the RecyclerView rebinds, since neither setter notifies it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.CancelTypeModel;

import java.util.List;

public class CancelListAdapter extends RecyclerView.Adapter<CancelListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<CancelTypeModel> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starting at 0 highlights the first row before any selection is made; with an empty list
     * nothing matches.
     */
    private int mposition = 0;

    public CancelListAdapter(Context context, List<CancelTypeModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CancelListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carg_layout1, parent, false);
        return new CancelListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CancelListAdapter.ViewHolder holder, int position) {
        holder.cargoinfo_txt.setText(list.get(position).getDesc());
        // Both branches set the text color and background, so a recycled row never keeps the
        // previous row's highlight.
        if (position == mposition) {
            holder.cargoinfo_txt.setTextColor(Color.parseColor("#3964DC"));
            holder.cargoinfo_lin.setBackgroundResource(R.drawable.shape_10dp_kd_3a);
        } else {
            holder.cargoinfo_txt.setTextColor(Color.parseColor("#000000"));
            holder.cargoinfo_lin.setBackgroundResource(R.drawable.shape_10dp_kd_gray);
        }
        // Re-tagged on every bind, since the holder may be reused for another position.
        holder.cargoinfo_lin.setTag(position);
        holder.cargoinfo_lin.setOnClickListener(this);
    }

    public void setpositon(int position) {
        mposition = position;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<CancelTypeModel> data) {
        this.list = data;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        @BindView(R.id.cargoinfo_txt)
        TextView cargoinfo_txt;

        @BindView(R.id.cargoinfo_lin)
        LinearLayout cargoinfo_lin;

        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CancelListAdapter.ViewName viewName, int position);

        void onItemLongClick(View view);
    }

    public static enum ViewName {
        ITEM,
        PRACTISE
    }

    @Override
    public void onClick(View view) {
        // The cast fails with a NullPointerException if the clicked view has no tag; each bind
        // sets one on cargoinfo_lin.
        int position = (int) view.getTag();
        if (mOnItemClickListener != null) {
            if (view.getId() != R.id.worecord_recy) {
                mOnItemClickListener.onItemClick(view, CancelListAdapter.ViewName.ITEM, position);
            } else {
                mOnItemClickListener.onItemClick(view, CancelListAdapter.ViewName.PRACTISE, position);
            }
        }
    }
}
