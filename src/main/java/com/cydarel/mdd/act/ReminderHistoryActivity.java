/*
 * Shows a paged list of history records and lets the user narrow it to a date range picked in a
 * bottom calendar dialog. Every request goes through getRecordList, which sends page, size, range
 * and the stored token, parses the reply and hands the rows to setData. refresh restarts at page 1
 * and loadMore asks for mNextRequestPage. The calendar callbacks build startTime and endTime as
 * the user taps, and confirming the dialog copies them into the range sent with each request.
 * Swipe refresh, the adapter's load-more and dialog confirmation all end in that one request path.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.RepurchaseModel;
import com.cydarel.mdd.ykutils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is itself the calendar's intercept, range-select and month-change listener, so
 * calendar callbacks write straight into its fields.
 */
public class ReminderHistoryActivity extends BaseActivity implements CalendarView.OnCalendarInterceptListener,CalendarView.OnCalendarRangeSelectListener,CalendarView.OnMonthChangeListener{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;

    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;

    @BindView(R.id.date_shaxuan)
    LinearLayout date_shaxuan;
    @BindView(R.id.date_txt)
    TextView date_txt;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;

    private RepuechaseAdapter repuechaseAdapter;
    /**
     * Holds only the last page parsed from a reply; the adapter keeps the whole list.
     */
    private List<RepurchaseModel.ListBean> mList;

    /**
     * Sent as the page size and also used as the threshold: a reply shorter than this ends
     * load-more.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One-based page to ask for next; refresh resets it to 1 and each successful reply advances it
     * by one through setData.
     */
    private int mNextRequestPage = 1;

    /**
     * Both are reassigned each time the dialog is built and point at the latest dialog's views.
     */
    CalendarView mCalendarView;
    TextView date_txt2;


    private BaseAllPresenterImpl baseAllPresenter;

    private String mouthStr = ""; //月份转string
    private String daysStr = ""; //日期转string
    /**
     * Set only by onMonthChange, with the year of the month the calendar last reported.
     */
    private String newYear = ""; //年份
    /**
     * Working range while the dialog is open. Opening a dialog clears it, and only confirming
     * copies it into the createTime fields, so cancelling leaves the active filter as it was.
     */
    private String startTime = ""; //开始时间
    private String endTime = "";   //结束时间
    /**
     * Sent as startDate/endDate in "year-MM-dd" form. Only confirming the dialog sets them, and later
     * refreshes and load-mores reuse them.
     */
    private String createTimeStart="";
    private String createTimeEnd="";

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("历史记录");
        StautsBar(viTitle);
        // The presenter must exist before initAdapter, because initAdapter ends with refresh,
        // which sends the first request through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        initAdapter();
    }

    @OnClick({R.id.iv_back,R.id.date_shaxuan})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.date_shaxuan:  //弹出日历筛选时间
                setcustom();
                break;
        }
    }

    /**
     * Builds the list and then issues the first request; refresh runs last because it uses the
     * adapter created here.
     */
    private void initAdapter() {
        repuechaseAdapter = new RepuechaseAdapter(R.layout.item_his_layout, this);
        // The empty layout goes into the list's parent and shows whenever the adapter holds no
        // rows, for example after a refresh that returns nothing.
        repuechaseAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        repuechaseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(repuechaseAdapter);
        initRefreshLayout();
        refresh();
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_reminder_history;
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void loadMore() {
        // mNextRequestPage never drops below 1 in this class, so the flag passed here is false and
        // the reply is appended.
        getRecordList(mNextRequestPage == 0, mNextRequestPage, PAGE_SIZE,createTimeStart,createTimeEnd);
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more stays off while the first page loads, so a load-more request cannot overlap
        // it. The reply, success or error, turns it back on.
        repuechaseAdapter.setEnableLoadMore(false);
        getRecordList(true, mNextRequestPage, PAGE_SIZE,createTimeStart,createTimeEnd);
    }


    /**
     * Advances the page on every successful reply, then replaces or appends rows. Example: a
     * refresh returning 7 rows sets the page to 2, and because 7 < 10 it ends load-more without
     * the no-more footer. A load-more returning 10 rows completes normally, and the next page
     * becomes 3.
     */
    private void setData(boolean isRefresh, List<RepurchaseModel.ListBean> data) {
        ++mNextRequestPage;
        // A null list counts as 0 rows, which for a load-more means nothing is added and load-more
        // ends.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            repuechaseAdapter.setNewData(data);
        } else {
            if (size > 0) {
                repuechaseAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            repuechaseAdapter.loadMoreEnd(isRefresh);//第一页如果不够一页就不显示没有更多数据布局
        } else {
            repuechaseAdapter.loadMoreComplete();
        }
    }




    private void setcustom() {
        // A new dialog and calendar are built on every tap of the date filter, so the listener
        // wiring below runs again each time.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_custom)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, dialogView, o) -> {

                    mCalendarView = dialogView.findViewById(R.id.calendarView);
                    date_txt2 = dialogView.findViewById(R.id.date_txt);
                    // Clears the working range so an unconfirmed pick from an earlier dialog
                    // cannot be submitted from this one.
                    startTime = "";
                    endTime = "";
                    mCalendarView.setOnCalendarRangeSelectListener(this);
                    mCalendarView.setOnMonthChangeListener(this);
                    // Only days from the start of 2000 up to today can be picked; taps outside
                    // that range go to the empty out-of-range callbacks.
                    mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                    // Posted so the scroll runs after the calendar has been laid out.
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            mCalendarView.scrollToCurrent();
                        }
                    });


                    dialogView.findViewById(R.id.no_lin).setOnClickListener((View v) -> dialog.dismiss());
                    dialogView.findViewById(R.id.ok_lin).setOnClickListener((View v) -> {
                        // A start day is required. If only a start is picked, the end is set to
                        // the same day, so the filter covers that single day.
                        if(startTime.equals("")){
                            showtoas("请选择时间区间进行筛选");
                            return;
                        }
                        createTimeStart=startTime;
                        createTimeEnd=endTime;
                        if(createTimeEnd.isEmpty()){
                            createTimeEnd=createTimeStart;
                        }
                        date_txt.setText(createTimeStart +" -- "+ createTimeEnd);
                        // The new range is stored before refresh, so the reset request at page 1
                        // already carries it.
                        refresh();
                        dialog.dismiss();
                    });

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Returning false means no day is blocked from selection.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        //intercept   是否拦截，不能选择，在这里返回true

        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }


    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {

        // Month and day are zero-padded to two digits so the strings sent match year-MM-dd: month
        // 3 gives "03", month 11 gives "11".
        if (calendar.getMonth() < 10) {
            mouthStr = "0" + calendar.getMonth();
        } else {
            mouthStr = String.valueOf(calendar.getMonth());
        }
        if (calendar.getDay() < 10) {
            daysStr = "0" + calendar.getDay();
        } else {
            daysStr = String.valueOf(calendar.getDay());
        }

        // A new start tap also clears the end, so a start from a previous pair is never combined
        // with a new end.
        if (!isEnd) {   //开始时间
            startTime="";
            endTime="";
            startTime=calendar.getYear() + "-" + mouthStr + "-" + daysStr;
        } else {  //结束时间
            endTime = calendar.getYear() + "-" + mouthStr + "-" + daysStr;
        }
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }


    @Override
    public void onMonthChange(int year, int month) {
        // Only the shown year is kept here. Picked dates take year, month and day from the picked
        // calendar day.
        newYear = String.valueOf(year);
    }


    class RepuechaseAdapter extends BaseQuickAdapter<RepurchaseModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public RepuechaseAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, RepurchaseModel.ListBean item) {
            ImageView imageView = helper.getView(R.id.touxiang);
            GlideUtils.loadImage(mContext, "", imageView, 10);
            helper.setText(R.id.customerName, item.getCustomerName());
            helper.setText(R.id.customerPhone, item.getCustomerPhone());
            helper.setText(R.id.lastPayTime, item.getCreateTimeStr());
            // A record with no handler name still shows the label, with a fixed fallback text in
            // place of the name.
            helper.setText(R.id.createUserName, item.getCreateUserName()!=null?"处理人："+item.getCreateUserName():"处理人：无");
        }

    }

    private void getRecordList(boolean isRefresh, int pageNum, int pageSize,String startDate,String endDate) {

        // The token goes in the same map as the query values; the presenter receives all of them
        // together.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("pageNum", pageNum);
        stringObjectMap.put("pageSize", pageSize);
        stringObjectMap.put("startDate", startDate);
        stringObjectMap.put("endDate", endDate);
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.getRecordList(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                // The reply's data object is turned into text and parsed as RepurchaseModel; a
                // reply without data would fail here before any list update.
                RepurchaseModel userDataBean = gson.fromJson(data.toString(), RepurchaseModel.class);
                mList = userDataBean.getList();
                if (isRefresh) {
                    setData(isRefresh, mList);
                    // Only a refresh turns load-more back on and stops the spinner, undoing what
                    // refresh did before sending.
                    repuechaseAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = repuechaseAdapter.getData().size() / PAGE_SIZE + 1;
                    repuechaseAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // The page is not advanced on failure, so the adapter's retry asks for the
                    // same page again.
                    repuechaseAdapter.loadMoreFail();
                }
            }
        });
    }


}
