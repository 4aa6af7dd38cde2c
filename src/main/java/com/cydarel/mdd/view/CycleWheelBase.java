/*
 * Holds two parallel lists, the text shown per row and the value reported for it, and a position
 * mPos counted in rows, where a whole number puts that row in the middle. Touch moves change mPos
 * directly; on release a Scroller works out where a fling would stop, is restarted as a plain
 * scroll to the nearest row, and computeScroll turns its pixel offset back into mPos each frame.
 * When that scroll ends, settle wraps the position into the list and calls onSelected if the row
 * differs from the last one. Subclasses feed rows through setItems and get results through
 * onSelected.
 */
package com.cydarel.mdd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel behind CycleWheelView, CycleWheelViewHous and CycleWheelViewLx: five rows are shown,
 * the middle one is the selection. Dragging or flinging turns the wheel, which then settles on the
 * nearest row and reports it if it changed. The list wraps around (the last row is followed by the
 * first) unless cycling is turned off. Rows away from the middle fade by the gradual factor per
 * row, and two divider lines frame the middle row.
 */
abstract class CycleWheelBase extends View {
    /**
     * Number of rows in view; it sets the default height and, when the height is exact, the row
     * height.
     */
    private static final int VISIBLE = 5;
    private final List<String> mShown = new ArrayList<>();
    private final List<String> mValues = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Row height in pixels: 40 dp by default, replaced by one fifth of the height when the height
     * is exact.
     */
    private float mItemHeight;
    /**
     * With cycling this can go negative or past the list size; drawing and settle wrap it.
     */
    private float mPos;
    private float mLastY;
    private int mSelection;
    private boolean mCycle = true;
    private float mAlphaGradual = 0.7f;
    private boolean mShowDivider;

    CycleWheelBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        float d = context.getResources().getDisplayMetrics().density;
        mItemHeight = 40 * d;
        mTextPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * values must be at least as long as shown; null entries become empty strings, and the
     * selection is wrapped or clamped again for the new size.
     */
    void setItems(List<String> shown, List<String> values) {
        mShown.clear();
        mValues.clear();
        for (int i = 0; i < shown.size(); i++) {
            mShown.add(shown.get(i) == null ? "" : shown.get(i));
            mValues.add(values.get(i) == null ? "" : values.get(i));
        }
        setSelection(mSelection);
    }

    /**
     * Moves the wheel to the row at index (wrapped or clamped into the list) without reporting it.
     */
    public void setSelection(int selection) {
        mScroller.forceFinished(true);
        int size = mShown.size();
        if (size == 0) {
            // With no rows yet the index is kept as given, so it applies once items arrive.
            mSelection = Math.max(0, selection);
        } else {
            // The double modulo wraps negatives too: with 10 rows, -1 becomes 9 and 12 becomes 2;
            // without cycling, -1 becomes 0 and 12 becomes 9.
            mSelection = mCycle ? ((selection % size) + size) % size : Math.max(0, Math.min(size - 1, selection));
        }
        mPos = mSelection;
        invalidate();
    }

    public void setDivider(int color, int width) {
        mShowDivider = true;
        mDividerPaint.setColor(color);
        mDividerPaint.setStrokeWidth(width);
    }

    public void setAlphaGradual(float alphaGradual) {
        mAlphaGradual = alphaGradual;
        invalidate();
    }

    public void setCycleEnable(boolean cycle) {
        mCycle = cycle;
        setSelection(mSelection);
    }

    abstract void onSelected(int position, String value);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (100 * d), widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
            // At least 1 because the row height is a divisor in touch and scroll math.
            mItemHeight = Math.max(1, height / (float) VISIBLE);
        } else {
            height = resolveSize((int) (mItemHeight * VISIBLE), heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mShown.size();
        float centerY = getHeight() / 2f;
        // Moves the baseline so each text is centered vertically on its row's y.
        float textOffset = -(mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        // Starts one row above the top visible row and draws VISIBLE + 3 rows, so rows partly
        // scrolled in at both edges appear; mPos 3.4 gives first = 3 - 2 - 1 = 0, drawing rows 0
        // to 7.
        int first = (int) Math.floor(mPos) - VISIBLE / 2 - 1;
        for (int i = first; i <= first + VISIBLE + 2 && size > 0; i++) {
            int index = mCycle ? ((i % size) + size) % size : i;
            // Without cycling, slots past either end stay blank.
            if (index < 0 || index >= size) {
                continue;
            }
            float distance = i - mPos;
            float y = centerY + distance * mItemHeight;
            float rows = Math.abs(distance);
            // Only the row within half a row of the middle is dark.
            mTextPaint.setColor(rows < 0.5f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Alpha follows gradual to the power of the distance, floored at 0.1: with 0.7, one
            // row away is 0.7 and two rows 0.49.
            mTextPaint.setAlpha((int) (255 * Math.max(0.1f, Math.pow(mAlphaGradual, rows))));
            canvas.drawText(mShown.get(index), getWidth() / 2f, y + textOffset, mTextPaint);
        }
        if (mShowDivider) {
            float top = centerY - mItemHeight / 2f;
            float bottom = centerY + mItemHeight / 2f;
            canvas.drawLine(0, top, getWidth(), top, mDividerPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, mDividerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mShown.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Keeps parent scrolling views from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises mPos, bringing later rows to the middle.
                mPos = clampPos(mPos + (mLastY - event.getY()) / mItemHeight);
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                int start = (int) (mPos * mItemHeight);
                // With cycling the bounds are half the int range, letting a fling run far without
                // overflow; otherwise they span row 0 to the last row in pixels.
                int min = mCycle ? Integer.MIN_VALUE / 2 : 0;
                int max = mCycle ? Integer.MAX_VALUE / 2 : (int) ((mShown.size() - 1) * mItemHeight);
                // Velocity is negated because an upward finger move has negative y velocity but
                // must raise the position.
                mScroller.fling(0, start, 0, -velocity, 0, 0, min, max);
                // Settle on the row nearest to where the fling would stop.
                float end = Math.round(mScroller.getFinalY() / mItemHeight);
                // The fling only supplies an end point; it is stopped and replaced by a scroll
                // from the current offset to that row, lasting 200 ms plus a quarter of the speed,
                // at most 800 ms.
                mScroller.forceFinished(true);
                mScroller.startScroll(0, start, 0, (int) (clampPos(end) * mItemHeight) - start,
                        Math.min(800, 200 + Math.abs(velocity) / 4));
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (mScroller.isFinished()) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            // Pixels back to rows.
            mPos = mScroller.getCurrY() / mItemHeight;
            postInvalidate();
        }
        // Checked after computing the offset so the last frame updates mPos before settling.
        if (mScroller.isFinished()) {
            settle();
        }
    }

    private float clampPos(float pos) {
        return mCycle ? pos : Math.max(0, Math.min(mShown.size() - 1, pos));
    }

    private void settle() {
        int size = mShown.size();
        if (size == 0) {
            return;
        }
        int row = Math.round(mPos);
        // Rounds, then wraps: with 10 rows, mPos 11.6 rounds to 12 and becomes row 2; resetting
        // mPos to 2 draws the same rows.
        int selection = ((row % size) + size) % size;
        mPos = selection;
        invalidate();
        // Only a change of row is reported.
        if (selection != mSelection) {
            mSelection = selection;
            onSelected(selection, mValues.get(selection));
        }
    }
}
