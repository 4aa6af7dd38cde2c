// Stand-in for XTabLayout (com.androidkun.xtablayout), which no registry here serves: only the members the app uses.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** Tab strip over the design TabLayout; up to xTabDisplayNum tabs share the width, more scroll. */
public class XTabLayout extends TabLayout {
    private int xTabDisplayNum;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setxTabDisplayNum(int xTabDisplayNum) {
        this.xTabDisplayNum = xTabDisplayNum;
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        boolean fits = xTabDisplayNum <= 0 || getTabCount() <= xTabDisplayNum;
        setTabMode(fits ? MODE_FIXED : MODE_SCROLLABLE);
        if (fits) setTabGravity(GRAVITY_FILL);
    }
}
