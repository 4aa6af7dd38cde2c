package com.cydarel.mdd.ykutils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Moves a list so that the given item sits at the start (top, or left for a
 * horizontal list).
 */
public class MoveToPosition {

    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int n) {
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        if (n <= first) {
            recyclerView.scrollToPosition(n);
        } else if (n <= last) {
            android.view.View child = recyclerView.getChildAt(n - first);
            if (manager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                recyclerView.scrollBy(child.getLeft(), 0);
            } else {
                recyclerView.scrollBy(0, child.getTop());
            }
        } else {
            manager.scrollToPositionWithOffset(n, 0);
        }
    }
}
