/*
 * Lists scanned stock entries with a running number, brand, and either a serial number or a SKU
 * code, plus a delete control per row. Rows bind from mDatas, the caller's list held by reference,
 * so add and refresh append to that same list. Taps on the delete control come back through the
 * adapter's own onClick, which reads the position stored as the view's tag and forwards it to
 * OnItemClickListener.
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
import com.cydarel.mdd.mymodel.HxStockListModel;

import java.util.ArrayList;
import java.util.List;

public class SacnListAdapter extends RecyclerView.Adapter<SacnListAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * Held by reference, not copied; add and refresh grow the caller's list as well.
     */
    private List<HxStockListModel.ListBean> mDatas;
    private ArrayList<HxStockListModel.ListBean> data = new ArrayList<>();

    public SacnListAdapter(Context context, List<HxStockListModel.ListBean> list) {
        mContext = context;
        mDatas = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_scanlist, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Display numbers start at 1, e.g. position 0 shows "1".
        holder.scannumber_txt.setText(String.valueOf(position + 1));
        holder.brandName.setText(mDatas.get(position).getBrandName());
        // A flag of "1" shows the serial number under an SN label; any other value shows the SKU
        // code. getIsEnableSn must not return null here.
        if (mDatas.get(position).getIsEnableSn().equals("1"))
        {
            holder.codename.setText("SN:");
            holder.scancode_txt.setText(mDatas.get(position).getSerialNumber());
        } else {
            holder.codename.setText("SKUCODE:");
            holder.scancode_txt.setText(mDatas.get(position).getSkuCode());
        }
        // The tag records the position at bind time, and onClick reads it back.
        holder.delect_scanitem_lin.setTag(position);
        holder.delect_scanitem_lin.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void add(List<HxStockListModel.ListBean> list) {
        // Appends at the end, e.g. 5 rows plus 3 new ones notify an inserted range of 5 to 7, so
        // existing rows and their tags keep their positions.
        int startPos = mDatas.size();
        mDatas.addAll(startPos, list);
        notifyItemRangeInserted(startPos, list.size());
    }

    //刷新数据
    public void refresh(List<HxStockListModel.ListBean> mDatas) {
        this.mDatas.addAll(mDatas);
        // Appends as well, but redraws every row.
        notifyDataSetChanged();
    }

    public ArrayList<HxStockListModel.ListBean> getData() {
        return data;
    }

    public void setData(List<HxStockListModel.ListBean> list) {
        // Swaps the list without notifying; the caller must trigger a refresh.
        mDatas = list;
    }

    /**
     * item显示类型
     */
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is recycled only for the same
        // position.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.scannumber_txt)
        TextView scannumber_txt;
        @BindView(R.id.delect_scanitem_lin)
        LinearLayout delect_scanitem_lin;
        @BindView(R.id.scancode_txt)
        TextView scancode_txt;
        @BindView(R.id.brandName)
        TextView brandName;
        @BindView(R.id.codename)
        TextView codename;
        View myView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            ButterKnife.bind(this, myView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        if (mOnItemClickListener != null) {
            // The delete control's id differs from scan_list_recy, so its taps are reported as
            // ITEM.
            if (view.getId() != R.id.scan_list_recy) {
                mOnItemClickListener.onItemClick(view, ViewName.ITEM, position);
            } else {
                mOnItemClickListener.onItemClick(view, ViewName.PRACTISE, position);
            }
        }
    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }
}
