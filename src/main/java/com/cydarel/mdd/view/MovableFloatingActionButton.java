/*
 * Moves the button by following the finger's raw screen position plus the offset recorded on down,
 * clamped so it stays inside the parent. On up, a total travel under the touch slop on both axes
 * becomes a click; any other gesture is consumed as a drag.
 */
package com.cydarel.mdd.view;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A floating action button that can be dragged anywhere inside its parent. A touch that moves
 * less than the touch slop counts as a click.
 */
public class MovableFloatingActionButton extends FloatingActionButton {
    private float mDownRawX, mDownRawY, mDx, mDy;
    private final int mTouchSlop;

    public MovableFloatingActionButton(Context context) {
        this(context, null);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                // The offset between the button's position and the finger; adding it to later raw
                // positions keeps the finger on the same spot of the button.
                mDx = getX() - mDownRawX;
                mDy = getY() - mDownRawY;
                // Returning true claims the gesture, so the move and up events come here too.
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) getParent();
                // Clamps from 0 to parent width minus button width; e.g. a 1080 px parent and a
                // 150 px button allow 0 to 930.
                float x = Math.max(0, Math.min(parent.getWidth() - getWidth(), event.getRawX() + mDx));
                float y = Math.max(0, Math.min(parent.getHeight() - getHeight(), event.getRawY() + mDy));
                setX(x);
                setY(y);
                return true;
            case MotionEvent.ACTION_UP:
                // Measured from the down point only, so a drag that ends near where it started
                // still counts as a click.
                if (Math.abs(event.getRawX() - mDownRawX) < mTouchSlop
                        && Math.abs(event.getRawY() - mDownRawY) < mTouchSlop) {
                    return performClick();
                }
                return true;
            default:
                // Other actions, such as cancel, go to the normal handling.
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
