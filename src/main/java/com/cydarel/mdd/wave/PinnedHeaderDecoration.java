/*
 * Runs on each RecyclerView draw pass after the rows. It finds the nearest header at or above the
 * first visible row, binds that header into a private view holder kept between frames, and draws
 * it at the top, shifted up as the next header arrives. Which rows are headers is decided by
 * isPinnedHeader, which asks the creator registered for the row's view type.
 */
package com.cydarel.mdd.wave;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Keeps the header row of the current section drawn at the top of the list while its section
 * scrolls; the next header pushes it up. Header rows are the item types registered here whose
 * creator accepts the position.
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * One creator per item type; registering a type again replaces its creator.
     */
    private final SparseArray<PinnedHeaderCreator> mTypePinnedHeaderFactories = new SparseArray<>();
    private RecyclerView.ViewHolder mPinnedHolder;
    /**
     * Position bound into mPinnedHolder; a new holder is created and bound only when this position
     * or the view type changes.
     */
    private int mPinnedPosition = -1;

    public void registerTypePinnedHeader(int itemType, PinnedHeaderCreator pinnedHeaderCreator) {
        mTypePinnedHeaderFactories.put(itemType, pinnedHeaderCreator);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        // If the top child has no adapter position (-1), the loop below does not run and nothing
        // is drawn.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = -1;
        for (int i = first; i >= 0; i--) {
            if (isPinnedHeader(parent, i)) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition < 0) {
            return;
        }
        if (mPinnedHolder == null || mPinnedPosition != headerPosition
                || mPinnedHolder.getItemViewType() != adapter.getItemViewType(headerPosition)) {
            mPinnedHolder = adapter.createViewHolder(parent, adapter.getItemViewType(headerPosition));
            adapter.onBindViewHolder(mPinnedHolder, headerPosition);
            mPinnedPosition = headerPosition;
            View header = mPinnedHolder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // Measured at the list's inner width and its own natural height, then laid out at the
            // origin, because this view is never attached to the list.
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        View header = mPinnedHolder.itemView;
        int offset = 0;
        // The next header, once it reaches the pinned one, pushes it up.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && isPinnedHeader(parent, position)) {
                // With a 40 px header and the next header's top at 25, the offset is -15, so the
                // pinned header is drawn 15 px higher.
                if (child.getTop() < header.getHeight()) {
                    offset = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        c.save();
        // Padding is added so the header lines up with the rows inside the list's padding.
        c.translate(parent.getPaddingLeft(), offset + parent.getPaddingTop());
        header.draw(c);
        c.restore();
    }

    private boolean isPinnedHeader(RecyclerView parent, int position) {
        // Positions outside the adapter, such as -1, are never headers.
        if (position < 0 || position >= parent.getAdapter().getItemCount()) {
            return false;
        }
        PinnedHeaderCreator creator = mTypePinnedHeaderFactories.get(parent.getAdapter().getItemViewType(position));
        return creator != null && creator.create(parent, position);
    }

    public interface PinnedHeaderCreator {
        boolean create(RecyclerView parent, int adapterPosition);
    }
}
