/*
 * Shows a paged list of inventory-check records that the user narrows with three dropdown filters
 * and a calendar date range. Each filter change stores a value in a field, adds or updates a chip
 * in the screenRecy row through setScreenList, and calls refresh. refresh restarts at page 1 and
 * requests data through mBaseAllPresenter.getList with all five filter values. The Success
 * callback parses the response into RecordBean, and setData either replaces or appends rows and
 * tells the adapter whether more pages may follow. Reaching the end of the list calls loadMore for
 * the next page, and a swipe down calls refresh.
 */
package com.cydarel.mdd.act.inventory;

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
import com.cydarel.mdd.mymodel.RecordBean;
import com.cydarel.mdd.ykutils.MyLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 盘点记录列表页面
 */

public class RecordActivity extends BaseActivity implements CalendarView.OnCalendarInterceptListener,
        CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {
    /**
     * Used both as the pageSize sent with each request and as the threshold in setData: a page
     * with fewer rows than this ends paging.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.abnormal_tv)
    TextView abnormal_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.state_tv)
    TextView state_tv;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.screen_recy)
    RecyclerView screenRecy;

    /**
     * Record list adapter. It owns paging state (load-more enabled, end reached) together with
     * mNextRequestPage.
     */
    private RecordListAdapter adapter;
    private ScreenListAdapter screenListAdapter;
    private List<ListBean> typeBeanList = new ArrayList<>();
    private List<ListBean> abnormalBeanList = new ArrayList<>();
    private List<ListBean> stateBeanList = new ArrayList<>();
    /**
     * Created and attached in init before initAdapter, because initAdapter calls refresh, which
     * calls getList on this presenter.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Filter values sent with every request. An empty string comes from a 全部 entry or from a range
     * not yet picked.
     */
    private String inventoryType = "", isAbnormal = "", checkStatus = "", startTime = "", endTime = "";
    /**
     * Dates picked in the open dialog. They are copied into startTime and endTime only on OK.
     */
    private String pickStartTime = "", pickEndTime = "";
    /**
     * One-based number of the next page to ask for. refresh sets it to 1 and setData adds one
     * after each response, so after two loaded pages it holds 3.
     */
    private int mNextRequestPage = 1;
    private TextView date_txt;
    CalendarView mCalendarView;
    /**
     * Holds the rows of the most recent response only. The adapter keeps the accumulated list.
     */
    private List<RecordBean.ListBean> recordBeans = new ArrayList<>();
    /**
     * Filter chips shown above the list. Each ListBean's id is a filter code ("0" date, "1" type,
     * "2" abnormal, "3" status) and its name is the visible text, so there is at most one chip per
     * code.
     */
    private List<ListBean> screenlist = new ArrayList<>();
    private String daysDate, mouthDate;
    /**
     * Set by setScreenList's search to record whether a chip for the current code was found and
     * updated.
     */
    private boolean hasScreen = false;

    /**
     * Order matters: the lists are filled before the dropdowns are built from them, and the
     * presenter exists before initAdapter triggers the first request.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and uses dark status-bar icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(rly_title)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("盘点记录");


        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        setlist();
        DropdownMenuList();
        initAdapter();
        initScreenAdapter();
    }

    /**
     * Fills the three dropdown option lists. In each, index 0 is 全部 with an empty id, so choosing
     * it sends an empty filter value. The onChoose handlers index these lists by the chosen
     * position, so the order here must match the menu order.
     */
    private void setlist() {
        typeBeanList.clear();
        typeBeanList.add(new ListBean("", "全部"));
        typeBeanList.add(new ListBean("1", "全店盘点"));
        typeBeanList.add(new ListBean("2", "品牌盘点"));
        abnormalBeanList.clear();
        abnormalBeanList.add(new ListBean("", "全部"));
        abnormalBeanList.add(new ListBean("0", "无差异"));
        abnormalBeanList.add(new ListBean("1", "有差异"));
        stateBeanList.clear();
        stateBeanList.add(new ListBean("", "全部"));
        stateBeanList.add(new ListBean("0", "待审核"));
        stateBeanList.add(new ListBean("1", "已完成"));
        stateBeanList.add(new ListBean("2", "已驳回"));
        screenlist.clear();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.time_tv})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.time_tv:
                setcustom();
                break;
        }

    }

    /**
     * Builds the three dropdowns. Each one resets its header label and colour, stores the chosen
     * id in its filter field, shows the chosen name as a chip under its own code, and reloads from
     * page 1.
     */
    private void DropdownMenuList() {
        new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_type_header)))
                .content(new PanhuolistType(this, typeBeanList))
                .build()
                .setOnChooseListener(new OnChooseListener<String>() {
                    @Override
                    public void onChoose(String index) {
                        type_tv.setTextColor(getResources().getColor(R.color.color_333333));
                        type_tv.setText("盘点类型");
                        // The listener receives the position as a String, so it is parsed before
                        // indexing. Choosing position 2 gives id "2" (品牌盘点).
                        inventoryType = typeBeanList.get(Integer.parseInt(index)).getId();
                        // Code "1" keeps one type chip. Choosing 全部 still shows a chip reading 全部
                        // while sending an empty type.
                        setScreenList(typeBeanList.get(Integer.parseInt(index)).getName(), "1");
                        refresh();
                    }
                });
        new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_abnormal_header)))
                .content(new PanhuolistType(this, abnormalBeanList))
                .build()
                .setOnChooseListener(new OnChooseListener<String>() {
                    @Override
                    public void onChoose(String index) {
                        abnormal_tv.setTextColor(getResources().getColor(R.color.color_333333));
                        abnormal_tv.setText("异常筛选");
                        // Position 1 yields "0" (无差异) and position 2 yields "1" (有差异).
                        isAbnormal = abnormalBeanList.get(Integer.parseInt(index)).getId();
                        setScreenList(abnormalBeanList.get(Integer.parseInt(index)).getName(), "2");
                        refresh();
                    }
                });
        new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_state_header)))
                .content(new PanhuolistType(this, stateBeanList))
                .build()
                .setOnChooseListener(new OnChooseListener<String>() {
                    @Override
                    public void onChoose(String index) {
                        state_tv.setTextColor(getResources().getColor(R.color.color_333333));
                        state_tv.setText("审核状态");
                        // Status ids "0", "1" and "2" match the three backgrounds chosen in
                        // RecordListAdapter.convert.
                        checkStatus = stateBeanList.get(Integer.parseInt(index)).getId();
                        setScreenList(stateBeanList.get(Integer.parseInt(index)).getName(), "3");
                        refresh();
                    }
                });
    }

    /**
     * 自定义Dialog
     */
    private void setcustom() {

        // Bottom-anchored, full-width dialog at half background opacity that closes on an outside
        // tap. Its child views are wired in the build listener each time it opens.
        new ZZDialog.Builder(RecordActivity.this)
                .setDialogView(R.layout.dialog_custom)
                .setWindowBackgroundP(0.5f)//set dialog alpha
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    // Each opening of the dialog starts a fresh range, because the previous picks
                    // are cleared before any date is picked.
                    pickStartTime = "";
                    pickEndTime = "";
                    mCalendarView = view.findViewById(R.id.calendarView);
                    date_txt = view.findViewById(R.id.date_txt);
                    mCalendarView.setOnCalendarRangeSelectListener(RecordActivity.this);
                    mCalendarView.setOnCalendarInterceptListener(RecordActivity.this);
                    mCalendarView.setOnMonthChangeListener(RecordActivity.this);
                    // Dates can be picked only from 2000-01-01 up to today.
                    mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                    // Posted so that the scroll to the current month runs after the calendar has
                    // been laid out.
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            mCalendarView.scrollToCurrent();
                        }
                    });
                    view.findViewById(R.id.no_lin).setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                    // A range needs at least a start tap. With only a start, the end falls back to
                    // the start, so a one-day filter has startTime equal to endTime and its chip
                    // shows a single date. With both, the chip reads "start - end". Code "0" keeps
                    // only one date chip. Cancelling leaves startTime and endTime as they were.
                    view.findViewById(R.id.ok_lin).setOnClickListener(view1 -> {
                        if (pickStartTime.equals("")){
                            showtoas("请选择时间区间进行筛选");
                            return;
                        }
                        startTime = pickStartTime;
                        endTime = pickEndTime.equals("") ? startTime : pickEndTime;
                        if (startTime.equals(endTime)){
                            setScreenList(startTime, "0");
                        }else {
                            setScreenList(startTime + " - " + endTime, "0");
                        }
                        refresh();
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    //-----------------------日历弹框---------------------

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    /**
     * onCalendarIntercept returns false for every date, so no date is intercepted by this
     * activity's own rule.
     */
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        Toast.makeText(this, calendar.toString() + (isClick ? "拦截不可点击" : "拦截设定为无效日期"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMonthChange(int year, int month) {
        // date_txt is looked up when the dialog is built, and this listener is set on the calendar
        // at that point too.
        date_txt.setText(year + "年" + month + "月");
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        Toast.makeText(this, calendar.toString() + (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"), Toast.LENGTH_SHORT).show();
    }

    /**
     * The first tap of a range (isEnd false) sets pickStartTime and the second sets pickEndTime.
     */
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        if (!isEnd) {
            // Month and day are not zero-padded: month 3, day 5 give "<year>-3-5". The year comes
            // from the picked calendar. A new start clears the end of any earlier range.
            pickStartTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            pickEndTime = "";
        }else {
            pickEndTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        }

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Marks no date as intercepted, so every date inside the set range can be tapped.
        return false;
    }

    /**
     * Sets up the record list with an empty-state view and the load-more hook, then the swipe
     * refresh, then issues the first page request.
     */
    private void initAdapter() {
        adapter = new RecordListAdapter(R.layout.item_record_layout, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rlvLevel.setLayoutManager(layoutManager1);
        rlvLevel.setAdapter(adapter);
        initRefreshLayout();
        refresh();
    }

    class RecordListAdapter extends BaseQuickAdapter<RecordBean.ListBean, BaseViewHolder> {
        private Context mContext;

        public RecordListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, RecordBean.ListBean item) {
            // Looked up here but not changed in this method.
            LinearLayout isabnormal = helper.getView(R.id.isabnormal);
            helper.setText(R.id.inventorytitle, item.getInventoryTitle());
            helper.setText(R.id.inpleName, item.getInventoryName());
            // Shows gain and loss, each as a count in 盒 and a count in 颗.
            helper.setText(R.id.pdnum_tv, "盘盈：" + item.getProfitNumber() + "盒" + item.getProfitSalesUnitNumber() + "颗  盘亏：" + item.getLossNumber() + "盒" + item.getLossSalesUnitNumber() + "颗");
            // Type 1 shows 全店盘点 and any other value shows 品牌盘点.
            if (item.getInventoryType() == 1) {
                helper.setText(R.id.inventoryname, "全店盘点");
            } else {
                helper.setText(R.id.inventoryname, "品牌盘点");
            }

            helper.setText(R.id.createTime_tv, item.getCreateTime());

            // Tags "1" to "4" map to labels. Any other tag clears the text so a reused row shows
            // no stale label.
            switch (item.getInventoryTag()) {
                case "1":
                    helper.setText(R.id.inventoryTag_tv, "早盘点");
                    break;
                case "2":
                    helper.setText(R.id.inventoryTag_tv, "晚盘点");
                    break;
                case "3":
                    helper.setText(R.id.inventoryTag_tv, "试吸盘点");
                    break;
                case "4":
                    helper.setText(R.id.inventoryTag_tv, "其他");
                    break;
                default:
                    helper.setText(R.id.inventoryTag_tv, "");
            }
            // Statuses "0", "1" and "2" pick their status image. Other values set no background in
            // this switch.
            switch (item.getCheckStatus()) {
                case "0":
                    helper.getView(R.id.img_bg).setBackgroundResource(R.mipmap.dshh);
                    break;
                case "1":
                    helper.getView(R.id.img_bg).setBackgroundResource(R.mipmap.ywcc);
                    break;
                case "2":
                    helper.getView(R.id.img_bg).setBackgroundResource(R.mipmap.ybh);
                    break;
            }
            // Opens the detail screen with a fixed position extra of 4 and this record's id.
            helper.getView(R.id.item_rel).setOnClickListener((View.OnClickListener) view -> {
                Intent intent = new Intent(mContext, InventoryRecordListActivity.class);
                intent.putExtra("position", 4);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            });
        }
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
        // Asks for page mNextRequestPage with the filter values currently stored in the fields.
        getList(mNextRequestPage == 0, mNextRequestPage,PAGE_SIZE,inventoryType,startTime,endTime,isAbnormal,checkStatus);
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more stays off while page 1 is fetched, so no next-page request overlaps the
        // reload. The refresh branch of the Success callback turns it back on.
        adapter.setEnableLoadMore(false);
        getList(true, mNextRequestPage,PAGE_SIZE,inventoryType,startTime,endTime,isAbnormal,checkStatus);
    }

    /**
     * A refresh replaces the rows, even with null or an empty list, which shows the empty view. A
     * load-more appends only when rows arrived. Example: a refresh returning 7 rows sets the next
     * page to 2, shows 7 rows, and ends paging because 7 < 10. A full page of 10 marks the load
     * complete so that the next scroll fetches page 2.
     */
    private void setData(boolean isRefresh, List<RecordBean.ListBean> data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 获取盘点记录列表
     * @param isRefresh
     * @param pageNum
     * @param pageSize
     * @param inventoryType
     * @param startTime
     * @param endTime
     * @param isAbnormal
     * @param checkStatus
     */
    private void getList(boolean isRefresh, int pageNum, int pageSize, String inventoryType, String startTime, String endTime, String isAbnormal, String checkStatus) {
        // The login token from shared storage is sent as Authorization alongside the paging and
        // filter values.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("inventoryType", inventoryType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("isAbnormal", isAbnormal);
        params.put("checkStatus", checkStatus);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getList(
                params, new BaseViewCallback<LoginModel>() {
                    @Override
                    public void Success(LoginModel t) {
                        // The payload is turned into a string and parsed by Gson as a RecordBean.
                        Object json = t.getData();
                        Gson gson = new Gson();
                        RecordBean recordBean = gson.fromJson(json.toString(), RecordBean.class);
                        recordBeans = recordBean.getList();
                        if (isRefresh) {
                            setData(isRefresh, recordBeans);
                            adapter.setEnableLoadMore(true);
                            // Only a refresh re-enables load-more and stops the swipe spinner,
                            // matching what refresh changed.
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            setData(isRefresh, recordBeans);
                        }
                    }
                });
    }

    //------------------------筛选记录包---------------------------------------------
    private void initScreenAdapter() {
        screenListAdapter = new ScreenListAdapter(R.layout.item_date, this);
        // The empty view is attached to the record list's parent container.
        screenListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        MyLayoutManager layoutManager1 = new MyLayoutManager();
        layoutManager1.setAutoMeasureEnabled(true);
        screenRecy.setLayoutManager(layoutManager1);
        screenRecy.setAdapter(screenListAdapter);
    }

    class ScreenListAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
        private Context mContext;

        public ScreenListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, ListBean item) {
            helper.setText(R.id.xuanzhong_tv, item.getName());
        }
    }

    /**
     * Updates the chip for this code if one exists, or otherwise appends a new one. Example: with
     * chips [("1", 全店盘点)], choosing 有差异 with code "2" finds no match, so a chip is appended.
     * Choosing 品牌盘点 with code "1" afterwards renames the first chip in place.
     */
    private void setScreenList(String time, String type) {
        if (screenlist.size() > 0) {
            for (int i = 0; i < screenlist.size(); i++) {
                if (screenlist.get(i).getId().equals(type)) {
                    screenlist.get(i).setName(time);
                    setScreenAdater();
                    hasScreen = true;
                    break;
                } else
                    hasScreen = false;
            }
        } else {
            hasScreen = true;
            screenlist.add(new ListBean(type, time));
            setScreenAdater();
        }
        if (!hasScreen) {
            screenlist.add(new ListBean(type, time));
            setScreenAdater();
        }
    }

    /**
     * Passes screenlist itself to the adapter. The row is visible whenever at least one chip
     * exists.
     */
    private void setScreenAdater() {
        if (screenlist.size() > 0) {
            screenRecy.setVisibility(View.VISIBLE);
            screenListAdapter.setNewData(screenlist);
        } else {
            screenRecy.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_record;
    }
}
