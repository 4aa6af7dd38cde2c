/*
 * Caches a list row's child views by resource id, so each id is looked up in the row's view tree
 * on first request and later requests reuse that view.
 */
package com.cydarel.mdd.act.inventory;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

class RecyclerViewHolder extends RecyclerView.ViewHolder {

  private SparseArray<View> mViews = new SparseArray<>();

  RecyclerViewHolder(View item) {
    super(item);
  }

  View getView(int resId) {
    android.view.View tarView = mViews.get(resId);
    if (tarView == null) {
      tarView = itemView.findViewById(resId);
      mViews.put(resId, tarView);
    }
    return tarView;
  }
}
