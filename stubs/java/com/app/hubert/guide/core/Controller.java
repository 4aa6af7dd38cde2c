// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry here serves: only the members the app uses.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

/**
 * Shows the guide pages one after another in a dimmed layer over the activity's content, with a
 * clear cut-out around each highlighted view. A tap (or a click on one of the page's listed ids)
 * moves on; after the last page the layer is removed. Unless alwaysShow, a label is shown once.
 */
public class Controller {
    private final Builder builder;
    private final SharedPreferences prefs;
    private FrameLayout layer;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
        prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    void show() {
        // With no pages this returns quietly and shows nothing, whereas the NewbieGuide library
        // throws an IllegalStateException when no page was added.
        if (builder.pages.isEmpty() || (!builder.alwaysShow && prefs.getBoolean(builder.label, false))) {
            return;
        }
        prefs.edit().putBoolean(builder.label, true).apply();
        final ViewGroup content = builder.activity.findViewById(android.R.id.content);
        layer = new Layer(builder.activity);
        layer.setClickable(true);
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(current + 1);
            }
        });
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
        showPage(0);
    }

    private void showPage(int index) {
        if (index >= builder.pages.size()) {
            remove();
            return;
        }
        current = index;
        layer.removeAllViews();
        GuidePage page = builder.pages.get(index);
        View view = page.getLayoutResId() == 0 ? null
                : LayoutInflater.from(builder.activity).inflate(page.getLayoutResId(), layer, false);
        if (view != null) {
            layer.addView(view);
            for (int id : page.getClickToDismissIds()) {
                View target = view.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPage(current + 1);
                        }
                    });
                }
            }
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        layer.invalidate();
        if (builder.onPageChangedListener != null) {
            builder.onPageChangedListener.onPageChanged(index);
        }
    }

    public void remove() {
        if (layer == null) {
            return;
        }
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private class Layer extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] here = new int[2];
        private final int[] there = new int[2];

        Layer(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(0xB3000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (current >= 0) {
                getLocationInWindow(here);
                for (View v : builder.pages.get(current).getHighLights()) {
                    v.getLocationInWindow(there);
                    float left = there[0] - here[0];
                    float top = there[1] - here[1];
                    path.addRect(new RectF(left, top, left + v.getWidth(), top + v.getHeight()), Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
