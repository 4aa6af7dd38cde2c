/*
 * Screen for booking a same-city errand delivery, built around a Baidu map. It loads the user's
 * shop shipping addresses from the server and shows the first one as the sender, and the user can
 * pick another from a bottom-sheet list. The chosen sender is kept as the single entry of
 * startPointList and serialized to JSON. That JSON and the receiver address returned by
 * ReceivingActivity are then passed to PriceRatioActivity. When the server returns no addresses,
 * location permission is requested and device fixes drive the map until a sender is chosen. An
 * "AddRESSUP" event reloads the address list.
 */
package com.cydarel.mdd.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.StartAddressModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.newEexpress.NewCreateAddressActivity;
import com.cydarel.mdd.act.newEexpress.NewExpressRecordActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.AddressModel;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by ButterKnife from the layout returned by getContentViewResId, so the fields
 * below are usable once init runs.
 */
public class RunErrandsActivity extends BaseActivity {

    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle ;
    @BindView(R.id.vi_title)
    View viTitle ;
    @BindView(R.id.iv_back)
    ImageView ivBack ;
    @BindView(R.id.tv_title)
    TextView tvTitle ;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle ;
    @BindView(R.id.bmapView)
    MapView mMapView ;
    /**
     * Attached to this view in init; deliveryaddress depends on it, so no reload may happen before
     * init.
     */
    private BaseAllPresenterImpl baseAllPresenter ;
    private BaiduMap mBaiduMap ;
    /**
     * Stays null until initLocation runs, which only happens when the server reports no addresses;
     * onDestroy and initLocation check for null before stopping it.
     */
    private LocationClient mLocationClient = null ;
    private MyLocationListener myListener = new MyLocationListener() ;
    private LocationClientOption option = null ;
    private boolean isFirstLocation = true ;
    @BindView(R.id.mBSC_lin)
    LinearLayout mBSC_lin ;
    private Typeface tf ;
    private AssetManager mgr ;
    @BindView(R.id.shopAddress)
    TextView shopAddress ;
    @BindView(R.id.fahuo_lin)
    LinearLayout fahuo_lin ;
    /**
     * Server address list, cleared and refilled by every successful deliveryaddress call; the
     * dialog adapter is given this same list.
     */
    private List<AddressModel> mList = new ArrayList<>() ;
    /**
     * Null until the store dialog is first opened; deliveryaddress refreshes it only when it
     * exists.
     */
    private AvailableAdapter adapter ;
    private int postions = 0 ;
    private Marker marker ;
    private int mposition = -1 ;
    @BindView(R.id.fahuo_rel)
    RelativeLayout fahuo_rel ;
    /**
     * Handle to the open store dialog, captured when the dialog builds its view and used by row
     * clicks to dismiss it.
     */
    private IDialog iDialog ;
    private String shopId ;
    private String endAddress ;
    private String startAddress;
    /**
     * Starts empty rather than null, so a sender built before any selection still carries a string
     * city.
     */
    private String cityName="";
    /**
     * Holds at most one entry, the current sender: both places that fill it clear it first. Its
     * emptiness gates the receiver step and decides whether location fixes still move the map.
     */
    private List<StartAddressModel> startPointList = new ArrayList<>();
    @BindView(R.id.become_img)
    ImageView become_img ;
    /**
     * Request code used when starting ReceivingActivity; onActivityResult checks only the result
     * code, not this value.
     */
    private final int REQUEST_ADDRESS = 1090;
    //收货地址
    @BindView(R.id.receiving_lin)
    RelativeLayout receiving_lin;
    //发货地址
    @BindView(R.id.fahuotip_tv)
    TextView fahuotip_tv;
    @BindView(R.id.coordLayout)
    CoordinatorLayout coordLayout;
    @BindView(R.id.contactInfo)
    TextView contactInfo;
    private InfoWindow qsInfoWindow;
    /**
     * Server id of the selected address, copied into each StartAddressModel as it is built.
     */
    private int ShopAddressId;



    @Override
    public int getContentViewResId() {
        return R.layout.activity_run_errands;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Only the "AddRESSUP" payload is acted on. It reloads the addresses, so the header, the
     * sender and an already built dialog adapter pick up server changes; other events fall
     * through.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch(event.getData().toString()){
            case "AddRESSUP":
                deliveryaddress();
                break ;
            default:
                break ;
        }
    }

    /**
     * Created with the activity on the main thread, so posted runnables run on the UI thread; used
     * to delay opening the price screen.
     */
    Handler handler = new Handler();

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(RunErrandsActivity.this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("同城跑腿");
        tvRtTitle.setVisibility(View.VISIBLE);
        tvRtTitle.setText("送货记录");
        baseAllPresenter = new BaseAllPresenterImpl() ;
        baseAllPresenter.attachView(this);
        mgr = this.getAssets();
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        //设置地图显示级别
        mBaiduMap.setMaxAndMinZoomLevel(17, 0);

        //隐藏放大缩小控件
        View child = mMapView.getChildAt(1);
        // The child is hidden only if it really is an ImageView or ZoomControls, so a different
        // view at that index is left alone.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //接受网络访问返回的封装数据
        deliveryaddress();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must receive the activity's lifecycle calls for the map to render and release
        // resources.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the map is destroyed, so no late fix reaches
        // setPoint on a dead map.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        mMapView.onDestroy();
        super.onDestroy();
    }
    /**
     * Fetches addresses with checkStatus 2 and the stored token. On success, the first address
     * becomes the sender; if none come back, the screen falls back to device location.
     */
    private void deliveryaddress() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("checkStatus", 2);
        jsonParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliveryaddress(jsonParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                // The payload is turned back into text and reparsed as a JSON array, each element
                // being mapped to an AddressModel. Clearing mList first keeps repeated reloads
                // from adding duplicates.
                Object model = data.getData();
                String mString = model.toString();
                mList.clear();
                JSONArray array2 = JSONArray.parseArray(mString);
                // A non-empty result always resets the sender to the first address, replacing any
                // choice made earlier in the dialog.
                if (array2.size() > 0){
                    for (int i=0;i<array2.size();i++){
                        AddressModel addressModel = JSON.parseObject(((JSONObject) array2.get(i)).toJSONString(), AddressModel.class);
                        mList.add(addressModel);
                    }
                    if (mList.size() > 0){
                        fahuotip_tv.setVisibility(View.GONE);
                        fahuo_lin.setVisibility(View.VISIBLE);
                        shopAddress.setText(mList.get(0).getShopAddress()+mList.get(0).getShopAddressDetail());
                        contactInfo.setText(mList.get(0).getContactName()+"  "+mList.get(0).getContactPhone());
                        ShopAddressId = mList.get(0).getId();
                        cityName = mList.get(0).getCityName();

                        // The sender list is reset to this single first entry.
                        startPointList.clear();
                        startPointList.add(new StartAddressModel(mList.get(0).getContactName(),
                                mList.get(0).getContactPhone(),
                                mList.get(0).getShopAddress(),
                                mList.get(0).getShopAddressDetail(),
                                mList.get(0).getShopLng(),
                                mList.get(0).getShopLat(),
                                cityName,
                                ShopAddressId

                        ));


                        setPoint(Double.parseDouble(mList.get(0).getShopLat()), Double.parseDouble(mList.get(0).getShopLng()),mList.get(0).getShopAddress()+mList.get(0).getShopAddressDetail());
                    }

                    // Only an adapter that already exists is refreshed; a dialog opened later
                    // builds its own from mList.
                    if (adapter != null){
                        adapter.setNewData(mList);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    // With no saved address, location permission is requested so the map can
                    // centre on the device, and the "choose sender" prompt replaces the sender
                    // header.
                    getPermissionTool();
                    fahuotip_tv.setVisibility(View.VISIBLE);
                    fahuo_lin.setVisibility(View.GONE);
                }

            }

            @Override
            public void error(String error) {
                // On failure the message is shown as a toast, and mList and the sender are left as
                // they were.
                showtoas(error);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_rt_title, R.id.fahuo_rel, R.id.fahuotip_tv, R.id.receiving_lin, R.id.become_img})
    @Override
    public void onAllClick(View v){
        super.onAllClick(v);
        switch (v.getId()){
            case R.id.iv_back :
                finish();
                break ;
            case R.id.tv_rt_title:
                startActivity(new Intent(RunErrandsActivity.this, NewExpressRecordActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.fahuo_rel:
            case R.id.fahuotip_tv:
                selectStoreAddress();
                break ;
            case R.id.receiving_lin:
                // Gson turns an empty list into "[]", not an empty string, so the size check is
                // what catches a missing sender.
                startAddress = new Gson().toJson(startPointList);
                if(StringUtils.isEmpty(startAddress)||startPointList.size()==0){
                    showtoas("请选择或创建发货地址");
                }else {
                    // The receiver screen starts with blank fields, and its result comes back
                    // through onActivityResult.
                    Intent intent = new Intent(RunErrandsActivity.this, ReceivingActivity.class);
                    intent.putExtra("toReceiverName", "");
                    intent.putExtra("toMobile", "");
                    intent.putExtra("toAddress", "");
                    intent.putExtra("toAddressDetail", "");
                    intent.putExtra("toLongitude", "");
                    intent.putExtra("toLatitude", "");
                    intent.putExtra("userMobile", "");// 用户身份

                    startActivityForResult(intent, REQUEST_ADDRESS);
                }
                break;
            case R.id.become_img:
                startActivity(new Intent(RunErrandsActivity.this, StoreInvitationActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            default:
                break;
        }
    }
    /**
     * Shows the saved addresses in a full-width bottom sheet with a half-dimmed background that
     * closes on an outside touch.
     */
    private void selectStoreAddress() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_store_address)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((mIDialog, view, layoutRes) -> {
                    iDialog = mIDialog ;
                    RecyclerView mStore_address_recy = view.findViewById(R.id.store_address_recy);
                    // A fresh adapter is made each time the dialog opens and bound to the current
                    // mList.
                    initAdapter(mStore_address_recy);
                    TextView guanbi_img = view.findViewById(R.id.guanbi_img);
                    guanbi_img.setText("新增地址");
                    // The "新增地址" button opens address creation with type2 = 3. The new address
                    // appears here only after a later reload.
                    view.findViewById(R.id.guanbi_img).setOnClickListener(v -> {
                        Intent mIntent = new Intent(RunErrandsActivity.this, NewCreateAddressActivity.class);
                        mIntent.putExtra("type2", 3);
                        startActivity(mIntent);
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    private void initAdapter(RecyclerView mRecyclerView) {
        adapter = new AvailableAdapter(R.layout.item_availablelist_layout,this);
        // The no-data layout is attached to the RecyclerView's parent and shows while mList is
        // empty.
        adapter.setEmptyView(R.layout.public_list_no_data ,(ViewGroup)mRecyclerView.getParent());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) );
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(mList);
    }

    // 标注点
    public void setPoint(Double latitude, Double longitude,String address) {
        // Clearing first leaves only one info window on the map after each call.
        mBaiduMap.clear();
        // 定义Maker坐标点
        final LatLng point = new LatLng(latitude, longitude);
        // 定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(point)
                .zoom(17)
                .build();
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // 改变地图状态
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
        // 显示自己当前位置
        final MyLocationData.Builder builder = new MyLocationData.Builder();
        // The location layer is fed the given point, not a device fix, so for a shop address the
        // dot marks the shop.
        builder.latitude(latitude) ;
        builder.longitude(longitude) ;
        MyLocationData myLocationData = builder.build();
        mBaiduMap.setMyLocationData(myLocationData);

        //显示自定义InfoWindow
        setInfoWindow(address, point, qsInfoWindow);


    }
    // 自定义marker
    private void setInfoWindow(String title,LatLng latLng,InfoWindow infoWindowYJ){
        // The info window view is inflated from a layout and shows the address text. It is
        // anchored to the point with a vertical offset of -10.
        View view  = View.inflate(this,R.layout.new_custom_infowindow,null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        InfoWindow mInfoWindow = new InfoWindow(view, latLng, -10);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (intent.getStringExtra("codedContent") == "") {
                return;
            } else {
                endAddress = intent.getStringExtra("codedContent");
                // The sender JSON is rebuilt here because the sender may have changed since the
                // receiver screen opened.
                startAddress = new Gson().toJson(startPointList);
                if(StringUtils.isEmpty(startAddress)||startPointList.size()==0){
                    showtoas("请选择或创建发货地址");
                }else {

                    if (StringUtils.isEmpty(endAddress)) {
                        showtoas("请输入收货地址");
                        return;
                    }
                    // PriceRatioActivity opens 800 ms later. The runnable reads the startAddress
                    // and endAddress fields when it runs, so it uses their values at that moment.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(RunErrandsActivity.this, PriceRatioActivity.class);
                            intent.putExtra("startAddress", startAddress);
                            intent.putExtra("endAddress", endAddress);
                            startActivity(intent);
                        }
                    }, 800);


                }
            }
        }

    }


    /**
     * Registered in initLocation. Once a sender exists, the next fix stops the client, and that
     * fix is dropped.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location){
            // With setLocationNotify(true), fixes can keep arriving. While no shipping point is
            // chosen, each one recentres the map and resets the overlays.
            if (startPointList.size() > 0) {
                mLocationClient.stop();
                return;
            }
            // getAddrStr has text only because initLocation turns on setIsNeedAddress.
            setPoint(location.getLatitude(), location.getLongitude(),location.getAddrStr());
        }
    }

    /**
     * 适配器
     */
    class AvailableAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

        private Context mContext;

        public AvailableAdapter(int layoutResId,Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressModel item) {
            // 获取当前条目位置对象
            int itemPosition = helper.getLayoutPosition();
            helper.setText(R.id.address, item.getShopAddress()+item.getShopAddressDetail());
            helper.setText(R.id.people_name, item.getContactName());
            helper.setText(R.id.people_phone, item.getContactPhone());
            // Builds the coverage line; for example, successNum 3 and allNum 5 give
            // "已支持3家,共5家送货平台".
            helper.setText(R.id.successNum, "已支持"+item.getSuccessNum()+"家,共"+item.getAllNum()+"家送货平台");
            helper.getView(R.id.imgbg).setBackgroundResource(R.mipmap.bianji);
            // Repeats the sender setup of deliveryaddress for the tapped item: header text, map
            // point and a new single StartAddressModel. The dialog is then dismissed.
            helper.getView(R.id.neirong_lin).setOnClickListener(v -> {
                postions = itemPosition ;
                // Only a tap on the first row switches the prompt back to the sender header.
                if (postions==0){
                    fahuotip_tv.setVisibility(View.GONE);
                    fahuo_lin.setVisibility(View.VISIBLE);
                }
                mposition = -1 ;

                shopId = item.getShopId();
                ShopAddressId = item.getId();
                cityName = item.getCityName();
                shopAddress.setText(item.getShopAddress()+item.getShopAddressDetail());
                contactInfo.setText(item.getContactName()+" "+item.getContactPhone());
                setPoint(Double.parseDouble(item.getShopLat()), Double.parseDouble(item.getShopLng()),item.getShopAddress()+item.getShopAddressDetail());


                // Replaces the single sender entry, so the receiver step and onActivityResult
                // serialize this address.
                startPointList.clear();
                startPointList.add(new StartAddressModel(item.getContactName(),
                        item.getContactPhone(),
                        item.getShopAddress(),
                        item.getShopAddressDetail(),
                        item.getShopLng(),
                        item.getShopLat(),
                        item.getCityName(),
                        ShopAddressId

                ));

                // iDialog was assigned when the dialog built its view, before any row could be
                // tapped.
                iDialog.dismiss();
            });

            // Opens the editor for this address's shop with type 1, started through the adapter's
            // context.
            helper.getView(R.id.edit_addresslin).setOnClickListener(v -> {
                Intent mIntent = new Intent(mContext, NewCreateAddressActivity.class);
                mIntent.putExtra("shopId", item.getShopId());
                mIntent.putExtra("type", 1);
                mContext.startActivity(mIntent);
            });

        }
    }



    /**
     * Each empty-address reload ends up here after permission is granted. Any previous client is
     * therefore unregistered and stopped first, so two clients never feed fixes to the same
     * listener.
     */
    private void initLocation() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getApplicationContext());
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        // bd09ll is the coordinate system Baidu maps draw in, so fixes can be passed to setPoint
        // without conversion.
        option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
        option.setOpenGps(true);// 可选，默认false,设置是否使用gps
        // With this set, fixes keep arriving while GPS is valid, roughly once per second, until
        // the listener stops the client.
        option.setLocationNotify(true);// 可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true);
        // 可选，默认true，定位SDK内部是一个service，并放到了独立进程。
        // 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.SetIgnoreCacheException(false); // 可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要周边POI信息
        // Needed for the address text that the listener puts in the info window.
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息
        mLocationClient.setLocOption(option);
        // 注册接口
        mLocationClient.registerLocationListener(myListener);
        // 开启
        mLocationClient.start();

    }

    /**
     * 动态获取所需的权限
     */
    private void getPermissionTool() {
        // Asks for coarse and fine location. Only onGranted acts, by starting location; if denied,
        // the map gets no point and the prompt stays visible.
        PermissionTool.requestPermission(RunErrandsActivity.this, new PermissionTool.PermissionQuestListener() {

            @Override
            public String onAlwaysDeniedData() {
                return null ;
            }

            @Override
            public void onGranted() {
                initLocation();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
