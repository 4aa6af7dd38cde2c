/*
 * Generic RecyclerView adapter base that inflates one row layout for each data item and leaves
 * filling it to subclasses through onBindData. An optional header view takes position 0 and moves
 * data indexes down by one. Each row stores its data index as a tag, and the adapter, as click
 * listener of every inflated row, reads that tag back to report item clicks.
 */
package com.cydarel.mdd.act.inventory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> implements View.OnClickListener {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;
    private Context mContext;
    private List<T> mData;         // 数据集
    private int mLayoutId;         // 子项布局id

    private View mHeaderView;
    private View mFooterView;

    // item点击事件
    private OnItemClickListener mListener;

    BaseRecyclerViewAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header view is reused as it is, and every other view type gets a newly inflated row.
        if (viewType == TYPE_HEADER && mHeaderView != null) {
            return new RecyclerViewHolder(mHeaderView);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        // The adapter itself takes the click and reads the index from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new RecyclerViewHolder(view);
    }

    // 添加头部View
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Notifying position 0 moves the existing rows down by one to make room.
        notifyItemInserted(0);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (mHeaderView != null && position == 0) {
            return;
        }
        // Example: with a header, adapter position 3 maps to mData index 2.
        int dataPosition = mHeaderView == null ? position : position - 1;
        // The tag is set on every bind because recycled views move to new positions.
        holder.itemView.setTag(dataPosition);
        onBindData(holder, mData.get(dataPosition), dataPosition);
    }

    // 绑定数据操作由子类实现
    protected abstract void onBindData(RecyclerViewHolder holder, T t, int position);

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Adds only the header to the data count, so five items plus a header give 6.
        return mData.size() + (mHeaderView == null ? 0 : 1);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The reported position is the data index, not the adapter position.
            mListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

    public  interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
