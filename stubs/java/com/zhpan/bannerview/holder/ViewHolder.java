// Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry here serves: only the members the app uses.
package com.zhpan.bannerview.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** One holder per page: createView builds the page, onBind fills it with its item. */
public interface ViewHolder<T> {
    View createView(ViewGroup parent, Context context, int position);

    void onBind(Context context, T data, int position, int size);
}
