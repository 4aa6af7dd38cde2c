// Stand-in for MZBannerView (com.zhouwei.mzbanner), which no registry here serves: only the members the app uses.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
