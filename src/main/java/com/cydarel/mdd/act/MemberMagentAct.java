/*
 * Loads the member list ten rows at a time into a RecyclerView and opens other screens from the
 * title icon and the repurchase row. init builds the adapter, wires pull-to-refresh to refresh and
 * load-more to getNewList(false), then calls refresh for the first page. Both paths share
 * mNextRequestPage: refresh resets it to 1, each successful reply adds one, and a failed refresh
 * rebuilds it from the rows still shown. Load-more stays off from the start of a refresh until its
 * reply or error arrives.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.MenberDataListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.VipUserHomeModel;
import com.cydarel.mdd.view.RenewAppDialog;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员管理: the store's members, paged; the title icon searches members, 复购 opens the repurchase
 * reminders behind the same store-version and account checks as the member screen.
 */
public class MemberMagentAct extends BaseActivity {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.fugou_lin)
    LinearLayout fugou_lin;

    /**
     * Presenter that sends every list request; it is attached to this activity in init before the
     * first request.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    private MenberDataListAdapter adapter;
    /**
     * Sent as pageSize and also used to find the last page: a reply with fewer rows than this ends
     * load-more.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One-based number of the page the next request asks for; after two full pages it is 3.
     */
    private int mNextRequestPage = 1;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_member_magent;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        StautsBar(viTitle);
        tvTitle.setText("会员管理");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        adapter = new MenberDataListAdapter(this);
        // The empty layout goes into the RecyclerView's parent and shows while the adapter has no
        // rows, such as after a refresh that returns none.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewList(false);
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The first load goes through refresh, so it starts at page 1 with load-more off.
        refresh();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_rt_title, R.id.fugou_lin})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rt_title://搜索会员
                startActivity(new Intent(this, SearchVipActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.fugou_lin://复购提醒
                // The store-level key is checked first. When it returns true, the upgrade dialog
                // shows and the account key is not checked. RepurchaseActivity opens only when
                // both return false.
                if (GetWqqPermissionUtils.getWqqPermissionUtils("store:customer:reminder")) {
                    new RenewAppDialog(this, "提示", "当前门店版本不包含此功能，如继续使用请您前往开通").show();
                } else if (GetWqqPermissionUtils.getWqqPermissionUtils("customer:repurchase:reminder")) {
                    showtoas(getString(R.string.no_permission));
                } else {
                    startActivity(new Intent(this, RepurchaseActivity.class));
                    overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                }
                break;
        }
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more is off during the refresh, so a scroll to the bottom cannot ask for a later
        // page while page 1 is still on its way.
        adapter.setEnableLoadMore(false);
        getNewList(true);
    }

    //会员列表
    private void getNewList(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mNextRequestPage);
        params.put("pageSize", PAGE_SIZE);
        // The saved login token travels as the Authorization entry of the same parameter map.
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getNewList(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                // The reply's data is turned back into JSON text and parsed by Gson into the
                // member page. A null list counts as zero rows.
                VipUserHomeModel model = new Gson().fromJson(data.getData().toString(), VipUserHomeModel.class);
                List<VipUserHomeModel.ListBean> list = model.getList();
                // Advanced before the rows are used, so the next load-more asks for the following
                // page even when this one was short.
                mNextRequestPage++;
                int size = list == null ? 0 : list.size();
                // A refresh replaces all rows, even with an empty list. A load-more appends only
                // when it got rows.
                if (isRefresh) {
                    adapter.setNewData(list);
                } else if (size > 0) {
                    adapter.addData(list);
                }
                // For example, a first page of 7 rows calls loadMoreEnd(true), which hides the end
                // footer on a list that fits one page. A later page of 10 calls loadMoreComplete,
                // leaving more to load.
                if (size < PAGE_SIZE) {
                    adapter.loadMoreEnd(isRefresh);
                } else {
                    adapter.loadMoreComplete();
                }
                // Needed after a refresh, which switched load-more off.
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void error(String msg) {
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = adapter.getData().size() / PAGE_SIZE + 1;
                    adapter.setEnableLoadMore(true);
                } else {
                    // The page number only advances on success, so after this failure the next
                    // load-more asks for the same page again.
                    adapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                showtoas(msg);
            }
        });
    }
}
