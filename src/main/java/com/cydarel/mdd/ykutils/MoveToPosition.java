package com.cydarel.mdd.ykutils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Moves a list so that the given item sits at the start (top, or left for a
 * horizontal list).
 */
public class MoveToPosition {

    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int position) {
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        if (position <= first) {
            recyclerView.scrollToPosition(position);
        } else if (position <= last) {
            android.view.View child = recyclerView.getChildAt(position - first);
            if (manager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                recyclerView.scrollBy(child.getLeft(), 0);
            } else {
                recyclerView.scrollBy(0, child.getTop());
            }
        } else {
            manager.scrollToPositionWithOffset(position, 0);
        }
    }
}
