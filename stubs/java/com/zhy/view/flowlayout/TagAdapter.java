// Stand-in for FlowLayout (com.zhy.view.flowlayout), which no registry here serves: only the members the app uses.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/** Supplies the tags of a TagFlowLayout: one view per item. */
public abstract class TagAdapter<T> {
    private final List<T> tagDatas;

    public TagAdapter(T[] datas) {
        tagDatas = Arrays.asList(datas);
    }

    int getCount() {
        return tagDatas.size();
    }

    T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
