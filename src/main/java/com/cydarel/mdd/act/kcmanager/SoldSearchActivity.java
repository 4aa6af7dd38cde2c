/*
 * Searches orders by the id typed into the search box and lists matches ten per page, with
 * pull-to-refresh and load-more. init sets up the adapter, which immediately loads the first page
 * with an empty id, then adds the text watcher. Every request goes through GetData to
 * omsOrderPage, and its reply goes through setData. mRequestSeq grows with every request, so only
 * the reply to the most recent one, first page or later, is applied. Rows can open order details
 * or copy text to the clipboard.
 */
package com.cydarel.mdd.act.kcmanager;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.cydarel.mdd.act.OmsOrderDetailsAct;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.SoldAdapter;
import com.cydarel.mdd.mymodel.SoldModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoldSearchActivity extends BaseActivity {
    @BindView(R.id.search_icon)
    ImageView searchIcon;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R.id.search_head)
    RelativeLayout searchHead;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;//客服
    @BindView(R.id.good_numtv)
    TextView good_numtv;
    @BindView(R.id.recycler)
    RecyclerView recycler_goods_orders;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseAllPresenterImpl allPresenter;
    private static final int PAGE_SIZE = 10;
    /**
     * Next page to ask for; reset to 1 by refresh and by each edit, and raised by one in setData
     * per applied reply.
     */
    private int mNextRequestPage = 1;
    /**
     * Bumped by every request, first page or load-more; a reply carrying an older number is
     * ignored.
     */
    private int mRequestSeq = 0;
    /**
     * Last text typed in the search box; empty until the first edit, so the initial load sends an
     * empty orderId.
     */
    private String orderId = "";
    /**
     * Holds only the rows of the latest reply, not everything shown in the list.
     */
    private List<SoldModel.ListBean> mList;
    public SoldAdapter mSetDataViewAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        // initAdapter also sends the first request through refresh, so the list loads before any
        // text is typed.
        initAdapter();
        editSearch.addTextChangedListener(textWatcher);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.tv_search})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        // Only the back text is bound to this handler; it closes the screen with the slide-back
        // animation.
        if (v.getId() == R.id.tv_search) {
            finish();
            overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
        }
    }

    private void initAdapter() {
        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(SoldSearchActivity.this));
        mSetDataViewAdapter = new SoldAdapter(this, R.layout.outofstock_item);
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler_goods_orders.getParent());
        recycler_goods_orders.setAdapter(mSetDataViewAdapter);
        mSetDataViewAdapter.setOnClickListener(new SoldAdapter.OnBrandClickListener() {
            @Override
            public void showMine(String id) {
                Intent intent = new Intent(SoldSearchActivity.this, OmsOrderDetailsAct.class);
                // The detail screen receives its title text and the order id as extras.
                intent.putExtra("detail", "订货单详情");
                intent.putExtra("id", id + "");
                startActivity(intent);
            }

            @Override
            public void copy(String messg) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);// 获取系统剪贴板
                clipboardManager.setText(messg);// 复制的内容
                showtoas("复制成功");
            }
        });
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        initRefreshLayout();
        // Loads page 1 as soon as the list and refresh listener are set up.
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

    private void refresh() {
        mNextRequestPage = 1;
        mSetDataViewAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // Date range and user filters are always empty here; only the typed order id narrows the
        // search.
        GetData(true, "", "", orderId, "", "");
    }

    private void loadMore() {
        // Before any reply is applied the page is still 1, so this is sent as a first page and its
        // reply replaces the list.
        GetData(mNextRequestPage == 1, "", "", orderId, "", "");
    }

    private void GetData(boolean isRefresh, String startDate, String endDate, String orderId, String userId, String userName) {
        // Every call takes a new number, so only the reply to the request sent last is applied;
        // e.g. typing two characters sends seq 5 then 6, and the reply to 5 is ignored.
        final int seq = ++mRequestSeq;
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("orderId", orderId);
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.omsOrderPage(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel res) {
                if (seq != mRequestSeq) {
                    return;
                }
                Object data = res.getData();
                Gson gson = new Gson();
                SoldModel model = gson.fromJson(data.toString(), SoldModel.class);
                // Parses the text form of the data payload with Gson and keeps the new page in
                // mList.
                mList = model.getList();
                if (isRefresh) {//添加数据
                    // true makes setData replace the rows; false appends them.
                    setData(isRefresh, mList);
                    mSetDataViewAdapter.setEnableLoadMore(true);//这里的作用是防止下拉刷新的时候还可以上拉加载
                    mSwipeRefreshLayout.setRefreshing(false);//取消刷新状态
                } else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String msg) {
                // Stale failures are silent. The latest one shows the message, re-enables
                // load-more and marks the footer failed, even after a failed first page.
                if (seq != mRequestSeq) {
                    return;
                }
                showtoas(msg);
                mSetDataViewAdapter.setEnableLoadMore(true);
                mSetDataViewAdapter.loadMoreFail();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setData(boolean isLoadMore, List<SoldModel.ListBean> list) {
        // Raised for every applied reply, even an empty one, so the first page moves the counter
        // to 2.
        mNextRequestPage++;
        final int size = list == null ? 0 : list.size();
        if (isLoadMore) {
            mSetDataViewAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mSetDataViewAdapter.addData(list);
            }
        }
        // A short page ends paging. Example: a first page of 3 orders passes true and hides the
        // end footer; a full page 2 of 10 calls loadMoreComplete, so scrolling can fetch page 3.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter.loadMoreEnd(isLoadMore);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }
        // Repeated here so first pages and later pages alike leave load-more enabled and the
        // spinner stopped.
        mSetDataViewAdapter.setEnableLoadMore(true);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit, including deleting all text, resets to page 1 and searches with the whole
            // box content as the order id.
            String code = s.toString();
            orderId = code;
            mNextRequestPage = 1;
            GetData(true, "", "", orderId, "", "");
        }
    };
}
