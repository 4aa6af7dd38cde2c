/*
 * Lets the user pick a city and hands it back to the calling screen. While the area lists load
 * from the server, the location SDK fills diqu_tv with the current city. The fetched area, hot and
 * used lists are shown through CityListAdapter, and typing in et_city narrows the area list by
 * substring. Every way of choosing, whether the located city or an adapter row, ends in
 * addaddress, which sets result code SEARCH_CITY with the name under "codedContent" and finishes.
 * initView must run before initData, because the request's success callback uses mCityAdapter.
 */
package com.cydarel.mdd.pointSelection;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.CitySelect.widget.SideLetterBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.AddressDaseModel;
import com.cydarel.mdd.pointSelection.adapter.CityListAdapter;
import com.cydarel.mdd.ykutils.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CitySelectionActivity extends BaseActivity {
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.close_tv)
    ImageView close_tv;
    @BindView(R.id.side_letter_bar)
    SideLetterBar mLetterBar;//索引
    @BindView(R.id.tv_letter_overlay)
    TextView overlay;//当前拼音首字母
    @BindView(R.id.diqu_tv)
    TextView diqu_tv;
    @BindView(R.id.listview_all_city)
    ListView mListView;

    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.list_rel)
    RelativeLayout list_rel;
    @BindView(R.id.city_tip_tv)
    TextView city_tip_tv;
    @BindView(R.id.city_lin)
    LinearLayout city_lin;

    private BaseAllPresenterImpl baseAllPresenter;
    private Dialog mDialog;
    private List<AddressDaseModel.HotListBean> hotListBeanList;
    private List<AddressDaseModel.AreaListBean> areaListBeanList;
    /**
     * Reused for every keystroke: cleared and refilled in afterTextChanged, then handed to the
     * adapter in place of the full list.
     */
    private List<AddressDaseModel.AreaListBean> areaSearchList = new ArrayList<>();
    private List<AddressDaseModel.UseListBean> useListBeanList;
    private CityListAdapter mCityAdapter;

    /**
     * Holds the latest located city; it stays empty until the first fix, so tapping the location
     * row earlier returns an empty name.
     */
    private String cityName = "";
    /**
     * Result code passed to setResult instead of RESULT_OK, so callers must match 1101 to read the
     * chosen city.
     */
    private final int SEARCH_CITY = 1101;

    //声明LocationClient类
    private LocationClient mLocationClient = null;

    private LocationClientOption option = null;
    private MyLocationListener myListener = new MyLocationListener();

    /**
     * Returning true enables delivery to onReceiveEvent, which closes the loading dialog when the
     * server request fails.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_city_selection;

    }

    @Override
    public void init(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        initLocation();
        initView();
        initData();


        //添加文本监听事件
        et_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds matches from the full list with a case-sensitive substring
                // test; empty text matches every name, since indexOf("") is 0. Before the lists
                // load, areaListBeanList is null and nothing is searched.
                areaSearchList.clear();
                if (areaListBeanList == null) {
                    return;
                }
                for (int i = 0; i < areaListBeanList.size(); i++) {
                    if (areaListBeanList.get(i).getAreaName().indexOf(s.toString()) != -1) {
                        // Each match is copied as a new bean carrying its index in the full list,
                        // e.g. typing "州" against names at 0 and 5 that contain it yields beans
                        // with indexes 0 and 5.
                        areaSearchList.add(new AddressDaseModel.AreaListBean(i, areaListBeanList.get(i).getAreaName()));
                    }
                }
                if (areaSearchList.size() > 0) {
                    city_tip_tv.setVisibility(View.GONE);
                    list_rel.setVisibility(View.VISIBLE);
                    mCityAdapter.setData(areaSearchList, useListBeanList, hotListBeanList);
                } else {
                    city_tip_tv.setVisibility(View.VISIBLE);
                    list_rel.setVisibility(View.GONE);
                }
                mCityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Both the location label and its container return the located city; close leaves without
     * setting a result.
     */
    @Override
    @OnClick({R.id.close_tv, R.id.city_lin, R.id.diqu_tv})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.city_lin:
            case R.id.diqu_tv:
                addaddress(cityName);
                break;
            //关闭
            case R.id.close_tv:
                finish();
                break;
        }
    }

    //初始化定位
    private void initLocation() {
        //通过LocationClient的构造函数创建对象，客户端上下文的使用必须是全局有效的context，否则无法注册接收定位结果的监听器
        mLocationClient = new LocationClient(getApplicationContext());
        // Asks for high-accuracy fixes in bd09ll coordinates with GPS on and simulated GPS
        // refused, and with setLocationNotify GPS results keep arriving while the client runs.
        option = new LocationClientOption();
        //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        option.setCoorType("bd09ll");
        //可选，设置是否使用gps，默认false，使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，设置是否当 GPS有效时按照1S/1S 的频率输 出 GPS结果，默认false。
        option.setLocationNotify(true);
        //可选，定位SDK内部是一个service，并 放到了独立进程。
        // 设置是否在stop的时候杀死这个进程。默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(true);
        //可选，设置是否收集Crash信息，默认 收集，即参数为false
        option.SetIgnoreCacheException(false);
        //不允许模拟GPS
        option.setEnableSimulateGps(false);
        // Requests location description, nearby POIs and address details; the address is where the
        // city read in MyLocationListener comes from.
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedAddress(true);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        mLocationClient.setLocOption(option);
        //设置定位监听者
        mLocationClient.registerLocationListener(myListener);
        //开启定位
        mLocationClient.start();
    }

    /**
     * 实现定位回调
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Runs on every fix, so cityName and the label track the most recent location rather than
         * the first one.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            cityName = location.getCity();
            diqu_tv.setText(cityName);
        }
    }

    private void initData() {
        // The loading dialog is closed by whichever finishes the request: success, the error
        // callback, or the isServerError event.
        mDialog = DialogUtil.createLoadingDialog(this, "加载中...");
        Map<String, Object> stringObjectMap = new HashMap<>();
        // Sends the saved tokenId as the Authorization value for the address request.
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.baseaddress(stringObjectMap,new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                // The response data is untyped, so it is turned back into text and parsed with
                // Gson into the address model.
                AddressDaseModel addressDaseModel = new Gson().fromJson(data.toString(), AddressDaseModel.class);
                useListBeanList = addressDaseModel.getUseList();
                hotListBeanList = addressDaseModel.getHotList();
                areaListBeanList = addressDaseModel.getAreaList();
                // Shows the full area list together with the used and hot lists; search later
                // swaps only the first argument.
                mCityAdapter.setData(areaListBeanList, useListBeanList, hotListBeanList);
                DialogUtil.closeDialog(mDialog);
                // Click listeners are attached only after a successful load; each one shows the
                // name and then returns it through addaddress.
                mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
                    @Override
                    public void onCityClick(String name) {
                        showtoas(name);
                        addaddress(name);
                    }

                    @Override
                    public void onLocateClick() {
                    }
                });
                // Rows from the used list are returned to the caller the same way as rows from the
                // main list.
                mCityAdapter.setOnCityUseClickListener(new CityListAdapter.OnCityUseClickListener() {
                    @Override
                    public void onCityClick(String name) {
                        showtoas(name);
                        addaddress(name);
                    }
                    @Override
                    public void onLocateClick() {
                    }
                });
            }

            @Override
            public void error(String error) {
                showtoas(error);
                DialogUtil.closeDialog(mDialog);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        // The event payload is read as a String tag; only "isServerError" is handled and any other
        // tag is ignored.
        String msgTag = (String) msg.getData();
        switch (msgTag) {
            //请求失败
            case "isServerError":
                DialogUtil.closeDialog(mDialog);
                showtoas("数据获取失败，请稍后重试");
                break;
        }
    }

    /**
     * Links the side bar to the overlay that shows the current letter and creates the adapter that
     * initData fills later.
     */
    protected void initView() {
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The adapter maps a letter to a row, and setSelection jumps the list there while
                // the user drags along the bar.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        mCityAdapter = new CityListAdapter(this);
        mListView.setAdapter(mCityAdapter);
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener and stops the client so that later fixes no longer write to
        // cityName or diqu_tv.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        super.onDestroy();
    }

    private void addaddress(String name) {
        // Puts the name on the intent that started this screen and returns it as the result, so
        // the caller receives its own extras back plus "codedContent".
        Intent intent = getIntent();
        intent.putExtra("codedContent", name);
        //设置返回数据
        this.setResult(SEARCH_CITY, intent);
        finish();
    }
}
