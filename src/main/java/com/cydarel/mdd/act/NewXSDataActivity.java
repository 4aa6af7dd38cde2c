/*
 * Shows sales data as a horizontal bar chart of amounts per product category, filtered by brand
 * and by a day, a month or a date range. init builds the request parameters, seeds the brand list
 * with an "all" entry, asks for the brands, fills the default dates and builds the period tabs.
 * Once the brand response arrives, the brand tabs are built and a first query runs for all brands
 * on the current day. Every tab click or picker selection reads the shared TimeSelection,
 * postPinpai, dateDay, dateMonth and mDateStr fields and turns the period into start and end days.
 * It then calls getSummarySaleDetail, whose success handler refills productCategoryModelList and
 * redraws the chart through setAxis and setData.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.cydarel.mdd.MyXFormatter;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.HomeKucunTypeAdapter2;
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

public class NewXSDataActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.time_lin)
    LinearLayout time_lin;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.spleixing)
    LinearLayout spleixing;
    private Map<String, Object> mParams;
    private BaseAllPresenterImpl allPresenter;
    private HomeKucunTypeAdapter2 kucunTypeAdapter;
    private BrandListModle[] mBrandListModles;
    /**
     * Titles of the period tabs; a tab's index is the value stored in TimeSelection, so 0 is day,
     * 1 is month and 2 is range.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Index of the selected brand tab in datas; it starts at 0, the "全部" entry, until a brand tab
     * is clicked.
     */
    private int postPinpai;
    /**
     * Current period mode (0 day, 1 month, 2 range), read by the time button, the brand tabs and
     * the period tabs to pick which query to run.
     */
    private int TimeSelection = 0;
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mDatePicker1;
    /**
     * Dates picked in range mode, in the order they were picked; they are joined with "~" into
     * mDateStr.
     */
    private ArrayList<String> timer = new ArrayList<>();//时间段 数组
    private String dateDay = "";//日
    private String title = "选择年月日";//提示
    private String dateMonth = "";//月
    private String mDateString;
    private String todayDate = "";//当天年月
    private String join = "";//时间范围
    private String date = "";//开始时间
    /**
     * Must use "~" as separator, because setTimeSection splits on it to get start and end.
     */
    private String mDateStr;//区间字符串 开始~结束
    private int sCount;//列表数据条数
    private List<BrandListModle> datas = new ArrayList<>();
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    private List<ProductCategoryModel> productCategoryModelList = new ArrayList<>();
    private List<ProductStockModel> productStockModelList = new ArrayList<>();
    private static final String[] CHANNELS = new String[]{"日", "月", "区间"};
    private static final String[] CHANNELSXS = new String[]{"销售量", "销售额"};
    @BindView(R.id.barChart)
    HorizontalBarChart mChart;
    /**
     * Category amounts, parallel to data: val[i] is the bar value for the label data.get(i).
     */
    private float[] val;
    /**
     * Category names used as chart labels; rebuilt on each response by setAxis.
     */
    private ArrayList<String> data = new ArrayList<>();
    private boolean mIsShowOnlyThree = true;
    private int type = 0;

    /**
     * The back button closes the screen; the time button builds a new picker for the current mode
     * and opens it on the last value chosen in that mode.
     */
    @OnClick({R.id.iv_back, R.id.time_lin})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.time_lin:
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
                        // The range callback appends each picked date to timer, so it is emptied
                        // first; otherwise dates from an earlier range would remain and the split
                        // would keep using the first two.
                        timer.clear();
                        initStartTimerPickerqujian();
                        mDatePicker1.show(dateDay);
                        break;
                }
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_newxsdata;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("销售数据");
        StautsBar(viTitle);
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        mParams = new HashMap<>();
        // The token is read once here for the brand request; getSummarySaleDetail reads it again
        // on each query.
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Seeded before the request so that datas.get(postPinpai) with postPinpai 0 works even if
        // a period tab is clicked before the brands arrive.
        datas.add(new BrandListModle("", "全部"));
        // Asynchronous; its success handler runs the first chart query with dateDay, which getTime
        // fills below.
        initData();

        getTime();

        initMagicIndicator();//可滑动标签页

    }

    /**
     * 可滑动标签页
     */
    private void initMagicIndicator() {

        final MagicIndicator magicIndicator = findViewById(R.id.magic_home);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three period titles evenly across the width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setTextSize(18);
                titleView.setNormalColor(Color.WHITE);
                titleView.setSelectedColor(Color.WHITE);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The indicator has no pager behind it, so the click handler moves the
                        // selection and the line itself.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0.0f, 0);
                        TimeSelection = index;
                        // Switching tabs re-queries with the value last chosen in that mode, so
                        // returning to a tab shows its previous period again.
                        switch (TimeSelection) {
                            case 0:
                                tv_timer.setText(dateDay);
                                // postPinpai indexes datas, whose entry 0 is the "全部" item with an
                                // empty id. datas holds that entry from init, and the brand list
                                // response adds the brands after it.
                                setTimeSplicing(datas.get(postPinpai).getId(), dateDay);//拼接
                                break;
                            case 1:
                                tv_timer.setText(dateMonth);//月
                                setTimeMouth(datas.get(postPinpai).getId(), dateMonth);
                                break;
                            case 2:
                                // mDateStr can hold a single date if only one range date has been
                                // picked; setTimeSection then queries that one day.
                                tv_timer.setText(mDateStr);
                                //区间
                                setTimeSection(datas.get(postPinpai).getId(), mDateStr);
                                break;
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(50f);
                indicator.setLineHeight(14f);
                indicator.setColors(ContextCompat.getColor(context, R.color.white));
                indicator.setRoundRadius(10f);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 可滑动标签页品牌
     */
    private void initMagicIndicatorPinpai() {

        final MagicIndicator magicIndicatorPinpai = findViewById(R.id.magic_pinpai);
        magicIndicatorPinpai.setBackgroundColor(ContextCompat.getColor(this, R.color.white_00));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // No adjust mode here, so the brand titles keep their own widths and can scroll when there
        // are many brands.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return datas == null ? 0 : datas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.black));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));
                titleView.setText(datas.get(index).getBrandName());
                titleView.setTextSize(15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        magicIndicatorPinpai.onPageSelected(index);
                        magicIndicatorPinpai.onPageScrolled(index, 0.0f, 0);
                        // Stored so that later picker selections and period tab clicks query this
                        // brand.
                        postPinpai = index;
                        // A brand click keeps the current period and only swaps the brand id; the
                        // shown time text stays as it is.
                        switch (TimeSelection) {
                            case 0:
                                setTimeSplicing(datas.get(postPinpai).getId(), dateDay);//拼接
                                break;
                            case 1:
                                setTimeMouth(datas.get(postPinpai).getId(), dateMonth);
                                break;
                            case 2:
                                //区间
                                setTimeSection(datas.get(postPinpai).getId(), mDateStr);
                                break;
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(90f);
                indicator.setLineHeight(14f);
                indicator.setColors(ContextCompat.getColor(context, R.color.blue3a));
                indicator.setRoundRadius(10f);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicatorPinpai.setNavigator(commonNavigator);
    }


    /**
     * Fills the default values for all three modes at once, so switching tabs before any picker
     * use still has a valid period.
     */
    private void getTime() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // dateDay is in yyyy-MM-dd form, the same form the day picker writes back and the query
        // sends as start and end.
        dateDay = formatter.format(new Date());
        tv_timer.setText(dateDay);

        // dateMonth and todayDate are in yyyy-MM form; todayDate is the upper bound of the month
        // picker, and setTimeMouth splits dateMonth on "-".
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM");
        dateMonth = formatter1.format(new Date());
        todayDate = formatter1.format(new Date());

        //开始时间到结束时间
        mDateStr = DateUtils.getqiday(dateDay) + "~" + dateDay;
        // join uses "_" here but is overwritten with a "~"-joined string by the range picker; only
        // mDateStr feeds the range query.
        join = DateUtils.getqiday(dateDay) + "_" + dateDay;
    }

    /**
     * 开始时间
     */
    private void initStartTimerPicker() {
        // Days can be picked from 1990-01-01 up to the current moment, so future days cannot be
        // selected.
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false, false);
        long endTimestamp = System.currentTimeMillis();

        mDatePicker = new CustomDatePicker(this, 3, title, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                dateDay = DateFormatUtils.long2Str(timestamp, false, false);
                tv_timer.setText("" + dateDay);
                // Queries the selected brand for that single day as soon as the date is chosen.
                setTimeSplicing(datas.get(postPinpai).getId(), dateDay);//拼接
            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(false, false);
        mDatePicker.setScrollLoop(true);
        mDatePicker.setCanShowAnim(true);
    }

    /**
     * 结束时间
     */
    private void initEndTimerPicker() {
        // Months can be picked from 2000-01 up to the current month held in todayDate.
        mTimerPicker = new CustomDatePicker(this, "选择年月", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The result goes to setTimeMouth, which splits it on "-" into year and month
                // integers.
                dateMonth = DateFormatUtils.long2Str(timestamp, false, true);
                tv_timer.setText("" + dateMonth);
                setTimeMouth(datas.get(postPinpai).getId(), dateMonth);
            }
        }, "2000-01", todayDate);//当前年月时间
        mTimerPicker.setCancelable(true);

        mTimerPicker.setCanShowPreciseTime(false, true);


        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);
    }


    //时间区间
    private void initStartTimerPickerqujian() {
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false, false);
        long endTimestamp = System.currentTimeMillis();

        // Each selection adds one date to timer; the first pick only updates the text, and a query
        // runs once at least two dates are held.
        mDatePicker1 = new CustomDatePicker(this, 4, "开始时间", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                dateDay = DateFormatUtils.long2Str(timestamp, false, false);
                // This also overwrites dateDay, which the day tab shows and queries, so after a
                // range pick the day tab uses the last picked date.
                date = dateDay;
                timer.add(date);//将选择的日期加入列表
                // With picks A then B, timer is [A, B] and mDateStr becomes "A~B"; the dates are
                // not sorted, so the first pick is always sent as start.
                join = TextUtils.join("~", timer);
                mDateStr = join;

                tv_timer.setText("" + mDateStr);
                //选出两个日期后按区间查询
                if (timer.size() > 1) {

                    setTimeSection(datas.get(postPinpai).getId(), mDateStr);

                }

            }
        }, beginTimestamp, endTimestamp);
        mDatePicker1.setCancelable(true);
        mDatePicker1.setCanShowPreciseTime(false, false);

        mDatePicker1.setScrollLoop(true);
        mDatePicker1.setCanShowAnim(true);
    }

    private void initData() {
        allPresenter.brandList(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mdel) {

                Object data = mdel.getData();
                Gson gson = new Gson();
                // The response payload is turned back into a string and parsed with Gson into
                // brand models.
                mBrandListModles = gson.fromJson(data.toString(), BrandListModle[].class);
                // datas is rebuilt with "全部" first, so index 0 always means all brands and brand i
                // of the response sits at index i + 1.
                datas.clear();
                datas.add(new BrandListModle("", "全部"));
                // On an empty or null brand list no brand tabs are built and no first query is
                // sent, so the chart stays empty until a period is chosen.
                if (mBrandListModles != null && mBrandListModles.length > 0) {
                    mbrandList.clear();
                    mbrandList.addAll(Arrays.asList(mBrandListModles));
                    for (int i = 0; i < mbrandList.size(); i++) {
                        BrandListModle productCategoryModel = mbrandList.get(i);
                        datas.add(productCategoryModel);
                    }
                    // Built only after datas is filled, because the adapter reads its size and
                    // names from datas.
                    initMagicIndicatorPinpai();

                    //初始化的时候默认设置第一个
                    setTimeSplicing(datas.get(0).getId(), dateDay);//拼接

                }
            }
        });
    }

    //重新选择后调用方法 拼接
    private void setTimeSplicing(String brandId, String shichain) {
        // A single day is sent as both start and end of the query.
        getSummarySaleDetail(brandId, shichain, shichain);
    }

    //选择年月后调用方法
    private void setTimeMouth(String brandId, String shichan) {
        // For a "yyyy-MM" value the year and month are parsed as integers, and the two days that
        // DateUtils returns for them are formatted as yyyy-MM-dd and sent as start and end.
        String[] split = shichan.split("-");
        Date firstDayMonth = DateUtils.getSupportBeginDayofMonth(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        Date lastDayMonth = DateUtils.getSupportEndDayofMonth(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String firstday = formatter.format(firstDayMonth);
        String lastday = formatter.format(lastDayMonth);
        getSummarySaleDetail(brandId, firstday, lastday);
    }

    //重新选择区间后调用方法 开始结束时间
    private void setTimeSection(String brandId, String shichan) {
        String[] split = shichan.split("~");
        // With only one date in the string there is no second part, so that date serves as both
        // start and end.
        getSummarySaleDetail(brandId, split[0], split.length > 1 ? split[1] : split[0]);
    }


    /**
     * 销售数据详细信息
     *
     * @param brandId
     * @param start
     * @param end
     */
    private void getSummarySaleDetail(String brandId, String start, String end) {
        // A fresh map per query, so brand, start, end and token never carry over from an earlier
        // call.
        Map<String, Object> params = new HashMap<>();
        params.put("brandId", brandId);
        params.put("end", end);
        params.put("start", start);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getSummarySaleDetail(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mdel) {
                Object data = mdel.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // The three totals are stored in shared preferences under these keys; nothing in
                // this class reads them back.
                MainApplication.mSpUtils.putString("totalCategoryAmt", jsonObject.getString("totalCategoryAmt"));
                MainApplication.mSpUtils.putString("totalAmt", jsonObject.getString("totalAmt"));
                MainApplication.mSpUtils.putString("totalNum", jsonObject.getString("totalNum"));

                String productCategory = jsonObject.getString("productCategory");
                // Cleared so the chart shows only the categories of the latest response, not those
                // of earlier queries.
                if (productCategoryModelList.size() > 0) {
                    productCategoryModelList.clear();
                }
                JSONArray jsonArray = JSONArray.parseArray(productCategory);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                        ProductCategoryModel productCategoryModel = JSON.parseObject(jsonObject1.toJSONString(), ProductCategoryModel.class);
                        productCategoryModelList.add(productCategoryModel);
                    }
                }

                // Runs only on success; an error leaves the previous chart in place and shows the
                // message.
                setAxis();

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * 图表坐标轴设置
     */
    private void setAxis() {
        // Number of bars and of x labels; it is the category count of the latest response.
        sCount = productCategoryModelList.size();
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        data.clear();
        // Example: three categories give labels [n0, n1, n2] and values [a0, a1, a2], drawn by
        // setData as bars at x 0, 1 and 2.
        val = new float[productCategoryModelList.size()];
        if (productCategoryModelList.size() > 0) {
            for (int i = 0; i < productCategoryModelList.size(); i++) {
                data.add(productCategoryModelList.get(i).getCategoryName());
                val[i] = productCategoryModelList.get(i).getAmt();
            }
        }
        XAxis xAxis = mChart.getXAxis();
        // The formatter is given the label list so each bar position shows its category name.
        xAxis.setValueFormatter(new MyXFormatter(data));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(false);
        // Granularity 1 keeps one label per whole x step, matching one bar per index.
        xAxis.setGranularity(1f);
        // Starting at -0.5 leaves room for the first bar, which with width 0.5 spans -0.25 to 0.25
        // around x 0.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setLabelCount(sCount);// 设置X轴上的刻度线个数


        YAxis leftAxis = mChart.getAxisLeft();
        // The value scale is drawn only on the right axis; the left one is hidden.
        leftAxis.setEnabled(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(true);
        // Data is set before fitting and animating, so the fit uses the new bars.
        setData(sCount, val);
        mChart.setFitBars(true);

        // Both axes animate over 2000 milliseconds on every refresh.
        mChart.animateXY(2000, 2000);

        mChart.notifyDataSetChanged();

        //图例
        mChart.getLegend().setEnabled(false);
    }

    /**
     * 柱状图数据设置
     *
     * @param x
     * @param y
     */
    private void setData(int x, float[] y) {
        // One entry per category, with x equal to its index and y equal to its amount; x must not
        // exceed y.length.
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < x; i++) {
            float x1 = (float) (i * 1.0);
            float y1 = y[i];
            yVals1.add(new BarEntry(x1, y1));
        }

        BarDataSet set1;

        // After the first response the existing data set is reused and only its values are
        // replaced; both notify calls are needed so the data bounds and the drawing are
        // recomputed.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setColor(getColor(R.color.color_3a));//设置颜色
            set1.setValues(yVals1);
            mChart.getData().notifyDataChanged(); //刷新数据
            mChart.notifyDataSetChanged();   //刷新显示
        } else {
            // First response only: a new data set is created; its label is never shown because the
            // legend is turned off.
            set1 = new BarDataSet(yVals1, "XXXX");

            set1.setDrawIcons(false);

            set1.setColor(getColor(R.color.color_3a));//设置颜色

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // A bar width of 0.5 x units leaves half a unit of gap between neighbouring bars.
            data.setBarWidth(0.5f);
            mChart.setData(data);
        }
    }
}
