// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members the app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Bars drawn sideways: categories (entry x) run down the left with the x-axis labels, values
 * (entry y) run to the right along a value axis at the bottom.
 */
public class HorizontalBarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The description and legend exist only to take their settings: onDraw never draws either,
     * while the library chart draws both when they are enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private BarData data;
    private String noDataText = "No chart data available.";
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground;

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** The stand-in has no touch zoom, so pinch zoom is always off. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The category range always leaves half a bar of room at each end, so the bars always fit. */
    public void setFitBars(boolean enabled) {
    }

    /** Draws the final chart at once, without the growing animation. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int entries = 0;
        for (int s = 0; data != null && s < data.getDataSetCount(); s++) {
            entries += data.getDataSetByIndex(s).getEntryCount();
        }
        paint.setTextAlign(Paint.Align.CENTER);
        if (entries == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float half = data.getBarWidth() / 2;
        xMin = xAxis.hasMinimum() ? xAxis.getMinimum() : xMin - half;
        xMax = xMax + Math.max(half, 0.5f);
        // Only one value axis is drawn, along the bottom. The left axis is used only when the
        // right axis is disabled and the left is enabled; otherwise the right axis is used. The
        // library's horizontal chart draws the left axis along the top and the right along the
        // bottom, each when it is enabled.
        YAxis valueAxis = axisRight.isEnabled() || !axisLeft.isEnabled() ? axisRight : axisLeft;
        if (valueAxis.hasMinimum()) {
            yMin = valueAxis.getMinimum();
        }
        yMax = yMax <= yMin ? yMin + 1 : yMax + (yMax - yMin) * 0.1f;

        float pad = 8 * density;
        float labelSize = 10 * density;
        paint.setTextSize(labelSize);
        float labelWidth = 0;
        if (xAxis.isEnabled()) {
            for (float x = (float) Math.ceil(xMin); x <= xMax; x += Math.max(1f, xAxis.getGranularity())) {
                labelWidth = Math.max(labelWidth, paint.measureText(xAxis.label(x)));
            }
        }
        float left = pad + labelWidth + (labelWidth > 0 ? pad : 0);
        float right = getWidth() - pad * 3;
        float top = pad;
        float bottom = getHeight() - pad - (axisLeft.isEnabled() || axisRight.isEnabled() ? labelSize + pad : 0);
        float unitX = (bottom - top) / (xMax - xMin);
        float unitY = (right - left) / (yMax - yMin);

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // value axis: grid lines and labels along the bottom
        int ticks = Math.max(2, valueAxis.getLabelCount());
        if (valueAxis.isEnabled()) {
            for (int t = 0; t < ticks; t++) {
                // Ticks split the range evenly rather than at the library's rounded steps: yMin 0,
                // yMax 11 and a label count of 6 give 0, 2.2, 4.4, 6.6, 8.8 and 11.
                float v = yMin + (yMax - yMin) * t / (ticks - 1);
                float px = left + (v - yMin) * unitY;
                if (valueAxis.isDrawGridLines()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, top, px, bottom, paint);
                }
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(valueAxis.label(Math.round(v * 10) / 10f), px, bottom + pad + labelSize * 0.8f, paint);
            }
            if (valueAxis.isDrawAxisLine()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(left, bottom, right, bottom, paint);
            }
        }
        // category axis: labels down the left
        if (xAxis.isEnabled()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float x = (float) Math.ceil(xMin); x <= xMax; x += Math.max(1f, xAxis.getGranularity())) {
                float py = top + (x - xMin) * unitX;
                canvas.drawText(xAxis.label(x), left - pad, py + labelSize / 3, paint);
                if (xAxis.isDrawGridLines()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(left, py, right, py, paint);
                    paint.setColor(Color.DKGRAY);
                }
            }
            if (xAxis.isDrawAxisLine()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(left, top, left, bottom, paint);
            }
        }
        // bars, with their values at the bar ends
        float valueSize = data.getValueTextSize() * density;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cy = top + (e.getX() - xMin) * unitX;
                float t = cy - half * unitX;
                float b = cy + half * unitX;
                float x0 = left + (Math.max(0, yMin) - yMin) * unitY;
                float x1 = left + (e.getY() - yMin) * unitY;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, t, right, b, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(Math.min(x0, x1), t, Math.max(x0, x1), b, paint);
                if (set instanceof BarDataSet && ((BarDataSet) set).getBarBorderWidth() > 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(((BarDataSet) set).getBarBorderWidth() * density);
                    paint.setColor(Color.BLACK);
                    canvas.drawRect(Math.min(x0, x1), t, Math.max(x0, x1), b, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(0);
                }
                Drawable icon = e.getIcon();
                if (icon != null && set instanceof BarDataSet && ((BarDataSet) set).isDrawIconsEnabled()) {
                    int size = (int) Math.min(b - t, 24 * density);
                    icon.setBounds((int) x1, (int) (cy - size / 2f), (int) x1 + size, (int) (cy + size / 2f));
                    icon.draw(canvas);
                }
                float v = e.getY();
                String text = v == (long) v ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100f);
                paint.setTextSize(valueSize);
                paint.setTextAlign(drawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                paint.setColor(drawValueAboveBar ? Color.DKGRAY : Color.WHITE);
                canvas.drawText(text, drawValueAboveBar ? x1 + pad / 2 : x1 - pad / 2, cy + valueSize / 3, paint);
                paint.setTextSize(labelSize);
            }
        }
    }
}
