/*
 * Lists the store's coupons in a RecyclerView, loaded in one request without paging. init binds
 * the title bar and starts the adapter on an empty list. Both the first load and each
 * pull-to-refresh call couponstore. On success it replaces the whole list with the reply's list
 * field. The spinner stops on success and on failure.
 */
package com.cydarel.mdd.act;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.CouponListdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CouponDeliveryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的优惠券: the store's coupons (coupon/store), drawn with the coupon rows of the delivery screens,
 * none selected. Pull to reload.
 */
public class MyCpuponActivity extends BaseActivity {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.rlv_cpupon)
    RecyclerView rlv_cpupon;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BaseAllPresenterImpl baseAllPresenter;
    private CouponListdapter adapter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_my_cpupon;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("优惠券");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // The adapter starts on an empty list; couponstore later replaces it whole.
        adapter = new CouponListdapter(this, new ArrayList<CouponDeliveryModel.UnavailableBean>());
        adapter.setpositon(-1);
        rlv_cpupon.setLayoutManager(new LinearLayoutManager(this));
        rlv_cpupon.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                couponstore();
            }
        });
        couponstore();
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onAllClick(View view) {
        super.onAllClick(view);
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    //门店优惠券
    private void couponstore() {
        Map<String, Object> map = new HashMap<>();
        // The saved store id and login token are the only parameters, so every call returns the
        // full list again.
        map.put("storeId", MainApplication.mSpUtils.getString("storeId"));
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.couponstore(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                // fastjson pulls the list field out as JSON text. Gson then reads it through a
                // TypeToken, since a plain List class would lose the element type.
                String listJson = JSONObject.parseObject(model.getData().toString()).getString("list");
                List<CouponDeliveryModel.UnavailableBean> list = new Gson().fromJson(listJson,
                        new TypeToken<List<CouponDeliveryModel.UnavailableBean>>() {
                        }.getType());
                // A reply without a list field gives null text, which Gson turns into null. An
                // empty list is used instead, so the adapter is never handed null.
                adapter.setData(list == null ? new ArrayList<CouponDeliveryModel.UnavailableBean>() : list);
                // The whole list is redrawn because any row may have changed.
                adapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void error(String msg) {
                // The spinner stops on failure too, and the rows from the last good load stay on
                // screen.
                mSwipeRefreshLayout.setRefreshing(false);
                showtoas(msg);
            }
        });
    }
}
