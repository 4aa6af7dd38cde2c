/*
 * Shows a paged list of messages whose types come from the launching intent, with pull-to-refresh
 * and load-more. init titles the screen from the type codes, wires the adapter and refresh layout,
 * then loads page 0. Every request carries the shared page counter mNextRequestPage, the page
 * size, the type codes and the session token. A first page replaces the adapter's data through
 * setData, later pages are appended into mMsgListModel through setLoadMoreData, and each
 * successful page advances the counter. Tapping a row hands its notUrl to JumpruleUtil, except for
 * type codes 4 and 5.
 */
package com.cydarel.mdd.act;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.MsgListModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.MsgListAdapter;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowContentActivity extends BaseActivity{
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.show_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.show_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    MsgListAdapter mMsgListAdapter;//消息列表适配器
    /**
     * A reply shorter than this ends load-more.
     */
    private static final int PAGE_SIZE = 10;//每页数量
    /**
     * Zero-based page counter shared by refresh, load-more and the request map.
     */
    private int mNextRequestPage = 0;//请求页码
    /**
     * First-page reply whose content list grows as later pages are appended.
     */
    private MsgListModel mMsgListModel;
    private String flag = "0";
    List<MsgListModel.DataBean.ContentBean> mDataLists = new ArrayList<>();
    private BaseAllPresenterImpl baseAllPresenter;

    private  JumpruleUtil jumpruleUtil;


    /**
     * The type extra must be a non-empty string list, since its size and first element are read at
     * once. More than one code gives the system-message title, a single 2, 4 or 5 picks a specific
     * title, and any other code keeps the generic one.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        StautsBar(viTitle);
        tvTitle.setText("消息列表");
            type=getIntent().getStringArrayListExtra("type");
        if(type.size()>1){
            tvTitle.setText("系统消息");
        }else if (type.get(0).equals("2")){
            tvTitle.setText("提现消息");
        }
        else if (type.get(0).equals("4")){
            tvTitle.setText("机具划拨消息");
        } else if (type.get(0).equals("5")){
            tvTitle.setText("机具回拨消息");
        }
        jumpruleUtil = new JumpruleUtil(this);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        // initAdapter must run before refresh, which touches mMsgListAdapter. The spinner is
        // switched on by hand because the first load does not come from a swipe.
        initAdapter();
        initRefreshLayout();
        refresh();
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.yk_activity_push;
    }
    ArrayList<String> type = new ArrayList<>();

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Empties the shown list, resets to page 0 and blocks load-more until setData re-enables it,
     * so a scroll cannot fetch page 1 while page 0 is still loading.
     */
    private void refresh() {
        if (mDataLists!=null && mDataLists.size()>0){
            mDataLists.clear();
            mMsgListAdapter.notifyDataSetChanged();
        }
        mNextRequestPage = 0;
        mMsgListAdapter.setEnableLoadMore(false);
        getData(true, "" + mNextRequestPage, "" + PAGE_SIZE);
    }

    /**
     * Description:初始化adapter
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMsgListAdapter = new MsgListAdapter(this, R.layout.adapter_msg_list);
        mMsgListAdapter.setEmptyView(R.layout.team_list_no_data, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mMsgListAdapter);
        mMsgListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is still 0 only if no first page has succeeded yet, for example
                // after a failed initial load, so that retry is treated as a refresh.
                boolean isRefresh = mNextRequestPage == 0;
                getData(isRefresh, "" + mNextRequestPage, "" + PAGE_SIZE);
            }
        });
        mMsgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String notUrl = mDataLists.get(position).getNotUrl();
                // Messages of type 4 or 5 are not navigable; others jump only when notUrl is not
                // the empty string.
                if (!"4".equals(type.get(0)) && !"5".equals(type.get(0))) {
                    if (!"".equals(notUrl)) {
                        jumpruleUtil.Jumprule(notUrl, "");
                    }
                }
            }
        });
    }

    /**
     * 请求消息列表
     *
     * @param isRefresh   是否刷新
     * @param page 页码
     * @param pageSize      每页长度
     */
    private void getData(boolean isRefresh,
                         String page, String pageSize) {

        // page is filled from the field mNextRequestPage, not from the page argument, and
        // notTypeList is sent as an array of the type codes.
        Map<String, Object> map = new HashMap<>();
        map.put("page",mNextRequestPage);
        map.put("size",pageSize);
        map.put("notTypeList", type.toArray());
        // The session token goes with the request, as with every other reader of this path
        // (megNews); without it the server refuses the list as logged out.
        map.put("Authorization", com.cydarel.mdd.base.MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.msgLists(map, new BaseViewCallback<MsgListModel>() {
            @Override
            public void Success(MsgListModel model) {
                // Only code 0000 counts as success; any other code just shows the server message.
                if ("0000".equals(model.getCode())){
                    if(isRefresh){
                        mMsgListModel=model;
                        setData(isRefresh,mMsgListModel);
                    }else {
                        setLoadMoreData(model,isRefresh);
                    }
                    // mDataLists is pointed at the accumulated content, which is the list the
                    // adapter shows, so item clicks and refresh's clear act on the same rows.
                    mDataLists = mMsgListModel.getData().getContent();
                }else {
                    showtoas(model.getMsg());
                }


            }

            // A failure re-enables load-more and marks it failed, so the adapter can offer a
            // retry, and it stops the spinner.
            @Override
            public void error(String msg) {
                showtoas(msg);
                mMsgListAdapter.setEnableLoadMore(true);
                mMsgListAdapter.loadMoreFail();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });


    }

    /**
     * Advances the page, appends non-empty results to mMsgListModel's list and re-sets the adapter
     * with the whole list. With PAGE_SIZE 10, a page of 7 rows ends load-more and shows the
     * no-more-data toast; a page of 10 leaves load-more open for the next page.
     */
    private void setLoadMoreData(MsgListModel model, boolean isRefresh) {
        mNextRequestPage++;

        int size = model.getData().getContent() == null ? 0 : model.getData().getContent().size();
        if (size > 0) {
            mMsgListModel.getData().getContent().addAll(model.getData().getContent());
        }
        if (isRefresh) {
            mMsgListAdapter.setNewData(model.getData().getContent());
        } else {
            if (size > 0) {
                mMsgListAdapter.setNewData(mMsgListModel.getData().getContent());
            }
        }
        if (size < PAGE_SIZE) {
            mMsgListAdapter.loadMoreEnd(isRefresh);
            showtoas("没有更多数据");
        } else {
            mMsgListAdapter.loadMoreComplete();
        }
    }

    /**
     * After the first page the counter becomes 1. Fewer than 10 rows ends load-more, with
     * isRefresh passed as loadMoreEnd's argument; then load-more is re-enabled and the spinner
     * stopped.
     */
    private void setData(boolean isRefresh, MsgListModel model) {
        mNextRequestPage++;
        final int size = model.getData().getContent() == null ? 0 : model.getData().getContent().size();
        if (isRefresh) {
            mMsgListAdapter.setNewData(model.getData().getContent());
        }
        if (size < PAGE_SIZE) {
            mMsgListAdapter.loadMoreEnd(isRefresh);
        } else {
            mMsgListAdapter.loadMoreComplete();
        }
        mMsgListAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onAllClick(View view) {
        // The base class handles the click first; back then closes the screen.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
