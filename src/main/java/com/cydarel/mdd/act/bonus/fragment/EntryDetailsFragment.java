/*
 * Shows a paged, month-filtered list of reward income entries (入账明细) together with that month's
 * income total. Tapping the month label opens a CustomDatePicker; choosing a month stores it in
 * dateDay and calls refresh. refresh and loadMore both call GetData with changeType, the page and
 * dateDay. Its callback updates the total text and hands rows to setData, which shares the
 * mNextRequestPage counter with refresh and the error path. Rows are drawn by the inner
 * EntryDetailsAdapter, which also copies an entry's code to the clipboard.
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
 * 入账明细
 */
public class EntryDetailsFragment extends BaseFragment {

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

    private BaseAllPresenterImpl baseAllPresenter;

    private EntryDetailsAdapter entryDetailsAdapter;
    /**
     * Rows per page; it is sent as pageSize, and setData treats a page with fewer rows as the last
     * one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Next page to request: refresh resets it to 1, each successful response raises it by one, and
     * a failed refresh recomputes it from the rows shown.
     */
    private int mNextRequestPage = 1;
    private int totalPage;//页数
    /**
     * Month sent as searchMonth; getTime sets it to the current year-month and each picker choice
     * replaces it.
     */
    private String dateDay = "";
    /**
     * Current year-month; it is the picker's upper bound and the value that makes the label read
     * 本月.
     */
    private String todayDate = "";
    private CustomDatePicker mTimerPicker;
    /**
     * Sent as changeType on every request; nothing in this class changes it.
     */
    private int changeType = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_entrydetails;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // getTime must run before initNewAdapter, because the first refresh sends dateDay.
        getTime();
        initNewAdapter();
    }

    @Override
    @OnClick({R.id.mouth_lin, R.id.mouth_txt})
    public void onAllClick(View view) {
        switch (view.getId()) {
            // 选择时间
            case R.id.mouth_txt:
            // Both the label and its container open the picker, preset to the month in dateDay.
            case R.id.mouth_lin:
                // A new picker is built on every click, so its range and callback use the current
                // todayDate.
                initEndTimerPicker();
                mTimerPicker.show(dateDay);
                break;
        }
    }

    private void getTime() {
        // Both fields get the same four-digit-year, hyphen, two-digit-month pattern from the
        // device clock.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        dateDay = dateFormat.format(new Date());
        todayDate = (dateFormat.format(new Date()));
    }

    private void initEndTimerPicker() {
        // The picker offers months from 2000-01 up to todayDate.
        mTimerPicker = new CustomDatePicker(getActivity(), "选择年月", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                dateDay = DateFormatUtils.long2Str(timestamp, false, true);
                // When the picked string equals todayDate the label reads 本月 (this month);
                // otherwise it shows the picked string.
                if(dateDay.equals(todayDate)){
                    mouth_txt.setText("本月");
                }else{
                    mouth_txt.setText(dateDay);
                }
                refresh();// 刷新列表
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

    private void initNewAdapter() {
        entryDetailsAdapter = new EntryDetailsAdapter(R.layout.item_entrydetails_layout, getActivity());
        // The empty view is attached to the RecyclerView's parent, so it replaces the list while
        // no rows are held.
        entryDetailsAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        entryDetailsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvLevel.setAdapter(entryDetailsAdapter);
        initRefreshLayout();
        // The first load runs only after both the load-more and refresh listeners are set.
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
        // mNextRequestPage is never below 1, so the first argument is false and the rows are
        // appended; the month sent is whatever dateDay holds now.
        GetData(mNextRequestPage == 0,changeType, mNextRequestPage, PAGE_SIZE,dateDay);
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more stays off while page 1 is in flight and is turned back on by the response,
        // success or error.
        entryDetailsAdapter.setEnableLoadMore(false);
        GetData(true,changeType, mNextRequestPage, PAGE_SIZE,dateDay);
    }

    //分页获取入账明细
    private void GetData(boolean isRefresh, int changeType, int pageNum, int pageSize,String searchMonth) {
        // Sends changeType, the page, the page size, the year-month filter, and the stored token
        // as Authorization; the callback captures isRefresh.
        Map<String, Object> map = new HashMap<>();
        map.put("changeType", changeType);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        map.put("searchMonth",searchMonth);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.rewardAccountflow(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel bean) {
                Object Data = bean.getData();
                Gson gson = new Gson();
                String data = Data.toString();
                JSONObject jsonObject = JSONObject.parseObject(data);
                // The total is read from the same payload through fastjson and rewritten on every
                // successful page, including load-more pages. Example: 12345.6 shows as 12,345.60.
                // A missing field gives a null Float, which String.format prints as null.
                Float currentMonthQuotaIn = jsonObject.getFloat("currentMonthQuotaIn");
                rd_txt.setText("入账总计：" + String.format("%,.2f",currentMonthQuotaIn));
                RewardAccountFlowModel commodityModel = gson.fromJson(data, RewardAccountFlowModel.class);
                List<RewardAccountFlowModel.ListBean> modelList = commodityModel.getList();
                // Only a refresh re-enables load-more and stops the spinner; for load-more,
                // setData settles the footer.
                if(isRefresh){
                    setData(isRefresh, modelList);
                    entryDetailsAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                }else{
                    setData(isRefresh, modelList);
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
                // Example: with 10 rows still shown, 10 / 10 + 1 gives 2, so the next load-more
                // asks for page 2.
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = entryDetailsAdapter.getData().size() / PAGE_SIZE + 1;
                    entryDetailsAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // The page counter is left unchanged, so the footer's retry requests the same
                    // page.
                    entryDetailsAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Advances the page before checking the rows, so even a null or empty page moves it. A refresh
     * replaces the list, while a load-more appends only when rows exist. Example: 10 rows call
     * loadMoreComplete and allow another request; 4 rows call loadMoreEnd with isRefresh as its
     * flag.
     */
    private void setData(boolean isRefresh, List<RewardAccountFlowModel.ListBean> data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            entryDetailsAdapter.setNewData(data);
        } else {
            if (size > 0) {
                entryDetailsAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            entryDetailsAdapter.loadMoreEnd(isRefresh);
        } else {
            entryDetailsAdapter.loadMoreComplete();
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Binds one RewardAccountFlowModel.ListBean per row; it puts a plus sign before every amount
     * and keeps the Context for the clipboard service.
     */
    class EntryDetailsAdapter extends BaseQuickAdapter<RewardAccountFlowModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public EntryDetailsAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper , final RewardAccountFlowModel.ListBean item) {
            // awardName
            helper.setText(R.id.awardame_txt, item.getAwardName());
            // AccountChangeMoney
            helper.setText(R.id.accountchangemoney_txt, "+" + item.getAccountChangeMoney());
            // AccountCode
            helper.setText(R.id.paymentno_txt,"单号："+ item.getAccountCode());
            // Remark
            if (item.getRemark().equals("")) {
                // An empty remark hides the remark view for this row.
                helper.getView(R.id.remark_txt).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.remark_txt).setVisibility(View.VISIBLE);
                helper.setText(R.id.remark_txt, "备注：" + item.getRemark());
            }

            // A formatting exception is printed and leaves this row's time text unset.
            String time = DataUtils.getActivityStartTime(item.getCreateTime());
            try {
                helper.setText(R.id.createtime_txt,DataUtils.formatTimeEight(time));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener is replaced on each bind, so the copy button acts on the item currently
            // bound to this holder.
            helper.getView(R.id.cope_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // This copies the account code shown as 单号.
                    cm.setText(item.getAccountCode());
                    showtoas("复制成功");
                }
            });
        }
    }
}
