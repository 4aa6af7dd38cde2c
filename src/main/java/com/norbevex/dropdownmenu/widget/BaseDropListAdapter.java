/*
 * Adapts a list for an AdapterView with at most one highlighted position. getView inflates the
 * subclass's row layout only for views it cannot recycle, keeps the holder in the view's tag, and
 * calls either the selected or the normal bind for each position. setSelected moves the highlight
 * and redraws every row. The initial -1 highlights no row.
 */
package com.norbevex.dropdownmenu.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter for drop-down lists with one selected row. Subclasses give the row layout, make
 * the holder, and bind a row either as selected or as normal.
 */
public abstract class BaseDropListAdapter<T1, T2> extends BaseAdapter {
    private final List<T1> mItems;
    /**
     * This is the index of the highlighted row. Any value outside 0..count-1 highlights none.
     */
    private int mSelected = -1;

    public BaseDropListAdapter(List<T1> items) {
        this.mItems = items;
    }

    public void setSelected(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public T1 getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T2 holder;
        // A recycled view already carries its holder in its tag, so only new views are inflated
        // and given a fresh holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId(), parent, false);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (T2) convertView.getTag();
        }
        // One of the two binds runs on every call, so each must set every property it styles.
        // Otherwise a recycled view may still show the other state.
        if (position == mSelected) {
            onBindSelected(getItem(position), holder);
        } else {
            onBindNormal(getItem(position), holder);
        }
        return convertView;
    }

    protected abstract T2 createHolder(View view);

    protected abstract int itemLayoutId();

    protected abstract void onBindNormal(T1 data, T2 holder);

    protected abstract void onBindSelected(T1 data, T2 holder);
}
