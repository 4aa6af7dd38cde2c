/*
 * Splits BaseQuickAdapter's convert step into two hooks. Subclasses fill a row in setViewData and
 * then attach its listeners in setEvent. Both hooks receive the holder's current layout position.
 */
package com.cydarel.mdd.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class CommentAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public CommentAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Data is set before events, so listeners attach to views that are already filled.
        setViewData(helper, item, helper.getLayoutPosition());
        setEvent(helper, item, helper.getLayoutPosition());
    }

    public abstract void setViewData(BaseViewHolder helper, T item, int position);

    public abstract void setEvent(BaseViewHolder helper, T item, int position);
}
