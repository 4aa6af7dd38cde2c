/*
 * Draws each index entry in an equal-height slot and maps a touch's y position back to a slot
 * index; that one index drives the highlight, the listener call and the overlay text. mChoose
 * links touch and drawing: touch sets it and calls invalidate, onDraw reads it, and release resets
 * it to -1.
 */
package com.cydarel.mdd.CitySelect.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The index bar beside the city list: 常用, 热门 and A–Z stacked vertically. Touching or dragging
 * over it reports the letter under the finger and shows it in the overlay text view.
 */
public class SideLetterBar extends View {
    /**
     * 28 entries; both slot height and the touch-to-index math divide by this length, so adding an
     * entry resizes every slot.
     */
    public static final String[] LETTERS = {"常用", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means nothing is highlighted; otherwise an index into LETTERS.
     */
    private int mChoose = -1;
    private OnLetterChangedListener mOnLetterChangedListener;
    private TextView mOverlay;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 11 scaled pixels, so the text follows the user's font-size setting.
        mPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOverlay(TextView overlay) {
        this.mOverlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.mOnLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // E.g. a height of 560 gives slots of 20 px, with slot 2 ("A") spanning 40 to 60.
        float itemHeight = height / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#5A8CFB") : Color.parseColor("#666666"));
            // ascent is negative, so subtracting half of descent+ascent moves the baseline down
            // until the glyphs sit centred on the slot middle (50 px for "A" above).
            float y = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Inverse of the slot math: y 55 of 560 gives 55/560*28 = 2.75, truncated to 2 ("A"); y
        // past the bottom gives 28 or more and is rejected below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of slot fires the listener, so dragging within one letter calls it
                // once.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mOnLetterChangedListener != null) {
                        mOnLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                    if (mOverlay != null) {
                        mOverlay.setVisibility(VISIBLE);
                        mOverlay.setText(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true on ACTION_DOWN is what lets the view receive the following MOVE
                // and UP events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next touch on the same letter counts as a change and fires again.
                mChoose = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
