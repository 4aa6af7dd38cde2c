/*
 * Lists agents page by page with pull-to-refresh, using BaseAllPresenterImpl.agent with twenty
 * rows per request. init sets up the adapter and the load-more and swipe listeners, then
 * refreshes. refresh resets the page counter to 1 and requests with isRefresh true, while
 * load-more asks for the next page. GetData's success callback passes the parsed rows to setData,
 * which advances the counter and updates the footer; its error callback restores the counter and
 * the indicators. Tapping a row's info view opens AgentDetailsActivity with that agent's id.
 */
package com.cydarel.mdd.fragment.agentsmanagementfrag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AgentModel;
import cn.cyvoto.networkrequest.model.BrandsDefaultModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.agentstoremanagement.AgentDetailsActivity;
import com.cydarel.mdd.base.MainApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAgentFragment extends BaseFragment {

    private List<BrandsDefaultModel.DataBean> brandLists = new ArrayList<>();
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rlv_level)
    RecyclerView rlvLevel;
    /**
     * Rows per request, and the count below which setData treats a page as the last.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Next page to request; refresh sets it to 1 and each successful reply adds one.
     */
    private int mNextRequestPage = 1;
    private BaseAllPresenterImpl baseAllPresenter;
    private String startTime = "";
    private String type = "";
    private String endTime = "";
    private PinpaiListAdapter pinpaiListAdapter;


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_myagent);
        // Uses rlvLevel's parent, so the view field must be bound before init.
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
        // The first load happens here, after both listeners are in place.
        refresh();

    }


    class PinpaiListAdapter extends BaseQuickAdapter<AgentModel.ListBean, BaseViewHolder> {
        private int mposinon;

        public PinpaiListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AgentModel.ListBean item) {
            helper.setText(R.id.tv_address, item.getCompanyName());
            helper.setText(R.id.tv_phone, item.getLoginPhone());
            String channelId = item.getChannelId();

            helper.setOnClickListener(R.id.item_level_info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AgentDetailsActivity.class);
                    // The id is read at click time from the item bound to this row; a null id is
                    // sent as an empty string, so the extra is always present.
                    String id = item.getId();
                    Log.i("fsdfasdf", "onItemChildClick: " + id);
                    intent.putExtra("id", id == null ? "" : id);
                    startActivity(intent);
                }
            });
        }

        public void getchange(int mposinon) {
            this.mposinon = mposinon;
            notifyDataSetChanged();
        }
    }


    private void agentBrand() {
        Map<String, Object> map = new HashMap<>();
    }


    /**
     * companyName goes into the request map as a parameter; both callers here pass an empty
     * string.
     */
    private void GetData(final boolean isRefresh, String companyName) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("companyName", companyName);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.agent(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                // Parses the string form of the data with Gson as an AgentModel and keeps its
                // list.
                List<AgentModel.ListBean> list = new Gson().fromJson(data.toString(), AgentModel.class).getList();

                // Only a refresh has to turn load-more back on and stop the spinner, because
                // refresh switched load-more off.
                if (isRefresh) {
                    setData(isRefresh, list);
                    pinpaiListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, list);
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
                    // The counter is left unchanged, so the retry repeats the same page.
                    pinpaiListAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<AgentModel.ListBean> data) {
        // Raised before the rows are applied, even when the page comes back empty.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            pinpaiListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                pinpaiListAdapter.addData(data);
            }
        }
        // For example, a full page of 20 calls loadMoreComplete so scrolling can fetch more, while
        // 19 rows or fewer call loadMoreEnd.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            pinpaiListAdapter.loadMoreEnd(isRefresh);
        } else {
            pinpaiListAdapter.loadMoreComplete();
        }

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
        // The counter is never below 1, so isRefresh is false here and replies are appended.
        GetData(mNextRequestPage == 0, "");
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more stays off until the refresh reply or the error callback turns it on again.
        pinpaiListAdapter.setEnableLoadMore(false);
        GetData(true, "");
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_agent;
    }


}
