/*
 * Searches members by name and lists them in pages of 10, with pull-to-refresh and load-more.
 * refresh1 restarts at page 1 and runs once in init, from the search button, from the keyboard's
 * search action, from a pull, and on event code 1006 carrying "vipnick". loadMore1 asks for the
 * next page when the list reaches its end. Both go through getVipUser, whose callback feeds
 * setData, which advances mNextRequestPage1 and decides whether more pages remain.
 */
package com.cydarel.mdd.act;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.MenberDataListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.VipUserHomeModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchVipActivity extends BaseActivity implements TextView.OnEditorActionListener {

    private static final int PAGE_SIZE1 = 10;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rele_storelist)
    RecyclerView releStorelist;
    @BindView(R.id.swipeLayout1)
    SwipeRefreshLayout mSwipeLayout1;
    @BindView(R.id.searchedit)
    EditText searchedit;
    @BindView(R.id.searchtext)
    TextView searchtext;

    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Page number the next request asks for; it is reset to 1 on each refresh and rises by one per
     * successful reply.
     */
    private int mNextRequestPage1;
    private List<VipUserHomeModel.ListBean> mList;
    /**
     * Empty until a search runs, so the first load in init sends an empty member name.
     */
    private String userName = "";
    private MenberDataListAdapter menberDataListAdapter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search_vip;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        StautsBar(viTitle);
        tvTitle.setText("会员数据");

        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        initAdapter1();
        searchedit.setOnEditorActionListener(this);
    }


    @OnClick({R.id.iv_back, R.id.searchtext})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.searchtext:
                // The text is read when the search is made and kept in userName, so later
                // load-more pages use the same filter.
                userName = searchedit.getText().toString();
                refresh1();
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a query, but true is returned for every action, so the
        // editor's default handling never runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            userName = searchedit.getText().toString();
            refresh1();
        }
        return true;
    }

    private void initAdapter1() {
        releStorelist.setLayoutManager(new LinearLayoutManager(this));
        menberDataListAdapter = new MenberDataListAdapter(this);
        // The empty view is placed in the RecyclerView's parent and shows while the adapter has no
        // rows.
        menberDataListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) releStorelist.getParent());
        releStorelist.setAdapter(menberDataListAdapter);
        menberDataListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore1();
            }
        });
        initRefreshLayout1();
        refresh1();
    }

    private void initRefreshLayout1() {
        mSwipeLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh1();
            }
        });
    }

    private void refresh1() {
        mNextRequestPage1 = 1;
        // Load-more is switched off while the refresh is pending, so a page-2 request cannot run
        // alongside it; setData or the error path turns it back on.
        menberDataListAdapter.setEnableLoadMore(false);
        getVipUser(true, mNextRequestPage1, PAGE_SIZE1, userName);
    }

    private void loadMore1() {
        // Counts as a refresh only while mNextRequestPage1 is still 0, its value before any
        // refresh has run; otherwise the page is appended.
        getVipUser(mNextRequestPage1 == 0 ? true : false, mNextRequestPage1, PAGE_SIZE1, userName);
    }

    private void setData(boolean isRefresh, List<VipUserHomeModel.ListBean> list) {
        // Incremented before the data is applied: after a refresh of page 1 it becomes 2, the page
        // the next load-more asks for.
        mNextRequestPage1++;
        // A null list counts as empty, so a load-more with null adds nothing and ends loading.
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            menberDataListAdapter.setNewData(list);
        } else {
            if (size > 0) {
                menberDataListAdapter.addData(list);
            }
        }

        // A short page means no more data. With 7 rows returned, 7 < 10 ends loading, and passing
        // isRefresh hides the end footer when the first page alone was short.
        if (size < PAGE_SIZE1) {
            menberDataListAdapter.loadMoreEnd(isRefresh);
        } else {
            menberDataListAdapter.loadMoreComplete();
        }
        menberDataListAdapter.setEnableLoadMore(true);
        mSwipeLayout1.setRefreshing(false);
    }

    private void getVipUser(boolean isRefresh, int pageNum, int pageSize, String memberName) {
        Map<String, Object> loginValuesMap = new HashMap<>();
        loginValuesMap.put("pageNum", pageNum);
        loginValuesMap.put("pageSize", pageSize);
        loginValuesMap.put("memberName", memberName);
        loginValuesMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getNewList(loginValuesMap, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel baseModel) {
                Object data = baseModel.getData();
                Gson gson = new Gson();
                // data is reparsed through its text form, so its toString must be JSON matching
                // VipUserHomeModel.
                VipUserHomeModel vipUserHomeModel = gson.fromJson(data.toString(), VipUserHomeModel.class);
                mList = vipUserHomeModel.getList();

                if (isRefresh) {
                    setData(isRefresh, mList);
                    menberDataListAdapter.setEnableLoadMore(true);
                    mSwipeLayout1.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String message) {
                showtoas(message);
                // A failed refresh leaves the shown rows in place; with 25 rows shown, 25 / 10 + 1
                // gives page 3 for the next load-more.
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage1 = menberDataListAdapter.getData().size() / PAGE_SIZE1 + 1;
                    menberDataListAdapter.setEnableLoadMore(true);
                    mSwipeLayout1.setRefreshing(false);
                } else {
                    // A failed load-more leaves mNextRequestPage1 unchanged, so a retry asks for
                    // the same page again.
                    menberDataListAdapter.loadMoreFail();
                }
            }
        });

    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        int code = msg.getCode();
        if (1006 == code) {
            // For code 1006 the event data must be a String, or the cast throws; other codes are
            // ignored.
            String message = (String) msg.getData();
            switch (message) {
                case "vipnick":
                    refresh1();
                    break;
            }
        }
    }
}
