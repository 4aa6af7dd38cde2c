/*
 * Shows an inventory screen with three tabs, each backed by a fragment in a pager that is linked
 * to a tab bar. init builds the fragments and the tab titles in matching order, hands both to the
 * pager adapter and then connects the tab layout. The pager's current index drives the right-hand
 * search icon, which opens a different search screen for each tab. It also drives the event
 * handler, which jumps back to the first tab when a refresh_goods_order_list message arrives. The
 * back button closes the screen with a backward transition.
 */
package com.cydarel.mdd.act;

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
import com.cydarel.mdd.act.kcmanager.ExWarehouseActivity;
import com.cydarel.mdd.act.kcmanager.SearchActivity;
import com.cydarel.mdd.act.kcmanager.SoldSearchActivity;
import com.cydarel.mdd.adapter.MainFragmentPagerAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.GirdDropDownAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.ListDropDownAdapter;
import com.cydarel.mdd.fragment.inventorymanagement.CurrentFragment;
import com.cydarel.mdd.fragment.inventorymanagement.OutOfStockFragment;
import com.cydarel.mdd.fragment.inventorymanagement.SoldFragment;
import com.cydarel.mdd.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CatalogueActivity extends BaseActivity {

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
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;
    /**
     * Holds the three tab fragments in tab order, so index 0 is current stock, 1 is out of
     * warehouse and 2 is sold.
     */
    private ArrayList<Fragment> mFragments;
    private CurrentFragment mCurrentInventoryFragment;
    private OutOfStockFragment mOutOfStockFragment;
    private SoldFragment mSoldFragment;
    private ListDropDownAdapter ageAdapter;
    private GirdDropDownAdapter cityAdapter;
    private List<View> popupViews = new ArrayList<>();


    @Override
    public int getContentViewResId() {
        return R.layout.activity_catalogue;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Tells BaseActivity that this screen takes event-bus messages; they arrive in
        // onReceiveEvent below.
        return true;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("库存管理");
        StautsBar(viTitle);
        // The right-hand icon is the search entry, and onAllClick picks which search screen to
        // open from the visible tab.
        ivRtTitle.setVisibility(View.VISIBLE);
        ivRtTitle.setImageResource(R.mipmap.search);//搜索
        iv_home_kefu_float.setVisibility(View.GONE);

        // Title order must match the fragment order below, because the adapter pairs titles and
        // fragments by index.
        List<String> mTitles = new ArrayList<>(3);
        mTitles.add("当前库存");
        mTitles.add("已出库");
        mTitles.add("已售");

        // All three tabs are shown across the bar at once.
        xtablayout.setxTabDisplayNum(3);
        mFragments = new ArrayList<>(3);

        mCurrentInventoryFragment = new CurrentFragment();
        mOutOfStockFragment = new OutOfStockFragment();
        mSoldFragment = new SoldFragment();
        mFragments.add(mCurrentInventoryFragment);
        mFragments.add(mOutOfStockFragment);
        mFragments.add(mSoldFragment);


        MainFragmentPagerAdapter viewpagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp_goods_orders_record.setAdapter(viewpagerAdapter);
        vp_goods_orders_record.setNoScroll(true);
        // A limit of 3 covers more than the two neighbours any page can have among three pages. As
        // a result, every fragment stays alive once it is created and keeps its state when the
        // user switches tabs.
        vp_goods_orders_record.setOffscreenPageLimit(3);
        // The tab labels come from the adapter's page titles, so the adapter must be set on the
        // pager before this call.
        xtablayout.setupWithViewPager(vp_goods_orders_record);
        vp_goods_orders_record.setCurrentItem(0);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // The payload is turned into a string and matched by value, so getData() must not return
        // null here.
        String info = event.getData().toString();
        int pageIndex = 0;
        // Only refresh_goods_order_list changes anything: it returns the pager to the
        // current-stock tab. Other messages are left to the base class, which already ran above.
        switch (info) {
            case "refresh_goods_order_list":
                pageIndex = 0;
                vp_goods_orders_record.setCurrentItem(pageIndex);
                break;
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_rt_title, R.id.iv_home_kefu_float})
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                // Replaces the default exit animation with the backward pair; it takes effect
                // because it runs right after finish().
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
                break;
            case R.id.iv_rt_title:
                // Maps the visible tab to a search screen: 0 opens SearchActivity, 1 opens
                // ExWarehouseActivity and 2 opens SoldSearchActivity. Any other index opens
                // nothing.
                int pageIndex = vp_goods_orders_record.getCurrentItem();
                switch (pageIndex) {
                    case 0:
                        startActivity(new Intent(this, SearchActivity.class));//当前库存
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                        break;
                    case 1:
                        startActivity(new Intent(this, ExWarehouseActivity.class));//已出库
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                        break;
                    case 2:
                        startActivity(new Intent(this, SoldSearchActivity.class));//已售
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                        break;
                }
                break;
            case R.id.iv_home_kefu_float:
                break;

        }
    }


}
