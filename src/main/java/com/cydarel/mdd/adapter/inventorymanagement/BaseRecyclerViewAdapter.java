/*
 * Base RecyclerView adapter that inflates one row layout for every data item, can put a header
 * view in front, and hands each row to the subclass's onBindData along with its index into the
 * data list. onBindViewHolder removes the header offset and stores that index as the row view's
 * tag. onClick later reads the tag to report the data index to the OnItemClickListener.
 */
package com.cydarel.mdd.adapter.inventorymanagement;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> implements View.OnClickListener{
    public final static int TYPE_HEADER = 0;// 头部View
    public final static int TYPE_FOOTER = 1;// 底部View
    public final static int TYPE_NORMAL = 2;// 正常View
    private int mLayoutId;
    private List<T> mData;
    private Context mContext;
    private OnItemClickListener mListener;
    private View mHeaderView;
    private View mFooterView;

    BaseRecyclerViewAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the supplied view unchanged. Every other view type gets a
        // freshly inflated row that sends its clicks to this adapter.
        if (viewType == TYPE_HEADER && mHeaderView != null) {
            return new RecyclerViewHolder(mHeaderView);
        }
        RecyclerViewHolder holder;
        View view=LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        view.setOnClickListener(this);
        holder = new RecyclerViewHolder(view);
        return holder;
    }
    //head布局显示
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // The header takes adapter position 0 and pushes each data row down by one.
        notifyItemInserted(0);
    }
    protected abstract void onBindData(RecyclerViewHolder holder, T item, int position);

    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (mHeaderView != null && position == 0) {
            return;
        }
        // With a header, adapter position 3 binds data index 2; without one, both are 3.
        int dataPosition = mHeaderView == null ? position : position - 1;
        holder.itemView.setTag(dataPosition);
        onBindData(holder, mData.get(dataPosition), dataPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // Apart from the header, the view type does not change the inflated layout, because
        // onCreateViewHolder inflates mLayoutId for every other type. getItemCount counts data
        // items plus the header.
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            // 第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            // 最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (mHeaderView == null ? 0 : 1);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The tag is the data index set in onBindViewHolder, so with a header a tap on adapter
            // row 1 reports 0.
            mListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }
}
