/*
 * Builds, once and lazily, a bottom-anchored dialog whose five wheels all edit one shared
 * Calendar, the selection, which is kept between a begin and an end bound. Each wheel tap goes
 * through setField, which changes one field, clamps the selection and then refills every wheel,
 * because the range a lower wheel offers depends on the higher fields: a wheel starts or ends at
 * the bound's value only while all higher fields equal that bound. The setters only store flags
 * and show applies them, so they take effect at the next show. Confirm turns the selection into a
 * timestamp, zeroes the fields whose wheels are hidden and hands the result to the callback.
 */
package com.cydarel.mdd.view.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarel.mdd.view.CycleWheelViewHous;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A bottom dialog with wheels for year, month and day (and hour and minute when precise time is
 * on; no day wheel for a month picker). The wheels offer only dates between the begin and end
 * given; "确定" reports the chosen moment as a millisecond timestamp, clamped into that range.
 * A picker of type 4 or more picks a range: after the first "确定" it stays open titled "结束时间"
 * and reports the second date on the next "确定"; nothing makes the end later than the start.
 */
public class CustomDatePicker {
    private final Context mContext;
    /**
     * Picking mode: 4 or more makes confirm report two timestamps, start then end, before the
     * dialog closes.
     */
    private final int mType;
    private final String mTitle;
    private final Callback mCallback;
    /**
     * Range bounds; mEnd is never earlier than mBegin, because the constructor raises an earlier
     * end to begin.
     */
    private final Calendar mBegin = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    /**
     * The moment the wheels edit; the wheel listeners, fill and selectedTime all read it, and
     * clampSelected keeps it within mBegin..mEnd.
     */
    private final Calendar mSelected = Calendar.getInstance();
    private boolean mCancelable = true;
    private boolean mShowPreciseTime;
    private boolean mMonthOnly;
    private boolean mScrollLoop = true;
    private boolean mCanShowAnim = true;
    /**
     * True between the first and second confirm of a range picker; show resets it, so every
     * opening starts with the start date.
     */
    private boolean mPickingEnd;

    /**
     * Created on the first show and reused afterwards, so the wheels and bar keep their views
     * across openings.
     */
    private Dialog mDialog;
    private TextView mTitleView;
    private CycleWheelViewHous mYearWheel, mMonthWheel, mDayWheel, mHourWheel, mMinuteWheel;

    /**
     * The date texts are read by parse; a null or unreadable text gives 0, which as begin means
     * the epoch and as end is then raised to begin.
     */
    public CustomDatePicker(Context context, String title, Callback callback, String beginDate, String endDate) {
        this(context, 0, title, callback, parse(beginDate), parse(endDate));
    }

    public CustomDatePicker(Context context, int type, String title, Callback callback, long beginTimestamp, long endTimestamp) {
        this.mContext = context;
        this.mType = type;
        this.mTitle = title;
        this.mCallback = callback;
        mBegin.setTimeInMillis(beginTimestamp);
        mEnd.setTimeInMillis(Math.max(beginTimestamp, endTimestamp));
    }

    /**
     * Chooses the pattern by length: exactly 7 characters reads as year-month, more than 10 as a
     * date with hours and minutes, and anything else as a plain date. A null gives 0, the same as
     * any text that fails to parse.
     */
    private static long parse(String date) {
        if (date == null) {
            return 0;
        }
        if (date.length() == 7) {
            return DateFormatUtils.str2Long(date, false, true);
        }
        return DateFormatUtils.str2Long(date, date.length() > 10, false);
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    /**
     * showTime adds hour and minute wheels; monthOnly leaves out the day wheel.
     */
    public void setCanShowPreciseTime(boolean showTime, boolean monthOnly) {
        mShowPreciseTime = showTime;
        mMonthOnly = monthOnly;
    }

    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    /**
     * Opens the picker on the given date (in the picker's own text form); an empty or unreadable
     * date opens it on the end of the range.
     */
    public void show(String dateStr) {
        // A result of 0 falls back to the end bound; the moment is then clamped, so a date outside
        // the range opens on the nearer bound.
        long time = parse(dateStr);
        mSelected.setTimeInMillis(time > 0 ? time : mEnd.getTimeInMillis());
        clampSelected();
        if (mDialog == null) {
            build();
        }
        // Reset here because a range picker can be dismissed by 取消 after its first confirm, still
        // in its end step.
        mPickingEnd = false;
        mTitleView.setText(mTitle);
        mDialog.setCancelable(mCancelable);
        mDialog.setCanceledOnTouchOutside(mCancelable);
        // Flags are applied on every show rather than in build, so a changed setter takes effect
        // at the next opening of the reused dialog.
        mDialog.getWindow().setWindowAnimations(mCanShowAnim ? android.R.style.Animation_InputMethod : 0);
        for (CycleWheelViewHous wheel : new CycleWheelViewHous[]{mYearWheel, mMonthWheel, mDayWheel, mHourWheel, mMinuteWheel}) {
            wheel.setCycleEnable(mScrollLoop);
        }
        // Hidden wheels are GONE rather than invisible, so the remaining equal-weight wheels share
        // the full width.
        mDayWheel.setVisibility(mMonthOnly ? View.GONE : View.VISIBLE);
        mHourWheel.setVisibility(mShowPreciseTime ? View.VISIBLE : View.GONE);
        mMinuteWheel.setVisibility(mShowPreciseTime ? View.VISIBLE : View.GONE);
        // Labels are rebuilt from the current selection before showing, since the selection may
        // differ from the last opening.
        refreshWheels();
        mDialog.show();
    }

    private void build() {
        // Sizes below are in dp times this density: the bar is 48 high and each wheel 200.
        float d = mContext.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", Color.parseColor("#999999"), d);
        mTitleView = barText(mTitle, Color.parseColor("#333333"), d);
        mTitleView.setGravity(Gravity.CENTER);
        TextView confirm = barText("确定", Color.parseColor("#3A7AFE"), d);
        bar.addView(cancel);
        bar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * d)));

        LinearLayout wheels = new LinearLayout(mContext);
        mYearWheel = new CycleWheelViewHous(mContext);
        mMonthWheel = new CycleWheelViewHous(mContext);
        mDayWheel = new CycleWheelViewHous(mContext);
        mHourWheel = new CycleWheelViewHous(mContext);
        mMinuteWheel = new CycleWheelViewHous(mContext);
        for (CycleWheelViewHous wheel : new CycleWheelViewHous[]{mYearWheel, mMonthWheel, mDayWheel, mHourWheel, mMinuteWheel}) {
            wheel.setDivider(Color.parseColor("#E5E5E5"), 1);
            wheel.setAlphaGradual(0.5f);
            // Width 0 with weight 1 splits the row evenly among the visible wheels.
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, (int) (200 * d), 1f));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mYearWheel.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                // A wheel position is an offset from the wheel's first value, and minOf sees the
                // same selection that fill used; e.g. position 2 on a month wheel starting at
                // March (value 2) sets month value 4, May.
                setField(Calendar.YEAR, minOf(Calendar.YEAR) + position);
            }
        });
        mMonthWheel.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                setField(Calendar.MONTH, minOf(Calendar.MONTH) + position);
            }
        });
        mDayWheel.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                setField(Calendar.DAY_OF_MONTH, minOf(Calendar.DAY_OF_MONTH) + position);
            }
        });
        mHourWheel.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                setField(Calendar.HOUR_OF_DAY, minOf(Calendar.HOUR_OF_DAY) + position);
            }
        });
        mMinuteWheel.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                setField(Calendar.MINUTE, minOf(Calendar.MINUTE) + position);
            }
        });

        // The transparent window, bottom gravity and full width make only the white root show,
        // like a bottom sheet.
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each confirm reports the current selection. For a range picker the first tap
                // reports the start and leaves the wheels on it, so the end is picked starting
                // from the start value; the second tap reports the end and closes.
                mCallback.onTimeSelected(selectedTime());
                if (mType >= 4 && !mPickingEnd) {
                    mPickingEnd = true;
                    mTitleView.setText("结束时间");
                } else {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * One bar label: 16 sp text with 16 dp of padding at each side.
     */
    private TextView barText(String text, int color, float d) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setPadding((int) (16 * d), 0, (int) (16 * d), 0);
        return tv;
    }

    /**
     * The chosen moment: the fields not shown are the first of their range (day 1 for a month
     * picker, 00:00 without precise time), then kept within begin and end.
     */
    private long selectedTime() {
        // Works on a copy, so the fields zeroed here stay as they were in mSelected for further
        // picking.
        Calendar c = (Calendar) mSelected.clone();
        if (mMonthOnly) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        if (!mShowPreciseTime) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long time = c.getTimeInMillis();
        // Clamped again because zeroing can move the moment before begin: with begin on the 15th
        // of a month, a month pick of that month gives day 1, so begin's own timestamp is
        // returned.
        return Math.max(mBegin.getTimeInMillis(), Math.min(mEnd.getTimeInMillis(), time));
    }

    /**
     * Sets one field; on a change of year or month the day is kept within the new month's length.
     */
    private void setField(int field, int value) {
        // The old day is kept and the day set to 1 before the change, so the lenient Calendar
        // cannot roll over: from the 31st, choosing a 30-day month gives day 30 of that month
        // instead of the 1st of the next.
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        mSelected.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        // Clamping can move any field, for example when a year change lands before begin, so all
        // wheels are refilled, not just the changed one.
        clampSelected();
        refreshWheels();
    }

    private void clampSelected() {
        if (mSelected.before(mBegin)) {
            mSelected.setTimeInMillis(mBegin.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    /**
     * Whether the selection agrees with the given bound in every field above the given one.
     */
    private boolean onBound(Calendar bound, int field) {
        // Fields from highest to lowest; YEAR is reached first, so the year wheel always runs from
        // begin's year to end's year.
        int[] order = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        for (int f : order) {
            if (f == field) {
                return true;
            }
            // With begin in March of some year, the month wheel starts at March only while the
            // selected year is that year; in any later year it starts at January.
            if (mSelected.get(f) != bound.get(f)) {
                return false;
            }
        }
        return true;
    }

    private int minOf(int field) {
        // Otherwise the calendar's own lowest value: 0 for month, 1 for day, 0 for hour and
        // minute.
        return onBound(mBegin, field) ? mBegin.get(field) : mSelected.getActualMinimum(field);
    }

    private int maxOf(int field) {
        // Otherwise the calendar's largest value for the selected month and year, e.g. 28 or 29
        // days for February, 11 for month, 23 for hour, 59 for minute.
        return onBound(mEnd, field) ? mEnd.get(field) : mSelected.getActualMaximum(field);
    }

    private void refreshWheels() {
        fill(mYearWheel, Calendar.YEAR, "年", 0);
        // Calendar months count from 0, so they are shown with 1 added: value 0 is labelled 01月.
        fill(mMonthWheel, Calendar.MONTH, "月", 1);
        fill(mDayWheel, Calendar.DAY_OF_MONTH, "日", 0);
        fill(mHourWheel, Calendar.HOUR_OF_DAY, "时", 0);
        fill(mMinuteWheel, Calendar.MINUTE, "分", 0);
    }

    private void fill(CycleWheelViewHous wheel, int field, String unit, int shownOffset) {
        int min = minOf(field);
        int max = maxOf(field);
        List<String> labels = new ArrayList<>();
        for (int v = min; v <= max; v++) {
            int shown = v + shownOffset;
            // Values below 10 get a leading 0, so 5 gives 05 and 12 stays 12.
            labels.add((shown < 10 ? "0" + shown : String.valueOf(shown)) + unit);
        }
        wheel.setLabels(labels);
        // The index is the value's distance from the first label, e.g. month value 4 with min 2
        // selects the third label.
        wheel.setSelection(mSelected.get(field) - min);
    }

    /**
     * Gets one millisecond timestamp per confirm; a range picker calls it twice, start then end.
     */
    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
