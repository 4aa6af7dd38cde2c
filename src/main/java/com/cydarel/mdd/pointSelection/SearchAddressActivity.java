/*
 * Lets the user pick an address by keyword within a city and hands it back to the caller. The city
 * comes from the "cityName" extra or the Baidu location fix, or from CitySelectionActivity once
 * the user picks one there. Each keyword edit, city change or clear sends city, keyword and the
 * stored token to baseAllPresenter.suggestion, and the JSON array it returns replaces the rows of
 * PoiListAdapter. Tapping a row packs name, address, coordinates, province, city and area into a
 * JSON string array under "codedContent" and finishes with a result code chosen by the "isJump"
 * extra. The location client runs from init until onDestroy.
 */
package com.cydarel.mdd.pointSelection;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.PoiInfoModel;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe:搜索城市地址
 */

public class SearchAddressActivity extends BaseActivity implements OnGetPoiSearchResultListener {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.diqu_tv)
    TextView diqu_tv;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.tip_lin)
    LinearLayout tip_lin;
    @BindView(R.id.delete_img)
    ImageView delete_img;
    @BindView(R.id.pop_address)
    LinearLayout pop_address;

    private PopupWindow mPopWindow;
    private BaseAllPresenterImpl baseAllPresenter;

    private LatLng center;
    private PoiSearch mPoiSearch = null;
    private List<PoiInfo> poiInfoListForSearch = new ArrayList<>();
    private int radius = 50;
    /**
     * Page number and page size for searchCityPoiAddress: page 0, up to 100 results per page.
     */
    private int loadIndex = 0;
    private int pageSize = 100;
    /**
     * Empty until a city is known; while it is empty, init and the location callback skip the
     * suggestion request.
     */
    private String cityName = "";
    private String keyword = "";
    private String cityCode = "";
    private LocationClient mLocationClient = null;
    private LocationClientOption option = null;
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Set when a city comes back from CitySelectionActivity; from then on, location callbacks
     * leave cityName alone.
     */
    private boolean cityPicked = false;

    private PoiListAdapter listAdapter;
    /**
     * Result code returned with a chosen address unless "isJump" is 1. SEARCH_CITY is both the
     * request code for city selection and the result code checked in onActivityResult.
     */
    private final int SEARCH_ADDRESS = 1100;
    private final int SEARCH_CITY = 1101;
    /**
     * Read from the "isJump" extra with default 0; the value 1 makes the selection return result
     * code 1 instead of SEARCH_ADDRESS.
     */
    private int inJump = 0;
    /**
     * One list instance, cleared and refilled on each successful suggestion and handed to the
     * adapter every time.
     */
    private List<PoiInfoModel> poiInfoModelList = new ArrayList<>();
    /**
     * Rebuilt on each row tap. Its order (name, address, lat, lng, province, city, area) is the
     * index order the receiver of "codedContent" reads.
     */
    private List<String> poiList = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search_address;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("选择地址");
        baseAllPresenter = new BaseAllPresenterImpl();
        // The presenter must be attached before any suggestion call below or from the location
        // listener.
        baseAllPresenter.attachView(this);
        initLocation();
        inJump = getIntent().getIntExtra("isJump", 0);

        keyword = getIntent().getStringExtra("name");
        // The text is set before the watcher is attached, so it does not start a request. That is
        // why init calls suggestion itself below.
        et_keyword.setText(keyword);
        initPoiSearch();
        // The adapter must exist before any suggestion succeeds, because Success writes into
        // listAdapter.
        initAdapter();
        monitorEditTextChage();

        // Runs only if both keyword and city are already known; otherwise the first request comes
        // from the location callback or from typing.
        if (!StringUtils.isEmpty(keyword) && !StringUtils.isEmpty(cityName)) {
            suggestion(cityName, keyword);
        }
    }

    private void monitorEditTextChage() {
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deleting text, sends a request. Typing two characters
                // sends two, for "a" and then "ab".
                keyword = s.toString();
                pop_address.setVisibility(View.GONE);
                suggestion(cityName, keyword);
            }
        });
    }

    /**
     * The listener is registered before start() so that the first fix reaches MyLocationListener.
     */
    private void initLocation() {
        //声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        //配置定位SDK参数
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setOpenGps(true);
        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false

        option.setIgnoreKillProcess(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

        option.SetIgnoreCacheException(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false

        option.setEnableSimulateGps(false);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false

        option.setIsNeedLocationDescribe(true);
        //可选，是否需要位置描述信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的位置信息，此处必须为true

        option.setIsNeedLocationPoiList(true);
        //可选，是否需要周边POI信息，默认为不需要，即参数为false
        //如果开发者需要获得周边POI信息，此处必须为true

        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要

        mLocationClient.setLocOption(option);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用

        mLocationClient.registerLocationListener(myListener);
        //注册监听函数

        mLocationClient.start();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.delete_img, R.id.diqu_tv, R.id.pop_address})
    public void onAllClick(View v) {
        // The base class handles the click first; the switch then acts by view id for the four
        // views bound to this method.
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.diqu_tv:
                // The answer arrives in onActivityResult, which checks the result code for
                // SEARCH_CITY.
                startActivityForResult(new Intent(this, CitySelectionActivity.class), SEARCH_CITY);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.delete_img:
                // Clearing the field also fires the text watcher.
                et_keyword.setText("");
                keyword = "";
                suggestion(cityName, keyword);
                break;
            case R.id.pop_address:
                pop_address.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 初始化poi搜索类
     */
    private void initPoiSearch() {
        // Search results from mPoiSearch come back through the onGetPoi* callbacks of this
        // activity.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        // A failed search and an empty detail list both show the same toast; a non-empty result
        // does nothing more here.
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            showtoas("未找到结果");
        } else {
            List<PoiDetailInfo> poiDetailInfoList = result.getPoiDetailInfoList();
            if (poiDetailInfoList == null || poiDetailInfoList.isEmpty()) {
                showtoas("未找到结果");
                return;
            }

        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Searches with the current cityName and keyword fields, page loadIndex of pageSize entries;
     * results go to onGetPoiResult.
     */
    public void searchCityPoiAddress() {
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city(cityName)
                .keyword(keyword)
                .pageCapacity(pageSize)
                .pageNum(loadIndex));
    }

    private void initAdapter() {
        listAdapter = new PoiListAdapter(R.layout.item_search_address, this);
        // The empty layout shows whenever the adapter has no rows, for example after a suggestion
        // returns an empty array.
        listAdapter.setEmptyView(R.layout.layout_wuaddressxml, (ViewGroup) rlvLevel.getParent());
        LinearLayoutManager manager = new LinearLayoutManager(SearchAddressActivity.this, OrientationHelper.VERTICAL, false);
        rlvLevel.setLayoutManager(manager);
        rlvLevel.setAdapter(listAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SEARCH_CITY == resultCode) {
            cityName = data.getStringExtra("codedContent");
            // Marks the city as user-chosen so that later location fixes do not overwrite it.
            cityPicked = true;
            diqu_tv.setText(cityName);
            // The keyword is reset, so the list is reloaded for the new city with an empty
            // keyword.
            keyword = "";
            suggestion(cityName, keyword);
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before destruction because the listener writes to diqu_tv
        // and starts requests.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        super.onDestroy();
    }

    private void popWindow(EditText et_keyword) {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_pop_address, null);
        mPopWindow = new PopupWindow(popView);
        mPopWindow.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        // Shows full-width directly under the given field; being focusable, the popup takes input
        // focus while open.
        mPopWindow.showAsDropDown(et_keyword, 0, 0);

    }

    /**
     * Renders each PoiInfoModel as name and address. mContext is the owning activity, which it
     * casts back to set the result and finish.
     */
    class PoiListAdapter extends BaseQuickAdapter<PoiInfoModel, BaseViewHolder> {
        private Context mContext;

        public PoiListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }


        @Override
        protected void convert(final BaseViewHolder helper, final PoiInfoModel item) {
            helper.getLayoutPosition();

            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_address, item.getAddress());

            // Only a tap on details_lin selects the row.
            helper.getView(R.id.details_lin).setOnClickListener(view -> {
                try {
                    poiList.clear();
                    poiList.add(item.getName());
                    poiList.add(item.getAddress());

                    // getLocation() holds JSON text with "lat" and "lng" keys; each key is read as
                    // a string into positions 2 and 3.
                    poiList.add(JSONObject.parseObject(item.getLocation()).getString("lat"));
                    poiList.add(JSONObject.parseObject(item.getLocation()).getString("lng"));

                    poiList.add(item.getProvince());
                    // The city slot holds the activity's current cityName, not a value from the
                    // item.
                    poiList.add(cityName);
                    poiList.add(item.getArea());
                    Gson gson = new Gson();
                    String detailsInfo = gson.toJson(poiList);
                    // Reuses the intent that started this activity, so the caller gets its own
                    // extras back along with "codedContent".
                    Intent returnIntent = getIntent();
                    returnIntent.putExtra("codedContent", detailsInfo);
                    // With "isJump" equal to 1 the result code is 1; for any other value it is
                    // SEARCH_ADDRESS (1100).
                    if (inJump != 1)
                        ((SearchAddressActivity) mContext).setResult(SEARCH_ADDRESS, returnIntent);
                    else
                        ((SearchAddressActivity) mContext).setResult(1, returnIntent);
                    ((SearchAddressActivity) mContext).finish();
                } catch (Exception e) {
                    // Any failure, such as location text that is not valid JSON, is only printed;
                    // the activity stays open with no result set.
                    e.printStackTrace();
                }
            });

        }
    }


    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            // The "cityName" extra wins over the fix on every callback. A city picked through the
            // city screen is kept.
            if (cityPicked)
                return;
            cityName = getIntent().getStringExtra("cityName");
            if (StringUtils.isEmpty(cityName))
                cityName = location.getCity();
            diqu_tv.setText(cityName);
            // Issues the first request once both city and keyword are known.
            if (!StringUtils.isEmpty(keyword) && !StringUtils.isEmpty(cityName)) {
                suggestion(cityName, keyword);
            }
        }
    }

    /**
     * Sends cityName, keyWord and the "tokenId" value from shared preferences as Authorization.
     * The callbacks replace the list or toast the error message.
     */
    private void suggestion(String cityName, String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityName", cityName);
        map.put("keyWord", keyword);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.suggestion(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // The response data must render as JSON array text; each element is mapped field
                // by field onto a PoiInfoModel.
                String dataJson = data.toString();
                poiInfoModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(dataJson);
                // An empty array leaves the list cleared, so the adapter shows its empty layout.
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject job = (JSONObject) jsonArray.get(i);
                        PoiInfoModel poiInfo = JSON.parseObject(job.toJSONString(), PoiInfoModel.class);
                        poiInfoModelList.add(poiInfo);
                    }
                }
                listAdapter.setNewData(poiInfoModelList);

            }

            @Override
            public void error(String msg) {
                // On failure the list keeps its previous rows.
                showtoas(msg);
            }
        });
    }
}
