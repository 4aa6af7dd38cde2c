/*
 * Supplies a ViewPager with fragments from a fixed list, plus optional tab titles held in a
 * parallel list indexed by the same position.
 */
package com.cydarel.mdd.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;
    private List<String> mTitle;

    public MainFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    public MainFragmentPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> mTitle) {
        super(fm);
        mList = list;
        this.mTitle = mTitle;
    }



    @Override
    public Fragment getItem(int position) {
        return mList==null?null:mList.get(position);
    }


    @Override
    public int getCount() {
        // A null list reports zero pages, so getItem is not asked for any page.
        return mList==null?0:mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Without titles every page title is null; with titles, that list needs at least as many
        // entries as there are fragments.
        return mTitle==null?null:mTitle.get(position);
    }

}
