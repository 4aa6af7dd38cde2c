/*
 * Lets the user view and edit a store's name, region and map location, then save them to the
 * server. init first loads the saved record to prefill the fields. It also loads the area tree,
 * which becomes three position-aligned lists for the province, city and district picker. The
 * picker and the location-selection screen write into shared fields (province, cityName, district,
 * the ids, toLatitude, toLongitude), which the save branch checks and passes to putStore. A
 * successful save stores the name under storeName via MainApplication.mSpUtils and closes the
 * screen.
 */
package com.cydarel.mdd.act;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.DialogUtil;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BasicAreaBean;
import com.cydarel.mdd.pointSelection.NewPoiSelectionActivity;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreMsgSettingActivity extends BaseActivity {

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
    @BindView(R.id.getarea_lin)
    LinearLayout getarea_lin;
    @BindView(R.id.area_tv)
    TextView area_tv;
    @BindView(R.id.region_edit)
    TextView region_edit;
    @BindView(R.id.getaddress_tv)
    LinearLayout getaddress_tv;
    @BindView(R.id.storeName_tv)
    TextView storeName_tv;
    @BindView(R.id.addressDetail_tv)
    TextView addressDetail_tv;
    @BindView(R.id.putstore_tv)
    TextView putstore_tv;


    /**
     * Top-level areas parsed from the server response; each bean's childs are its cities, and each
     * city's childs are its districts.
     */
    private List<BasicAreaBean> basicAreaBeans = new ArrayList<>();
    private BaseAllPresenterImpl baseAllPresenter;
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private static boolean isLoaded = false;
    /**
     * Picker data kept aligned by position: options2Items.get(p) lists the cities of province p,
     * and options3Items.get(p).get(c) lists the districts of city c in that province;
     * showPickerView indexes all three with the same selected positions.
     */
    private List<BasicAreaBean> options1Items = new ArrayList<>();
    private List<List<BasicAreaBean>> options2Items = new ArrayList<>();
    private List<List<List<BasicAreaBean>>> options3Items = new ArrayList<>();
    /**
     * Selected region, set either from the saved record or from the picker and sent as-is by
     * putStore; an empty province blocks saving.
     */
    private String province;
    private String cityName;
    private String district;
    private Integer cityId;
    private Integer provinceId;
    private String addressDetail;

    /**
     * Request code used when starting the location-selection screen for a result.
     */
    private final int REQUEST_ADDRESS = 0x442;
    /**
     * Coordinates kept as strings, filled from the saved record or from the location screen's
     * result; an empty latitude blocks saving.
     */
    private String toLongitude;
    private String toLatitude;
    private String nameStr;
    private String storeName;
    private String address;

    private String mProvinceName;
    private String mProvinceCode;
    private String mCityName;
    private String mCityCode;
    private String mAreaName;
    private String mAreaCode;
    private String mServerProvinceName;
    private String mServerProvinceCode;
    private String mServerCityName;
    private String mServerCityCode;
    private String mServerAreaName;
    private String mServerAreaCode;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_store_msg_setting;
    }

    /**
     * The presenter is attached before the two requests because both use it; the requests are
     * independent, so the picker lists stay empty until the area request succeeds.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // Pads the title bar below the status bar and switches to dark status-bar icons.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("\u95e8\u5e97\u4fe1\u606f\u8bbe\u7f6e");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        storeInformation();
        getBASICAREA();


    }

    /**
     * Routes clicks from the four bound views. Picking a map location needs location services on:
     * if they are off, the user is offered the system settings, otherwise permissions are
     * requested before the location screen opens.
     */
    @OnClick({R.id.iv_back, R.id.getarea_lin, R.id.getaddress_tv, R.id.putstore_tv})
    @Override
    public void onAllClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.getarea_lin:
                showPickerView();
                break;
            case R.id.getaddress_tv:
                if (!getGpsStatus(this)) {
                    getGPS();
                } else {
                    getPermissionTool();
                }
                break;
            // Text fields are read fresh at save time, while the region and coordinates come from
            // the saved record, the picker or the location screen. Checks run in order and stop at
            // the first missing value with its own toast; for example, a filled store name with no
            // province stops at the second check and nothing is sent.
            case R.id.putstore_tv:
                storeName = storeName_tv.getText().toString().trim();
                addressDetail = addressDetail_tv.getText().toString().trim();
                address = region_edit.getText().toString().trim();
                if (StringUtils.isEmpty(storeName)) {
                    showtoas("\u8bf7\u8f93\u5165\u95e8\u5e97\u540d\u79f0");
                    return;
                }
                if (StringUtils.isEmpty(province)) {
                    showtoas("\u8bf7\u9009\u62e9\u5730\u533a");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    showtoas("\u8bf7\u9009\u62e9\u8be6\u7ec6\u5730\u5740");
                    return;
                }
                if (StringUtils.isEmpty(addressDetail)) {
                    showtoas("\u8bf7\u8f93\u5165\u95e8\u724c\u53f7/\u5177\u4f53\u5730\u5740");
                    return;
                }
                if (StringUtils.isEmpty(toLatitude)) {
                    showtoas("\u8bf7\u9009\u62e9\u8be6\u7ec6\u5730\u5740");
                    return;
                }
                // cityName, cityId, district and provinceId are passed on without their own
                // checks.
                putStore(address,addressDetail,cityName,cityId,district,toLatitude,toLongitude,province,provinceId,storeName);
                break;
            default:
                break;
        }
    }

    // Shows the province / city / district picker
    private void showPickerView() {
        // A new picker is built on each click over the current lists. On selection the three
        // positions are mapped back to names and ids, and each ternary falls back when a level has
        // no entries; for example, a province with no cities gives cityName "" and cityId null.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = options1Items.size() > 0 ? options1Items.get(options1).getAreaName() : "";
                provinceId = options1Items.size() > 0 ? options1Items.get(options1).getAreaId() : null;
                cityName = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2).getAreaName() : "";
                cityId = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2).getAreaId() : null;
                district = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3).getAreaName() : "";
                // The names are joined with no separator, the same way storeInformation fills this
                // label.
                area_tv.setText(province + cityName + district);
            }
        })
                .setTitleText("\u5730\u533a\u9009\u62e9")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Passing all three levels links the wheels: the second wheel shows the entries for the
        // chosen first position, and the third follows the first two.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * Asks the user to turn on location services.
     */
    private void getGPS() {
        // Two-button dialog where only the confirm branch leaves this screen; cancel just
        // dismisses it.
        DialogUtil.createDefaultDialog(this, "\u6e29\u99a8\u63d0\u793a", "\u60a8\u8fd8\u672a\u6253\u5f00\u4f4d\u7f6e\u4fe1\u606f\uff0c\u662f\u5426\u53bb\u6253\u5f00\uff1f", "\u786e\u5b9a", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                dialog.dismiss();
                // Opens the system location settings
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        }, "\u53d6\u6d88", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Requests permissions, then opens the address picker.
     */
    private void getPermissionTool() {
        // Once all four permissions are granted, the location screen opens for a result that
        // onActivityResult handles; on denial nothing happens and the screen stays as it is.
        PermissionTool.requestPermission(StoreMsgSettingActivity.this, new PermissionTool.PermissionQuestListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(StoreMsgSettingActivity.this, NewPoiSelectionActivity.class);
                // The value sent as "region" is whatever province holds when the picker
                // opens.
                intent.putExtra("region", province);
                startActivityForResult(intent, REQUEST_ADDRESS);
                // Applies the forward slide animation pair to this transition.
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);

            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }

            @Override
            public String onAlwaysDeniedData() {
                return null;
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 is handled; any other result leaves the address text and coordinates
        // unchanged.
        if (1 == resultCode) {
            // Result is "name,?,latitude,longitude"
            String codedContent = data.getStringExtra("codedContent");
            Log.i("=====--2--=====", codedContent);
            // Splits the result on commas: index 0 is shown as the address, index 2 becomes the
            // latitude and index 3 the longitude. For example, "Shop,x,31.2,121.4" gives address
            // Shop, latitude 31.2 and longitude 121.4.
            String nameStrc[] = codedContent.split(",");
            nameStr = nameStrc[0];
            region_edit.setText(nameStr);
            toLongitude = nameStrc[3];
            toLatitude = nameStrc[2];
        }
    }

    /**
     * Loads the current store information.
     */
    private void storeInformation() {
        // The store id and token are read from MainApplication.mSpUtils; the token goes into the
        // request map under Authorization.
        Map<String, Object> map = new HashMap<>();
        map.put("id", MainApplication.mSpUtils.getString("storeId"));
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.getIdHttp(map, API.STORE, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                // Parses the returned data as a JSON object and prefills the fields. Missing text
                // values become empty strings, so the area label never joins "null", while ids and
                // coordinates stay null when absent.
                Object res = model.getData();
            JSONObject jsonObject = JSONObject.parseObject(res.toString());
                storeName_tv.setText(jsonObject.getString("storeName"));
                province = jsonObject.getString("province") != null ? jsonObject.getString("province") : "";
                cityName = jsonObject.getString("city") != null ? jsonObject.getString("city") : "";
                district = jsonObject.getString("district") != null ? jsonObject.getString("district") : "";
                addressDetail = jsonObject.getString("addressDetail") != null ? jsonObject.getString("addressDetail") : "";
                cityId  = jsonObject.getInteger("cityId");
                provinceId = jsonObject.getInteger("provinceId");
                addressDetail_tv.setText(addressDetail);
                area_tv.setText(province+cityName+district);
                region_edit.setText(jsonObject.getString("address"));
                // Prefilled coordinates let an unchanged store be saved without opening the
                // location screen again.
                toLongitude = jsonObject.getString("longitude");
                toLatitude = jsonObject.getString("latitude");

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });

    }

    /**
     * Loads the area tree and builds the picker's three levels.
     */
    private void getBASICAREA() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getHttp(map, API.BASICAREA, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {

                Object res = model.getData();
                String strBasicArea = res.toString();
                // Empties the list before refilling it with the parsed beans.
                basicAreaBeans.clear();
                JSONArray jsonArrayBasicArea = JSONArray.parseArray(strBasicArea);
                if (jsonArrayBasicArea.size() > 0) {
                    for (int i = 0; i < jsonArrayBasicArea.size(); i++) {
                        JSONObject jsonObjectBasicArea = (JSONObject) jsonArrayBasicArea.get(i);
                        BasicAreaBean basicAreaBean = JSON
                                .parseObject(jsonObjectBasicArea.toJSONString(), BasicAreaBean.class);
                        basicAreaBeans.add(basicAreaBean);
                    }

                }
                // The first picker level is the parsed province list itself, not a copy of it.
                options1Items = basicAreaBeans;
                // For each province, builds a city list and a matching list of district lists so
                // positions line up with options1Items. For example, province 0 with cities A and
                // B adds [A, B] to options2Items and [A's districts, B's districts] to
                // options3Items.
                for (int i = 0; i < basicAreaBeans.size(); i++) {// each province
                    List<BasicAreaBean> city2Items = new ArrayList<>();// cities of the province
                    List<List<BasicAreaBean>> region3Items = new ArrayList<>();// districts of each city
                    for (int c = 0; c < basicAreaBeans.get(i).getChilds().size(); c++) {
                        // Each city and district is rebuilt as a new bean from its id, name and
                        // children.
                        city2Items.add(new BasicAreaBean(basicAreaBeans.get(i).getChilds().get(c).getAreaId(),basicAreaBeans.get(i).getChilds().get(c).getAreaName(), basicAreaBeans.get(i).getChilds().get(c).getChilds()));
                        ArrayList<BasicAreaBean> region_AreaList = new ArrayList<>();
                        for (int d = 0; d < basicAreaBeans.get(i).getChilds().get(c).getChilds().size(); d++) {
                            region_AreaList.add(new BasicAreaBean(basicAreaBeans.get(i).getChilds().get(c).getChilds().get(d).getAreaId(),basicAreaBeans.get(i).getChilds().get(c).getChilds().get(d).getAreaName(), basicAreaBeans.get(i).getChilds().get(c).getChilds().get(d).getChilds()));
                        }
                        region3Items.add(region_AreaList);
                    }
                    options2Items.add(city2Items);
                    options3Items.add(region3Items);

                }





            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });

    }

    /**
     * Saves the store information.
     */
    private void putStore(String address,String addressDetail,String city,Integer cityId,String district,String latitude,String longitude,String province,Integer provinceId,String storeName) {
        // Sends the full record to API.STORE through putHttp, with offsetType fixed at 1 and the
        // token under Authorization.
        Map<String, Object> map = new HashMap<>();
        map.put("id", MainApplication.mSpUtils.getString("storeId"));
        map.put("address", address);
        map.put("addressDetail", addressDetail);
        map.put("city", city);
        map.put("cityId",cityId);
        map.put("district", district);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("offsetType", 1);
        map.put("province", province);
        map.put("provinceId", provinceId);
        map.put("storeName", storeName);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.putHttp(map, API.STORE, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object res = model.getData();
                res.toString();
                // On success the new name is also stored locally under storeName, then the server
                // message is shown and the screen closes.
                MainApplication.mSpUtils.putString("storeName", storeName);

                showtoas(model.getMessage());
                finish();

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });

    }


    
    
}
