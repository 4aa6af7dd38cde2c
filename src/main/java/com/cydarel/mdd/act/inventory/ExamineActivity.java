/*
 * Shows a paged list of inventory records awaiting audit. It offers drop-down filters for
 * inventory type and difference, a date-range dialog and an audit dialog for each record. Filter
 * changes, pull-to-refresh, resume and a successful audit all go through refresh, which resets the
 * page counter to 1 and calls getList. The response handler passes each page to setData, which
 * replaces or appends the adapter data and advances the counter that loadMore reads. The filter
 * values live in fields shared by the menus, the calendar callbacks and getList, so each request
 * carries the latest confirmed choices. Each chosen filter also appears as a chip in a second
 * list, with one chip for each kind that is renamed on later choices.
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
import android.widget.RadioGroup;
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
 * 盘点审核
 */
public class ExamineActivity extends BaseActivity implements CalendarView.OnCalendarInterceptListener,
        CalendarView.OnCalendarRangeSelectListener,  CalendarView.OnMonthChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Header labels of the two drop-down menus and the date button. After each choice, the menu
     * listeners reset the first two to their fixed caption and dark text.
     */
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.abnormal_tv)
    TextView abnormal_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;

    @BindView(R.id.vi_title)
    View viTitle;
    /**
     * The record list. Its parent view also receives the empty-data view of both adapters.
     */
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    /**
     * Row of chips naming the active filters, made visible by setScreenAdater once screenlist has
     * an entry.
     */
    @BindView(R.id.screen_recy)
    RecyclerView screenRecy;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;

    /**
     * Each entry pairs the request value with its label, and an empty id means no filter. The
     * menus report the tapped position, which indexes these lists, so the order set in setlist is
     * what maps a tap to a value.
     */
    private List<ListBean>  typeBeanList = new ArrayList<>();
    private List<ListBean>  abnormalBeanList = new ArrayList<>();
    private List<ListBean>  stateBeanList = new ArrayList<>();

    private RecordListAdapter adapter;
    private ScreenListAdapter screenListAdapter;
    private BaseAllPresenterImpl mBaseAllPresenter;

    private String inventoryType = "";//盘点类型 1全店盘点、2品牌盘点
    private String isAbnormal = "";//是否有差异 1有 0无
    /**
     * Nothing in this class changes it, so every list request asks for records in state 0.
     */
    private String checkStatus = "0";//审核状态 0待审核、1已完成、2已驳回
    private String startTime = "";//开始时间
    private String endTime = "";//结束时间
    /**
     * Working copies filled by the calendar while the date dialog is open. Only the confirm button
     * copies them into startTime and endTime, so cancelling leaves the active range untouched.
     */
    private String pickStartTime = "";
    private String pickEndTime = "";


    /**
     * Also the threshold in setData: a page shorter than this ends loading more.
     */
    private final static int PAGE_SIZE = 10;
    /**
     * Page to request next. refresh sets it to 1, and setData moves it on after each response.
     */
    private int mNextRequestPage = 1;

    /**
     * Read only inside setScreenList, where it records whether a chip of the chosen kind already
     * exists.
     */
    private boolean hasScreen = false;//是否增加了筛选条件

    /**
     * Rebound to the calendar of each newly built date dialog.
     */
    CalendarView mCalendarView;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_examine;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        tvTitle.setText("盘点审核");
        // The presenter must be attached before initAdapter runs, because initAdapter ends with
        // refresh, which calls the presenter.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        // setlist must run before DropdownMenuList, since the menus are built over these lists.
        setlist();
        DropdownMenuList();
        initAdapter();
        initScreenAdapter();
    }

    /**
     * Last page received from the server, replaced on every successful response.
     */
    private List<RecordBean.ListBean> recordBeans = new ArrayList<>();
    /**
     * Active filter chips. Kind "0" is the date range, "1" the inventory type and "2" the
     * difference filter, as passed by the callers of setScreenList.
     */
    private  List<ListBean> screenlist = new ArrayList<>();

    private void setlist(){
        typeBeanList.clear();
        typeBeanList.add(new ListBean("","全部"));
        typeBeanList.add(new ListBean("1","全店盘点"));
        typeBeanList.add(new ListBean("2","品牌盘点"));
        abnormalBeanList.clear();
        abnormalBeanList.add(new ListBean("","全部"));
        abnormalBeanList.add(new ListBean("0","无差异"));
        abnormalBeanList.add(new ListBean("1","有差异"));
        stateBeanList.clear();
        stateBeanList.add(new ListBean("","全部"));
        stateBeanList.add(new ListBean("0","待审核"));
        stateBeanList.add(new ListBean("1","已完成"));
        stateBeanList.add(new ListBean("2","已驳回"));
        screenlist.clear();
    }

    @OnClick({R.id.iv_back, R.id.time_tv})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.time_tv:
                // Opens the date-range dialog. Its confirm button commits the range and reloads.
                setcustom();
            break;

        }
    }

    //初始化筛选
    private void DropdownMenuList(){
        //盘点类型
        new DropdownMenu.Builder<String>().header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_type_header)))
                .content(new PanhuolistType(this,typeBeanList))
                .build()
                .setOnChooseListener(new OnChooseListener<String>() {
                    @Override
                    public void onChoose(String item) {
                        // item is the chosen position as text. For example, "2" selects
                        // typeBeanList entry 2, so inventoryType becomes "2" and chip kind "1"
                        // shows that entry's name. Choosing the first entry sends an empty type
                        // but still adds or renames the chip.
                        type_tv.setTextColor(ExamineActivity.this.getResources().getColor(R.color.color_333333));
                        type_tv.setText("盘点类型");
                        inventoryType = typeBeanList.get(Integer.parseInt(item)).getId();
                        setScreenList(typeBeanList.get(Integer.parseInt(item)).getName(),"1");
                        refresh();
                    }
                });
        //异常筛选
        new DropdownMenu.Builder<String>().header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_abnormal_header)))
                .content(new PanhuolistType(this,abnormalBeanList))
                .build()
                .setOnChooseListener(new OnChooseListener<String>() {
                    @Override
                    public void onChoose(String item) {
                        // Same flow as the type menu, writing isAbnormal and chip kind "2".
                        abnormal_tv.setTextColor(ExamineActivity.this.getResources().getColor(R.color.color_333333));
                        abnormal_tv.setText("异常筛选");
                        isAbnormal = abnormalBeanList.get(Integer.parseInt(item)).getId();
                        setScreenList(abnormalBeanList.get(Integer.parseInt(item)).getName(),"2");
                        refresh();
                    }
                });
    }

    /**
     * 自定义时间
     */
    private void setcustom(){
        // Full-width dialog anchored at the bottom. The child listener wires up the calendar and
        // buttons each time the dialog view is built.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_custom)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, v, viewId) -> {

                    // The picked range is cleared each time the dialog opens, so confirming without
                    // a new selection hits the empty-start check below.
                    pickStartTime = "";
                    pickEndTime = "";
                    mCalendarView = v.findViewById(R.id.calendarView);
                    // date_txt is assigned here because onMonthChange writes to it, so that
                    // callback depends on this dialog having been built.
                    date_txt = v.findViewById(R.id.date_txt);
                    mCalendarView.setOnCalendarRangeSelectListener(this);
                    mCalendarView.setOnCalendarInterceptListener(this);
                    mCalendarView.setOnMonthChangeListener(this);
                    // Days can be selected from the start of 2000 up to today.
                    mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(),mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                    // Posted so the scroll runs after the calendar view is attached and laid out.
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            mCalendarView.scrollToCurrent();
                        }
                    });
                    v.findViewById(R.id.no_lin).setOnClickListener(v1 -> dialog.dismiss());
                    v.findViewById(R.id.ok_lin).setOnClickListener(v13 -> {
                        if (pickStartTime.equals("")){
                            showtoas("请选择时间区间进行筛选");
                            return;
                        }
                        // Commits the picked range. If only a start was picked, the end is set
                        // equal to it, so a single day goes out as both bounds and the chip shows
                        // one date rather than "start - end".
                        startTime = pickStartTime;
                        endTime = pickEndTime;
                        if (endTime.equals("")){
                            endTime = startTime;
                        }
                        if (startTime.equals(endTime)){
                            setScreenList(startTime,"0");
                        }else {
                            setScreenList(startTime +" - " + endTime,"0");
                        }
                        // Reloads from page 1 with the new range, then closes the dialog.
                        refresh();
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    private TextView date_txt;
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        // Reports a blocked day. onCalendarIntercept below blocks none.
        Toast.makeText(this, calendar.toString()+ (isClick ? "拦截不可点击" : "拦截设定为无效日期"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the dialog header in step with the month the calendar shows.
        date_txt.setText(year + "年" + month + "月");
    }
    /**
     * 超过范围回调
     * @param calendar
     * @param isOutOfMinRange true : 小于最小选择范围  false: 超出了最大选择范围
     */
    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        Toast.makeText(this, calendar.toString()+ (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"), Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        if (!isEnd){
            // The year comes from the tapped day. Month and day are not zero-padded, so month 3
            // is written as "3", not "03".
            pickStartTime = calendar.getYear() + "-" + calendar.getMonth()  + "-" + calendar.getDay();
            pickEndTime = "";
        }else {
            pickEndTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        }
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false blocks no day.
        return false;
    }


    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {}

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back into view. On first launch this follows the
        // refresh already made from init through initAdapter.
        refresh();
    }

    private void initAdapter() {
        adapter = new RecordListAdapter(R.layout.item_record_layout, this);
        adapter.setEmptyView(R.layout.public_list_no_data,(ViewGroup) rlvLevel.getParent() );// 设置没有数据时展示
        // Load more stays off until a refresh succeeds (see refresh and getList).
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlvLevel.setLayoutManager(mLayoutManager);
        rlvLevel.setAdapter(adapter);
        initRefreshLayout();
        refresh();
    }

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * load more
     */
    private void loadMore() {
        // The refresh flag is true only when the counter is 0. refresh and setData set it to 1 or
        // more, so these responses are appended.
        getList( mNextRequestPage == 0,mNextRequestPage, PAGE_SIZE,inventoryType,startTime,endTime,isAbnormal,checkStatus);
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Turned off so no load-more fires while page 1 is being fetched. The refresh success path
        // turns it back on.
        adapter.setEnableLoadMore(false);
        getList(true,mNextRequestPage, PAGE_SIZE,inventoryType,startTime,endTime,isAbnormal,checkStatus);
    }

    private void setData(boolean isRefresh, List<RecordBean.ListBean> currentPageQuests) {
        // A refresh response sets the counter to page 2; any other response moves it on, even an
        // empty one. The next loadMore then asks for the page after the last one received.
        mNextRequestPage = isRefresh ? 2 : mNextRequestPage + 1;
        // A null page counts as empty.
        final int currentPageQuestSize = currentPageQuests == null ? 0 : currentPageQuests.size();
        if (isRefresh) {
            // A refresh replaces the whole list, so an empty first page leaves only the empty-data
            // view.
            adapter.setNewData(currentPageQuests );
        } else {
            if (currentPageQuestSize > 0) {
                adapter.addData(currentPageQuests);
            }
        }
        // Example: a refresh returning 10 rows sets the counter to 2 and allows more. A later load
        // of 4 rows appends them, sets the counter to 3 and ends loading, because 4 is below
        // PAGE_SIZE.
        if (currentPageQuestSize < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 获取盘点记录列表
     */
    private void getList( boolean isRefresh,int pageNum, int pageSize, String inventoryType,String startTime,String endTime,String isAbnormal,String checkStatus){
        // Every filter is sent as its current string, empty ones included, together with the token
        // stored under tokenId in MainApplication.mSpUtils.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        map.put("inventoryType",inventoryType);
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("isAbnormal",isAbnormal);
        map.put("checkStatus",checkStatus);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getList(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel loginModel) {
                // The payload is turned back into text and parsed as RecordBean. recordBeans then
                // holds this page only.
                Object data = loginModel.getData();
                Gson gson = new Gson();
                RecordBean recordBean = gson.fromJson(data.toString(), RecordBean.class);
                recordBeans = recordBean.getList();
                if (isRefresh) {
                    setData(isRefresh,recordBeans );
                    // Only refresh responses turn load more back on and stop the pull-to-refresh
                    // spinner.
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh,recordBeans );
                }
            }
            });
    }

    private void initScreenAdapter() {
        screenListAdapter = new ScreenListAdapter(R.layout.item_date, this);
        screenListAdapter.setEmptyView(R.layout.public_list_no_data,(ViewGroup) rlvLevel.getParent() );// 设置没有数据时展示
        // With auto-measure enabled, the chip row's size follows its content.
        MyLayoutManager mLayoutManager = new MyLayoutManager();
        mLayoutManager.setAutoMeasureEnabled(true);
        screenRecy.setLayoutManager(mLayoutManager);
        screenRecy.setAdapter(screenListAdapter);
    }


    /**
     * Keeps one chip per kind. If a chip with this kind exists, it is renamed and the method
     * returns. Otherwise, after the loop, hasScreen is false and a new chip is appended. Example:
     * with only [("1", type label)], choosing a difference filter matches nothing, so ("2", its
     * label) is added, giving two chips.
     */
    private void setScreenList(String name,String type){
        if (screenlist.size()>0){//判断不为空
            for (int i = 0; i  < screenlist.size(); i++) {
                if (screenlist.get(i).getId().equals(type)){
                    screenlist.get(i).setName(name);
                    setScreenAdater();
                    hasScreen = true;
                    return;
                }else {

                    // Reset on each mismatch, so it is false after the loop whenever no entry had
                    // this kind.
                    hasScreen = false;
                }
            }
        }else {
            hasScreen = true;
            screenlist.add(new ListBean(type,name));
            setScreenAdater();
        }

        if (!hasScreen){
            screenlist.add(new ListBean(type,name));
            setScreenAdater();
        }
    }

    /**
     * Passes the shared screenlist itself to the adapter. The row is hidden only while the list is
     * empty, and nothing in this class removes entries after setlist.
     */
    private void setScreenAdater(){
        if (screenlist.size()>0){
            screenRecy.setVisibility(View.VISIBLE);
            screenListAdapter.setNewData(this.screenlist );
        }else {
            screenRecy.setVisibility(View.GONE);
        }

    }

    /**
     *盘点列表
     */
    class RecordListAdapter extends BaseQuickAdapter<RecordBean.ListBean, BaseViewHolder> {
        private Context mContext;
        public RecordListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder holder, RecordBean.ListBean item) {
            LinearLayout  isabnormal = holder.getView(R.id.isabnormal);
            LinearLayout  examine_lin = holder.getView(R.id.examine_lin);
            // The audit button is shown on every record row.
            examine_lin.setVisibility(View.VISIBLE);

            holder.setText(R.id.inventorytitle,item.getInventoryTitle());
            holder.setText(R.id.inpleName,item.getInventoryName());
            // Gain and loss each show a box count and a unit count, taken from separate fields.
            holder.setText(R.id.pdnum_tv,"盘盈：" + item.getProfitNumber() + "盒" + item.getProfitSalesUnitNumber() + "颗"+" "
                            + " 盘亏：" + item.getLossNumber() + "盒" + item.getLossSalesUnitNumber() + "颗");
            // Any type other than 1 is labelled with the second inventory type.
            if (item.getInventoryType() == 1){
                holder.setText(R.id.inventoryname,"全店盘点");
            }else {
                holder.setText(R.id.inventoryname,"品牌盘点");
            }

            holder.setText(R.id.createTime_tv,item.getCreateTime());
            // Tags "1" to "4" map to fixed labels, and any other tag shows blank text.
            String type = item.getInventoryTag();
            switch (type) {
                case "1":
                    holder.setText(R.id.inventoryTag_tv,"早盘点");
                    break;
                 case "2":
                    holder.setText(R.id.inventoryTag_tv,"晚盘点");
                     break;
               case "3":
                    holder.setText(R.id.inventoryTag_tv,"试吸盘点");
                     break;
                case "4":
                    holder.setText(R.id.inventoryTag_tv,"其他");
                    break;
                default:
                    holder.setText(R.id.inventoryTag_tv,"");
                    break;
            }
            // Sets the status badge. Statuses other than 0, 1 and 2 leave the badge background as
            // it was.
            String status = item.getCheckStatus();
            switch (status) {
                case "0":
                    holder.getView(R.id.img_bg).setBackgroundResource(R.mipmap.dshh);//待审核
                    break;
                case "1":
                    holder.getView(R.id.img_bg).setBackgroundResource(R.mipmap.ywcc);//已完成
                    break;
                case "2":
                    holder.getView(R.id.img_bg).setBackgroundResource(R.mipmap.ybh);//已驳回
                    break;
            }

            /**
             * 查看盘点详情
             */
            holder.getView(R.id.item_rel).setOnClickListener(v -> {
                // Opens the record detail with the record id, position 4 and examine flag 1.
                Intent intent = new Intent(mContext,InventoryRecordListActivity.class);
                intent.putExtra("position",4);
                intent.putExtra("id",item.getId());
                intent.putExtra("examine",1);
                startActivity(intent);
            });

            /**
             * 审核
             */
            examine_lin.setOnClickListener(v -> setExamine(item.getId()));
        }
    }

    class ScreenListAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
        private Context mContext;
        public ScreenListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder holder, ListBean item) {
            holder.setText(R.id.xuanzhong_tv,item.getName());
        }
    }

    /**
     * Audit choice shared by every audit dialog: "1" for the yes radio and "0" for the no radio.
     * It starts as "1" and is not reset when a dialog opens, so confirming without touching the
     * radios sends the last choice made.
     */
    String rqeType = "1";
    /**
     * Shows a centered dialog for one record. Its confirm button passes the record id and the
     * current rqeType to submitAudit.
     */
    private void setExamine(Integer id){
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_examine)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, v, viewId) -> {
                    RadioGroup  examine_group = v.findViewById(R.id.examine_group);
                    examine_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                            switch (i){
                                case R.id.radio_yes:
                                    rqeType = "1";
                                    break;
                                case R.id.radio_no:
                                    rqeType = "0";
                                    break;
                            }
                        }
                    });

                    v.findViewById(R.id.no_lin).setOnClickListener(v1 -> dialog.dismiss());
                    v.findViewById(R.id.yes_lin).setOnClickListener(v12 -> {
                        // Submits and closes at once. The outcome arrives later in the callback in
                        // submitAudit.
                        submitAudit(id,rqeType);
                        dialog.dismiss();
                    });
                }).setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER).show();
    }

    /**
     * 提交审核
     */
    private void submitAudit(Integer id,String type){
        Map<String, Object> map = new HashMap<>();
        // Sends the record id, the audit choice and the stored token.
        map.put("id",id);
        map.put("rqeType",type);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.submitAudit(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel loginModel) {
                showtoas("审核完成");
                // Reloads from page 1 with the current filters so the list reflects the audit.
                refresh();
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                // Shows the server message after the base error handling.
                showtoas(msg);
            }
        });
    }
}
