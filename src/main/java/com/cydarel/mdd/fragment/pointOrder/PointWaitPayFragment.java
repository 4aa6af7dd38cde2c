/*
 * Shows a pull-to-refresh list of point orders filtered by status "3", loaded page by page through
 * PointOrderAdapter, which labels that status "待支付". Unlike its sibling fragments, it counts pages
 * from 1 and sends the counter under the key "page". init sets up the adapter and swipe layout and
 * refreshes at once. Swipes, the "refresh_point_order_list" event and the adapter's load-more
 * callback lead into refresh or loadMore, which both end in getData.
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

public class PointWaitPayFragment extends BaseFragment {

    @BindView(R.id.recycler_goods_orders)
    RecyclerView recycler_goods_orders;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Rows asked for per page; getData puts it into the parameters as pageSize.
     */
    private static final int PAGE_SIZE = 10;
    private List<PointOrderModel.DataBean.RowsBean> goodsList;
    private PointOrderAdapter mPointOrderAdapter;
    private PointOrderModel mPointOrderModel;
    /**
     * One-based page counter shared by refresh, loadMore and getData. refresh resets it to 1, and
     * loadMore reads 1 as "no page counted yet".
     */
    private int mNextRequestPage = 1;
    private BaseAllPresenterImpl allPresenter;

    /**
     * The adapter has to exist before refresh is called. The spinner is shown by hand since a
     * direct refresh call does not display it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        // Zero change-animation time avoids a cross-fade flash when rows are updated in place.
        recycler_goods_orders.getItemAnimator().setChangeDuration(0);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initAdapter();
        initRefreshLayout();

        refresh();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * The base class handles each message first. Only "refresh_point_order_list" restarts the list
     * here.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.getData().toString()) {
            case "refresh_point_order_list":
                refresh();
                break;
            default:
                break;
        }
    }

    /**
     * The empty view is inflated against the RecyclerView's parent and is shown by the adapter
     * whenever it holds no rows.
     */
    private void initAdapter() {
        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPointOrderAdapter = new PointOrderAdapter(getActivity(), R.layout.goods_orders_item);
        mPointOrderAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler_goods_orders.getParent());
        recycler_goods_orders.setAdapter(mPointOrderAdapter);
        // Invoked by the adapter on reaching the list's end while load-more is enabled.
        mPointOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
    }

    private void initRefreshLayout() {
        // A user swipe triggers the same refresh as init and the event handler.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        if (goodsList != null && goodsList.size() > 0) {
            goodsList.clear();
        }
        // Reset to 1, not 0, because this fragment counts pages from 1.
        mNextRequestPage = 1;
        mPointOrderAdapter.setEnableLoadMore(false);// 这里的作用是防止下拉刷新的时候还可以上拉加载
        getData(true);
    }

    /**
     * 加载下一页
     */
    private void loadMore() {
        // Compares with 1, matching this fragment's starting page, so a load-more before any page
        // is counted is treated as a refresh. With the counter at 2, for example, it passes false.
        getData(mNextRequestPage == 1);
    }

    //刷新数据
    private void setData(boolean isRefresh, PointOrderModel model) {
        mNextRequestPage += 1;
        final int size = model.getData().getRows() == null ? 0 : model.getData().getRows().size();
        if (isRefresh) {
            mPointOrderAdapter.setNewData(model.getData().getRows());
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mPointOrderAdapter.loadMoreEnd(isRefresh);
        } else {
            mPointOrderAdapter.loadMoreComplete();
        }
        mPointOrderAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    //加载更多数据
    private void setLoadMoreData(PointOrderModel model,boolean isRefresh) {
        mNextRequestPage += 1;
        final int size = model.getData().getRows() == null ? 0 : model.getData().getRows().size();
        mPointOrderModel.getData().getRows().addAll(model.getData().getRows());
        if (isRefresh) {
            mPointOrderAdapter.setNewData(model.getData().getRows());
        } else {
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
     * Only sets the loaded flag, since init already starts the first refresh.
     */
    @Override
    protected void lazyLoad() {
        mHasLoadedOnce = true;
    }

    private void getData(boolean isRefresh){
        /*各种参数的初始化*/
        Map map = new HashMap();
        // The key here is "page", where the sibling fragments use "pageNo".
        map.put("page",mNextRequestPage);
        map.put("pageSize",PAGE_SIZE);
        map.put("status","3");
    }

    /**
     * Layout for this fragment. It must contain the recycler_goods_orders and swipeLayout ids
     * bound above.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.goods_orders_fragment;
    }

    /**
     * Requests event bus registration from BaseFragment so that the refresh message reaches
     * onReceiveEvent.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
