package com.cydarel.mdd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A list row that slides left to reveal a menu (such as a delete button). The first child is the
 * row's content and fills the width; the second child is the menu, laid out just right of it.
 * A horizontal drag moves the row; on release it settles open if more than half the menu shows.
 * Tapping the content of an open row closes it.
 */
public class SlideLayout extends FrameLayout {
    private final Scroller mScroller;
    private final int mTouchSlop;
    private int mMenuWidth;
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX, mDownY, mLastX;
    private OnStateChangeListener mListener;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Opens or closes the row, sliding if animate is true; the listener hears of a change of state.
     */
    public void setOpen(boolean open, boolean animate) {
        int target = open ? mMenuWidth : 0;
        mScroller.abortAnimation();
        if (animate) {
            mScroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 200);
            invalidate();
        } else {
            scrollTo(target, 0);
        }
        if (mOpen != open) {
            mOpen = open;
            if (mListener != null) {
                mListener.onStateChanged(this, open);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        View content = getChildAt(0);
        if (content != null) {
            content.layout(0, 0, width, content.getMeasuredHeight());
        }
        View menu = getChildAt(1);
        if (menu != null) {
            mMenuWidth = menu.getMeasuredWidth();
            menu.layout(width, 0, width + mMenuWidth, menu.getMeasuredHeight());
        }
        if (mScroller.isFinished()) {
            scrollTo(mOpen ? mMenuWidth : 0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                if (mListener != null && mListener.onInterceptTouchEvent(this)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mOpen && !mDragging && ev.getX() < getWidth() - getScrollX()) {
                    setOpen(false, true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(mMenuWidth, x)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setOpen(getScrollX() > mMenuWidth / 2, true);
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    public interface OnStateChangeListener {
        /**
         * Called when a touch starts on the row; returning true takes the whole touch away from
         * the row's children.
         */
        boolean onInterceptTouchEvent(SlideLayout layout);

        void onStateChanged(SlideLayout layout, boolean open);
    }
}
