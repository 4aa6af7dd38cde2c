package com.cydarel.mdd.ykutils;

import android.support.v7.widget.RecyclerView;

/**
 * Scrolls a list back to a position (the "back to top" buttons).
 */
public class RecyclerViewScrollHelper {

    /**
     * Jumps close to the target first when it is far away, then scrolls smoothly to it.
     */
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager != null && manager.getChildCount() > 0) {
            int first = recyclerView.getChildLayoutPosition(manager.getChildAt(0));
            if (Math.abs(first - position) > 20) {
                recyclerView.scrollToPosition(position > first ? position - 20 : position + 20);
            }
        }
        recyclerView.smoothScrollToPosition(position);
    }
}
