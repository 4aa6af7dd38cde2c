/*
 * Converts each AppBarLayout scroll offset into one of three states and calls the registered
 * OnStateChangedListener only when the state differs from the one last kept in mCurrentState. An
 * offset of 0 means expanded. An offset whose magnitude reaches getTotalScrollRange means
 * collapsed, and anything between is intermediate.
 */
package com.cydarel.mdd.ykutils;

import android.support.design.widget.AppBarLayout;

/**
 * Turns AppBarLayout offsets into expanded / collapsed / in-between states and reports each change
 * of state once.
 */
public class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private static final int EXPANDED = 1;
    private static final int COLLAPSED = 2;
    private static final int INTERMEDIATE = 3;

    /**
     * Starting as INTERMEDIATE means a first offset inside the range reports nothing, while a
     * first offset of 0 reports onExpanded.
     */
    private int mCurrentState = INTERMEDIATE;
    private OnStateChangedListener mOnStateChangedListener;

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.mOnStateChangedListener = listener;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // With no listener the state is not updated either, so the first change after one is set
        // is judged against the old state.
        if (mOnStateChangedListener == null) {
            return;
        }
        if (verticalOffset == 0) {
            if (mCurrentState != EXPANDED) {
                mOnStateChangedListener.onExpanded();
            }
            mCurrentState = EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != COLLAPSED) {
                mOnStateChangedListener.onCollapsed();
            }
            mCurrentState = COLLAPSED;
        } else {
            if (mCurrentState == EXPANDED) {
                mOnStateChangedListener.onInternediateFromExpand();
            } else if (mCurrentState == COLLAPSED) {
                mOnStateChangedListener.onInternediateFromCollapsed();
            }
            if (mCurrentState != INTERMEDIATE) {
                mOnStateChangedListener.onInternediate();
            }
            mCurrentState = INTERMEDIATE;
        }
    }

    public interface OnStateChangedListener {
        void onExpanded();

        void onCollapsed();

        void onInternediate();

        void onInternediateFromExpand();

        void onInternediateFromCollapsed();
    }
}
