/*
 * Shows per-store sales profit, purchase cost and inventory cost for a chosen date range. There
 * are three range modes: today, the current month, or a custom range picked in a bottom calendar
 * dialog. Two dropdowns pick the sort field and the sort direction. All filter state lives in
 * startTime, endTime, sort and sorttype, and each control updates those fields before calling
 * getStoreoverview. That method sends the fields with storeId and the saved token, then replaces
 * the list with the parsed response. init must run first, because it attaches the presenter, sets
 * today's range and builds the adapter that the response callback fills.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.norbevex.dropdownmenu.DropdownMenu;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.custom.AnimatedHeader;
import com.cydarel.mdd.custom.MumberTypeListContent;
import com.cydarel.mdd.mymodel.MumberBean;
import com.cydarel.mdd.mymodel.OverViewBean;
import com.cydarel.mdd.ykutils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the calendar listeners so the custom dialog's CalendarView reports range taps and
 * month scrolls back here. Only onCalendarRangeSelect and onMonthChange do work, and
 * onCalendarIntercept lets every date through.
 */
public class StoreOverviewActivity extends BaseActivity implements CalendarView.OnCalendarInterceptListener,
        CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.days_txt)
    TextView days_txt;
    @BindView(R.id.mouth_txt)
    TextView mouth_txt;
    @BindView(R.id.custom_txt)
    TextView custom_txt;
    @BindView(R.id.data_zhanshi)
    TextView data_zhanshi;
    @BindView(R.id.sorttype_tv)
    TextView sorttype_tv;
    @BindView(R.id.sort_tv)
    TextView sort_tv;
    @BindView(R.id.overview_recy)
    RecyclerView overview_recy;
    /**
     * Attached to this activity in init, and every request in getStoreoverview goes through it.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Assigned only when the custom dialog builds its view, so it is null until the first custom
     * selection.
     */
    CalendarView mCalendarView;
    private Drawable drawableLeft2;
    //开始结束时间
    private String startTime = "";
    private String endTime = "";
    private String newYear = "";
    private String mouthStr = "";
    private String daysStr = "";
    /**
     * Read once from the launching intent's "storeId" extra and sent unchanged with every request.
     */
    private String storeId;
    /**
     * Today as yyyy-MM-dd and the current month as yyyy-MM, both fixed when init runs; day mode
     * and month mode rebuild the range from these.
     */
    private String daysDate;
    private String mouthDate;

    /**
     * Header of the calendar dialog, assigned when the dialog builds; onMonthChange writes the
     * shown year and month into it.
     */
    private TextView date_txt;
    private List<MumberBean.MumbertypeBean> sortTypeList = new ArrayList<>();
    /**
     * sorttype and sort hold entry ids, not list positions; both start at 1, the first entry of
     * each list.
     */
    private int sorttype = 1;
    private List<MumberBean.MumbertypeBean> sortList = new ArrayList<>();
    private int sort = 1;
    private ListAdapter listAdapter;
    /**
     * Reused for every response: cleared and refilled in the success callback, then handed to the
     * adapter.
     */
    private List<OverViewBean> overViewBeanList = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        // Pads the title bar below the status bar and switches to dark status bar icons.
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        tvTitle.setText("门店总览");
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        storeId = getIntent().getStringExtra("storeId");
        // Day mode is the starting range, so start and end both equal today's date taken from the
        // device clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        daysDate = sdf.format(new Date());
        SimpleDateFormat sdfS = new SimpleDateFormat("yyyy-MM");
        mouthDate = sdfS.format(new Date());
        startTime = daysDate;
        endTime = daysDate;
        data_zhanshi.setText(daysDate);
        // Clearing before adding keeps the lists at three and two entries even if init runs again.
        sortTypeList.clear();
        sortTypeList.add(new MumberBean.MumbertypeBean(1, "按销售利润排序"));
        sortTypeList.add(new MumberBean.MumbertypeBean(2, "按采购成本排序"));
        sortTypeList.add(new MumberBean.MumbertypeBean(3, "按库存成本排序"));
        sortList.clear();
        sortList.add(new MumberBean.MumbertypeBean(1, "大到小"));
        sortList.add(new MumberBean.MumbertypeBean(2, "小到大"));
        DropdownMenuList();
        // The adapter must exist before the first request, because the success callback writes
        // into listAdapter.
        initAdapter();
        getStoreoverview(startTime, endTime, storeId, sort, sorttype);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_store_overview;
    }

    /**
     * Each range button restyles all three buttons, highlighting only itself, and then resets the
     * range.
     */
    @OnClick({R.id.iv_back, R.id.days_txt, R.id.mouth_txt, R.id.custom_txt})
    @Override
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.days_txt:
                setDayXmlStyle();
                break;
            case R.id.mouth_txt:
                setMouthXmlStyle();
                break;
            case R.id.custom_txt:
                setcustomXmlStyle();
                break;
        }
    }

    // 月 样式
    private void setMouthXmlStyle() {
        days_txt.setTextColor(getResources().getColor(R.color.black));
        days_txt.setBackgroundResource(R.drawable.shape_5_gray_w);
        mouth_txt.setTextColor(getResources().getColor(R.color.white));
        mouth_txt.setBackgroundResource(R.drawable.shape_5_3a);
        custom_txt.setTextColor(getResources().getColor(R.color.black));
        custom_txt.setBackgroundResource(R.drawable.shape_5_gray_w);
        drawableLeft2 = getResources().getDrawable(R.mipmap.rili_lr);
        custom_txt.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null); // 设置左图标
        custom_txt.setCompoundDrawablePadding(6);
        // Month mode shows the yyyy-MM string and leaves the range and the request to
        // setTimeMouth.
        data_zhanshi.setText(mouthDate);
        setTimeMouth(mouthDate);
    }

    // 日样式
    private void setDayXmlStyle() {
        days_txt.setTextColor(getResources().getColor(R.color.white));
        days_txt.setBackgroundResource(R.drawable.shape_5_3a);
        mouth_txt.setTextColor(getResources().getColor(R.color.black));
        mouth_txt.setBackgroundResource(R.drawable.shape_5_gray_w);
        custom_txt.setTextColor(getResources().getColor(R.color.black));
        custom_txt.setBackgroundResource(R.drawable.shape_5_gray_w);
        drawableLeft2 = getResources().getDrawable(R.mipmap.rili_lr);
        custom_txt.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null); // 设置左图标
        custom_txt.setCompoundDrawablePadding(6);
        // Resets the range to today's single day, so leaving month mode or cancelling a custom
        // pick requests today again.
        startTime = daysDate;
        endTime = daysDate;
        data_zhanshi.setText(daysDate);
        getStoreoverview(startTime, endTime, storeId, sort, sorttype);
    }

    //自定义样式
    private void setcustomXmlStyle() {
        days_txt.setTextColor(getResources().getColor(R.color.black));
        days_txt.setBackgroundResource(R.drawable.shape_5_gray_w);
        mouth_txt.setTextColor(getResources().getColor(R.color.black));
        mouth_txt.setBackgroundResource(R.drawable.shape_5_gray_w);
        custom_txt.setTextColor(getResources().getColor(R.color.white));
        custom_txt.setBackgroundResource(R.drawable.shape_5_3a);
        drawableLeft2 = getResources().getDrawable(R.mipmap.jy_rili);
        custom_txt.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null); // 设置左图标
        custom_txt.setCompoundDrawablePadding(6);
        // The dialog opens after the restyle; the range stays empty until the dialog confirms or
        // falls back to day mode.
        setcustom();
    }

    /**
     * Clears the range and opens a full-width bottom calendar dialog that ignores taps outside it.
     * Calendar taps reach onCalendarRangeSelect, which fills startTime and endTime, and the
     * dialog's buttons then act on those fields.
     */
    private void setcustom() {
        startTime = "";
        endTime = "";
        new ZZDialog.Builder(StoreOverviewActivity.this).setDialogView(R.layout.dialog_custom).setWindowBackgroundP((float) 0.5).setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, view, position) -> {
                    mCalendarView = view.findViewById(R.id.calendarView);
                    date_txt = view.findViewById(R.id.date_txt);
                    mCalendarView.setOnCalendarRangeSelectListener(this);
                    mCalendarView.setOnMonthChangeListener(this);
                    // Dates from the first day of year 2000 up to today can be selected.
                    mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(),
                            mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                    // Posted so the scroll runs after the calendar in the freshly shown dialog has
                    // been laid out.
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            mCalendarView.scrollToCurrent();
                        }
                    });

                    // Cancel (or the back key) switches back to day mode, which resets the range
                    // to today and requests again.
                    ((android.app.Dialog) dialog1).setOnCancelListener(d -> setDayXmlStyle());
                    // The cancel button does what the cancel listener does, returning to day mode,
                    // and then closes the dialog.
                    view.findViewById(R.id.no_lin).setOnClickListener(v -> {
                        setDayXmlStyle();
                        dialog1.dismiss();
                    });

                    view.findViewById(R.id.ok_lin).setOnClickListener(v -> {
                        // A start is required. After a single tap endTime is still empty and the
                        // range collapses to one day; for example, one tap on day 5 shows day 5 as
                        // both start and end.
                        if (startTime.equals("")) {
                            showtoas(getString(R.string.data_tip));
                            return;
                        }
                        if (endTime.equals("")) {
                            endTime = startTime;
                        }
                        data_zhanshi.setText(startTime + " - " + endTime);
                        getStoreoverview(startTime, endTime, storeId, sort, sorttype);
                        dialog1.dismiss();
                    });
                }).setScreenWidthP(1.0f).setGravity(Gravity.BOTTOM).show();
    }

    /**
     * 日历滑动监听
     */
    @Override
    public void onMonthChange(int year, int month) {
        // Year and month are written without zero padding, so month 3 shows as 3月.
        date_txt.setText(year + "年" + month + "月");
        // Tracks the year of the month shown. startTime and endTime take their year from the
        // tapped day.
        newYear = String.valueOf(year);
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false intercepts no date, so every date inside the set range can be tapped.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // The first tap of a range sets the start and the closing tap sets the end. Dates are
        // written as yyyy-MM-dd.
        if (!isEnd) {
            // %02d pads month and day, so month 3 and day 7 become 03 and 07, matching the
            // yyyy-MM-dd strings the other modes send.
            startTime = String.format("%04d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
            // Clearing the end on each first tap discards any range that was closed earlier.
            endTime = "";
        } else {
            endTime = String.format("%04d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
        }
    }

    /**
     * Builds the sort-field and sort-direction dropdowns. Each listener parses the chosen value as
     * an index into the same list it shows. It copies that entry's name to the header text and its
     * id to sorttype or sort, then requests again with the current range.
     */
    private void DropdownMenuList() {
        DropdownMenu<String> dropdownMenu = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_sorttype_header)))
                .content(new MumberTypeListContent(this, sortTypeList))
                .build();
        dropdownMenu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String value) {
                sorttype_tv.setText(sortTypeList.get(Integer.parseInt(value)).getName());
                // Position and id differ by one: position 0 holds id 1, so choosing the first
                // entry sets sorttype to 1.
                sorttype = sortTypeList.get(Integer.parseInt(value)).getId();
                getStoreoverview(startTime, endTime, storeId, sort, sorttype);
            }
        });

        DropdownMenu<String> dropdownMenus = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_sort_header)))
                .content(new MumberTypeListContent(this, sortList))
                .build();
        dropdownMenus.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String value) {
                sort_tv.setText(sortList.get(Integer.parseInt(value)).getName());
                sort = sortList.get(Integer.parseInt(value)).getId();
                getStoreoverview(startTime, endTime, storeId, sort, sorttype);
            }
        });
    }

    /**
     * Binds one OverViewBean per row. The store name is shown, and the three amounts appear as
     * returned with only a ¥ prefix and no number formatting.
     */
    class ListAdapter extends BaseQuickAdapter<OverViewBean, BaseViewHolder> {
        private Context mContext;

        public ListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder holder, OverViewBean item) {
            holder.setText(R.id.storeName_tv, item.getStoreName());
            holder.setText(R.id.salesProfitAmount_tv, "¥" + item.getSalesProfitAmount());
            holder.setText(R.id.purchaseCostAmount_tv, "¥" + item.getPurchaseCostAmount());
            holder.setText(R.id.inventoryCostAmount_tv, "¥" + item.getInventoryCostAmount());
        }
    }

    private void initAdapter() {
        listAdapter = new ListAdapter(R.layout.item_overview_layout, this);
        // The empty view is placed in the RecyclerView's parent, so it appears whenever a response
        // leaves the list empty.
        listAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) overview_recy.getParent());
        overview_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        overview_recy.setAdapter(listAdapter);
    }

    /**
     * The parameters carry the same names as the fields, so callers pass the current field values
     * explicitly. The map holds the query values plus the saved tokenId under Authorization.
     * getHttp sends it to API.storeoverview and then calls Success or error.
     */
    private void getStoreoverview(String startTime, String endTime, String storeId, int sort, int sorttype) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("startDate", startTime);
        hashMap.put("endDate", endTime);
        hashMap.put("storeId", storeId);
        hashMap.put("sort", sort);
        hashMap.put("sortType", sorttype);
        hashMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getHttp(hashMap, API.storeoverview, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                // data is read as a JSON array. Each element is serialized back to text and parsed
                // into an OverViewBean, kept in the order received, since nothing is sorted here.
                JSONArray jsonArray = JSONArray.parseArray(data.toString());
                // Cleared before refilling, so an empty array shows the empty view instead of the
                // earlier results.
                overViewBeanList.clear();
                if (jsonArray.size() > 0) {
                    OverViewBean overViewBean;
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        overViewBean = JSON.parseObject(jsonObject.toJSONString(), OverViewBean.class);
                        overViewBeanList.add(overViewBean);
                    }
                }
                // The adapter receives the same list instance on every response.
                listAdapter.setNewData(overViewBeanList);
            }

            @Override
            public void error(String tip) {
                showtoas(tip);
            }
        });
    }

    /**
     * 根据给定的年份和月份，设置开始和结束时间
     */
    private void setTimeMouth(String month) {
        // Splitting yyyy-MM gives the year at index 0 and the month at index 1; a string without
        // '-' would fail here.
        String[] startList = month.split("-");
        // DateUtils supplies the begin and end dates for that year and month.
        Date monthStart = DateUtils.getSupportBeginDayofMonth(Integer.valueOf(startList[0]), Integer.valueOf(startList[1]));
        Date monthEnd = DateUtils.getSupportEndDayofMonth(Integer.valueOf(startList[0]), Integer.valueOf(startList[1]));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Both bounds are formatted as yyyy-MM-dd, so month mode sends the same format as day and
        // custom mode.
        startTime = sdf.format(monthStart);
        endTime = sdf.format(monthEnd);
        getStoreoverview(startTime, endTime, storeId, sort, sorttype);
    }
}
