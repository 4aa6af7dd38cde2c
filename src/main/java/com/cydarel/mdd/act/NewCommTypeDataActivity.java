/*
 * Shows the stock total for each product category as a horizontal bar chart, filtered by the brand
 * chosen from a tab strip. init attaches a presenter and requests the brand list. That response
 * prepends a placeholder entry, builds the tab strip and requests stock for the first entry. Each
 * stock response replaces productCategoryModelList and calls setAxis, which derives one label and
 * one bar value per category. setAxis passes them to setData, which creates the chart's data set
 * or updates the existing one in place. Tapping a brand tab moves the indicator and repeats the
 * stock request for that brand.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.cydarel.mdd.MyXFormatter;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.HomeKucunTypeAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.ProductCategoryModel;
import com.cydarel.mdd.mymodel.ProductStockModel;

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
 * 库存数据：按品牌显示各商品类型库存
 */
public class NewCommTypeDataActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.barChart)
    HorizontalBarChart mChart;
    @BindView(R.id.vi_title)
    View viTitle;

    /**
     * Replaced entirely by each stock response; setAxis reads it to decide the number of bars and
     * their labels and values.
     */
    private List<ProductCategoryModel> productCategoryModelList = new ArrayList<ProductCategoryModel>();//库存数据
    private List<ProductStockModel> productStockModelList = new ArrayList<ProductStockModel>();
    /**
     * Holds category names, one per bar, in the same order as val; the x-axis formatter is built
     * from this list.
     */
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Set to the category count of the latest response and passed to setData with val, whose
     * length matches it.
     */
    private int sCount;
    private float[] val;

    private BaseAllPresenterImpl allPresenter;
    private HomeKucunTypeAdapter kucunTypeAdapter;
    private boolean mIsShowOnlyThree = true;
    private Map<String, Object> mParams;
    /**
     * Brands shown as tabs, with the placeholder at index 0; a tab's index is its position in this
     * list.
     */
    private List<BrandListModle> datas = new ArrayList<BrandListModle>();
    private ArrayList<BrandListModle> mbrandList = new ArrayList<BrandListModle>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_new_commtype_data;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("库存数据");
        StautsBar(viTitle);
        // The presenter must be attached before initData, since initData sends the first request
        // through it.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        initData();
        // An empty text replaces the chart library's default no-data message, so the chart area
        // stays blank until bars are set.
        mChart.setNoDataText("");
    }

    /**
     * Called only after the brand list arrives, because the adapter's getCount and getTitleView
     * read datas.
     */
    private void initMagicIndicatorPinpai() {
        final MagicIndicator magicIndicatorPinpai = findViewById(R.id.magic_pinpai);
        magicIndicatorPinpai.setBackgroundColor(ContextCompat.getColor(this, R.color.color_3a));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 only for a null list. datas is created at its declaration and
                // afterwards only cleared and refilled.
                return datas == null ? 0 : datas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_b3));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
                simplePagerTitleView.setText(datas.get(index).getBrandName());
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No ViewPager drives this indicator, so the tap itself reports the
                        // selection and a zero scroll offset to move the highlight line to the
                        // tapped tab.
                        magicIndicatorPinpai.onPageSelected(index);
                        magicIndicatorPinpai.onPageScrolled(index, 0, 0);
                        // Each tap sends a new stock request for that brand; the chart changes
                        // only when the response comes back.
                        getSummaryStockDetail(datas.get(index).getId());
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(90f);
                indicator.setLineHeight(14f);
                indicator.setColors(ContextCompat.getColor(context, R.color.white));
                indicator.setRoundRadius(10f);
                // MODE_EXACTLY draws the line at the fixed 90 width set above rather than
                // stretching it to the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicatorPinpai.setNavigator(commonNavigator);
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        // Only iv_back is handled here; any other id gets only the base class handling above.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * 获取品牌列表
     */
    private void initData() {
        mParams = new HashMap<>();
        // The value stored under tokenId is sent as the Authorization parameter on each request in
        // this class.
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.brandList(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                // The data's string form is parsed as a JSON array of brands; the null or empty
                // result is checked below.
                BrandListModle[] brandListModles = gson.fromJson(data.toString(), BrandListModle[].class);
                datas.clear();
                // The placeholder always sits first, so it is the first tab and the source of the
                // first stock request. Real brands start at index 1.
                datas.add(new BrandListModle("", "全部"));
                // If no brands come back, no tab strip is built and no stock request is sent, so
                // the chart stays blank.
                if (brandListModles != null && brandListModles.length > 0) {
                    mbrandList.clear();
                    mbrandList.addAll(Arrays.asList(brandListModles));
                    for (int i = 0; i < mbrandList.size(); i++) {
                        BrandListModle modle = mbrandList.get(i);
                        datas.add(modle);
                    }
                    initMagicIndicatorPinpai();
                    // The first load uses the id of the placeholder entry made above.
                    getSummaryStockDetail(datas.get(0).getId());
                }
            }
        });
    }

    /**
     * 按品牌获取各商品类型的库存统计
     */
    private void getSummaryStockDetail(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("brandId", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getSummaryStockDetail(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // getIntValue gives 0 when the key is missing; the total is stored in mSpUtils
                // under the same key.
                int TotalCount = jsonObject.getIntValue("totalCategoryCount");
                MainApplication.mSpUtils.putInt("totalCategoryCount", TotalCount);
                String Category = jsonObject.getString("productCategory");
                // Cleared before refilling, so categories from the previously selected brand do
                // not remain as extra bars.
                if (productCategoryModelList.size() > 0) {
                    productCategoryModelList.clear();
                }
                JSONArray jsonArray = JSONArray.parseArray(Category);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject job = null;
                        job = (JSONObject) jsonArray.get(i);
                        // Each element is mapped to ProductCategoryModel in response order, and
                        // that order becomes the order of bars and labels.
                        ProductCategoryModel productCategoryModel = JSON.parseObject(job.toJSONString(), ProductCategoryModel.class);
                        productCategoryModelList.add(productCategoryModel);
                    }
                }


                // Runs on every successful response, including one with no categories, which
                // yields zero bars.
                setAxis();
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    private void setAxis() {
        sCount = productCategoryModelList.size();
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
        //x
        data.clear();
        // A new array is created on each call, so its length always equals the current category
        // count and matches sCount.
        val = new float[productCategoryModelList.size()];
        if (productCategoryModelList.size() > 0) {
            for (int i = 0; i < productCategoryModelList.size(); i++) {
                data.add(productCategoryModelList.get(i).getCategoryName());
                // A bar's value is the sum of the two fields; for example, count 12 and number 3
                // give a bar of 15.
                val[i] = productCategoryModelList.get(i).getCount() + productCategoryModelList.get(i).getNumber();
            }
        }

        XAxis xAxis = mChart.getXAxis();
        MyXFormatter formatter = new MyXFormatter(data);
        xAxis.setValueFormatter(formatter);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole-number positions, matching the entry x values 0, 1,
        // 2… set in setData, so each label sits beside its own bar.
        xAxis.setGranularity(1f);
        // Bars are 0.5 wide and centred on their x value, so the first one spans -0.25 to 0.25.
        // Starting the axis at -0.5 keeps that bar fully visible, with a margin.
        xAxis.setAxisMinimum(-0.5f);
        // Asks for one label per category so that no category name is skipped.
        xAxis.setLabelCount(sCount);
        //y
        YAxis yLeftYAxis = mChart.getAxisLeft();
        // Values are shown only on the right axis, with its axis line and grid lines drawn.
        yLeftYAxis.setEnabled(false);
        YAxis yRightAxis = mChart.getAxisRight();
        yRightAxis.setEnabled(true);
        yRightAxis.setDrawAxisLine(true);
        yRightAxis.setDrawGridLines(true);
        // Data is set before the animation and the refresh, so both act on the new values.
        setData(sCount, val);
        mChart.setFitBars(false);
        mChart.animateXY(2000, 2000);
        mChart.notifyDataSetChanged();
        Legend legend = mChart.getLegend();
        // With the legend off, the data set label given in setData never appears.
        legend.setEnabled(false);
    }

    /**
     * range must hold at least count values; setAxis passes sCount together with val of that
     * length. Entry i is placed at x = i with value range[i].
     */
    private void setData(int count, float[] range) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            BarEntry barEntry = new BarEntry(i * 1f, range[i]);
            values.add(barEntry);
        }
        BarDataSet barDataSet;
        // After the first response, the existing data set is reused. Its values are replaced, and
        // both the data and the chart are notified so that ranges are recomputed for the new bar
        // count.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            barDataSet.setColor(getColor(R.color.color_3a));
            barDataSet.setValues(values);
            barDataSet.setBarBorderWidth(0.5f);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // On the first response, a new set is created. Its label stays hidden because setAxis
            // disables the legend.
            barDataSet = new BarDataSet(values, "XXXX");
            barDataSet.setDrawIcons(false);
            barDataSet.setBarBorderWidth(0.5f);
            barDataSet.setColor(getColor(R.color.color_3a));
            ArrayList<IBarDataSet> dataset = new ArrayList<>();
            dataset.add(barDataSet);
            BarData data = new BarData(dataset);
            data.setValueTextSize(10f);
            // A width of 0.5 x-units is half the spacing of 1 between entries, which leaves an
            // equal gap between neighbouring bars.
            data.setBarWidth(0.5f);
            mChart.setData(data);
        }
    }


}
