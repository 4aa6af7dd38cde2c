/*
 * Android screen that shows stock figures for one store, split by brand. After the view setup, the
 * brand list for the current storeId is fetched and turned into a tab strip headed by a synthetic
 * "全部" entry, and the stock summary for that first entry is requested. Each summary response fills
 * the amount text views, rebuilds the category bar chart through setAxis and setData, and refills
 * the product stock list. Tapping a brand tab requests that brand's summary. Tapping the store
 * title fetches the store list and shows a picker dialog; picking a store sets storeId and reruns
 * the brand request, so every later request carries it.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.github.mikephil.charting.components.Legend;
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
import com.cydarel.mdd.adapter.HomeKucunTypeAdapter;
import com.cydarel.mdd.adapter.NewStoreListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.ProductCategoryModel;
import com.cydarel.mdd.mymodel.ProductStockModel;
import com.cydarel.mdd.mymodel.StoreBean;

import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Activity whose views are bound from activity_new_stock_data by the BindView fields; the base
 * class calls getContentViewResId and init, and forwards clicks to onAllClick.
 */
public class NewStockDataActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.barChart)
    HorizontalBarChart mChart;

    @BindView(R.id.saleAmt_tv)
    TextView saleAmt_tv;

    @BindView(R.id.numtypes_recy)
    RecyclerView NumtypesRecy;

    @BindView(R.id.costAmt_tv)
    TextView costAmt_tv;

    @BindView(R.id.unitStockCount_tv)
    TextView unitStockCount_tv;

    @BindView(R.id.moredata_rel)
    RelativeLayout moredata_rel;
    @BindView(R.id.tv_show_all_goods)
    TextView tvShowAllGoods;

    @BindView(R.id.show_all_goods)
    LinearLayout showAllGoods;

    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.vi_title)
    View viTitle;


    /**
     * Request map shared by initData and statisticsstoreList; each call replaces it with a new map
     * before filling it.
     */
    private Map<String, Object> mParams;
    private BaseAllPresenterImpl allPresenter;
    /**
     * Tab entries. Index 0 is the placeholder with an empty id, followed by the server's brands in
     * order.
     */
    private List<BrandListModle> datas = new ArrayList<>();
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    private List<ProductCategoryModel> productCategoryModelList = new ArrayList<>();
    private List<ProductStockModel> productStockModelList = new ArrayList<>();
    private HomeKucunTypeAdapter kucunTypeAdapter;
    /**
     * Category names used as chart labels, in the same order as val.
     */
    private ArrayList<String> data = new ArrayList<>();//横坐标组
    /**
     * Number of bars drawn, capped at 4 by setAxis.
     */
    private int sCount = 0;
    /**
     * One value per category (count plus number); its length equals the category list size, which
     * can exceed sCount.
     */
    private float val[];
    /**
     * Starts true (collapsed). Toggled by show_all_goods and passed to the adapter on each toggle
     * and on each summary that has more than 4 products.
     */
    private boolean mIsShowOnlyThree = true;
    private List<StoreBean> storeListModelList = new ArrayList<>();
    private NewStoreListAdapter storeListAdapter;
    /**
     * Highlighted row in the store dialog; reset to 0 whenever the dialog's list is built.
     */
    private int mposition = 0;
    private RecyclerView mReleStorelist;
    /**
     * Empty until a store is chosen in the dialog; sent as storeId with the brand and summary
     * requests.
     */
    private String storeId = "";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_new_stock_data;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // An empty no-data text keeps the chart blank until the first summary arrives.
        mChart.setNoDataText("");
        ImmersionBar.with(this)
                .titleBarMarginTop(rly_title)
                .statusBarColor(R.color.blue3a)
                .init();
        tvTitle.setText("库存数据");
        tvRtTitle.setVisibility(View.VISIBLE);
        // Store name saved in shared preferences; a null value falls back to an empty title.
        String name = MainApplication.mSpUtils.getString("storeName");
        tvRtTitle.setText(name != null ? name : "");
        Drawable drawable = getResources().getDrawable(R.mipmap.choose_img);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set first
        // or the icon would not show at its size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRtTitle.setCompoundDrawables(null, null, drawable, null);

        // The presenter is attached before initData runs, because every request below goes through
        // it.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        NumtypesRecy.setLayoutManager(layoutManager);
        kucunTypeAdapter = new HomeKucunTypeAdapter(this);
        kucunTypeAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        NumtypesRecy.setAdapter(kucunTypeAdapter);
        NumtypesRecy.setFocusableInTouchMode(false);
        // The "upp" icon matches the collapsed starting state (mIsShowOnlyThree true), the same
        // pairing onAllClick uses.
        Drawable drawable1 = getResources().getDrawable(R.mipmap.upp);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvShowAllGoods.setCompoundDrawables(null, null, drawable1, null);
        // Runs last, since its callback uses the presenter and adapter created above.
        initData();
    }


    /**
     * Builds the brand tab strip from datas, so it must run after datas is filled. Each brand list
     * response calls it again and installs a new navigator.
     */
    private void initMagicIndicatorPinpai() {
        MagicIndicator magicIndicatorPinpai = findViewById(R.id.magic_pinpai);
        magicIndicatorPinpai.setBackgroundColor(ContextCompat.getColor(NewStockDataActivity.this, R.color.color_3a));
        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return datas == null ? 0 : datas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_b3));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
                colorTransitionPagerTitleView.setText(datas.get(index).getBrandName());
                colorTransitionPagerTitleView.setTextSize(15f);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        indexA = index;
                        // No ViewPager drives this indicator, so the tapped tab is selected by
                        // hand; a scroll offset of 0 puts the line exactly under it.
                        magicIndicatorPinpai.onPageSelected(index);
                        magicIndicatorPinpai.onPageScrolled(index, 0, 0);
                        // Re-fetches the summary for the tapped brand within the current store;
                        // tab 0 sends an empty brandId.
                        getSummaryStockDetail(datas.get(index).getId(), storeId);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(90f);
                indicator.setLineHeight(14f);
                indicator.setColors(ContextCompat.getColor(context, R.color.white));
                indicator.setRoundRadius(10f);
                // MODE_EXACTLY keeps the line at the fixed 90 width instead of following the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicatorPinpai.setNavigator(commonNavigator);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.moredata_rel, R.id.show_all_goods, R.id.tv_rt_title})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.moredata_rel:
                startActivity(new Intent(this, NewCommTypeDataActivity.class));
                // overridePendingTransition is called right after startActivity so the custom
                // enter and exit animations apply to that transition.
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.tv_rt_title:
                statisticsstoreList();
                break;
            case R.id.show_all_goods:
                // Example: the first tap turns true into false, so every product row shows, with
                // the "ups" icon and "收起数据". A second tap restores the collapsed state with
                // "加载更多".
                mIsShowOnlyThree = !mIsShowOnlyThree;
                kucunTypeAdapter.setShowOnlyThree(mIsShowOnlyThree);
                Drawable drawable = getResources().getDrawable(mIsShowOnlyThree ? R.mipmap.upp : R.mipmap.ups);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShowAllGoods.setCompoundDrawables(null, null, drawable, null);
                tvShowAllGoods.setText(mIsShowOnlyThree ? "加载更多" : "收起数据");
                break;
        }
    }

    private int indexA = 0;

    private void initData() {
        // Sends the current storeId (empty before any store is picked) with the token from shared
        // preferences.
        mParams = new HashMap<>();
        mParams.put("storeId", storeId);
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.brandList(mParams, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel response) {

                Object object = response.getData();
                Gson gson = new Gson();
                // The response data's string form is parsed with Gson as an array of brands.
                BrandListModle[] arry = gson.fromJson(object.toString(), BrandListModle[].class);
                datas.clear();
                // The list is rebuilt on every response and always begins with the placeholder, so
                // tab 0 covers all brands.
                datas.add(new BrandListModle("", "全部"));
                // With no brands returned, the tab strip is not rebuilt and no summary is
                // requested, so the earlier figures stay on screen.
                if (arry != null && arry.length > 0) {
                    mbrandList.clear();
                    mbrandList.addAll(Arrays.asList(arry));
                    for (int i = 0; i < mbrandList.size(); i++) {

                        BrandListModle mBrandListModle = mbrandList.get(i);
                        datas.add(mBrandListModle);
                    }
                    initMagicIndicatorPinpai();
                    // The first summary uses index 0, the placeholder's empty id.
                    getSummaryStockDetail(datas.get(0).getId(), storeId);
                }
            }
        });

    }


    /**
     * 库存概述明细
     */
    private void getSummaryStockDetail(String id, String storeId) {
        // A local map shadows the field, so tab requests leave the field's contents alone.
        Map<String, Object> mParams;
        mParams = new HashMap<>();
        mParams.put("brandId", id);

        mParams.put("storeId", storeId);
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getSummaryStockDetail(mParams, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel response) {
                Object object = response.getData();

                JSONObject stockSummary = JSONObject.parseObject(object.toString());
                MainApplication.mSpUtils.putInt("totalCategoryCount", stockSummary.getIntValue("totalCategoryCount"));
                // Shown as "unitStockCount | subUnitStockCount", e.g. "12 | 3".
                unitStockCount_tv.setText(stockSummary.getString("unitStockCount") + " | " + stockSummary.getString("subUnitStockCount"));
                saleAmt_tv.setText(stockSummary.getString("saleAmt"));
                // Cost is shown only when isCostAuth is true. String.valueOf turns a missing
                // costAmt into "null", which is then displayed as "--".
                if (stockSummary.getBoolean("isCostAuth")) {
                    String tempString = String.valueOf(stockSummary.getString("costAmt")).equals("null") ? "--" : stockSummary.getString("costAmt");
                    costAmt_tv.setText(tempString);
                } else
                    costAmt_tv.setText("--");

                String categoryJson = stockSummary.getString("productCategory");

                // The lists are cleared before reparsing so they hold only the latest response.
                if (productCategoryModelList.size() > 0) {
                    productCategoryModelList.clear();
                }

                JSONArray array = JSONArray.parseArray(categoryJson);

                if (array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        // Each element is cast to JSONObject, serialised again and bound to the
                        // model with fastjson.
                        ProductCategoryModel alarmListModel = JSON.parseObject(((JSONObject) array.get(i)).toJSONString(), ProductCategoryModel.class);
                        productCategoryModelList.add(alarmListModel);

                    }
                }
                // Called after the category list is rebuilt, because setAxis reads it.
                setAxis();

                String productStockList = stockSummary.getString("productStock");
                if (productStockModelList.size() > 0) {
                    productStockModelList.clear();
                }
                array = JSONArray.parseArray(productStockList);
                if (array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        ProductStockModel alarmListModel = JSON.parseObject(((JSONObject) array.get(i)).toJSONString(), ProductStockModel.class);
                        productStockModelList.add(alarmListModel);
                    }
                }
                // The collapse toggle appears only with more than 4 products. The adapter gets the
                // current flag, so the expanded or collapsed state carries over between brands.
                if (productStockModelList.size() > 4) {
                    kucunTypeAdapter.setShowOnlyThree(mIsShowOnlyThree);
                    showAllGoods.setVisibility(View.VISIBLE);
                    tvShowAllGoods.setText(mIsShowOnlyThree ? "加载更多" : "收起数据");
                } else {
                    showAllGoods.setVisibility(View.GONE);
                }
                // The same list instance is handed to the adapter each time, after being cleared
                // and refilled above.
                kucunTypeAdapter.setNewData(productStockModelList);

            }

            @Override
            public void error(String errorMsg) {
                NewStockDataActivity.this.showtoas(errorMsg);

            }
        });
    }

    /**
     * Example: with 6 categories, sCount becomes 4 and val has 6 entries, but only the first 4
     * become bars. With 3 categories, all 3 are drawn.
     */
    private void setAxis() {

        if (productCategoryModelList.size() > 4) {
            sCount = 4;
        } else {

            sCount = productCategoryModelList.size();
        }

        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);
        data.clear();
        val = new float[productCategoryModelList.size()];
        if (productCategoryModelList.size() > 0) {
            for (int i = 0; i < productCategoryModelList.size(); i++) {
                data.add((productCategoryModelList.get(i).getCategoryName()));
                // A category with count 10 and number 5 gets a bar of 15.
                val[i] = (productCategoryModelList.get(i).getCount() + productCategoryModelList.get(i).getNumber());
            }
        }

        XAxis xl = mChart.getXAxis();
        xl.setValueFormatter(new MyXFormatter(data));
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setGranularity(1f);

        // Bars sit at x = 0, 1, 2, …; starting the axis at -0.5 leaves room for the first bar,
        // whose width is 0.5.
        xl.setAxisMinimum(-0.5f);
        xl.setLabelCount(sCount);

        YAxis leftAxis = mChart.getAxisLeft();
        // On a horizontal bar chart the Y axes carry the values; only the right one is shown, and
        // it starts at 0.
        leftAxis.setEnabled(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawAxisLine(true);

        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0);

        // sCount is never larger than val's length, so setData's loop stays within the array.
        setData(sCount, val);
        // setFitBars and the animation are applied after the data is in place.
        mChart.setFitBars(true);
        mChart.animateXY(2000, 2000);
        mChart.notifyDataSetChanged();
        Legend legend = mChart.getLegend();

        legend.setEnabled(false);
    }

    /**
     * Creates one entry per bar, with x = i and y = range[i] for i below count. If the chart
     * already has a dataset, it is updated in place, so repeated brand switches reuse it;
     * otherwise a new BarData is built.
     */
    private void setData(int count, float[] range) {
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        for (int i = 0; i < count; i++) {
            float val = range[i];
            yVals.add(new BarEntry(i * 1f, val));
        }
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setColor(getColor(R.color.color_3a));
            set1.setValues(yVals);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {

            // The dataset label never appears, because setAxis disables the legend.
            BarDataSet set1 = new BarDataSet(yVals, "XXXX");
            set1.setDrawIcons(false);
            set1.setColor(getColor(R.color.color_3a));

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.5f);
            mChart.setData(data);
        }
    }

    private void statisticsstoreList() {
        mParams = new HashMap<>();
        // Requests the store list under the "inventory:data" auth code, replacing the field map
        // used by initData.
        mParams.put("authCode", "inventory:data");
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.statisticsstoreList(mParams, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel response) {

                Object object = response.getData();

                String storesJson = object.toString();

                storeListModelList.clear();

                JSONArray array = JSONArray.parseArray(storesJson);

                // The picker dialog opens only when at least one store is returned; an empty list
                // shows nothing.
                if (array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        StoreBean alarmListModel = JSON.parseObject(((JSONObject) array.get(i)).toJSONString(), StoreBean.class);
                        storeListModelList.add(alarmListModel);

                    }
                    getStoreListdialog();
                }
            }
        });
    }

    private IDialog mDialog;

    /**
     * Full-width dialog at the top of the screen, dimmed behind. Its child listener keeps the
     * dialog so the item click handler can dismiss it, and fills the store list.
     */
    private void getStoreListdialog() {

        new ZZDialog.Builder(NewStockDataActivity.this)
                .setDialogView(R.layout.view_storelist_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, view, position) -> {
                    mDialog = dialog;
                    mReleStorelist = view.findViewById(R.id.rele_storelist);
                    initAdapter1();
                    view.findViewById(R.id.tips_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.TOP)
                .show();
    }

    private void initAdapter1() {
        // Resetting to 0 highlights the first row each time the dialog opens, whatever store was
        // picked before.
        mposition = 0;
        mReleStorelist.setLayoutManager(new LinearLayoutManager(this));
        storeListAdapter = new NewStoreListAdapter(this, storeListModelList);
        storeListAdapter.setOnItemClickListener(storeck);
        storeListAdapter.setpositon(mposition);
        mReleStorelist.setAdapter(storeListAdapter);

    }


    /**
     * Store row handler. Only clicks on xuanzhong_lin act; long clicks do nothing.
     */
    private NewStoreListAdapter.OnItemClickListener storeck = new NewStoreListAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, NewStoreListAdapter.ViewName viewName, int position) {

            switch (view.getId()) {
                case R.id.xuanzhong_lin:
                    mposition = position;
                    storeListAdapter.setpositon(mposition);
                    storeListAdapter.notifyDataSetChanged();
                    tvRtTitle.setText(storeListModelList.get(position).getName());
                    // storeId is set before initData, so the new brand list and its first summary
                    // use the chosen store.
                    storeId = storeListModelList.get(position).getStoreId();
                    initData();
                    mDialog.dismiss();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

}
