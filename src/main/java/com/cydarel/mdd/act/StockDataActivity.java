/*
 * Stock data screen with two tab strips, a time row and two lists. The top strip picks a time mode
 * (day, month or range), and that mode decides which date picker the time row opens; each picker
 * writes its choice into tv_timer. init attaches the shared presenter and builds the auth params
 * before initData asks for the brand list. The brand strip is built only when that request returns
 * at least one brand, and each brand tab sends a stock summary request. Two toggles switch the
 * product type list and the stock grid between a short view and a full view.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.HomeKuCunStockAdapter;
import com.cydarel.mdd.adapter.HomeKucunTypeAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.ProductCategoryModel;
import com.cydarel.mdd.mymodel.ProductStockModel;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;
import com.cydarel.mdd.view.datepicker.CustomDatePicker;
import com.cydarel.mdd.view.datepicker.DateFormatUtils;
import com.cydarel.mdd.ykutils.DateUtils;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class StockDataActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife view binding from the ids in their annotations.
     */
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shows the value kept for the active time mode: a day, a month or a range string.
     */
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    /**
     * Vertical list of product types, fed by kucunTypeAdapter.
     */
    @BindView(R.id.numtypes_recy)
    RecyclerView NumtypesRecy;
    /**
     * Two-column grid of product stock, fed by mHomeGridAdapter.
     */
    @BindView(R.id.commodity_recy)
    RecyclerView commodityRecy;
    /**
     * Tapping this row opens the picker that matches TimeSelection.
     */
    @BindView(R.id.time_lin)
    LinearLayout time_lin;
    @BindView(R.id.show_all_commodity)
            LinearLayout showAllComm;
    @BindView(R.id.show_all_goods)//查看全部商品
            LinearLayout showAllGoods;
    @BindView(R.id.tv_show_all_goods)//所有商品类型
            TextView tvShowAllGoods;
    @BindView(R.id.tv_show_all_commodity)
            TextView tvShowAllComm;

    /**
     * Params for the brand list request; they hold only the stored token under Authorization.
     */
    private Map<String, Object> mParams;
    private BaseAllPresenterImpl allPresenter;//所有接口公用一个请求Presenter
    /**
     * Titles for the top tab strip, one per time mode; the index of the tapped title becomes
     * TimeSelection.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Current time mode, where 0 is day, 1 is month and 2 is range; the tab strip sets it and
     * onAllClick reads it.
     */
    private int TimeSelection = 0;
    /**
     * Dates picked so far in range mode, which are joined into the range text; the list is cleared
     * each time the range picker opens.
     */
    private ArrayList<String> timer = new ArrayList<>();
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mDatePicker1;
    /**
     * Chosen day in yyyy-MM-dd form; getTime sets it to today, and the day picker or range picker
     * replaces it.
     */
    private String dateDay = "";
    private String title = "选择年月日";
    /**
     * Chosen month in yyyy-MM form; getTime sets it and the month picker replaces it.
     */
    private String dateMonth = "";
    /**
     * Current month in yyyy-MM form, used as the upper bound of the month picker.
     */
    private String todayDate = "";
    private String mDateString;
    /**
     * Range text shown in tv_timer while the range tab is selected.
     */
    private String mDateStr;

    private HomeKucunTypeAdapter kucunTypeAdapter;
    private HomeKuCunStockAdapter mHomeGridAdapter;

    /**
     * Range text made from the start and end dates; getTime joins them with an underscore and the
     * range picker joins them with a hyphen.
     */
    private String join = "";

    private String date = "";

    /**
     * Source for the brand tabs: a leading 全部 entry with an empty id, followed by the fetched
     * brands.
     */
    private List<BrandListModle> datas = new ArrayList<>();
    private List<ProductCategoryModel> productCategoryModelList = new ArrayList<>();//商品类型
    private List<ProductStockModel> productStockModelList = new ArrayList<>();//商品库存
    private BrandListModle[] mBrandListModles;
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    /**
     * Value passed to the type adapter's setShowOnlyThree; true is the collapsed state, and
     * show_all_goods flips it.
     */
    private boolean mIsShowOnlyThree = true;
    private boolean mIsShowOnlyComThree = true;

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("库存数据");
        StautsBar(viTitle);

        // One presenter serves every request on this screen, and it is attached to this activity
        // before any request is made.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);

        mParams = new HashMap<>();
        // Token read from the app's stored preferences and sent as Authorization.
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        // Starts the brand request at once; the brand tabs and the first stock request follow only
        // in its success callback.
        initData();

        // Must run before any picker can open, so dateDay, dateMonth and todayDate hold today's
        // values when a picker is preset or bounded by them.
        getTime();
        initMagicIndicator();
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        NumtypesRecy.setLayoutManager(manager);
        kucunTypeAdapter = new HomeKucunTypeAdapter(this);
        kucunTypeAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        NumtypesRecy.setAdapter(kucunTypeAdapter);
        NumtypesRecy.setFocusableInTouchMode(false);

        // Two columns per row.
        GridLayoutManager manager1 = new GridLayoutManager(this, 2);
        commodityRecy.setLayoutManager(manager1);
        mHomeGridAdapter = new HomeKuCunStockAdapter(this);
        mHomeGridAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        commodityRecy.setAdapter(mHomeGridAdapter);
        commodityRecy.setFocusableInTouchMode(false);

        // A compound drawable needs explicit bounds, so its minimum size is used; upp marks the
        // collapsed state of both toggles at start.
        Drawable drawable = getResources().getDrawable(R.mipmap.upp);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvShowAllGoods.setCompoundDrawables(null, null, drawable, null);
        Drawable drawable1 = getResources().getDrawable(R.mipmap.upp);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvShowAllComm.setCompoundDrawables(null, null, drawable1, null);

    }


    @Override
    @OnClick({R.id.iv_back, R.id.time_lin, R.id.show_all_goods, R.id.show_all_commodity})
    public void onAllClick(View view) {
        // Base handling runs first, then the action for the tapped id.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.time_lin:
                // Each picker is rebuilt on every tap, so its range ends at the current moment and
                // its callback writes the current fields.
                switch (TimeSelection) {
                    case 0:
                        initStartTimerPicker();
                        mDatePicker.show(dateDay);
                        break;
                    case 1:
                        initEndTimerPicker();
                        mTimerPicker.show(dateMonth);
                        break;
                    case 2:
                        // Range mode starts a new range here: the stored dates are dropped, so the
                        // first pick after this becomes the start date.
                        timer.clear();
                        initStartTimerPickerqujian();
                        mDatePicker1.show(dateDay);

                        break;
                }
                break;
            case R.id.show_all_goods://展示全部商品
                // Each tap flips the state. Starting from true, one tap passes false to the
                // adapter, switches the icon to ups and the label to 收起数据; a second tap restores
                // upp and 加载更多.
                mIsShowOnlyThree = !mIsShowOnlyThree;
                kucunTypeAdapter.setShowOnlyThree(mIsShowOnlyThree);
                Drawable drawable = getResources().getDrawable(mIsShowOnlyThree ? R.mipmap.upp : R.mipmap.ups);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShowAllGoods.setCompoundDrawables(null, null, drawable, null);
                tvShowAllGoods.setText(mIsShowOnlyThree ? "加载更多" : "收起数据");
                break;
            case R.id.show_all_commodity:
                // Same toggle as above, applied to the stock grid and its own flag.
                mIsShowOnlyComThree = !mIsShowOnlyComThree;
                mHomeGridAdapter.setShowOnlyThree(mIsShowOnlyComThree);
                Drawable drawable1 = getResources().getDrawable(mIsShowOnlyComThree ? R.mipmap.upp : R.mipmap.ups);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvShowAllComm.setCompoundDrawables(null, null, drawable1, null);
                tvShowAllComm.setText(mIsShowOnlyComThree ? "加载更多" : "收起数据");
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_stock_data;
    }

    /**
     * Tab titles for day, month and range mode, in the order TimeSelection uses: 0, 1 and 2.
     */
    private static final String[] CHANNELS = new String[]{"日", "月", "区间"};

    private void initMagicIndicator() {

        final MagicIndicator magicIndicator = findViewById(R.id.magic_home);

        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_18191D));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip's width.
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
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setSelectedColor(Color.WHITE);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The strip is not tied to a pager, so the tap is passed on by hand to
                        // select the tab and move the indicator.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        // Changing the mode only swaps tv_timer to the text kept for that mode;
                        // the kept values themselves stay unchanged.
                        TimeSelection = index;
                        switch (TimeSelection) {
                            case 0:
                                tv_timer.setText(dateDay);
                                break;
                            case 1:
                                tv_timer.setText(dateMonth);
                                break;
                            case 2:
                                tv_timer.setText(mDateStr);
                                break;
                        }
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(50f);
                indicator.setLineHeight(14f);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_FF8624));
                indicator.setRoundRadius(10f);
                // MODE_EXACTLY draws the line at the set width of 50 rather than at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);

    }

    /**
     * Builds the brand strip from datas; it is called only after the brand list arrives, so datas
     * already holds 全部 plus the brands.
     */
    private void initMagicIndicatorPinpai() {

        final MagicIndicator magicIndicatorPinpai = findViewById(R.id.magic_pinpai);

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
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.white));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.yeFF8624));
                colorTransitionPagerTitleView.setText(datas.get(index).getBrandName());
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        magicIndicatorPinpai.onPageSelected(index);
                        magicIndicatorPinpai.onPageScrolled(index, 0, 0);

                        // Tapping a brand requests that brand's stock summary; index 0 sends the
                        // empty id of the 全部 entry.
                        getSummaryStockDetail(datas.get(index).getId());
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(90f);
                indicator.setLineHeight(14f);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_FF8624));
                indicator.setRoundRadius(10f);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicatorPinpai.setNavigator(commonNavigator);
    }

    /**
     * Fills the date fields from the current clock: dateDay gets the full year-month-day form,
     * while dateMonth and todayDate get only the year and month.
     */
    private void getTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        dateDay = simpleDateFormat.format(curDate);
        tv_timer.setText(dateDay);

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM");
        Date curDate1 = new Date(System.currentTimeMillis());
        dateMonth = simpleDateFormat1.format(curDate1);
        todayDate = simpleDateFormat1.format(new Date());

        // The default range runs from the start date that DateUtils.getqiday returns for today, up
        // to today; mDateStr joins the two with " -- " for display and join uses an underscore.
        mDateStr = DateUtils.getqiday(dateDay) + " -- " + dateDay;
        join = DateUtils.getqiday(dateDay) + "_" + dateDay;
    }

    /**
     * Day picker that runs from a fixed earliest day up to the current moment; it is rebuilt each
     * time the time row is tapped in day mode.
     */
    private void initStartTimerPicker() {
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false, false);
        long endTimestamp = System.currentTimeMillis();
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, 3, title, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The chosen day replaces dateDay and is shown at once; it also becomes the preset
                // day for the range picker.
                dateDay = DateFormatUtils.long2Str(timestamp, false, false);
                tv_timer.setText(dateDay + "");
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(false, false);
        // 允许循环滚动
        mDatePicker.setScrollLoop(true);
        // 允许滚动动画
        mDatePicker.setCanShowAnim(true);
    }

    /**
     * Month picker bounded by string limits, from 2000-01 up to todayDate, so getTime must already
     * have set todayDate.
     */
    private void initEndTimerPicker() {
        String beginTime = "2000-01";
        String endTime = todayDate;
        mTimerPicker = new CustomDatePicker(this, "选择年月", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Stored in dateMonth, which becomes the preset for the next month picker and the
                // text shown in month mode.
                dateMonth = DateFormatUtils.long2Str(timestamp, false, true);
                tv_timer.setText(dateMonth + "");
            }
        }, beginTime, endTime);
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(false, true);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
    }

    /**
     * Range picker in which each pick appends one day to timer, so the first pick is the start
     * date and the second is the end date.
     */
    private void initStartTimerPickerqujian() {
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false, false);
        long endTimestamp = System.currentTimeMillis();
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker1 = new CustomDatePicker(this, 4, "开始时间", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Also overwrites dateDay, so the day picker and the next range picker open at
                // this day.
                dateDay = DateFormatUtils.long2Str(timestamp, false, false);
                date = dateDay;
                timer.add(date);
                // If day A and then day B are picked, timer holds [A, B] and join becomes A-B,
                // with the hyphen placed between the two dates.
                join = TextUtils.join("-", timer);
                // Kept in mDateStr so that switching back to the range tab shows the same text.
                mDateStr = join;
                tv_timer.setText(join + "");
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker1.setCancelable(true);
        mDatePicker1.setCanShowPreciseTime(false, false);
        // 允许循环滚动
        mDatePicker1.setScrollLoop(true);
        // 允许滚动动画
        mDatePicker1.setCanShowAnim(true);
    }

    /**
     * Requests the brands; the response data is turned into a string and parsed by Gson into an
     * array of BrandListModle.
     */
    private void initData() {
        allPresenter.brandList(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {

                Object mData = response.getData();
                Gson mGson = new Gson();
                String llControlBeans = mData.toString();
                mBrandListModles = mGson.fromJson(llControlBeans, BrandListModle[].class);
                // datas is rebuilt on each response so tabs are not duplicated, and the 全部 entry
                // always comes first.
                datas.clear();
                datas.add(new BrandListModle("", "全部"));
                // If no brands are returned, the brand strip is not built and no stock request is
                // sent, even though datas still holds the 全部 entry.
                if (mBrandListModles != null && mBrandListModles.length > 0) {
                    mbrandList.clear();
                    mbrandList.addAll(Arrays.asList(mBrandListModles));
                    for (int i = 0; i < mbrandList.size(); i++) {
                        BrandListModle brandListModle = mbrandList.get(i);
                        datas.add(brandListModle);
                    }
                    // The tabs are built before the first stock request, which uses datas index 0:
                    // the 全部 entry with its empty id.
                    initMagicIndicatorPinpai();
                    //网络请求
                    getSummaryStockDetail(datas.get(0).getId());
                }
            }
        });
    }

    /**
     * Requests the stock summary for one brand with its own param map, so mParams stays unchanged.
     */
    private void getSummaryStockDetail(String brandId) {
        Map<String, Object> mParamsCode = new HashMap<>();
        mParamsCode.put("brandId", brandId);
        mParamsCode.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getSummaryStockDetail(mParamsCode, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object mData = response.getData();
                Gson mGson = new Gson();
                // The data is parsed as a fastjson object; getIntValue yields 0 when
                // totalCategoryCount is missing, and that value is saved to preferences.
                JSONObject data = JSONObject.parseObject(mData.toString());
                int totalCategoryCount = data.getIntValue("totalCategoryCount");
                MainApplication.mSpUtils.putInt("totalCategoryCount", totalCategoryCount);

            }

            @Override
            public void error(String msg) {
                // A failed request only shows its message as a toast.
                showtoas(msg);
            }
        });
    }

}
