/*
 * Builds the dropdown panel for a member time filter and reports the user's choice as a single
 * "type/start/end" string. onCreateDropdownView assembles the view top to bottom: a tab strip that
 * sets dateType and the hint text, a three-column grid of date presets, start and end rows, a hint
 * line and a confirm button. The fields startDate, endDate, today, mposition and dateType are
 * shared by every listener and survive between calls, so a rebuilt panel keeps the last preset and
 * tab type. getdate must fill today before applyPreset copies it into the dates and labels. The
 * start and end rows open a calendar dialog only while the custom preset is selected.
 */
package com.cydarel.mdd.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.norbevex.dropdownmenu.contract.DropdownContent;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.DateAdapter;
import com.cydarel.mdd.mymodel.DateBean;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;
import com.cydarel.mdd.ykutils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import cn.cyvoto.commonbase.dialoglib.ZZDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ScreentContent implements DropdownContent<String> {
    /**
     * Tab titles, one per filter type; the tab index becomes dateType. Arrays.asList gives a
     * fixed-size view of CHANNELS, which as a static field is already set when this instance field
     * is initialised.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Preset items shown in the grid. Each DateBean id matches the value mposition takes, 0 to 2,
     * which applyPreset switches on.
     */
    private List<DateBean> dateBeanList = new ArrayList<>();
    Context mContext;
    private MagicIndicator magicIndicator;
    private RecyclerView recyclerView;
    private DateAdapter dateAdapter;
    /**
     * Index of the highlighted preset: 0 today, 1 this month, 2 custom. As a field it outlives one
     * dropdown view, so the same preset is highlighted again when the view is rebuilt.
     */
    int mposition = 0;
    private LinearLayout startTimeLin, endTimeLin;
    private TextView startTimeTv, endTimeTv;
    TextView startTimeTv1, endTimeTv1;
    /**
     * today holds the current day as yyyy-MM-dd once getdate has run.
     */
    private String dateDay = "", today = "";
    private TextView tishiTv;
    TextView date_txt;
    private String title = "选择时间";
    String newYear = "";
    /**
     * Range sent on confirm, both as yyyy-MM-dd so the confirm handler can parse them.
     */
    String startDate, endDate;
    private static final String[] CHANNELS = new String[]{"注册时间", "最近购买", "消费过", "未消费过"};
    /**
     * Filter type "0" to "3", matching the tab index; it is the first segment of the result
     * string.
     */
    private String dateType = "0";


    public ScreentContent(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View onCreateDropdownView(final OnChooseListener<String> listener) {
        // The list is a field, so without clearing it a second call would append the three presets
        // again and show six items.
        dateBeanList.clear();
        dateBeanList.add(new DateBean(0, "今日"));
        dateBeanList.add(new DateBean(1, "本月"));
        dateBeanList.add(new DateBean(2, "自定义"));

        // Must run before the date labels are filled below, or they would show an empty string. It
        // also seeds startDate and endDate, so with the today preset confirming without touching
        // anything sends today to today.
        getdate();

        magicIndicator = new MagicIndicator(mContext);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the four titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                // Returns 0 on a null list so the navigator builds no titles rather than failing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No ViewPager is bound to this indicator, so the click drives it
                        // directly: the selection changes the title colours and a scroll at offset
                        // 0 moves the line under the tapped tab.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        // Each case keeps dateType equal to the tab index and updates the hint
                        // line. tishiTv is created later in onCreateDropdownView, but clicks only
                        // arrive after the view is built.
                        switch (index) {
                            case 0:
                                dateType = "0";
                                tishiTv.setText("您已选本时间段内的注册会员");
                                break;
                            case 1:
                                dateType = "1";
                                tishiTv.setText("您已选本时间段内的购买会员");
                                break;
                            case 2:
                                dateType = "2";
                                tishiTv.setText("您已选本时间段内的消费过的会员");
                                break;
                            case 3:
                                dateType = "3";
                                tishiTv.setText("您已选本时间段内的未购买会员");
                                break;
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(120);
                linePagerIndicator.setLineHeight(10);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.blue3a));
                linePagerIndicator.setRoundRadius(20);
                // In exact mode the line keeps the fixed width of 120 set above, regardless of the
                // title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.setPadding(0, 0, 0, 10);
        magicIndicator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));

        recyclerView = new RecyclerView(mContext);
        dateAdapter = new DateAdapter(mContext, dateBeanList);
        // Three columns, so the three presets sit on one row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(manager);
        dateAdapter.setOnItemClickListener(screenBtn);
        // Restores the highlight of the preset kept in mposition when the view is rebuilt.
        dateAdapter.setpositon(mposition);
        recyclerView.setAdapter(dateAdapter);
        recyclerView.setPadding(50, 20, 80, 20);

        startTimeLin = new LinearLayout(mContext);
        startTimeLin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        startTimeLin.setOrientation(LinearLayout.HORIZONTAL);
        startTimeLin.setGravity(Gravity.CENTER_VERTICAL);
        startTimeLin.setPadding(40, 0, 40, 0);
        startTimeTv = new TextView(mContext);
        startTimeTv.setText("开始时间");
        startTimeTv.setTextColor(Color.parseColor("#111111"));
        startTimeTv.setTextSize(15);
        startTimeLin.addView(startTimeTv, 0);
        startTimeTv1 = new TextView(mContext);
        // Shows today at first; applyPreset below may replace it, for example with the first of
        // the month for the this-month preset.
        startTimeTv1.setText(today);
        startTimeTv1.setPadding(100, 0, 0, 0);
        startTimeTv1.setTextColor(Color.parseColor("#111111"));
        startTimeTv1.setTextSize(15);
        startTimeLin.addView(startTimeTv1, 1);
        // Both the value and its row open the picker, so a tap anywhere on the row works.
        startTimeTv1.setOnClickListener(clickListener);
        startTimeLin.setOnClickListener(clickListener);


        endTimeLin = new LinearLayout(mContext);
        endTimeLin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        endTimeLin.setOrientation(LinearLayout.HORIZONTAL);
        endTimeLin.setGravity(Gravity.CENTER_VERTICAL);
        endTimeLin.setPadding(40, 0, 40, 0);
        endTimeTv = new TextView(mContext);
        endTimeTv.setText("结束时间");
        endTimeTv.setTextColor(Color.parseColor("#111111"));
        endTimeTv.setTextSize(15);
        endTimeLin.addView(endTimeTv, 0);
        endTimeTv1 = new TextView(mContext);
        endTimeTv1.setText(today);
        endTimeTv1.setPadding(100, 0, 0, 0);
        endTimeTv1.setTextColor(Color.parseColor("#111111"));
        endTimeTv1.setTextSize(15);
        endTimeLin.addView(endTimeTv1, 1);
        endTimeTv1.setOnClickListener(clickListener2);
        endTimeLin.setOnClickListener(clickListener2);
        // Re-apply the kept preset so the dates and labels match the highlighted item.
        applyPreset();

        View spaceLine = new View(mContext);
        // Padding on a view with no children does not inset its background, so the divider still
        // spans the full width.
        spaceLine.setPadding(40, 0, 40, 0);
        spaceLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e5e5e5));
        spaceLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        tishiTv = new TextView(mContext);
        tishiTv.setTextSize(12);
        tishiTv.setPadding(40, 20, 40, 0);
        tishiTv.setTextColor(Color.parseColor("#999999"));
        // Always starts on the registration hint, whatever dateType was kept from an earlier view.
        tishiTv.setText("您已选本时间段内的注册会员");


        LinearLayout queding = new LinearLayout(mContext);
        queding.setPadding(40, 50, 40, 0);
        LinearLayout tvadd = new LinearLayout(mContext);
        tvadd.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        tvadd.setGravity(Gravity.CENTER);
        tvadd.setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
        TextView oktv = new TextView(mContext);
        oktv.setTextSize(15);
        oktv.setTextColor(Color.parseColor("#ffffff"));
        oktv.setText("确定");
        tvadd.addView(oktv, 0);
        queding.addView(tvadd, 0);
        tvadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date dateStart = format.parse(startDate);
                    Date dateEnd = format.parse(endDate);
                    // Equal strings pass at once; otherwise the start must be strictly before the
                    // end. Example: a start of the 10th and an end of the 3rd of the same month
                    // are unequal and the start is not before the end, so a long toast is shown
                    // and onChoose is never called.
                    if (!startDate.equals(endDate) && !dateStart.before(dateEnd)) {
                        Toast.makeText(mContext, "开始时间不能小于结束时间", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Example: the recent-purchase tab with the this-month preset sends "1/"
                    // followed by the first day of the month, "/" and today.
                    String resulDate = dateType + "/" + startDate + "/" + endDate;
                    listener.onChoose(resulDate);
                } catch (ParseException e) {
                    // A date that does not parse as yyyy-MM-dd only prints the trace; the listener
                    // is not called and the panel stays open.
                    e.printStackTrace();
                }

            }
        });

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Fixed 750-pixel panel height; the seven children below are stacked top to bottom in this
        // order.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 750));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.removeAllViews();
        linearLayout.addView(magicIndicator, 0);
        linearLayout.addView(recyclerView, 1);
        linearLayout.addView(startTimeLin, 2);
        linearLayout.addView(spaceLine, 3);
        linearLayout.addView(endTimeLin, 4);
        linearLayout.addView(tishiTv, 5);
        linearLayout.addView(queding, 6);
        FrameLayout menuView = new FrameLayout(mContext);
        menuView.addView(linearLayout);
        return menuView;
    }

    /**
     * Formats the current time as yyyy-MM-dd into today and resets both ends of the range to it,
     * so before any other change the range is one day long.
     */
    private void getdate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date();
        today = format.format(currentTime);
        startDate = endDate = today;
    }

    private DateAdapter.OnItemClickListener screenBtn = new DateAdapter.OnItemClickListener() {
        @Override
        public void onItemLongClick(View view) {
        }

        @Override
        public void onItemClick(View view, DateAdapter.ViewName viewName, int position) {
            // Only taps on the item's text view with the xuanzhong_tv id change the preset; other
            // views in the item are ignored.
            int id = view.getId();
            if (id == R.id.xuanzhong_tv) {
                mposition = position;
                dateAdapter.setpositon(mposition);
                // A full refresh redraws every item, so the old preset loses its highlight and the
                // new one gains it.
                dateAdapter.notifyDataSetChanged();
                applyPreset();

            }
        }
    };

    /**
     * Sets the dates and both value labels to match mposition. Today and custom both reset the
     * range to today to today. Custom also adds an optional mark to the row titles, and it is the
     * only preset whose rows open the picker. Any other value of mposition changes nothing.
     */
    private void applyPreset() {
        switch (mposition) {
            case 0:
                startDate = endDate = today;
                startTimeTv1.setText(startDate);
                endTimeTv1.setText(endDate);
                startTimeTv.setText("开始时间");
                endTimeTv.setText("结束时间");
                break;
            case 1:
                // Only year and month are needed here; setTimeMouth derives the first day from
                // them.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                Date currentTime = new Date(System.currentTimeMillis());//获取当前时间
                String dateString = format.format(currentTime);
                setTimeMouth(dateString);
                startTimeTv.setText("开始时间");
                endTimeTv.setText("结束时间");
                break;
            case 2:
                startDate = endDate = today;
                startTimeTv1.setText(startDate);
                endTimeTv1.setText(endDate);
                startTimeTv.setText("开始时间(可选)");
                endTimeTv.setText("结束时间(可选)");
                break;
        }
    }

    /**
     * Takes a "yyyy-MM" string, splits it on the dash and parses each part as a number, so a month
     * part of "05" becomes 5. DateUtils returns the first day of that month, which becomes
     * startDate, while endDate is set to today, giving a range from the first of the month through
     * today. Both labels are updated to match.
     */
    private void setTimeMouth(String dateString) {
        String[] split = dateString.split("-");
        Date firstBegin = DateUtils.getSupportBeginDayofMonth(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        DateUtils.getSupportEndDayofMonth(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateBegin = format.format(firstBegin);
        startDate = dateBegin;
        endDate = today;
        startTimeTv1.setText(startDate);
        endTimeTv1.setText(endDate);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // For the today and this-month presets a tap on the start row does nothing, so those
            // dates cannot be edited by hand.
            if (mposition == 2) {
                // Holds the day picked in the dialog until OK is pressed.
                final String[] picked = {startDate};
                new ZZDialog.Builder(mContext)
                        .setDialogView(R.layout.dialog_memcustom)
                        .setWindowBackgroundP(0.5f)
                        .setCancelableOutSide(true)
                        .setAnimStyle(R.style.AnimUp)
                        .setBuildChildListener((dialog, dialogView, index) -> {
                            // date_txt is a field shared with the end picker; each dialog rebinds
                            // it to its own header view.
                            date_txt = dialogView.findViewById(R.id.date_txt);
                            CalendarView calendarView = dialogView.findViewById(R.id.calendarView);
                            // The upper bound is the current day, so no future day can be picked.
                            // Clicks outside the range are reported to onCalendarOutOfRange, which
                            // is left empty here, so they change nothing.
                            calendarView.setRange(2000, 1, 1,  //设置允许滚动的范围 左边是开始，右边是结束
                                    calendarView.getCurYear(),
                                    calendarView.getCurMonth(),
                                    calendarView.getCurDay());
                            // Posting defers the scroll until the calendar has been laid out, so
                            // the dialog opens on the current month.
                            calendarView.post(new Runnable() {
                                @Override
                                public void run() {
                                    calendarView.scrollToCurrent();
                                }
                            });
                            calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                                @Override
                                public void onCalendarOutOfRange(Calendar calendar) {

                                }

                                @Override
                                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                                    // The header shows year and month without zero padding.
                                    date_txt.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");

                                    newYear = String.valueOf(calendar.getYear());
                                    String month;
                                    // Month and day are padded to two digits so the result matches
                                    // yyyy-MM-dd; month 3 and day 7 become "03" and "07".
                                    if (calendar.getMonth() < 10) {
                                        month = "0" + calendar.getMonth();
                                    } else {
                                        month = String.valueOf(calendar.getMonth());
                                    }
                                    String day;
                                    if (calendar.getDay() < 10) {
                                        day = "0" + calendar.getDay();
                                    } else {
                                        day = String.valueOf(calendar.getDay());
                                    }
                                    // The selection is held until OK is pressed; OK copies it
                                    // into startDate and the label.
                                    picked[0] = newYear + "-" + month + "-" + day;

                                }
                            });
                            dialogView.findViewById(R.id.ok_lin).setOnClickListener(view -> {
                                startDate = picked[0];
                                startTimeTv1.setText(startDate);
                                dialog.dismiss();
                            });
                            // Cancelling, like tapping outside the dialog, discards the pending
                            // choice and leaves startDate and its label untouched.
                            dialogView.findViewById(R.id.no_lin).setOnClickListener(view -> {
                                dialog.dismiss();
                            });
                        })
                        .setScreenWidthP(1.0f)
                        .setGravity(Gravity.BOTTOM)
                        .show();
            }
        }
    };

    private View.OnClickListener clickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same gate as the start row: only the custom preset lets the end date be picked.
            if (mposition == 2) {
                // Holds the day picked in the dialog until OK is pressed.
                final String[] picked = {endDate};
                new ZZDialog.Builder(mContext)
                        .setDialogView(R.layout.dialog_memcustom)
                        .setWindowBackgroundP(0.5f)
                        .setCancelableOutSide(true)
                        .setAnimStyle(R.style.AnimUp)
                        .setBuildChildListener((dialog, dialogView, index) -> {
                            date_txt = dialogView.findViewById(R.id.date_txt);
                            CalendarView calendarView = dialogView.findViewById(R.id.calendarView);
                            // As with the start picker, today is the latest day that can be
                            // chosen, so endDate can never be set past today.
                            calendarView.setRange(2000, 1, 1,  //设置允许滚动的范围 左边是开始，右边是结束
                                    calendarView.getCurYear(),
                                    calendarView.getCurMonth(),
                                    calendarView.getCurDay());
                            calendarView.post(new Runnable() {
                                @Override
                                public void run() {
                                    calendarView.scrollToCurrent();
                                }
                            });
                            calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                                @Override
                                public void onCalendarOutOfRange(Calendar calendar) {

                                }

                                @Override
                                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                                    date_txt.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");

                                    newYear = String.valueOf(calendar.getYear());
                                    String month;
                                    // Same padding as the start picker, so both dates share the
                                    // format the confirm handler parses.
                                    if (calendar.getMonth() < 10) {
                                        month = "0" + calendar.getMonth();
                                    } else {
                                        month = String.valueOf(calendar.getMonth());
                                    }
                                    String day;
                                    if (calendar.getDay() < 10) {
                                        day = "0" + calendar.getDay();
                                    } else {
                                        day = String.valueOf(calendar.getDay());
                                    }
                                    // Like the start picker, this holds the selection until OK
                                    // copies it into endDate and the label.
                                    picked[0] = newYear + "-" + month + "-" + day;

                                }
                            });
                            dialogView.findViewById(R.id.ok_lin).setOnClickListener(view -> {
                                endDate = picked[0];
                                endTimeTv1.setText(endDate);
                                dialog.dismiss();
                            });
                            // Closes without writing, so endDate and its label keep their previous
                            // value.
                            dialogView.findViewById(R.id.no_lin).setOnClickListener(view -> {
                                dialog.dismiss();
                            });
                        })
                        .setScreenWidthP(1.0f)
                        .setGravity(Gravity.BOTTOM)
                        .show();
            }
        }
    };
}
