/*
 * Shows the submission record screen, with two record lists (agent records at index 0, store
 * records at index 1) in a pager driven by a tab layout. It uses the same setup steps as the
 * management screen: set the title, apply the status bar to the title view, build the parallel
 * title and fragment lists, attach the adapter, keep both pages loaded, and link the tabs. Only
 * the back view is wired for clicks. The search icon is bound but not set visible or given a
 * handler. Events are received but passed straight to the base class.
 */
package com.cydarel.mdd.act.agentstoremanagement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventMessage;

import com.androidkun.xtablayout.XTabLayout;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.MainFragmentPagerAdapter;
import com.cydarel.mdd.fragment.agentsmanagementfrag.AgentRecordFragment;
import com.cydarel.mdd.fragment.agentsmanagementfrag.StoreRecordFragment;
import com.cydarel.mdd.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交记录
 */
public class OpeningRecordActivity extends BaseActivity {

    @Override
    protected void onPause() {
        super.onPause();
        // The backward animations are applied on every pause, so they also cover leaving the
        // screen by the system back key.
        overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
    }

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.vp_goods_orders_record)
    NoScrollViewPager vp_goods_orders_record;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_opening_record;
    }

    private List<View> popupViews = new ArrayList<>();

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("提交记录");
        StautsBar(viTitle);
        // Titles are added in the same order as the record fragments, so tab i is labelled with
        // stringList[i] and shows mFragments[i].
        List<String> stringList = new ArrayList<>(2);
        stringList.add("代理");
        stringList.add("门店");
        xtablayout.setxTabDisplayNum(2);
        mFragments = new ArrayList<>(2);
        agentRecordFragment = new AgentRecordFragment();
        storeRecordFragment = new StoreRecordFragment();
        mFragments.add(agentRecordFragment);
        mFragments.add(storeRecordFragment);
        MainFragmentPagerAdapter mAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragments, stringList);
        vp_goods_orders_record.setAdapter(mAdapter);
        vp_goods_orders_record.setNoScroll(true);
        // Keeps both record fragments attached, so switching tabs does not recreate them.
        vp_goods_orders_record.setOffscreenPageLimit(2);
        xtablayout.setupWithViewPager(vp_goods_orders_record);
        vp_goods_orders_record.setCurrentItem(0);
    }

    private ArrayList<Fragment> mFragments;
    private AgentRecordFragment agentRecordFragment;
    private StoreRecordFragment storeRecordFragment;

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
    }


    @OnClick({R.id.iv_back})
    @Override
    public void onAllClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                // Set right after finish so the closing transition uses the backward animations.
                // onPause sets the same pair again.
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
                break;
        }
    }

}
