package com.cydarel.mdd.view;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * A text that counts down to zero once a second, shown as HH:mm:ss. It stops at 00:00:00 and when
 * the view leaves the window.
 */
public class CountDownView extends AppCompatTextView {
    private long mEndAt;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = mEndAt - SystemClock.elapsedRealtime();
            showRemaining(left);
            if (left > 0) {
                postDelayed(this, Math.min(1000, left));
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down from the given number of milliseconds.
     */
    public void start(long millisLeft) {
        removeCallbacks(mTick);
        mEndAt = SystemClock.elapsedRealtime() + millisLeft;
        mTick.run();
    }

    private void showRemaining(long millis) {
        long s = Math.max(0, (millis + 999) / 1000);
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
