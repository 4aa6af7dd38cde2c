/*
 * Shows the points exchanges recorded for the current store in a pull-to-refresh list that pages
 * ten rows per request. init builds the list and runs refresh once; after that, a pull-down calls
 * refresh and reaching the end calls pointGoodsExchange(false). Both use the same request, whose
 * callback picks the page's rows out of the reply, replaces or appends them and sets the load-more
 * footer. The page counter is not reset before a refresh: a refresh asks for page 1 directly and
 * only sets the counter once it succeeds.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BykeyModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分兑换记录: the exchanges confirmed at this store (member, goods, points), paged.
 */
public class ExchangeRecordActivity extends BaseActivity {
    private RelativeLayout rlyTitle;
    private TextView tvTitle;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView rlvLevel;

    private BaseAllPresenterImpl baseAllPresenter;
    private RecordAdapter adapter;
    private static final int PAGE_SIZE = 10;
    /**
     * Next page for load-more; only a successful reply changes it, so it starts at 1 and is 2
     * after any successful refresh.
     */
    private int mNextRequestPage = 1;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        rlyTitle = findViewById(R.id.rly_title);
        tvTitle = findViewById(R.id.tv_title);
        mSwipeRefreshLayout = findViewById(R.id.refreshLayout);
        rlvLevel = findViewById(R.id.worecord_recy);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("兑换记录");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        adapter = new RecordAdapter(R.layout.item_exchange_record, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pointGoodsExchange(false);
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
        // The list loads once when the screen is built and does not reload when the user returns
        // to it.
        refresh();
    }

    private void refresh() {
        // Load-more is off while page 1 is in flight so a scroll can't request another page at the
        // same time; both callback paths turn it back on.
        adapter.setEnableLoadMore(false);
        pointGoodsExchange(true);
    }

    //兑换记录列表
    private void pointGoodsExchange(final boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        // A refresh always asks for page 1, whatever mNextRequestPage holds.
        map.put("pageNum", isRefresh ? 1 : mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("storeId", MainApplication.mSpUtils.getString("storeId"));
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pointGoodsExchange(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // Only the "list" field of data is used: fastjson reads it as a JSON string and
                // Gson parses that into BykeyModel rows; a missing list gives null, counted as 0
                // rows.
                String listJson = JSONObject.parseObject(loginModel.getData().toString()).getString("list");
                List<BykeyModel> list = new Gson().fromJson(listJson, new TypeToken<List<BykeyModel>>() {
                }.getType());
                // E.g. after a refresh the next load-more asks for page 2, and after that one page
                // 3.
                mNextRequestPage = isRefresh ? 2 : mNextRequestPage + 1;
                int size = list == null ? 0 : list.size();
                if (isRefresh) {
                    adapter.setNewData(list);
                } else if (size > 0) {
                    adapter.addData(list);
                }
                // A short page of fewer than 10 rows ends paging and, on a refresh, hides the end
                // footer; a full page lets scrolling ask again.
                if (size < PAGE_SIZE) {
                    adapter.loadMoreEnd(isRefresh);
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void error(String msg) {
                // A failed refresh keeps the old rows and the old page counter, so load-more
                // carries on from where it was.
                if (isRefresh) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                showtoas(msg);
            }
        });
    }

    /**
     * A row per exchange: goods picture, name and points spent, and the member who took it.
     */
    class RecordAdapter extends BaseQuickAdapter<BykeyModel, BaseViewHolder> {
        private Context mContext;

        public RecordAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, BykeyModel item) {
            // Pictures are center-cropped with 20-pixel rounded corners; a failed load or a null
            // picture shows meiyoula.
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            ImageView picture = helper.getView(R.id.picture);
            Glide.with(mContext).load(item.getGoods().getPicture()).apply(options).into(picture);
            helper.setText(R.id.goodsName, item.getGoods().getGoodsName());
            // Points are shown as spent, e.g. 50 becomes "-50积分".
            helper.setText(R.id.pointGetNum, "-" + item.getGoods().getPointGetNum() + "积分");
            helper.setText(R.id.userName, item.getUser().getUserName());
            helper.setText(R.id.loginPhone, item.getUser().getLoginPhone());
        }
    }
}
