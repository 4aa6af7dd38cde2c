/*
 * Shows a sales summary screen: totals, a horizontal bar chart of category amounts and a product
 * list, all fetched for one brand, one store and one date span. Three selectors drive the query: a
 * day/month/range tab set with its date pickers, a brand tab set built once the brand list
 * arrives, and a store dialog opened from the title. Each selector updates its shared field
 * (TimeSelection, postPinpai, storeId or a date string), then reruns the query for the current
 * time mode through setTimeSplicing, setTimeMouth or setTimeSection, which all end in
 * getSummarySaleDetail. A fourth tab set only changes which figure the product list shows, without
 * a new request.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.MyXFormatter;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.HomeKucunTypeAdapter2;
import com.cydarel.mdd.adapter.NewStoreListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.ProductCategoryModel;
import com.cydarel.mdd.mymodel.ProductStockModel;
import com.cydarel.mdd.mymodel.StoreBean;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;
import com.cydarel.mdd.view.datepicker.CustomDatePicker;
import com.cydarel.mdd.view.datepicker.DateFormatUtils;
import com.cydarel.mdd.ykutils.DateUtils;
import com.cydarel.mdd.ykutils.MyRecycler.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Views are bound with ButterKnife from the layout named by getContentViewResId, and clicks on the
 * listed ids arrive in onAllClick.
 */
public class NewSalesDataActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    /**
     * Presenter that issues every network request here; it is attached to this activity in init
     * before any request is made.
     */
    private BaseAllPresenterImpl allPresenter;
    /**
     * Parameters for the brand list request, holding the saved token under Authorization;
     * statisticsstoreList later replaces it with a new map for the store request.
     */
    private Map<String, Object> mParams;
    @BindView(R.id.time_lin)
    LinearLayout time_lin;
    private IDialog mDialog;
    /**
     * Each picker is rebuilt every time the date row is tapped: mDatePicker for a day,
     * mTimerPicker for a month, mDatePicker1 for a range.
     */
    private CustomDatePicker mDatePicker, mTimerPicker, mDatePicker1;
    /**
     * Amounts of all categories from the last result, in server order; setAxis sizes it to the
     * category count, and setData reads only the first sCount entries.
     */
    private float[] val;//数据
    /**
     * Range text in the form start~end, shown in range mode and split by setTimeSection; after
     * only one range pick it holds a single date and no '~'.
     */
    private String mDateStr;
    private String mDateString;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.spleixing)
    LinearLayout spleixing;
    @BindView(R.id.shangpin)
    LinearLayout shangpin;
    /**
     * Index into datas of the selected brand; 0 is the 全部 entry, whose id is empty.
     */
    private int postPinpai;
    @BindView(R.id.barChart)
    HorizontalBarChart mChart;

    /**
     * Time tab titles; a tab's index is the value stored in TimeSelection.
     */
    private static final String[] CHANNELS = new String[]{"日", "月", "区间"};
    /**
     * Figure tab titles; tab index i sets type to i + 1.
     */
    private static final String[] CHANNELSXS = new String[]{"销售量", "销售额", "实收额"};
    private RecyclerView mReleStorelist;//默认仓库RecyclerView
    @BindView(R.id.numtypes_recy)
    RecyclerView NumtypesRecy;

    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * 0 for day, 1 for month, 2 for range; every reload path switches on it to choose how the
     * start and end dates are built.
     */
    private int TimeSelection = 0;//选择时间
    /**
     * Dates picked in range mode, in pick order; joined with '~' into mDateStr, and cleared before
     * a new range once it holds two.
     */
    private ArrayList<String> timer = new ArrayList<>();
    /**
     * Day as yyyy-MM-dd, set to today by getTime and replaced by any day pick or range pick.
     */
    private String dateDay = "";
    private String title = "选择年月日";
    /**
     * Month as yyyy-MM; setTimeMouth splits it on '-' into year and month.
     */
    private String dateMonth = "";
    /**
     * Month current when getTime ran, used as the month picker's upper bound.
     */
    private String todayDate = "";
    private String join = "";
    private String date = "";
    /**
     * Brand tabs in display order: a 全部 entry with an empty id first, then the server's brands.
     */
    private List<BrandListModle> datas = new ArrayList<>();
    /**
     * Copy of the server's brands, used only to fill datas.
     */
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    /**
     * Number of bars and x labels drawn: the category count, capped at 4.
     */
    private int sCount;

    private BrandListModle[] mBrandListModles;    //品牌
    private List<ProductCategoryModel> productCategoryModelList = new ArrayList<>();
    private List<ProductStockModel> productStockModelList = new ArrayList<>();
    private HomeKucunTypeAdapter2 kucunTypeAdapter;
    /**
     * Category names for the x-axis labels, in the same order as val.
     */
    private ArrayList<String> data = new ArrayList<>();
    @BindView(R.id.no_data_layout_lin)
    LinearLayout no_data_layout_lin;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.totalRealAmtTotal_tv)
    TextView totalRealAmtTotal_tv;//总营业额
    @BindView(R.id.totalNumTotal_tv)
    TextView totalNumTotal_tv;//总件数
    @BindView(R.id.totalNumTotalSub_tv)
    TextView totalNumTotalSub_tv;//总外卖件数
    @BindView(R.id.gengduoLin)
    LinearLayout gengduoLin;//更多按钮
    @BindView(R.id.show_all_goods)
    LinearLayout showAllGoods;
    @BindView(R.id.tv_show_all_goods)
    TextView tvShowAllGoods;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    /**
     * Passed to the adapter on each toggle and after each result, so the choice survives reloads.
     */
    private boolean mIsShowOnlyThree = true;//是否只显示三个产品
    /**
     * Stays 0, and the adapter is not told any figure type from here, until a tab in the third
     * indicator is tapped.
     */
    private int type=0;//这个是销售数据，1为销售量，2为销售额，3为实收额
    private List<StoreBean> storeListModelList = new ArrayList<>();
    /**
     * Reset to 0 each time the store dialog builds its list.
     */
    private int mposition =0;//选中的仓库
    /**
     * Stays empty until a store is picked in the dialog, and is put unchanged into every summary
     * request.
     */
    private String storeId ="";//当前选中仓库ID
    private NewStoreListAdapter storeListAdapter;
    /**
     * Sets up the title bar and product list, starts the brand request, fills the default dates,
     * and builds the time and figure tab sets. The brand tab set is built later, in the brand
     * callback.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        mChart.setNoDataText("");
        ImmersionBar.with(this)
                .titleBarMarginTop(rly_title)  // 解决状态栏和布局重叠问题
                .statusBarColor(R.color.blue3a)
                .init();
        tvTitle.setText("销售数据");
        tvRtTitle.setVisibility(View.VISIBLE);
        // Title shows the name saved under storeName, or nothing when none is saved.
        tvRtTitle.setText(MainApplication.mSpUtils.getString("storeName")!=null?MainApplication.mSpUtils.getString("storeName"):"");

        // 标题栏旁边的箭头图标
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.choose_img);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tvRtTitle.setCompoundDrawables(null, null, rightDrawable, null);

        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        mParams = new HashMap<>();
        // Token read once here for the brand request; getSummarySaleDetail reads it again for each
        // of its requests.
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

// 使用 LinearLayoutManager。要在水平方向上滚动，设置为  HORIZONTAL。
        LinearLayoutManager manager =  new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);

        NumtypesRecy.setLayoutManager(manager);
        kucunTypeAdapter = new HomeKucunTypeAdapter2(this);
        kucunTypeAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        NumtypesRecy.setAdapter(kucunTypeAdapter);
        NumtypesRecy.setFocusableInTouchMode(false);



        // Starting arrow for the collapsed state; onAllClick swaps it between upp and ups.
        Drawable rightDrawable1 = getResources().getDrawable(R.mipmap.upp);
        rightDrawable1.setBounds(0, 0, rightDrawable1.getMinimumWidth(), rightDrawable1.getMinimumHeight());
        tvShowAllGoods.setCompoundDrawables(null, null, rightDrawable1, null);
        // initData sends the brand request; getTime then sets dateDay, dateMonth and mDateStr,
        // which the brand callback and every tab handler read.
        initData();
        getTime();
        initMagicIndicator();
        initMagicIndicator3();
    }

    /**
     * Builds the 日/月/区间 tabs. No ViewPager stands behind them, so each click moves the indicator
     * itself and then reloads for the new mode.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_home);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Spreads the three titles evenly across the width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView ScaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                ScaleTransitionPagerTitleView.setText(mDataList.get(index));
                ScaleTransitionPagerTitleView.setTextSize(18);

                ScaleTransitionPagerTitleView.setNormalColor(Color.WHITE);
                ScaleTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                ScaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Without a pager, calling onPageSelected and then onPageScrolled with
                        // zero offset is what moves the line indicator to the clicked tab.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        // Each case shows the date text saved for that mode, so switching back
                        // restores the earlier choice; the query is skipped while datas is still
                        // empty.
                        TimeSelection = index;
                        switch (TimeSelection) {
                            case 0:
                                tv_timer.setText(dateDay);
                                if (!datas.isEmpty()) setTimeSplicing(datas.get(postPinpai).getId(), dateDay);
                                break;
                            case 1:
                                tv_timer.setText(dateMonth);
                                if (!datas.isEmpty()) setTimeMouth(datas.get(postPinpai).getId(), dateMonth);
                                break;
                            case 2:
                                tv_timer.setText(mDateStr);
                                if (!datas.isEmpty()) setTimeSection(datas.get(postPinpai).getId(), mDateStr);
                                break;
                        }
                    }
                });
                return ScaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(50f);
                linePagerIndicator.setLineHeight(14f);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.white));
                linePagerIndicator.setRoundRadius(10f);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Builds one tab per entry of datas and is called from the brand callback once datas holds 全部
     * plus the server brands. A click records the tab's index in postPinpai and reruns the query
     * for the current time mode with that brand's id.
     */
    private void initMagicIndicatorPinpai() {
        MagicIndicator magicIndicatorPinpai = findViewById(R.id.magic_pinpai);
        magicIndicatorPinpai.setBackgroundColor(ContextCompat.getColor(this, R.color.white_00));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return datas == null ? 0 : datas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.black));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));
                colorTransitionPagerTitleView.setText(datas.get(index).getBrandName());
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        magicIndicatorPinpai.onPageSelected(index);
                        magicIndicatorPinpai.onPageScrolled(index, 0, 0);
                        postPinpai = index;
                        switch (TimeSelection) {
                            case 0:
                                setTimeSplicing(datas.get(postPinpai).getId(), dateDay);

                                break;
                            case 1:
                                setTimeMouth(datas.get(postPinpai).getId(), dateMonth);

                                break;
                            case 2:
                                setTimeSection(datas.get(postPinpai).getId(), mDateStr);
                                break;
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(90f);
                linePagerIndicator.setLineHeight(14f);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.blue3a));
                linePagerIndicator.setRoundRadius(10f);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }
        });
        magicIndicatorPinpai.setNavigator(commonNavigator);
    }

    /**
     * Handles the ButterKnife-bound clicks after the base class's own handling.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.time_lin, R.id.tv_rt_title,R.id.gengduoLin,R.id.show_all_goods})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                NewSalesDataActivity.this.finish();
                break;
            case R.id.time_lin:
                // Each tap creates a fresh picker for the current mode and opens it at that mode's
                // last value.
                switch (TimeSelection) {
                    case 0://日
                        initStartTimerPicker();
                        mDatePicker.show(dateDay);
                        break;
                    case 1://月
                        initEndTimerPicker();
                        mTimerPicker.show(dateMonth);
                        break;
                    case 2://区间
                        // Once a range holds both dates the list is emptied, so the next two picks
                        // form the new range.
                        if (timer.size() > 1) timer.clear();
                        initStartTimerPickerqujian();
                        // The range picker opens at dateDay, which holds the last day picked in
                        // any mode.
                        mDatePicker1.show(dateDay);
                        break;

                }
                break;
            case R.id.tv_rt_title:
                // Requests the store list; the dialog opens from its callback only when at least
                // one store comes back.
                statisticsstoreList();
                break;
            case R.id.gengduoLin:
                Intent intent = new Intent(NewSalesDataActivity.this,NewXSDataActivity.class);
                startActivity(intent);
                // Next screen slides in with the app's own enter and exit animations.
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.show_all_goods: {
                // Flips between the collapsed and the full product list; the adapter decides how
                // many rows the collapsed state shows.
                mIsShowOnlyThree = !mIsShowOnlyThree;
                kucunTypeAdapter.setShowOnlyThree(mIsShowOnlyThree);
                Drawable rightDrawable1 = getResources().getDrawable(mIsShowOnlyThree?R.mipmap.upp:R.mipmap.ups);
                rightDrawable1.setBounds(0, 0, rightDrawable1.getMinimumWidth(), rightDrawable1.getMinimumHeight());
                tvShowAllGoods.setCompoundDrawables(null, null, rightDrawable1, null);
                tvShowAllGoods.setText(mIsShowOnlyThree?"加载更多":"收起数据");
                break;
            }
        }
    }

    /**
     * 默认时间
     */
    private void getTime() {
        // Both formats use the device's default time zone, since each SimpleDateFormat is created
        // without one.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        dateDay = sdf.format(new Date());
        tv_timer.setText(dateDay);
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        dateMonth = monthFormat.format(new Date());
        // dateMonth and todayDate start equal; dateMonth follows month picks while todayDate stays
        // fixed as the picker's upper bound.
        todayDate = monthFormat.format(new Date());
        // The default range ends today and starts at whatever DateUtils.getqiday returns for
        // today; its '~' separator is the one setTimeSection splits on.
        mDateStr = DateUtils.getqiday(dateDay) + "~" + dateDay;
        join = DateUtils.getqiday(dateDay) + "_" + dateDay;
    }

    /**
     * 初始化起始时间选择器
     */
    private void initStartTimerPicker() {
        // Days from the start of 1990 up to the current moment can be picked.
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false, false);
        long endTimestamp = System.currentTimeMillis();
        //通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, 3, title, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // A day pick overwrites dateDay, shows it and reloads at once, with start and end
                // both that day.
                dateDay = DateFormatUtils.long2Str(timestamp, false, false);
                tv_timer.setText("" +dateDay);
                setTimeSplicing(datas.get(postPinpai).getId(), dateDay);
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false, false);
        // 允许循环滚动
        mDatePicker.setScrollLoop(true);
        // 允许滚动动画
        mDatePicker.setCanShowAnim(true);
    }

    /**
     * 初始化结束时间选择器
     */
    private void initEndTimerPicker() {
        // Month picker bounded by month strings, from the fixed lower bound up to todayDate.
        mTimerPicker = new CustomDatePicker(this, "选择年月", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The chosen month becomes dateMonth, which setTimeMouth expects as year and month
                // separated by '-'.
                dateMonth = DateFormatUtils.long2Str(timestamp, false, true);
                tv_timer.setText("" +dateMonth);
                setTimeMouth(datas.get(postPinpai).getId(), dateMonth);
            }
        }, "2000-01", todayDate);
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 不显示时和分
        mTimerPicker.setCanShowPreciseTime(false, true);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
    }

    /**
     * 时间区间
     */
    private void initStartTimerPickerqujian() {
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false, false);
        long endTimestamp = System.currentTimeMillis();
        //通过时间戳初始化日期，毫秒级别
        mDatePicker1 = new CustomDatePicker(this, 4, "开始时间", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                dateDay = DateFormatUtils.long2Str(timestamp, false, false);
                date = dateDay;
                // Each pick overwrites dateDay and appends to timer. Example: picks A then B give
                // timer [A, B], mDateStr "A~B" and a query with start A and end B; the first pick
                // alone shows "A" and sends nothing. Order is pick order, so start is A even when
                // B is earlier.
                timer.add(date);
                join = TextUtils.join("~", timer);
                mDateStr = join;
                tv_timer.setText("" +mDateStr);
                // Only a complete range is sent; with a single date mDateStr holds no '~'.
                if (timer.size() > 1) {
                    setTimeSection(datas.get(postPinpai).getId(), mDateStr);
                }

            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker1.setCancelable(true);
        // 不显示时和分
        mDatePicker1.setCanShowPreciseTime(false, false);
        // 允许循环滚动
        mDatePicker1.setScrollLoop(true);
        // 允许滚动动画
        mDatePicker1.setCanShowAnim(true);
    }

    /**
     * Loads the brand list and turns it into the brand tabs; the first summary query runs from
     * here, for 全部 and the default day.
     */
    private void initData() {

        allPresenter.brandList(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // The payload's toString text is parsed by Gson as a brand array.
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String json = data.toString();
                mBrandListModles= gson.fromJson(json, BrandListModle[].class);
                datas.clear();
                // 全部 is added before the server brands, so it is always index 0 and carries an
                // empty id.
                datas.add(new BrandListModle("","全部"));
                // With no brands, datas keeps only 全部, no brand tabs are built and no summary
                // query is sent.
                if(mBrandListModles != null && (mBrandListModles.length > 0)) {
                    mbrandList.clear();
                    mbrandList.addAll(Arrays.asList(mBrandListModles));
                    for (int i = 0; i < mbrandList.size(); i++) {
                        BrandListModle s = mbrandList.get(i);
                        datas.add(s);
                    }
                    initMagicIndicatorPinpai();
                    // Initial load: brand 全部, start and end both dateDay, and the current storeId.
                    setTimeSplicing(datas.get(0).getId(), dateDay);
                }


            }
        });
    }
    /**
     * 时间类型
     */
    private void setTimeSplicing(String brandId, String  day) {
        // Day mode sends the same day as both start and end.
        getSummarySaleDetail(brandId, day,day ,storeId);

    }
    /**
     * Month mode: splits "yyyy-MM" into year and month, gets two dates from DateUtils for them,
     * and sends both as yyyy-MM-dd for start and end. A part that is not a number makes
     * Integer.valueOf throw NumberFormatException.
     */
    private void setTimeMouth(String brandId, String day) {
        String[] strings = day.split("-");
        Date monthdate = DateUtils.getSupportBeginDayofMonth(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]));
        Date monthdateEnd = DateUtils.getSupportEndDayofMonth(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        getSummarySaleDetail(brandId, sdf.format(monthdate),sdf.format(monthdateEnd) ,storeId);
    }
    /**
     * Range mode: splits on '~' and returns with no request when fewer than two parts exist, as
     * after the first range pick; parts beyond the second are ignored.
     */
    private void setTimeSection(String brandId, String day) {
        String[] strings = day.split("~");
        if (strings.length < 2) return;
        getSummarySaleDetail(brandId, strings[0],strings[1] ,storeId);
    }
    //获取销售数据
    private void getSummarySaleDetail(String brandId,String start,String end,String storeId) {
        // A fresh map per request, so the shared mParams is left alone; an empty brandId for 全部,
        // or an empty storeId, is put in as it is.
        Map<String, Object> parms = new HashMap<>();
        parms.put("brandId", brandId);
        parms.put("end", end);
        parms.put("start", start);
        parms.put("storeId", storeId);
        parms.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // All results are applied in the success callback; a failure only shows the error text and
        // leaves the previous figures on screen.
        allPresenter.getSummarySaleDetail(parms, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                // The payload is parsed again from its toString text, this time with fastjson.
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // These four totals are not shown on this screen; they are only written to
                // mSpUtils.
                MainApplication.mSpUtils.putString("totalCategoryAmt",jsonObject.getString("totalCategoryAmt"));
                MainApplication.mSpUtils.putString("totalAmt",jsonObject.getString("totalAmt"));
                MainApplication.mSpUtils.putString("totalNum",jsonObject.getString("totalNum"));
                MainApplication.mSpUtils.putString("totalRealAmt",jsonObject.getString("totalRealAmt"));

                // These three totals are displayed as the server sends them, without formatting.
                totalRealAmtTotal_tv.setText(jsonObject.getString("totalRealAmtTotal"));
                totalNumTotal_tv.setText(jsonObject.getString("totalNumTotal"));
                totalNumTotalSub_tv.setText(jsonObject.getString("totalNumTotalSub"));

                String productCategory = jsonObject.getString("productCategory");
                // Both model lists are reused across requests, so each is emptied before it is
                // refilled.
                if(productCategoryModelList.size()>0){
                    productCategoryModelList.clear();
                }
                JSONArray objects = JSONArray.parseArray(productCategory);
                if(objects.size()>0){
                    for(int i=0;i<objects.size();i++){

                        ProductCategoryModel  productCategoryModel = JSON.parseObject(((JSONObject) (objects.get(i))).toJSONString(), ProductCategoryModel.class);
                        productCategoryModelList.add(productCategoryModel);
                    }
                }
                // setAxis reads productCategoryModelList, so it must run after that list is
                // rebuilt.
                setAxis();
                String productStock = jsonObject.getString("productStock");
                if(productStockModelList.size()>0){
                    productStockModelList.clear();
                }
                JSONArray objects1 = JSONArray.parseArray(productStock);
                // A missing or empty productStock leaves the product list empty.
                if(objects1 != null && objects1.size()>0){
                    for(int i=0;i<objects1.size();i++){
                        ProductStockModel  productStockModel = JSON.parseObject(((JSONObject) (objects1.get(i))).toJSONString(), ProductStockModel.class);
                        productStockModelList.add(productStockModel);
                    }

                }
                // The expand toggle appears only when there are more than four products. Its label
                // follows the current collapse state, which the adapter keeps on every result.
                if (productStockModelList.size() > 4) {
                    kucunTypeAdapter.setShowOnlyThree(mIsShowOnlyThree);
                    showAllGoods.setVisibility(View.VISIBLE);
                    tvShowAllGoods.setText(mIsShowOnlyThree?"加载更多":"收起数据");
                } else {
                    showAllGoods.setVisibility(View.GONE);
                }
                kucunTypeAdapter.setNewData(productStockModelList);
                // The empty view replaces the scroll view only when categories and products are
                // both empty; the totals alone do not count.
                if (productCategoryModelList.size() == 0 && productStockModelList.size() == 0) {
                    no_data_layout_lin.setVisibility(View.VISIBLE);
                    scroll_view.setVisibility(View.GONE);
                } else {
                    no_data_layout_lin.setVisibility(View.GONE);
                    scroll_view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });

    }
    /**
     * Rebuilds chart labels and values from productCategoryModelList and sets up the horizontal
     * bar chart. Example: 6 categories give sCount 4, so val and data hold 6 entries but only
     * indexes 0 to 3 are drawn; 2 categories give sCount 2.
     */
    private void setAxis(){
        if(productCategoryModelList.size()>4){
            sCount=4;
        }else {
            sCount=productCategoryModelList.size();
        }
        mChart.setDrawBarShadow(false);   //设置柱状图的阴影是否有效。
        mChart.setDrawValueAboveBar(true);//设置柱形图上的值显示在柱形图的外边还是内边。
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
        data.clear();
        // val is sized to the full category count, so with no categories it is empty and setData
        // adds no bars.
        val=new float[productCategoryModelList.size()];
        if(productCategoryModelList.size()>0){

            for(int i=0;i<productCategoryModelList.size();i++){
                data.add(productCategoryModelList.get(i).getCategoryName());
                val[i]= productCategoryModelList.get(i).getAmt();
            }
        }
        XAxis xAxis = mChart.getXAxis();
        // MyXFormatter gets the names list, whose order matches the bar x positions 0, 1, 2 and so
        // on.
        xAxis.setValueFormatter(new MyXFormatter(data));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴设置显示位置在底部
        xAxis.setDrawAxisLine(true);//绘制轴线
        xAxis.setDrawGridLines(false);//不绘制网格线

        xAxis.setCenterAxisLabels(false);  //整行显示group

        // Granularity 1 keeps labels on whole x positions, one per bar. The bar at x 0 is 0.5 wide
        // and spans -0.25 to 0.25, so the -0.5 minimum keeps all of it inside the axis.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
        // Asks for as many labels as there are drawn bars.
        xAxis.setLabelCount(sCount);

        // Only the right value axis is drawn, and it starts at 0 so bar lengths are measured from
        // zero.
        mChart.getAxisLeft().setEnabled(false);
        YAxis axisRight = mChart.getAxisRight();
        axisRight.setEnabled(true);//右侧Y轴显示
        axisRight.setDrawAxisLine(true);//绘制纵轴线
        axisRight.setDrawGridLines(true);//绘制网格线
        axisRight.setAxisMinimum(0f);
        // 设置数据
        setData(sCount,val);
        mChart.setFitBars(true);
        // Animation and redraw come after setData so the new values are what gets animated.
        mChart.animateXY(2000, 2000);
        mChart.notifyDataSetChanged();
        mChart.getLegend().setEnabled(false);     //颜色框和标签名字均不显示
    }
    /**
     * Turns the first count values of a into bars at x equal to their index. The first call
     * creates the data set; later calls keep the chart's set and swap only its entries, so the bar
     * width, text size and icon setting from the first call stay in effect.
     */
    private void setData(int count ,float[] a) {

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {

            float   val =a[i];
            // Each entry carries the app logo drawable, but setDrawIcons(false) on the set keeps
            // it from being drawn.
            BarEntry s = new BarEntry( i*1f, val, getResources().getDrawable(R.drawable.app_logo));
            values.add(s);
        }

        BarDataSet set1;

        // Reuse path: a chart that already holds a data set gets new entries and is told its data
        // changed.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setColor(getColor(R.color.color_3a));
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // The label is never seen, since setAxis disables the legend.
            set1 = new BarDataSet(values, "XXXX");
            set1.setDrawIcons(false);
            set1.setColor(getColor(R.color.color_3a));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10);
            // Each bar takes half of the one-unit spacing between x positions.
            data.setBarWidth(0.5f);
            mChart.setData(data);
        }
    }
    @Override
    public int getContentViewResId() {
        return R.layout.activity_new_sales_data;
    }
    /**
     * Builds the 销售量/销售额/实收额 tabs. A click only tells the product adapter which figure to show
     * (type 1, 2 or 3, the tab index plus one) and redraws the list; no request is sent.
     */
    private void initMagicIndicator3() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundResource(R.drawable.salesxswu_bg);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELSXS.length;
            }

            @Override

            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(CHANNELSXS[index]);
                clipPagerTitleView.setTextColor(Color.BLACK);
                // ClipPagerTitleView draws the text black, and white where the indicator covers
                // it.
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        switch (index) {
                            case 0:
                                type = 1;
                                kucunTypeAdapter.setIsMoneyOrNum(type);
                                kucunTypeAdapter.notifyDataSetChanged();
                                break;
                            case 1:
                                type = 2;
                                kucunTypeAdapter.setIsMoneyOrNum(type);
                                kucunTypeAdapter.notifyDataSetChanged();
                                break;
                            case 2:
                                type = 3;
                                kucunTypeAdapter.setIsMoneyOrNum(type);
                                kucunTypeAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator fills the bar height minus a 1 dp border at top and bottom and is
                // lifted by that border. Example: a 120 px dimension with 1 dp as 3 px gives a 114
                // px line sitting 3 px above the bottom.
                float navigatorHeight = context.getResources().getDimension(R.dimen.dp_40);
                float borderWidth = ScreenUtil.dip2px(context,1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#3A64DD"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }
    //获取有默认的门店
    private void statisticsstoreList() {
        // mParams is replaced, not updated: the new map holds only the authCode and the token for
        // this request.
        mParams = new HashMap<>();
        mParams.put("authCode", "stock:management");
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.statisticsstoreList(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                String json = data.toString();
                // Cleared on every success, so the dialog lists only the latest response's stores.
                storeListModelList.clear();
                JSONArray objects = JSONArray.parseArray(json);
                if (objects.size() > 0) {
                    for (int i = 0; i < objects.size(); i++) {

                        StoreBean storeBean = JSON.parseObject(((JSONObject) (objects.get(i))).toJSONString(), StoreBean.class);
                        storeListModelList.add(storeBean);
                    }
                    getStoreListdialog();

                }
            }
        });
    }
    //选择仓库对话框
    private void getStoreListdialog() {
        // Full-width dialog at the top of the screen, closed by tapping outside it or the close
        // icon.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.view_storelist_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((mDialog, view, winParent) -> {
                    // The lambda's mDialog parameter shadows the field, so this.mDialog is needed
                    // to keep the dialog for storeck, which dismisses it after a pick.
                    this.mDialog = mDialog;
                    mReleStorelist = view.findViewById(R.id.rele_storelist);
                    // initAdapter1 must run after mReleStorelist is found, since it sets that
                    // view's adapter.
                    initAdapter1();
                    view.findViewById(R.id.tips_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                        mDialog.dismiss();

                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.TOP)
                .show();

    }
    // 默认仓库
    private void initAdapter1() {
        // The highlight restarts at the first store on every opening, not at the store picked
        // before.
        mposition=0;
        mReleStorelist.setLayoutManager(new LinearLayoutManager(this));
        storeListAdapter = new NewStoreListAdapter(this, storeListModelList);
        storeListAdapter.setOnItemClickListener(storeck);
        storeListAdapter.setpositon(mposition);
        mReleStorelist.setAdapter(storeListAdapter);
    }

    /**
     * Only taps on xuanzhong_lin act: they highlight the row, show the store's name in the title,
     * set storeId, rerun the query for the current time mode and brand, then close the dialog.
     */
    private NewStoreListAdapter.OnItemClickListener storeck = new NewStoreListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, NewStoreListAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.xuanzhong_lin:
                    mposition=position;
                    storeListAdapter.setpositon(mposition);
                    storeListAdapter.notifyDataSetChanged();
                    tvRtTitle.setText(storeListModelList.get(position).getName());//仓库名称
                    storeId = storeListModelList.get(position).getStoreId();
                    switch (TimeSelection) {
                        case 0:
                            setTimeSplicing(datas.get(postPinpai).getId(), dateDay);
                            break;
                        case 1:
                            setTimeMouth(datas.get(postPinpai).getId(), dateMonth);

                            break;
                        case 2:
                            setTimeSection(datas.get(postPinpai).getId(), mDateStr);
                            break;
                    }
                    mDialog.dismiss();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };
}
