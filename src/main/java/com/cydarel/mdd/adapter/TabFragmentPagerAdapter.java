package com.cydarel.mdd.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The tabbed record pages (bonus, purchase quota). Same as MainFragmentPagerAdapter without titles.
 */
public class TabFragmentPagerAdapter extends MainFragmentPagerAdapter {

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }
}
