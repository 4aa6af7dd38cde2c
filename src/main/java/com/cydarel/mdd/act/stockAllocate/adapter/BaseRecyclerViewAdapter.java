/*
 * A generic RecyclerView adapter: every row inflates the single layout id given to the
 * constructor, the subclass fills it in onBindData with the list element at that position, and the
 * adapter itself is each row's click listener. onBindViewHolder stores the position as the row's
 * tag, which onClick casts back to int before passing it to the optional OnItemClickListener, so a
 * row must be bound before its click can report a position. The item count is the list size alone.
 */
package com.cydarel.mdd.act.stockAllocate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> implements View
        .OnClickListener
{
    private Context mContext;
    private int mLayoutId;
    private List<T> mData;
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的

    private View mHeaderView;
    private View mFooterView;

    public interface OnItemClickListener
    {
        public void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }

    private OnItemClickListener mListener;

    BaseRecyclerViewAdapter(Context context, List<T> data, int layoutId)
    {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        v.setOnClickListener(this);
        return new RecyclerViewHolder(v);
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position)
    {
        // Rewritten on every bind, because a recycled row view is reused for a new position.
        holder.itemView.setTag(position);
        onBindData(holder, mData.get(position), position);
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T t, int position);


    @Override
    public int getItemCount()
    {
        return mData.size();
    }

    @Override
    public void onClick(View v)
    {
        if (mListener != null)
        {
            mListener.onItemClick(this, v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        mListener = listener;
    }




    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        // Positions are counted against mData.size(); with five items and only a header set,
        // position 0 gives TYPE_HEADER and position 4 gives TYPE_FOOTER.
        if (position == getItemCount()-1) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }
}
