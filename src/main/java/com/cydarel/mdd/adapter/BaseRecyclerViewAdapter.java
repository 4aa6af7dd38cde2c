/*
 * Base adapter for lists that may carry one header view above the data rows. Subclasses pass a row
 * layout id and implement onBindData, and the base class inflates the rows. It maps adapter
 * positions to data indices, one less when a header is set, and stores that index as the row's
 * tag. onClick reads the tag back and hands it to the registered listener.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> implements
        View.OnClickListener {
    /**
     * TYPE_HEADER doubles as the header's position in getItemViewType, so it must stay 0.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;
    private Context mContext;
    private int mLayoutId;
    private List<T> mData;
    private View mHeaderView;
    private View mFooterView;
    private OnItemClickListener mListener;

    BaseRecyclerViewAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER && mHeaderView != null) {
            // The header holder reuses the single mHeaderView and gets no click listener, so taps
            // on it never reach onClick.
            return new RecyclerViewHolder(mHeaderView);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        view.setOnClickListener(this);
        return new RecyclerViewHolder(view);
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Announces a new row at position 0, which shifts every data row down by one.
        notifyItemInserted(0);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (mHeaderView != null && position == 0) {
            return;
        }
        // Stores the data position (the row less the header) as an Integer for onClick to unbox.
        // A view without this tag would throw there.
        int dataPosition = mHeaderView == null ? position : position - 1;
        holder.itemView.setTag(dataPosition);
        // With a header, adapter position 3 binds mData.get(2) and passes 2 to onBindData.
        onBindData(holder, mData.get(dataPosition), dataPosition);
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T model, int position);

    @Override
    public int getItemViewType(int position) {
        // With a header and three items the count is 4: position 0 is TYPE_HEADER, 3 is
        // TYPE_FOOTER, and 1 and 2 are TYPE_NORMAL. onCreateViewHolder still inflates the row
        // layout for the footer type, so that row shows data.
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        } else if (position == TYPE_HEADER) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Counts data items plus the header view when one is set. The footer view adds nothing here.
     */
    @Override
    public int getItemCount() {
        return mHeaderView == null ? mData.size() : mData.size() + 1;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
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
