// Stand-in for CalendarView (com.haibin.calendarview), which no registry here serves: only the members the app uses.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid (Sunday first). Tapping a day reports it: with a range listener set, the first tap
 * starts a range and the second ends it; otherwise the tap selects one day. A horizontal swipe
 * turns the month. Days outside setRange are reported as out of range.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = 0xFF3A64DD;

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int shownYear;
    private int shownMonth;
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;
    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private Map<String, Calendar> schemes = new HashMap<>();
    private boolean weekMode;
    private float downX;
    private float downY;

    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores the layout attributes and always draws with fixed colours and sizes,
     * unlike the library's CalendarView, which reads its colours, text sizes and month and week
     * view classes from these XML attributes.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        invalidate();
    }

    /** Replaces all scheme marks; keys are Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map == null ? new HashMap<String, Calendar>() : map;
        invalidate();
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        autoSelect(day(year, month, day));
    }

    public void scrollToNext() {
        int y = shownMonth == 12 ? shownYear + 1 : shownYear;
        int m = shownMonth == 12 ? 1 : shownMonth + 1;
        if (y * 10000 + m * 100 + 1 > maxKey) {
            return;
        }
        showMonth(y, m);
        autoSelect(firstShownDay());
    }

    public void scrollToPre() {
        int y = shownMonth == 1 ? shownYear - 1 : shownYear;
        int m = shownMonth == 1 ? 12 : shownMonth - 1;
        if (y * 10000 + m * 100 + daysIn(y, m) < minKey) {
            return;
        }
        showMonth(y, m);
        autoSelect(firstShownDay());
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        requestLayout();
        invalidate();
    }

    private void showMonth(int year, int month) {
        int oldYear = shownYear;
        shownYear = year;
        shownMonth = month;
        requestLayout();
        invalidate();
        if (monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
        if (yearListener != null && year != oldYear) {
            yearListener.onYearChange(year);
        }
    }

    /** In single-day mode a newly shown month selects a day, reported as not clicked. */
    private void autoSelect(Calendar day) {
        if (rangeListener != null || isOutOfRange(day) || isIntercepted(day)) {
            return;
        }
        selected = day;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, false);
        }
    }

    private Calendar firstShownDay() {
        if (shownYear == getCurYear() && shownMonth == getCurMonth()) {
            return day(shownYear, shownMonth, getCurDay());
        }
        return day(shownYear, shownMonth, 1);
    }

    private void onDayClick(Calendar day) {
        if (isIntercepted(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        if (isOutOfRange(day)) {
            if (rangeListener != null) {
                rangeListener.onCalendarSelectOutOfRange(day);
            } else if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (rangeListener != null) {
            if (rangeStart == null || rangeEnd != null || day.key() < rangeStart.key()) {
                rangeStart = day;
                rangeEnd = null;
                invalidate();
                rangeListener.onCalendarRangeSelect(day, false);
            } else {
                rangeEnd = day;
                invalidate();
                rangeListener.onCalendarRangeSelect(day, true);
            }
        } else {
            selected = day;
            invalidate();
            if (selectListener != null) {
                selectListener.onCalendarSelect(day, true);
            }
        }
    }

    private boolean isOutOfRange(Calendar day) {
        return day.key() < minKey || day.key() > maxKey;
    }

    private boolean isIntercepted(Calendar day) {
        return interceptListener != null && interceptListener.onCalendarIntercept(day);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Column (0 = Sunday) of the first day of the shown month. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int monthRows() {
        return (firstColumn() + daysIn(shownYear, shownMonth) + 6) / 7;
    }

    /** Row shown in week mode: the one holding the selected day, else today or the 1st. */
    private int weekRow() {
        Calendar d = selected != null && selected.getYear() == shownYear && selected.getMonth() == shownMonth
                ? selected : firstShownDay();
        return (firstColumn() + d.getDay() - 1) / 7;
    }

    private float cellHeight() {
        return 44 * density;
    }

    private float headerHeight() {
        return 32 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (7 * 48 * density);
        }
        int rows = weekMode ? 1 : monthRows();
        setMeasuredDimension(width, (int) (headerHeight() + rows * cellHeight()));
    }

    /**
     * This stub paints every day itself in one fixed style with Sunday as the first column, unlike
     * the library, which draws through its month and week view classes and lets a layout choose
     * its own.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = cellHeight();
        float header = headerHeight();
        paint.setTextSize(13 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, header / 2 + 5 * density, paint);
        }
        int first = firstColumn();
        int days = daysIn(shownYear, shownMonth);
        int rowFrom = weekMode ? weekRow() : 0;
        int rowTo = weekMode ? rowFrom : monthRows() - 1;
        float radius = Math.min(cellW, cellH) / 2 - 4 * density;
        paint.setTextSize(15 * density);
        for (int d = 1; d <= days; d++) {
            int index = first + d - 1;
            int row = index / 7;
            if (row < rowFrom || row > rowTo) {
                continue;
            }
            float cx = cellW * (index % 7) + cellW / 2;
            float cy = header + (row - rowFrom) * cellH + cellH / 2;
            Calendar c = day(shownYear, shownMonth, d);
            int k = c.key();
            boolean isStart = rangeStart != null && rangeStart.key() == k;
            boolean isEnd = rangeEnd != null && rangeEnd.key() == k;
            boolean between = rangeStart != null && rangeEnd != null && k > rangeStart.key() && k < rangeEnd.key();
            boolean chosen = isStart || isEnd || (selected != null && selected.key() == k);
            if (between) {
                paint.setColor(0x333A64DD);
                canvas.drawRect(cellW * (index % 7), cy - radius, cellW * (index % 7 + 1), cy + radius, paint);
            }
            if (chosen) {
                paint.setColor(ACCENT);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            Calendar scheme = schemes.get(c.toString());
            if (scheme != null) {
                paint.setColor(scheme.schemeColor);
                canvas.drawCircle(cx, cy + radius - 3 * density, 3 * density, paint);
            }
            if (chosen) {
                paint.setColor(Color.WHITE);
            } else if (isOutOfRange(c) || isIntercepted(c)) {
                paint.setColor(Color.LTGRAY);
            } else if (shownYear == getCurYear() && shownMonth == getCurMonth() && d == getCurDay()) {
                paint.setColor(ACCENT);
            } else {
                paint.setColor(Color.DKGRAY);
            }
            canvas.drawText(String.valueOf(d), cx, cy + 5 * density, paint);
        }
    }

    /**
     * In this stub a horizontal drag of more than 48 dp switches months at once when the finger
     * lifts, unlike the library, which turns months in a pager that follows the finger and
     * animates the page change.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > 48 * density && Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) {
                        scrollToNext();
                    } else {
                        scrollToPre();
                    }
                    return true;
                }
                performClick();
                Calendar hit = dayAt(event.getX(), event.getY());
                if (hit != null) {
                    onDayClick(hit);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Calendar dayAt(float x, float y) {
        if (y < headerHeight()) {
            return null;
        }
        int row = (int) ((y - headerHeight()) / cellHeight()) + (weekMode ? weekRow() : 0);
        int col = Math.min(6, (int) (x / (getWidth() / 7f)));
        int d = row * 7 + col - firstColumn() + 1;
        if (d < 1 || d > daysIn(shownYear, shownMonth)) {
            return null;
        }
        return day(shownYear, shownMonth, d);
    }
}
