/*
 * Shows sales figures for a chosen brand and period. On start it requests the brand list and
 * builds brand tabs with a leading "全部" entry. It then requests a sales summary for the picked
 * brand and a start and end day. Three period tabs (day, month, range) set TimeSelection, and each
 * mode keeps its current value in dateDay, dateMonth or mDateStr. A date picker, brand tab or
 * period tab turns that value into start and end through setTimeSplicing, setTimeMouth or
 * setTimeSection, and each of these calls getSummarySaleDetail. That method refills a category
 * list and a stock list, adds an expand toggle to a list only when it has more than four rows, and
 * switches between the lists and a no-data panel.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.SaleCommodityAdapter;
import com.cydarel.mdd.adapter.XiaoShouTypeAdapter;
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

public class SalesDataActivity extends BaseActivity {

    @BindView(R.id.numtypes_recy)
    RecyclerView NumtypesRecy;

    @BindView(R.id.commodity_recy)
    RecyclerView commodityRecy;

    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.time_lin)
    LinearLayout time_lin;
    @BindView(R.id.nodata_lin)
    LinearLayout nodataLin;

    @BindView(R.id.show_all_goods)
    LinearLayout showAllGoods;
    @BindView(R.id.show_all_commodity)
    LinearLayout showAllComm;

    @BindView(R.id.tv_show_all_commodity)
    TextView tvShowAllComm;
    @BindView(R.id.tv_show_all_goods)
    TextView tvShowAllGoods;

    @BindView(R.id.shangpin) LinearLayout shangpin;
    @BindView(R.id.spleixing) LinearLayout spleixing;

    private BaseAllPresenterImpl allPresenter;
    /**
     * Holds only the login token, used by the brand-list request; getSummarySaleDetail builds its
     * own map with the same token plus brand and dates.
     */
    private Map<String, Object> mParams;
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mDatePicker1;

    /**
     * Period tab labels; each label's index (0 day, 1 month, 2 range) is the value stored in
     * TimeSelection and switched on by the click handlers.
     */
    private static final String[] CHANNELS = new String[]{"日", "月", "区间"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Current period mode, 0 day, 1 month or 2 range; it decides which picker time_lin opens and
     * which stored value a brand tap queries.
     */
    private int TimeSelection = 0;
    /**
     * Dates picked in range mode since the range picker was last opened; onAllClick clears it on
     * each opening.
     */
    private ArrayList<String> timer = new ArrayList<>();

    /**
     * Day used in day mode, in yyyy-MM-dd form, and the day the pickers open on.
     */
    private String dateDay = "";
    private String title = "选择年月日";
    /**
     * Selected month as yyyy-MM; setTimeMouth reads its first two "-" parts as year and month, so
     * the value must keep that shape.
     */
    private String dateMonth = "";
    /**
     * Current month in yyyy-MM form, the latest month the month picker offers.
     */
    private String todayDate = "";
    private String join = "";
    private String date = "";
    /**
     * Range text "start~end" queried in range mode; getTime seeds it, and the range picker
     * replaces it only once a range has two picks.
     */
    private String mDateStr;

    /**
     * Brand tab entries: index 0 is the "全部" entry built in code, and brands from the response
     * follow from index 1.
     */
    private List<BrandListModle> datas =  new ArrayList<>(Arrays.asList(new BrandListModle("","全部")));
    /**
     * Index into datas of the selected brand tab, starting at 0, the "全部" entry. Example: with
     * three brands returned datas has four entries, and tapping the second brand tab sets this to
     * 2, which is that brand.
     */
    private int postPinpai;

    private XiaoShouTypeAdapter xiaoShouTypeAdapter;
    private SaleCommodityAdapter saleCommodityAdapter;

    /**
     * Brands from the last brand-list response, copied into datas after "全部".
     */
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    private BrandListModle[] mBrandListModles;

    /**
     * True while the category list is collapsed; the adapter gets it through setShowOnlyThree, and
     * the toggle then reads "加载更多".
     */
    private boolean mIsShowOnlyThree = true;
    /**
     * Same collapse flag for the stock list.
     */
    private boolean mIsShowOnlyComThree = true;

    /**
     * Both lists are reused for every summary response, cleared and refilled before being handed
     * to the adapters.
     */
    private List<ProductCategoryModel> productCategoryModelList = new ArrayList<>();
    private List<ProductStockModel> productStockModelList = new ArrayList<>();
    private String mDateString;

    /**
     * Order matters: the presenter and the token map must exist before initData sends the
     * brand-list request, and getTime fills the period values before the period tabs that read
     * them are built.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        tvTitle.setText("销售数据");
        StautsBar(viTitle);
        //Modle建立
        allPresenter=new BaseAllPresenterImpl();
        //绑定
        allPresenter.attachView(this);
        mParams = new HashMap<>();
        mParams.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));

        initData();
        getTime();
        //引用插件
        initMagicIndicator();

        //销售类型
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        NumtypesRecy.setLayoutManager(gridLayoutManager);
        xiaoShouTypeAdapter = new XiaoShouTypeAdapter(this);
        xiaoShouTypeAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        NumtypesRecy.setAdapter(xiaoShouTypeAdapter);
        NumtypesRecy.setFocusableInTouchMode(false);

        //销售商品
        LinearLayoutManager gridLayoutManager1 = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        commodityRecy.setLayoutManager(gridLayoutManager1);
        saleCommodityAdapter = new SaleCommodityAdapter(this);
        saleCommodityAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        commodityRecy.setAdapter(saleCommodityAdapter);
        commodityRecy.setFocusableInTouchMode(false);

        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its natural
        // size first; both toggles start with the collapsed arrow to match the true flags.
        Drawable drawable = getResources().getDrawable(R.drawable.upp);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvShowAllGoods.setCompoundDrawables(null, null, drawable, null);

        Drawable drawable1 = getResources().getDrawable(R.drawable.upp);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvShowAllComm.setCompoundDrawables(null, null, drawable1, null);
    }

    /**
     * Handles the back button, the date row and the two expand toggles, after super.onAllClick has
     * run.
     */
    @Override
    @OnClick({R.id.iv_back,R.id.time_lin,R.id.show_all_goods,R.id.show_all_commodity})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.time_lin:
                // Opens the picker for the current period mode; a new picker is built on every
                // tap, with the mode's current value preselected.
                switch (TimeSelection){
                    case 0:
                        initStartTimerPicker();
                        mDatePicker.show(dateDay);
                        break;

                    case 1:
                        initEndTimerPicker();
                        mTimerPicker.show(dateMonth);
                        break;

                    case 2:
                        // Each opening of the range picker starts with no picks, so a new range
                        // needs two dates picked after this tap.
                        timer.clear();
                        initStartTimerPickerqujian();
                        mDatePicker1.show(dateDay);
                        break;
                }
                break;


            case R.id.show_all_goods:
                // Each tap flips the flag, passes it to the adapter and swaps icon and label: upp
                // with "加载更多" when collapsed, ups with "收起数据" when expanded.
                mIsShowOnlyThree = !mIsShowOnlyThree;
                xiaoShouTypeAdapter.setShowOnlyThree(mIsShowOnlyThree);
                Drawable drawable = getResources().getDrawable(mIsShowOnlyThree ? R.drawable.upp : R.drawable.ups);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShowAllGoods.setCompoundDrawables(null, null, drawable, null);
                tvShowAllGoods.setText(mIsShowOnlyThree ? "加载更多" : "收起数据");
                break;

            // Same toggle for the stock list, using its own flag.
            case R.id.show_all_commodity:
                mIsShowOnlyComThree = !mIsShowOnlyComThree;
                saleCommodityAdapter.setShowOnlyThree(mIsShowOnlyComThree);
                Drawable drawable1 = ContextCompat.getDrawable(this, mIsShowOnlyComThree ? R.drawable.upp : R.drawable.ups);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvShowAllComm.setCompoundDrawables(null, null, drawable1, null);
                tvShowAllComm.setText(mIsShowOnlyComThree ? "加载更多" : "收起数据");
                break;

        }
    }
    /**
     * Builds the three period tabs; adjust mode spreads them evenly across the width.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_home);
        CommonNavigator commonNavigator = new CommonNavigator(this);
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
                        // Nothing else in this class moves this indicator, so the click reports
                        // the tab as selected and fully scrolled onto, which moves the line under
                        // it.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0.0f, 0);

                        // Switching mode shows that mode's stored value and queries it at once for
                        // the selected brand.
                        TimeSelection = index;

                        switch (TimeSelection){
                            case 0:
                                tv_timer.setText(dateDay);
                                // Before the brand-list response datas holds only "全部", which
                                // postPinpai (0) then selects.
                                setTimeSplicing(datas.get(postPinpai).getId(), dateDay);
                                break;

                            case 1:
                                tv_timer.setText(dateMonth);
                                setTimeMouth(datas.get(postPinpai).getId(), dateMonth);
                                break;

                            case 2:
                                // Range mode queries mDateStr, which getTime seeded with a "~"
                                // range ending today.
                                tv_timer.setText(mDateStr);
                                setTimeSection(datas.get(postPinpai).getId(), mDateStr);
                                break;

                        }

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A 50 by 14 pixel white line with rounded ends under the selected tab;
                // MODE_EXACTLY keeps this width instead of following the text.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(50.0f);
                indicator.setLineHeight(14.0f);
                indicator.setColors(ContextCompat.getColor(context,R.color.white));
                indicator.setRoundRadius(10.0f);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

    }

    /**
     * Builds the brand tabs from datas. It is called from the brand-list response only when that
     * response has at least one brand, so the tab count is the brand count plus one.
     */
    private void initMagicIndicatorPinpai() {
        MagicIndicator magicIndicatorPinpai = findViewById(R.id.magic_pinpai);
        magicIndicatorPinpai.setBackgroundColor(ContextCompat.getColor(this,R.color.white_00));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return datas == null ? 0 : datas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.black));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.blue3a));
                pagerTitleView.setText(datas.get(index).getBrandName());
                pagerTitleView.setTextSize(15);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        magicIndicatorPinpai.onPageSelected(index);
                        magicIndicatorPinpai.onPageScrolled(index, 0.0f, 0);
                        // The chosen index is kept for later queries, and the current mode is
                        // queried again at once with its stored value.
                        postPinpai = index;

                        switch (TimeSelection){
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
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Same line style as the period tabs, but wider and blue.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(90.0f);
                indicator.setLineHeight(14.0f);
                indicator.setColors(ContextCompat.getColor(context,R.color.blue3a));
                indicator.setRoundRadius(10.0f);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicatorPinpai.setNavigator(commonNavigator);
    }

    /**
     * Seeds each mode from the current date: dateDay as yyyy-MM-dd, dateMonth and todayDate as
     * yyyy-MM, and a default range from the value DateUtils.getqiday gives for today up to today,
     * kept with "~" in mDateStr and "_" in join.
     */
    private void getTime() {
        dateDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        tv_timer.setText(dateDay);
        dateMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        todayDate = sdf.format(new Date());
        mDateStr = DateUtils.getqiday(dateDay)+"~"+dateDay;
        join = DateUtils.getqiday(dateDay)+"_"+dateDay;
    }

    /**
     * Day picker bounded by a fixed start day and the current time; a pick stores the day, shows
     * it and queries that single day for the selected brand.
     */
    private void initStartTimerPicker() {

        String beginTimstr = "1990-01-01";
        long   beginTimestamp = DateFormatUtils.str2Long(beginTimstr, false,false);
        long   endTimestamp = System.currentTimeMillis();

        mDatePicker = new CustomDatePicker(this,3, title,  new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                dateDay = DateFormatUtils.long2Str(timestamp, false,false);
                tv_timer.setText(""+ dateDay);
                setTimeSplicing(datas.get(postPinpai).getId(), dateDay);
            }
        }, beginTimestamp, endTimestamp);

        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(false,false );
        mDatePicker.setScrollLoop(true);
        mDatePicker.setCanShowAnim(true);

    }

    /**
     * Month picker bounded by a fixed start month and todayDate; a pick replaces dateMonth, shows
     * it and queries the whole month.
     */
    private void initEndTimerPicker() {

        mTimerPicker = new CustomDatePicker(this, "选择年月", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                dateMonth = DateFormatUtils.long2Str(timestamp, false,true);
                tv_timer.setText(""+ dateMonth);
                setTimeMouth(datas.get(postPinpai).getId(), dateMonth);
            }
        }, "2000-01", todayDate);

        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(false,true );
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);

    }
    /**
     * Range picker: each pick is appended to timer, but the range, its text and a query change
     * only when timer has at least two dates, so a picker closed after one pick keeps the old
     * range.
     */
    private void initStartTimerPickerqujian() {

        String beginTimstr = "1990-01-01";
        long   beginTimestamp = DateFormatUtils.str2Long(beginTimstr, false,false);
        long   endTimestamp = System.currentTimeMillis();

        mDatePicker1 = new CustomDatePicker(this,4, "开始时间",  new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Every range pick also replaces dateDay, so the day tab and the next picker
                // opening start from the last date picked here.
                dateDay = DateFormatUtils.long2Str(timestamp, false,false);
                date = dateDay;
                // 区间:选中的日期依次累加,有两个以上时按区间查询
                timer.add(date);
                join = TextUtils.join("~", timer);
                // A single date has no "~" for setTimeSection to split, so mDateStr, which the
                // brand and range tabs query, takes the range only once its end is picked.
                if (timer.size()>1){
                    // With three picks A, B and C the text becomes A~B~C, and setTimeSection then
                    // queries only A to B.
                    mDateStr = join;
                    tv_timer.setText(""+ mDateStr);
                    setTimeSection(datas.get(postPinpai).getId(), mDateStr);
                }
            }
        }, beginTimestamp, endTimestamp);

        mDatePicker1.setCancelable(true);
        mDatePicker1.setCanShowPreciseTime(false,false );
        mDatePicker1.setScrollLoop(true);
        mDatePicker1.setCanShowAnim(true);

    }

    /**
     * Requests brands with the token map; the response data is turned into a string and read by
     * Gson as an array of BrandListModle.
     */
    private void  initData() {
        //品牌列表
        allPresenter.brandList(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String mjson=data.toString();
                mBrandListModles = gson.fromJson(mjson, BrandListModle[].class);

                // datas is rebuilt with "全部" first on each response, so tab index i above 0 is
                // response brand i-1.
                datas.clear();
                BrandListModle brandListModles = new BrandListModle("","全部");
                datas.add(brandListModles);

                // With a null or empty brand array only "全部" remains, and no brand tabs are built
                // and no first query is sent here.
                if ((mBrandListModles!=null)&&(mBrandListModles.length>0)){
                    mbrandList.clear();
                    mbrandList.addAll(Arrays.asList(mBrandListModles));
                    for (int i = 0; i < mbrandList.size(); i++) {
                        BrandListModle modle =  mbrandList.get(i);
                        datas.add(modle);
                    }
                    initMagicIndicatorPinpai();
                    // The first load uses the "全部" entry in day mode. A time tab tapped before this
                    // response has already queried "全部" in its own mode, which must not be
                    // replaced by day figures.
                    if (TimeSelection == 0) {
                        setTimeSplicing(datas.get(0).getId(), dateDay);
                    }
                }
            }
        });

    }

    /**
     * A single day is queried as a range whose start and end are that same day.
     */
    private void setTimeSplicing(String id, String date) {
        String end = date;
        String start = date;
        getSummarySaleDetail(id, start, end);
    }

    /**
     * Turns a yyyy-MM month into its first and last day through DateUtils, each formatted as
     * yyyy-MM-dd; Integer.valueOf reads a month part such as 05 as 5.
     */
    private void setTimeMouth(String id, String date) {

        String[] split = date.split("-");
        Date beginDayofMonth = DateUtils.getSupportBeginDayofMonth(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        Date endDayofMonth = DateUtils.getSupportEndDayofMonth(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String start = dateFormat.format(beginDayofMonth);
        String end = dateFormat.format(endDayofMonth);
        getSummarySaleDetail(id, start, end);
    }

    /**
     * Takes the first two "~" parts as start and end; any further parts are not read, and a value
     * without "~" has no end to read.
     */
    private void setTimeSection(String id, String date) {

        String[] split = date.split("~");
        String start = split[0];
        String end = split[1];
        getSummarySaleDetail(id, start, end);
    }

    /**
     * Builds a new parameter map that shadows the field, holding brand id, start, end and the
     * token, and on success redraws both lists from the response.
     */
    private void getSummarySaleDetail(String id, String start, String end) {
        Map<String,Object> mParams = new HashMap<>();
        mParams.put("brandId",id);
        mParams.put("end",end);
        mParams.put("start",start);
        mParams.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getSummarySaleDetail(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson=new Gson();
                // The data is read with fastjson as an object holding totalCategoryAmt,
                // productCategory and productStock.
                JSONObject dataBean = JSONObject.parseObject(data.toString());

                String totalCategoryAmt = dataBean.getString("totalCategoryAmt");
                // The total is not shown here; it is stored in MainApplication.mSpUtils under the
                // key totalCategoryAmt.
                MainApplication.mSpUtils.putString("totalCategoryAmt",totalCategoryAmt);

                String productCategory = dataBean.getString("productCategory");

                if (productCategoryModelList.size()>0){
                    productCategoryModelList.clear();
                }

                // A missing or empty productCategory array leaves the category list empty.
                JSONArray productCategoryJson = JSONArray.parseArray(productCategory);
                if (productCategoryJson != null && productCategoryJson.size()>0){
                    for (int i =0;i<productCategoryJson.size();i++){
                        ProductCategoryModel productCategoryModels =  JSON.parseObject(((JSONObject) productCategoryJson.get(i)).toJSONString(), ProductCategoryModel.class);
                        productCategoryModelList.add(productCategoryModels);
                    }
                }
                // The toggle appears only above four rows and takes the current collapse flag:
                // five categories show it, four or fewer hide it.
                if (productCategoryModelList.size()>4){
                    xiaoShouTypeAdapter.setShowOnlyThree(mIsShowOnlyThree);
                    showAllGoods.setVisibility(View.VISIBLE);
                    tvShowAllGoods.setVisibility(View.VISIBLE);
                    tvShowAllGoods.setText(mIsShowOnlyThree ? "加载更多" : "收起数据");
                }else{
                    showAllGoods.setVisibility(View.GONE);
                    tvShowAllGoods.setVisibility(View.GONE);
                }
                xiaoShouTypeAdapter.setNewData(productCategoryModelList);

                // Stock rows are parsed into productStockModelList in the same way.
                String productStock = dataBean.getString("productStock");
                if (productStockModelList.size()>0){
                    productStockModelList.clear();
                }
                JSONArray productStockjson = JSONArray.parseArray(productStock);
                if (productCategoryJson != null && productCategoryJson.size()>0){
                    for (int i =0;i<productStockjson.size();i++){
                        ProductStockModel productStockModel =  JSON.parseObject(((JSONObject) productStockjson.get(i)).toJSONString(), ProductStockModel.class);
                        productStockModelList.add(productStockModel);
                    }
                }
                // The stock toggle follows the same above-four rule, using its own flag.
                if (productStockModelList.size()>4){
                    saleCommodityAdapter.setShowOnlyThree(mIsShowOnlyComThree);
                    showAllComm.setVisibility(View.VISIBLE);
                    tvShowAllComm.setText(mIsShowOnlyComThree ? "加载更多" : "收起数据");
                }else{
                    showAllComm.setVisibility(View.GONE);
                    tvShowAllComm.setVisibility(View.GONE);
                }
                saleCommodityAdapter.setNewData(productStockModelList);
                saleCommodityAdapter.getModel(productStockModelList);

                // Both sections show only when both lists have rows; if either list is empty, both
                // sections are hidden and the no-data panel appears.
                if ((productStockModelList.size()>0)&&(productCategoryModelList.size()>0)){
                    nodataLin.setVisibility(View.GONE);
                    shangpin.setVisibility(View.VISIBLE);
                    spleixing.setVisibility(View.VISIBLE);
                    tvShowAllComm.setVisibility(View.VISIBLE);
                }else{
                    shangpin.setVisibility(View.GONE);
                    spleixing.setVisibility(View.GONE);
                    nodataLin.setVisibility(View.VISIBLE);
                    tvShowAllComm.setVisibility(View.GONE);
                }
            }
            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }


    /**
     * Layout resource for this screen.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.activity_sales_data;
    }

}
