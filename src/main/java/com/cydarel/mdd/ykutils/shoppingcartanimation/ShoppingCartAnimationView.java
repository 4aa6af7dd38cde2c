/*
 * Draws a filled circle that moves along a quadratic Bezier curve from a start point to an end
 * point over 600 ms, then removes the view from its parent. Both points must be set before
 * startBeizerAnimation, which otherwise returns without animating. The animator passes each
 * computed point to onAnimationUpdate, which stores it for onDraw and requests a redraw.
 */
package com.cydarel.mdd.ykutils.shoppingcartanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

/**
 * A red dot that flies along a quadratic Bezier curve from the tapped item to the cart icon, then
 * removes itself. The owner adds it to the decor view, so the points are window coordinates.
 */
public class ShoppingCartAnimationView extends View implements ValueAnimator.AnimatorUpdateListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;
    private Point mStartPosition;
    private Point mEndPosition;
    private Point mCurrent;

    public ShoppingCartAnimationView(Context context) {
        super(context);
        mPaint.setColor(Color.parseColor("#FF4C39"));
        // The radius is 8 dp in pixels, truncated. The drawn circle is twice this across.
        mRadius = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setStartPosition(Point startPosition) {
        this.mStartPosition = startPosition;
        // The dot is drawn at the start point even before the animation runs.
        this.mCurrent = startPosition;
    }

    public void setEndPosition(Point endPosition) {
        this.mEndPosition = endPosition;
    }

    public void startBeizerAnimation() {
        if (mStartPosition == null || mEndPosition == null) {
            return;
        }
        // Control point above the higher of the two ends, between them horizontally.
        final Point control = new Point((mStartPosition.x + mEndPosition.x) / 2,
                Math.min(mStartPosition.y, mEndPosition.y) - 200);
        // The evaluator uses its own control point rather than blending start and end linearly,
        // and computes (1-t)²·start + 2t(1-t)·control + t²·end. Example: start (0,400), end
        // (200,100) gives control (100,-100). At t=0.5, x = 0.25·0 + 0.5·100 + 0.25·200 = 100 and
        // y = 0.25·400 + 0.5·(-100) + 0.25·100 = 75.
        ValueAnimator animator = ValueAnimator.ofObject(new TypeEvaluator<Point>() {
            @Override
            public Point evaluate(float t, Point start, Point end) {
                float u = 1 - t;
                int x = (int) (u * u * start.x + 2 * t * u * control.x + t * t * end.x);
                int y = (int) (u * u * start.y + 2 * t * u * control.y + t * t * end.y);
                return new Point(x, y);
            }
        }, mStartPosition, mEndPosition);
        animator.setDuration(600);
        animator.addUpdateListener(this);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each instance removes itself when done, so it flies only once. The null check
                // covers a view that is no longer attached.
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(ShoppingCartAnimationView.this);
                }
            }
        });
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mCurrent = (Point) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCurrent != null) {
            // The stored point is used as the circle's top-left corner, so the centre is offset by
            // the radius on both axes.
            canvas.drawCircle(mCurrent.x + mRadius, mCurrent.y + mRadius, mRadius, mPaint);
        }
    }
}
