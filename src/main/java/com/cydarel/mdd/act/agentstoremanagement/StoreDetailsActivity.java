/*
 * Shows one store's details for a store id passed in the launching Intent. init hides the
 * collapsed title bar and builds a two-tab pager with an inventory fragment and a write-off
 * fragment. It also wires an app-bar listener that swaps title-bar visibility and the tab
 * background as the header collapses or expands, then calls store to fetch the store record. The
 * presenter's callback parses the response into SoreModel and fills the header text views and
 * avatar. Clicks either close the screen or open ShopTourActivity with the same id, which init has
 * already read.
 */
package com.cydarel.mdd.act.agentstoremanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.SoreModel;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.ShopTourActivity;
import com.cydarel.mdd.adapter.MainFragmentPagerAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.agentsmanagementfrag.ListFragment;
import com.cydarel.mdd.fragment.inventorymanagement.WriteOffFragment;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentInventoryFragmentDetail;
import com.cydarel.mdd.view.NoScrollViewPager;
import com.cydarel.mdd.ykutils.AppBarStateChangeListener;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreDetailsActivity extends BaseActivity {
    private static final String TAG = "ViewPagerParallax2";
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
    @BindView(R.id.maincollapsing)
    ConstraintLayout collapsing;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tabs)
    XTabLayout xtablayout;
    @BindView(R.id.iv_back1)
    ImageView ivBack1;
    @BindView(R.id.mainappbar)
    AppBarLayout mainappbar;
    @BindView(R.id.viewpager)
    NoScrollViewPager vp_goods_orders_record;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.avatar_img)
    ImageView avatar_img;
    @BindView(R.id.shoptour_lin)
    LinearLayout shoptour_lin;
    private View mTitle;
    private AppBarLayout mAppBarLayout;
    Toolbar mToolbar;
    ViewPager mViewPager;
    List<Fragment> mFragments;
    /**
     * Read only by setupViewPager; init builds its own tabTitles list with the same two strings.
     */
    String[] mTitles = {"当前库存", "已核销"};
    private CurrentInventoryFragmentDetail mCurrentInventoryFragment;
    private WriteOffFragment mWriteOffFragment;
    /**
     * Created and attached to this activity in init; store uses it, so store must not run before
     * init.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Taken from the "id" Intent extra and null when that extra is absent; passed unchanged to the
     * detail request and to ShopTourActivity as "storeId".
     */
    private String id;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_store_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The title bar starts hidden because the header starts expanded; the app-bar listener
        // shows it only once the header is fully collapsed.
        rlTitle.setVisibility(View.GONE);
        tvTitle.setText("查看详情");
        StautsBar(viTitle);
        ivRtTitle.setVisibility(View.GONE);

        baseAllPresenter = new BaseAllPresenterImpl();
        // Attached here, before store(id) at the end of init issues the request through this
        // presenter.
        baseAllPresenter.attachView(this);


        id = getIntent().getStringExtra("id");

        // Titles pair with mFragments by index: position 0 is the current-inventory fragment and
        // position 1 the write-off fragment, so both lists must keep the same order.
        final List<String> tabTitles = new ArrayList<>(3);
        tabTitles.add("当前库存");
        tabTitles.add("已核销");
        xtablayout.setxTabDisplayNum(2);
        mFragments = new ArrayList<>(3);
        mCurrentInventoryFragment = new CurrentInventoryFragmentDetail();
        mWriteOffFragment = new WriteOffFragment();
        mFragments.add(mCurrentInventoryFragment);
        mFragments.add(mWriteOffFragment);

        final MainFragmentPagerAdapter mainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragments, tabTitles);
        vp_goods_orders_record.setAdapter(mainFragmentPagerAdapter);
        // A limit of 3 exceeds the two pages, so once created neither fragment is destroyed when
        // switching tabs.
        vp_goods_orders_record.setOffscreenPageLimit(3);
        // Linked after the adapter is set so the tab strip can read the adapter's two page titles.
        xtablayout.setupWithViewPager(vp_goods_orders_record);
        vp_goods_orders_record.setCurrentItem(0);

        // Expanded and both "intermediate from" states hide the title bar and restore the header
        // tab background. Only collapsed shows the bar with a white tab background, and plain
        // onInternediate changes nothing.
        AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener();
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

        // The request runs last, after every view it updates has been configured.
        store(id);
    }

    /**
     * Sends the store id with the saved tokenId. On success it converts model.getData() to text
     * and parses it with Gson into SoreModel. A null name or phone becomes an empty string, and a
     * null address shows the placeholder after the label. A null avatar skips the image load. On
     * failure the message is shown as a toast.
     */
    private void store(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id ", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.storeDetail(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                SoreModel SoreModel = new Gson().fromJson(data.toString(), SoreModel.class);
                tv_name.setText(SoreModel.getStoreName() != null ? SoreModel.getStoreName() : "");
                tv_phone.setText(SoreModel.getLoginPhone() != null ? SoreModel.getLoginPhone() : "");
                tv_address.setText("详细地址：" + (SoreModel.getAddress() != null ? SoreModel.getAddress() : "暂无"));
                if (SoreModel.getAvatar() != null)
                    GlideUtil.GlideUtils(StoreDetailsActivity.this, SoreModel.getAvatar(), avatar_img);
                // A null create time is turned into an empty string before getActivityStartTime
                // reshapes it. If formatTimeEight throws, the stack trace is printed and the
                // create-time view keeps its previous text.
                String format = DataUtils.getActivityStartTime(SoreModel.getCreateTime() != null ? SoreModel.getCreateTime() : "");
                try {
                    tv_create_time.setText("开通时间：" + DataUtils.formatTimeEight(format));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_back1, R.id.shoptour_lin})
    public void onAllClick(View v) {
        // Both back icons finish the activity. The shop-tour row passes the current store id as
        // "storeId" and applies the custom enter and exit animations right after startActivity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back1:
                finish();
                break;
            case R.id.shoptour_lin:
                Intent intent = new Intent(this, ShopTourActivity.class);
                intent.putExtra("storeId", id);
                startActivity(intent);
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
                break;
        }
    }

    /**
     * Builds one ListFragment per mTitles entry, replaces mFragments with them and installs a
     * fresh adapter on the given pager; init does not call it.
     */
    private void setupViewPager(ViewPager viewPager) {
        mFragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            ListFragment fragment = ListFragment.newInstance(mTitles[i]);
            mFragments.add(fragment);
        }
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles)));
    }
}
