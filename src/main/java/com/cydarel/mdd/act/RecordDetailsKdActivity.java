/*
 * Shows one delivery order's details as text and on a map, and lets the user copy the order
 * number, dial the courier and cancel the order. Each resume and each tap on the refresh icon
 * calls deliverydetail, which fetches the order by id and delivery channel with the stored token,
 * fills the text views and adds sender, receiver and, when present, courier markers. It then calls
 * getDrivingRoute, which draws the route. fromPoint, toPoint, tjPoint, sendStatus and phoneNum are
 * fields written by the response handler and read later by the route request, the dial link and
 * the cancel flow. A tap on the status area fetches the order again for its current status, then
 * confirms or cancels; a successful cancel reloads the details.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for one delivery order, keyed by the "id" and "deliveryChannel" intent extras; the map
 * view's lifecycle is forwarded from this activity's lifecycle callbacks.
 */
public class RecordDetailsKdActivity extends BaseActivity {
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    private TextureMapView mapView;
    protected TencentMap tencentMap;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * id is the order id from the intent (0 when the extra is absent) and is sent in every detail
     * and cancel request.
     */
    private int id,dingdanid;
    /**
     * Overwritten in init with the intent extra, which defaults to 1; sent as "deliveryChannel" in
     * detail requests and as "type" in cancel requests, and the value 2 selects the confirm-dialog
     * cancel path.
     */
    private int deliveryChannel=0;
    @BindView(R.id.danhao_txt)
    TextView danhao_txt;
    @BindView(R.id.appointType)
    TextView appointType;
    @BindView(R.id.cope_txt)
    TextView cope_txt;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.discountLastMoney)
    TextView discountLastMoney;
    @BindView(R.id.pickUpIme)
    TextView pickUpIme;
    @BindView(R.id.goodType)
    TextView goodType;
    @BindView(R.id.continuWeight)
    TextView continuWeight;
    @BindView(R.id.fromAddressDetail)
    TextView fromAddressDetail;
    @BindView(R.id.toAddressDetail)
    TextView toAddressDetail;
    /**
     * Set on every detail load; tjPoint is the courier position used as a route waypoint, or null
     * when no courier coordinates came back.
     */
    private LatLng fromPoint, toPoint,tjPoint;
    private LinearLayout mCustomInfoWindowView;
    @BindView(R.id.outto_lin)
    LinearLayout outto_lin;
    @BindView(R.id.courierVOname)
    TextView courierVOname;
    @BindView(R.id.estimateDeliveryTimeTip)
    TextView estimateDeliveryTimeTip;
    @BindView(R.id.shuaxin_img)
    ImageView shuaxin_img;
    @BindView(R.id.orderStatusType)
    LinearLayout orderStatusType;
    @BindView(R.id.phoneCall_rel)
    RelativeLayout phoneCall_rel;
    @BindView(R.id.phoneCall_tv)
    TextView phoneCall_tv;
    /**
     * phoneNum is read when the dial link is tapped, not when the link is built, so it always
     * dials the number from the latest load.
     */
    private String fromSenderNamel,toReceiverName,phoneNum;
    /**
     * Last status code seen, written by both detail requests and used to pick marker texts and
     * dialog tips.
     */
    private int sendStatus;
    /**
     * A field rather than a local, so for a status with no case (such as 10) getCustomerView
     * reuses the text from an earlier call, or null on the first call.
     */
    private  String dateStr;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_record_details_kd;
    }

    /**
     * Sets up the presenter and map before any request can run; onResume later uses id,
     * deliveryChannel and tencentMap, so these must be assigned here.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("订单详情");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        id = getIntent().getIntExtra("id",0);
        // Falls back to 1 when the caller passes no channel, so the 2-only dialog path is skipped
        // by default.
        deliveryChannel = getIntent().getIntExtra("deliveryChannel", 1);
        mapView = findViewById(R.id.mapview);
        mapView.setOpaque(false);
        tencentMap = mapView.getMap();
        // Each marker calls showInfoWindow, and this lets the sender, receiver and courier windows
        // stay open together instead of replacing one another.
        tencentMap.enableMultipleInfowindow(true);
    }
    @Override
    @OnClick({ R.id.iv_back, R.id.shuaxin_img, R.id.orderStatusType})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.shuaxin_img:
               deliverydetail(id);
                break;
            case R.id.orderStatusType:
                deliverydetail2(id);
                break;
        }
    }
    /**
     * Builds the request from the order id, channel and the token saved under "tokenId", then
     * renders the response on success or shows the error text as a toast.
     */
    private void deliverydetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("deliveryChannel", deliveryChannel);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliverydetail(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                // The payload is parsed from its string form, so the data object must render as a
                // JSON object.
                JSONObject jsonObjects = JSONObject.parseObject(data.toString());
                danhao_txt.setText(jsonObjects.getString("orderNo"));
                // The listener captures this response's object and is replaced on each load, so
                // copying always uses the latest order number.
                cope_txt.setOnClickListener(v->{
                    ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText(jsonObjects.getString("orderNo"));
                    showtoas("复制成功");
                });
                String appointType = jsonObjects.getString("appointType");
                // Only the string "0" gives the immediate-order label; any other value gives the
                // scheduled-order label. The local variable shadows the field, hence the qualified
                // field access.
                if (appointType.equals("0")){
                    RecordDetailsKdActivity.this.appointType.setText("立即单");
                }else {
                    RecordDetailsKdActivity.this.appointType.setText("预约单");
                }
                // A missing key yields 0, which matches no case below and leaves the status area's
                // visibility unchanged.
                sendStatus = jsonObjects.getIntValue("sendStatus");
                // Statuses 20, 30 and 40 show the status area that starts cancelling; 50 and 60
                // hide it; 10 and unknown codes leave it as it was.
                switch (sendStatus) {
                    case 10:
                        break;
                    case 20:
                        orderStatusType.setVisibility(View.VISIBLE);
                        break;
                    case 30:
                        orderStatusType.setVisibility(View.VISIBLE);
                        break;
                    case 40:
                        orderStatusType.setVisibility(View.VISIBLE);
                        break;
                    case 50:
                        orderStatusType.setVisibility(View.GONE);
                        break;
                    case 60:
                        orderStatusType.setVisibility(View.GONE);
                        break;
                }
                createTime.setText(jsonObjects.getString("createTime"));
                discountLastMoney.setText(jsonObjects.getString("discountLastMoney")+"元");
                // Null text fields show the placeholder "无" instead of the text "null".
                pickUpIme.setText(jsonObjects.getString("pickUpIme")==null?"无":jsonObjects.getString("pickUpIme"));
                goodType.setText(jsonObjects.getString("goodType")==null?"无":jsonObjects.getString("goodType"));
                // Weight shows with a "(kg)" suffix, for example "2" becomes "2(kg)"; a missing
                // weight shows "0" without a unit.
                continuWeight.setText(jsonObjects.getString("weight")!=null?jsonObjects.getString("weight")+"(kg)":"0");

                // The address is a nested object that is parsed again from its string form.
                JSONObject jsonObject = JSONObject.parseObject(jsonObjects.getString("deliveryOrderAddress"));
                fromSenderNamel = jsonObject.getString("fromSenderName");
                toReceiverName = jsonObject.getString("toReceiverName");
                fromAddressDetail.setText(jsonObject.getString("fromAddress")+jsonObject.getString("fromAddressDetail"));
                toAddressDetail.setText(jsonObject.getString("toAddress")+jsonObject.getString("toAddressDetail"));
                //构造坐标数据
                List<LatLng> latLngList = new ArrayList<>();
                latLngList.add(new LatLng(jsonObject.getDouble("fromLatitude"), jsonObject.getDouble("fromLongitude")));
                latLngList.add(new LatLng(jsonObject.getDouble("toLatitude"), jsonObject.getDouble("toLongitude")));
                // Removes the markers and polylines of the previous load so a refresh redraws
                // rather than stacks them.
                tencentMap.clear();
                // Index 0 is the sender and index 1 the receiver; each marker's resource icon is
                // replaced by a view rendered from getCustomerView, anchored at bottom centre so
                // the pin tip sits on the coordinate.
                for (int i = 0; i < latLngList.size(); i++) {
                    if (i == 0) {
                        BitmapDescriptor fromPointDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.shanghu);
                        Marker marker =tencentMap.addMarker(new MarkerOptions()
                                .position(latLngList.get(i))
                                .icon(fromPointDescriptor)
                                .alpha(1)
                                .flat(true)
                                .clockwise(false)
                                .rotation(0));
                        // Type 1 shows the status text only while waiting for a courier (status
                        // 20), otherwise the sender badge.
                        marker.setIcon(BitmapDescriptorFactory.fromView(getCustomerView(1,sendStatus,fromSenderNamel)));
                        marker.setAnchor(0.5f, 1);
                        marker.showInfoWindow();
                    } else if (i == 1) {
                        BitmapDescriptor toPointDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.yonghu);
                        Marker marker =tencentMap.addMarker(new MarkerOptions()
                                .position(latLngList.get(i))
                                .icon(toPointDescriptor)
                                .alpha(1)
                                .flat(true)
                                .clockwise(false)
                                .rotation(0));
                        marker.setIcon(BitmapDescriptorFactory.fromView(getCustomerView(2,sendStatus,toReceiverName)));
                        marker.setAnchor(0.5f, 1);
                        marker.showInfoWindow();
                    }
                }
                // These points feed getDrivingRoute below, which reads the fields rather than
                // latLngList.
                fromPoint = new LatLng(jsonObject.getDouble("fromLatitude"), jsonObject.getDouble("fromLongitude"));
                toPoint = new LatLng(jsonObject.getDouble("toLatitude"), jsonObject.getDouble("toLongitude"));
                tjPoint = null;
                // The courier block runs only when the response holds a courier object.
                JSONObject courierVO = JSONObject.parseObject(jsonObjects.getString("courierVO"));
                if (courierVO!=null){
                    phoneNum = courierVO.getString("mobile");
                    // The call row is made visible only when a mobile number exists, but the dial
                    // link text is set either way.
                    if (phoneNum!=null){
                        phoneCall_rel.setVisibility(View.VISIBLE);
                    }
                    agreement(phoneCall_tv);
                    courierVOname.setText(courierVO.getString("name")!=null?courierVO.getString("name"):"无");
                    estimateDeliveryTimeTip.setText(courierVO.getString("estimateDeliveryTimeTip")!=null?courierVO.getString("estimateDeliveryTimeTip"):"无");
                    // The courier marker is added only when latitude is a non-empty string; it
                    // becomes element 2 of latLngList, which the position below relies on.
                    if (courierVO.getString("latitude")!=null&&!"".equals(courierVO.getString("latitude"))){
                        latLngList.add(new LatLng(courierVO.getDouble("latitude"), courierVO.getDouble("longitude")));
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.qishou_right);
                        Marker locationMarker =tencentMap.addMarker(new MarkerOptions()
                                .icon(bitmapDescriptor)
                                .alpha(1)
                                .flat(true)
                                .clockwise(false)
                                .rotation(0)
                                .position(latLngList.get(2)));
                        if (courierVO.getString("estimateDeliveryTimeTip")!=null){
                            // With a tip of T the label text becomes "预计" + T + "到达", and
                            // getCustomerView puts the status line before it; for status 40 that
                            // is the delivering line, a newline, then this text.
                            locationMarker.setIcon(BitmapDescriptorFactory.fromView(getCustomerView(3,sendStatus,"预计"+courierVO.getString("estimateDeliveryTimeTip")+"到达")));
                        }else {
                            locationMarker.setIcon(BitmapDescriptorFactory.fromView(getCustomerView(3,sendStatus,"")));
                        }
                        locationMarker.setAnchor(0.5f, 1);
                        locationMarker.showInfoWindow();
                        LatLng ungcsLatLng = new LatLng(courierVO.getDouble("latitude"), courierVO.getDouble("longitude"));
                        // Bounds cover sender, receiver and courier, and the camera centres on the
                        // courier with 100 px padding.
                        LatLngBounds bounds = new LatLngBounds.Builder().include(latLngList).build();
                        tencentMap.animateCamera(CameraUpdateFactory.newLatLngBoundsWithMapCenter(bounds,ungcsLatLng, 100));
                        // tjPoint is reset on each load, so a later refresh without courier
                        // coordinates routes directly from sender to receiver.
                        tjPoint = new LatLng(courierVO.getDouble("latitude"), courierVO.getDouble("longitude"));
                    }
                }
                // Runs on every successful load, after fromPoint, toPoint and tjPoint are set,
                // since the route request reads those fields.
                getDrivingRoute();
            }
            @Override
            public void error(String erropMsg) {
                showtoas(erropMsg);
            }
        });

    }
    /**
     * Requests a driving route from fromPoint to toPoint, through tjPoint when set; the answer
     * arrives asynchronously and draws onto the current map.
     */
    private void getDrivingRoute() {
        DrivingParam param = new DrivingParam(fromPoint, toPoint);
        //设置路况
        param.roadType(DrivingParam.RoadType.ON_MAIN_ROAD_BELOW_BRIDGE);
        //车头方向
        param.heading(90);
        //精度
        param.accuracy(30);
        //设置途经点
        if (tjPoint!=null){
            // With a courier position the route bends through it; without one it goes straight
            // from sender to receiver.
            param.addWayPoint(tjPoint);
        }
        TencentSearch search = new TencentSearch(RecordDetailsKdActivity.this);
        search.getRoutePlan(param, new HttpResponseListener<DrivingResultObject>() {
            @Override
            public void onSuccess(int i, DrivingResultObject drivingResultObject) {
                // A null result ends the callback, leaving the markers without a route line.
                if (drivingResultObject == null) {
                    return;
                }
                List<DrivingResultObject.Route> routes = drivingResultObject.result.routes;
                for (DrivingResultObject.Route route : routes) {
                    //将所有线路需要用到的点都通过builder include进去，这样中心点就是构建这些点的中心点，缩放级别则是能容纳这些点的缩放级别
                    List<LatLng> polyline = route.polyline;
                    tencentMap.addPolyline(new PolylineOptions().addAll(polyline).color(0xFF3A64DD).width(10f));
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(route.polyline).build(), 100));
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(polyline).build(), 100));
                }
            }
            // Failures are ignored; the map keeps its markers without a route line.
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
            }
        });
    }
    //取消订单
    private void deliverycancle(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", deliveryChannel);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliverycancle(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                data.toString();
                showtoas("取消订单成功！");
                deliverydetail(id);
                }
            @Override
            public void error(String erropMsg) {
                showtoas(erropMsg);
            }
        });

    }
    @Override
    protected void onStart() {
        super.onStart();
        // The texture map view needs each activity lifecycle callback forwarded to it to start,
        // pause and release its rendering.
        mapView.onStart();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Reloading on every resume refreshes the order when the user returns to this screen,
        // including the first display.
        deliverydetail(id);
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        mapView.onRestart();
    }
    /**
     * Inflates a new info-window layout on each call and fills it by marker type: 1 is the sender,
     * 2 the receiver and 3 the courier. For example, type 3 with status 30 and nameStr "X" gives
     * the courier-accepted line, a newline, then "X".
     */
    public View getCustomerView(int addrtype ,int sendStatus,String nameStr) {
        View view = View.inflate(this, R.layout.custom_infowindow, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_location=view.findViewById(R.id.iv_location);
        // Statuses 20 to 40 end with a newline so any text appended for the courier starts on its
        // own line.
        switch (sendStatus) {
            case 10:
                break;
            case 20:
                dateStr = "等待骑手接单\n";
                break;
            case 30:
                dateStr = "骑手已接单，取货中\n";
                break;
            case 40:
                dateStr = "骑手已取货，派送中\n";
                break;
            case 50:
                dateStr = "订单已完成";
                break;
            case 60:
                dateStr = "订单已取消";
                break;
        }
        if (addrtype==1){
            if (sendStatus==20){
                tv_title.setText(dateStr);
            }else {
                tv_title.setText("发");
            }
            iv_location.setImageResource(R.mipmap.shanghu);
        }else if (addrtype==2){
            // The receiver marker always shows the same badge, whatever the status.
            tv_title.setText("收");
            iv_location.setImageResource(R.mipmap.yonghu);
        }else if (addrtype==3){
            // When the order is completed the courier label drops the arrival text and shows only
            // the status.
            if (sendStatus==50){
                tv_title.setText(dateStr);
            }else {
                tv_title.setText(dateStr+nameStr);
            }
            iv_location.setImageResource(R.mipmap.qishou_right);
        }
        return view;
    }
    /**
     * Sets the view's text to a single blue "立即拨打" link whose tap dials phoneNum as it is at tap
     * time; LinkMovementMethod is what lets the ClickableSpan receive taps.
     */
    private void agreement(TextView phoneTv) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String linkText = "立即拨打";
        ssb.append(linkText);
        //开始设置点击事件
        ssb.setSpan(new ClickableSpan() {//可点击文字
            @Override
            public void onClick(View widget) {
                //拨打电话
               callPhone(phoneNum);
            }
        }, 0, linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //开始设置颜色style
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#3965DE")), 0, linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneTv.setText(ssb);
        //开始设置点击手势
        phoneTv.setMovementMethod(LinkMovementMethod.getInstance());
        phoneTv.setText(ssb);
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call; a null
     * number yields "tel:null".
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
    /**
     * Shows a full-width centred dialog whose warning text depends on the status; the confirm
     * button cancels the order and closes the dialog, and the other button only closes it.
     */
    private void getStatusReminder(int sendStatus){
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    ok_tv.setText("确认取消");
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    cancelname_tv.setText("再等等");
                    ok_tv.setTextColor(getResources().getColor(R.color.color_FA1424));
                    // For statuses 10, 50 and 60 the tip keeps whatever text the layout defines.
                    switch (sendStatus){
                        case 10:
                            break;
                        case 20:
                            tips_tv.setText("请您再次确认是否要取消订单！");
                            break;
                        case 30:
                            tips_tv.setText("骑手已接单，\n正在赶来的路上，是否取消订单？");
                            break;
                        case 40:
                            tips_tv.setText("骑手已取货，如取消订单，配送费正常收取，商品原路返回，请您谨慎取消！");
                            break;
                        case 50:
                            break;
                        case 60:
                            break;
                    }
                    view.findViewById(R.id.yes_lin).setOnClickListener(v -> {
                        deliverycancle(id);
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.no_lin).setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }
    /**
     * Fetches the order again so the cancel decision uses the server's current status rather than
     * the cached one; channel 2 asks for confirmation, while any other channel cancels at once
     * without a dialog.
     */
    private void deliverydetail2(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("deliveryChannel", deliveryChannel);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliverydetail(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                JSONObject jsonObjects = JSONObject.parseObject(data.toString());
                // Also refreshes the shared sendStatus field that later marker texts read.
                sendStatus = jsonObjects.getIntValue("sendStatus");
                if (deliveryChannel == 2) {
                    getStatusReminder(sendStatus);
                }else {
                    deliverycancle(id);
                }
            }
            @Override
            public void error(String erropMsg) {
                showtoas(erropMsg);
            }
        });

    }
}
