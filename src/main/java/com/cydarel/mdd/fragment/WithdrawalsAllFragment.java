/*
 * A paged, pull-to-refresh list of withdrawal records. init sets up the RecyclerView, the adapter
 * and the refresh listener, then starts the first refresh. mNextRequestPage is shared by refresh,
 * loadMore, setData and the request parameters: refresh resets it to 0, and setData advances it
 * once per page received. setData either replaces or appends rows and then switches load-more off
 * when a page holds fewer than PAGE_SIZE items. In each row, the adapter turns the numeric and
 * string status codes into labels, colours, review icons and a cancel button bound to that row's
 * order number.
 */
package com.cydarel.mdd.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.model.WithdrawalsAllModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalsAllFragment extends BaseFragment {

    @BindView(R.id.rv_withdrawals_arr)
    RecyclerView rvWithdrawalsArr;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SetDataViewAdapter mSetDataViewAdapter;
    private BaseAllPresenterImpl allPresenter;
    /**
     * A zero-based page index, sent as the "page" parameter.
     */
    private int mNextRequestPage = 0;
    private static final int PAGE_SIZE = 20;

    @Override
    protected void lazyLoad() {
        // Only marks the fragment as loaded; the actual first load is started from init through
        // refresh.
        mHasLoadedOnce = true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divide_gray_ten_s));
        rvWithdrawalsArr.addItemDecoration(dividerItemDecoration);
        rvWithdrawalsArr.setLayoutManager(new LinearLayoutManager(getActivity()));
        //解决调用 notifyItemChanged 闪烁问题,取消默认动画
        rvWithdrawalsArr.getItemAnimator().setChangeDuration(0L);
        // 设置下拉进度的主题颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        // initAdapter must run before refresh, because refresh calls setEnableLoadMore on the
        // adapter.
        initAdapter();
        initRefreshLayout();
        refresh();
        // Calling refresh from code does not show the spinner by itself, so it is switched on here
        // for the first load.
        mSwipeRefreshLayout.setRefreshing(true);

    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        //初始化adapter
        mSetDataViewAdapter = new SetDataViewAdapter(R.layout.withdrawals_arr_itme);
        //初始化加载数据为空视图
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, ((ViewGroup) rvWithdrawalsArr.getParent()));
        //开启加载监听
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        // The adapter is attached only after its empty view and load-more listener are set.
        rvWithdrawalsArr.setAdapter(mSetDataViewAdapter);
    }

    private void initRefreshLayout() {
        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // A refresh always starts again from page 0.
        mNextRequestPage = 0;
        mSetDataViewAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        GetData(true);
    }


    /**
     * 加载更多
     */
    private void loadMore() {
        // If no page has been received yet, the index is still 0, so this load counts as a refresh
        // and its result replaces the list instead of being appended.
        GetData(mNextRequestPage == 0);
    }

    /**
     * 设置数据
     */
    private void setData(boolean isRefresh, WithdrawalsAllModel data) {
        // The index moves forward before the rows are applied. For example, after page 0 arrives
        // it becomes 1, and the next loadMore requests page 1.
        mNextRequestPage++;
        final int size;
        // A null content list counts as 0 items, which always ends paging below.
        if (data.getData().getContent() == null) {
            size = 0;
        } else {
            size = data.getData().getContent().size();
        }
        if (isRefresh) {
            mSetDataViewAdapter.setNewData(data.getData().getContent());
        } else {
            if (size > 0) {
                mSetDataViewAdapter.addData(data.getData().getContent());
            }
        }
        // For example, 12 items is less than 20, so loadMoreEnd is called with isRefresh. For a
        // refresh that is true, so the end footer stays hidden. A full page of 20 calls
        // loadMoreComplete, which lets the adapter ask for the next page.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }

    }

    /**
     * Builds the list query: the current page index, the page size of 20, and an empty
     * orderStatus.
     */
    private void GetData(boolean isRefresh) {
        Map<String, Object> data = new HashMap<>();
        data.put("page", mNextRequestPage);
        data.put("size", PAGE_SIZE);
        data.put("orderStatus", "");
    }

    /**
     * Builds a query keyed by one order number; the row's cancel button uses it.
     */
    private void GetData(String transOrder) {
        Map<String, Object> data = new HashMap<>();
        data.put("transOrder", transOrder);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.withdrawals_arr_fg;
    }

    /**
     * Binds one withdrawal record to the withdrawals_arr_itme layout.
     */
    private class SetDataViewAdapter extends BaseQuickAdapter<WithdrawalsAllModel.DataBean.ContentBean, BaseViewHolder> {

        private SetDataViewAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, WithdrawalsAllModel.DataBean.ContentBean item) {
            final String transOrder = item.getTransOrder();//提现编号
            final int orderStatus = item.getOrderStatus();//状态
            final String transBankName = item.getTransBankName();//银行
            final String transSettleCard = item.getTransSettleCard();//银行卡
            final String transAmt = item.getTransAmt();//金额
            final String haveBill = item.getHaveBill();//是否提供发票："1"为是，其余为否
            final String gmtCreate = item.getGmtCreate();//时间
            final String checkStatus = item.getCheckStatus();//提现审核状态

            helper.setText(R.id.ll_withdrawals_dh, "单号："+transOrder);

            // orderStatus 0 to 3 map to initial, success, failure and in progress, each with its
            // own text colour. Other values set neither the text nor the colour.
            if (orderStatus == 0){
                helper.setText(R.id.ll_withdrawals_zht,"初始");
                helper.setTextColor(R.id.ll_withdrawals_zht, Color.parseColor("#C8C8C8"));
            }else if (orderStatus == 1){
                helper.setText(R.id.ll_withdrawals_zht,"成功");
                helper.setTextColor(R.id.ll_withdrawals_zht, Color.parseColor("#16B50A"));
            }else if (orderStatus == 2){
                helper.setText(R.id.ll_withdrawals_zht,"失败");
                helper.setTextColor(R.id.ll_withdrawals_zht, Color.parseColor("#FF542C"));
            }else if (orderStatus == 3){
                helper.setText(R.id.ll_withdrawals_zht,"提现中");
                helper.setTextColor(R.id.ll_withdrawals_zht, Color.parseColor("#F8B016"));
            }

            helper.setText(R.id.ll_withdrawals_txyhkh, transBankName+":"+transSettleCard);

            helper.setText(R.id.ll_withdrawals_txje,  transAmt+"元");

            // Only when an invoice is provided is the review icon shown. Its image follows
            // checkStatus "0" to "3", and the cancel button stays visible only while checkStatus
            // is "0".
            if (haveBill.equals("1")){
                helper.setText(R.id.ll_withdrawals_sftgfp, "是否提供发票：是");
                if (checkStatus.equals("0")){
                    helper.setVisible(R.id.ll_withdrawals_qxtx, true);
                    helper.setImageResource(R.id.ll_withdrawals_tshz, R.mipmap.shenhe_a);
                }else if (checkStatus.equals("1")){
                    helper.setVisible(R.id.ll_withdrawals_qxtx, false);
                    helper.setImageResource(R.id.ll_withdrawals_tshz, R.mipmap.shenhe_c);
                }else if (checkStatus.equals("2")){
                    helper.setVisible(R.id.ll_withdrawals_qxtx, false);
                    helper.setImageResource(R.id.ll_withdrawals_tshz, R.mipmap.shenhe_b);
                }else if (checkStatus.equals("3")){
                    helper.setVisible(R.id.ll_withdrawals_qxtx, false);
                    helper.setImageResource(R.id.ll_withdrawals_tshz, R.mipmap.shenhe_ss);
                }
                helper.setVisible(R.id.ll_withdrawals_tshz, true);
            }else {
                helper.setText(R.id.ll_withdrawals_sftgfp, "是否提供发票：否");
                // Without an invoice, the review icon, the review text and the cancel button are
                // all hidden.
                helper.setVisible(R.id.ll_withdrawals_tshz, false);
                helper.setVisible(R.id.ll_withdrawals_shzwz, false);
                helper.setVisible(R.id.ll_withdrawals_qxtx, false);
            }
            helper.setText(R.id.ll_withdrawals_txsj,  gmtCreate);



            // Each row's listener captures that row's transOrder, so a click acts on the order
            // shown in that row.
            helper.setOnClickListener(R.id.ll_withdrawals_qxtx, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GetData(transOrder);

                }
            });


        }
    }
}
