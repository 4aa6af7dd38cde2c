/*
 * Shows the distribution-order screen as two tab pages, pending and processed, in a pager that
 * cannot be swiped and is switched only through the tab layout. init builds both fragments and
 * their tab titles in matching order, hands them to a pager adapter, links the tabs to the pager
 * and selects the first page. The activity takes event-bus messages, and a refresh message for the
 * goods order list sends it back to the pending tab. init hides the search and floating buttons,
 * so while they stay hidden only the back button reaches onAllClick.
 */
package com.cydarel.mdd.act.distributionorder;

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
import com.cydarel.mdd.act.IntentionSheetActivity;
import com.cydarel.mdd.act.kcmanager.SearchActivity;
import com.cydarel.mdd.adapter.MainFragmentPagerAdapter;
import com.cydarel.mdd.fragment.distributionorder.PendingFragment;
import com.cydarel.mdd.fragment.distributionorder.ProcessedFragment;
import com.cydarel.mdd.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe :配销 订单
 */
public class DistributionOrderActivity extends BaseActivity {
    //初始化控件
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Pages in tab order: index 0 is the pending fragment and index 1 the processed fragment, and
     * the title list built in init follows the same order.
     */
    private ArrayList<Fragment> mFragments;
    private PendingFragment mPendingFragment;
    private ProcessedFragment mProcessedFragment;
    /**
     * 搜索
     */
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.vp_goods_orders_record)
    NoScrollViewPager vp_goods_orders_record;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;

    /**
     * Returning true asks BaseActivity to register this screen for event-bus messages, which then
     * arrive in onReceiveEvent.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_catalogue;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("配销订单");

        StautsBar(viTitle);//顶部状态栏
        ivRtTitle.setVisibility(View.GONE);
        // The search icon is set even though the view is hidden, so making the view visible again
        // is enough to bring search back.
        ivRtTitle.setImageResource(R.mipmap.search);
        iv_home_kefu_float.setVisibility(View.GONE);
        //fragment数据源
        List<String> mTitleDatas = new ArrayList<>(2);
        mTitleDatas.add("待处理");
        mTitleDatas.add("已处理");
        // The tab count and both list capacities are 2, one for each page.
        xtablayout.setxTabDisplayNum(2);
        mFragments = new ArrayList(2);
        mPendingFragment = new PendingFragment();
        mProcessedFragment = new ProcessedFragment();
        mFragments.add(mPendingFragment);
        mFragments.add(mProcessedFragment);
        // Fragments and titles are given as two lists in matching order, so adding a page means
        // adding to both at the same index.
        MainFragmentPagerAdapter mMainPageAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitleDatas);
        vp_goods_orders_record.setAdapter(mMainPageAdapter);
        // Swiping is turned off, so pages change only by tapping a tab or by calling
        // setCurrentItem.
        vp_goods_orders_record.setNoScroll(true);
        // A limit of 3 is more than the two pages, so both fragments stay alive once created and
        // keep their state when the tab changes.
        vp_goods_orders_record.setOffscreenPageLimit(3);
        // Linking after setAdapter lets the tab layout take its tabs from the adapter's pages.
        xtablayout.setupWithViewPager(vp_goods_orders_record);
        vp_goods_orders_record.setCurrentItem(0);

    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // The payload is matched by its string form, and any value other than the refresh key is
        // ignored.
        switch (message.getData().toString()) {
            case "refresh_goods_order_list":
                vp_goods_orders_record.setCurrentItem(0);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the backward slide animation each time the screen pauses.
        overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
    }


    @OnClick({R.id.iv_back, R.id.iv_rt_title, R.id.iv_home_kefu_float})
    @Override
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // finish comes before the transition override so the backward animation applies to
                // this closing screen.
                finish();
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
                break;
            case R.id.iv_rt_title:
                //搜索
                Intent searchIntent = new Intent(this, SearchActivity.class);
                startActivity(searchIntent);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.iv_home_kefu_float:
                Intent sheetIntent = new Intent(this, IntentionSheetActivity.class);
                startActivity(sheetIntent);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }
}
