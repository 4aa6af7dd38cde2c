/*
 * Shows one delivery order and lets the user act on it. init reads the intent extras and sets up
 * the map, then deliverydetail fetches the order by parentOrderId; its response fills the text
 * views, shows or hides buttons by status and redraws markers and a driving route on a Baidu map,
 * and onResume repeats the fetch. Fields set by that response (orderId, orderNo, phonekefu,
 * complaint text and so on) are read later by the click handlers. Payment runs walletstoreauthor,
 * then walletbalance, then getExpresspay, then orderPay, and the WeChat result comes back through
 * onReceiveEvent. onReceiveEvent uses the dialog views that getExpresspay stores, so the pay
 * dialog must be built first.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.app.hubert.guide.util.ScreenUtils;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.PayTypeModel;
import com.cydarel.mdd.overlayutil.DrivingRouteOverlay;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.WxShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail screen for one delivery order. Views are bound by ButterKnife, and every network call
 * goes through baseAllPresenter with the stored token as "Authorization".
 */
public class ExpressDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.appointType)
    TextView appointType;
    @BindView(R.id.fromAddressDetail)
    TextView fromAddressDetail;
    @BindView(R.id.toAddressDetail)
    TextView toAddressDetail;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.refundMoney_tv)
    TextView refundMoney_tv;
    @BindView(R.id.discountLastMoney)
    TextView discountLastMoney;
    @BindView(R.id.butieMoney)
    TextView butieMoney;
    @BindView(R.id.shifuMoney)
    TextView shifuMoney;
    @BindView(R.id.yujiMoney)
    TextView yujiMoney;
    @BindView(R.id.continuWeight)
    TextView continuWeight;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.distance_tv)
    TextView distance_tv;
    @BindView(R.id.time_wc)
    TextView time_wc;
    @BindView(R.id.phoneCall_rel)
    RelativeLayout phoneCall_rel;
    @BindView(R.id.phoneCall2_rel)
    RelativeLayout phoneCall2_rel;
    @BindView(R.id.kefuphone_tv)
    TextView kefuphone_tv;
    @BindView(R.id.kefuphone_img)
    ImageView kefuphone_img;
    @BindView(R.id.doubt_tv)
    TextView doubt_tv;
    @BindView(R.id.courierVOname)
    TextView courierVOname;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.outto_lin)
    LinearLayout outto_lin;
    @BindView(R.id.orderStatusType)
    LinearLayout orderStatusType;
    @BindView(R.id.goodType)
    TextView goodType;
    @BindView(R.id.pingtai_txt)
    TextView pingtai_txt;
    @BindView(R.id.phoneCall_tv)
    TextView phoneCall_tv;
    @BindView(R.id.phone_img)
    ImageView phone_img;
    @BindView(R.id.pickingCode_tv)
    TextView pickingCode_tv;
    @BindView(R.id.thirdPartyOrderNo_txt)
    TextView thirdPartyOrderNo_txt;
    @BindView(R.id.danhao_txt)
    TextView danhao_txt;
    @BindView(R.id.cope_txt)
    TextView cope_txt;
    @BindView(R.id.cope1_txt)
    TextView cope1_txt;
    @BindView(R.id.quhuo_name_tv)
    TextView quhuo_name_tv;
    @BindView(R.id.quhuo_rel)
    RelativeLayout quhuo_rel;
    @BindView(R.id.iv_rt_title1)
    ImageView iv_rt_title;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.dingdan_rel)
    RelativeLayout dingdan_rel;
    @BindView(R.id.isComplaint_lin)
    LinearLayout isComplaint_lin;
    @BindView(R.id.desc_tv)
    TextView desc_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.shuaxin_img)
    ImageView shuaxin_img;
    @BindView(R.id.pay_list)
    LinearLayout pay_list;
    @BindView(R.id.failmessage_tv)
    TextView failmessage_tv;
    @BindView(R.id.butie_rel)
    RelativeLayout butie_rel;//补贴外层
    /**
     * Route searcher created in init. Its only listener is mPlanResultListener, and it is
     * destroyed in onDestroy.
     */
    private RoutePlanSearch mPlanSearch;
    private InfoWindow startInfoWindow, endInfoWindow, qsInfoWindow;
    private AssetManager mgr;
    private Typeface digitTypeface;
    /**
     * Via points for a driving search. The list is reused across refreshes, so it is cleared
     * before each use.
     */
    List<PlanNode> viaNodes = new ArrayList<>();
    List<OverlayOptions> options = new ArrayList<>();
    private String phoneNum;
    /**
     * id comes from the intent and is passed to DoubtActivity as "orderId". dingdanid is not read
     * in this class.
     */
    private int id, dingdanid;
    /**
     * Order id from the latest detail response. The cancel screen and the payment request use it.
     */
    private int orderId;
    private int inthight, intwidth;
    private String title;
    /**
     * dateStr holds the status text that setInfoWindow last chose. A sendStatus with no case keeps
     * the previous text.
     */
    private String supportDate, dateStr = "";
    private int sendStatus;
    private int status;
    private String pickingCode, fromSenderNamel, toReceiverName;
    private BaseAllPresenterImpl baseAllPresenter;
    private BaiduMap mBaiduMap;
    /**
     * These are boxed Doubles, so a coordinate missing from the response stays null. expressLat ==
     * null selects the plain start-to-end route.
     */
    private Double mStartLat, mEndLat, expressLat, expressLng, mstartLng, mEndLng;
    private String phonekefu, orderNo;
    private int isComplaint;
    private int parentOrderId;
    private String complaintTypeDesc;
    private String complaintContent;
    private String ygmoney;
    private PayAdapter payAdapter;
    /**
     * Index of the highlighted row in the pay dialog, 0 by default. It is not reset when the list
     * is rebuilt.
     */
    private int payPostion = 0;
    /**
     * Channel sent to orderPay. It is chosen from payPostion when the pay button is tapped.
     */
    private int tradeChannel = 0;
    private IDialog iDialog;
    private String thirdPartyOrderNo;//第三方订单号
    private String shareTitle, shareDesc, shareImgUrl, inviteUrl;
    /**
     * Thumbnail bytes decoded from the base64 image returned by toBase64, used for the WeChat
     * share card.
     */
    private byte[] thumbData;
    private int deliveryChannel = 0;//渠道
    /**
     * The pay dialog's views from here to wancheng_tv1 are assigned only when getExpresspay builds
     * that dialog, and they stay null until then.
     */
    private ImageView loading_img;
    private RelativeLayout paytype_rel, paytload_tv, timelong_rel;
    private TextView error_tv, wancheng_tv1;
    /**
     * Endless spinner built by loadIng and started on the loading image when payment succeeds.
     */
    private AnimationSet animationSet;
    /**
     * Loading dialog shown while the pay request runs. It is closed by the orderPay callbacks and
     * by the payment events.
     */
    private Dialog mDialogPay;
    /**
     * The value 1 hides the order, subsidy, query and phone sections, and the value is also passed
     * to the cancel screen.
     */
    private int isMultipleAndNoTakeOrder;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_express_details;
    }

    /**
     * Returns true to opt this screen into event delivery. Payment results reach onReceiveEvent
     * through it.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //获取状态栏高度
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("订单详情");
        iv_rt_title.setVisibility(View.VISIBLE);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        mgr = getAssets();
        // Condensed digit font, applied only to the amount text in the pay dialog.
        digitTypeface = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        // Missing extras default to 0. Detail requests use parentOrderId, not id.
        id = getIntent().getIntExtra("id", 0);
        deliveryChannel = getIntent().getIntExtra("deliveryChannel", 0);
        parentOrderId = getIntent().getIntExtra("parentOrderId", 0);
        loadIng();
        //设置地图
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图
        mMapView.showZoomControls(false);//放大缩小按钮
        // The map view's second child is hidden only when it is an image or zoom control, so a
        // child of any other type stays visible.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        deliverydetail(parentOrderId);
        mPlanSearch = RoutePlanSearch.newInstance();
        mPlanSearch.setOnGetRoutePlanResultListener(mPlanResultListener);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.phoneCall_rel, R.id.doubt_tv, R.id.kefuphone_img, R.id.pay_list, R.id.iv_rt_title1, R.id.outto_lin, R.id.shuaxin_img, R.id.content_tv})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.content_tv:
                getContentDialog();
                break;
            case R.id.outto_lin:
                // Opens the cancel screen with the order data from the last refresh. onResume
                // fetches again when the user comes back.
                Intent cancelIntent = new Intent(ExpressDetailsActivity.this, CancelOrderActivity.class);
                cancelIntent.putExtra("orderId", orderId);
                cancelIntent.putExtra("orderNo", orderNo);
                cancelIntent.putExtra("phonekefu", phonekefu);
                cancelIntent.putExtra("isComplaint", isComplaint);
                cancelIntent.putExtra("deliveryChannel", deliveryChannel);
                cancelIntent.putExtra("thirdPartyOrderNo", thirdPartyOrderNo);
                cancelIntent.putExtra("parentOrderId", parentOrderId);
                cancelIntent.putExtra("isMultipleAndNoTakeOrder", isMultipleAndNoTakeOrder);
                startActivity(cancelIntent);
                break;
            // Manual refresh. It sends the same request as init and onResume.
            case R.id.shuaxin_img:
                deliverydetail(parentOrderId);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rt_title1:
                shareConfig();
                break;
            case R.id.doubt_tv:
                // phonekefu is null when the response has no supportMobile. In that case a toast
                // asks the user to call platform support.
                if (phonekefu != null) {
                    Intent intent = new Intent(ExpressDetailsActivity.this, DoubtActivity.class);
                    intent.putExtra("supportDate", supportDate);
                    intent.putExtra("thirdPartyOrderNo", thirdPartyOrderNo);
                    intent.putExtra("phonekefu", phonekefu);
                    intent.putExtra("title", title);
                    // This sends the intent's id as "orderId", while the cancel screen gets the
                    // server's orderId.
                    intent.putExtra("orderId", id);
                    startActivity(intent);
                } else {
                    showtoas("该运力未提供客服，请联系平台客服");
                }
                break;
            case R.id.kefuphone_img:
                if (phonekefu != null) {
                    callPhone(phonekefu);
                }
                break;
            case R.id.phoneCall_rel:
                if (phoneNum != null) {
                    callPhone(phoneNum);
                }
                break;
            case R.id.pay_list:
                // payId is fixed to the current orderId before the wallet checks begin, and the
                // pay button later uses it.
                payId = orderId;
                walletstoreauthor();
                break;
        }
    }

    /**
     * Fetches one order by id and deliveryChannel. On success it parses the data object and
     * updates every section of the screen, so each call refreshes the whole screen. Failures only
     * show the error text.
     */
    private void deliverydetail(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("deliveryChannel", deliveryChannel);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliverydetail(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                orderId = jsonObject.getIntValue("id");
                pickingCode = jsonObject.getString("pickingCode");
                // Both null and "" hide the pickup-code row. The hint popup is created only while
                // tipPpw is null, so later refreshes do not stack more popups.
                if ("".equals(pickingCode) || pickingCode == null) {
                    quhuo_rel.setVisibility(View.GONE);
                } else {
                    quhuo_rel.setVisibility(View.VISIBLE);//取货码
                    if (tipPpw == null) {
                        popWindow(quhuo_name_tv);
                    }
                    pickingCode_tv.setText(pickingCode);//取货码
                }
                isMultipleAndNoTakeOrder = jsonObject.getIntValue("isMultipleAndNoTakeOrder");
                // The value 1 hides four sections, and any other value, including a missing one
                // read as 0, shows them.
                if (jsonObject.getIntValue("isMultipleAndNoTakeOrder") == 1) {
                    dingdan_rel.setVisibility(View.GONE);
                    butie_rel.setVisibility(View.GONE);
                    doubt_tv.setVisibility(View.GONE);
                    phoneCall2_rel.setVisibility(View.GONE);
                } else {
                    dingdan_rel.setVisibility(View.VISIBLE);
                    butie_rel.setVisibility(View.VISIBLE);
                    doubt_tv.setVisibility(View.VISIBLE);
                    phoneCall2_rel.setVisibility(View.VISIBLE);
                }
                failmessage_tv.setText(jsonObject.getString("failMessage") == null ? "--" : jsonObject.getString("failMessage"));//失败原因
                isComplaint = jsonObject.getIntValue("isComplaint");
                // The nested complaint object is parsed only when isComplaint is nonzero. Its type
                // and content are kept for getContentDialog.
                if (isComplaint == 0) {
                    isComplaint_lin.setVisibility(View.GONE);
                } else {
                    isComplaint_lin.setVisibility(View.VISIBLE);
                    JSONObject deliveryOrderComplaintRes = JSONObject.parseObject(jsonObject.getString("deliveryOrderComplaintRes"));
                    complaintTypeDesc = deliveryOrderComplaintRes.getString("complaintTypeDesc");
                    complaintContent = deliveryOrderComplaintRes.getString("complaintContent");
                    desc_tv.setText(deliveryOrderComplaintRes.getString("complaintTypeDesc"));
                }
                //第三方订单号
                thirdPartyOrderNo = jsonObject.getString("thirdPartyOrderNo");
                thirdPartyOrderNo_txt.setText(jsonObject.getString("thirdPartyOrderNo"));
                //第三方订单号
                cope1_txt.setOnClickListener(v -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(jsonObject.getString("thirdPartyOrderNo"));
                    showtoas("复制成功");
                });
                //单号
                orderNo = jsonObject.getString("orderNo");
                danhao_txt.setText(jsonObject.getString("orderNo"));
                //复制
                cope_txt.setOnClickListener(v -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(jsonObject.getString("orderNo"));
                    showtoas("复制成功");
                });
                // Only the string "0" gives the immediate-order label, and any other value gives
                // the scheduled label.
                if (jsonObject.getString("appointType").equals("0")) {
                    appointType.setText("立即单");
                } else {
                    appointType.setText("预约单");
                }
                status = jsonObject.getIntValue("status");
                type_tv.setText(jsonObject.getString("statusStr"));
                //同时按钮状态
                switch (status) {
                    case 1:
                        orderStatusType.setVisibility(View.VISIBLE);
                        pay_list.setVisibility(View.VISIBLE);
                        outto_lin.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        orderStatusType.setVisibility(View.VISIBLE);
                        pay_list.setVisibility(View.GONE);
                        outto_lin.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        orderStatusType.setVisibility(View.VISIBLE);
                        pay_list.setVisibility(View.GONE);
                        outto_lin.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        orderStatusType.setVisibility(View.VISIBLE);
                        pay_list.setVisibility(View.GONE);
                        outto_lin.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        orderStatusType.setVisibility(View.GONE);
                        pay_list.setVisibility(View.GONE);
                        outto_lin.setVisibility(View.GONE);
                        break;
                    case 6:
                        orderStatusType.setVisibility(View.GONE);
                        pay_list.setVisibility(View.GONE);
                        outto_lin.setVisibility(View.GONE);
                        break;
                    case 7:
                        orderStatusType.setVisibility(View.VISIBLE);
                        pay_list.setVisibility(View.GONE);
                        outto_lin.setVisibility(View.VISIBLE);
                        break;
                }
                // A null refund shows "--". Otherwise the unit is appended, so "12.5" becomes
                // "12.5元".
                refundMoney_tv.setText(jsonObject.getString("refundMoney") == null ? "--" : jsonObject.getString("refundMoney") + "元");
                createTime.setText(jsonObject.getString("createTime"));//'下单时间
                discountLastMoney.setText(jsonObject.getString("originalPrice") + "元");//原价
                butieMoney.setText(jsonObject.getString("discountMoney") + "元");//补贴
                shifuMoney.setText(jsonObject.getString("discountLastMoney") == null ? "--" : jsonObject.getString("discountLastMoney") + "元");//实付
                // The raw estimate is kept for the pay dialog, which strips "¥" from it. The label
                // uses the separate display field.
                ygmoney = jsonObject.getString("estimateMoney");
                yujiMoney.setText("预计支付 ¥" + jsonObject.getString("estimateMoneyShow"));//预计支付
                goodType.setText(jsonObject.getString("goodType") == null ? "--" : jsonObject.getString("goodType"));//物品
                // A missing weight shows "0kg", and a present one gets "(kg)" appended, for
                // example "3" becomes "3(kg)".
                continuWeight.setText(jsonObject.getString("weight") == null ? "0kg" : jsonObject.getString("weight") + "(kg)");//重量
                time_tv.setText(jsonObject.getString("pickUpIme") == null ? "--" : jsonObject.getString("pickUpIme"));//送件
                distance_tv.setText(jsonObject.getString("distance") == null ? "--" : jsonObject.getString("distance"));
                pingtai_txt.setText(jsonObject.getString("deliverySupplierName") == null ? "--" : jsonObject.getString("deliverySupplierName"));
                title = jsonObject.getString("deliverySupplierName");
                time_wc.setText(jsonObject.getString("actualDeliveryTime") == null ? "--" : jsonObject.getString("actualDeliveryTime"));//完成
                kefuphone_tv.setText(jsonObject.getString("supportMobile") == null ? "--" : jsonObject.getString("supportMobile"));
                phonekefu = jsonObject.getString("supportMobile");
                //客服电话
                if (phonekefu != null) {
                    kefuphone_img.setVisibility(View.VISIBLE);//拨号
                }
                supportDate = jsonObject.getString("supportDate");
                // The address object supplies both display blocks and the route endpoints. Each
                // block is the address plus its detail, then a new line with the name and phone.
                JSONObject deliveryOrderAddress = JSONObject.parseObject(jsonObject.getString("deliveryOrderAddress"));
                fromSenderNamel = deliveryOrderAddress.getString("fromSenderName");
                toReceiverName = deliveryOrderAddress.getString("toReceiverName");
                //开始地址
                fromAddressDetail.setText(deliveryOrderAddress.getString("fromAddress")
                        + deliveryOrderAddress.getString("fromAddressDetail") + "\n" + fromSenderNamel + "    " + deliveryOrderAddress.getString("fromMobile"));
                //结束地址
                toAddressDetail.setText(deliveryOrderAddress.getString("toAddress")
                        + deliveryOrderAddress.getString("toAddressDetail") + "\n" + toReceiverName + "    " + deliveryOrderAddress.getString("toMobile"));
                //开始精度纬度
                mStartLat = deliveryOrderAddress.getDouble("fromLatitude");
                mstartLng = deliveryOrderAddress.getDouble("fromLongitude");
                //结束精度纬度
                mEndLat = deliveryOrderAddress.getDouble("toLatitude");
                mEndLng = deliveryOrderAddress.getDouble("toLongitude");
                //骑手经纬度
                JSONObject courierVO = JSONObject.parseObject(jsonObject.getString("courierVO"));
                if (courierVO != null) {
                    phoneNum = courierVO.getString("mobile");
                    //骑手拨打电话
                    if (phoneNum != null) {
                        phone_img.setVisibility(View.VISIBLE);
                    }
                    courierVOname.setText(courierVO.getString("name") != null ? courierVO.getString("name") : "--");
                    expressLat = courierVO.getDouble("latitude");
                    expressLng = courierVO.getDouble("longitude");
                    // Clears the old markers and route so repeated refreshes do not stack
                    // overlays.
                    mBaiduMap.clear();
                    // The courier marker is drawn only for status 3 or 4 and only when a latitude
                    // was returned.
                    if (status == 3 || status == 4) {
                        if (expressLat != null) {
                            //骑手点
                            LatLng expressLl = new LatLng(expressLat, expressLng);
                            BitmapDescriptor expressBit = BitmapDescriptorFactory.fromResource(R.mipmap.qishou_right);
                            OverlayOptions express = new MarkerOptions().position(expressLl)
                                    .icon(expressBit);
                            mBaiduMap.addOverlay(express);
                        }
                    }
                    PlanNode stNode = PlanNode.withLocation(new LatLng(mStartLat, mstartLng));
                    PlanNode enNode = PlanNode.withLocation(new LatLng(mEndLat, mEndLng));
                    //经纬度null 线
                    if (expressLat == null) {
                        mPlanSearch.drivingSearch((new DrivingRoutePlanOption())
                                .from(stNode)
                                .to(enNode));
                    } else if(status==3||status==4) {
                        LatLng courierLatLng= new LatLng(expressLat,expressLng);
                        PlanNode viaNode =PlanNode.withLocation(courierLatLng);
                        // viaNodes is a field, so it is emptied before the current courier node is
                        // added and passed to passBy.
                        viaNodes.clear();
                        viaNodes.add(viaNode);
                        mPlanSearch.drivingSearch((new DrivingRoutePlanOption())
                                .from(stNode)
                                .to(enNode).passBy(viaNodes));
                        // Type 2 takes the non-zero branch in setInfoWindow, so the courier name
                        // is appended unless sendStatus is 50.
                        setInfoWindow(2, sendStatus, courierVO.getString("name") != null ? courierVO.getString("name") : "--", courierLatLng, qsInfoWindow);

                    }else{
                        mPlanSearch.drivingSearch((new DrivingRoutePlanOption())
                                .from(stNode)
                                .to(enNode));
                    }
                }

            }

            @Override
            public void error(String info) {
                showtoas(info);
            }
        });
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Builds a tel: URI, so "12345" becomes "tel:12345". ACTION_DIAL opens the dialer without
        // placing the call.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Only driving searches are issued in this class, so the driving callback is the only one with
     * a body.
     */
    private OnGetRoutePlanResultListener mPlanResultListener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            // A null result or any error code ends with a toast. Only NO_ERROR results go on to
            // drawing.
            if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                showtoas("抱歉，未找到结果");
                return;
            }
            if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                return;
            }
            if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // Draws the first route line only, then zooms the map so the whole line fits. An
                // empty route list only shows a toast.
                if (drivingRouteResult.getRouteLines().size() >= 1) {
                    DrivingRouteLine drivingRouteLine = drivingRouteResult.getRouteLines().get(0);
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                    overlay.setData(drivingRouteLine);
                    overlay.addToMap();
                    overlay.zoomToSpan();

                } else {
                    showtoas("暂无路径规划");
                }
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };

    /**
     * Chooses status text from sendStatus and shows it in an info window at latLng, 10 px above.
     * For type 0, text is set only when sendStatus is 20. For other types, sendStatus 50 shows the
     * status alone, and any other value shows the status followed by the name.
     */
    private void setInfoWindow(int type, int sendStatus, String name, LatLng latLng, InfoWindow infoWindow) {
        switch (sendStatus) {
            // Case 10 and values with no case keep dateStr from an earlier call, or "" on the
            // first call.
            case 10:

                break;
            case 20:
                dateStr = "等待骑手接单";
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
        View inflate = View.inflate(ExpressDetailsActivity.this, R.layout.custom_infowindow, null);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        if (type == 0) {
            if (sendStatus == 20)
                tv_title.setText(dateStr);
        } else {
            if (sendStatus == 50) {
                tv_title.setText(dateStr);
            } else {
                tv_title.setText(dateStr + name);
            }
        }
        infoWindow = new InfoWindow(inflate, latLng, -10);
        mBaiduMap.showInfoWindow(infoWindow);

    }

    @Override
    protected void onPause() {
        // The map is paused before super.onPause and resumed after super.onResume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Refreshes on every resume, including the first one after init and each return from the
        // cancel, query, dialer or WeChat screens.
        deliverydetail(parentOrderId);

    }

    @Override
    protected void onDestroy() {
        // Dismisses the pickup hint popup so it does not outlive the activity window. The route
        // searcher and map view are released before super.onDestroy.
        if (tipPpw != null) {
            tipPpw.dismiss();
        }
        mPlanSearch.destroy();
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 取消订单
     *
     * @param id
     */
    private void ordercancel(int id) {
        // Sends only the order id and token. On success it shows the server's message and reloads
        // the details.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.ordercancel(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                String dataString = data.toString();
                showtoas(loginModel.getMessage());
                //刷新
                deliverydetail(parentOrderId);

            }

            @Override
            public void error(String info) {
                showtoas(info);
            }
        });

    }

    /**
     * 支付订单
     *
     * @param id
     */
    private void orderPay(int id, int trade) {
        // Shows the loading dialog before the request. Both callbacks close it.
        mDialogPay = DialogUtil.createLoadingDialog(ExpressDetailsActivity.this, "支付中...");
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("tradeChannel", trade);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // On success, a "WX" channel type builds a WeChat PayReq from the response and hands it to
        // the WeChat SDK, whose outcome arrives later in onReceiveEvent. Any other channel
        // dismisses the pay dialog and refreshes at once.
        baseAllPresenter.neworderpay(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject jsonObject1 = JSONObject.parseObject(data.toString());
                if (jsonObject1.getString("tradeChannelType").equals("WX")) {
                    String appId = jsonObject1.getString("appId");
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(ExpressDetailsActivity.this, appId, true);
                    msgApi.registerApp(appId);
                    PayReq request = new PayReq();
                    request.appId = appId;
                    request.partnerId = jsonObject1.getString("partnerId");
                    request.prepayId = jsonObject1.getString("prepayId");
                    // The response field names differ from the request's: packageStr goes into
                    // packageValue and paySign into sign.
                    request.packageValue = jsonObject1.getString("packageStr");
                    request.nonceStr = jsonObject1.getString("nonceStr");
                    request.timeStamp = jsonObject1.getString("timeStamp");
                    request.sign = jsonObject1.getString("paySign");
                    msgApi.sendReq(request);
                } else {
                    iDialog.dismiss();
                    deliverydetail(parentOrderId);//刷新
                }
                DialogUtil.closeDialog(mDialogPay);
            }

            @Override
            public void error(String info) {
                super.error(info);
                DialogUtil.closeDialog(mDialogPay);
            }
        });

    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        String result = eventMessage.getData().toString();
        switch (result) {
            // "0" swaps the pay options for the loading panel and spins the icon. After 3000 ms
            // the spinner stops and a success icon and text replace it. The order is refreshed at
            // once, without waiting for the delay.
            case "0":
                DialogUtil.closeDialog(mDialogPay);
                showtoas("支付成功");
                paytype_rel.setVisibility(View.GONE);
                paytload_tv.setVisibility(View.VISIBLE);
                loading_img.startAnimation(animationSet);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading_img.clearAnimation();
                        loading_img.setBackgroundResource(R.mipmap.sccess);
                        wancheng_tv1.setText("支付成功");
                    }
                }, 3000);
                deliverydetail(parentOrderId);
                break;
            case "-1":
                DialogUtil.closeDialog(mDialogPay);
                showtoas("支付失败");
                deliverydetail(parentOrderId);
                break;
            // This case only closes the loading dialog, leaving the pay dialog as it is.
            case "isServerError":
                DialogUtil.closeDialog(mDialogPay);
                break;
            default:
                break;
        }
        // Code 1040 hides both the options and the loading panels and shows the event's data, cast
        // to a String, in the error panel. This needs the pay dialog to have been built.
        if (eventMessage.getCode() == 1040) {
            String error = (String) eventMessage.getData();
            paytype_rel.setVisibility(View.GONE);
            paytload_tv.setVisibility(View.GONE);
            timelong_rel.setVisibility(View.VISIBLE);
            error_tv.setText(error);

        }
    }

    /**
     * The pickup-code hint. Its null check in deliverydetail limits it to one popup per activity,
     * and onDestroy dismisses it.
     */
    private PopupWindow tipPpw;

    /**
     * 点击标签显示气泡说明
     */
    private void popWindow(TextView view) {

        View popView = LayoutInflater.from(this).inflate(R.layout.layout_expop2, null);

        tipPpw = new PopupWindow(popView);

        tipPpw.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        tipPpw.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        int[] calculatePopWindowPos = calculatePopWindowPos(view, popView);

        int xOff = calculatePopWindowPos[0] - 400;// 可以自己调整偏移
        int yOff = calculatePopWindowPos[1] - 90;// 可以自己调整偏移

        tipPpw.setFocusable(true);

        tipPpw.showAtLocation(view, Gravity.START | Gravity.TOP, xOff, yOff);
    }

    /**
     * 计算popWindow显示位置
     *
     * @param anchorView 锚点View
     * @param contentView contentView
     * @return 位置信息
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        Point p = new Point();
        p.x = 0;
        p.y = 0;
        //获取锚点位置坐标
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);

        //获取锚点View的高宽
        final int anchorHeight = anchorView.getHeight();
        //获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        //计算contentView的高宽
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        //判断需要向上弹出还是向下弹出显示
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // With a screen width of 1080 and a measured width of 300, x = 780 on both branches.
            p.x = screenWidth - windowWidth;
            p.y = anchorLoc[1] - windowHeight;
        } else {
            p.x = screenWidth - windowWidth;
            p.y = anchorLoc[1] + anchorHeight;
        }
        return new int[]{p.x, p.y};
    }

    // 分享
    private void shareConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.shareConfig(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject shareConfig = JSONObject.parseObject(data.toString());
                inviteUrl = shareConfig.getString("inviteUrl");
                shareDesc = shareConfig.getString("shareDesc");
                shareImgUrl = shareConfig.getString("shareImgUrl");
                shareTitle = shareConfig.getString("shareTitle");
                toBase64(shareImgUrl); // 图片转base64

            }

            @Override
            public void error(String info) {
                super.error(info);
            }
        });
    }

    //shareImgUrl转base64
    private void toBase64(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.toBase64(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                String token = data.toString();
                thumbData = base64String2ByteFun(token);
                WxShareUtils.shareWeb(ExpressDetailsActivity.this, "YOUR_WECHAT_APP_ID", inviteUrl + "?orderNo=" + orderNo, shareTitle, shareDesc, thumbData);
            }

            @Override
            public void error(String info) {
                showtoas(info);
            }
        });
    }

    /**
     * Decodes only the text after the first comma, so "prefix,AAAA" decodes "AAAA". Input without
     * a comma throws ArrayIndexOutOfBoundsException.
     */
    public byte[] base64String2ByteFun(String base64Str) {
        return Base64.decode(base64Str.split(",")[1], Base64.DEFAULT);
    }

    /**
     * Rows for the pay-method dialog, drawn from payList. The selection lives in the activity's
     * payPostion, so a tap updates it and redraws every row.
     */
    class PayAdapter extends BaseQuickAdapter<PayTypeModel, BaseViewHolder> {
        private Context mContext;

        public PayAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder holder, PayTypeModel item) {
            // The row position decides both the logo and whether this row is the highlighted one.
            final int pos = holder.getLayoutPosition();
            holder.setText(R.id.pay_name_tv, item.getName());
            holder.setText(R.id.usableAmt_tv, item.getUsableAmt());
            RelativeLayout item_rel = holder.getView(R.id.item_rel);
            ImageView yixuan_img = holder.getView(R.id.yixuan_img);
            ImageView pay_logo_image = holder.getView(R.id.pay_logo_image);
            // When the balance option is listed, the first row gets the balance logo and every
            // other row the WeChat logo.
            if (pos == 0 && payList.size() > 1) {
                pay_logo_image.setBackgroundResource(R.mipmap.xianjin_pay);
            } else {
                pay_logo_image.setBackgroundResource(R.mipmap.wechat_pay);
            }
            // Only the row whose position equals payPostion shows the tick and the grey
            // background, and every other row is reset to white.
            if (payPostion == pos) {
                yixuan_img.setVisibility(View.VISIBLE);
                item_rel.setBackgroundColor(Color.parseColor("#F8F8F8"));
            } else {
                yixuan_img.setVisibility(View.GONE);
                item_rel.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            holder.getView(R.id.item_rel).setOnClickListener(v -> {
                // Reads the position at tap time instead of the captured pos, so a row that was
                // rebound since still reports where it is now.
                payPostion = holder.getLayoutPosition();
                notifyDataSetChanged();
            });

        }
    }

    /**
     * Pay options shared by walletbalance, which fills the list, the adapter, which draws it, and
     * the pay button, which checks its size.
     */
    private List<PayTypeModel> payList = new ArrayList<>();
    private String usableAmt;
    /**
     * Order id for the pending payment, copied from orderId when the pay button is tapped.
     */
    private int payId;

    /**
     * First step of payment. It fetches a flag as a string and passes it on to walletbalance.
     */
    private void walletstoreauthor() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.walletstoreauthor(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                String walletStoreAuthor = data.toString();
                walletbalance(walletStoreAuthor);
            }
        });
    }

    /**
     * Reads the usable balance and rebuilds payList. When the flag is the string "true", the
     * balance option comes first and WeChat second, otherwise WeChat is the only option. Then the
     * pay dialog opens with the stored estimate.
     */
    private void walletbalance(String walletStoreAuthor) {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.walletbalance(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject jsonObject1 = JSONObject.parseObject(data.toString());
                usableAmt = jsonObject1.getString("usableAmt");
                payList.clear();
                if (walletStoreAuthor.equals("true")) {
                    payList.add(new PayTypeModel("余额支付", "(可用" + usableAmt + ")"));
                    payList.add(new PayTypeModel("微   信", ""));
                } else {
                    payList.add(new PayTypeModel("微   信", ""));
                }
                getExpresspay(ygmoney);
            }
        });
    }

    /**
     * Binds the adapter to the dialog's list and shows an empty view in the list's parent when
     * there are no rows.
     */
    private void initPayAdapter(RecyclerView recyclerView) {
        payAdapter = new PayAdapter(R.layout.item_expresspay_layout, this);
        payAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyclerView.getParent());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(payAdapter);
        payAdapter.setNewData(payList);
    }

    /**
     * Builds an endless spin from 0 to 359 degrees around the view's centre, one turn per 1000 ms
     * at constant speed. It starts only when payment succeeds.
     */
    private void loadIng() {
        animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0F, 359F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
                0.5F);
        rotateAnimation.setRepeatCount(-1);//循环
        rotateAnimation.setStartOffset(0);//执行前的等待时间
        rotateAnimation.setDuration(1000);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animationSet.setInterpolator(linearInterpolator);
        animationSet.addAnimation(rotateAnimation);

    }

    /**
     * Shows the complaint type and content stored by the last deliverydetail. The dialog closes on
     * its OK button or on a tap outside.
     */
    private void getContentDialog() {
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.layout_content_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view1, position) -> {
                    TextView complaintTypeDesc_tv = view1.findViewById(R.id.complaintTypeDesc_tv);
                    TextView complaintContent_tv = view1.findViewById(R.id.complaintContent_tv);
                    complaintTypeDesc_tv.setText(complaintTypeDesc);
                    complaintContent_tv.setText(complaintContent);
                    view1.findViewById(R.id.ok_tv).setOnClickListener(v -> dialog.dismiss());
                }).setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER);
        builder.show();
    }

    /**
     * Bottom dialog that cannot be closed by tapping outside. Its build listener stores the dialog
     * and its views in fields so that orderPay and onReceiveEvent can change them later.
     */
    private void getExpresspay(String ygmoney) {
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_expresspay)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view1, position) -> {
                    iDialog = dialog;
                    paytype_rel = view1.findViewById(R.id.paytype_rel);
                    paytload_tv = view1.findViewById(R.id.paytload_tv);
                    timelong_rel = view1.findViewById(R.id.timelong_rel);
                    RecyclerView pay_recy = view1.findViewById(R.id.pay_recy);
                    loading_img = view1.findViewById(R.id.loading_img);
                    error_tv = view1.findViewById(R.id.error_tv);
                    wancheng_tv1 = view1.findViewById(R.id.wancheng_tv1);

                    initPayAdapter(pay_recy);
                    TextView expressmoney_tv = view1.findViewById(R.id.expressmoney_tv);
                    expressmoney_tv.setTypeface(digitTypeface);
                    // Strips the currency sign from the raw estimate, so "¥12.00" shows as "12.00"
                    // in the digit font.
                    expressmoney_tv.setText(ygmoney.replace("¥", ""));
                    //取消
                    view1.findViewById(R.id.quxiao_tv).setOnClickListener(v -> {
                        deliverydetail(parentOrderId);
                        dialog.dismiss();
                    });
                    //取消
                    view1.findViewById(R.id.quxiao_tv2).setOnClickListener(v -> {
                        deliverydetail(parentOrderId);
                        dialog.dismiss();
                    });
                    //支付
                    view1.findViewById(R.id.pay_ok_tv).setOnClickListener(v -> {
                        // With two rows, row 0 (balance) sends channel 4 and row 1 (WeChat) sends
                        // 0, and any other index shows a toast and stops. With a single row,
                        // channel 0 is sent.
                        if (payList.size() > 1) {
                            if (payPostion == 0) {
                                tradeChannel = 4;
                            } else if (payPostion == 1) {
                                tradeChannel = 0;
                            } else {
                                showtoas("请选择支付方式");
                                return;
                            }
                        } else {
                            tradeChannel = 0;
                        }
                        orderPay(payId, tradeChannel);
                    });
                    // The done button, shown after payment, refreshes the order and closes the
                    // dialog.
                    view1.findViewById(R.id.wancheng_tv).setOnClickListener(v -> {
                        deliverydetail(parentOrderId);
                        dialog.dismiss();
                    });
                }).setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM);
        builder.show();
    }
}
