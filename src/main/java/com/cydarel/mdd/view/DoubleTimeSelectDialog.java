/*
 * Holds the range as two "yyyy-MM-dd" strings, mStart and mEnd, which the two boxes display and
 * the confirm check compares. select chooses which string the picker writes to, repaints both
 * boxes, moves the picker to that date and installs a fresh change listener. That listener writes
 * to whichever string mEditingStart names. The constructor builds the card with DialogKit, wires
 * the clicks and ends with select(true) so the boxes get their text; the callback receives the two
 * strings after the dialog is dismissed.
 */
package com.cydarel.mdd.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a date range ("yyyy-MM-dd" to "yyyy-MM-dd"): two boxes, 开始时间 and 结束时间, and one date
 * picker limited to the days from the smallest date given up to today. The picker edits whichever
 * box is selected (the start box at first). "确定" reports both dates when the start is not after
 * the end; otherwise it says so and stays open.
 */
public class DoubleTimeSelectDialog extends Dialog {
    /**
     * All dates are parsed and formatted with this one pattern, so strings made here stay
     * fixed-width and zero-padded.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final TextView mStartBox;
    private final TextView mEndBox;
    private final DatePicker mDatePicker;
    private String mStart;
    private String mEnd;
    private boolean mEditingStart = true;
    private OnDateSelectFinished mOnDateSelectFinished;

    public DoubleTimeSelectDialog(final Activity activity, String smallestTime, String defaultBegin, String defaultEnd) {
        super(activity);
        String today = mFormat.format(new Date());
        // An empty or null default becomes today; any other default is kept as given, unchecked.
        mStart = TextUtils.isEmpty(defaultBegin) ? today : defaultBegin;
        mEnd = TextUtils.isEmpty(defaultEnd) ? today : defaultEnd;

        LinearLayout card = DialogKit.card(activity, Color.WHITE);
        DialogKit.addText(card, DialogKit.text(activity, "选择时间段", 17, Color.parseColor("#333333")), 0);
        LinearLayout boxes = new LinearLayout(activity);
        mStartBox = box(activity);
        mEndBox = box(activity);
        TextView to = DialogKit.text(activity, "至", 14, Color.parseColor("#666666"));
        to.setGravity(Gravity.CENTER);
        int boxHeight = DialogKit.dp(activity, 50);
        boxes.addView(mStartBox, new LinearLayout.LayoutParams(0, boxHeight, 1f));
        boxes.addView(to, new LinearLayout.LayoutParams(DialogKit.dp(activity, 30), boxHeight));
        boxes.addView(mEndBox, new LinearLayout.LayoutParams(0, boxHeight, 1f));
        LinearLayout.LayoutParams boxesLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        boxesLp.topMargin = DialogKit.dp(activity, 12);
        card.addView(boxes, boxesLp);

        mDatePicker = new DatePicker(activity);
        // An empty or unparseable smallest date leaves the picker without a lower limit.
        Date smallest = parse(smallestTime);
        if (smallest != null) {
            mDatePicker.setMinDate(smallest.getTime());
        }
        // The upper limit is the moment the dialog is built, so no later day can be picked.
        mDatePicker.setMaxDate(System.currentTimeMillis());
        card.addView(mDatePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = DialogKit.button(activity, "取消", false);
        TextView confirm = DialogKit.button(activity, "确定", true);
        DialogKit.addButtons(card, cancel, confirm);
        DialogKit.setCard(this, card);

        mStartBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(true);
            }
        });
        mEndBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(false);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain string comparison orders the dates because every part is zero-padded and
                // written largest unit first, so month "09" sorts before "10". Equal start and end
                // pass.
                if (mStart.compareTo(mEnd) > 0) {
                    Toast.makeText(activity, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog closes before the listener runs, so the listener sees it already
                // dismissed.
                dismiss();
                if (mOnDateSelectFinished != null) {
                    mOnDateSelectFinished.onSelectFinished(mStart, mEnd);
                }
            }
        });
        // Must come after the boxes exist: they start with empty text and get their labels only
        // here.
        select(true);
    }

    private TextView box(Activity activity) {
        TextView tv = DialogKit.text(activity, "", 14, Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Returns null for empty text or text not matching the pattern instead of throwing.
     */
    private Date parse(String date) {
        try {
            return TextUtils.isEmpty(date) ? null : mFormat.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Makes the start (or end) box the one the picker edits, and puts the picker on its date.
     */
    private void select(boolean start) {
        mEditingStart = start;
        mStartBox.setText("开始时间\n" + mStart);
        mEndBox.setText("结束时间\n" + mEnd);
        // The light blue fill marks the box being edited; the other box is grey.
        mStartBox.setBackgroundColor(start ? Color.parseColor("#E8F0FF") : Color.parseColor("#F5F5F5"));
        mEndBox.setBackgroundColor(start ? Color.parseColor("#F5F5F5") : Color.parseColor("#E8F0FF"));
        Calendar c = Calendar.getInstance();
        // If the chosen string cannot be parsed, the picker falls back to the current date.
        Date date = parse(start ? mStart : mEnd);
        if (date != null) {
            c.setTime(date);
        }
        // Each call replaces the picker's listener with a new one, so repeated select calls do not
        // stack listeners.
        mDatePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar picked = Calendar.getInstance();
                        // monthOfYear is zero-based like Calendar.MONTH, so it passes straight
                        // through with no shift.
                        picked.set(year, monthOfYear, dayOfMonth);
                        String text = mFormat.format(picked.getTime());
                        // The flag is read when the date changes, not when the listener was made,
                        // so it follows the latest select.
                        if (mEditingStart) {
                            mStart = text;
                        } else {
                            mEnd = text;
                        }
                        mStartBox.setText("开始时间\n" + mStart);
                        mEndBox.setText("结束时间\n" + mEnd);
                    }
                });
    }

    /**
     * Puts the selection back on the start box, as when the dialog first opened.
     */
    public void recoverButtonState() {
        // Also moves the picker back to the start date and repaints both boxes from the stored
        // strings.
        select(true);
    }

    public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
        this.mOnDateSelectFinished = onDateSelectFinished;
    }

    public interface OnDateSelectFinished {
        void onSelectFinished(String startTime, String endTime);
    }
}
