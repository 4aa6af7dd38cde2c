/*
 * Shows GoodTypeModel values as tappable rows, with at most one marked as selected. mposition
 * holds the selected index, -1 for none, and is set only through setpositon. Binding gives the
 * matching row the shape_10dp_kd_3a2 background and every other row the gray shape, while the text
 * stays black in both cases. Each row's cargoinfo_lin is tagged with its position, and onClick
 * forwards that position with a ViewName to the listener. Neither setter notifies the
 * RecyclerView.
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
import com.cydarel.mdd.mymodel.GoodTypeModel;

import java.util.List;

public class CargAdapter extends RecyclerView.Adapter<CargAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<GoodTypeModel> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 equals no adapter position, so nothing is marked until setpositon runs.
     */
    private int mposition = -1;

    public CargAdapter(Context context, List<GoodTypeModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CargAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout attributes on the item layout root are not
        // turned into layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carg_layout, null);
        return new CargAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CargAdapter.ViewHolder holder, int position) {
        holder.cargoinfo_lin.setTag(position);
        holder.cargoinfo_lin.setOnClickListener(this);
        holder.cargoinfo_txt.setText(list.get(position).getValue());
        // Only the background tells the selected row apart, because the text color is the same in
        // both branches.
        if (position == mposition) {
            holder.cargoinfo_txt.setTextColor(Color.parseColor("#000000"));
            holder.cargoinfo_lin.setBackgroundResource(R.drawable.shape_10dp_kd_3a2);
        } else {
            holder.cargoinfo_txt.setTextColor(Color.parseColor("#000000"));
            holder.cargoinfo_lin.setBackgroundResource(R.drawable.shape_10dp_kd_gray);
        }
    }

    /**
     * Only stores the index; the change shows on each row's next bind.
     */
    public void setpositon(int position) {
        mposition = position;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<GoodTypeModel> data) {
        this.list = data;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        @BindView(R.id.cargoinfo_lin)
        LinearLayout cargoinfo_lin;
        @BindView(R.id.cargoinfo_txt)
        TextView cargoinfo_txt;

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
        void onItemClick(View view, CargAdapter.ViewName viewName, int position);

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
            // A view with id worecord_recy is reported as PRACTISE; any other view, including
            // cargoinfo_lin, is reported as ITEM.
            if (view.getId() != R.id.worecord_recy) {
                mOnItemClickListener.onItemClick(view, CargAdapter.ViewName.ITEM, position);
            } else {
                mOnItemClickListener.onItemClick(view, CargAdapter.ViewName.PRACTISE, position);
            }
        }
    }
}
