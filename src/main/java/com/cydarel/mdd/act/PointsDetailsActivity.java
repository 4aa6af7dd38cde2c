/*
 * Shows a paged list of points records, filterable by brand and by a date range. init reads an
 * optional brand from the launching intent and builds the brand dropdown. onResume sets up the
 * list, fetches page 1 and reloads the brand list. Refresh, load-more, the date dialog and the
 * brand choice all funnel into btStorePointLog, which sends the shared filter fields (brandSideId,
 * startTime, endTime, mNextRequestPage) and passes the parsed records to setData. The calendar
 * callbacks write startTime and endTime live while the dialog is open.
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
import com.cydarel.mdd.custom.BrandListContent;
import com.cydarel.mdd.mymodel.BrandBean;
import com.cydarel.mdd.mymodel.PointDetailsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsDetailsActivity extends BaseActivity implements
        CalendarView.OnCalendarRangeSelectListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.list_recy)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_type_header)
    LinearLayout layout_type_header;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.brand_tv)
    TextView brand_tv;
    private BaseAllPresenterImpl baseAllPresenter;
    private PointsListdapter adapter;
    private List<PointDetailsBean.RecordsBean> mList;
    /**
     * Server page size; a response shorter than this marks the last page in setData.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * Page to request next, starting at 1; refresh resets it to 1 and setData advances it after
     * each response, so after a refresh it is 2.
     */
    private int mNextRequestPage = 1;
    /**
     * 0 means no brand filter, and btStorePointLog then leaves brandSideId out of the request.
     */
    private int brandSideId = 0;
    private String brandSideName;
    private BrandBean[] mBrandListModles;
    /**
     * Range bounds as year-month-day strings built in onCalendarRangeSelect; an empty string means
     * no date has been chosen and is still sent as-is.
     */
    private String startTime = "";
    private String endTime = "";
    private String newYear = "";
    private String mouthStr = "";
    private String daysStr = "";


    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle) .statusBarDarkFont(true).init();
        tvTitle.setText("积分明细");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // The screen may be opened already filtered on one brand; a missing extra gives 0, which
        // leaves the brand label as it is.
        brandSideId=getIntent().getIntExtra("brandSideId",0);
        brandSideName=getIntent().getStringExtra("brandSideName");
        if (brandSideId!=0){
            brand_tv.setText(brandSideName);
        }
        // The dropdown is handed mbrandList now and shows its entries once btbrandlist fills that
        // same list.
        DropdownMenuList();
    }

    @OnClick({R.id.iv_back,R.id.layout_type_header})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_type_header:
                // Opens the date-range dialog.
                setcustom();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is set up anew, page 1 is fetched and the brand list
        // is reloaded each time the screen returns.
        initAdapter();
        btbrandlist();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new PointsListdapter(R.layout.item_points_details_layout,this);
        // The RecyclerView's parent hosts the empty view shown while the adapter holds no records.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        initRefreshLayout();
        refresh();
    }
    private void initRefreshLayout() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        mNextRequestPage=1;
        // Load-more is switched off during a refresh so reaching the bottom cannot request a later
        // page at the same time; setData switches it back on.
        adapter.setEnableLoadMore(false);
        btStorePointLog(true,brandSideId,endTime,startTime,mNextRequestPage,PAGE_SIZE);
    }

    private void loadMore() {
        // mNextRequestPage is at least 1 here, so the flag is false and the fetched page is
        // appended.
        btStorePointLog(mNextRequestPage==0,brandSideId,endTime,startTime,mNextRequestPage,PAGE_SIZE);
    }

    private void setData(boolean isRefresh, List<PointDetailsBean.RecordsBean> data) {
        // Advanced before the data is checked, so even an empty page moves the counter on.
        mNextRequestPage=mNextRequestPage+1;
        final int size = data == null ? 0 : data.size();
        // A refresh replaces the whole list; a later page is appended only when it has rows.
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // Fewer than PAGE_SIZE rows means no more pages: 50 rows keeps load-more open, 12 rows
        // ends it, and loadMoreEnd's argument hides the end footer when that short page came from
        // a refresh.
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
        // Restores the load-more that refresh turned off and stops the swipe spinner.
        adapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
    }
    /**
     * Month heading inside the date dialog; assigned when the dialog is built and written by
     * onMonthChange.
     */
    TextView date_txt;
    private void setcustom() {
        ZZDialog.Builder result = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_custom)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, childView, this_dialog) -> {
                    mCalendarView = childView.findViewById(R.id.calendarView);
                    date_txt = childView.findViewById(R.id.date_txt);
                    mCalendarView.setOnCalendarRangeSelectListener(this);

                    mCalendarView.setOnMonthChangeListener(this);
                    // Selection runs from the first day of 2000 up to today, so future days fall
                    // outside the range.
                    mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());

                    // Posted so the scroll runs after the calendar has been laid out.
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            mCalendarView.scrollToCurrent();
                        }
                    });
                    View no_lin = childView.findViewById(R.id.no_lin);
                    View ok_lin = childView.findViewById(R.id.ok_lin);
                    // Snapshot of the range from before the dialog opened, so leaving without
                    // confirming restores the old filter even though the calendar callbacks change
                    // startTime and endTime live.
                    final String oldStartTime = startTime;
                    final String oldEndTime = endTime;
                    no_lin.setOnClickListener(v -> {
                        startTime = oldStartTime;
                        endTime = oldEndTime;
                        dialog.dismiss();
                    });
                    // A tap outside or the back key cancels too.
                    ((android.app.Dialog) dialog).setOnCancelListener(d -> {
                        startTime = oldStartTime;
                        endTime = oldEndTime;
                    });

                    ok_lin.setOnClickListener(v -> {
                        // Confirming with no start day shows a prompt and keeps the dialog open.
                        if (startTime.equals("")){
                            showtoas("请选择时间区间进行筛选");
                            return;
                        }
                        // A single picked day becomes a one-day range with equal start and end.
                        if (endTime.equals("")){
                            endTime=startTime;
                        }
                        type_tv.setText(startTime + " - "+endTime);
                        // Fetches page 1 with the new range before closing the dialog.
                        refresh();
                        dialog.dismiss();

                    });
                }).setScreenWidthP(1);

        result.setGravity(Gravity.BOTTOM);
        result.show();
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // No day is blocked from selection.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        Toast.makeText(this, calendar.toString() + (isClick ? "拦截不可点击" : "拦截设定为无效日期"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Also stores the shown year.
        date_txt.setText(year + "年" + month + "月");
        newYear=String.valueOf(year);
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        Toast.makeText(this, calendar.toString() + (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // Month and day are zero-padded to two digits, so month 3 and day 5 become "03" and "05"
        // in the year-month-day string.
        if (calendar.getMonth()<10){
            mouthStr="0"+calendar.getMonth() ;
        }else {
            mouthStr=String.valueOf(calendar.getMonth());
        }
        if (calendar.getDay()<10){
            daysStr="0"+calendar.getDay();
        }else {
            daysStr=String.valueOf(calendar.getDay());
        }
        // The first tap of a pick starts a new range and clears the old end; the second tap sets
        // only the end.
        if (!isEnd) {
            startTime = "";
            endTime = "";
            startTime = calendar.getYear() + "-" + mouthStr + "-" + daysStr ;
        }else {
            endTime = calendar.getYear() + "-" + mouthStr + "-" + daysStr ;
        }
    }
    /**
     * Calendar in the current date dialog; setcustom assigns it each time it builds one.
     */
    CalendarView mCalendarView;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_points_details;
    }

    private void btbrandlist() {
        Map<String, Object> map = new HashMap<>();
        // Each request carries the token saved under tokenId as its Authorization entry.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.btbrandlist(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseBean) {
                Object data = baseBean.getData();
                final Gson gson = new Gson();
                // The response data object is turned back into JSON text through toString and
                // parsed as an array of brands.
                final String s = data.toString();
                 mBrandListModles = gson.fromJson(s, BrandBean[].class);
                 // Refilled in place, because the dropdown content holds this same list instance.
                 mbrandList.clear();
                 mbrandList.addAll(Arrays.asList(mBrandListModles));
            }
        });
    }
    private ArrayList<BrandBean> mbrandList = new ArrayList<>();
    private void DropdownMenuList() {
        DropdownMenu dropdownMenu = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_brand_header)))
                .content(new BrandListContent(this,mbrandList))
                .build();

        dropdownMenu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String option) {
                brand_tv.setTextColor(getResources().getColor(R.color.black));
                // option carries the chosen brand's list index as text; it picks both the label
                // and the id used for the next request.
                brand_tv.setText(mbrandList.get(Integer.parseInt(option)).getName());
                brandSideId=mbrandList.get(Integer.parseInt(option)).getId();
                // A new brand restarts the list from page 1.
                refresh();
            }
        });
    }

    private void btStorePointLog(boolean isRefresh,int brandSideId, String createTimeEnd,String createTimeStart,int pageNum,int pageSize){

        Map<String, Object> map = new HashMap<>();
        // The brand filter is sent only for a non-zero id.
        if (brandSideId!=0){
            map.put("brandSideId",brandSideId);
        }
        // End and start are sent even when empty.
        map.put("createTimeEnd",createTimeEnd);
        map.put("createTimeStart",createTimeStart);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.btStorePointLog(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseBean) {
                Object data = baseBean.getData();
                final Gson gson = new Gson();
                final String s = data.toString();
                PointDetailsBean pointDetailsBean = gson.fromJson(s, PointDetailsBean.class);
                // Records of this page, parsed the same way as the brand list.
                mList=pointDetailsBean.getRecords();
                if (isRefresh){
                    setData(isRefresh,mList);
                    adapter.setEnableLoadMore(true);
                    swipeLayout.setRefreshing(false);
                }else {
                    setData(isRefresh,mList);
                }
            }
        });
    }
    /**
     * Fills one item_points_details_layout row per points record.
     */
    class PointsListdapter extends BaseQuickAdapter<PointDetailsBean.RecordsBean, BaseViewHolder> {
        private Context mContext;


        public PointsListdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext=context;
        }

        @Override
        protected void convert(BaseViewHolder helper, final  PointDetailsBean.RecordsBean item) {
            helper.setIsRecyclable(false);
            final int position=helper.getAdapterPosition();
            helper.setText(R.id.operateRemarks_tv,item.getOperateRemarks() );
            helper.setText(R.id.createTime_tv,item.getCreateTime() );
            // operateType 1 shows the amount with a plus and any other type with a minus, so type
            // 1 with amount 20 reads "+20".
            helper.setText(R.id.num_tv,( item.getOperateType() == 1 ? "+" : "-")+item.getOperateNum() );
        }
    }
}
