// Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry here serves: only the members the app uses.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
