/*
 * Shows a purchase-quota screen: a collapsing header with the current quota and running totals,
 * and two switchable detail tabs below it. onCreate binds the views, sets up ImmersionBar,
 * attaches the AppBarLayout offset listener, builds the two-page pager with its tab strip, then
 * requests the quota figures. The offset listener switches the status bar font and the toolbar
 * scrim as the header collapses and expands. The isblack and iswhite flags hold which font is
 * applied. GetData fills the three quota labels from the server reply, and a failed request leaves
 * them as they are.
 */
package com.cydarel.mdd.act.recharge;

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
import com.cydarel.mdd.act.recharge.fragment.AddDetailsFragment;
import com.cydarel.mdd.act.recharge.fragment.DetailedUseFragment;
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

public class PurchaseQuotaActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tab titles. Their order must match the fragment order in findFragment, because clicking
     * title N calls setCurrentItem(N): index 0 is AddDetailsFragment and index 1 is
     * DetailedUseFragment.
     */
    private static final String[] CHANNELS = new String[]{"添加明细", "使用明细"};
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.iv_back1)
    ImageView iv_back;
    @BindView(R.id.toolbar_avatar)
    TextView toolbar_avatar;
    @BindView(R.id.iv_parallax)
    ImageView iv_parallax;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.buttonBarLayout)
    LinearLayout buttonBarLayout;
    @BindView(R.id.quotatv)
    TextView quotatv;
    @BindView(R.id.cumulativequota_tv)
    TextView cumulativequotaTv;
    @BindView(R.id.cumulativeusequota_tv)
    TextView cumulativeusequotaTv;

    private AddDetailsFragment addDetailsFragment;
    private DetailedUseFragment detailedUseFragment;
    private TabFragmentPagerAdapter adapter;
    private List<Fragment> list;
    private BaseAllPresenterImpl mBaseAllPresenter;
    @BindView(R.id.kefu_card)
    CardView kefu_card;

    /**
     * A fixed-size list over CHANNELS; the navigator adapter takes the tab count and the title
     * texts from it.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private int mOffset = 0;

    /**
     * These record which status bar font was last applied, so the offset listener calls init only
     * when the font must change and not on every scroll event; the screen starts with the light
     * font.
     */
    boolean isblack = false;
    boolean iswhite = true;

    /**
     * Created in onCreate and released in onDestroy.
     */
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_quota2);
        // Must run right after setContentView, since every later step in onCreate reads bound
        // views such as toolbar, appbar and quotatv.
        ButterKnife.bind(PurchaseQuotaActivity.this);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(toolbar).init();

        // Created before GetData, which sends its request through this presenter.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        initListener();
        findFragment();

        GetData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mImmersionBar.destroy();
    }

    private void initListener() {
        //监听AppBarLayout的偏移量
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the header is fully expanded and turns negative as it
                // collapses; the image moves by the same amount.
                iv_parallax.setTranslationY(verticalOffset);
                // The header counts as collapsed only when the offset's magnitude exactly equals
                // 230dp in pixels minus the toolbar height. For example, if dp2px returns 690 and
                // the toolbar is 168 px tall, this branch runs only at offset -522, and every
                // other offset takes the else branch.
                if (Math.abs(verticalOffset) == DataUtils.dp2px(PurchaseQuotaActivity.this, 230) - toolbar.getHeight()) {
                    // On devices where dark status bar fonts are unsupported, the flags stay
                    // unchanged, so the else branch never re-inits either.
                    if (iswhite && ImmersionBar.isSupportStatusBarDarkFont()) {
                        mImmersionBar.statusBarDarkFont(true).init();
                        isblack = true;
                        iswhite = false;
                    }
                    // Both branches set the same button bar visibility, back icon and title; only
                    // the scrim colour and the status bar font differ between collapsed and
                    // expanded.
                    buttonBarLayout.setVisibility(View.VISIBLE);
                    collapsing_toolbar.setContentScrimResource(R.color.white);
                    iv_back.setBackgroundResource(R.mipmap.head_back_gray);
                    toolbar_avatar.setText("采购额度");
                } else {
                    // Only reverts when the dark font was actually applied, which avoids
                    // re-initialising the bar on every non-collapsed offset.
                    if (isblack) {
                        mImmersionBar.statusBarDarkFont(false).init();
                        isblack = false;
                        iswhite = true;
                    }
                    buttonBarLayout.setVisibility(View.VISIBLE);
                    collapsing_toolbar.setContentScrimResource(R.color.transparent);
                    iv_back.setBackgroundResource(R.mipmap.head_back_gray);
                    toolbar_avatar.setText("采购额度");
                }
            }
        });
    }

    /**
     * Listeners for these two ids are attached by PurchaseQuotaActivity_ViewBinding, which
     * forwards clicks here.
     */
    @OnClick({R.id.iv_back1,R.id.kefu_card})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back1:
                finish();
                // Called after finish so that the closing animation replaces the default one.
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.kefu_card:
                startActivity(new Intent(PurchaseQuotaActivity.this, ExclusiveKefuAct.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            default:
                break;
        }
    }

    private void findFragment() {
        // Only the main quota number uses this font asset; the font is loaded again each time the
        // activity is created.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf");
        quotatv.setTypeface(typeface);

        list = new ArrayList<>();
        // Both pages are created up front and added in the same order as the CHANNELS titles.
        addDetailsFragment = (AddDetailsFragment) Fragment.instantiate(PurchaseQuotaActivity.this, AddDetailsFragment.class.getName());
        detailedUseFragment = (DetailedUseFragment) Fragment.instantiate(PurchaseQuotaActivity.this, DetailedUseFragment.class.getName());

        list.add(addDetailsFragment);
        list.add(detailedUseFragment);

        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        mViewPager.setNoScroll(true);
        // With only two pages, a limit of 1 keeps the page that is not shown alive, so switching
        // tabs does not rebuild it.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(0);

        // Must follow setAdapter, because initMagicIndicator binds the indicator to this pager.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_purchasequota);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white_00));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator's width instead of making them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard returns zero tabs; mDataList is never null in the code shown.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_333333));
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the final parameter captured per title, so each title selects
                        // its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Raw pixel values; with MODE_EXACTLY the line keeps this 140 px width and does
                // not follow the title width.
                indicator.setLineWidth(140);
                indicator.setLineHeight(10);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_111111));
                indicator.setRoundRadius(3);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the indicator so that the line follows
        // page changes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void GetData() {
        Map<String, Object> map = new HashMap<>();
        // The token saved under "tokenId" is sent as the Authorization entry of the request map.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        mBaseAllPresenter.channelQuota(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String error) {
            }
            @Override
            public void Success(LoginModel response) {
                // The reply data is turned into a string and parsed again as a JSON object, which
                // must contain the keys quota, cumulativeQuota and cumulativeUseQuota.
                JSONObject object = JSONObject.parseObject(response.getData().toString());
                // The quota is shown as the server's raw string, with no number formatting or
                // currency prefix, unlike the two total labels.
                quotatv.setText(object.getString("quota"));
                cumulativequotaTv.setText("总额度 ¥" + object.getString("cumulativeQuota"));
                cumulativeusequotaTv.setText("总使用 ¥" + object.getString("cumulativeUseQuota"));
            }
        });

    }

}
