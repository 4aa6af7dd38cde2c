/*
 * Watches each touch at dispatch time to run pull-to-zoom over a header image, a content view and
 * a toolbar given through the setters. A drag starts pulling only when it moves down while the
 * image's top is not above this layout's top; pulling then scales the image from its top edge,
 * slides the content by the image's added height and fades the toolbar. mStartY and mPulling carry
 * the gesture between events, and with no zoom view set every touch passes through unchanged.
 */
package com.cydarel.mdd.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A CoordinatorLayout with pull-to-zoom: when the header image is fully shown and the user drags
 * down, the image grows from its top edge, the content below moves down with it and the toolbar
 * fades; on release everything springs back.
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {
    /**
     * Largest extra scale: the image grows to at most 1.5 times its size, the point where the
     * toolbar is fully transparent.
     */
    private static final float MAX_ZOOM = 0.5f;
    private Toolbar mToolbar;
    private LinearLayout mMoveView;
    private ImageView mZoomView;
    private float mStartY;
    private boolean mPulling;

    public CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmMoveView(Toolbar toolbar, LinearLayout moveView) {
        this.mToolbar = toolbar;
        this.mMoveView = moveView;
    }

    public void setmZoomView(ImageView zoomView) {
        this.mZoomView = zoomView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mZoomView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling) {
                    // While not pulling, the start point follows the finger, so the pull distance
                    // counts only from where pulling began.
                    if (ev.getY() > mStartY && zoomViewFullyShown()) {
                        mPulling = true;
                        mStartY = ev.getY();
                    } else {
                        mStartY = ev.getY();
                    }
                } else {
                    float pulled = ev.getY() - mStartY;
                    if (pulled > 0) {
                        // Halved to damp the pull: a 200 px drag zooms as for 100 px. Returning
                        // true keeps the move from the children, so the content does not scroll as
                        // well.
                        zoom(pulled / 2f);
                        return true;
                    }
                    // Dragging back above the start resets the zoom and ends pulling; this event
                    // then reaches the children, so normal scrolling resumes.
                    zoom(0);
                    mPulling = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    springBack();
                    // The release is turned into a cancel so children do not treat the end of a
                    // pull as a tap.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean zoomViewFullyShown() {
        int[] zoom = new int[2];
        int[] self = new int[2];
        mZoomView.getLocationInWindow(zoom);
        getLocationInWindow(self);
        // Compares window y positions: the image's top at or below this layout's top means none of
        // it is scrolled off.
        return zoom[1] >= self[1];
    }

    private void zoom(float distance) {
        int h = mZoomView.getHeight();
        // Height is zero before layout; returning avoids dividing by it.
        if (h == 0) {
            return;
        }
        // With an image 400 high and distance 100, scale is 1.25; the content moves 400 * 0.25 =
        // 100 px, exactly the added height since the pivot is the top edge, and toolbar alpha is 1
        // - 0.25 / 0.5 = 0.5. Distance 300 caps at 1.5 and alpha 0.
        float scale = 1f + Math.min(MAX_ZOOM, distance / h);
        mZoomView.setPivotX(mZoomView.getWidth() / 2f);
        mZoomView.setPivotY(0);
        mZoomView.setScaleX(scale);
        mZoomView.setScaleY(scale);
        if (mMoveView != null) {
            mMoveView.setTranslationY(h * (scale - 1f));
        }
        if (mToolbar != null) {
            mToolbar.setAlpha(1f - (scale - 1f) / MAX_ZOOM);
        }
    }

    private void springBack() {
        // Image, content and toolbar all return over the same 200 ms.
        mZoomView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        if (mMoveView != null) {
            mMoveView.animate().translationY(0).setDuration(200).start();
        }
        if (mToolbar != null) {
            mToolbar.animate().alpha(1f).setDuration(200).start();
        }
    }
}
