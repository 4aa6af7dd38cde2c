/*
 * Shows an inventory summary screen: a row of three period tabs (day, month, range) with matching
 * date pickers, a row of brand tabs, a vertical list of product categories and a two-column grid
 * of product stock. init attaches the presenter, then requests the brand list and builds the
 * period tabs and both RecyclerViews. When the brand list arrives, the brand tabs are built and
 * the summary for the leading "全部" entry is fetched. Each brand tab click fetches that brand's
 * summary again, which refills both lists and decides whether their expand buttons are shown. The
 * period tabs and pickers only update the shared date fields and the tv_timer label;
 * getSummaryStockDetail sends just the brand id and the token.
 */
package com.cydarel.mdd.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.KuCunStockAdapter;
import com.cydarel.mdd.adapter.KucunTypeAdapter;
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

public class InventoryInfoFragment extends BaseFragment {

    @BindView(R.id.commodity_recy)
    RecyclerView commodityRecy;
    @BindView(R.id.numtypes_recy)
    RecyclerView NumtypesRecy;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.magic_home)
    MagicIndicator magicIndicator;
    @BindView(R.id.magic_pinpai)
    MagicIndicator magicIndicatorPinpai;
    @BindView(R.id.time_lin)
    LinearLayout time_lin;
    @BindView(R.id.show_all_commodity)
    LinearLayout showAllComm;
    @BindView(R.id.show_all_goods)
    LinearLayout showAllGoods;
    @BindView(R.id.tv_show_all_commodity)
    TextView tvShowAllComm;
    @BindView(R.id.tv_show_all_goods)
    TextView tvShowAllGoods;

    /**
     * Drives the two-column stock grid; kucunTypeAdapter drives the category list above it.
     */
    private KuCunStockAdapter mHomeGridAdapter;
    private BaseAllPresenterImpl allPresenter;

    /**
     * Set to true in init and checked in onVisible, which calls initData whenever it is true.
     */
    private boolean first;
    /**
     * Parameters for the brand list request; getSummaryStockDetail builds its own local map with
     * the same name, which hides this field.
     */
    private Map<String, Object> mParams;
    @Override
    public int getLayoutResId() {
        return R.layout.layout_inventory_info;
    }
    /**
     * Brands exactly as parsed from the server reply, before the "全部" entry is put in front of
     * them.
     */
    private BrandListModle[] mBrandListModles;
    private CustomDatePicker mDatePicker,mDatePicker1,mTimerPicker;

    /**
     * Index of the chosen period tab: 0 for day, 1 for month, 2 for range, in the same order as
     * CHANNELS. Tab clicks set it and the time_lin click reads it to pick which date picker to
     * open.
     */
    private int TimeSelection = 0;

    private static final String[] CHANNELS = new String[]{"日", "月", "区间"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    //时间选择
    private ArrayList<String> timer = new ArrayList<>();
    /**
     * dateDay holds a "yyyy-MM-dd" string and dateMonth a "yyyy-MM" string; todayDate keeps the
     * current month and is the upper bound of the month picker.
     */
    private String dateDay = "",title = "选择年月日", dateMonth = "", todayDate = "";
    /**
     * join and mDateStr hold the range text; date is the most recent day picked in range mode.
     */
    private String join = "", date = "", mDateStr;
    /**
     * Source of the brand tabs; index 0 is always the "全部" entry with an empty id, followed by the
     * server brands in order.
     */
    private List<BrandListModle> datas = new ArrayList<>();
    private List<ProductCategoryModel> productCategoryModelList = new ArrayList<>();
    private List<ProductStockModel> productStockModelList = new ArrayList<>();
    private KucunTypeAdapter kucunTypeAdapter;
    /**
     * Working copy of the parsed brands, cleared and refilled on each successful brand reply.
     */
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();

    /**
     * True means a list is shown collapsed. Each flag is flipped by its button and applied again
     * after every summary load, so a brand switch keeps the state the user chose.
     */
    private boolean mIsShowOnlyThree = true;
    private boolean mIsShowOnlyComThree = true;

    @Override
    public void init(Bundle savedInstanceState) {
        first = true;
        // The presenter must be attached before initData, which uses it straight away.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        initData();
        // getTime fills dateDay, dateMonth and the range strings before any picker or tab reads
        // them.
        getTime();
        initMagicIndicator();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        NumtypesRecy.setLayoutManager(layoutManager);
        kucunTypeAdapter = new KucunTypeAdapter(getActivity());
        // 2: scale-in load animation
        kucunTypeAdapter.openLoadAnimation(2);
        NumtypesRecy.setAdapter(kucunTypeAdapter);
        NumtypesRecy.setFocusableInTouchMode(false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        commodityRecy.setLayoutManager(gridLayoutManager);
        mHomeGridAdapter = new KuCunStockAdapter(getActivity());
        mHomeGridAdapter.openLoadAnimation(2);
        commodityRecy.setAdapter(mHomeGridAdapter);
        commodityRecy.setFocusableInTouchMode(false);

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the arrow would not be visible.
        Drawable drawable = getResources().getDrawable(R.mipmap.upp);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvShowAllGoods.setCompoundDrawables(null, null, drawable, null);

        Drawable drawableComm = getResources().getDrawable(R.mipmap.upp);
        drawableComm.setBounds(0, 0, drawableComm.getMinimumWidth(), drawableComm.getMinimumHeight());
        tvShowAllComm.setCompoundDrawables(null, null, drawableComm, null);
    }

    @OnClick({R.id.time_lin,R.id.show_all_commodity,R.id.show_all_goods})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.time_lin:
                // A new picker is built on every click and opened on the stored value for the
                // current mode, so the dialog starts on the last choice.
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
                        // Range mode starts with an empty list on every open; each date picked
                        // afterwards is appended in initStartTimerPickerqujian.
                        timer.clear();
                        initStartTimerPickerqujian();
                        mDatePicker1.show(dateDay);
                        break;
                }
                break;
            case R.id.show_all_goods:
                // Flips the collapsed state and passes it to the adapter. The arrow switches
                // between upp (collapsed) and ups (expanded), and the label between "加载更多" and
                // "收起数据".
                mIsShowOnlyThree = !mIsShowOnlyThree;
                kucunTypeAdapter.setShowOnlyThree(mIsShowOnlyThree);

                Drawable drawable = getActivity().getResources().getDrawable(mIsShowOnlyThree ? R.mipmap.upp : R.mipmap.ups);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShowAllGoods.setCompoundDrawables(null, null, drawable, null);
                tvShowAllGoods.setText(mIsShowOnlyThree ? "加载更多" : "收起数据");
                break;
            case R.id.show_all_commodity:
                // The same toggle as above, applied to the stock grid and its own flag.
                mIsShowOnlyComThree = !mIsShowOnlyComThree;
                mHomeGridAdapter.setShowOnlyThree(mIsShowOnlyComThree);

                Drawable drawableComm = getActivity().getResources().getDrawable(mIsShowOnlyComThree ? R.mipmap.upp : R.mipmap.ups);
                drawableComm.setBounds(0, 0, drawableComm.getMinimumWidth(), drawableComm.getMinimumHeight());
                tvShowAllComm.setCompoundDrawables(null, null, drawableComm, null);
                tvShowAllComm.setText(mIsShowOnlyComThree ? "加载更多" : "收起数据");
                break;
        }
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.color_18191D));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the three titles evenly across the full width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 3 here, one tab per CHANNELS entry.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(0xFFFFFFFF);
                simplePagerTitleView.setSelectedColor(0xFFFFFFFF);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No ViewPager is bound to this indicator, so the tab selection and the
                        // underline position are driven by hand with a zero offset.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index,0,0);
                        // Switching tabs only shows the value already stored for that mode; the
                        // picker itself opens only from the time_lin click.
                        TimeSelection = index;
                        switch (TimeSelection) {
                            case 0:
                                tv_timer.setText(dateDay);
                                break;
                            case 1:
                                tv_timer.setText(dateMonth);
                                break;
                            case 2:
                                tv_timer.setText(mDateStr );
                                break;
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(50);
                indicator.setLineHeight(14);
                indicator.setColors(ContextCompat.getColor(context,R.color.color_FF8624));
                indicator.setRoundRadius(10);
                // MODE_EXACTLY draws the line at the fixed width set above rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Called only after a non-empty brand reply, so datas already holds "全部" plus the brands.
     * Adjust mode is not set, so a long brand row scrolls.
     */
    private void initMagicIndicatorPinpai() {

        magicIndicatorPinpai.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white_00));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return datas == null ? 0 : datas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.yeFF8624));
                simplePagerTitleView.setText(datas.get(index).getBrandName());
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        magicIndicatorPinpai.onPageSelected(index);
                        magicIndicatorPinpai.onPageScrolled(index,0,0);
                        // Reloads the summary for the tapped brand; the "全部" tab passes its empty
                        // id.
                        getSummaryStockDetail(datas.get(index).getId());
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(90);
                indicator.setLineHeight(14);
                indicator.setColors(ContextCompat.getColor(context,R.color.color_FF8624));
                indicator.setRoundRadius(10);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicatorPinpai.setNavigator(commonNavigator);
    }

    /**
     * Sets dateDay to today and both dateMonth and todayDate to the current month. The range
     * strings run from DateUtils.getqiday(dateDay) to today, joined by " -- " for display and by
     * "_" for join.
     */
    private void getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        dateDay = sdf.format(new Date());
        tv_timer.setText(dateDay);
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        dateMonth = monthFormat.format(new Date());
        todayDate = monthFormat.format(new Date());

        mDateStr = DateUtils.getqiday(dateDay) + " -- " + dateDay;
        join = DateUtils.getqiday(dateDay) + "_" + dateDay;
    }

    /**
     * 日期选择器
     */
    private void initStartTimerPicker() {
        // The picker allows any day from a fixed early lower bound up to the current moment.
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false, false);
        long endTimestamp = System.currentTimeMillis();
        mDatePicker = new CustomDatePicker(getActivity(), 3, title, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Picking a day only updates dateDay and the label; no request is made here.
                dateDay = DateFormatUtils.long2Str(timestamp, false, false);
                tv_timer.setText(""+dateDay);

            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(false, false);
        mDatePicker.setScrollLoop(true);
        mDatePicker.setCanShowAnim(true);
    }

    private void initEndTimerPicker() {
        // This constructor takes its bounds as "yyyy-MM" strings, from a fixed first month up to
        // todayDate.
        String beginTime1 = "2000-01";
        String endTime1 = todayDate;
        mTimerPicker = new CustomDatePicker(getActivity(), "选择年月", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Stores the chosen month so the month tab can show it again later.
                dateMonth = DateFormatUtils.long2Str(timestamp, false, true);
                tv_timer.setText(""+dateMonth );
            }
        }, beginTime1, endTime1);
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(false, true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);
    }
    /**
     * 区间日期选择器
     */
    private void initStartTimerPickerqujian() {
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false, false);
        long endTimestamp = System.currentTimeMillis();
        mDatePicker1 = new CustomDatePicker(getActivity(), 4, "开始时间", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Each pick also overwrites dateDay, so the day tab afterwards shows the last
                // range pick.
                dateDay = DateFormatUtils.long2Str(timestamp, false, false);
                date = dateDay;
                // Picks accumulate until the next time_lin click clears timer. Two picks give
                // "start-end"; a third pick is appended again, joined by another "-".
                timer.add(date);
                join = TextUtils.join("-", timer);
                mDateStr = join;
                tv_timer.setText(""+join);

            }
        }, beginTimestamp, endTimestamp);
        mDatePicker1.setCancelable(true);
        mDatePicker1.setCanShowPreciseTime(false, false);
        mDatePicker1.setScrollLoop(true);
        mDatePicker1.setCanShowAnim(true);
    }

    private void initData() {
        mParams = new HashMap<>();
        // The stored token is sent under the "Authorization" key, as in getSummaryStockDetail.
        mParams.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.brandList(mParams, new BaseViewCallback<LoginModel>(){
            @Override
            public void Success(LoginModel data) {
                Object payload =  data.getData();
                final Gson gson = new Gson();
                // Gson parses the text form of the payload, so this works only when that text is a
                // JSON array of brand objects.
                String json = payload.toString();
                mBrandListModles = gson.fromJson((json),BrandListModle[].class);

                // datas is rebuilt on every reply with "全部" first, so reloading from onVisible
                // does not duplicate tabs.
                datas.clear();
                datas.add(new BrandListModle("","全部"));
                // With a null or empty brand array, datas holds only "全部", the tab row is not
                // built and no summary request is made.
                if(mBrandListModles != null && mBrandListModles.length > 0) {
                    mbrandList.clear();
                    mbrandList.addAll(Arrays.asList(mBrandListModles));
                    for (int i = 0; i < mbrandList.size(); i++) {
                        BrandListModle model = mbrandList.get(i);
                        datas.add(model);
                    }
                    initMagicIndicatorPinpai();
                    // The first load uses index 0, the "全部" entry, so it sends an empty brandId.
                    getSummaryStockDetail(datas.get(0).getId());
                }
            }
        });
    }
    /**
     * 汇总库存明细
     * */
    private void getSummaryStockDetail(String brandId) {
        // The local map here hides the mParams field and holds only this request's brandId and
        // token.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("brandId", brandId);
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getSummaryStockDetail(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {

                Object payload = data.getData();
                final Gson gson = new Gson();
                JSONObject jsonArray = JSONObject.parseObject(payload.toString());
                // The category total from the reply is stored via mSpUtils under
                // "totalCategoryCount", for reading elsewhere.
                MainApplication.mSpUtils.putInt("totalCategoryCount", jsonArray.getIntValue("totalCategoryCount"));
                //解析productCategory
                String ic_list = jsonArray.getString("productCategory");
                // The list is cleared and refilled in place, so it keeps the same object each time
                // it is handed to the adapter.
                if (productCategoryModelList.size() > 0) {
                    productCategoryModelList.clear();
                }
                // The null check covers a reply without "productCategory", where there is no text
                // to parse.
                JSONArray icArray0 = JSONArray.parseArray(ic_list);
                if (icArray0 != null && icArray0.size() > 0) {
                    for (int i = 0; i < icArray0.size(); i++) {
                        // Each element is cast to JSONObject, so the array must contain objects
                        // and not plain values.
                        JSONObject job = (JSONObject) icArray0.get(i);
                        ProductCategoryModel iCModel = JSON.parseObject(job.toJSONString(), ProductCategoryModel.class);
                        productCategoryModelList.add(iCModel);
                    }
                }

                // >4设置一个"加载更多"按钮
                if (productCategoryModelList.size()>4){
                    // For example, 5 categories show the button with the current flag applied,
                    // while 4 categories hide it and the adapter's collapse setting is left
                    // unchanged.
                    kucunTypeAdapter.setShowOnlyThree(mIsShowOnlyThree);
                    showAllGoods.setVisibility(View.VISIBLE);
                    tvShowAllGoods.setText(mIsShowOnlyThree ? "加载更多" : "收起数据");
                }else{
                    showAllGoods.setVisibility(View.GONE);
                }

                kucunTypeAdapter.setNewData(productCategoryModelList);

                //解析productStock
                String ic_list1 = jsonArray.getString("productStock");
                // The stock list is rebuilt the same way as the category list above.
                if (productStockModelList.size() > 0) {
                    productStockModelList.clear();
                }
                JSONArray icArray1 = JSONArray.parseArray(ic_list1);
                if (icArray1 != null && icArray1.size() > 0) {
                    for (int i = 0; i < icArray1.size(); i++) {
                        JSONObject job = (JSONObject) icArray1.get(i);
                        ProductStockModel iCModel = JSON.parseObject(job.toJSONString(), ProductStockModel.class);
                        productStockModelList.add(iCModel);
                    }
                }

                // >4设置一个"加载更多"按钮
                if (productStockModelList.size()>4){
                    // As with categories, 5 or more items show the button and apply
                    // mIsShowOnlyComThree; 4 or fewer hide it.
                    mHomeGridAdapter.setShowOnlyThree(mIsShowOnlyComThree);
                    showAllComm.setVisibility(View.VISIBLE);
                    tvShowAllComm.setText(mIsShowOnlyComThree ? "加载更多" : "收起数据");
                }else{
                    showAllComm.setVisibility(View.GONE);
                }

                mHomeGridAdapter.setNewData(productStockModelList);
                // The adapter receives the same list a second time through getModel.
                mHomeGridAdapter.getModel(productStockModelList);
            }

            @Override
            public void error(String msg) {
                // Only this request shows failures; the brand list request defines no error
                // handler.
                showtoas(msg);
            }
        });

    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true has the base class register this fragment for EventBus; onReceiveEvent
        // above only passes events on to the base class.
        return true;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // first stays true after init, so this branch calls initData, and with it the brand and
        // summary requests, on each call to onVisible.
        if(first){
            initData();
        }
    }
}
