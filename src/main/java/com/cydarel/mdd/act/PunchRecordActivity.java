/*
 * Shows one staff member's clock-in record for a store: a calendar marked by clock-in status, plus
 * the chosen day's entry and leave times, positions, photos and remark. init reads the intent
 * extras and fixes the starting date, then calemdar requests the marker list and init requests
 * that day's detail. Picking a calendar day or a month in the picker sends both requests again.
 * The detail response sets id and photolist, which the preview, download and photo-viewer clicks
 * read later, and yearDq supplies the year for every marker.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.DakaPhotoModel;
import com.cydarel.mdd.mymodel.DateIsClockModel;
import com.cydarel.mdd.view.PhotoShowDialog;
import com.cydarel.mdd.view.datepicker.CustomDatePicker;
import com.cydarel.mdd.view.datepicker.DateFormatUtils;
import com.cydarel.mdd.ykutils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Of the three listener interfaces, only day selection triggers network work; a year change only
 * updates yearDq and a view change is only logged.
 */
public class PunchRecordActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnViewChangeListener,
        CalendarView.OnYearChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.title_img)
    ImageView title_img;
    @BindView(R.id.staffname)
    TextView staffname;
    @BindView(R.id.screen_txt)
    TextView screen_txt;

    /**
     * Both requests always send page 1 and 10 rows, because mNextRequestPage is read but never
     * advanced here.
     */
    private static final int PAGE_SIZE = 10;
    private int mNextRequestPage = 1;
    private  BaseAllPresenterImpl mBaseAllPresenter;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    /**
     * year and month come from the calendar view and feed only the header text; yearDq starts from
     * the year in dateDays, then follows onYearChange, and is stamped on every marker.
     */
    private int year;
    private int yearDq;
    private int month;
    private String userId;
    private String staffName;
    private String loginPhones;
    private String avatar;
    private String time;  //日历跳转时间
    private String riqidate;  //日历跳转时间

    @BindView(R.id.loginPhone)
    TextView loginPhone;
    @BindView(R.id.storeheadpicture)
    ImageView storeheadpicture;
    @BindView(R.id.firstdisplaypicture)
    ImageView firstdisplaypicture;
    @BindView(R.id.data_rel)
    RelativeLayout data_rel;
    @BindView(R.id.goonstore)
    TextView goonstore;
    @BindView(R.id.goonadress)
    TextView goonadress;
    @BindView(R.id.gooutadre)
    TextView gooutadre;
    @BindView(R.id.gooutstore)
    TextView gooutstore;
    @BindView(R.id.download_lin)
    LinearLayout download_lin;
    @BindView(R.id.preview_lin)
    LinearLayout preview_lin;
    @BindView(R.id.remark)
    TextView remark;
    /**
     * leaveStoreDate and enterStoreDate hold the last detail response; dateDay is the last chosen
     * day in unpadded "year-M-D" form, while dateDays is set only in init and also names the
     * download file.
     */
    private String leaveStoreDate;
    private String enterStoreDate;
    private String dateDay;
    private String dateDays;
    @BindView(R.id.xinxihave)
    LinearLayout xinxihave;
    @BindView(R.id.xinxino)
    LinearLayout xinxino;
    private PhotoShowDialog photoShowDialog;
    private CustomDatePicker mTimerPicker;
    /**
     * Record id from the last detail response; it stays null until one arrives and becomes null
     * again when a response lacks it.
     */
    private String id;
    private PhotoShowDialog photoShowDialog2;
    /**
     * photolist holds the photo URLs in the same order as dakaPhotoModelList, so dialog index 0 is
     * the left thumbnail and index 1 the right one.
     */
    private List<DakaPhotoModel> dakaPhotoModelList = new ArrayList<>();
    private List<String> photolist = new ArrayList<>();
    /**
     * dateMonth is the month the picker opens on, in "yyyy-MM" form; todayDate is the latest month
     * the picker allows.
     */
    private String dateMonth="";
    private String todayDate="";
    private  List<DateIsClockModel>dateIsClockModelList = new ArrayList<>();

    @Override
    @OnClick({R.id.iv_back,R.id.data_rel,R.id.preview_lin,R.id.download_lin,R.id.storeheadpicture,R.id.firstdisplaypicture})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            // 日期筛选
            case R.id.data_rel:
                // A new picker is built on every click before show, so mTimerPicker is never null
                // here.
                initEndTimerPicker();
                mTimerPicker.show(dateMonth);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.download_lin:
                downloadFile();
                break;
            case R.id.storeheadpicture:
                // Both thumbnails share one dialog field; each click replaces it with a viewer
                // that starts at that thumbnail's position in photolist.
                photoShowDialog = new PhotoShowDialog(PunchRecordActivity.this,photolist,0);
                photoShowDialog.show();
                break;
            case R.id.firstdisplaypicture:
                photoShowDialog = new PhotoShowDialog(PunchRecordActivity.this,photolist,1);
                photoShowDialog.show();
                break;
            case R.id.preview_lin:
                // Preview needs the id from a detail response, so it is blocked until one has set
                // it.
                if (id!=null){
                    Intent intent = new Intent(PunchRecordActivity.this, PreviewInventoryActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                }else{
                    showtoas("暂无库存数据");
                }
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("打卡记录");
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        // The presenter must be attached before calemdar and the detail request below use it.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this); //关联
        // Defaults to today; a non-empty riqidate extra overwrites it below with its date part.
        dateDays=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
         todayDate = (new SimpleDateFormat("yyyy-MM")).format(new Date());
        dateMonth =(new SimpleDateFormat("yyyy-MM")).format(new Date());
        userId = getIntent().getStringExtra("userId");
        staffName = getIntent().getStringExtra("staffName");
        loginPhones = getIntent().getStringExtra("loginPhone");
        avatar = getIntent().getStringExtra("avatar");
        riqidate= getIntent().getStringExtra("riqidate");
        // riqidate must start with numeric year-month-day before the first space, or parseInt or
        // the index throws. dateDays then takes only the date part of riqidate.
        if(riqidate!=null&&!riqidate.equals("")){
            String[] split = riqidate.split(" ");
            String[] split2 = split[0].split("-");
            mCalendarView.scrollToCalendar(Integer.parseInt(split2[0]),Integer.parseInt(split2[1]),Integer.parseInt(split2[2]));
            dateDays=split[0];
        }

        staffname.setText(staffName==null?"":staffName);
        loginPhone.setText(loginPhones==null?"":loginPhones);
        GlideUtils.loadImage(PunchRecordActivity.this, avatar, title_img, 10, "#FFFFFF", 2);
        // calemdar must run after dateDays is final, because it derives yearDq and the list
        // request's time from it.
        calemdar();
        getClockInRecordDetail(dateDays,mNextRequestPage,PAGE_SIZE,MainApplication.mSpUtils.getString("storeId"),userId);
    }

    private void calemdar() {
        // 延时收起日历
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCalendarLayout.shrink();
            }
        }, 1000);
        mCalendarView.setOnYearChangeListener(this);
        //设置日期选择监听
        mCalendarView.setOnCalendarSelectListener(this);
        year = mCalendarView.getCurYear();
        yearDq = Integer.parseInt(dateDays.split("-")[0]);
        month = mCalendarView.getCurMonth();
        // The list request takes a full timestamp, so midnight is appended to the date, giving
        // "yyyy-MM-dd 00:00:00".
        time=dateDays+" 00:00:00";
        getClockInRecordList(time,mNextRequestPage,PAGE_SIZE,MainApplication.mSpUtils.getString("storeId"),userId);
        screen_txt.setText(year + "年" + month + "月" + "打卡记录");
    }

    /**
     * The list handler calls this twice per day with the same arguments: one result's toString is
     * the map key and the other is the value.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        screen_txt.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + "打卡记录");
         // Month and day are not zero-padded, so month 3 and day 5 give "<year>-3-5", unlike the
         // padded dateDays.
         dateDay=calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
         // Detail and list are requested one after the other; each callback updates only its own
         // views, so the order they return in does not matter.
         getClockInRecordDetail(dateDay,mNextRequestPage,PAGE_SIZE,MainApplication.mSpUtils.getString("storeId"),userId);
        time=dateDay+" 00:00:00";
        getClockInRecordList(time,mNextRequestPage,PAGE_SIZE,MainApplication.mSpUtils.getString("storeId"),userId);
    }

    @Override
    public void onYearChange(int year) {
        // Only the stored year changes; nothing is reloaded, and the next list response uses it
        // for its markers.
        this.yearDq =year;
    }

    @Override
    public void onViewChange(boolean isMonthView) {
        // Only logs the switch between month and week view.
        Log.e("onViewChange", "  ---  " + (isMonthView ? "月视图" : "周视图"));
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_punch_record;
    }

    // 门店打卡记录详情接口
    private void getClockInRecordDetail(String date, int pageNum, int pageSize, String storeId, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("storeId", storeId);
        params.put("userId", userId);
        // The token travels in the same map as the query fields.
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getClockInRecordDetail(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // These overwrite the shared state even when a key is missing, because getString
                // then returns null; a day with no record therefore clears id and disables
                // preview.
                leaveStoreDate=jsonObject.getString("leaveStoreDate");
                enterStoreDate=jsonObject.getString("enterStoreDate");
                id=jsonObject.getString("id");
                String photoStr = jsonObject.getString("photos");
                // Lists and images are emptied first so a previous day's photos never stay on
                // screen or in the viewer.
                if(dakaPhotoModelList.size()>0){
                    dakaPhotoModelList.clear();
                }
                if(photolist.size()>0){
                    photolist.clear();
                }
                storeheadpicture.setImageDrawable(null);
                firstdisplaypicture.setImageDrawable(null);
                if(photoStr!=null){
                    JSONArray array1 = JSONArray.parseArray(photoStr);
                    if (array1.size() > 0) {
                        for (int j = 0; j < array1.size(); j++) {
                            DakaPhotoModel dakaphotomodels = JSON.parseObject(((JSONObject) array1.get(j)).toJSONString(), DakaPhotoModel.class);
                            dakaPhotoModelList.add(dakaphotomodels);
                            // Indexing dakaPhotoModelList by j works only because the list was
                            // emptied above, which keeps it in step with the loop.
                            photolist.add(dakaPhotoModelList.get(j).getPhoto());
                        }
                    }
                    // At most two photos are shown as thumbnails; any extra ones stay in photolist
                    // for the viewer.
                    if (dakaPhotoModelList.size() == 1) {
                        GlideUtil.GlideUtils(PunchRecordActivity.this, dakaPhotoModelList.get(0).getPhoto(), storeheadpicture);
                    } else if (dakaPhotoModelList.size() > 1) {
                        GlideUtil.GlideUtils(PunchRecordActivity.this, dakaPhotoModelList.get(0).getPhoto(), storeheadpicture);
                        GlideUtil.GlideUtils(PunchRecordActivity.this, dakaPhotoModelList.get(1).getPhoto(), firstdisplaypicture);
                    }
                }
                String remark1 = jsonObject.getString("remark");
                if(remark1!=null){
                    remark.setText(remark1);
                }else{
                    remark.setText("");
                }
                // Both rows are reset to the red "- -" placeholders before branching, so each case
                // starts from the same defaults.
                goonstore.setText("进店 ");
                goonadress.setText("- -");
                goonadress.setTextColor(getResources().getColor(R.color.red_bc));
                gooutstore.setText("离店 ");
                gooutadre.setText("- -");
                gooutadre.setTextColor(getResources().getColor(R.color.red_bc));
                // Three cases: no entry time shows the empty panel; entry only shows the entry
                // time and position, with the leave row set to "- -" and its address hidden; both
                // show full entry and leave data.
                if(enterStoreDate==null){
                    xinxihave.setVisibility(View.GONE);
                    xinxino.setVisibility(View.VISIBLE);
                }else{
                    if(leaveStoreDate==null){
                        xinxihave.setVisibility(View.VISIBLE);
                        xinxino.setVisibility(View.GONE);
                        String[] split = enterStoreDate.split(" ");
                        // The time is the text after the first space, so "Y-M-D 08:30:00" shows
                        // "进店 08:30:00".
                        goonstore.setText("进店 "+split[1]);
                        goonadress.setText(jsonObject.getString("position"));
                        gooutstore.setText("- -");
                        // Hidden only in the entry-only case; the both-times branch makes it
                        // visible again.
                        gooutadre.setVisibility(View.GONE);
                    }else{
                        xinxihave.setVisibility(View.VISIBLE);
                        xinxino.setVisibility(View.GONE);
                        gooutadre.setVisibility(View.VISIBLE);
                        String[] split1 = leaveStoreDate.split(" ");
                        String[] split2 = enterStoreDate.split(" ");
                        // If a time lacks a space, index 1 throws, and the rows keep whatever was
                        // set before the failing line.
                        try {
                            goonstore.setText("进店 "+split2[1]);
                            goonadress.setText(jsonObject.getString("position"));
                            gooutstore.setText("离店 "+split1[1]);
                            gooutadre.setText(jsonObject.getString("checkOutPosition"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
    private void downloadFile () {
        // Builds a dialog that shows a download URL; the confirm button copies the URL to the
        // clipboard and the other button just closes the dialog.
        new ZZDialog.Builder(PunchRecordActivity.this)
                .setDialogView(R.layout.dialog_downloadfile) // 设置DialogView
                .setWindowBackgroundP(0.5f) // 设置背景色透明度 0~1
                .setCancelableOutSide(true) //是否点击外部取消
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, v, layoutRes) -> {
                    // The store id's bytes in the default charset are Base64-encoded without line
                    // breaks, then percent-encoded, because Base64 output can contain "+", "/" and
                    // "=".
                    String base64 = Uri.encode(Base64.encodeToString(MainApplication.mSpUtils.getString("storeId").getBytes(), Base64.NO_WRAP));
                    TextView urlTxt = v.findViewById(R.id.url_txt);
                    // The URL concatenates id as it stands, the encoded store id, and a file name
                    // built from dateDays plus a fixed suffix.
                    String url="https://download.example/door/DownloadFileXls?id="+id+"&storeId="+base64+"&fileName="+dateDays+"离店库存数据表";
                    urlTxt.setText(url);
                    v.findViewById(R.id.no_lin).setOnClickListener((View.OnClickListener) view -> {
                        dialog.dismiss();
                    });
                    v.findViewById(R.id.yes_lin).setOnClickListener((View.OnClickListener) view -> {
                        // 获取系统剪贴板
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(url);
                        showtoas("复制成功");
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f) // 设置宽度为屏幕的百分比0~1
                .setGravity(Gravity.CENTER)
                .show();
    }

    private void initEndTimerPicker() {
        // The callback turns the timestamp into dateMonth, which must be year-month because it is
        // split into two numbers; it then scrolls to day 1, requests detail for
        // "<year>-<month>-1", and reloads the markers. Choices are limited to the range from
        // "2000-01" to todayDate.
        mTimerPicker = new CustomDatePicker(this, "选择年月", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                dateMonth = DateFormatUtils.long2Str(timestamp, false, true);
                String[] split = dateMonth.split("-");
                mCalendarView.scrollToCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 1);
                dateDay = dateMonth + "-1";
                getClockInRecordDetail(dateDay, mNextRequestPage, PAGE_SIZE, MainApplication.mSpUtils.getString("storeId"), userId);
                time=dateDay+" 00:00:00";
                getClockInRecordList(time,mNextRequestPage,PAGE_SIZE,MainApplication.mSpUtils.getString("storeId"),userId);
            }
        }, "2000-01", todayDate);
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(false, true);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
    }
    /**
     * Fetches one status entry per day for the given date and shows them as calendar markers:
     * status "1" is blue, "0" is yellow, and anything else is white.
     */
    private void  getClockInRecordList(String date, int pageNum, int pageSize, String storeId, String userId){
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("storeId", storeId);
        params.put("userId", userId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getClockInRecordList(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONArray jsonArray = JSONArray.parseArray(data.toString());
                // The list is rebuilt from each response, so entries left over from an earlier
                // request never mix in.
                dateIsClockModelList.clear();
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        DateIsClockModel dateIsClockModels = JSON.parseObject(((JSONObject) jsonArray.get(i)).toJSONString(), DateIsClockModel.class);
                        dateIsClockModelList.add(dateIsClockModels);

                    }
                }
                // 按打卡状态标记日期
                Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                map.clear();
                for (int i = 0; i <dateIsClockModelList.size() ; i++) {
                    // Dates arrive as "M-D" with no year, so "3-15" gives month 3 and day 15, and
                    // the year comes from yearDq.
                    int month = Integer.parseInt(dateIsClockModelList.get(i).getDate().split("-")[0]);
                    int day = Integer.parseInt(dateIsClockModelList.get(i).getDate().split("-")[1]);
                    if(dateIsClockModelList.get(i).getIsClock().equals("1")){
                        map.put(getSchemeCalendar(yearDq, month, day,
                                0xff3a64dd, "").toString(),
                                getSchemeCalendar(yearDq, month, day,
                                        0xff3a64dd, ""));
                    }else if(dateIsClockModelList.get(i).getIsClock().equals("0")){
                        map.put(getSchemeCalendar(yearDq, month, day,
                                0xffffc50b, "").toString(),
                                getSchemeCalendar(yearDq, month, day,
                                        0xffffc50b, ""));
                    }else {
                        map.put(getSchemeCalendar(yearDq, month, day,
                                0xffffffff, "").toString(),
                                getSchemeCalendar(yearDq, month, day,
                                        0xffffffff, ""));
                    }
                }
                // Applies all markers in one call after the whole map is built.
                mCalendarView.setSchemeDate(map);

            }
        });
    }
}
