/*
 * The only state is the count mStar. setStar keeps it within 0 to 5 and triggers a redraw, and
 * both touches and outside callers go through it. onDraw splits the width into five equal cells
 * and reuses one Path, which starPath rebuilds for each cell before it is filled orange or grey.
 */
package com.cydarel.mdd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row, the first {@code star} of them filled. While clickable, touching a star
 * sets the rating to it.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mStar;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setStar(int star) {
        // Clamps the value, so 7 becomes 5 and -1 becomes 0.
        mStar = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Each star wants a 16 dp square with 4 dp gaps between stars. At density 2 that is 5*32 +
        // 4*8 = 192 px wide by 32 px high, before resolveSize applies the parent's limits.
        int size = (int) (16 * d);
        int gap = (int) (4 * d);
        setMeasuredDimension(resolveSize(COUNT * size + (COUNT - 1) * gap, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With clickable off, the bar is display-only and leaves touches to its parent.
        if (!isClickable()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Maps x to a 1-based star. On a 200 px view the cells are 40 px, so x = 95 gives
            // 95/40 = 2 after truncation, plus 1, which is star 3. A drag past the right edge is
            // clamped to 5 by setStar.
            setStar((int) (event.getX() / (getWidth() / (float) COUNT)) + 1);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        // The radius fits the star within both the cell width and the view height.
        float r = Math.min(cell, getHeight()) / 2f;
        for (int i = 0; i < COUNT; i++) {
            mPaint.setColor(i < mStar ? Color.parseColor("#FFB400") : Color.parseColor("#E5E5E5"));
            starPath(cell * i + cell / 2f, getHeight() / 2f, r);
            canvas.drawPath(mPath, mPaint);
        }
    }

    private void starPath(float cx, float cy, float r) {
        mPath.reset();
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points at 36-degree steps, starting straight up at -90 degrees. Even indexes lie
            // on the outer radius and odd ones on the inner radius of 0.4 r, which gives a
            // five-pointed star.
            double a = Math.PI / 5 * i - Math.PI / 2;
            float rr = i % 2 == 0 ? r : inner;
            float x = cx + (float) (rr * Math.cos(a));
            float y = cy + (float) (rr * Math.sin(a));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }
}
