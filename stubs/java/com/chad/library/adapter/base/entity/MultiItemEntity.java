// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), which no registry here serves: only the members the app uses.
package com.chad.library.adapter.base.entity;

/** A row model that names its own view type (see BaseMultiItemQuickAdapter). */
public interface MultiItemEntity {
    int getItemType();
}
