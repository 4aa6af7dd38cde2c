/*
 * Lays out a tab bar, a one-pixel divider and a container that fills the rest of the height;
 * setDropDownMenu then stacks the content, a dimming mask and the pop-up frame in that container,
 * and later children draw above earlier ones. Tab i opens the i-th pop-up by child index.
 * mCurrentTab is the only open/closed state: -1 means closed, and switchMenu, setTabText and
 * closeMenu all read it.
 */
package com.cydarel.mdd.view.dropdownmeun;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter bar over a content view: one tab per header text. Tapping a tab opens its pop-up view
 * over the content, above a dimmed area that closes it when tapped; tapping the open tab closes
 * it. When a tab opens, the callback hears its text (so a tab can open a date dialog instead).
 */
public class DropDownMenu extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#3A7AFE");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");
    private final LinearLayout mTabBar;
    private final FrameLayout mContainer;
    private final List<TextView> mTabs = new ArrayList<>();
    private FrameLayout mPopupViews;
    private View mMask;
    /**
     * Index of the open tab, or -1 when none is open.
     */
    private int mCurrentTab = -1;
    private MyCallback mCallback;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float d = context.getResources().getDisplayMetrics().density;
        mTabBar = new LinearLayout(context);
        mTabBar.setBackgroundColor(Color.WHITE);
        // The tab bar is 44 dp high; the container gets weight 1 and height 0, so it takes
        // whatever height remains.
        addView(mTabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * d)));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mContainer = new FrameLayout(context);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setOnDateSelectFinished(MyCallback callback) {
        this.mCallback = callback;
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        Context context = getContext();
        for (int i = 0; i < tabTexts.size(); i++) {
            final TextView tab = new TextView(context);
            tab.setText(tabTexts.get(i));
            tab.setTextSize(14);
            tab.setTextColor(NORMAL_COLOR);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up at tap time, which matches the position at which the
                    // tab was added.
                    switchMenu(mTabs.indexOf(tab));
                }
            });
            mTabs.add(tab);
            mTabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // Added first, so the mask and pop-ups added after it draw over it.
        mContainer.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mMask = new View(context);
        mMask.setBackgroundColor(Color.parseColor("#88888888"));
        mMask.setVisibility(GONE);
        // Tapping the dimmed area outside the pop-up closes the open tab.
        mMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        mContainer.addView(mMask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mPopupViews = new FrameLayout(context);
        mPopupViews.setVisibility(GONE);
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            // Pop-ups match tabs by index; a tab with no pop-up at its index still shows the mask,
            // with nothing above it.
            mPopupViews.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Wrap-content height at the top leaves the mask visible below the pop-up, where a tap
        // closes it.
        mContainer.addView(mPopupViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void switchMenu(int index) {
        // A second tap on the open tab closes it.
        if (index == mCurrentTab) {
            closeMenu();
            return;
        }
        mCurrentTab = index;
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
        }
        for (int i = 0; i < mPopupViews.getChildCount(); i++) {
            mPopupViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        mPopupViews.setVisibility(VISIBLE);
        mMask.setVisibility(VISIBLE);
        // The callback gets the tab's current text, which setTabText may already have replaced
        // with an earlier choice.
        if (mCallback != null) {
            mCallback.onMyCallback(mTabs.get(index).getText().toString());
        }
    }

    /**
     * Sets the text of the open tab (to show what was chosen in it).
     */
    public void setTabText(String text) {
        // Ignored while closed, so it has to be called before closeMenu.
        if (mCurrentTab != -1) {
            mTabs.get(mCurrentTab).setText(text);
        }
    }

    public void closeMenu() {
        // Nothing is open, so there is nothing to reset.
        if (mCurrentTab == -1) {
            return;
        }
        mTabs.get(mCurrentTab).setTextColor(NORMAL_COLOR);
        mPopupViews.setVisibility(GONE);
        mMask.setVisibility(GONE);
        mCurrentTab = -1;
    }

    public interface MyCallback {
        void onMyCallback(String text);
    }
}
