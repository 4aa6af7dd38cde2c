/*
 * Lists messages of one type, chosen by the megType intent extra, with pull-to-refresh and
 * load-more paging. It also marks a message read before opening its detail. refresh resets the
 * page counter and calls getData, which sends the counter as pageNum; setData applies the reply
 * and advances the counter. Tapping a message goes through getIsRead, which updates the server,
 * reloads the list and then opens MsgDetailActivity with the message's time and note.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.MessageModel;
import cn.cyvoto.networkrequest.model.MsgTypeModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.MessageDataViewAdapter;
import com.cydarel.mdd.mymodel.CountlistModel;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassificationMsgActivity extends BaseActivity {

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.iv_rt_title) ImageView ivRtTitle;
    @BindView(R.id.tv_rt_title) TextView tvRtTitle;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.vi_title) View viTitle;
    @BindView(R.id.msg_recycler) RecyclerView mRecyclerView;
    @BindView(R.id.rly_title) RelativeLayout rlyTitle;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout swipeLayout;
    private MessageDataViewAdapter mMsgTypeAdapter;
    /**
     * Next page to fetch. getData reads this field directly rather than taking it as a parameter;
     * only refresh (reset to 1) and setData (increment) change it.
     */
    private int mNextRequestPage = 1;
    private List<MsgTypeModel.DataBean> mDataLists = new ArrayList<>();
    private List<CountlistModel> countlistModelList = new ArrayList<>();
    private BaseAllPresenterImpl baseAllPresenter;
    private String msgType;
    private JumpruleUtil jumpruleUtil;
    /**
     * A reply with fewer rows than this ends paging.
     */
    private static final int PAGE_SIZE = 10;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_classification_msg;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("消息中心");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // The extra must be present, since a switch on a null String throws NullPointerException.
        // Types other than 3, 4 and 5 keep the generic title set above.
        msgType = getIntent().getStringExtra("megType");
        switch (msgType) {
            case "3":
                tvTitle.setText("系统通知");
                break;
            case "4":
                tvTitle.setText("客服消息");
                break;
            case "5":
                tvTitle.setText("订单通知");
                break;
        }

        initAdapter();
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMsgTypeAdapter = new MessageDataViewAdapter(this, R.layout.adapter_msg_type_item);
        // This layout is shown while the list has no rows.
        mMsgTypeAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mMsgTypeAdapter);
        // A row tap arrives here with the message's time, note and id.
        mMsgTypeAdapter.setOnClickListener(new MessageDataViewAdapter.OnBrandClickListener() {
            @Override public void showMine(String time, String newNote, String id) {
                getIsRead(time,newNote,id);
            }
        });

        mMsgTypeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                loadMore();
            }
        });

        initRefreshLayout();
        refresh();
    }
    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Stays off until the first page arrives, so load-more cannot fire against the reset
        // counter.
        mMsgTypeAdapter.setEnableLoadMore(false);
        getData(true,"",msgType,"");
    }

    private void loadMore() {
        // The counter starts at 1 and only resets to 1 or increments, so isRefresh is false here
        // and the reply is appended.
        getData(mNextRequestPage == 0,"",msgType,"");
    }
    /**
     * Requests page mNextRequestPage of messages of megType, with the saved tokenId as
     * Authorization. Both callers pass empty endDate and startDate arguments.
     */
    private void getData(boolean isRefresh, String endDate, String megType,String startDate){
        Map<String,Object> map = new HashMap<>();
        map.put("status","");
        map.put("endDate",endDate);
        map.put("megType",megType);
        map.put("pageNum",mNextRequestPage);
        map.put("pageSize",PAGE_SIZE);
        map.put("startDate",startDate);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.megNews(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel object) {
                Object data = object.getData();
                Gson gson = new Gson();
                String s = data.toString();
                Log.i("status","Success: "+s);
                // The data payload is read back as a JSON string, logged, and parsed into
                // MessageModel.
                MessageModel messageModel = gson.fromJson(s,MessageModel.class);
                List<MessageModel.ListBean> msgs = messageModel.getList();
                if (isRefresh){
                    setData(isRefresh,msgs);
                    mMsgTypeAdapter.setEnableLoadMore(true);
                    swipeLayout.setRefreshing(false);
                }else {
                    setData(isRefresh,msgs);
                }
            }
        });
    }
    /**
     * Sets status 1 for this message id on the server. Only after success does it reload from page
     * 1 and open the detail screen with the time and note captured here.
     */
    private void getIsRead(final String time, final String newNote, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", "1");
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.putMegNews(map, new BaseViewCallback<LoginModel>() {
            @Override public void Success(LoginModel object) {
                Object data = object.getData();
                String s = data.toString();
                refresh();
                ClassificationMsgActivity.this.startActivity(new Intent(ClassificationMsgActivity.this, MsgDetailActivity.class)
                        .putExtra("time",time)
                        .putExtra("newNote",newNote));
            }
        });
    }
    private void setData(boolean isRefresh, List<MessageModel.ListBean> data) {
        // Advances on every reply, empty or not, so the next load-more asks for the following
        // page.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mMsgTypeAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mMsgTypeAdapter.addData(data);
            }
        }

        // Example with PAGE_SIZE 10: a first page of 10 calls loadMoreComplete; a second page of 4
        // is appended, and loadMoreEnd(false) shows the end-of-list footer.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mMsgTypeAdapter.loadMoreEnd(isRefresh);
        } else {
            mMsgTypeAdapter.loadMoreComplete();
        }
        // Runs for refresh and load-more replies alike, re-enabling load-more and stopping the
        // pull-to-refresh spinner whichever path called setData.
        mMsgTypeAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
    }
}
