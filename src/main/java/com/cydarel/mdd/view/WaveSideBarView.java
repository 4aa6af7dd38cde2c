/*
 * Keeps two pieces of touch state, mChoose (the letter index, -1 when idle) and mTouchY, which
 * onTouchEvent writes and onDraw reads. A touch must start on the right-hand strip of width
 * mBarWidth; after that, moves anywhere update the letter. The height is split into 27 equal rows,
 * used both for hit-testing and for placing the letters. The bulge follows the raw finger y, not
 * the centre of the row.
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
 * A letter index bar (A to Z and #) along the right edge. Touching or sliding over it reports the
 * letter under the finger each time it changes; while touched, a bulge with the current letter is
 * drawn beside the bar.
 */
public class WaveSideBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWavePath = new Path();
    private final float mBarWidth;
    /**
     * -1 means no touch is in progress, which also hides the bulge and the highlight.
     */
    private int mChoose = -1;
    private float mTouchY;
    private OnTouchLetterChangeListener mListener;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        // The letter column is 24 dp wide at the right edge; the rest of the view's width is room
        // for the bulge and the circle.
        mBarWidth = 24 * d;
        mTextPaint.setTextSize(11 * d);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mWavePaint.setColor(Color.parseColor("#BEBEBE"));
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float barLeft = getWidth() - mBarWidth;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch that starts left of the strip is refused, so the rest of that gesture
                // does not come here.
                if (event.getX() < barLeft) {
                    return false;
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                mTouchY = event.getY();
                // Finds the row from y. On a 540 px view each row is 20 px, so y = 130 gives
                // 130/540*27 = 6.5, truncated to 6, which is G. The clamp below keeps a finger
                // dragged above or below the view on A or #.
                int index = (int) (mTouchY / getHeight() * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // The listener hears only changes, not every move within the same row. The redraw
                // still happens on each move, so the bulge tracks the finger.
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChange(LETTERS[index]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing resets mChoose, so touching the same letter again reports it again.
                mChoose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        float x = getWidth() - mBarWidth / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mTextPaint.setColor(i == mChoose ? Color.parseColor("#3A7AFE") : Color.parseColor("#666666"));
            // Shifts the baseline by half of ascent plus descent, which centres the glyph
            // vertically in its row.
            canvas.drawText(LETTERS[i], x, cell * i + cell / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
        }
        if (mChoose >= 0) {
            // The bulge is sized from the bar width. It spans three widths above and below the
            // finger and reaches 1.5 widths left of the strip. The circle sits 2.5 widths left
            // with a radius of one width, so it just touches the bulge's tip.
            float r = mBarWidth;
            float right = getWidth() - mBarWidth;
            mWavePath.reset();
            mWavePath.moveTo(right, mTouchY - 3 * r);
            mWavePath.cubicTo(right, mTouchY - 1.5f * r, right - 1.5f * r, mTouchY - 1.5f * r, right - 1.5f * r, mTouchY);
            mWavePath.cubicTo(right - 1.5f * r, mTouchY + 1.5f * r, right, mTouchY + 1.5f * r, right, mTouchY + 3 * r);
            mWavePath.close();
            canvas.drawPath(mWavePath, mWavePaint);
            float cx = right - 2.5f * r;
            canvas.drawCircle(cx, mTouchY, r, mWavePaint);
            // This leaves mTextPaint white, but the letter loop sets the colour again for every
            // row, so the next frame is unaffected.
            mTextPaint.setColor(Color.WHITE);
            canvas.drawText(LETTERS[mChoose], cx, mTouchY - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
        }
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }
}
