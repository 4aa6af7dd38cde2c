// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), which no registry here serves: only the members the app uses.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

/** Implemented by the pager adapter to describe each tab. */
public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    /** A drawable resource id for the tab's background, or 0. */
    int getBackground(int position);
}
