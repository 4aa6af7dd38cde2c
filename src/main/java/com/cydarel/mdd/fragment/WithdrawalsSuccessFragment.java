/*
 * Shows the user's withdrawal records as a paged, pull-to-refresh list, one item layout per
 * record. lazyLoad wires up the RecyclerView, the adapter and the swipe listener, then starts the
 * first refresh. Refresh and load-more both go through GetData(boolean) with the page counter
 * mNextRequestPage. setData applies a returned page by replacing or appending rows and advancing
 * that counter. The inner adapter fills each row, turning numeric and string status codes into
 * text, colours and badge images, and its cancel button builds a cancel request keyed by the row's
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
import cn.cyvoto.networkrequest.model.WithdrawalsSuccessModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;

import java.util.HashMap;
import java.util.Map;

/*提现成功*/
public class WithdrawalsSuccessFragment extends BaseFragment {

    @BindView(R.id.rv_withdrawals_success)
    RecyclerView rvWithdrawalsArr;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in initAdapter; refresh and setData both dereference it, so it must exist before
     * either of them runs.
     */
    private SetDataViewAdapter mSetDataViewAdapter;
    /**
     * Zero-based index of the page to request next; refresh resets it to 0 and setData adds one
     * per page received, so after the first page arrives it is 1.
     */
    private int mNextRequestPage = 0;
    /**
     * Rows asked for per request; a page shorter than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 20;
    private BaseAllPresenterImpl allPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.withdrawals_success_fg;
    }

    @Override
    public void init(Bundle bundle) {

    }

    @Override
    protected void lazyLoad() {

        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);

        // Draws the divide_gray_ten drawable between rows of the vertical list.
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divide_gray_ten));
        rvWithdrawalsArr.addItemDecoration(decoration);

        rvWithdrawalsArr.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A zero change duration stops rows from cross-fading when an item is rebound after a data
        // change.
        rvWithdrawalsArr.getItemAnimator().setChangeDuration(0);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        // The adapter is set up before refresh() because refresh calls setEnableLoadMore on it.
        initAdapter();
        initRefreshLayout();
        refresh();
        // Starting refresh() from code does not show the swipe spinner, so it is switched on here
        // by hand.
        mSwipeRefreshLayout.setRefreshing(true);
        mHasLoadedOnce = true;

    }

    private void initAdapter() {
        mSetDataViewAdapter = new SetDataViewAdapter(R.layout.withdrawals_arr_itme);
        // The empty layout is inflated into the RecyclerView's parent and is what the list shows
        // while it holds no rows.
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rvWithdrawalsArr.getParent());
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rvWithdrawalsArr.setAdapter(mSetDataViewAdapter);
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
     * Starts over from page 0 and requests it as a refresh, so its result replaces the list
     * instead of being appended.
     */
    private void refresh() {
        mNextRequestPage = 0;
        mSetDataViewAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        GetData(true);

    }

    private void loadMore() {
        // If no page has been received since the last reset, the load-more request is handled as a
        // refresh, so its rows replace the list.
        GetData(mNextRequestPage == 0);
    }

    /**
     * Applies one received page: a refresh replaces the rows, a later page is appended only when
     * it has rows, and a short page ends paging. For example, a refresh returning 7 rows gives
     * size 7, which is under PAGE_SIZE, so loadMoreEnd(true) is called; a page of 20 calls
     * loadMoreComplete and leaves load-more on for the next page.
     */
    private void setData(boolean isRefresh, WithdrawalsSuccessModel model) {

        // The counter advances before the size check, including on a refresh and on an empty page.
        mNextRequestPage++;

        // A null content list counts as zero rows, which sends it to loadMoreEnd below.
        final int size = model.getData().getContent() == null ? 0 : model.getData().getContent().size();

        if (isRefresh) {
            mSetDataViewAdapter.setNewData(model.getData().getContent());
        } else {
            if (size > 0) {
                mSetDataViewAdapter.addData(model.getData().getContent());
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }
    }
    private class SetDataViewAdapter extends BaseQuickAdapter<WithdrawalsSuccessModel.DataBean.ContentBean, BaseViewHolder> {

        private SetDataViewAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, WithdrawalsSuccessModel.DataBean.ContentBean item) {

            String transOrder = item.getTransOrder();//单号
            int orderStatus = item.getOrderStatus();//交易状态
            String transBankName = item.getTransBankName();//提现银行名称
            String transSettleCard = item.getTransSettleCard();//提现银行卡号
            String transAmt = item.getTransAmt();//提现金额
            String haveBill = item.getHaveBill();//是否提供发票
            String gmtCreate = item.getGmtCreate();//提现时间
            String checkStatus = item.getCheckStatus();//审核状态

            helper.setText(R.id.ll_withdrawals_dh, "单号：" + transOrder);

            // Status codes 0 to 3 each set a label and a colour; any other value sets neither, so
            // the view keeps what it showed last.
            if (orderStatus==0){
                helper.setText(R.id.ll_withdrawals_zht, "初始");
                helper.setTextColor(R.id.ll_withdrawals_zht,  Color.parseColor("#C8C8C8"));
            }else if (orderStatus==1){
                helper.setText(R.id.ll_withdrawals_zht, "成功");
                helper.setTextColor(R.id.ll_withdrawals_zht,  Color.parseColor("#16B50A"));
            }else if (orderStatus==2){
                helper.setText(R.id.ll_withdrawals_zht, "失败");
                helper.setTextColor(R.id.ll_withdrawals_zht,  Color.parseColor("#FF542C"));
            }else if (orderStatus==3){
                helper.setText(R.id.ll_withdrawals_zht, "提现中");
                helper.setTextColor(R.id.ll_withdrawals_zht,  Color.parseColor("#F8B016"));
            }

            // Bank name and card number are joined as "name:card"; string concatenation turns a
            // null part into the text "null".
            helper.setText(R.id.ll_withdrawals_txyhkh, transBankName + ":" + transSettleCard);
            helper.setText(R.id.ll_withdrawals_txje, transAmt + "元");
            // The review badge shows only when an invoice is provided. checkStatus "0" also
            // reveals the cancel button, while "1", "2" and "3" hide it and each pick a different
            // badge image.
            if (haveBill.equals("1")) {
                helper.setText(R.id.ll_withdrawals_sftgfp, "是否提供发票：是");
                if (checkStatus.equals("0")) {
                    helper.setVisible(R.id.ll_withdrawals_qxtx, true);
                    helper.setImageResource(R.id.ll_withdrawals_tshz, R.mipmap.shenhe_a);
                } else if (checkStatus.equals("1")) {
                    helper.setVisible(R.id.ll_withdrawals_qxtx, false);
                    helper.setImageResource(R.id.ll_withdrawals_tshz, R.mipmap.shenhe_c);
                } else if (checkStatus.equals("2")) {
                    helper.setVisible(R.id.ll_withdrawals_qxtx, false);
                    helper.setImageResource(R.id.ll_withdrawals_tshz, R.mipmap.shenhe_b);
                } else if (checkStatus.equals("3")) {
                    helper.setVisible(R.id.ll_withdrawals_qxtx, false);
                    helper.setImageResource(R.id.ll_withdrawals_tshz, R.mipmap.shenhe_ss);
                }
                helper.setVisible(R.id.ll_withdrawals_tshz, true);
            } else {
                helper.setText(R.id.ll_withdrawals_sftgfp, "是否提供发票：否");
                helper.setVisible(R.id.ll_withdrawals_tshz, false);//显示审核的状态
                helper.setVisible(R.id.ll_withdrawals_shzwz, false);//显示审核的状态开关
                helper.setVisible(R.id.ll_withdrawals_qxtx, false);//取消提现
            }
            helper.setText(R.id.ll_withdrawals_txsj, gmtCreate);
            // The listener is set on every bind and replaces the one left from the row's previous
            // item, so a click always uses this row's order number.
            helper.setOnClickListener(R.id.ll_withdrawals_qxtx, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GetData(transOrder);
                }
            });
        }
    }

    /*提现条目数据*/
    private void GetData(boolean isRefresh) {
        // Builds the list query for the current page and PAGE_SIZE, with orderStatus fixed to "1".
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", mNextRequestPage);
        paramMap.put("size", PAGE_SIZE);
        paramMap.put("orderStatus", "1");
    }


    /*取消提现*/
    private void GetData(String transOrder) {
        // Builds the cancel request parameters, keyed only by the row's order number.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("transOrder", transOrder);
    }

}
