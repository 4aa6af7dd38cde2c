/*
 * Shows the new receiving address screen: an AddressReceiverFragment inside a NoScrollViewPager.
 * The save button does no saving here. It posts an EventBus message "modify_address" with code
 * 1006 for a subscriber to handle, then hides itself. An incoming "address_manage" event asks the
 * pager for page 1. The page change listener tracks the current page in pageindex.
 */
package com.cydarel.mdd.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;

import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.MainFragmentPagerAdapter;
import com.cydarel.mdd.fragment.ReceiverAddress.AddressReceiverFragment;
import com.cydarel.mdd.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/*
 * 新增收货地址
 * */
public class AddressManageAct extends BaseActivity {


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
    @BindView(R.id.vp_personal_cent)
    NoScrollViewPager vpPersonalCent;

    /**
     * Updated only by the page change listener. Nothing else in this class reads it.
     */
    private int pageindex = 0;//viewPager索引
    AddressReceiverFragment addressReceiverFragment;//收货地址

    @Override
    public int getContentViewResId() {
        return R.layout.yk_activity_personal;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Applies the base activity's status bar setup to the title spacer view.
        StautsBar(viTitle);
        tvTitle.setText("新增收货地址");
        /**
         * 初始化 vp adpter
         * */
        addressReceiverFragment = new AddressReceiverFragment();
        // The only page in the pager is the address fragment.
        List<Fragment> list = new ArrayList<>();

        list.add(addressReceiverFragment);

        MainFragmentPagerAdapter fragAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), list);
        vpPersonalCent.setAdapter(fragAdapter);
        // Keeps up to two pages on each side of the current page alive.
        vpPersonalCent.setOffscreenPageLimit(2);//缓存页面
        vpPersonalCent.setNoScroll(true);
        vpPersonalCent.addOnPageChangeListener(mPageChangeListener);
        vpPersonalCent.setCurrentItem(0);
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        // The base class handles the event first, then this class matches the message's data
        // string.
        super.onReceiveEvent(message);
        String action = message.getData().toString();
        switch (action){
            case "address_manage"://编辑地址
                vpPersonalCent.setCurrentItem(1);
                break;
        }
    }

    /**
     * viewpage 滑动监听事件
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            pageindex = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @OnClick({R.id.iv_back, R.id.tv_rt_title})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                // Called right after finish, so this pair of animations replaces the default exit
                // transition.
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
                break;
            case R.id.tv_rt_title: //保存
                // Code 1006 with data "modify_address" goes to every EventBus subscriber, and they
                // do the save.
                EventBusUtils.post(new EventMessage<String>(1006,"modify_address"));//修改
                // Hiding the button after posting stops the message from being sent again from
                // this screen.
                tvRtTitle.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returning true subscribes the screen to EventBus, which is needed for the "address_manage"
     * case in onReceiveEvent.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


}
