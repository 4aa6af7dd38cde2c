/*
 * Shows one agent's details: a collapsing header with name, phone, address and opening time above
 * a two-tab pager of inventory lists. init sets up the title bar, tabs, pager and app bar
 * listeners, then starts the detail request as its last step. The request goes through
 * BaseAllPresenterImpl, and its callback parses the response into AgentDetailModel and fills the
 * header labels. The compact title bar rlTitle is shown only while the app bar reports the
 * collapsed state.
 */
package com.cydarel.mdd.act.agentstoremanagement;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AgentDetailModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.MainFragmentPagerAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.OutOfStockFragment;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentInventoryFragmentDetail;
import com.cydarel.mdd.ykutils.AppBarStateChangeListener;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentDetailsActivity extends BaseActivity {
    private static final String TAG = "ViewPagerParallax2";
    @BindView(R.id.vi_title)
    View viTitle;//状态栏占位
    @BindView(R.id.tv_title)
    TextView tvTitle;//主标题
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;//副标题
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.maincollapsing)
    ConstraintLayout collapsing;//顶部分层

    @BindView(R.id.iv_back)
    ImageView ivBack;//返回键
    @BindView(R.id.iv_back1)
    ImageView ivBack1;//返回键
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;//真正的标题

    @BindView(R.id.tabs)
    XTabLayout xtablayout;
    @BindView(R.id.mainappbar)
    AppBarLayout mainappbar;//控制折叠头部的布局
    @BindView(R.id.viewpager)
    ViewPager vp_goods_orders_record;//viewpager的布局
    @BindView(R.id.tv_name)
    TextView tv_name;//代理名称
    @BindView(R.id.tv_phone)
    TextView tv_phone;//代理电话
    @BindView(R.id.tv_address)
    TextView tv_address;//代理地址
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;//开通时间
    private AppBarLayout mAppBarLayout;
    private View mTitle;
    Toolbar mToolbar;
    ViewPager mViewPager;

    String[] mTitles = {"当前库存", "已出库"};
    List<Fragment> mFragments;
    private CurrentInventoryFragmentDetail mCurrentInventoryFragment;
    private OutOfStockFragment mOutOfStockFragment;
    /**
     * Created and attached to this activity in init; agentDetail uses it, so init must run before
     * any detail request.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Agent id read from the launching intent's "id" extra; it is null if the extra is absent and
     * is passed to the detail request unchanged.
     */
    private String id;

    @Override
    public void init(Bundle savedInstanceState) {
        // The compact title bar starts hidden; the state listener below shows it only when the app
        // bar collapses.
        rlTitle.setVisibility(View.GONE);
        tvTitle.setText("查看详情");
        StautsBar(viTitle);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        id = getIntent().getStringExtra("id");
        ivRtTitle.setVisibility(View.GONE);
        // Tab titles are listed in the same order as the fragments added below: index 0 is current
        // stock, index 1 is shipped out.
        List<String> titles = new ArrayList<>(3);
        titles.add("当前库存");
        titles.add("已出库");
        xtablayout.setxTabDisplayNum(2);
        mFragments = new ArrayList<>(3);
        mCurrentInventoryFragment = new CurrentInventoryFragmentDetail();
        mOutOfStockFragment = new OutOfStockFragment();
        mFragments.add(mCurrentInventoryFragment);
        mFragments.add(mOutOfStockFragment);
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        vp_goods_orders_record.setAdapter(adapter);
        // A limit of 3 exceeds the two pages, so neither fragment's view is destroyed when the
        // other tab is shown.
        vp_goods_orders_record.setOffscreenPageLimit(3);
        xtablayout.setupWithViewPager(vp_goods_orders_record);
        vp_goods_orders_record.setCurrentItem(0);
        // On a finger down on the app bar, stops any nested scroll still running in a RecyclerView
        // that is a direct child of the pager, ending that scroll before the app bar handles the
        // touch; returning false leaves the event to normal handling.
        mainappbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    for (int i = 0; i < vp_goods_orders_record.getChildCount(); i++) {
                        View childAt = vp_goods_orders_record.getChildAt(i);
                        if (childAt instanceof RecyclerView) {
                            ViewCompat.stopNestedScroll(childAt);
                        }
                    }
                }
                return false;
            }
        });
        final AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener();
        // Collapsed shows the compact title bar over a plain white tab strip; expanded and both
        // in-between transitions hide it and restore the drawable background, while plain
        // onInternediate changes nothing.
        appBarStateChangeListener.setOnStateChangedListener(new AppBarStateChangeListener.OnStateChangedListener() {
            @Override
            public void onExpanded() {
                rlTitle.setVisibility(View.GONE);
                xtablayout.setBackgroundResource(R.drawable.bg_write_detail);
            }

            @Override
            public void onCollapsed() {
                rlTitle.setVisibility(View.VISIBLE);
                xtablayout.setBackgroundResource(R.color.white);
            }

            @Override
            public void onInternediate() {

            }

            @Override
            public void onInternediateFromExpand() {
                rlTitle.setVisibility(View.GONE);
                xtablayout.setBackgroundResource(R.drawable.bg_write_detail);

            }

            @Override
            public void onInternediateFromCollapsed() {
                rlTitle.setVisibility(View.GONE);
                xtablayout.setBackgroundResource(R.drawable.bg_write_detail);
            }

        });
        mainappbar.addOnOffsetChangedListener(appBarStateChangeListener);
        // A View holds one touch listener, so this identical listener replaces the one set above
        // and is the one in effect.
        mainappbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    for (int i = 0; i < vp_goods_orders_record.getChildCount(); i++) {
                        View childAt = vp_goods_orders_record.getChildAt(i);
                        if (childAt instanceof RecyclerView) {
                            ViewCompat.stopNestedScroll(childAt);
                        }
                    }
                }
                return false;
            }
        });
        // Runs last, after every view and listener is ready, because its callback writes to the
        // header labels.
        agentDetail(id);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_agent_details;
    }

    /**
     * 获取代理详情
     *
     * @param id
     */
    private void agentDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        // Request parameters are the agent id and the stored login token read from the "tokenId"
        // preference, sent as Authorization.
        map.put("id ", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.agentDetail(map,
                new BaseViewCallback<LoginModel>() {
                    @Override
                    public void Success(LoginModel data) {
                        // The payload arrives as a generic object; its toString form is fed back
                        // through Gson to get typed fields, so the parse relies on that string
                        // being JSON matching AgentDetailModel.
                        Object jsonObject = data.getData();
                        Gson gson = new Gson();
                        AgentDetailModel src = gson.fromJson(jsonObject.toString(), AgentDetailModel.class);

                        // A missing name or phone leaves its label empty, while a missing address
                        // shows the "暂无" placeholder after the prefix.
                        tv_name.setText(src.getCompanyName() != null ? src.getCompanyName() : "");
                        tv_phone.setText(src.getLoginPhone() != null ? src.getLoginPhone() : "");
                        tv_address.setText("详细地址：" + (src.getAdress() != null ? src.getAdress() : "暂无"));
                        //开通时间
                        String stopInTime = src.getCreateTime() != null ? src.getCreateTime() : "";
                        // A null create time goes in as an empty string; if formatting throws, the
                        // stack trace is printed and the opening-time label keeps whatever text it
                        // already had.
                        String endTime = DataUtils.getActivityStartTime(stopInTime);
                        try {
                            String newtime = DataUtils.formatTimeEight(endTime);
                            tv_create_time.setText("开通时间：" + newtime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void error(String msg) {
                        // Failures hand the message to showtoas; no header label is changed.
                        showtoas(msg);
                    }
                }
        );
    }

    /**
     * Either back button closes the screen; any other id passed in is ignored.
     */
    @OnClick({R.id.iv_back, R.id.iv_back1})
    @Override
    public void onAllClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back1:
                finish();
                break;
        }
    }

}
