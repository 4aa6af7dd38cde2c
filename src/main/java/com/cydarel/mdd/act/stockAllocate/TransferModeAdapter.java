/*
 * Shows a list of DateBean names as selectable chips, one row per list entry. The row at mposition
 * gets the selected background and every other row gets the unselected one. Clicks on a row's text
 * view go through this adapter's onClick, which reads the row position from the view's tag and
 * passes it to the registered OnItemClickListener. setpositon and setData only store the new
 * value, so the caller must refresh the RecyclerView before the change shows.
 */
package com.cydarel.mdd.act.stockAllocate;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.DateBean;

import java.util.List;

public class TransferModeAdapter extends RecyclerView.Adapter<TransferModeAdapter.ViewHolder> implements View.OnClickListener {


    private Context context;

    private List<DateBean> list;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The index of the highlighted row. It starts at 0, so the first entry is shown as selected
     * until setpositon changes it.
     */
    private int mposition = 0;

    public TransferModeAdapter(Context context, List<DateBean> list) {
        this.context = context;
        this.list = list;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        @BindView(R.id.xuanzhong_tv)
        TextView xuanzhong_tv;

        public ViewHolder(View v) {
            super(v);
            myView = v;
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, null);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Throws if list is shorter than position, which happens when setData swaps in a smaller
        // list without the RecyclerView being notified.
        holder.xuanzhong_tv.setText(list.get(position).getName());
        holder.xuanzhong_tv.setTextColor(Color.parseColor("#111111"));
        // Example: with mposition 2 and three rows, row 2 gets shape_yi_date and rows 0 and 1 get
        // shape_wei_date.
        if (position == mposition) {
            holder.xuanzhong_tv.setBackgroundResource(R.drawable.shape_yi_date);
        } else {
            holder.xuanzhong_tv.setBackgroundResource(R.drawable.shape_wei_date);
        }
        // The bind-time position is stored as the tag so that the shared onClick can recover which
        // row was tapped.
        holder.xuanzhong_tv.setTag(position);
        holder.xuanzhong_tv.setOnClickListener(this);

    }

    public void setpositon(int mposition) {
        this.mposition = mposition;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setData(List<DateBean> list) {
        this.list = list;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public void onClick(View view) {
        // The tag is the boxed position set in onBindViewHolder, and unboxing it throws if a view
        // without a tag is ever routed here.
        int erp = (Integer) view.getTag();
        if (mOnItemClickListener != null) {
            // Every view except one with id rele_storelist reports ITEM, and that id reports
            // PRACTISE. With no listener registered, the click is ignored.
            if (view.getId() != R.id.rele_storelist) {
                mOnItemClickListener.onItemClick(view, ViewName.ITEM, erp);
            } else {
                mOnItemClickListener.onItemClick(view, ViewName.PRACTISE, erp);
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View v, ViewName viewName, int storelist);

        void onItemLongClick(View v);

    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }
}
