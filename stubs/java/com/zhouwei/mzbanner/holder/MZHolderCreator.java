// Stand-in for MZBannerView (com.zhouwei.mzbanner), which no registry here serves: only the members the app uses.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
