/*
 * Screen listing the answer sheets submitted for one questionnaire activity, with an optional
 * creation-date filter and a button that ends the activity. The list loads page by page from the
 * presenter: refresh() resets to page 1 and loadMore() asks for the next page. Both go through
 * activeanswerSheet(), whose success callback feeds setData() and switches the status panel by the
 * returned status. The bottom dialog's calendar writes the range into
 * createTimeStart/createTimeEnd through onCalendarRangeSelect, and its confirm button copies that
 * range to the date labels and reloads. ReceiverListAdapter binds each sheet row and either opens
 * the answer detail screen or copies the phone number.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.ActiveSheetModel;
import com.cydarel.mdd.mymodel.QuestionBankModel;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The calendar listener interfaces are implemented here so the dialog's CalendarView can report
 * range picks and month changes straight to this activity.
 */
public class ActivityDetailsAct extends BaseActivity implements CalendarView.OnCalendarInterceptListener,
        CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.details_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.date_txt)
    TextView date_txt;
    /**
     * Not bound by ButterKnife; it is assigned only inside the dialog builder, from the dialog's
     * own layout.
     */
    TextView date_txt2;
    @BindView(R.id.date_txt1)
    TextView date_txt1;

    @BindView(R.id.end_lin)
    LinearLayout end_lin;
    @BindView(R.id.state_txt)
    TextView state_txt;
    @BindView(R.id.state_txt1)
    TextView state_txt1;
    @BindView(R.id.yijieshu_rel)
    RelativeLayout yijieshu_rel;
    @BindView(R.id.weijieshju_rel)
    RelativeLayout weijieshju_rel;

    /**
     * Attached to this activity in init() and used for both the list request and the end-activity
     * request.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    private LinearLayoutManager layoutManager;
    /**
     * Rows per request; a page that returns fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One-based number of the page to fetch next. refresh() resets it to 1, and after each
     * successful load it is set to the loaded page plus one.
     */
    private int mNextRequestPage = 1;
    /**
     * Activity id from the launching intent's "id" extra, or 0 if that extra is absent; it is sent
     * as activeId when listing and as id when ending the activity.
     */
    private int id;
    /**
     * Set each time the date dialog is built, so it refers to the calendar in the most recently
     * opened dialog.
     */
    CalendarView mCalendarView;
    private List<QuestionBankModel> listBeanList = new ArrayList<>();
    private ActivityDetailsAct.ReceiverListAdapter receiverListAdapter;
    /**
     * Holds only the rows of the last successfully parsed page, not the whole list.
     */
    private List<ActiveSheetModel.AnswerSheetsBean> activeSheetModelList;

    /**
     * Scratch text for the zero-padded month and day, rewritten on every range pick.
     */
    private String mouthStr = "";
    private String daysStr = "";
    /**
     * Empty until onMonthChange first reports a year; onCalendarRangeSelect builds both dates from
     * the picked calendar's own year.
     */
    private String newYear = "";
    private String startTime = "";
    private String endTime = "";

    /**
     * Filter bounds sent with every list request. Both stay empty until a start date is picked,
     * and they keep their values across dialog openings, so later reloads stay filtered.
     */
    private String createTimeStart = "";
    private String createTimeEnd = "";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Adds top margin to the title bar so it sits below the status bar, and switches to dark
        // status-bar icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("问卷活动");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        id = getIntent().getIntExtra("id", 0);

        // Must run after the presenter is attached, because initAdapter() ends by calling
        // refresh(), which sends a request through it.
        initAdapter();
    }

    @OnClick({R.id.iv_back, R.id.date_txt1, R.id.date_txt, R.id.end_lin})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        // Both date labels open the same picker dialog; the end bar asks the server to end this
        // activity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.date_txt:
            case R.id.date_txt1:
                setcustom();
                break;
            case R.id.end_lin:
                activefinish(id);
                break;
        }
    }

    private void setcustom() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_custom)//设置布局
                .setWindowBackgroundP(0.5f)//设置背景透明度
                .setCancelableOutSide(true)//是否点击外部取消
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, contentView, position) -> {
                    mCalendarView = contentView.findViewById(R.id.calendarView);
                    date_txt2 = contentView.findViewById(R.id.date_txt);
                    mCalendarView.setOnCalendarRangeSelectListener(ActivityDetailsAct.this);
                    mCalendarView.setOnMonthChangeListener(ActivityDetailsAct.this);
                    // The selectable range runs from the first day of 2000 to today, so future
                    // dates cannot be picked.
                    mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(),
                            mCalendarView.getCurMonth(),
                            mCalendarView.getCurDay());
                    // The scroll is posted so it runs after the calendar view has been laid out
                    // inside the dialog.
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            mCalendarView.scrollToCurrent();
                        }
                    });
                    contentView.findViewById(R.id.no_lin).setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    contentView.findViewById(R.id.ok_lin).setOnClickListener(v -> {
                        // A start date is required. If only a start is picked, the end is copied
                        // from it, so the filter covers that single day.
                        if(createTimeStart.equals("")){
                            showtoas("请选择时间区间进行筛选");
                            return;
                        }
                        if(createTimeEnd.isEmpty()){
                            createTimeEnd = createTimeStart;
                        }
                        // Both date labels show the same range text; refresh() then reloads page 1
                        // using the updated fields.
                        date_txt1.setText(createTimeStart + " -- " + createTimeEnd);
                        date_txt.setText(createTimeStart + " -- " + createTimeEnd);
                        refresh();
                        dialog.dismiss();
                    });


                })
                .setScreenWidthP(1.0f)//设置屏幕占的百分比
                .setGravity(Gravity.BOTTOM)//下对齐
                .show();

    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    /**
     * 拦截日期
     *
     * @param calendar 日历calendar
     * @return 是否拦截日期
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {

        // Returning false lets every date inside the range be picked.
        return false;
    }

    /**
     * 日历拦截事件
     *
     * @param calendar    日历calendar
     * @param isClick     是否点击
     */
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange) {

    }

    /**
     * 范围选择回调
     *
     * @param calendar    日历calendar
     * @param isEnd       是否为结束日期
     */
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // Month and day are zero-padded to two digits, so month 3 and day 7 become "03" and "07"
        // and the stored text ends in "-03-07".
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
        // Picking a new start clears the previous end, so a start-only selection never carries an
        // old end date forward.
        if (!isEnd) {
            createTimeStart = "";
            createTimeEnd = "";
            createTimeStart = calendar.getYear() + "-" + mouthStr + "-" + daysStr;
        } else {
            createTimeEnd = calendar.getYear() + "-" + mouthStr + "-" + daysStr;
        }

    }

    @Override
    public void onMonthChange(int year, int month) {
        // Only the year is kept; the month argument is ignored.
        newYear = String.valueOf(year);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void initAdapter() {
        receiverListAdapter = new ReceiverListAdapter(R.layout.item_receiver_layout, this);
        // The empty view is added to the RecyclerView's parent and is shown while the adapter has
        // no rows.
        receiverListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        receiverListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rlvLevel.setLayoutManager(layoutManager);
        rlvLevel.setAdapter(receiverListAdapter);
        initRefreshLayout();

        // This first load goes out with no date filter, since both bounds are still empty at this
        // point.
        refresh();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh reloads from page 1 with the current filter.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void loadMore() {
        // Requests page mNextRequestPage with the current filter; the first argument decides
        // whether the result replaces the list or is appended to it.
        activeanswerSheet((mNextRequestPage == 0), id, mNextRequestPage, PAGE_SIZE, createTimeStart, createTimeEnd);
    }


    private void refresh() {
        mNextRequestPage = 1;
        receiverListAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        activeanswerSheet(true, id, mNextRequestPage, PAGE_SIZE, createTimeStart, createTimeEnd);
    }

    private void setData(boolean isRefresh, List<ActiveSheetModel.AnswerSheetsBean> listBean) {
        // Advances past the page just handled. Because Success first sets the counter to pageNum,
        // loading page n leaves it at n+1.
        mNextRequestPage++;
        // A null page counts as zero rows, so it ends loading just like an empty page.
        final int size = listBean == null ? 0 : listBean.size();
        // A refresh replaces all rows, while a later page is appended only when it has rows.
        if (isRefresh) {
            receiverListAdapter.setNewData(listBean);
        } else {
            if (size > 0) {
                receiverListAdapter.addData(listBean);
            }
        }
        // For example, 7 rows with PAGE_SIZE 10 ends loading, while exactly 10 rows keeps
        // load-more armed; a last page that is exactly full therefore needs one more, empty,
        // request to end.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            receiverListAdapter.loadMoreEnd(isRefresh);
        } else {
            receiverListAdapter.loadMoreComplete();
        }
    }

    /**
     * 活动详情
     *
     * @param isRefresh
     * @param activeId
     */
    private void activeanswerSheet(boolean isRefresh, int activeId, int pageNum, int pageSize, String createTimeStart, String createTimeEnd) {
        // The token stored under "tokenId" goes in the same map as the query parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("activeId", activeId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("createTimeStart", createTimeStart);
        map.put("createTimeEnd", createTimeEnd);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.activeanswerSheet(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                // The data payload is turned back into JSON text with toString() and parsed twice:
                // by Gson into the page model, and by fastjson to read the activity's status.
                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                ActiveSheetModel activeSheetModel = gson.fromJson(json, ActiveSheetModel.class);
                activeSheetModelList = activeSheetModel.getAnswerSheets();
                // Resets the counter to the page actually loaded, before setData() adds one.
                mNextRequestPage = pageNum;
                if (isRefresh) {
                    setData(isRefresh, activeSheetModelList);
                    // Load-more, switched off by refresh(), is turned back on only once the first
                    // page is in, and the refresh spinner stops.
                    receiverListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, activeSheetModelList);
                }
                JSONObject jsonObject = JSONObject.parseObject(json);
                int activestatus = jsonObject.getIntValue("status");
                // Status 3 shows the ended panel; any other value shows the in-progress panel.
                if(activestatus==3){
                    yijieshu_rel.setVisibility(View.VISIBLE);
                    weijieshju_rel.setVisibility(View.GONE);
                    state_txt1.setText("状态：活动已结束");
                }else {
                    yijieshu_rel.setVisibility(View.GONE);
                    weijieshju_rel.setVisibility(View.VISIBLE);
                    state_txt.setText("状态：活动进行中");
                }

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = receiverListAdapter.getData().size() / PAGE_SIZE + 1;
                    receiverListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // Marks the load-more footer as failed; mNextRequestPage is unchanged, so the
                    // next attempt asks for the same page.
                    receiverListAdapter.loadMoreFail();
                }
            }
        });
    }

    private void activefinish(int activityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", activityId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // On success the server's message is shown and the list reloads, which also updates the
        // status panel.
        baseAllPresenter.activefinish(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String message = data.toString();
                showtoas(message);
                refresh();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * An inner, non-static class, so row clicks can call the activity's startActivity() and
     * showtoas().
     */
    class ReceiverListAdapter extends BaseQuickAdapter<ActiveSheetModel.AnswerSheetsBean, BaseViewHolder> {
        private Context mContext;

        public ReceiverListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, ActiveSheetModel.AnswerSheetsBean item) {
            // Listeners are set again on every bind, so a recycled row always acts on its current
            // item.
            View checkanswer_txt = helper.getView(R.id.checkanswer_txt);
            checkanswer_txt.setOnClickListener(v -> {
                // The detail screen receives the sheet id plus the row's avatar, name, phone and
                // amount.
                Intent intent = new Intent(mContext, CheckAnswerActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("avatarUrl", item.getAvatarUrl());
                intent.putExtra("nickName", item.getNickName());
                intent.putExtra("phone", item.getPhone());
                intent.putExtra("receiveAmtYuan", item.getReceiveAmtYuan());
                startActivity(intent);
            });
            ImageView headportrait_img = helper.getView(R.id.headportrait_img);
            GlideUtils.loadImage(mContext, item.getAvatarUrl(), headportrait_img, 10);
            helper.setText(R.id.wechat_name_txt, item.getNickName());
            helper.setText(R.id.phone, item.getPhone());
            helper.setText(R.id.receiveAmt, item.getReceiveAmtYuan() + "元红包");
            // A missing create time becomes an empty string before DataUtils parses it. If
            // formatting fails, the exception is caught and logged, and the row's time text is
            // left unchanged.
            String createTimeStr = item.getCreateTime() != null ? item.getCreateTime() : "";
            String activityStartTime = DataUtils.getActivityStartTime(createTimeStr);
            try {
                helper.setText(R.id.createTime,
                        DataUtils.formatTimeEight(activityStartTime));
            } catch (Exception e) {
                e.printStackTrace();
            }

            View copy_txt = helper.getView(R.id.copy_txt);
            copy_txt.setOnClickListener(v -> {
                // Copies the row's phone number to the system clipboard and confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(item.getPhone());
                ActivityDetailsAct.this.showtoas("复制成功");
            });


        }
    }

}
