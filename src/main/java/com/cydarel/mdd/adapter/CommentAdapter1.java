/*
 * Splits BaseQuickAdapter's convert into setViewData followed by setEvent, and passes each the
 * row's current layout position. Subclasses supply only these two hooks.
 */
package com.cydarel.mdd.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class CommentAdapter1<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public CommentAdapter1(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        setViewData(helper,  item, helper.getLayoutPosition());
        // Runs after setViewData, so event code can rely on the views already showing item.
        setEvent(helper, item, helper.getLayoutPosition());
    }

    public abstract void setViewData(BaseViewHolder helper, T item, int position);

    public abstract void setEvent(BaseViewHolder helper, T item, int position);
}
