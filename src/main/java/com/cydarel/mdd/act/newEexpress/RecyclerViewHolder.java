/*
 * Row holder that caches each child view it has looked up by id, so repeated getView calls for the
 * same id skip findViewById.
 */
package com.cydarel.mdd.act.newEexpress;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

class RecyclerViewHolder extends RecyclerView.ViewHolder {
  private SparseArray<View> mViews;

  RecyclerViewHolder(View view) {
    super(view);
    mViews = new SparseArray<>();
  }

  View getView(int viewId) {
    View view = mViews.get(viewId);
    // A null result from findViewById is stored too, so later calls for that id search again.
    if (view == null) {
      view = itemView.findViewById(viewId);
      mViews.put(viewId, view);
    }
    return view;
  }
}
