/*
 * Shows one month of reward-account outflow records as a paged list, with the month's total above
 * it. init attaches the presenter, records the current month and builds the adapter, and that
 * build ends in the first refresh. Pull-to-refresh, the month picker and the adapter's load-more
 * hook all lead into GetData. GetData sends the month, page number, page size and stored token;
 * its callback writes the total to rd_txt and gives the Gson-parsed rows to setData.
 * mNextRequestPage is the shared page counter: refresh resets it to 1 and setData advances it
 * after each successful response.
 */
package com.cydarel.mdd.act.bonus.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.RewardAccountFlowModel;
import com.cydarel.mdd.view.datepicker.CustomDatePicker;
import com.cydarel.mdd.view.datepicker.DateFormatUtils;
import com.cydarel.mdd.ykutils.DataUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支出明细
 */
public class UsageDetailsFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.entrydetails_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.mouth_lin)
    LinearLayout mouth_lin;
    @BindView(R.id.mouth_txt)
    TextView mouth_txt;
    @BindView(R.id.rd_txt)
    TextView rd_txt;
    private UsageDetailsAdapter usageDetailsAdapter;//支出明细 适配器

    private int totalPage;
    /**
     * Page number the next request asks for; starts at 1 and is reset to 1 by every refresh.
     */
    private int mNextRequestPage = 1;
    private static final int PAGE_SIZE = 20;
    /**
     * Month sent as searchMonth, in yyyy-MM form; starts as the current month and is overwritten
     * by each picker selection.
     */
    private String dateDay = "";
    private CustomDatePicker mTimerPicker;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Current month captured once in init; it is the picker's upper bound and the value that makes
     * the label read 本月.
     */
    private String todayDate = "";
    /**
     * Sent as changeType on every request; nothing here changes it from 0.
     */
    private int changeType = 0;
    @Override
    public int getLayoutResId() {
        return R.layout.layout_usagedetails;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter must be attached before initNewAdapter runs, because that method ends in
        // refresh and the first request; getTime runs first so dateDay already holds a month.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        getTime();
        initNewAdapter();
    }
    @OnClick({R.id.mouth_lin,R.id.mouth_txt})
    @Override
    public void onAllClick(View v) {
        switch (v.getId()){
            case R.id.mouth_lin:
            case R.id.mouth_txt:
                // A new picker is built on each click, and show receives dateDay so the wheel
                // opens on the month last requested.
                initEndTimerPicker();
                mTimerPicker.show(dateDay);
            break;
        }
    }

    /**
     * 获取当前时间
     */
    private void getTime() {
        // The yyyy-MM pattern gives the same form the picker uses for its range bounds and its
        // selections.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM");
        dateDay = fmt.format(new Date());
        todayDate=fmt.format(new Date());
    }

    /**
     * 选择时间
     */
    private void initEndTimerPicker() {
        mTimerPicker = new CustomDatePicker(getActivity(), "选择年月", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {

                // Selecting a month stores it, labels it 本月 when it equals the current month, and
                // reloads the list from page 1 for that month.
                dateDay = DateFormatUtils.long2Str(timestamp, false, true);
                if (dateDay.equals(todayDate)) {
                    mouth_txt.setText("本月");
                }else{
                    mouth_txt.setText(dateDay);
                }
                refresh();
            }
        }, "2000-01", todayDate);
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(false, true);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
    }

    /**
     * 支出明细
     */
    private void initNewAdapter() {
        usageDetailsAdapter = new UsageDetailsAdapter(R.layout.item_entrydetails_layout,getActivity());
        // The empty layout is inflated into the RecyclerView's parent and appears in place of the
        // rows when none are loaded.
        usageDetailsAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        usageDetailsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvLevel.setAdapter(usageDetailsAdapter);
        initRefreshLayout();
        // The first load happens only after the load-more listener, layout manager and refresh
        // listener are in place.
        refresh();
    }



    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        //设置下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }
    /**
     * 上拉加载
     */
    private void loadMore() {
        // Requests page mNextRequestPage for the month in dateDay; a successful result is appended
        // by setData.
        GetData(mNextRequestPage == 0, changeType,mNextRequestPage, PAGE_SIZE, dateDay);//加载更多
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // Restarts at page 1; once the first page arrives, setData moves the counter on to 2.
        mNextRequestPage = 1;
        usageDetailsAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载

        GetData(true, changeType,mNextRequestPage, PAGE_SIZE, dateDay);
    }



    /**
     * Builds the request map, including the Authorization token read from shared preferences, and
     * hands it to the presenter. isRefresh decides whether results replace or extend the list, and
     * how the spinner and load-more state are restored afterwards.
     */
    private void GetData(final boolean isRefresh, int model,int index, int row, String mouth) {
        Map<String, Object> map = new HashMap<>();
        map.put("changeType", model);
        map.put("pageNum", index);
        map.put("pageSize", row);
        map.put("searchMonth", mouth);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.rewardAccountflow(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson = new Gson();
                // The same data string is parsed twice: fastjson reads the month total and Gson
                // builds the row list.
                String json = data.toString();

                JSONObject jsonObject = JSONObject.parseObject(json);
                Float aFloat = jsonObject.getFloat("currentMonthQuotaIn");
                // %,.2f groups thousands and keeps two decimals, so 12345.5 is shown as 12,345.50.
                rd_txt.setText("使用总计："+String.format("%,.2f", aFloat ));
                RewardAccountFlowModel rewardAccountFlowModel = gson.fromJson(json, RewardAccountFlowModel.class);
                List<RewardAccountFlowModel.ListBean> accountList = rewardAccountFlowModel.getList();
                if (isRefresh) {
                    setData(isRefresh, accountList);
                    // Load-more is turned back on only after the refreshed rows are set, ending
                    // the block that refresh started.
                    usageDetailsAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {

                    setData(isRefresh, accountList);
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = usageDetailsAdapter.getData().size() / PAGE_SIZE + 1;
                    usageDetailsAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // mNextRequestPage is not changed here, so a retried load-more asks for the
                    // same page again.
                    usageDetailsAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<RewardAccountFlowModel.ListBean> data) {
        mNextRequestPage++;
        // A null list counts as 0 rows, so it is never appended and it ends paging.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            usageDetailsAdapter.setNewData(data);
        } else {
            if (size > 0) {
                usageDetailsAdapter.addData(data);
            }
        }
        // A full page of 20 calls loadMoreComplete so another page can be requested; 7 rows call
        // loadMoreEnd and paging stops.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            usageDetailsAdapter.loadMoreEnd(isRefresh);
        } else {

            usageDetailsAdapter.loadMoreComplete();
        }
    }


    /**
     * 支出明细  适配器
     */
    class UsageDetailsAdapter extends BaseQuickAdapter<RewardAccountFlowModel.ListBean, BaseViewHolder> {

        /**
         * Used only to resolve the red amount color.
         */
        private Context mContext;

        public UsageDetailsAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, final RewardAccountFlowModel.ListBean item) {
            helper.setText(R.id.awardame_txt,item.getAwardName());//名称
            // The minus sign and the red color are applied to every row, whatever the amount.
            helper.setText(R.id.accountchangemoney_txt,"-"+item.getAccountChangeMoney() );//钱
            helper.setTextColor(R.id.accountchangemoney_txt,mContext.getResources().getColor(R.color.redD92D2E));//红色
            helper.setText(R.id.paymentno_txt,"单号："+item.getAccountCode());//单号
            if (item.getRemark().equals("")){
                helper.getView(R.id.remark_txt).setVisibility(View.GONE);
            }else{
                // 复用的条目可能之前被隐藏
                helper.getView(R.id.remark_txt).setVisibility(View.VISIBLE);
                helper.setText(R.id.remark_txt,"备注："+item.getRemark());//备注
            }
            // If formatTimeEight throws, the error is only logged, and a reused row keeps its
            // previous time text.
            String activityStartTime = DataUtils.getActivityStartTime(item.getCreateTime());
            try {
                helper.setText(R.id.createtime_txt,DataUtils.formatTimeEight(activityStartTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new listener is set on each bind, so the copy button always refers to the item now
            // bound to the row.
            helper.getView(R.id.cope_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器
                    ClipboardManager cm = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied value is the account code the row shows as 单号.
                    cm.setText(item.getAccountCode());
                    showtoas("复制成功");
                }
            });
        }
    }
}
