/*
 * Shows a paged, pull-to-refresh list of verification records fetched through
 * BaseAllPresenterImpl.getverifyList, twenty rows per request. init wires up the adapter, the
 * load-more listener and the swipe listener, then calls refresh. refresh resets the page counter
 * to 1 and requests with isRefresh true, while reaching the list end calls loadMore for the next
 * page. Both paths go through GetData: its success callback passes the parsed rows to setData, and
 * its error callback restores the counter and the loading indicators. setData advances
 * mNextRequestPage after each successful reply, so the request after page 1 asks for page 2.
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
import cn.cyvoto.networkrequest.model.BrandsDefaultModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.VerifyListModel;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentRecordFragment extends BaseFragment {

    private List<BrandsDefaultModel.DataBean> brandLists = new ArrayList<>();
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rlv_level)
    RecyclerView rlvLevel;
    /**
     * Sent as pageSize, and also the threshold in setData: a page with fewer rows than this is
     * treated as the last one.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Page number for the next request; refresh resets it to 1 and setData raises it by one after
     * each successful reply.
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
        // The presenter is attached before refresh runs at the end of init, so the first request
        // has a presenter to go through.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_agentorstorerecord);
        // The empty view is added to rlvLevel's parent, so rlvLevel must already be bound when
        // init runs.
        pinpaiListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        pinpaiListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvLevel.setAdapter(pinpaiListAdapter);
        // Both listeners are in place before this first refresh, which fills the list on first
        // display without waiting for a pull.
        initRefreshLayout();
        refresh();

    }


    /**
     * Binds one verification record per row: company name, status name, formatted creation time,
     * login phone and level name, then tints the status text by status code.
     */
    class PinpaiListAdapter extends BaseQuickAdapter<VerifyListModel.ListBean, BaseViewHolder> {
        private int mposinon;

        public PinpaiListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final VerifyListModel.ListBean item) {
            helper.setText(R.id.tv_address, item.getCompanyName());
            helper.setText(R.id.examinefailReason_txt, item.getStatusName());
            helper.setText(R.id.createtime_txt, DataUtils.getActivityStartTime(item.getCreateTime()));
            helper.setText(R.id.tv_phone, item.getLoginPhone());
            helper.setText(R.id.storelevel_txt, item.getLevelName());

            // Codes "0" and "4" share one color, "2" and "3" share another, and "1" has its own;
            // any other code sets no color, so the text keeps whatever color the row view already
            // had.
            switch (item.getStatus()) {
                case "0":
                    helper.setTextColor(R.id.examinefailReason_txt, Color.parseColor("#F35B5C"));
                    break;
                case "1":
                    helper.setTextColor(R.id.examinefailReason_txt, Color.parseColor("#2DC636"));
                    break;
                case "2":
                    helper.setTextColor(R.id.examinefailReason_txt, Color.parseColor("#FF7B1A"));
                    break;
                case "3":
                    helper.setTextColor(R.id.examinefailReason_txt, Color.parseColor("#FF7B1A"));
                    break;
                case "4":
                    helper.setTextColor(R.id.examinefailReason_txt, Color.parseColor("#F35B5C"));
                    break;
            }

        }


        /**
         * Stores the given position and redraws every row.
         */
        public void getchange(int mposinon) {
            this.mposinon = mposinon;
            notifyDataSetChanged();
        }
    }


    /**
     * Builds the request from the current page counter, PAGE_SIZE and the stored token; isRefresh
     * decides whether the reply replaces or extends the list and which indicators get reset.
     */
    private void GetData(final boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        // The token is read from the shared store under "tokenId" on every call, so a token saved
        // after init is still used.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getverifyList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();

                // The response data is turned into a string, parsed with Gson as a
                // VerifyListModel, and only its list is kept.
                List<VerifyListModel.ListBean> list = new Gson().fromJson(data.toString(), VerifyListModel.class).getList();

                // After a refresh, load-more is switched back on because refresh turned it off,
                // and the spinner stops; a load-more reply only needs setData, which ends the
                // load-more state itself.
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
                    // The counter is not advanced on failure, so the next load-more asks for the
                    // same page again.
                    pinpaiListAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<VerifyListModel.ListBean> data) {
        // Incremented before the rows are applied, even for an empty or null page; after the first
        // refresh succeeds the counter is 2.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            pinpaiListAdapter.setNewData(data);
        } else {
            // An empty load-more page adds nothing but still reaches the end check below.
            if (size > 0) {
                pinpaiListAdapter.addData(data);
            }
        }
        // For example, 20 rows keeps load-more open through loadMoreComplete, while 7 rows or 0
        // rows calls loadMoreEnd.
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
        // The counter starts at 1 and is only ever reset to 1 or raised, so this passes false and
        // every load-more reply is appended.
        GetData(mNextRequestPage == 0);
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more stays off while the first page reloads; the success or error callback turns it
        // back on.
        pinpaiListAdapter.setEnableLoadMore(false);
        GetData(true);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_agent;
    }


}
