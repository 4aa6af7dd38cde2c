/*
 * Shows the account's purchase quota, with totals fetched from the server, above a two-tab pager
 * of detail lists. init sets the title and attaches the presenter. findFragment then builds the
 * pages and the tab strip, and GetData fills the three quota text views when channelQuota answers.
 * Tab titles come from CHANNELS and select pages by index, so their order must match the order in
 * which fragments are added to list. Title taps change pages through setCurrentItem.
 */
package com.cydarel.mdd.act.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.ExclusiveKefuAct;
import com.cydarel.mdd.act.recharge.fragment.AddDetailsFragment;
import com.cydarel.mdd.act.recharge.fragment.DetailedUseFragment;
import com.cydarel.mdd.adapter.TabFragmentPagerAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.view.NoScrollViewPager;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

//采购额度
public class PurchaseQuotaAct extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.kefu_card)
    CardView kefu_card;
    @BindView(R.id.quotatv)
    TextView quotatv;
    @BindView(R.id.cumulativequota_tv)
    TextView cumulativequotaTv;
    @BindView(R.id.cumulativeusequota_tv)
    TextView cumulativeusequotaTv;

    private BaseAllPresenterImpl mBaseAllPresenter;
    private DetailedUseFragment detailedUseFragment;
    private AddDetailsFragment addDetailsFragment;
    private List<Fragment> list;
    private TabFragmentPagerAdapter adapter;
    /**
     * Index 0 labels the add-details page and index 1 the usage page in list; reordering one array
     * without the other mislabels the tabs.
     */
    private final static String[] CHANNELS = new String[]{"添加明细", "使用明细"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    public int getContentViewResId() {
        return R.layout.activity_purchase_quota;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        tvTitle.setText("采购额度");
        StautsBar(viTitle);
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        findFragment();
        GetData();
    }

    /**
     * 获取fragment
     */
    private void findFragment() {
        // createFromAsset throws a RuntimeException if the font file is not in the assets. The
        // face is applied only to the main quota figure.
        Typeface fontFace = Typeface.createFromAsset(getAssets(),
                "font/DINCond-Bold.otf");
        quotatv.setTypeface(fontFace);
        list = new ArrayList<>();
        // Fragment.instantiate builds each page through its no-argument constructor. The
        // add-details page is added first, so it is page 0.
        addDetailsFragment = (AddDetailsFragment) Fragment.instantiate(this, AddDetailsFragment.class.getName());
        detailedUseFragment = (DetailedUseFragment) Fragment.instantiate(this, DetailedUseFragment.class.getName());
        list.add(addDetailsFragment);
        list.add(detailedUseFragment);

        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        mViewPager.setNoScroll(true);//禁止左右滑动
        // With only two pages, a limit of 1 keeps the other page alive while either one is shown.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(0);

        initMagicIndicator();
    }

    /**
     * tab
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_purchasequota);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white_00));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                // Normal and selected colors are the same, so text color alone does not mark the
                // current tab; the indicator line does.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_333333));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(150);
                indicator.setLineHeight(10);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_111111));
                indicator.setRoundRadius(3);
                // MODE_EXACTLY draws the line at the fixed width set above instead of matching the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow pager scrolls and selections, including those made by
        // setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.kefu_card})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.kefu_card:
                startActivity(new Intent(this, ExclusiveKefuAct.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    private void GetData() {
        Map<String, Object> map = new HashMap<>();
        // The stored tokenId travels in the request map under Authorization.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.channelQuota(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel tBaseModel) {

                Object data = tBaseModel.getData();
                // Reads the payload by parsing the text form of getData() as JSON.
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                quotatv.setText(jsonObject.getString("quota"));
                // A missing key gives null from getString, which appears as the word null after
                // the currency sign in these two labels.
                cumulativequotaTv.setText("总额度 ¥" + jsonObject.getString("cumulativeQuota"));
                cumulativeusequotaTv.setText("总使用 ¥" + jsonObject.getString("cumulativeUseQuota"));
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }
}
