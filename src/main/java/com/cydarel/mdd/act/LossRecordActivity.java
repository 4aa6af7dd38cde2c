/*
 * Shows a paged list of loss records, filtered by a status chosen from a dropdown and by a date
 * range picked in a bottom calendar dialog. init attaches the presenter, fills the status options,
 * builds the dropdown and then sets up the list, whose first refresh sends the first request.
 * Every request goes through getList with the current status and the last confirmed dates.
 * Pull-to-refresh, a new status and a confirmed range all call refresh to reload from page 1,
 * while scrolling to the end calls loadMore. setData applies each successful page to the adapter
 * and advances mNextRequestPage, the counter shared by refresh and loadMore.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.norbevex.dropdownmenu.DropdownMenu;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.custom.AnimatedHeader;
import com.cydarel.mdd.custom.PanhuolistType;
import com.cydarel.mdd.mymodel.ListBean;
import com.cydarel.mdd.mymodel.LossRecordModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the calendar listeners itself, so the dialog's calendar reports range taps, month
 * changes and out-of-range picks back to this activity.
 */
public class LossRecordActivity extends BaseActivity implements CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    private RecordListAdapter adapter;
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Status options in dropdown order: a chosen position indexes this list, and that entry's id
     * is what is sent as status.
     */
    private List<ListBean> typeBeanList = new ArrayList<>();
    /**
     * Empty matches the first option's id, so requests carry an empty status until a dropdown
     * choice replaces it.
     */
    private String status = "";
    /**
     * Working range for the open dialog; it is reset on each open and reaches the confirmed pair
     * only when OK is pressed.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * The range last confirmed in the dialog; these are the dates sent with each request.
     */
    private String confirmedStartTime = "";
    private String confirmedEndTime = "";
    private TextView date_txt;
    /**
     * This is the year last reported by onMonthChange. The dates built in onCalendarRangeSelect
     * use the tapped Calendar's year.
     */
    private String newYear = "";
    private String mouthDate;
    private String daysDate;
    private static final int PAGE_SIZE = 10;
    /**
     * Page to request next: refresh sets it to 1 and each successful setData adds one, so once
     * page 1 arrives, a loadMore asks for page 2.
     */
    private int mNextRequestPage = 1;
    /**
     * Holds only the last page received; the adapter keeps the accumulated rows.
     */
    private List<LossRecordModel.ListBean> listBeanList = new ArrayList<LossRecordModel.ListBean>();
    private String mouthStr = "";
    private String daysStr = "";
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.layout_time_header)
    LinearLayout layout_time_header;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_loss_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("报损记录");
        // The presenter must be attached before initAdapter, because initAdapter ends with
        // refresh, which sends the first request through it.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        // The options are filled before the dropdown is built, since its content is given
        // typeBeanList.
        setlist();
        DropdownMenuList();
        initAdapter();
    }

    @OnClick({R.id.iv_back, R.id.layout_time_header})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_time_header:
                setcustom();
                break;
            default:
                break;
        }
    }

    private void setlist() {
        typeBeanList.clear();
        typeBeanList.add(new ListBean("", "全部"));
        typeBeanList.add(new ListBean("1", "已完成"));
        typeBeanList.add(new ListBean("0", "待审核"));
        typeBeanList.add(new ListBean("2", "已拒绝"));
    }

    /**
     * 下拉控件
     */
    private void DropdownMenuList() {
        DropdownMenu<String> dropdownMenu = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_type_header)))
                .content(new PanhuolistType(this, typeBeanList))
                .build();

        dropdownMenu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String chooseItem) {
                // chooseItem is parsed as a position in typeBeanList, so "2" shows the third
                // option's name and sets status to its id "0". The list then reloads from page 1
                // with that status.
                type_tv.setTextColor(getResources().getColor(R.color.color_333333));
                type_tv.setText(typeBeanList.get(Integer.parseInt(chooseItem)).getName());
                status = typeBeanList.get(Integer.parseInt(chooseItem)).getId();
                refresh();
            }
        });
    }

    private void setcustom() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_custom)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, i) -> {
                    // Clearing the working range on every open makes OK without a fresh tap show
                    // the prompt instead of reusing an earlier pick.
                    startTime = "";
                    endTime = "";
                    mCalendarView = view.findViewById(R.id.calendarView);
                    // date_txt is assigned before the month listener is registered, since
                    // onMonthChange writes into it.
                    date_txt = view.findViewById(R.id.date_txt);
                    mCalendarView.setOnCalendarRangeSelectListener(this);
                    mCalendarView.setOnCalendarInterceptListener(this);
                    mCalendarView.setOnMonthChangeListener(this);
                    // Selectable dates run from the fixed lower bound up to today; taps outside it
                    // are reported through onSelectOutOfRange.
                    mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                    // Posted to the view's queue so the scroll runs after the dialog view is
                    // attached, not while it is being built.
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            mCalendarView.scrollToCurrent();
                        }
                    });
                    // Cancel only dismisses, leaving the confirmed range and the list as they
                    // were.
                    view.findViewById(R.id.no_lin).setOnClickListener(v -> dialog.dismiss());
                    view.findViewById(R.id.ok_lin).setOnClickListener(v -> {
                        if (startTime.equals("")) {
                            showtoas("请选择时间区间进行筛选");
                            return;
                        }
                        // A lone start date becomes a one-day range by using it as the end as
                        // well.
                        if (endTime.equals("")) {
                            endTime = startTime;
                        }
                        // Only here does the picked range become the filter; refresh then reloads
                        // page 1 with it.
                        confirmedStartTime = startTime;
                        confirmedEndTime = endTime;
                        refresh();
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    CalendarView mCalendarView;

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        Toast.makeText(this, calendar.toString() + (isClick ? "拦截不可点击" : "拦截设定为无效日期"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Shows the visible year and month in the dialog header and records the year in newYear.
        date_txt.setText(year + "" + "年" + month + "" + "月");
        newYear = String.valueOf(year);
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        Toast.makeText(this, calendar.toString() + (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // Month and day are zero-padded to two digits, so month 3 becomes "03" and day 11 stays
        // "11", giving strings shaped year-MM-dd.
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
        // A start tap begins a new range and drops any earlier end; the end tap fills endTime.
        if (!isEnd) {
            startTime = "";
            endTime = "";
            startTime = calendar.getYear() + "-" + mouthStr + "-" + daysStr;
        } else {
            endTime = calendar.getYear() + "-" + mouthStr + "-" + daysStr;
        }
    }

    private void initAdapter() {
        //为RecyclerView 加载adapter
        adapter = new RecordListAdapter(R.layout.item_lossrecord_layout, this);
        // Shown whenever the adapter holds no rows, including after a refresh that returns none.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        // Fires when the list reaches its end while load-more is enabled; it requests
        // mNextRequestPage with the same filters.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //设置列表样式
        rlvLevel.setLayoutManager(mLayoutManager);
        rlvLevel.setAdapter(adapter);
        initRefreshLayout();
        // The first load runs last because refresh and setData use both the adapter and the swipe
        // layout.
        refresh();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Binds one loss record per row. As an inner class, its click handlers can call the activity's
     * startActivity and showtoas.
     */
    class RecordListAdapter extends BaseQuickAdapter<LossRecordModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public RecordListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, LossRecordModel.ListBean item) {
            ImageView type_img = helper.getView(R.id.type_img);
            // Status 0, 1 and 2 pick the pending, completed and rejected icons, matching the ids
            // in setlist; other values load no image.
            switch (item.getStatus()) {
                case 0:
                    Glide.with(mContext).load(R.mipmap.daishenhe).into(type_img);
                    break;
                case 1:
                    Glide.with(mContext).load(R.mipmap.yiwancheng).into(type_img);
                    break;
                case 2:
                    Glide.with(mContext).load(R.mipmap.jujue).into(type_img);
                    break;
                default:
                    break;
            }
            helper.setText(R.id.code_tv, item.getCode());
            helper.setText(R.id.userName_tv, item.getUserName());
            helper.setText(R.id.createTime_tv, item.getCreateTime());

            // Quantity as whole units then sub-units; for example, 3 and 5 give "3盒5颗".
            helper.setText(R.id.loss_bumber, item.getPrimaryUnitNumber() + "盒" + item.getSubUnitNumber() + "颗");
            helper.getView(R.id.copy_txt).setOnClickListener(v -> {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(item.getCode());
                showtoas("复制成功");
            });
            helper.getView(R.id.item_lin).setOnClickListener(v -> {
                // The details screen receives the record's id and price as the extras "id" and
                // "price".
                Intent intent = new Intent(mContext, LossDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("price", item.getPrice());
                startActivity(intent);
            });
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // isRefresh is true only when the counter is 0; otherwise the page is appended to the
        // shown rows.
        boolean isRefresh = mNextRequestPage == 0;
        getList(isRefresh, mNextRequestPage, PAGE_SIZE, status, confirmedStartTime, confirmedEndTime);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Resets to the first page; setData moves the counter to 2 once that page arrives.
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        getList(true, mNextRequestPage, PAGE_SIZE, status, confirmedStartTime, confirmedEndTime);
    }

    /**
     * @param isRefresh - 是刷新还是更多
     * @param list      - 数据结果
     */
    private void setData(boolean isRefresh, List<LossRecordModel.ListBean> list) {
        // Counts the page as received before applying it, so the next loadMore asks for the
        // following page.
        mNextRequestPage++;
        // A null list counts as zero rows: a refresh then sets null data and ends load-more, and a
        // load-more adds nothing.
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // A page shorter than PAGE_SIZE means no further pages. For example, 7 rows end load-more,
        // while a full 10 lets the next scroll fetch again.
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);//第一页如果不够一页就不显示没有更多数据布局
        } else {
            adapter.loadMoreComplete();
        }
        // Re-enables the load-more that refresh turned off and stops the pull spinner.
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 获取报损记录
     *
     * @param isRefresh 是刷新还是更多
     */
    private void getList(final boolean isRefresh, int pagenum, int pagesize, String status, String startTime, String endTime) {
        // Sends the page number and size, the status id, the confirmed start and end (empty until
        // a range is confirmed) and the stored tokenId as Authorization.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pagenum);
        map.put("pageSize", pagesize);
        map.put("status", status);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getpasLOSS(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // The payload is read as text and parsed into LossRecordModel, and only its list
                // is used.
                LossRecordModel lossRecordModel = new Gson().fromJson(data.toString(), LossRecordModel.class);
                listBeanList = lossRecordModel.getList();
                if (isRefresh) {
                    setData(isRefresh, listBeanList);
                    adapter.setEnableLoadMore(true);
                    //隐藏圆圈刷新
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, listBeanList);
                }
            }

            @Override
            public void error(String msg) {
                // Only a failed load-more marks the footer as failed so it can be retried; a
                // failed refresh just stops the spinner and shows the message.
                if (!isRefresh) {
                    adapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                showtoas(msg);
            }
        });
    }
}
