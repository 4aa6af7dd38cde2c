/*
 * A generic RecyclerView adapter that inflates one row layout per data item, can put a header view
 * at adapter position 0, and sends row taps to a single listener. Subclasses only implement
 * onBindData. This class turns adapter positions into data indexes and stores each index as the
 * row's tag, which its own onClick reads back. The data list is held by reference, so counts and
 * bindings follow later changes once a notify method is called.
 */
package com.cydarel.mdd.act.newEexpress;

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

    private int mLayoutId;
    private Context mContext;
    private List<T> mData;

    private OnItemClickListener mListener;

    private View mHeaderView;
    private View mFooterView;

    BaseRecyclerViewAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the header type with a header view set gets mHeaderView. Any other type, footer
        // included, inflates mLayoutId and sends its clicks to onClick.
        if (viewType == TYPE_HEADER && mHeaderView != null) {
            return new RecyclerViewHolder(mHeaderView);
        }
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        itemView.setOnClickListener(this);
        return new RecyclerViewHolder(itemView);
    }


    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports one row inserted at position 0, matching the extra row getItemCount adds once
        // mHeaderView is non-null.
        notifyItemInserted(0);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (mHeaderView != null && position == 0) {
            return;
        }
        // Holders are reused, so the tag is reset on every bind. onClick reads it back as the data
        // position (the row position less one when a header shows).
        int dataPosition = mHeaderView != null ? position - 1 : position;
        holder.itemView.setTag(dataPosition);

        onBindData(holder, mData.get(dataPosition), dataPosition);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }

        // Position is compared with TYPE_HEADER's value, 0. With a header and three items,
        // getItemCount is 4. Position 0 reports TYPE_HEADER and position 3 reports TYPE_FOOTER,
        // yet onCreateViewHolder still inflates a normal row for it.
        if (position == TYPE_HEADER) {
            return TYPE_HEADER;
        }

        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T data, int position);

    @Override
    public int getItemCount() {
        return mHeaderView != null ? mData.size() + 1 : mData.size();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The tag is the data index set in onBindViewHolder, so listeners get indexes into the
            // data list, not adapter positions.
            mListener.onItemClick(this, v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }
}
