/*
 * Clips in draw() rather than onDraw, so the rounded path covers the background, the layout's own
 * content and the dispatched children alike. The path is rebuilt from the current size on every
 * draw, while the 10 dp radius is computed once at construction.
 */
package com.cydarel.mdd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout with rounded corners (10 dp): its background and children are clipped to a
 * rounded rectangle.
 */
public class RoundRelativeLayout extends RelativeLayout {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 10 * context.getResources().getDisplayMetrics().density;
        // Without this, a ViewGroup can be drawn through dispatchDraw alone, which would skip this
        // draw override and its clip.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // save and restore keep the clip to this view, so siblings drawn afterwards are not
        // clipped.
        canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restore();
    }
}
