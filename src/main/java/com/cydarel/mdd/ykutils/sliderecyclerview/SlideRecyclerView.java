/*
 * Lets a RecyclerView row be dragged horizontally to show its last child, then settles the row
 * fully open or fully closed. onInterceptTouchEvent records the down point, picks the row under
 * the finger, snaps any other open row shut and measures the menu. Once a mostly horizontal move
 * passes the touch slop, it claims the gesture. onTouchEvent then scrolls the row with the finger,
 * clamped between 0 and the menu width. On release, a Scroller animates the row to either end,
 * applied frame by frame in computeScroll. Both touch methods share one VelocityTracker, which is
 * released at the end of each gesture.
 */
package com.cydarel.mdd.ykutils.sliderecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * RecyclerView whose rows slide left to reveal a menu. A row's layout is a ViewGroup whose last
 * child is the menu, laid out past the right edge; sliding scrolls the row by up to the menu's
 * width. Only one row is open at a time.
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * This is in pixels per second, since velocity is computed per 1000 ms. A release faster than
     * this decides open or closed by direction alone, whatever the position.
     */
    private static final int SNAP_VELOCITY = 600;

    private final int mTouchSlop;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * This is the row being dragged or settled, and the Scroller always moves it. That is why a
     * new down stops the Scroller before this field changes.
     */
    private ViewGroup mFlingView;
    /**
     * The width in pixels of the row's last child. It is 0 when there is no row or the row has
     * fewer than two children, and 0 disables sliding.
     */
    private int mMenuWidth;
    private float mFirstX, mFirstY, mLastX;
    private boolean mIsSlide;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settle animation, leaving the row at its current offset.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mFirstX = mLastX = x;
                mFirstY = y;
                View child = findChildViewUnder(x, y);
                ViewGroup touched = child instanceof ViewGroup ? (ViewGroup) child : null;
                // This keeps at most one row open: touching another row snaps the previous one
                // shut without animation.
                if (mFlingView != null && mFlingView != touched && mFlingView.getScrollX() != 0) {
                    mFlingView.scrollTo(0, 0);
                }
                mFlingView = touched;
                mMenuWidth = 0;
                if (mFlingView != null && mFlingView.getChildCount() >= 2) {
                    mMenuWidth = mFlingView.getChildAt(mFlingView.getChildCount() - 1).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mVelocityTracker.computeCurrentVelocity(1000);
                float dx = Math.abs(x - mFirstX);
                float dy = Math.abs(y - mFirstY);
                // The move must pass the slop and be more horizontal than vertical. Otherwise the
                // RecyclerView keeps the gesture as a normal scroll.
                if (mMenuWidth > 0 && dx > mTouchSlop && dx > dy) {
                    mIsSlide = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mIsSlide && mFlingView != null) {
            float x = e.getX();
            obtainVelocity(e);
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // A leftward finger move gives a positive dx, which opens the row. Example:
                    // scrollX 40, menu 120, finger 30 px left gives target min(120, 70) = 70.
                    // Moving further left stops at 120.
                    int dx = (int) (mLastX - x);
                    int target = Math.max(0, Math.min(mMenuWidth, mFlingView.getScrollX() + dx));
                    mFlingView.scrollTo(target, 0);
                    mLastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float vx = mVelocityTracker.getXVelocity();
                    int scrollX = mFlingView.getScrollX();
                    boolean open;
                    // A negative x velocity means a leftward fling. Example: menu 120, released at
                    // scrollX 70 with vx -200. That is not a fling, and 70 >= 60, so the row
                    // scrolls 50 px more to open.
                    if (vx < -SNAP_VELOCITY) {
                        open = true;
                    } else if (vx > SNAP_VELOCITY) {
                        open = false;
                    } else {
                        open = scrollX >= mMenuWidth / 2;
                    }
                    // The Scroller only computes positions. invalidate leads to computeScroll,
                    // which applies them to the row.
                    mScroller.startScroll(scrollX, 0, (open ? mMenuWidth : 0) - scrollX, 0);
                    invalidate();
                    mIsSlide = false;
                    releaseVelocity();
                    break;
            }
            // While sliding, every event is consumed so the RecyclerView does not also scroll or
            // click.
            return true;
        }
        // Tapping an open row closes it.
        if (e.getAction() == MotionEvent.ACTION_UP && mFlingView != null && mFlingView.getScrollX() != 0
                && Math.abs(e.getX() - mFirstX) < mTouchSlop) {
            // A release within the slop of the down point counts as a tap. The event still goes on
            // to the RecyclerView.
            closeMenu();
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        // Each frame applies one step and invalidates again, until the Scroller reports it is
        // finished.
        if (mScroller.computeScrollOffset() && mFlingView != null) {
            mFlingView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Slides the open row back.
     */
    public void closeMenu() {
        if (mFlingView != null && mFlingView.getScrollX() != 0) {
            mScroller.startScroll(mFlingView.getScrollX(), 0, -mFlingView.getScrollX(), 0);
            invalidate();
        }
    }

    /**
     * The tracker is created lazily, because releaseVelocity sets it back to null after each
     * gesture.
     */
    private void obtainVelocity(MotionEvent e) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
    }

    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
