/*
 * Shows a paged list of wallet transactions, filtered by a date range picked in a calendar dialog.
 * init attaches the presenter and calls initAdapter, which wires load-more and pull-to-refresh and
 * then fires the first refresh. Every fetch goes through wallettradinglist, whose success callback
 * parses the response into TradingModel and hands the rows to setData. In the dialog, the
 * range-select callback fills pickStartTime and pickEndTime, and the confirm button copies them
 * into startTime and endTime before refreshing. mNextRequestPage is shared by refresh, loadMore
 * and setData to track which page to ask for next.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.TradingModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description: 交易明细 <p>
 */
public class TransactionDetailsActivity extends BaseActivity implements CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.recycler_details)
    RecyclerView rlvLevel;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.zhucetimetxt)
    TextView zhucetimetxt;
    /**
     * Assigned only when the date dialog is built, so it is null until the dialog has been opened
     * once.
     */
    CalendarView mCalendarView;
    private TextView date_txt;
    private String daysDate,mouthDate;
    /**
     * startTime and endTime stay empty until a range is confirmed, so the first requests send
     * empty startDate and endDate.
     */
    private String startTime="";
    private String endTime="";
    /**
     * Working selection inside the open dialog; it is reset each time the dialog is built and
     * copied to startTime and endTime only on confirm.
     */
    private String pickStartTime="";
    private String pickEndTime="";
    private String newYear = "";
    private DetailsAdapter adapter;
    private BaseAllPresenterImpl baseAllPresenter;
    private static final int PAGE_SIZE = 10;
    /**
     * Page to request next: refresh resets it to 1 and setData increments it after each response,
     * so once page 1 has arrived it is 2.
     */
    private int mNextRequestPage = 1;
    /**
     * Holds only the rows of the latest response and is replaced on each success.
     */
    private List<TradingModel.ListBean> list=new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_transaction_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("交易明细");
        // The presenter must be attached before initAdapter, because initAdapter ends with a
        // refresh that calls it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        initAdapter();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.zhucetimetxt})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.zhucetimetxt:
                setcustom();
                break;
        }
    }

    /**
     * The child listener runs when the dialog's view is built, and it registers this activity as
     * the calendar's listener for range, intercept and month events.
     */
    private void setcustom() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_custom)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener(((dialogInterface, view, i) -> {
                    // Clears any half-made selection from an earlier opening, so confirm needs a
                    // fresh pick.
                    pickStartTime="";
                    pickEndTime="";
                    mCalendarView = view.findViewById(R.id.calendarView);
                    date_txt = view.findViewById(R.id.date_txt);
                    mCalendarView.setOnCalendarRangeSelectListener(this);
                    mCalendarView.setOnCalendarInterceptListener(this);
                    mCalendarView.setOnMonthChangeListener(this);
                    // Limits selection to the span from 1 January 2000 through today, so taps
                    // outside it go to onSelectOutOfRange.
                    mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                    // Posted to the view's queue so the scroll runs after the pending layout of
                    // the calendar.
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            mCalendarView.scrollToCurrent();
                        }
                    });
                    view.findViewById(R.id.no_lin).setOnClickListener(v -> {
                        dialogInterface.dismiss();
                    });
                    view.findViewById(R.id.ok_lin).setOnClickListener(v -> {
                        // Confirm is refused while no start day is picked, which leaves the
                        // current filter and list untouched.
                        if (pickStartTime.equals("")){
                            showtoas("请选择时间区间进行筛选");
                            return;
                        }
                        // With only a start day, the end bound is the end (23:59:59) of that same
                        // day.
                        startTime=pickStartTime;
                        endTime=pickEndTime.equals("") ? pickStartTime.replace(" 00:00:00", " 23:59:59") : pickEndTime;
                        // Shows the active range on the trigger text, with the start above the
                        // end.
                        zhucetimetxt.setText(startTime+"\n"+endTime);
                        refresh();
                        dialogInterface.dismiss();
                    });
                }))
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        Toast.makeText(this, calendar.toString() + (isClick ? "拦截不可点击"
                : "拦截设定为无效日期"), Toast.LENGTH_SHORT).show();
    }

    //月份改变监听事件
    @Override
    public void onMonthChange(int year, int month) {
        // Updates the dialog header to the month now shown.
        date_txt.setText(year+"年" + month + "月" );
        newYear = String.valueOf(year);
    }

    //不在范围内日期的点击事件
    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isMinRange) {
        Toast.makeText(this, calendar.toString() + (isMinRange ? "小于最小选择范围"
                : "超过最大选择范围"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    //时间范围选择点击事件
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // The first tap of a range (isEnd false) starts a new selection and clears any earlier
        // end, and the second tap sets the end. For example, tapping day 3 and then day 9 of month
        // 3 in year Y gives "Y-3-3 00:00:00" and "Y-3-9 23:59:59". Months and days are not
        // zero-padded.
        if (!isEnd) {
            pickStartTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay()+" 00:00:00";
            pickEndTime = "";
        } else {
            pickEndTime = calendar.getYear() + "-"  + calendar.getMonth() + "-" + calendar.getDay()+" 23:59:59";
        }
    }
    private void initAdapter() {
        adapter = new DetailsAdapter(R.layout.item_moenydetails_layout,this);
        // The empty view is attached to the RecyclerView's parent, and the refresh at the end
        // loads the first page as soon as the screen is set up.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
        initRefreshLayout();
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

    private void loadMore() {
        wallettradinglist(mNextRequestPage == 0,mNextRequestPage,PAGE_SIZE,endTime,startTime);
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more is switched off during a refresh, so reaching the bottom cannot request
        // another page while page 1 is loading. setData turns it back on.
        adapter.setEnableLoadMore(false);
        wallettradinglist(true,mNextRequestPage,PAGE_SIZE,endTime,startTime);
    }

    /**
     * The page counter goes up for every response, even an empty one. A refresh replaces the list,
     * while load-more appends only non-empty pages. A page shorter than PAGE_SIZE (for example 4
     * rows) ends paging, and when isRefresh is true the end-of-data footer is hidden. A full page
     * of 10 keeps load-more available.
     */
    private void setData(boolean isRefresh, List<TradingModel.ListBean> data) {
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
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Builds the request map from the paging values, the date bounds and the stored token under
     * "Authorization", then calls the presenter. Mind the parameter order: the end date comes
     * before the start date.
     */
    private void wallettradinglist(boolean refresh,int pageNum,int pageSize,String endDate,String startDate) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("pageNum", pageNum);
        maps.put("pageSize", pageSize);
        maps.put("endDate", endDate);
        maps.put("startDate", startDate);
        maps.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.wallettradinglist(maps, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();
                // The response data is turned back into text with toString and parsed as
                // TradingModel. The refresh flag then decides whether the rows replace or extend
                // the list.
                TradingModel item= gson.fromJson(data.toString(), TradingModel.class);
                list=item.getList();
                if(refresh){
                    setData(true,list);
                }else{
                    setData(false,list);
                }
            }
        });
    }
    /**
     * Binds each transaction row, using the given context for assets and the clipboard.
     */
    class DetailsAdapter extends BaseQuickAdapter<TradingModel.ListBean, BaseViewHolder> {
        private Context mContext;
    public DetailsAdapter(int layoutResId,Context mContext) {
        super(layoutResId);
        this.mContext= mContext;
    }
    @Override
    protected void convert(BaseViewHolder helper, TradingModel.ListBean item) {
        // Loads the bold number font from assets for the amount text.
        Typeface textFont = Typeface.createFromAsset(mContext.getAssets(),"font/DINCond-Bold.otf");
        helper.setText(R.id.tradeTypeDesc_tv,item.getTradeTypeDesc());
        helper.setText(R.id.createTime_tv,"交易时间："+item.getCreateTime());
        helper.setText(R.id.balance_tv,"当前余额："+item.getBalance());
        helper.setText(R.id.sourceOrderNo_tv,"关联订单号："+item.getSourceOrderNo());
        helper.setText(R.id.store_name_tv,""+item.getOperateStoreName());
        TextView amt_tv = helper.getView(R.id.amt_tv);
        amt_tv.setTypeface(textFont);
        // Type 1 shows the amount with a plus sign in black and type 2 with a minus sign in
        // blue3a. Any other type sets neither the text nor the colour here.
        if(item.getType()==1){
            helper.setText(R.id.amt_tv,"+"+item.getAmt());
            amt_tv.setTextColor(getResources().getColor(R.color.black));
        }else if(item.getType()==2){
            helper.setText(R.id.amt_tv,"-"+item.getAmt());
            amt_tv.setTextColor(getResources().getColor(R.color.blue3a));
        }
        // The copy button puts the related order number on the clipboard and confirms it with a
        // toast.
        helper.getView(R.id.copy_tv).setOnClickListener(v -> {
            ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);//得到 ClipboardManager 实例
            mClipboardManager.setText(item.getSourceOrderNo());
            showtoas("复制成功");
        });
    }
}
}
