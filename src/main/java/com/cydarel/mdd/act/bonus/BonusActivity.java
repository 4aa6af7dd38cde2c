/*
 * Shows a screen with a collapsing header, two tab pages and links to a settlement record screen
 * and a support screen, and fills the header with reward totals from the server. onCreate sets the
 * layout, binds views, sets up the status bar helper, the header scroll listener, the pager with
 * its two fragments and the tab indicator, in that order. onResume then requests the totals every
 * time the screen comes forward. The status bar helper is shared by onCreate, the scroll listener
 * and onDestroy, which releases it.
 */
package com.cydarel.mdd.act.bonus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.ExclusiveKefuAct;
import com.cydarel.mdd.act.bonus.fragment.EntryDetailsFragment;
import com.cydarel.mdd.act.bonus.fragment.UsageDetailsFragment;
import com.cydarel.mdd.adapter.TabFragmentPagerAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.view.NoScrollViewPager;
import com.cydarel.mdd.ykutils.DataUtils;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Clicks on the back icon, settlement record row and support card reach onClick through the
 * ButterKnife binder, which calls this method directly.
 */
public class BonusActivity extends AppCompatActivity implements View.OnClickListener {
    private TabFragmentPagerAdapter adapter;
    private EntryDetailsFragment entryDetailsFragment;
    private UsageDetailsFragment usageDetailsFragment;
    /**
     * Pages in tab order: index 0 is the entry fragment and index 1 the usage fragment, matching
     * CHANNELS.
     */
    private List<Fragment> list;
    /**
     * Created in onCreate and used by channelQuota; onResume always follows onCreate, so it is set
     * before the first request.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.buttonBarLayout)
    LinearLayout buttonBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.iv_back1)
    ImageView iv_back;
    @BindView(R.id.toolbar_avatar)
    TextView toolbar_avatar;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.kefu_card)
    CardView kefu_card;
    @BindView(R.id.totalawards_txt)
    TextView totalawards_txt;
    @BindView(R.id.settlementrecord_lin)
    LinearLayout settlementrecord_lin;
    @BindView(R.id.standbyrewardtxt)
    TextView standbyrewardtxt;

    /**
     * Tab titles, in the same order as the fragments added in findFragment; the navigator adapter
     * reads them by index.
     */
    private static final String[] CHANNELS = new String[]{"入账明细", "使用明细"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus);
        // Binding has to follow setContentView, because every later step in onCreate uses the
        // bound fields.
        ButterKnife.bind(this);
        //计算工具栏的位置
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(toolbar).init();
        mBaseAllPresenter = new BaseAllPresenterImpl();

        // The scroll listener uses mImmersionBar, which is assigned just above.
        initListener();
        findFragment();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Running on each resume reloads the totals after the user returns from the settlement or
        // support screens.
        channelQuota();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mImmersionBar.destroy();
    }

    protected ImmersionBar mImmersionBar;
    private int mOffset = 0;
    /**
     * isblack and iswhite record which status bar font is applied, so init runs only when the
     * state changes rather than on every scroll step; the screen starts in the light state.
     */
    boolean isblack = false;
    boolean iswhite = true;
        private void initListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when the header is fully expanded and turns negative as
                // it collapses, so its absolute value is the distance scrolled.
                int absOffset = Math.abs(verticalOffset);
                // Counts as collapsed only on an exact match: if dp2px returns 1122 px and the
                // toolbar is 168 px tall, only an offset of -954 takes this branch and every other
                // offset takes the else branch.
                if (absOffset == DataUtils.dp2px(BonusActivity.this, 374.0F) - toolbar.getHeight()){ //tool bar 处于完成折叠的位置 - 变色
                    // Dark text is turned on only from the light state and only where supported;
                    // on devices without support the flags never change, so the else branch never
                    // resets anything there.
                    if (iswhite && ImmersionBar.isSupportStatusBarDarkFont()) {
                        mImmersionBar.statusBarDarkFont(true).init();
                        isblack = true;
                        iswhite = false;
                    }
                    buttonBarLayout.setVisibility(View.VISIBLE);
                    // The white scrim covers the header once collapsed; the else branch sets it
                    // transparent so the header background shows while expanded.
                    collapsing_toolbar.setContentScrimResource(R.color.white);
                    iv_back.setBackgroundResource(R.mipmap.head_back_gray);
                    toolbar_avatar.setText("奖励金");

                }else { // 未完全折叠 - 恢复透明
                    // Switches back to light text only if the collapsed branch had switched to
                    // dark, then flips both flags back.
                    if (isblack) {
                        mImmersionBar.statusBarDarkFont(false).init();
                        isblack = false;
                        iswhite = true;
                    }
                    buttonBarLayout.setVisibility(View.VISIBLE);
                    collapsing_toolbar.setContentScrimResource(R.color.transparent);
                    iv_back.setBackgroundResource(R.mipmap.head_back_gray);
                    toolbar_avatar.setText("奖励金");
                }
            }
        });
    }
    private void findFragment() {
        // createFromAsset throws if the font file is absent from the assets folder.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf");
        totalawards_txt.setTypeface(typeface);

        list = new ArrayList<>();
        // Fragment.instantiate builds each fragment through its no-argument constructor with no
        // arguments bundle.
        entryDetailsFragment = (EntryDetailsFragment) Fragment.instantiate(this, EntryDetailsFragment.class.getName());
        usageDetailsFragment = (UsageDetailsFragment) Fragment.instantiate(this, UsageDetailsFragment.class.getName());
        list.add(entryDetailsFragment);
        list.add(usageDetailsFragment);
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        mViewPager.setNoScroll(true);
        // With only two pages, an offscreen limit of 1 keeps both fragments created while either
        // one is shown.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(0);
        // Called after the pager has its adapter, because ViewPagerHelper.bind attaches the
        // indicator to this pager.
        initMagicIndicator();
    }
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_purchasequota);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this,R.color.white_00));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 2, one title per CHANNELS entry.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.color_333333));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that page, and ViewPagerHelper then
                        // moves the indicator line.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(140.0F);
                linePagerIndicator.setLineHeight(10.0F);
                linePagerIndicator.setColors(ContextCompat.getColor(context,R.color.color_111111));
                linePagerIndicator.setRoundRadius(3.0F);
                // MODE_EXACTLY draws the line at the fixed 140 px width set above instead of
                // following the title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
    /**
     * Each case leaves or closes the screen and then applies the same enter and exit animation
     * pair to that transition.
     */
    @Override
    @OnClick({R.id.iv_back1,R.id.settlementrecord_lin,R.id.kefu_card})
    public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back1:
                    // overridePendingTransition is called right after finish so the custom
                    // animation replaces the default close animation.
                    finish();
                    overridePendingTransition(R.anim.tran_next_enter,R.anim.tran_next_exit);
                    break;
                case R.id.settlementrecord_lin:
                    startActivity(new Intent(this, SettlementRecordActivity.class));
                    overridePendingTransition(R.anim.tran_next_enter,R.anim.tran_next_exit);
                    break;
                case R.id.kefu_card:
                    startActivity(new Intent(this, ExclusiveKefuAct.class));
                    overridePendingTransition(R.anim.tran_next_enter,R.anim.tran_next_exit);
                    break;
            }
        }


    /**
     * Sends the stored token as the Authorization entry; on success the response data is parsed as
     * a JSON object and two of its values are written into the header.
     */
    private void channelQuota() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.rewardAccountchannelQuota(map,new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel entity) {
                Object data = entity.getData();
                JSONObject responseArray = JSONObject.parseObject(data.toString());
                String totalReward = responseArray.getString("totalReward");
                // totalReward is parsed as a float and formatted with grouping and two decimals,
                // e.g. "1234.5" becomes "1,234.50" in a locale that groups with commas.
                String format = String.format("%,.2f", Float.parseFloat(totalReward));
                totalawards_txt.setText(format);
                Float hasStandbyRewardTrue = responseArray.getFloat("standbyReward");
                // standbyReward is shown without formatting, e.g. 12.5 becomes "12.5" and 3
                // becomes "3.0".
                standbyrewardtxt.setText(String.valueOf(hasStandbyRewardTrue));

            }

        });
    }
}
