// Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry here serves: only the members the app uses.
package com.zhpan.bannerview.indicator;

/**
 * A page indicator set with BannerViewPager.setIndicatorView. When it is a View it is placed
 * along the pager's bottom edge; the pager tells it the page count and each selected page.
 */
public interface IIndicator {
    void setPageSize(int pageSize);

    void onPageSelected(int position);
}
