/*
 * Looks up child views by id on first request and caches them in a SparseArray, so later requests
 * for the same id skip findViewById.
 */
package com.cydarel.mdd.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;
    RecyclerViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<View>();
    }

    <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if(view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }
}
