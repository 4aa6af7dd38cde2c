/*
 * Shows the lines of one stock count, chosen by an id passed in the Intent, as an expandable list
 * split across three tabs, with profit and loss totals, and lets a reviewer approve or reject the
 * count. init reads the Intent extras, builds the tab bar and sends the detail and summary
 * requests through one shared presenter. The field position holds the status code of the current
 * tab: tab drawing reads it, and each tab click rewrites it and sends a new detail request. The
 * two audit buttons post the decision and close the screen when it succeeds.
 */
package com.cydarel.mdd.act.inventory;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CheckbBean;
import com.cydarel.mdd.mymodel.StockInventoryItemsBean;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The bound views are filled in by InventoryRecordListActivity_ViewBinding, which also sets them
 * back to null on unbind.
 */
public class InventoryRecordListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.exlistview)
    ExpandableListView expandableListView;
    @BindView(R.id.totalquantity_tv)
    TextView totalquantity_tv;
    @BindView(R.id.totalamount_tv)
    TextView totalamount_tv;

    @BindView(R.id.totalquantity1_tv)
    TextView totalquantity1_tv;
    @BindView(R.id.totalamount1_tv)
    TextView totalamount1_tv;

    @BindView(R.id.no_data_layout_lin)
    LinearLayout no_data_layout_lin;
    @BindView(R.id.one_lin)
    LinearLayout one_lin;
    @BindView(R.id.two_lin)
    LinearLayout two_lin;
    @BindView(R.id.reject_tv)
    TextView reject_tv;
    @BindView(R.id.adopt_tv)
    TextView adopt_tv;


    /**
     * A new adapter is built on every detail response, so this one only ever reflects the most
     * recent tab's data.
     */
    private StudentDetailsAdapter studentExpandableAdapter;
    /**
     * Cleared and refilled on each detail response before a new adapter is built around it.
     */
    private List<CheckbBean> checkbBeanList = new ArrayList<>();
    private Typeface tf;
    private BaseAllPresenterImpl mBaseAllPresenter;
    private List<StockInventoryItemsBean> beanList = new ArrayList<>();
    /**
     * When non-null, that group is expanded each time a new adapter is set on the list.
     */
    private Integer groupPositions = null ;
    private AssetManager mgr;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_correcting2;
    }


    /**
     * Tab labels in display order; the click handler maps tab index 0, 1 and 2 to status codes 4,
     * 3 and 0.
     */
    private static final String[] CHANNELS = new String[]{"盘亏", "盘盈", "无差异"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Status code of the selected tab, sent as the status parameter; it starts from the Intent
     * extra, and the default 0 selects the last tab.
     */
    private int position;
    /**
     * Intent extra; any nonzero value makes two_lin visible, and zero hides it.
     */
    private int examine = 0;
    /**
     * Count id from the Intent, defaulting to 0, used by every request this screen makes.
     */
    private int id;
    private String remarksStr;
    private String goodsId;
    private int numbers;

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        tvTitle.setText("盘点详情");
        // The presenter must be attached before the two requests at the end of init use it.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        mgr = getAssets();
        // Loaded from the app assets; createFromAsset throws if the font file is missing.
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        // position must be read before initMagicIndicator, because the tab adapter uses it to
        // choose the initially selected tab.
        position = getIntent().getIntExtra("position", 0);
        id = getIntent().getIntExtra("id", 0);
        examine = getIntent().getIntExtra("examine", 0);
        two_lin.setVisibility(examine == 0 ? View.GONE : View.VISIBLE);
        initMagicIndicator();
        // The detail and summary requests are independent, so their callbacks may arrive in either
        // order.
        stockInventoryDetail(id,position);
        summaryStockInventoryDetail(id);
    }


    /**
     * super.onAllClick runs first for every click; reject then sends "0" and adopt sends "1" to
     * submitAudit, and back just closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.reject_tv, R.id.adopt_tv})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.reject_tv:
                submitAudit(id, "0");
                break;
            case R.id.adopt_tv:
                submitAudit(id, "1");
                break;
        }
    }


    /**
     * Builds a three-tab bar whose selection follows position; adjust mode spreads the titles
     * across the full width.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_corr);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each time a title view is created, the selected tab is set from position: status
                // 0 selects tab 2, 3 selects tab 1 and 4 selects tab 0, while any other value
                // leaves the selection as it is.
                switch (position) {
                    case 0:
                        magicIndicator.onPageSelected(2);
                        magicIndicator.onPageScrolled(2, 0, 0);
                        break;
                    case 3:
                        magicIndicator.onPageSelected(1);
                        magicIndicator.onPageScrolled(1, 0, 0);
                        break;
                    case 4:
                        magicIndicator.onPageSelected(0);
                        magicIndicator.onPageScrolled(0, 0, 0);
                        break;
                }
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));
                // A click highlights the tab, turns its index back into a status (index 1 gives
                // position 3) and reloads the list for that status; the summary totals are not
                // fetched again.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        switch (index){
                            case 0:
                                position = 4;
                                break;
                            case 1:
                                position = 3;
                                break;
                            case 2:
                                position = 0;
                                break;
                        }
                        stockInventoryDetail(id, position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(120);
                indicator.setLineHeight(10);
                indicator.setColors(ContextCompat.getColor(context, R.color.blue3a));
                indicator.setRoundRadius(20);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }


    /**
     * Fetches the rows of count id filtered by status and rebuilds the expandable list from the
     * reply; the token stored under tokenId is sent as the Authorization entry of the parameter
     * map.
     */
    private void stockInventoryDetail(int id,int status) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("id", id);
        mapParams.put("status", status);
        mapParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.stockInventoryDetail(mapParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // The reply data is read as a JSON array by parsing its string form.
                String jsonString = data.toString();
                // Cleared before parsing, so rows from the previously selected tab do not linger.
                checkbBeanList.clear();
                JSONArray parseObject = JSONObject.parseArray(jsonString);
                if (parseObject.size() > 0) {
                    expandableListView.setVisibility(View.VISIBLE);
                    no_data_layout_lin.setVisibility(View.GONE);
                    for (int i = 0; i < parseObject.size(); i++) {
                        // Each element is turned back into a JSON string and parsed into a
                        // CheckbBean, with fields matched by name.
                        JSONObject jsonObject = (JSONObject) parseObject.get(i);
                        CheckbBean checkbBean = JSON.parseObject(jsonObject.toJSONString(), CheckbBean.class);
                        checkbBeanList.add(checkbBean);
                    }
                } else {
                    // An empty array hides the list and shows the no-data layout, yet an adapter
                    // over the empty list is still set below.
                    expandableListView.setVisibility(View.GONE);
                    no_data_layout_lin.setVisibility(View.VISIBLE);
                }

                // Built with the status this request was made for, so a tab switch changes how the
                // adapter renders as well as what it lists.
                studentExpandableAdapter = new StudentDetailsAdapter(InventoryRecordListActivity.this, checkbBeanList, status);
                expandableListView.setAdapter(studentExpandableAdapter);
                // Removes the list's default divider lines.
                expandableListView.setDivider(null);
                if (groupPositions != null) {
                    expandableListView.expandGroup(groupPositions);
                }
                studentExpandableAdapter.setCheckBoxListener(new StudentDetailsAdapter.CheckBoxListener() {
                    @Override
                    public void checkStateListener(int checked, int group_id, String childBean) {

                    }
                });

            }
        });
    }


    ///获取盘盈、盘亏的汇总数量
    private void summaryStockInventoryDetail(int id) {
        // Each label joins two numbers from the reply, a profit or loss count and a matching
        // sales-unit count, around fixed unit strings.
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("id", id);
        mapParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.summaryStockInventoryDetail(mapParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String jsonString = data.toString();
                JSONObject jsonObject = JSONObject.parseObject(jsonString);
                // Both pairs of text views get identical strings; a missing key makes getString
                // return null, and the label then shows the text "null".
                totalquantity_tv.setText("盘盈数量："+jsonObject.getString("profitNumber")+"盒"+jsonObject.getString("profitSalesUnitNumber")+"颗");
                totalamount_tv.setText("盘亏数量："+jsonObject.getString("lossNumber")+"盒"+jsonObject.getString("lossSalesUnitNumber")+"颗");
                totalquantity1_tv.setText("盘盈数量："+jsonObject.getString("profitNumber")+"盒"+jsonObject.getString("profitSalesUnitNumber")+"颗");
                totalamount1_tv.setText("盘亏数量："+jsonObject.getString("lossNumber")+"盒"+jsonObject.getString("lossSalesUnitNumber")+"颗");

            }
        });
    }

    //1通过 0 拒绝
    private void submitAudit(Integer id, String rqeType) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("id", id);
        mapParams.put("rqeType", rqeType);
        mapParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // On success a toast is shown and the activity finishes; on error the screen stays open.
        mBaseAllPresenter.submitAudit(mapParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String jsonString = data.toString();
                showtoas("审核完成");
                finish();
            }

            @Override
            public void error(String errorMsg) {
                // The base error handling runs first, and then the server message is shown as a
                // toast.
                super.error(errorMsg);
                showtoas(errorMsg);
            }
        });
    }


}
