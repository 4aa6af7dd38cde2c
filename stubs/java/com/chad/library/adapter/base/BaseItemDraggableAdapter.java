// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), which no registry here serves: only the members the app uses.
package com.chad.library.adapter.base;

import java.util.List;

/** The app uses only the constructor; dragging is never switched on, so rows behave as in BaseQuickAdapter. */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
