/*
 * Caches a list row's child views by id, so getView calls findViewById only on the first lookup of
 * each id in a holder.
 */
package com.cydarel.mdd.adapter.inventorymanagement;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;

    RecyclerViewHolder(View v) {
        super(v);
        mViews = new SparseArray<View>();
    }

    <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return (T) view;
    }
}
