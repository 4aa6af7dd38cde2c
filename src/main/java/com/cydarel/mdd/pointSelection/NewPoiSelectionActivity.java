/*
 * init sets the titles, reads the optional region extra as the province, and starts a
 * high-accuracy Baidu location request. Each location fix moves the my-location marker, stores the
 * city and replaces the chosen place with the current address. Tapping the search bar opens
 * SearchAddressActivity, whose result also replaces the place. The delete icon clears the place
 * but keeps the province. The place lives in the string fields below, all set through setPlace
 * except cityName, and 确定 joins them into the returned string.
 */
package com.cydarel.mdd.pointSelection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.mxy.fpshadowlayout.FpShadowLayout;
import com.cydarel.mdd.R;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.List;

/**
 * 选择地址: the map at the current position, a search for a place (SearchAddressActivity), and
 * 确定 to hand the place back. The result has result code 1 and "codedContent" =
 * "name,address,lat,lng,province,city,area", as the callers split it.
 */
public class NewPoiSelectionActivity extends BaseActivity {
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
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.shuaxin_img)
    ImageView shuaxin_img;
    @BindView(R.id.diqu_tv)
    TextView diqu_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.selection_tv)
    TextView selection_tv;
    @BindView(R.id.et_keyword)
    TextView et_keyword;
    @BindView(R.id.top_view_rel)
    RelativeLayout top_view_rel;
    @BindView(R.id.delete_img)
    ImageView delete_img;
    @BindView(R.id.nailname_tv)
    TextView nailname_tv;
    @BindView(R.id.fpsh)
    FpShadowLayout fpsh;

    /**
     * SearchAddressActivity answers with this result code when not started with isJump 1.
     */
    private final int SEARCH_ADDRESS = 1100;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * These fields start as empty strings so the joined result never begins with the text null.
     */
    private String name = "";
    private String address = "";
    /**
     * An empty lat or lng means no place has been chosen, and 确定 refuses to continue in that case.
     */
    private String lat = "";
    private String lng = "";
    private String province = "";
    private String cityName = "";
    private String area = "";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_new_poi_selection;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("选择地址");
        et_keyword.setHint("搜索地址");
        selection_tv.setText("确定");
        // An optional extra; if it is absent or empty, the province becomes an empty string.
        province = getIntent().getStringExtra("region");
        if (StringUtils.isEmpty(province)) {
            province = "";
        }
        mBaiduMap = mMapView.getMap();
        // My-location display must be enabled, or the setMyLocationData calls in the listener show
        // nothing.
        mBaiduMap.setMyLocationEnabled(true);
        initLocation();
    }

    private void initLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates are requested as Baidu bd09ll, so the lat and lng handed back are in that
        // system, not raw GPS.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // This must be set for getAddrStr and getCity to return an address instead of null.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        // Each fix overwrites the current place, including one that was picked from search.
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                mBaiduMap.setMyLocationData(new MyLocationData.Builder()
                        .latitude(location.getLatitude()).longitude(location.getLongitude()).build());
                // getCity can return null, and it is stored as is, without the empty-string
                // fallback that setPlace applies to its fields.
                cityName = location.getCity();
                diqu_tv.setText(cityName);
                // The address string is used as both name and address. The province is kept and
                // the area is cleared. For example, a latitude of 39.9 is stored as "39.9".
                setPlace(location.getAddrStr(), location.getAddrStr(), String.valueOf(location.getLatitude()),
                        String.valueOf(location.getLongitude()), province, "");
            }
        });
        mLocationClient.start();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.shuaxin_img, R.id.selection_tv, R.id.top_view_rel, R.id.delete_img})
    public void onAllClick(View view) {
        // The base activity handles the click first, then this switch handles this screen's views.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.shuaxin_img://重新定位
                // Restarting the client asks for a fresh fix, which the listener then writes over
                // the current place.
                mLocationClient.start();
                break;
            case R.id.top_view_rel://搜索地址
                Intent intent = new Intent(this, SearchAddressActivity.class);
                intent.putExtra("cityName", cityName);
                // The current city and keyword are passed on so the search starts from what is
                // already shown.
                intent.putExtra("name", et_keyword.getText().toString());
                // SEARCH_ADDRESS serves here as the request code; onActivityResult checks it
                // against the result code instead.
                startActivityForResult(intent, SEARCH_ADDRESS);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.delete_img:
                // Clearing lat and lng through setPlace makes 确定 refuse until a new place is set.
                et_keyword.setText("");
                setPlace("", "", "", "", province, "");
                break;
            case R.id.selection_tv://确定
                if (StringUtils.isEmpty(lat) || StringUtils.isEmpty(lng)) {
                    showtoas("请选择地址");
                    return;
                }
                // The incoming intent is reused, so its extras, such as region, go back to the
                // caller along with the result.
                Intent result = getIntent();
                // For example, name A, address B, 39.9, 116.4, province P, city C and an empty
                // area give "A,B,39.9,116.4,P,C,", ending in a comma.
                result.putExtra("codedContent", name + "," + address + "," + lat + "," + lng + ","
                        + province + "," + cityName + "," + area);
                setResult(1, result);
                finish();
                break;
        }
    }

    /**
     * name, address, province and area are turned from null into empty strings, but lat and lng
     * are stored as given.
     */
    private void setPlace(String name, String address, String lat, String lng, String province, String area) {
        this.name = name == null ? "" : name;
        this.address = address == null ? "" : address;
        this.lat = lat;
        this.lng = lng;
        this.province = province == null ? "" : province;
        this.area = area == null ? "" : area;
        // The name is shown in two views, both updated on every call.
        name_tv.setText(this.name);
        nailname_tv.setText(this.name);
        address_tv.setText(this.address);
    }

    /**
     * A place from SearchAddressActivity: a JSON string list [name, address, lat, lng, province,
     * city, area].
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any activity answering with 1100 is treated as a
        // search result.
        if (resultCode == SEARCH_ADDRESS && data != null) {
            // The JSON must decode to at least seven strings; a shorter list makes the get calls
            // below throw IndexOutOfBoundsException.
            List<String> place = new Gson().fromJson(data.getStringExtra("codedContent"), new TypeToken<List<String>>() {
            }.getType());
            // Indexes run 0 name, 1 address, 2 lat, 3 lng, 4 province, 5 city and 6 area.
            cityName = place.get(5);
            diqu_tv.setText(cityName);
            // The search box shows the chosen name, so the next search starts from it.
            et_keyword.setText(place.get(0));
            setPlace(place.get(0), place.get(1), place.get(2), place.get(3), place.get(4), place.get(6));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stopping the client ends location callbacks, which would otherwise keep writing to this
        // screen's views.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // The MapView needs its lifecycle calls forwarded by hand; it is destroyed before
        // super.onDestroy.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
