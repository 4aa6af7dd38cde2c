/*
 * Animates a view's layout width between two dp values: setView supplies the target,
 * setChangeWidthAnim builds a ValueAnimator over the pixel widths, and start runs it. The view is
 * read on every frame, so it may be set or swapped after the animation is built. Calling start
 * before setChangeWidthAnim does nothing.
 */
package com.cydarel.mdd.ykutils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Width animation for the home page indicator bar: the view grows from one dp width to another.
 */
public class XHAnim {
    private final Context mContext;
    private View mView;
    private ValueAnimator mAnimator;

    public XHAnim(Context context) {
        this.mContext = context;
    }

    public void setView(View view) {
        this.mView = view;
    }

    /**
     * Widths in dp, duration in ms.
     */
    public void setChangeWidthAnim(int fromDp, int toDp, int duration) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Both ends are converted to pixels and rounded half up. For example, 3 dp at density 1.5
        // is 4.5 px, which becomes 5.
        mAnimator = ValueAnimator.ofInt((int) (fromDp * density + 0.5f), (int) (toDp * density + 0.5f));
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mView == null) {
                    return;
                }
                // Frames that arrive while the view has no layout params are skipped.
                // setLayoutParams is needed so that the new width triggers a relayout.
                ViewGroup.LayoutParams lp = mView.getLayoutParams();
                if (lp != null) {
                    lp.width = (Integer) animation.getAnimatedValue();
                    mView.setLayoutParams(lp);
                }
            }
        });
    }

    public void start() {
        if (mAnimator != null) {
            mAnimator.start();
        }
    }
}
