/*
 * Caches a row's child views in a SparseArray keyed by view id, so getView calls findViewById only
 * once per id for each view it finds.
 */
package com.cydarel.mdd.act.stockAllocate.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

class RecyclerViewHolder extends RecyclerView.ViewHolder
{
    private SparseArray<View> mViews = new SparseArray<>();

    RecyclerViewHolder(View itemView)
    {
        super(itemView);
    }

    View getView(int viewId)
    {
        View v = mViews.get(viewId);
        if (v == null)
        {
            v = itemView.findViewById(viewId);
            mViews.put(viewId, v);
        }
        return v;

    }
}
