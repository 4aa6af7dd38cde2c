// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), which no registry here serves: only the members the app uses.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * A vertical, scrolling column of tabs mirroring a ViewPager: one tab per page (titles from the
 * adapter's TabAdapter side, or its page titles), a tap selects the page, a page change selects
 * the tab.
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabStrip;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Custom attributes in attrs, such as indicator colour, tab height or tab mode, are never
     * read, and no indicator is drawn, unlike the library, which reads them and draws an indicator
     * beside the selected tab.
     */
    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(pageListener);
        if (pagerAdapter != null) pagerAdapter.unregisterDataSetObserver(dataObserver);
        this.viewPager = viewPager;
        pagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager != null) viewPager.addOnPageChangeListener(pageListener);
        if (pagerAdapter != null) pagerAdapter.registerDataSetObserver(dataObserver);
        populate();
    }

    private void populate() {
        tabStrip.removeAllViews();
        if (pagerAdapter == null) return;
        int count = pagerAdapter.getCount();
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            TabView tab = new TabView(getContext());
            // Only the title and background come from the TabAdapter; getBadge and getIcon are
            // never called in this stub, unlike the library, which puts badges and icons on each
            // tab view.
            if (pagerAdapter instanceof TabAdapter) {
                TabAdapter ta = (TabAdapter) pagerAdapter;
                ITabView.TabTitle title = ta.getTitle(i);
                if (title != null) {
                    tab.setText(title.content);
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.titleTextSize);
                    tab.colorSelected = title.colorSelected;
                    tab.colorNormal = title.colorNormal;
                }
                int background = ta.getBackground(i);
                if (background != 0) tab.setBackgroundResource(background);
            } else {
                tab.setText(pagerAdapter.getPageTitle(i));
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) viewPager.setCurrentItem(position);
                    selectTab(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        selectTab(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TabView) tabStrip.getChildAt(i)).setChecked(i == position);
        }
        if (position >= 0 && position < tabStrip.getChildCount()) {
            View tab = tabStrip.getChildAt(position);
            if (tab.getBottom() > getScrollY() + getHeight() || tab.getTop() < getScrollY()) {
                smoothScrollTo(0, tab.getTop());
            }
        }
    }

    /** One tab: checked (and selected) when its page is current, coloured to match. */
    private static class TabView extends TextView implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        int colorSelected = 0xFFFF4081;
        int colorNormal = 0xFF757575;
        private boolean checked;

        TabView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(colorNormal);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            setSelected(checked);
            setTextColor(checked ? colorSelected : colorNormal);
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) mergeDrawableStates(state, CHECKED_STATE);
            return state;
        }
    }
}
