/*
 * Shows the agent and store management screen: one tab layout is tied to a pager holding two list
 * fragments, agents at index 0 and stores at index 1. The bound views are filled in by the
 * matching binder class, and init uses them, so binding has to run before init. The title-bar
 * search icon opens a search screen chosen from the pager's current index, so the fragment order
 * in init and the branches in onAllClick must stay in step. An incoming event with the matching
 * text payload jumps back to the first tab.
 */
package com.cydarel.mdd.act.agentstoremanagement;

import android.content.Intent;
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
import com.cydarel.mdd.act.kcmanager.AgentSearchActivity;
import com.cydarel.mdd.act.kcmanager.StoreSearchActivity;
import com.cydarel.mdd.act.openingofagentstores.OpeningAgentOrStoresaActivity;
import com.cydarel.mdd.adapter.MainFragmentPagerAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.GirdDropDownAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.ListDropDownAdapter;
import com.cydarel.mdd.fragment.agentsmanagementfrag.MyAgentFragment;
import com.cydarel.mdd.fragment.agentsmanagementfrag.MyStoreFragment;
import com.cydarel.mdd.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理/门店管理主界面
 */
public class AgentStoreManagementActivity extends BaseActivity {

    /**
     * Each time the screen pauses, the backward enter and exit animations are applied, so leaving
     * this screen gets the same transition however it is left.
     */
    @Override
    protected void onPause() {
        super.onPause();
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
    ImageView ivRtTitle;//搜索
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.vp_goods_orders_record)
    NoScrollViewPager vp_goods_orders_record;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_catalogue;
    }

    private List<View> popupViews = new ArrayList<>();

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("代理/门店管理");
        StautsBar(viTitle);
        ivRtTitle.setVisibility(View.VISIBLE);
        ivRtTitle.setImageResource(R.mipmap.search);
        // Titles are added in the same order as the fragments below. The adapter gets both lists,
        // so tab i is labelled with stringList[i] and shows mFragments[i].
        List<String> stringList = new ArrayList<>(2);
        stringList.add("我的代理");
        stringList.add("我的门店");
        xtablayout.setxTabDisplayNum(2);
        mFragments = new ArrayList<>(2);
        mMyAgentFragment = new MyAgentFragment();
        mMyStoreFragment = new MyStoreFragment();
        mFragments.add(mMyAgentFragment);
        mFragments.add(mMyStoreFragment);
        MainFragmentPagerAdapter mAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragments, stringList);
        vp_goods_orders_record.setAdapter(mAdapter);
        vp_goods_orders_record.setNoScroll(true);
        // A limit of 2 covers both pages, so neither fragment is torn down when the user switches
        // tabs and each keeps its loaded list.
        vp_goods_orders_record.setOffscreenPageLimit(2);
        xtablayout.setupWithViewPager(vp_goods_orders_record);
        // The screen opens on index 0, the agent tab, which makes the search icon open agent
        // search by default.
        vp_goods_orders_record.setCurrentItem(0);
    }

    private ArrayList<Fragment> mFragments;
    private MyAgentFragment mMyAgentFragment;
    private MyStoreFragment mMyStoreFragment;

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        String type = event.getData().toString();
        switch (type) {
            case "refresh_goods_order_list":
                //刷新商品订单
                vp_goods_orders_record.setCurrentItem(0);
                break;
            default:
                break;
        }
    }

    private ListDropDownAdapter ageAdapter;
    private GirdDropDownAdapter cityAdapter;


    @OnClick({R.id.iv_back, R.id.iv_rt_title, R.id.iv_home_kefu_float})
    @Override
    public void onAllClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rt_title:
                Intent intent = null;
                // The pager holds exactly two pages, so currentItem is 0 or 1 and one of the two
                // search screens is picked. For example, after tapping the store tab, currentItem
                // is 1 and StoreSearchActivity opens.
                int currentItem = vp_goods_orders_record.getCurrentItem();
                if (currentItem == 0) {
                    intent = new Intent(this, AgentSearchActivity.class);
                } else if (currentItem == 1) {
                    intent = new Intent(this, StoreSearchActivity.class);
                }
                startActivity(intent);
                // The forward animations are set right after startActivity, so they apply to this
                // launch. The later onPause then sets the backward pair.
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.iv_home_kefu_float:
                startActivity(new Intent(this, OpeningAgentOrStoresaActivity.class));
                break;
        }
    }

}
