/*
 * Displays a paged point-order list with pull-to-refresh and scroll-to-end loading, assembling
 * request parameters with status "1". init wires the adapter and swipe listener, then calls
 * refresh, which resets the page counter to 0, disables load-more and calls getData; scrolling to
 * the end calls loadMore, and a "refresh_point_order_list" event re-runs refresh. setData renders
 * a first page and re-enables load-more, while setLoadMoreData appends a page into the cached
 * model; both advance mNextRequestPage and compare the row count with PAGE_SIZE to decide whether
 * more pages exist.
 */
package com.cydarel.mdd.fragment.pointOrder;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.model.point.PointOrderModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.mdd.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointWaitReceiveFragment extends BaseFragment {

    /**
     * Rows per page: sent as pageSize and used as the threshold, so a page with fewer rows is
     * taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.recycler_goods_orders)
    RecyclerView recycler_goods_orders;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Sent as pageNo; reset to 0 by refresh and advanced by one after each page is applied.
     */
    private int mNextRequestPage = 0;
    private PointOrderAdapter mPointOrderAdapter;
    private PointOrderModel mPointOrderModel;// 缓存 订单数据。
    private List<PointOrderModel.DataBean.RowsBean> goodsList;
    private BaseAllPresenterImpl allPresenter;

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.goods_orders_fragment;
    }

    @Override
    protected void lazyLoad() {
        // Only records the load; the first request is made in init instead.
        mHasLoadedOnce = true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        recycler_goods_orders.getItemAnimator().setChangeDuration(0);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The adapter must exist before refresh runs, because refresh calls setEnableLoadMore on
        // it.
        initAdapter();
        initRefreshLayout();
        refresh();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Event data must be non-null, since toString is called on it; any other string is
        // ignored.
        switch (event.getData().toString()) {
            case "refresh_point_order_list":
                refresh();
                break;
        }
    }
    private void initAdapter() {
        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPointOrderAdapter = new PointOrderAdapter(getActivity(), R.layout.goods_orders_item);
        mPointOrderAdapter.setEmptyView(R.layout.public_list_no_data,(ViewGroup)recycler_goods_orders.getParent());
        recycler_goods_orders.setAdapter(mPointOrderAdapter);
        mPointOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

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
     * 刷新
     */
    private void refresh() {
        if (goodsList != null && goodsList.size() > 0) {
            goodsList.clear();
        }
        mNextRequestPage = 0;
        // Load-more stays off during a refresh so scrolling to the end cannot start a second
        // request; setData turns it back on.
        mPointOrderAdapter.setEnableLoadMore(false);
        getData(true);
    }
    /**
     * 上拉加载更多。
     */
    private void loadMore() {
        // While no page has arrived the counter is still 0, so the request is treated as a
        // refresh.
        getData(mNextRequestPage == 0);
    }

    private void setData(boolean isRefresh, PointOrderModel data) {
        mNextRequestPage ++;
        int size = data.getData().getRows() == null ? 0 : data.getData().getRows().size();
        if (isRefresh) {
            mPointOrderAdapter.setNewData(data.getData().getRows());
        }
        // Example: 10 rows gives loadMoreComplete so more can be requested; 4 rows gives
        // loadMoreEnd.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mPointOrderAdapter.loadMoreEnd(isRefresh);
        } else {
            mPointOrderAdapter.loadMoreComplete();
        }
        mPointOrderAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }
    private void setLoadMoreData(PointOrderModel data, boolean isRefresh) {
        mNextRequestPage ++;
        int size = data.getData().getRows() == null ? 0 : data.getData().getRows().size();
        // The cached model and the incoming rows must both be non-null here, as addAll, unlike the
        // size check, has no null guard.
        mPointOrderModel.getData().getRows().addAll(data.getData().getRows());
        if (isRefresh) {
            mPointOrderAdapter.setNewData(data.getData().getRows());
        } else {
            // An empty page leaves the shown list untouched.
            if (size > 0) {
                mPointOrderAdapter.setNewData(mPointOrderModel.getData().getRows());
            }
        }
        if (size < PAGE_SIZE) {
            mPointOrderAdapter.loadMoreEnd(isRefresh);
            showtoas("没有更多数据");
        } else {
            mPointOrderAdapter.loadMoreComplete();
        }

    }

    /**
     * 组装订单列表请求参数
     */
    private void getData(boolean isRefresh) {
        Map map = new HashMap();
        map.put("pageNo", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        // Status "1" selects which orders this list asks for; the send list uses "0".
        map.put("status", "1");
    }
}
