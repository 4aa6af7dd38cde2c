/*
 * Scales each child by how far its center lies from the middle of the list along the scroll axis.
 * The base LinearLayoutManager places, scrolls and recycles the views; after each layout pass and
 * each scroll step, one scaling pass runs over the attached children once the super call has moved
 * them, so the scale always matches their new offsets.
 */
package com.cydarel.mdd.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A linear layout manager that draws the item in the middle at full size and shrinks the others
 * the further they are from the middle, down to {@link #MIN_SCALE}.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {
    private static final float MIN_SCALE = 0.8f;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        // Half the list's width or height; before the list is measured it is zero, and the early
        // return avoids dividing by it.
        float mid = (horizontal ? getWidth() : getHeight()) / 2f;
        if (mid <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMid = horizontal
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // Distance as a fraction of half the list, capped at 1. With width 1000, mid is 500; a
            // child centered at 300 gives d 0.4 and scale 1 - 0.2 * 0.4 = 0.92, and a child at the
            // edge or beyond gets 0.8.
            float d = Math.min(1f, Math.abs(mid - childMid) / mid);
            float scale = 1f - (1f - MIN_SCALE) * d;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
