/*
 * Draws "current/total" centred in a pill-shaped patch. setPageSize and onPageSelected store the
 * numbers and redraw, while the measured size comes from the paint's text size. Nothing is drawn
 * for one page or none.
 */
package com.cydarel.mdd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.zhpan.bannerview.indicator.IIndicator;

/**
 * A banner indicator that shows the page as a figure, such as "2/5", in white on a rounded patch
 * of the background colour.
 */
public class FigureIndicatorView extends View implements IIndicator {
    /**
     * One paint serves both the patch and the text, so onDraw sets its colour before each.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mBackgroundColor = Color.parseColor("#88000000");
    private int mPageSize;
    private int mCurrent;

    public FigureIndicatorView(Context context) {
        super(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Converts 13 sp to pixels, so the text follows the user's font scale.
        mPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Stored for the patch only; the view's own background is left unchanged.
        mBackgroundColor = color;
        invalidate();
    }

    public void setTextSize(int textSize) {
        mPaint.setTextSize(textSize);
        // The measured size depends on the text size, so a new layout is requested, not just a
        // redraw.
        requestLayout();
    }

    @Override
    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is twice the text size and width 3.2 times; e.g. 39 px text gives 78 × 124 px,
        // unless the parent's spec limits it.
        int h = (int) (mPaint.getTextSize() * 2);
        int w = (int) (mPaint.getTextSize() * 3.2f);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageSize <= 1) {
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(mBackgroundColor);
        // A corner radius of half the height turns the rectangle into a pill.
        canvas.drawRoundRect(mRect, getHeight() / 2f, getHeight() / 2f, mPaint);
        mPaint.setColor(Color.WHITE);
        // Ascent is negative, so subtracting the mean of ascent and descent puts the text's middle
        // on the view's middle.
        float y = getHeight() / 2f - (mPaint.ascent() + mPaint.descent()) / 2f;
        // Position is zero-based, so the first page shows as 1.
        canvas.drawText((mCurrent + 1) + "/" + mPageSize, getWidth() / 2f, y, mPaint);
    }
}
