/*
 * Lists review records of stores, page by page, through the presenter's verify-list request, with
 * pull-to-refresh and load-more. Unlike the store list, the first load runs once from init rather
 * than on each resume. refresh resets the page counter and loads page 1, and load-more asks for
 * the page the counter names. The callback parses the rows and passes them to setData, which
 * replaces or appends them and moves the counter on. Each row shows the store name, status text,
 * creation time, phone and store type. The status text is colored by status code.
 */
package com.cydarel.mdd.fragment.agentsmanagementfrag;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.StoreModel;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 审核记录
 */
public class StoreRecordFragment extends BaseFragment {

    private BaseAllPresenterImpl baseAllPresenter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rlv_level)
    RecyclerView rlvLevel;

    private PinpaiListAdapter pinpaiListAdapter;
    /**
     * Next 1-based page to request. setData raises it, refresh resets it to 1, and a failed
     * refresh rebuilds it from the rows shown.
     */
    private int mNextRequestPage = 1;
    private String startTime = "";
    private String type = "";
    private String endTime = "";

    /**
     * A page shorter than this ends load-more.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    public void init(Bundle savedInstanceState) {
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_agentorstorerecord);
        // The empty layout is inflated against the list's parent and shows while there are no
        // rows.
        pinpaiListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        pinpaiListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvLevel.setAdapter(pinpaiListAdapter);
        initRefreshLayout();
        // Runs only after the adapter and refresh listener are set up, since refresh uses the
        // adapter.
        refresh();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {          //下拉刷新
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void loadMore() {
        // The counter never drops below 1, so the flag is false here and the result is appended.
        GetData(mNextRequestPage == 0);
    }

    // 刷新
    private void refresh() {
        mNextRequestPage = 1;
        // With load-more off, a scroll cannot ask for another page while page 1 is loading.
        pinpaiListAdapter.setEnableLoadMore(false);
        GetData(true);
    }

    private void GetData(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        //其他参数
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getstoreverifyList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // The string form of the payload is parsed by Gson into StoreModel.
                StoreModel storeModel = new Gson().fromJson(data.toString(), StoreModel.class);
                List<StoreModel.ListBean> datas = storeModel.getList();
                // Only the refresh path re-enables load-more and stops the spinner.
                if (isRefresh) {
                    setData(isRefresh, datas);
                    pinpaiListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh,datas);
                }
            }
            @Override
            public void error(String message) {
                showtoas(message);
                if (isRefresh) {
                    // The counter follows the rows shown, so load-more does not add page 1 again.
                    mNextRequestPage = pinpaiListAdapter.getData().size() / PAGE_SIZE + 1;
                    pinpaiListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // The counter is unchanged, so a retry from the failed footer requests the
                    // same page.
                    pinpaiListAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setData(boolean isRefresh,List<StoreModel.ListBean> list) {
        // Raised first: once page 2 arrives, the counter reads 3.
        mNextRequestPage++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // A refresh replaces every row; an append adds only non-empty pages.
            pinpaiListAdapter.setNewData(list);
        } else {
            if (size > 0) {
                pinpaiListAdapter.addData(list);
            }
        }
        // For example, 20 rows call loadMoreComplete, while 12 rows end paging.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            pinpaiListAdapter.loadMoreEnd(isRefresh);
        } else {
            pinpaiListAdapter.loadMoreComplete();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_agent;
    }

    @Override
    protected void lazyLoad() {

    }

    class PinpaiListAdapter extends BaseQuickAdapter<StoreModel.ListBean, BaseViewHolder> {

        private int mposinon;
        public PinpaiListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, StoreModel.ListBean item) {
            holder.setText(R.id.tv_address,item.getStoreName());
            holder.setText(R.id.examinefailReason_txt,item.getStatusName());
            // The raw creation time is formatted by DataUtils before display.
            holder.setText(R.id.createtime_txt, DataUtils.getActivityStartTime(item.getCreateTime()));
            holder.setText(R.id.tv_phone,item.getLoginPhone());
            holder.setText(R.id.storelevel_txt,item.getStoreType());
            // Codes 0 and 4 share one color, and 2 and 3 share another. A code outside 0 to 4 sets
            // no color.
            switch (item.getStatus()){
                case "0"://待审核
                    holder.setTextColor(R.id.examinefailReason_txt, Color.parseColor("#F35B5C"));
                    break;
                case "1"://审核通过
                    holder.setTextColor(R.id.examinefailReason_txt, Color.parseColor("#2DC636"));
                    break;
                case "2"://已注销
                    holder.setTextColor(R.id.examinefailReason_txt, Color.parseColor("#FF7B1A"));
                    break;
                case "3"://待注销
                    holder.setTextColor(R.id.examinefailReason_txt, Color.parseColor("#FF7B1A"));
                    break;
                case "4"://审核未通过
                    holder.setTextColor(R.id.examinefailReason_txt, Color.parseColor("#F35B5C"));
                    break;
            }
        }

        /**
         * Saves the position and redraws all rows.
         */
        public void getchange(int p) {
            this.mposinon = p;
            notifyDataSetChanged();
        }
    }


}
