/*
 * Shows the price quotes several delivery platforms give for one trip from a store address to a
 * receiver, lets the user choose some of them, applies a coupon, and pays by wallet balance or
 * WeChat. In init, the start and end addresses arrive as JSON lists. They are drawn on a Baidu
 * map, and loading the store's industry type leads to the goods-type and weight dialog. Confirming
 * that dialog, or changing an address or sort tab, calls setPriceRelationsData and then PriceJoin.
 * PriceJoin fills billingModelList and the index-keyed selection flags in Maps, and SelectedList,
 * the min/max price and subsidy strings and an automatic coupon are derived from them. Paying runs
 * walletstoreauthor, walletbalance, getExpresspay and orderPay in that order, and the final
 * outcome arrives later through onReceiveEvent.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.StartAddressModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.newEexpress.BijiaListAdapter;
import com.cydarel.mdd.act.newEexpress.NewCreateAddressActivity;
import com.cydarel.mdd.act.newEexpress.NewExpressRecordActivity;
import com.cydarel.mdd.adapter.CargAdapter;
import com.cydarel.mdd.adapter.CouponListdapter;
import com.cydarel.mdd.adapter.UnCouponListdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.AddressModel;
import com.cydarel.mdd.mymodel.BillingModel;
import com.cydarel.mdd.mymodel.CouponDeliveryModel;
import com.cydarel.mdd.mymodel.GoodTypeModel;
import com.cydarel.mdd.mymodel.ParamModel;
import com.cydarel.mdd.mymodel.PayTypeModel;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * 计价
 */

public class PriceRatioActivity extends BaseActivity {
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.cargoinfo_tv)
    TextView cargoinfo_tv;//货物信息
    @BindView(R.id.guize_tv)
    TextView guize_tv;
    @BindView(R.id.jiage_lin)
    RelativeLayout jiage_lin;
    @BindView(R.id.shixiao_tv)
    TextView shixiao_tv;
    @BindView(R.id.pinzhi_tv)
    TextView pinzhi_tv;
    @BindView(R.id.jiage_img)
    ImageView jiage_img;
    @BindView(R.id.zhuansong_lin)
    RelativeLayout zhuansong_lin;
    @BindView(R.id.jiage_tv)
    TextView jiage_tv;
    @BindView(R.id.zhuansong_img)
    ImageView zhuansong_img;
    @BindView(R.id.ziyou_lin)
    RelativeLayout ziyou_lin;
    @BindView(R.id.ziyun_img)
    ImageView ziyun_img;
    @BindView(R.id.quan_rel)
    RelativeLayout quan_rel;
    @BindView(R.id.youhui_tv)
    TextView youhui_tv;
    @BindView(R.id.zi_tv)
    TextView zi_tv;
    @BindView(R.id.estimate_txt)
    TextView estimate_txt;
    @BindView(R.id.discountdetails_tv)
    TextView discountdetails_tv;
    @BindView(R.id.butie_txt)
    TextView butie_txt;
    @BindView(R.id.rbutton)
    CheckBox rbutton;
    @BindView(R.id.butie_txt2)
    TextView butie_txt2;
    @BindView(R.id.payment_tv)
    TextView payment_tv;
    @BindView(R.id.yhq_num)
    TextView yhq_num;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.transportnum_tv)
    TextView transportnum_tv;
    @BindView(R.id.transportnum_lin)
    LinearLayout transportnum_lin;
    @BindView(R.id.typeswitch_tv)
    TextView typeswitch_tv;
    @BindView(R.id.money_lin)
    LinearLayout money_lin;
    @BindView(R.id.bottom_sheet)
    RelativeLayout bottom_sheet;
    @BindView(R.id.design_bottom_sheet_bar)
    RelativeLayout design_bottom_sheet_bar;
    /**
     * Map controller taken from mMapView in init; every marker, polyline and map-status change
     * goes through it, so nothing map-related can run before init.
     */
    private BaiduMap mBaiduMap;
    //定义Maker坐标点
    private List<StartAddressModel> startList = new ArrayList<>();
    /**
     * Receiver address list parsed from the "endAddress" extra, and replaced by the JSON returned
     * to onActivityResult; only element 0 is used, for the end marker, the route and the single
     * receiver sent with a quote.
     */
    private List<StartAddressModel> endtList = new ArrayList<>();
    private Typeface tf;
    private List<Marker> mMarkerList;
    private com.baidu.mapapi.map.InfoWindow startInfoWindow, endInfoWindow;
    private BitmapDescriptor mIconMarker, mIconMarker1;
    private BottomSheetBehavior behavior;
    private String startAddress;
    private String endAddress;
    /**
     * Goods type id; 0 means none chosen yet, and setPriceRelationsData sends no quote request
     * while it is 0. It is set from the store's industryType, the type dialog or an activity
     * result.
     */
    private int goodType = 0;//货物类型
    /**
     * Cargo weight in kg sent with the receiver; the weight dialog never lets the shown value drop
     * below 1.
     */
    private int weight = 1;//货物重量
    /**
     * Copies of the quotes whose Maps flag is true, rebuilt in index order after every selection
     * change; the price range, the coupon lookup, deliveryChannelList and the payment amount are
     * all read from it.
     */
    private List<BillingModel> SelectedList = new ArrayList<>();
    private final int REQUEST_CARG = 1091;//货物
    private double thresholdAmount;
    /**
     * Lowest selected estimate as a plain decimal string, or "" when nothing is selected; coupon
     * requests send it as "amount" and leave the key out when it is "".
     */
    private String estimateMoney = "";
    private AssetManager mgr;
    private double discount;
    /**
     * Index of the chosen coupon in the coupon list, -1 for none; tapping the same row twice in
     * bgclick toggles it back to -1.
     */
    private int yhqposition = -1;
    private CouponListdapter couponListAdapter;
    private UnCouponListdapter unCouponListdapter;
    private CouponListdapter unCouponListdapter2;
    private TextView wancheng_tv1, error_tv;
    private String finalEstimate = "";
    private String discountAmount = "0,00";
    /**
     * Null until a coupon is picked. Type 1 subtracts amount from the price and type 2 multiplies
     * the price by discount / 10; a discount of 8.5 gives a factor of 0.85.
     */
    private Integer couponType = null;
    private IDialog paydialog;
    /**
     * Post-coupon low and high prices, each formatted as "0.00" and shown in estimate_txt.
     */
    private String maxfinalEstimate = "", minfinalEstimate = "";
    private String couponId;
    /**
     * Coupon count from the last deliverycount response; when it is 0, tapping the coupon row
     * opens the invitation screen instead of a coupon list.
     */
    private int totalCount;
    private int deliveryType = 1;
    /**
     * Payment channel placed in the order parameters: pay_ok_tv sets 4 when the balance entry is
     * chosen and 0 for WeChat.
     */
    private int tradeChannel = 0;
    private int appointType = 0;
    private String appointmentDate = "";
    private String cityName = "";
    /**
     * Row position handed to BijiaListAdapter.setpositon; PriceJoin sets it to 0, and goodType()
     * sets it to the index of the store's own goods type.
     */
    private int mposition = -1;
    private List<PayTypeModel> payList = new ArrayList<>();
    private PayAdapter payAdapter;
    private int ShopAddressId;
    /**
     * Index of the chosen entry in payList. With two entries, 0 is balance and 1 is WeChat; with
     * one entry, only WeChat exists.
     */
    private int payPostion = 0;
    private String cityCode = "";
    private int isUseInsurance = 0;
    private String cargoPrice = "";
    private String tips = "";
    private List<ParamModel.ParamBean> paramBeanList = new ArrayList<>();
    private List<Integer> deliveryChannelList = new ArrayList<>();
    private String deliveryId;
    private String omsOrderId;
    private String maxEstimateMoney;
    private String minEstimateMoney;
    private String maxDiscountMoney;
    private String minDiscountMoney;
    /**
     * Wallet balance string from walletbalance; pay_ok_tv parses it and compares it with the
     * amount to pay before allowing balance payment.
     */
    private String usableAmt;
    /**
     * Views inside the payment dialog, null until getExpresspay builds that dialog; onReceiveEvent
     * changes them to show the payment progress and the result.
     */
    private RelativeLayout timelong_rel;
    private RelativeLayout paytype_rel, paytload_tv;
    private ImageView loading_img;
    private AnimationSet animationSet;
    private Integer deliveryCode;
    private String butieModey;
    /**
     * Selection flag per quote, keyed by index into billingModelList. Loops read Maps.get(i) for i
     * from 0 to size-1, so the keys must stay exactly 0..n-1, which PriceJoin guarantees by
     * clearing the map and refilling it.
     */
    private HashMap<Integer, Boolean> Maps = new HashMap<>();
    private BijiaListAdapter listAdapter;
    /**
     * Quotes parsed from the orderbillin response, in the order the server returned them for the
     * current callOrderSortType.
     */
    private List<BillingModel> billingModelList = new ArrayList<>();
    private CargAdapter cargListAdapter;
    /**
     * Most recent marker bitmap built in showMarker; gc() recycles it and sets it to null.
     */
    private Bitmap bitmap = null;
    /**
     * Route end points: index 0 is the start, index 1 the end. getArrayListPosition uses them to
     * tell the two markers apart, and setBounds uses them to fit the map.
     */
    private List<LatLng> points = new ArrayList<>();
    private int postions = 0;
    private AvailableAdapter adapter;
    private List<AddressModel> mList = new ArrayList<>();
    private IDialog iDialog;
    private final int REQUEST_ADDRESS = 1090;
    /**
     * 0 when any selected quote has randomAmountType 0, otherwise 1; with 1, payment first goes
     * through the animated dialog in setLottie.
     */
    private Integer randomAmountType;
    /**
     * Highlighted row in the goods-type grid, -1 for none; goodType changes only when the dialog
     * is confirmed.
     */
    private int typeposition = -1;
    private List<GoodTypeModel> goodTypeModelList = new ArrayList<>();
    private int weightInt = 0;
    private String industryTypeName;
    private String industryType;
    /**
     * Value of the "id" extra, sent as openOrderId with both the quote request and the payment
     * request.
     */
    private String id = null;
    /**
     * Sort order sent with the quote request: 1, 2 and 3 match the jiage_lin, zhuansong_lin and
     * ziyou_lin tabs.
     */
    private int callOrderSortType = 1;
    /**
     * Set in PriceJoin's flag loop; it ends up holding whether the last quote checked there has
     * status 1.
     */
    private boolean isAvailable = true;
    /**
     * Deduction of the current type-1 coupon; it is reset to 0 whenever coupons are cleared.
     */
    private double amount;
    private Dialog mDialog, mDialogPay;
    private SkeletonScreen skeletonScreen;
    private BillModeAdapter billModeAdapter;
    /**
     * Highlighted row in the billing-mode dialog; 0 maps to callOrderType "ALL" and 1 to
     * "SUCCESSIVELY".
     */
    private int billModepostion = 0;
    private List<String> billList = new ArrayList<>();
    private String callOrderType = "ALL";
    /**
     * All coupons fetched without an amount, listed read-only when no platform is selected.
     */
    private List<CouponDeliveryModel.UnavailableBean> availableAlllist = new ArrayList<>();
    /**
     * Coupons usable for the current estimate, shown in the selection dialog; bgclick indexes into
     * this list.
     */
    private List<CouponDeliveryModel.UnavailableBean> availablelist = new ArrayList<>();
    private List<CouponDeliveryModel.UnavailableBean> unavailablelist = new ArrayList<>();
    /**
     * Holds exactly one receiver, built in setPriceRelationsData from endtList element 0 with
     * goodType and weight.
     */
    private List<ParamModel.ParamBean.ReceiverListBean> receiverListBeanList = new ArrayList<>();
    /**
     * Usable coupons fetched by couponDelivery2, whose first entry is applied automatically.
     */
    private List<CouponDeliveryModel.UnavailableBean> availablelist2 = new ArrayList<>();
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Listener for the read-only coupon list: a tap only shows a toast, because coupons can be
     * chosen only once platforms are selected.
     */
    private CouponListdapter.OnItemClickListener chakanclick = new CouponListdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CouponListdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.coupon_lin:
                    showtoas("请选择跑腿后，再使用优惠券。");
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };
    /**
     * Listener for the selectable coupon list. The chosen coupon's fields are stored at once, but
     * estimate_txt changes only when ok_tv in getQuanListDialog is pressed.
     */
    private CouponListdapter.OnItemClickListener bgclick = new CouponListdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CouponListdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.coupon_lin://点击优惠券
                    // Tapping the selected row again clears the choice, resets amount, discount
                    // and couponId, and refreshes the coupon count for the current estimate.
                    if (yhqposition == position) {
                        yhqposition = -1;
                        deliverycount(estimateMoney);
                        amount = 0;
                        discount = 0;
                        couponId = "";
                        couponListAdapter.setpositon(yhqposition);
                        couponListAdapter.notifyDataSetChanged();
                    } else {
                        yhqposition = position;
                        // Only the field matching the coupon type is overwritten; the other keeps
                        // its old value, but later code reads only the one that matches
                        // couponType.
                        couponType = availablelist.get(position).getType();
                        couponId = String.valueOf(availablelist.get(position).getId());
                        if (couponType == 1) {
                            amount = Double.parseDouble(availablelist.get(position).getAmount());
                        } else if (couponType == 2) {
                            discount = Double.parseDouble(availablelist.get(position).getDiscount());
                        }
                        couponListAdapter.setpositon(position);
                        couponListAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };
    /**
     * Row tap on a quote: flips its flag, syncs the select-all checkbox, rebuilds SelectedList,
     * recomputes the price and subsidy range, then refreshes the coupon. The transportnum_lin
     * branch of onAllClick repeats these steps, so change both together.
     */
    private BijiaListAdapter.OnItemClickListener storeck = new BijiaListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, BijiaListAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.bijia_rel:
                    // Unboxes the flag at the tapped position; this needs a key PriceJoin has
                    // already filled.
                    if (Maps.get(position)) {
                        Maps.put(position, false);
                    } else {
                        Maps.put(position, true);
                    }
                    // The select-all checkbox is checked only when no quote is left unflagged.
                    if (Maps.containsValue(false)) {//有false
                        rbutton.setChecked(false);
                    } else {
                        rbutton.setChecked(true);
                    }
                    listAdapter.setMaps(Maps);
                    ////跑腿数据有没有添加上来
                    if (Maps.containsValue(true)) {//有true
                        // Rebuilt from scratch in index order, using fresh BillingModel copies
                        // holding the six fields the later steps read.
                        SelectedList.clear();
                        for (int i = 0; i < Maps.size(); i++) {
                            if (Maps.get(i)) {
                                SelectedList.add(new BillingModel(billingModelList.get(i).getEstimateMoney(), billingModelList.get(i).getDiscountMoney(), billingModelList.get(i).getRandomAmountType(), billingModelList.get(i).getDeliveryCode(), billingModelList.get(i).getDeliveryType(), billingModelList.get(i).getServiceFee()));
                            }
                        }
                    } else {//false
                        SelectedList.clear();
                    }
                    if (SelectedList.size() > 0) {
                        // Ordering uses getBigEstimateMoney and getBigDiscountMoney, and their
                        // text (0 for a quote without the value) is what gets displayed and sent.
                        // Example: selected estimates 9.80 and 12.50 give min 9.80 and max 12.50,
                        // shown as "9.80 ~ 12.50".
                        BillingModel maxEmoney = SelectedList.stream()
                                .max(Comparator.comparing(BillingModel::getBigEstimateMoney)).get();
                        Log.i("maxMoney======", maxEmoney.getBigEstimateMoney().toPlainString());
                        maxEstimateMoney = maxEmoney.getBigEstimateMoney().toPlainString();
                        BillingModel minEmoney = SelectedList.stream()
                                .min(Comparator.comparing(BillingModel::getBigEstimateMoney)).get();
                        minEstimateMoney = minEmoney.getBigEstimateMoney().toPlainString();
                        estimateMoney = minEstimateMoney;
                        BillingModel maxDmoney = SelectedList.stream()
                                .max(Comparator.comparing(BillingModel::getBigDiscountMoney)).get();
                        maxDiscountMoney = maxDmoney.getBigDiscountMoney().toPlainString();
                        BillingModel minDmoney = SelectedList.stream()
                                .min(Comparator.comparing(BillingModel::getBigDiscountMoney)).get();
                        minDiscountMoney = minDmoney.getBigDiscountMoney().toPlainString();
                        // A single selected quote with randomAmountType 0 makes the whole
                        // selection 0 and hides butie_txt2; every quote must be 1 for the value 1.
                        if (SelectedList.stream().filter(item -> item.getRandomAmountType() == 0).findAny().isPresent()) {
                            randomAmountType = 0;
                            butie_txt2.setVisibility(View.GONE);
                        } else {
                            randomAmountType = 1;
                            butie_txt2.setVisibility(View.VISIBLE);
                        }
                        // With two or more quotes a "min ~ max" range is shown, and the subsidy
                        // also becomes a range unless its ends are equal; one quote shows single
                        // values.
                        if (SelectedList.size() > 1) {
                            estimate_txt.setText(minEstimateMoney + " ~ " + maxEstimateMoney);
                            if (minDiscountMoney.equals(maxDiscountMoney)) {
                                butie_txt.setText("补贴 ¥" + minDiscountMoney);
                            } else {
                                butie_txt.setText("补贴 ¥" + minDiscountMoney + " ~ " + maxDiscountMoney);
                            }
                        } else {
                            estimate_txt.setText(minEstimateMoney);
                            butie_txt.setText("补贴 ¥" + minDiscountMoney);
                        }
                    } else {
                        estimateMoney = "";
                        estimate_txt.setText("--");
                        butie_txt.setText("补贴 ¥--");
                    }
                    // Any change to the selection drops the manual coupon choice.
                    yhqposition = -1;
                    // A selected quote with deliveryType 4 clears the coupon state and shows the
                    // plain count, matching the quan_rel branch that refuses coupons in that case.
                    if (SelectedList.stream().filter(item -> item.getDeliveryType() == 4).findAny().isPresent()) {
                        amount = 0;
                        discount = 0;
                        couponId = "";
                        youhui_tv.setText("优惠券 >");
                        zi_tv.setText("");
                        yhq_num.setVisibility(View.VISIBLE);
                        yhq_num.setText("" + totalCount);
                    } else {
                        ////重新计算优惠券
                        if (SelectedList.size() > 0) {
                            // With a selection, couponDelivery2 applies the first usable coupon
                            // against the lowest estimate; with none, only the count is refreshed.
                            couponDelivery2(estimateMoney);
                        } else {
                            deliverycount(estimateMoney);
                        }
                    }
                    // Counter of selected quotes over all quotes, for example "2/5".
                    transportnum_tv.setText(SelectedList.size() + "/" + billingModelList.size());
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };
    /**
     * Grid tap in the goods-type dialog: only moves the highlight; goodType and weight are set by
     * the dialog's confirm button.
     */
    private CargAdapter.OnItemClickListener typeclick = new CargAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CargAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.cargoinfo_lin:
                    typeposition = position;
                    cargListAdapter.setpositon(typeposition);
                    cargListAdapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * Setup order matters: the presenter is attached before any request, both address lists are
     * parsed before the route is drawn, and initAdapter sets up the list and skeleton before a
     * quote can arrive. storeInformation starts the chain that ends in the goods-type dialog.
     */
    @Override
    public void init(Bundle bundle) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)   //解决状态栏和布局重叠问题
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        // Every network call in this activity goes through this presenter, so it must be attached
        // before storeInformation and deliverycount run.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        mgr = getAssets();
        // Condensed bold font for the price texts; it is also reused for the amounts in the
        // payment and discount dialogs.
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        estimate_txt.setTypeface(tf);
        youhui_tv.setTypeface(tf);
        startAddress = getIntent().getStringExtra("startAddress");//起点地址字符串
        endAddress = getIntent().getStringExtra("endAddress");//终点地址字符串
        id = getIntent().getStringExtra("id");//id
        Gson gson = new Gson();
        // Precondition: both extras must be JSON arrays with at least one element, otherwise the
        // get(0) calls below throw.
        startList = gson.fromJson(startAddress, new TypeToken<List<StartAddressModel>>() {
        }.getType());
        // Shop id and city taken from the first start address and placed in the payment parameters
        // by pay_ok_tv.
        ShopAddressId = startList.get(0).getId();
        cityName = startList.get(0).getCityName();
        endtList = gson.fromJson(endAddress, new TypeToken<List<StartAddressModel>>() {
        }.getType());
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //关闭缩放按钮
        mMapView.showZoomControls(false);
        //隐藏百度logo
        View child = mMapView.getChildAt(1);
        // The type check leaves the child alone when index 1 holds some other kind of view.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        // Each adapter is created once on its shared list; later responses refill the list and
        // notify the adapter instead of replacing it.
        couponListAdapter = new CouponListdapter(PriceRatioActivity.this, availablelist);
        unCouponListdapter = new UnCouponListdapter(PriceRatioActivity.this, unavailablelist);
        unCouponListdapter2 = new CouponListdapter(PriceRatioActivity.this, availableAlllist);
        // Asynchronous: the store's industry type becomes goodType in the callback, which then
        // loads goods types and opens the type dialog.
        storeInformation();
        initAdapter();
        setBrokenLine(startList, endtList);
        initBottomSheet();
        // estimateMoney is "" here, so the first count request carries no amount.
        deliverycount(estimateMoney);
        // Marker taps: the start marker opens the store-address picker, the end marker opens the
        // receiver screen with empty fields; returning true consumes the tap.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // getArrayListPosition also returns 0 when no point matches, which sends such taps
                // to the start-address branch.
                if (getArrayListPosition(marker.getPosition()) == 0) {
                    deliveryaddress();
                } else if (getArrayListPosition(marker.getPosition()) == 1) {
                    Intent intent = new Intent(PriceRatioActivity.this, ReceivingActivity.class);
                    intent.putExtra("toReceiverName", "");
                    intent.putExtra("toMobile", "");
                    intent.putExtra("toAddress", "");
                    intent.putExtra("toAddressDetail", "");
                    intent.putExtra("toLongitude", "");
                    intent.putExtra("toLatitude", "");
                    intent.putExtra("userMobile", "");
                    startActivityForResult(intent, REQUEST_ADDRESS);
                }
                return true;
            }
        });
        // Builds the spinner animation that onReceiveEvent plays after a successful payment.
        loadIng();
    }

    /**
     * One dispatcher for every bound click; the base handler runs first.
     */
    @Override
    @OnClick({R.id.iv_back2, R.id.jiage_lin, R.id.zhuansong_lin, R.id.iv_back, R.id.ziyou_lin, R.id.guize_tv, R.id.quan_rel, R.id.cargoinfo_tv, R.id.discountdetails_tv, R.id.payment_tv, R.id.transportnum_lin, R.id.typeswitch_tv, R.id.money_lin})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.guize_tv://规则
                startActivity(new Intent(PriceRatioActivity.this, RunningRulesActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            // The three sort tabs share one pattern: highlight the tapped tab, clear the selection
            // and price texts, set callOrderSortType and request new quotes.
            case R.id.jiage_lin:
                jiage_lin.setBackgroundResource(R.drawable.shape_16_w);
                zhuansong_lin.setBackgroundResource(R.color.f1);
                ziyou_lin.setBackgroundResource(R.color.f1);
                jiage_tv.setTextColor(getResources().getColor(R.color.black));
                shixiao_tv.setTextColor(getResources().getColor(R.color.color_999999));
                pinzhi_tv.setTextColor(getResources().getColor(R.color.color_999999));
                jiage_img.setVisibility(View.VISIBLE);
                zhuansong_img.setVisibility(View.GONE);
                ziyun_img.setVisibility(View.GONE);
                // Cleared before the new request so a stale range cannot sit beside the new
                // quotes.
                SelectedList.clear();
                estimateMoney = "";
                estimate_txt.setText("--");
                butie_txt.setText("补贴 ¥--");
                callOrderSortType = 1;
                setPriceRelationsData();
                break;
            case R.id.zhuansong_lin:
                jiage_lin.setBackgroundResource(R.color.f1);
                zhuansong_lin.setBackgroundResource(R.drawable.shape_16_w);
                ziyou_lin.setBackgroundResource(R.color.f1);
                jiage_tv.setTextColor(getResources().getColor(R.color.color_999999));
                shixiao_tv.setTextColor(getResources().getColor(R.color.black));
                pinzhi_tv.setTextColor(getResources().getColor(R.color.color_999999));
                jiage_img.setVisibility(View.GONE);
                zhuansong_img.setVisibility(View.VISIBLE);
                ziyun_img.setVisibility(View.GONE);
                SelectedList.clear();
                estimateMoney = "";
                estimate_txt.setText("--");
                butie_txt.setText("补贴 ¥--");
                callOrderSortType = 2;
                setPriceRelationsData();
                break;
            case R.id.ziyou_lin:
                jiage_lin.setBackgroundResource(R.color.f1);
                zhuansong_lin.setBackgroundResource(R.color.f1);
                ziyou_lin.setBackgroundResource(R.drawable.shape_16_w);
                pinzhi_tv.setTextColor(getResources().getColor(R.color.black));
                jiage_tv.setTextColor(getResources().getColor(R.color.color_999999));
                shixiao_tv.setTextColor(getResources().getColor(R.color.color_999999));
                jiage_img.setVisibility(View.GONE);
                zhuansong_img.setVisibility(View.GONE);
                ziyun_img.setVisibility(View.VISIBLE);
                SelectedList.clear();
                estimateMoney = "";
                estimate_txt.setText("--");
                butie_txt.setText("补贴 ¥--");
                callOrderSortType = 3;
                setPriceRelationsData();
                break;
            case R.id.iv_back://返回
            case R.id.iv_back2://返回
                finish();
                break;
            case R.id.cargoinfo_tv://货物信息
                getTypeWeight();
                break;
            // Coupon row: refused while a deliveryType 4 quote is selected, sends the user to the
            // invitation screen when there are no coupons, and otherwise lists coupons.
            case R.id.quan_rel://优惠券
                if (SelectedList.stream().filter(item -> item.getDeliveryType() == 4).findAny().isPresent()) {
                    showtoas("包含自有运力，不可使用优惠券");
                } else {
                    if (totalCount == 0) {
                        startActivity(new Intent(PriceRatioActivity.this, StoreInvitationActivity.class));
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                    } else {
                        // With nothing selected the list is read-only and fetched without an
                        // amount; with a selection it is selectable and fetched for the lowest
                        // estimate.
                        if (SelectedList.size() == 0) {//可用的
                            getcouponAllDelivery();
                        } else {
                            couponDelivery(estimateMoney);
                        }
                    }
                }
                break;
            case R.id.payment_tv://支付
                // Payment needs at least one selected quote; randomAmountType decides whether the
                // animated dialog comes first.
                if (SelectedList.size() == 0) {
                    showtoas("请选择跑腿平台");
                } else {
                    if (randomAmountType == 1) {
                        setLottie();
                    } else {
                        walletstoreauthor();
                    }
                }
                break;
            case R.id.discountdetails_tv://优惠详情
            case R.id.money_lin://优惠详情
                if (SelectedList.size() == 0) {
                    showtoas("请选择快递后，再查看优惠详情");
                } else {
                    discountDetails();
                }
                break;
            // Select-all toggle. Unchecking clears every flag and SelectedList; checking flags
            // only quotes whose status is 1 and sets the counter to "n/n".
            case R.id.transportnum_lin://运力数量选择
                if (rbutton.isChecked()) {
                    rbutton.setChecked(false);
                    // Relies on the flag keys being 0..size-1, the same as billingModelList's
                    // indices.
                    for (int i = 0; i < Maps.size(); i++) {
                        Maps.put(i, false);
                    }
                    SelectedList.clear();
                    transportnum_tv.setText("0/" + billingModelList.size());
                } else {
                    rbutton.setChecked(true);
                    SelectedList.clear();
                    for (int i = 0; i < Maps.size(); i++) {
                        if (billingModelList.get(i).getStatus() == 1) {
                            Maps.put(i, true);
                            SelectedList.add(new BillingModel(billingModelList.get(i).getEstimateMoney(), billingModelList.get(i).getDiscountMoney(), billingModelList.get(i).getRandomAmountType(), billingModelList.get(i).getDeliveryCode(), billingModelList.get(i).getDeliveryType(), billingModelList.get(i).getServiceFee()));
                        }
                    }
                    transportnum_tv.setText(billingModelList.size() + "/" + billingModelList.size());
                }
                // From here on the steps match the storeck listener: recompute the range, then
                // handle the coupon.
                listAdapter.setMaps(Maps);
                ////跑腿数据有没有添加上来
                if (SelectedList.size() > 0) {
                    BillingModel maxEmoney = SelectedList.stream()
                            .max(Comparator.comparing(BillingModel::getBigEstimateMoney)).get();
                    Log.i("maxMoney======", maxEmoney.getBigEstimateMoney().toPlainString());
                    maxEstimateMoney = maxEmoney.getBigEstimateMoney().toPlainString();
                    BillingModel minEmoney = SelectedList.stream()
                            .min(Comparator.comparing(BillingModel::getBigEstimateMoney)).get();
                    minEstimateMoney = minEmoney.getBigEstimateMoney().toPlainString();
                    estimateMoney = minEstimateMoney;
                    BillingModel maxDmoney = SelectedList.stream()
                            .max(Comparator.comparing(BillingModel::getBigDiscountMoney)).get();
                    maxDiscountMoney = maxDmoney.getBigDiscountMoney().toPlainString();
                    BillingModel minDmoney = SelectedList.stream()
                            .min(Comparator.comparing(BillingModel::getBigDiscountMoney)).get();
                    minDiscountMoney = minDmoney.getBigDiscountMoney().toPlainString();
                    if (SelectedList.stream().filter(item -> item.getRandomAmountType() == 0).findAny().isPresent()) {
                        randomAmountType = 0;
                        butie_txt2.setVisibility(View.GONE);
                    } else {
                        randomAmountType = 1;
                        butie_txt2.setVisibility(View.VISIBLE);
                    }
                    if (SelectedList.size() > 1) {
                        estimate_txt.setText(minEstimateMoney + " ~ " + maxEstimateMoney);
                        if (minDiscountMoney.equals(maxDiscountMoney)) {
                            butie_txt.setText("补贴 ¥" + minDiscountMoney);
                        } else {
                            butie_txt.setText("补贴 ¥" + minDiscountMoney + " ~ " + maxDiscountMoney);
                        }
                    } else {
                        estimate_txt.setText(minEstimateMoney);
                        butie_txt.setText("补贴 ¥" + minDiscountMoney);
                    }
                } else {
                    estimateMoney = "";
                    estimate_txt.setText("--");
                    butie_txt.setText("补贴 ¥--");
                }
                if (SelectedList.stream().filter(item -> item.getDeliveryType() == 4).findAny().isPresent()) {
                    amount = 0;
                    discount = 0;
                    couponId = "";
                    youhui_tv.setText("优惠券 >");
                    zi_tv.setText("");
                    yhq_num.setVisibility(View.VISIBLE);
                    yhq_num.setText("" + totalCount);
                } else {
                    if (SelectedList.size() > 0) {
                        couponDelivery2(estimateMoney);
                    } else {
                        deliverycount(estimateMoney);
                    }
                }
                break;
            // Opens the dialog that picks callOrderType for the payment request.
            case R.id.typeswitch_tv:
                setBillingMode();
                break;
            default:
                break;
        }
    }

    /**
     * 添加虚拟路径(带终点图标)
     *
     * @param start
     * @param end
     */
    public void setBrokenLine(List<StartAddressModel> start, List<StartAddressModel> end) {
        // Draws the route: a start and an end marker labelled with their addresses, joined by a
        // dotted, textured polyline; only element 0 of each list is used. Overlays are added to
        // the map, so callers that redraw clear the map first.
        points.clear();

        // Coordinates arrive as strings; a non-numeric value makes parseDouble throw.
        points.add(new LatLng(Double.parseDouble(start.get(0).getToLatitude()), Double.parseDouble(start.get(0).getToLongitude())));
        points.add(new LatLng(Double.parseDouble(end.get(0).getToLatitude()), Double.parseDouble(end.get(0).getToLongitude())));
        //设置起点、终点标记
        showMarker(points.get(0), BitmapDescriptorFactory.fromResource(R.mipmap.qidian), start.get(0).getToAddress() + start.get(0).getToAddressDetail());
        showMarker(points.get(1), BitmapDescriptorFactory.fromResource(R.mipmap.zhongdian), endtList.get(0).getToAddress() + endtList.get(0).getToAddressDetail());
        //将纹理图片转换成bitmapdescriptor
        BitmapDescriptor mRed = BitmapDescriptorFactory.fromBitmap(resizeImage(BitmapFactory.decodeResource(
                PriceRatioActivity.this.getResources(), R.mipmap.wenli_jiantou), 16, 64));
        // One arrow texture scaled to 16 by 64 pixels, used for the line's only segment.
        List<BitmapDescriptor> descriptorList = new ArrayList<BitmapDescriptor>();
        descriptorList.add(mRed);
        //设置每一段线的纹理
        List<Integer> index = new ArrayList<Integer>();
        // Texture index 0 is applied to the single segment between the two points.
        index.add(0);

        //设置 利用经纬度进行划线
        PolylineOptions mOverlayOptions = new PolylineOptions()
                .width(20)//设置线的宽度
                .dottedLine(true)
                .points(points)//设置线的起点、终点经纬度
                .customTextureList(descriptorList)//设置上面存放的bitmap
                .textureIndex(index);
        //添加在地图中
        mBaiduMap.addOverlay(mOverlayOptions);
    }

    /**
     * 将图片按照指定的宽高进行缩放
     *
     * @param bitmap
     * @param w
     * @param h
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        // Scales a bitmap to exactly w by h using separate x and y factors; a 32x128 source
        // resized to 16x64 uses 0.5 for both. A null input returns null.
        Bitmap BitmapOrg = bitmap;
        Bitmap resizedBitmap = null;
        if (null != BitmapOrg) {
            int width = BitmapOrg.getWidth();
            int height = BitmapOrg.getHeight();
            int newWidth = w;
            int newHeight = h;
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            resizedBitmap = Bitmap.createBitmap(BitmapOrg, 0, 0, width, height, matrix, true);
        }
        return resizedBitmap;
    }

    private void setInfoWindow(String toAddress, LatLng latLng, InfoWindow infoWindow) {
        View view = View.inflate(this, R.layout.new_custom_infowindow, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(toAddress);
        infoWindow = new InfoWindow(view, latLng, -10);
        /**
         * 显示InfoWindow
         */
        mBaiduMap.showInfoWindow(infoWindow);
    }

    @Override
    public void onBackPressed() {
        // Hides any open info window before the normal back handling.
        mBaiduMap.hideInfoWindow();
        super.onBackPressed();
    }

    /**
     * Results are told apart by resultCode. RESULT_OK carries new receiver JSON in "codedContent";
     * code 1 carries cargo data as comma-separated text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                try {
                    // An empty result leaves the route and the quotes unchanged.
                    if (!"".equals(data.getStringExtra("codedContent"))) {
                        endAddress = data.getStringExtra("codedContent");
                        endtList = new Gson().fromJson(endAddress, new TypeToken<List<StartAddressModel>>() {
                        }.getType());
                        // Map overlays accumulate, so the old markers and line are removed before
                        // the redraw.
                        mBaiduMap.clear();
                        setBrokenLine(startList, endtList);
                        setPriceRelationsData();//调用
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                String result = data.getStringExtra("codedContent");
                Log.i("=====--2--=====", result);
                // Expected form is "typeId,typeName,weight": "3,Food,5" gives goodType 3, weight 5
                // and the label "Food,5kg  >". Fewer than three parts throws.
                String[] typeData = result.split(",");
                cargoinfo_tv.setTextColor(getResources().getColor(R.color.black));
                cargoinfo_tv.setText(typeData[1] + "," + typeData[2] + "kg  >");
                goodType = Integer.parseInt(typeData[0]);
                weight = Integer.parseInt(typeData[2]);
                setPriceRelationsData();//调用
                break;
        }
    }

    /**
     * Fetches the coupon count, optionally for a price, and updates the coupon row: "0" switches
     * to the claim text and hides the badge, any other count shows it in yhq_num.
     */
    private void deliverycount(String amount) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // An empty string means no price, so the "amount" key is left out.
        if (!amount.equals("")) {
            stringObjectMap.put("amount", amount);
        }
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliverycount(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                totalCount = jsonObject.getIntValue("totalCount");
                if (jsonObject.getString("totalCount").equals("0")) {
                    youhui_tv.setText("领取优惠券 >");
                    zi_tv.setText("");
                    yhq_num.setVisibility(View.GONE);
                } else {
                    youhui_tv.setText("优惠券 >");
                    zi_tv.setText("");
                    yhq_num.setVisibility(View.VISIBLE);
                    yhq_num.setText("" + totalCount);
                }
            }
        });
    }

    /**
     * Loads every coupon without an amount into availableAlllist and then opens the read-only
     * dialog, even when the list is empty.
     */
    private void getcouponAllDelivery() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.couponDelivery(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                String available = jsonObject.getString("available");
                JSONArray jsonArray = JSONArray.parseArray(available);
                // Cleared first so repeated opens do not duplicate entries.
                availableAlllist.clear();
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        CouponDeliveryModel.UnavailableBean deliveryModel = JSON.parseObject(jsonArray.get(i).toString(), CouponDeliveryModel.UnavailableBean.class);
                        availableAlllist.add(deliveryModel);
                    }
                    unCouponListdapter2.setData(availableAlllist);
                    unCouponListdapter2.notifyDataSetChanged();
                    // No row is highlighted, and taps go to chakanclick, which only shows a toast.
                    unCouponListdapter2.setpositon(-1);
                    unCouponListdapter2.setOnItemClickListener(chakanclick);
                }
                getAllQuanListDialog();
            }
        });
    }

    /**
     * Reuses the coupon-list layout with the usable section hidden; the second section lists every
     * coupon through adapter type 2. The title doubles as a close button.
     */
    private void getAllQuanListDialog() {
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_coupon_list)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((IDialog dialog, View view, int position) ->
                {
                    view.findViewById(R.id.title_tv).setOnClickListener(l -> {
                        dialog.dismiss();
                    });
                    TextView title_tv = view.findViewById(R.id.title_tv);
                    title_tv.setText("查看优惠券");

                    LinearLayout available_lin = view.findViewById(R.id.available_lin);
                    available_lin.setVisibility(View.GONE);
                    TextView bukeyong_tv = view.findViewById(R.id.bukeyong_tv);

                    bukeyong_tv.setText("优惠券（共" + availableAlllist.size() + "张）");
                    RecyclerView uncoupon_recy = view.findViewById(R.id.uncoupon_recy);
                    initCouponAdapter(uncoupon_recy, 2);
                    view.findViewById(R.id.ok_tv).setOnClickListener(l -> {
                        dialog.dismiss();
                    });
                });
        builder.setScreenWidthP(1f).setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Binds one of the three shared coupon adapters by type: 0 selectable, 1 unusable, 2
     * read-only; any other type binds none.
     */
    public void initCouponAdapter(RecyclerView recyclerView, int type) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (type == 0) {
            recyclerView.setAdapter(couponListAdapter);
        } else if (type == 1) {
            recyclerView.setAdapter(unCouponListdapter);
        } else if (type == 2) {
            recyclerView.setAdapter(unCouponListdapter2);
        }
    }

    /**
     * Loads usable and unusable coupons for the given price, refills both lists, keeps the current
     * choice highlighted, and then opens the selection dialog.
     */
    private void couponDelivery(String amount) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        if (!amount.equals("")) {
            stringObjectMap.put("amount", amount);
        }
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.couponDelivery(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                String available = jsonObject.getString("available");
                JSONArray jsonArray = JSONArray.parseArray(available);

                // Lists are cleared in place because the adapters built in init hold these same
                // list objects.
                availablelist.clear();
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        CouponDeliveryModel.UnavailableBean deliveryModel = JSON.parseObject(jsonArray.get(i).toString(), CouponDeliveryModel.UnavailableBean.class);
                        availablelist.add(deliveryModel);
                    }
                    couponListAdapter.setData(availablelist);
                    couponListAdapter.notifyDataSetChanged();
                    // Restores the highlight of the coupon chosen earlier, or none when
                    // yhqposition is -1.
                    couponListAdapter.setpositon(yhqposition);
                    couponListAdapter.setOnItemClickListener(bgclick);
                }
                String unavailable = jsonObject.getString("unavailable");
                JSONArray jsonArray1 = JSONArray.parseArray(unavailable);
                unavailablelist.clear();
                if (jsonArray1.size() > 0) {
                    for (int i = 0; i < jsonArray1.size(); i++) {
                        CouponDeliveryModel.UnavailableBean deliveryModel = JSON.parseObject(jsonArray1.get(i).toString(), CouponDeliveryModel.UnavailableBean.class);
                        unavailablelist.add(deliveryModel);
                    }
                    unCouponListdapter.setData(unavailablelist);
                    unCouponListdapter.notifyDataSetChanged();
                }
                // Opened after both lists are refilled so the section counts and visibility
                // reflect this response.
                getQuanListDialog();
            }
        });
    }


    /**
     * Selection dialog for coupons. Sections are shown only when non-empty, and ok_tv applies the
     * chosen coupon to the low and high estimates and writes the result to estimate_txt.
     */
    private void getQuanListDialog() {
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_coupon_list)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((IDialog dialog, View view, int position) ->
                {
                    RecyclerView coupon_recy = view.findViewById(R.id.coupon_recy);
                    RecyclerView uncoupon_recy = view.findViewById(R.id.uncoupon_recy);
                    TextView keyong_tv = view.findViewById(R.id.keyong_tv);
                    TextView bukeyong_tv = view.findViewById(R.id.bukeyong_tv);
                    LinearLayout available_lin = view.findViewById(R.id.available_lin);
                    LinearLayout unavailable_lin = view.findViewById(R.id.unavailable_lin);
                    View no_data = view.findViewById(R.id.no_data_include);
                    initCouponAdapter(coupon_recy, 0);
                    initCouponAdapter(uncoupon_recy, 1);
                    keyong_tv.setText("可供使用的优惠券（共" + availablelist.size() + "张）");
                    bukeyong_tv.setText("不可使用的优惠券（共" + unavailablelist.size() + "张）");
                    if (availablelist.size() == 0) {
                        available_lin.setVisibility(View.GONE);
                    } else {
                        available_lin.setVisibility(View.VISIBLE);
                    }
                    if (unavailablelist.size() == 0) {
                        unavailable_lin.setVisibility(View.GONE);
                    } else {
                        unavailable_lin.setVisibility(View.VISIBLE);
                    }
                    // The empty-state view appears only when both lists are empty.
                    if (availablelist.size() == 0 && unavailablelist.size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                    }

                    view.findViewById(R.id.ok_tv).setOnClickListener(l -> {
                        DecimalFormat df = new DecimalFormat("0.00");
                        // No coupon: the raw low and high estimates are simply formatted to two
                        // decimals.
                        if (yhqposition == -1) {
                            maxfinalEstimate = String.valueOf(df.format(Double.parseDouble(maxEstimateMoney)));
                            minfinalEstimate = String.valueOf(df.format(Double.parseDouble(minEstimateMoney)));
                            zi_tv.setText("");
                            youhui_tv.setText("优惠券 >");
                        } else {
                            // Fixed deduction with a floor of 0.01. Low 9.80, high 12.50 and
                            // amount 10 give low 0.01, because 9.80 - 10 is not positive, and high
                            // 2.50.
                            if (couponType == 1) {
                                yhq_num.setVisibility(View.GONE);
                                zi_tv.setText("抵扣");
                                youhui_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.dikou), " ¥" + amount)));
                                if (Double.parseDouble(minEstimateMoney) - amount > 0) {
                                    minfinalEstimate = String.valueOf(df.format(Double.parseDouble(minEstimateMoney) - amount));
                                } else {
                                    minfinalEstimate = "0.01";
                                }
                                if (Double.parseDouble(maxEstimateMoney) - amount > 0) {
                                    maxfinalEstimate = String.valueOf(df.format(Double.parseDouble(maxEstimateMoney) - amount));
                                } else {
                                    maxfinalEstimate = "0.01";
                                }
                            } else if (couponType == 2) {
                                // Rate coupon: both ends are multiplied by discount / 10. Discount
                                // 8 turns 9.80 ~ 12.50 into 7.84 ~ 10.00.
                                maxfinalEstimate = String.valueOf(df.format(Double.parseDouble(maxEstimateMoney) * (discount / 10)));
                                minfinalEstimate = String.valueOf(df.format(Double.parseDouble(minEstimateMoney) * (discount / 10)));
                                yhq_num.setVisibility(View.GONE);
                                zi_tv.setText("已选");
                                youhui_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.zhekou), discount)));
                            }
                        }
                        // Equal ends collapse to one value instead of "x ~ x".
                        if (maxfinalEstimate.equals(minfinalEstimate)) {
                            estimate_txt.setText(minfinalEstimate);
                        } else {
                            estimate_txt.setText(minfinalEstimate + " ~ " + maxfinalEstimate);
                        }
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.title_tv).setOnClickListener(l -> {
                        dialog.dismiss();
                    });
                });
        builder.setScreenWidthP(1f).setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Breakdown dialog: platform subsidy as a value or range, the coupon line, and a total. The
     * coupon section is hidden when couponType is null or neither 1 nor 2.
     */
    private void discountDetails() {
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_details_kd)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((IDialog dialog, View view, int position) ->
                {
                    TextView commdiscount_txt = view.findViewById(R.id.commdiscount_txt);
                    TextView jianmiantxt = view.findViewById(R.id.jianmiantxt);
                    TextView totaloffers_tv = view.findViewById(R.id.totaloffers_tv);
                    RelativeLayout youhui_rel = view.findViewById(R.id.youhui_rel);
                    totaloffers_tv.setTypeface(tf);
                    if (minDiscountMoney.equals(maxDiscountMoney)) {
                        commdiscount_txt.setText(minDiscountMoney);
                    } else {
                        commdiscount_txt.setText(minDiscountMoney + " ~ " + maxDiscountMoney);
                    }

                    // For type 1 the total is subsidy plus deduction as a double string: subsidy
                    // "2.00" and amount 3.0 show "5.0".
                    if (couponType != null) {
                        if (couponType == 1) {
                            jianmiantxt.setText(String.valueOf(amount));
                            if (minDiscountMoney.equals(maxDiscountMoney)) {
                                totaloffers_tv.setText(String.valueOf(Double.parseDouble(minDiscountMoney) + amount));
                            } else {
                                totaloffers_tv.setText(String.valueOf(Double.parseDouble(minDiscountMoney) + amount) + " ~ " + String.valueOf(Double.parseDouble(maxDiscountMoney) + amount));
                            }
                        } else if (couponType == 2) {
                            // For type 2 the line shows discountAmount, and the total adds
                            // butieModey to it when both are non-empty.
                            jianmiantxt.setText(discountAmount);
                            if (StringUtils.isEmpty(butieModey)) {
                                totaloffers_tv.setText(discountAmount);
                            } else {
                                if (StringUtils.isEmpty(discountAmount)) {
                                    totaloffers_tv.setText(butieModey);
                                } else {
                                    totaloffers_tv.setText(String.valueOf(Double.parseDouble(butieModey) + Double.parseDouble(discountAmount)));
                                }
                            }
                        } else {
                            youhui_rel.setVisibility(View.GONE);
                        }
                    } else {
                        youhui_rel.setVisibility(View.GONE);
                    }
                    view.findViewById(R.id.ok_tv).setOnClickListener(l -> {
                        dialog.dismiss();
                    });
                });
        builder.setScreenWidthP(1f).setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Resets coupon choice, flags, quotes and receiver, rebuilds the list with its skeleton, and
     * asks for new quotes. Every change of address, cargo, sort tab or payment retry comes through
     * here.
     */
    private void setPriceRelationsData() {
        yhqposition = -1;
        couponId = null;
        Maps.clear();
        billingModelList.clear();
        receiverListBeanList.clear();
        // Rebuilding the adapter also resets estimateMoney to "" and refreshes the coupon count
        // without a price.
        initAdapter();
        // The receiver carries goodType and weight, so it is rebuilt each time either may have
        // changed.
        receiverListBeanList.add(new ParamModel.ParamBean.ReceiverListBean(endtList.get(0).getToAddress(), endtList.get(0).getToAddressDetail(), endtList.get(0).getToLongitude(), endtList.get(0).getToLatitude(), endtList.get(0).getToReceiverName(), endtList.get(0).getToMobile(), goodType, weight));
        // With no goods type or weight there is no request, and the skeleton stays until a type is
        // confirmed.
        if (goodType != 0 && weight != 0) {
            PriceJoin(appointType, appointmentDate, startList.get(0).getCityName(), startList.get(0).getId(), deliveryType, receiverListBeanList, callOrderSortType);
        }
    }

    /**
     * 快递比价
     *
     * @param appointType
     * @param appointmentDate
     * @param cityName
     * @param ShopAddressId
     * @param deliveryType
     * @param receiverList
     * @param callOrderSortType
     */
    private void PriceJoin(int appointType, String appointmentDate, String cityName, int ShopAddressId, int deliveryType, List<ParamModel.ParamBean.ReceiverListBean> receiverList, int callOrderSortType) {
        mDialog = DialogUtil.createLoadingDialog(PriceRatioActivity.this, "比价中...");
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("openOrderId", id);
        stringObjectMap.put("appointType", appointType);
        stringObjectMap.put("appointmentDate", appointmentDate);
        stringObjectMap.put("cityName", cityName);
        stringObjectMap.put("coordinateType", 1);
        stringObjectMap.put("deliveryShopId", ShopAddressId);
        stringObjectMap.put("deliveryType", deliveryType);
        stringObjectMap.put("isUseInsurance", 0);
        stringObjectMap.put("receiverList", receiverList);
        stringObjectMap.put("tips", "");
        stringObjectMap.put("tradeChannel", 0);
        stringObjectMap.put("callOrderSortType", callOrderSortType);
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.orderbillin(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                // The response data must be a JSON array of quote objects.
                JSONArray jsonArray = JSONArray.parseArray(data.toString());
                // Cleared again because other taps may have changed these collections while the
                // request was in flight.
                Maps.clear();
                billingModelList.clear();
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        BillingModel deliveryModel = JSON.parseObject(jsonArray.get(i).toString(), BillingModel.class);
                        billingModelList.add(deliveryModel);
                        Maps.put(i, false);
                    }
                }
                // No quotes: the list is rebuilt empty, the skeleton hidden and the counter set to
                // "0/0".
                if (jsonArray.size() == 0) {
                    initAdapter();
                    skeletonScreen.hide();
                    showtoas("暂无可使用跑腿");
                    transportnum_tv.setText("0/0");
                    DialogUtil.closeDialog(mDialog);
                } else {
                    mposition = 0;
                    estimate_txt.setText("--");
                    butie_txt.setText("");
                    DialogUtil.closeDialog(mDialog);
                    // With more than two quotes only the first three are considered, each flagged
                    // when its status is 1, and the counter text is set to "3/n".
                    if (billingModelList.size() > 2) {
                        for (int i = 0; i < 3; i++) {
                            // isAvailable ends up with the status of the last quote this loop
                            // visits.
                            isAvailable = billingModelList.get(i).getStatus() == 1 ? true : false;
                            Maps.put(i, (billingModelList.get(i).getStatus() == 1 ? true : false));
                        }
                        transportnum_tv.setText("3" + "/" + billingModelList.size());
                    } else {
                        // With one or two quotes each is flagged by its status, and the select-all
                        // box is checked.
                        for (int i = 0; i < billingModelList.size(); i++) {
                            isAvailable = billingModelList.get(i).getStatus() == 1 ? true : false;
                            Maps.put(i, (billingModelList.get(i).getStatus() == 1 ? true : false));
                        }
                        rbutton.setChecked(true);
                        transportnum_tv.setText(billingModelList.size() + "/" + billingModelList.size());
                    }
                    // A new adapter is bound so the list shows the new quotes with their flags.
                    initAdapter();
                    listAdapter.setMaps(Maps);
                    skeletonScreen.hide();
                    ////跑腿数据有没有添加上来
                    if (Maps.containsValue(true)) {//有true
                        SelectedList.clear();
                        for (int i = 0; i < Maps.size(); i++) {
                            if (Maps.get(i)) {
                                SelectedList.add(new BillingModel(billingModelList.get(i).getEstimateMoney(), billingModelList.get(i).getDiscountMoney(), billingModelList.get(i).getRandomAmountType(), billingModelList.get(i).getDeliveryCode(), billingModelList.get(i).getDeliveryType(), billingModelList.get(i).getServiceFee()));
                            }
                        }
                    } else {//false
                        SelectedList.clear();
                    }
                    if (SelectedList.size() > 0) {
                        // The range is computed only when isAvailable is true; otherwise the same
                        // "--" placeholders used for an empty selection are shown.
                        if (isAvailable) {
                            BillingModel maxEmoney = SelectedList.stream()
                                    .max(Comparator.comparing(BillingModel::getBigEstimateMoney)).get();
                            maxEstimateMoney = maxEmoney.getBigEstimateMoney().toPlainString();
                            BillingModel minEmoney = SelectedList.stream()
                                    .min(Comparator.comparing(BillingModel::getBigEstimateMoney)).get();
                            minEstimateMoney = minEmoney.getBigEstimateMoney().toPlainString();
                            estimateMoney = minEstimateMoney;
                            BillingModel maxDmoney = SelectedList.stream()
                                    .max(Comparator.comparing(BillingModel::getBigDiscountMoney)).get();
                            maxDiscountMoney = maxDmoney.getBigDiscountMoney().toPlainString();
                            BillingModel minDmoney = SelectedList.stream()
                                    .min(Comparator.comparing(BillingModel::getBigDiscountMoney)).get();
                            minDiscountMoney = minDmoney.getBigDiscountMoney().toPlainString();
                            if (SelectedList.stream().filter(item -> item.getRandomAmountType() == 0).findAny().isPresent()) {
                                randomAmountType = 0;
                                butie_txt2.setVisibility(View.GONE);
                            } else {
                                randomAmountType = 1;
                                butie_txt2.setVisibility(View.VISIBLE);
                            }
                            if (SelectedList.size() > 1) {
                                estimate_txt.setText(minEstimateMoney + " ~ " + maxEstimateMoney);
                                if (minDiscountMoney.equals(maxDiscountMoney)) {
                                    butie_txt.setText("补贴 ¥" + minDiscountMoney);
                                } else {
                                    butie_txt.setText("补贴 ¥" + minDiscountMoney + " ~ " + maxDiscountMoney);
                                }
                            } else {
                                estimate_txt.setText(minEstimateMoney);
                                butie_txt.setText("补贴 ¥" + minDiscountMoney);
                            }
                        } else {
                            estimateMoney = "";
                            estimate_txt.setText("--");
                            butie_txt.setText("补贴 ¥--");
                        }
                    } else {
                        estimateMoney = "";
                        estimate_txt.setText("--");
                        butie_txt.setText("补贴 ¥--");
                    }
                    // New quotes drop any coupon chosen by hand before the automatic coupon step
                    // below.
                    yhqposition = -1;
                    if (SelectedList.stream().filter(item -> item.getDeliveryType() == 4).findAny().isPresent()) {
                        amount = 0;
                        discount = 0;
                        couponId = "";
                        youhui_tv.setText("优惠券 >");
                        zi_tv.setText("");
                        yhq_num.setVisibility(View.VISIBLE);
                        yhq_num.setText("" + totalCount);
                    } else {
                        ////重新计算优惠券
                        if (SelectedList.size() > 0) {
                            couponDelivery2(estimateMoney);
                        } else {
                            deliverycount(estimateMoney);
                        }
                    }
                }
            }

            // On failure the skeleton and loading dialog are removed and the server message is
            // shown.
            @Override
            public void error(String s) {
                showtoas(s);
                skeletonScreen.hide();
                DialogUtil.closeDialog(mDialog);
            }
        });
    }

    /**
     * Binds a new quote adapter to the shared billingModelList and Maps, then lays a shimmer
     * skeleton of 10 rows over it; callers hide the skeleton once data or an error arrives.
     */
    private void initAdapter() {
        // Any previous lowest estimate is discarded, so the following count request carries no
        // price.
        estimateMoney = "";
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new BijiaListAdapter(PriceRatioActivity.this, billingModelList, Maps);
        listAdapter.setOnItemClickListener(storeck);
        listAdapter.setpositon(mposition);
        rlvLevel.setAdapter(listAdapter);
        deliverycount(estimateMoney);
        // skeletonScreen is replaced on each call; PriceJoin and the server-error event hide the
        // latest one.
        skeletonScreen = Skeleton.bind(rlvLevel)
                .adapter(listAdapter)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1200)
                .count(10)
                .load(R.layout.item_skeleton_news)
                .show();
    }

    /**
     * Applies the first usable coupon for the given price without a dialog and updates the coupon
     * row and estimate_txt. With no usable coupon nothing changes. It reads minEstimateMoney and
     * maxEstimateMoney, so they must be set before the call.
     */
    private void couponDelivery2(String money) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        if (!money.equals("")) {
            stringObjectMap.put("amount", money);
        }
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.couponDelivery(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                String available = jsonObject.getString("available");
                JSONArray jsonArray = JSONArray.parseArray(available);
                // Kept apart from availablelist so this automatic pick does not disturb the lists
                // shown in the selection dialog.
                availablelist2.clear();
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        CouponDeliveryModel.UnavailableBean deliveryModel = JSON.parseObject(jsonArray.get(i).toString(), CouponDeliveryModel.UnavailableBean.class);
                        availablelist2.add(deliveryModel);
                    }
                    // Index 0 also makes the next selection dialog highlight its first usable
                    // coupon.
                    yhqposition = 0;
                    couponType = availablelist2.get(0).getType();
                    couponId = String.valueOf(availablelist2.get(0).getId());
                    if (couponType == 1) {
                        amount = Double.parseDouble(availablelist2.get(0).getAmount());
                    } else if (couponType == 2) {
                        discount = Double.parseDouble(availablelist2.get(0).getDiscount());
                    }
                    DecimalFormat df = new DecimalFormat("0.00");
                    // Same arithmetic as ok_tv in getQuanListDialog: a deduction with a 0.01 floor
                    // for type 1, or price × discount / 10 for type 2.
                    if (couponType == 1) {
                        zi_tv.setText("抵扣");
                        yhq_num.setVisibility(View.GONE);
                        youhui_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.dikou), " ¥" + amount)));
                        if (Double.parseDouble(minEstimateMoney) - amount > 0) {
                            minfinalEstimate = String.valueOf(df.format(Double.parseDouble(minEstimateMoney) - amount));
                        } else {
                            minfinalEstimate = "0.01";
                        }
                        if (Double.parseDouble(maxEstimateMoney) - amount > 0) {
                            maxfinalEstimate = String.valueOf(df.format(Double.parseDouble(maxEstimateMoney) - amount));
                        } else {
                            maxfinalEstimate = "0.01";
                        }
                    } else if (couponType == 2) {
                        maxfinalEstimate = String.valueOf(df.format(Double.parseDouble(maxEstimateMoney) * (discount / 10)));
                        minfinalEstimate = String.valueOf(df.format(Double.parseDouble(minEstimateMoney) * (discount / 10)));
                        yhq_num.setVisibility(View.GONE);
                        zi_tv.setText("已选");
                        youhui_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.zhekou), discount)));
                    }
                    // Equal ends collapse to one value.
                    if (maxfinalEstimate.equals(minfinalEstimate)) {
                        estimate_txt.setText(minfinalEstimate);
                    } else {
                        estimate_txt.setText(minfinalEstimate + " ~ " + maxfinalEstimate);
                    }
                }
            }
        });
    }

    /**
     * Non-cancellable full-width dialog; tapping the animated image continues to payment and
     * closes it.
     */
    private void setLottie() {
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_lottie_ayout)
                .setWindowBackgroundP(0.9f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((IDialog dialog, View view, int position) ->
                {
                    GifImageView send_igv = view.findViewById(R.id.send_igv);
                    send_igv.setOnClickListener(l -> {
                        walletstoreauthor();
                        dialog.dismiss();
                    });
                });
        builder.setScreenWidthP(1f).setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * First payment step: the response string decides whether balance payment is offered, and it
     * is passed on to walletbalance.
     */
    private void walletstoreauthor() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.walletstoreauthor(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                // Only the exact text "true" later enables the balance option.
                String walletstoreauthor = data.toString();
                walletbalance(walletstoreauthor);
            }
        });
    }

    /**
     * Loads the wallet balance and builds payList. When balance is allowed, balance comes first
     * and WeChat second; otherwise WeChat is the only entry. PayAdapter and pay_ok_tv rely on this
     * order.
     */
    private void walletbalance(String walletstoreauthor) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.walletbalance(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                usableAmt = jsonObject.getString("usableAmt");
                payList.clear();
                if (walletstoreauthor.equals("true")) {
                    payList.add(new PayTypeModel("余额支付", "(可用 ¥" + usableAmt + ")"));
                    payList.add(new PayTypeModel("微   信", ""));
                } else {
                    payList.add(new PayTypeModel("微   信", ""));
                }
                // The amount handed on is whatever estimate_txt currently shows, possibly a range
                // with a coupon applied.
                getExpresspay(estimate_txt.getText().toString().trim());
            }
        });
    }

    /**
     * Binds a new payment-method adapter to payList, with an empty view for an empty list.
     */
    private void initPayAdapter(RecyclerView recyclerView) {
        payAdapter = new PayAdapter(R.layout.item_expresspay_layout, this);
        payAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyclerView.getParent());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(payAdapter);
        payAdapter.setNewData(payList);
    }

    /**
     * Infinite 0–359 degree rotation about the view's centre, one turn per second at constant
     * speed.
     */
    private void loadIng() {
        animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置循环次数
        rotateAnimation.setRepeatCount(-1);
        //设置开始的时间
        rotateAnimation.setStartOffset(0);
        //设置动画时间
        rotateAnimation.setDuration(1000);
        //定义旋转的速度
        LinearInterpolator lin = new LinearInterpolator();
        //设置旋转的速度
        animationSet.setInterpolator(lin);
        animationSet.addAnimation(rotateAnimation);
    }

    /**
     * Payment dialog. It shows the amount to pay, lets the user pick a method and places the
     * order. Its views are kept in fields so that onReceiveEvent can switch it to the progress,
     * success or error state.
     */
    private void getExpresspay(String amount) {
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_expresspay)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((IDialog dialog, View view, int position) ->
                {
                    // Kept so the event handler and PayAdapter's recharge link can close this
                    // dialog.
                    paydialog = dialog;

                    paytype_rel = view.findViewById(R.id.paytype_rel);
                    paytload_tv = view.findViewById(R.id.paytload_tv);
                    timelong_rel = view.findViewById(R.id.timelong_rel);
                    RecyclerView pay_recy = view.findViewById(R.id.pay_recy);
                    loading_img = view.findViewById(R.id.loading_img);
                    error_tv = view.findViewById(R.id.error_tv);
                    wancheng_tv1 = view.findViewById(R.id.wancheng_tv1);
                    TextView tip_tv = view.findViewById(R.id.tip_tv);
                    if (SelectedList.size() > 1) {
                        tip_tv.setVisibility(View.VISIBLE);
                    } else {
                        tip_tv.setVisibility(View.VISIBLE);
                    }
                    initPayAdapter(pay_recy);
                    TextView expressmoney_tv = view.findViewById(R.id.expressmoney_tv);//金额
                    expressmoney_tv.setTypeface(tf);
                    // For a range the upper end is shown: "7.84 ~ 10.00" splits on " ~ " into
                    // "7.84" and "10.00", and "10.00" is used.
                    if (amount.contains("~")) {
                        expressmoney_tv.setText(amount.replace("¥", "").split(" ~ ")[1]);
                    } else {
                        expressmoney_tv.setText(amount.replace("¥", ""));
                    }
                    String money = expressmoney_tv.getText().toString();
                    // With several quotes, deliveryType 4 entries whose estimate equals the shown
                    // amount are removed from SelectedList, and the highest remaining estimate
                    // replaces the shown amount.
                    if (SelectedList.size() > 1) {//金额选择最大额
                        if (SelectedList.stream().filter(item -> item.getDeliveryType() == 4).findAny().isPresent()) {
                            //list移除自有运力
                            for (int i = 0; i < SelectedList.size(); i++) {
                                if (SelectedList.get(i).getDeliveryType() == 4) {
                                    if (money.equals(SelectedList.get(i).getEstimateMoney())) {
                                        SelectedList.remove(i);
                                    }
                                }
                            }
                        }
                        BillingModel maxEmoney = SelectedList.stream()
                                .max(Comparator.comparing(BillingModel::getBigEstimateMoney)).get();
                        maxEstimateMoney = maxEmoney.getBigEstimateMoney().toPlainString();
                        expressmoney_tv.setText(maxEstimateMoney);
                    } else {
                        // For a single deliveryType 4 quote its service fee is shown, and a fee of
                        // "0" becomes "0.01".
                        if (SelectedList.stream().filter(item -> item.getDeliveryType() == 4).findAny().isPresent()) {
                            //自有运力显示服务费
                            for (int i = 0; i < SelectedList.size(); i++) {
                                String fei = SelectedList.get(i).getServiceFee();
                                expressmoney_tv.setText(fei.equals("0") ? "0.01" : fei);
                            }
                        }
                    }
                    view.findViewById(R.id.quxiao_tv).setOnClickListener(l -> {
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.quxiao_tv2).setOnClickListener(l -> {
                        dialog.dismiss();

                    });
                    // Confirms payment: picks the channel, takes the shown amount as the price,
                    // builds the order parameters and the list of selected platform codes, then
                    // calls orderPay.
                    view.findViewById(R.id.pay_ok_tv).setOnClickListener(l -> {
                        paramBeanList.clear();
                        if (payList.size() > 1) {
                            if (payPostion == 0) {
                                maxEstimateMoney = expressmoney_tv.getText().toString();
                                // Balance payment is refused when the amount exceeds the balance:
                                // 10.00 against 8.50 shows a toast and stops.
                                if (Double.parseDouble(maxEstimateMoney) > Double.parseDouble(usableAmt)) {
                                    showtoas("余额不足,请选择其他支付方式");
                                    return;
                                }
                                tradeChannel = 4;
                            } else if (payPostion == 1) {
                                tradeChannel = 0;
                                maxEstimateMoney = expressmoney_tv.getText().toString();
                            } else {
                                showtoas("请选择支付方式");
                                return;
                            }
                        } else {
                            // With one entry the only method is WeChat, so channel 0 is used
                            // without checking payPostion.
                            tradeChannel = 0;
                            maxEstimateMoney = expressmoney_tv.getText().toString();
                        }
                        // Packs the trip, the channel, the coupon and the amount into the single
                        // parameter object orderPay sends.
                        paramBeanList.add(new ParamModel.ParamBean(cityName, receiverListBeanList, appointmentDate, deliveryType, tradeChannel, 1, ShopAddressId, cityCode, isUseInsurance, cargoPrice, tips, appointType, couponId, maxEstimateMoney, callOrderSortType));
                        deliveryChannelList.clear();
                        // Codes of every selected platform, in selection order.
                        for (int i = 0; i < SelectedList.size(); i++) {
                            deliveryChannelList.add(SelectedList.get(i).getDeliveryCode());
                        }
                        orderPay(paramBeanList, deliveryCode, maxEstimateMoney, minEstimateMoney, deliveryChannelList, callOrderType);
                    });
                    // After success the user can go on to the order records screen, which closes
                    // this activity.
                    view.findViewById(R.id.wancheng_tv).setOnClickListener(l -> {
                        startActivity(new Intent(PriceRatioActivity.this, NewExpressRecordActivity.class));
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                        finish();
                    });
                    // Retry path: requests fresh quotes and closes the payment dialog.
                    view.findViewById(R.id.wancheng_tv2).setOnClickListener(l -> {
                        setPriceRelationsData();
                        paydialog.dismiss();
                    });
                });
        builder.setScreenWidthP(1f).setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Sends the order with the price bounds and the selected channels. While it runs, payment_tv
     * is disabled so it cannot be tapped again; the error callback and every event in
     * onReceiveEvent enable it again.
     */
    private void orderPay(List<ParamModel.ParamBean> paramBeanList, Integer deliveryCode, String higPrice, String lowPrice, List<Integer> deliveryChannelList, String callOrderType) {
        mDialogPay = DialogUtil.createLoadingDialog(PriceRatioActivity.this, "支付中...");
        payment_tv.setEnabled(false);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("openOrderId", id);
        stringObjectMap.put("param", paramBeanList.get(0));
        stringObjectMap.put("isApp", 1);
        stringObjectMap.put("deliveryChannel", deliveryCode);
        stringObjectMap.put("omsOrderId", omsOrderId);
        stringObjectMap.put("higPrice", higPrice);
        stringObjectMap.put("lowPrice", lowPrice);
        stringObjectMap.put("deliveryChannelList", deliveryChannelList);
        stringObjectMap.put("callOrderType", callOrderType);
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.orderPay(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // For "WX" the response carries the WeChat payment fields, and the result comes
                // back later as an event. Any other channel type goes straight to the order
                // records screen.
                if (jsonObject.getString("tradeChannelType").equals("WX")) {
                    deliveryId = jsonObject.getString("deliveryId");
                    String APP_ID = jsonObject.getString("appId");
                    // The SDK is created and registered with the app id taken from this response
                    // before the request is sent.
                    IWXAPI wxApi = WXAPIFactory.createWXAPI(PriceRatioActivity.this, APP_ID, true);
                    wxApi.registerApp(APP_ID);
                    PayReq request = new PayReq();
                    //应用ID
                    request.appId = APP_ID;
                    //商户号
                    request.partnerId = jsonObject.getString("partnerId");
                    //预支付交易会话ID
                    request.prepayId = jsonObject.getString("prepayId");
                    request.packageValue = jsonObject.getString("packageStr");
                    //随机字符串
                    request.nonceStr = jsonObject.getString("nonceStr");
                    //时间戳
                    request.timeStamp = jsonObject.getString("timeStamp");
                    //签名
                    request.sign = jsonObject.getString("paySign");
                    wxApi.sendReq(request);
                } else {
                    startActivity(new Intent(PriceRatioActivity.this, NewExpressRecordActivity.class));
                    overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                    finish();
                }
                // The loading dialog is closed in both branches; a WeChat result closes it again
                // in onReceiveEvent, which is harmless.
                DialogUtil.closeDialog(mDialogPay);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                // A failed order makes payment_tv tappable again so the user can retry.
                payment_tv.setEnabled(true);
                DialogUtil.closeDialog(mDialogPay);
            }
        });
    }

    /**
     * Returning true registers this activity for events, so that onReceiveEvent is called.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Handles bus events by their data text: "FailLogin" goes to login, "-1" and "0" are payment
     * failure and success, and "isServerError" clears the loading states. Code 1040 puts an error
     * message into the payment dialog. Every event enables payment_tv again.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        switch (event.getData().toString()) {
            case "FailLogin"://未登录
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            // A failed payment still leads to the order records screen and closes this activity.
            case "-1"://支付失败
                DialogUtil.closeDialog(mDialogPay);
                showtoas("支付失败");
                startActivity(new Intent(PriceRatioActivity.this, NewExpressRecordActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                finish();
                break;
            case "0"://支付成功
                DialogUtil.closeDialog(mDialogPay);
                showtoas("支付成功");
                // Precondition: the payment dialog has been built, since these views are only
                // assigned in getExpresspay.
                paytype_rel.setVisibility(View.GONE);
                paytload_tv.setVisibility(View.VISIBLE);
                loading_img.startAnimation(animationSet);

                // After 2000 ms the spinner stops and the success image and text replace it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading_img.clearAnimation();
                        loading_img.setBackgroundResource(R.mipmap.sccess);
                        wancheng_tv1.setText("支付成功");
                    }
                }, 2000);
                break;
            // Clears whichever loading indicators exist; the null checks cover states where they
            // were never created.
            case "isServerError":
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                    transportnum_tv.setText("0/0");
                }
                DialogUtil.closeDialog(mDialogPay);
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                break;
        }
        // Checked separately from the switch; the data must be a String. It only changes the
        // dialog when the dialog has been built.
        if (event.getCode() == 1040) {
            String msg = (String) event.getData();
            if (paytype_rel != null) {
                paytype_rel.setVisibility(View.GONE);
                paytload_tv.setVisibility(View.GONE);
                timelong_rel.setVisibility(View.VISIBLE);
                error_tv.setText(msg);
            }
        }
        payment_tv.setEnabled(true);
    }

    /**
     * Builds one marker icon from a text label view with the pin image below it and adds it to the
     * map; the intermediate bitmap is then recycled through gc().
     */
    private void showMarker(LatLng latLng, final BitmapDescriptor bitmapDescriptor, String titlesrt) {
        //自定义弹出窗口
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View window_smile = inflater.inflate(R.layout.item_map_layout, null);
        TextView tiv_title = window_smile.findViewById(R.id.tv_title);

        tiv_title.setText(titlesrt + "");
        // The label view is never attached to a window, so getViewBitmap measures and lays it out
        // itself.
        bitmap = getViewBitmap(window_smile);
        bitmap = overlay(bitmap, bitmapDescriptor.getBitmap());
        MarkerOptions ooA = new MarkerOptions().position(latLng).
                icon(BitmapDescriptorFactory.fromBitmap(bitmap));

        if (mBaiduMap != null) {
            //添加标记覆盖物
            mBaiduMap.addOverlay(ooA);
        }
        //回收bitmap
        gc();
    }


    /**
     * Stacks the pin under the label on a new ARGB canvas as wide as the label and as tall as
     * both. The pin's left edge is the label's half-width minus 30 and its top is 10 px below the
     * label, so a 200 px wide, 60 px tall label puts it at (70, 70). Any exception returns null.
     */
    public static Bitmap overlay(Bitmap label, Bitmap pin) {
        try {
            Bitmap bmOverlay
                    = Bitmap.createBitmap(label.getWidth(),
                    label.getHeight() + pin.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawBitmap(label, 0, 0, null);
            canvas.drawBitmap(pin, (label.getWidth() / 2 - 30), label.getHeight() + 10, null);
            return bmOverlay;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取view截图
    private Bitmap getViewBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its natural size before layout and
        // capture.
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        // Copies the drawing cache into a separate bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        return bitmap;
    }

    //回收bitmap
    private void gc() {
        // Releases the marker bitmap held in the field and asks for a collection.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
    }

    /**
     * 更新地图状态显示面板
     * 根据坐标点自适应更新地图可视区域
     */
    private void updateMap(List<LatLng> points) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : points) {
            builder = builder.include(latLng);
        }
        double x = (points.get(0).latitude + points.get(1).latitude) / 2;
        double y = (points.get(0).longitude + points.get(1).longitude) / 2;

        LatLng latLng = new LatLng(x, y);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(14)
                .build();

        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.animateMapStatus(mMapStatusUpdate);

        MapStatusUpdate boundsUpdate = MapStatusUpdateFactory.newLatLngBounds(
                builder.build(),
                mMapView.getWidth(),
                mMapView.getHeight());
        //这一步改变状态  ...
        mBaiduMap.animateMapStatus(boundsUpdate);

    }

    /**
     * 得到需要标记的数据在集合的位置
     *
     * @param latLng
     */
    private int getArrayListPosition(LatLng latLng) {
        // Returns the index of the first point whose coordinates equal the given ones exactly, or
        // 0 when none does. Exact comparison works because markers are placed at these same LatLng
        // values.
        int positoin = 0;
        for (int i = 0; i < points.size(); i++) {
            if (latLng.latitude == points.get(i).latitude
                    && latLng.longitude == points.get(i).longitude) {
                positoin = i;
                break;
            }
        }
        return positoin;
    }

    /**
     * Bottom dialog listing the store addresses in mList. Its top button is relabelled to add a
     * new address, and the dialog is kept in iDialog so a row tap can close it.
     */
    private void selectStoreAddress() {
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_store_address)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((IDialog dialog, View view, int position) ->
                {
                    iDialog = dialog;
                    RecyclerView store_address_recy = view.findViewById(R.id.store_address_recy);
                    initAdapter(store_address_recy);
                    TextView guanbi_img = view.findViewById(R.id.guanbi_img);
                    guanbi_img.setText("新增地址");
                    view.findViewById(R.id.guanbi_img).setOnClickListener(l -> {
                        Intent intent = new Intent(PriceRatioActivity.this, NewCreateAddressActivity.class);
                        intent.putExtra("type2", 3);
                        startActivity(intent);
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                    });
                });
        builder.setScreenWidthP(1f).setGravity(Gravity.BOTTOM)
                .show();

    }

    /**
     * Binds a new store-address adapter to mList, with an empty view for an empty list.
     */
    private void initAdapter(RecyclerView recyclerView) {
        adapter = new AvailableAdapter(R.layout.item_availablelist_layout, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyclerView.getParent());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(mList);
    }

    /**
     * 联系人
     */
    private void deliveryaddress() {
        // Loads the store addresses filtered by checkStatus 2, replaces mList and then opens the
        // picker.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("checkStatus", 2);
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliveryaddress(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                String delivery = data.toString();
                mList.clear();
                JSONArray jsonArray = JSONArray.parseArray(delivery);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        AddressModel deliveryModel = JSON.parseObject(jsonArray.get(i).toString(), AddressModel.class);
                        mList.add(deliveryModel);
                    }
                }
                selectStoreAddress();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Rows of the store-address picker. Tapping a row makes it the only start address, redraws the
     * route and requests new quotes; the edit icon opens the address editor for that shop.
     */
    class AvailableAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {
        private Context mContext;

        public AvailableAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressModel item) {
            // The position is captured when the row is bound and stored in postions on tap.
            int i = helper.getLayoutPosition();
            helper.setText(R.id.address, item.getShopAddress() + item.getShopAddressDetail());
            helper.setText(R.id.people_name, item.getContactName());
            helper.setText(R.id.people_phone, item.getContactPhone());
            helper.setText(R.id.successNum, "已支持" + item.getSuccessNum() + "家,共" + item.getAllNum() + "家送货平台");
            helper.getView(R.id.imgbg).setBackgroundResource(R.mipmap.bianji);
            helper.getView(R.id.neirong_lin).setOnClickListener(l -> {
                postions = i;
                startList.clear();
                // setPriceRelationsData reads the city and shop id from this first element, so
                // replacing the list changes the next quote request.
                startList.add(new StartAddressModel(item.getContactName(), item.getContactPhone(), item.getShopAddress(),
                        item.getShopAddressDetail(), item.getShopLng(), item.getShopLat(), item.getCityName(), item.getId()));
                // Old markers and line are removed before setBrokenLine adds the new ones.
                mBaiduMap.clear();
                setBrokenLine(startList, endtList);//调用
                setPriceRelationsData();//调用
                iDialog.dismiss();
            });
            helper.getView(R.id.edit_addresslin).setOnClickListener(l -> {
                Intent intent = new Intent(mContext, NewCreateAddressActivity.class);
                intent.putExtra("shopId", item.getShopId());
                intent.putExtra("type", 1);
                startActivity(intent);
            });
        }
    }

    /**
     * Goods type and weight dialog. The minus and plus buttons edit the text, and confirming needs
     * a highlighted type; it then stores goodType and weight, updates the label and requests
     * quotes.
     */
    private void getTypeWeight() {
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_type_weoght)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((IDialog dialog, View view, int position) ->
                {
                    TextView title_tv = view.findViewById(R.id.title_tv);
                    title_tv.setText("货物类型");
                    TextView weight_reduce_tv = view.findViewById(R.id.weight_reduce_tv);
                    TextView weight_plus_tv = view.findViewById(R.id.weight_plus_tv);
                    TextView weight_tv = view.findViewById(R.id.weight_tv);
                    // Starts from the current weight, which is 1 before any change.
                    weight_tv.setText(String.valueOf(weight));
                    weight_reduce_tv.setOnClickListener(l -> {
                        weightInt = Integer.parseInt(weight_tv.getText().toString());
                        weightInt--;
                        // The shown weight never goes below 1: at "1", minus computes 0 and shows
                        // "1" again.
                        if (weightInt <= 1) {
                            weight_tv.setText("1");
                        } else {
                            weight_tv.setText(weightInt + "");
                        }
                    });
                    weight_plus_tv.setOnClickListener(l -> {
                        weightInt = Integer.parseInt(weight_tv.getText().toString());
                        weightInt++;
                        if (weightInt <= 1) {
                            weight_tv.setText("1");
                        } else {
                            // Increments past 40 are refused with a toast: at "40", plus computes
                            // 41 and the text stays "40".
                            if (weightInt > 40) {
                                showtoas("货物重量不可超过20kg");
                            } else {
                                weight_tv.setText(weightInt + "");
                            }
                        }
                    });
                    RecyclerView worecord_recy = view.findViewById(R.id.worecord_recy);
                    initTypeAdapter(worecord_recy);
                    view.findViewById(R.id.setAddress_btn_lin).setOnClickListener(l -> {
                        if (typeposition == -1) {
                            showtoas("请选择货物类型");
                        } else {
                            // goodType takes the id of the highlighted goods type, not its
                            // position.
                            goodType = goodTypeModelList.get(typeposition).getId();
                            weight = Integer.parseInt(weight_tv.getText().toString());
                            if (weight == 0) {
                                showtoas("请输入重量");
                            } else {
                                cargoinfo_tv.setText(goodTypeModelList.get(typeposition).getValue() + "/" + weight + "kg >");
                                setPriceRelationsData();//调用
                                dialog.dismiss();
                            }
                        }
                    });
                });
        builder.setScreenWidthP(1f).setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Three-column grid of goods types that restores the current highlight and sends taps to
     * typeclick.
     */
    private void initTypeAdapter(RecyclerView recyclerView) {
        cargListAdapter = new CargAdapter(PriceRatioActivity.this, goodTypeModelList);
        recyclerView.setLayoutManager(new GridLayoutManager(PriceRatioActivity.this, 3));
        recyclerView.setAdapter(cargListAdapter);
        cargListAdapter.setData(goodTypeModelList);
        cargListAdapter.notifyDataSetChanged();
        cargListAdapter.setpositon(typeposition);
        cargListAdapter.setOnItemClickListener(typeclick);
    }

    /**
     * Loads the goods types once the store's type is known. It appends each to goodTypeModelList,
     * preselects the one whose id equals goodType, and opens the type dialog when the list is
     * non-empty.
     */
    private void goodType() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.goodType(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                JSONArray jsonArray = JSONArray.parseArray(data.toString());
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        GoodTypeModel goodModel = JSON.parseObject(jsonArray.get(i).toString(), GoodTypeModel.class);
                        goodTypeModelList.add(goodModel);
                        // The store's own industry type becomes both the list highlight and the
                        // dialog's preselected type.
                        if (goodModel.getId() == goodType) {
                            mposition = i;
                            typeposition = i;
                        }
                    }
                    getTypeWeight();
                }
            }
        });
    }

    private void setListener() {
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.i("top------->1", bottomSheet.getTop() + "");
                Log.i("top------->2", design_bottom_sheet_bar.getHeight() * 2 + "");

                if (bottomSheet.getTop() < design_bottom_sheet_bar.getHeight() * 2) {
                    //由全透明慢慢加深到不透明
                    AnimationSet animationSet = new AnimationSet(true);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0f, slideOffset);
                    animationSet.addAnimation(alphaAnimation);
                    animationSet.setDuration(200);
                    //动画集合 fillAfter参数设置为true
                    animationSet.setFillAfter(true);
                    design_bottom_sheet_bar.setAlpha(slideOffset);
                    design_bottom_sheet_bar.setVisibility(View.VISIBLE);
                } else {
                    design_bottom_sheet_bar.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    /**
     * 数据初始化
     */
    private void storeInformation() {
        // Loads the current store by the saved storeId. Its industryType becomes goodType, and
        // then the goods types are loaded.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", MainApplication.mSpUtils.getString("storeId"));
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getIdHttp(stringObjectMap, API.STORE, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // A missing value becomes "", but Integer.parseInt below then throws, so
                // industryType must be numeric.
                industryTypeName = (jsonObject.getString("industryTypeName") != null) ? jsonObject.getString("industryTypeName") : "";
                industryType = (jsonObject.getString("industryType") != null) ? jsonObject.getString("industryType") : "";
                goodType = Integer.parseInt(industryType);
                goodType();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Wires the quote sheet to the map: when the sheet settles expanded or collapsed, the map is
     * refitted above it. While sliding, the title bar's alpha follows the slide offset near the
     * top. The sheet starts collapsed.
     */
    private void initBottomSheet() {
        behavior = BottomSheetBehavior.from(bottom_sheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Expanded uses the sheet's full height as the bottom margin, collapsed uses the
                // peek height.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        //开启
                        if (points == null) {
                            return;
                        }
                        setBounds(points, bottom_sheet.getHeight());
                    }
                    break;
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        if (points == null) {
                            return;
                        }
                        setBounds(points, behavior.getPeekHeight());
                    }
                    break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The bar is shown only when the sheet's top is within twice the bar's height of
                // the screen top; its alpha equals the offset, so 0.5 gives half opacity.
                if (bottom_sheet.getTop() < design_bottom_sheet_bar.getHeight() * 2) {
                    //由全透明慢慢加深到不透明
                    AnimationSet animationSet = new AnimationSet(true);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0f, slideOffset);
                    animationSet.addAnimation(alphaAnimation);
                    animationSet.setDuration(200);
                    //动画集合 fillAfter参数设置为true
                    animationSet.setFillAfter(true);
                    design_bottom_sheet_bar.setAlpha(slideOffset);
                    design_bottom_sheet_bar.setVisibility(View.VISIBLE);
                } else {
                    design_bottom_sheet_bar.setVisibility(View.INVISIBLE);
                }
            }
        });
        //设置成半展开状态
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }

    /**
     * Fits both route points into view with 300 px margins on three sides and the given bottom
     * margin, then pads the map's bottom by that amount minus 100: a peek height of 400 gives 300.
     */
    private void setBounds(List<LatLng> points, int bottom) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(points);
        final MapStatusUpdate bounds2 = MapStatusUpdateFactory.newLatLngZoom(builder.build(), 300, 300, 300, bottom);
        //更新至新边界，保证以bottom为底
        mBaiduMap.setMapStatus(bounds2);
        mBaiduMap.setViewPadding(0, 0, 0, bottom - 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Billing-mode dialog: confirming shows the chosen label and sets callOrderType to "ALL" for
     * row 0, otherwise "SUCCESSIVELY".
     */
    private void setBillingMode() {
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_billmode)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) ->
                {

                    RecyclerView worecord_recy = view.findViewById(R.id.worecord_recy);
                    initBillmodeAdapter(worecord_recy);
                    view.findViewById(R.id.setAddress_btn_lin).setOnClickListener(l -> {
                        if (billModepostion == -1) {
                            showtoas("请选择发单模式");
                        }
                        typeswitch_tv.setText(billList.get(billModepostion));
                        callOrderType = billModepostion == 0 ? "ALL" : "SUCCESSIVELY";
                        dialog.dismiss();
                    });
                });
        builder.setScreenWidthP(1f).setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Binds a new adapter and refills billList with the two modes each time the dialog opens, so
     * row 0 always means "ALL".
     */
    public void initBillmodeAdapter(RecyclerView recyclerView) {
        billModeAdapter = new BillModeAdapter(R.layout.item_spec_layout, this);
        billModeAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyclerView.getParent());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(billModeAdapter);
        billList.clear();
        billList.add("同时呼叫");
        billList.add("依次呼叫");
        billModeAdapter.setNewData(billList);
    }

    /**
     * Layout that the base activity inflates for this screen.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.activity_price_ratio;
    }

    /**
     * Rows of the billing-mode dialog: the tick shows on the row equal to billModepostion, and a
     * tap moves it and redraws all rows.
     */
    class BillModeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context mContext;

        public BillModeAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            int i = helper.getLayoutPosition();
            helper.setText(R.id.specname_tv, item);
            if (billModepostion == i) {
                helper.getView(R.id.yixuan_img).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.yixuan_img).setVisibility(View.GONE);
            }
            helper.getView(R.id.specname_tv).setOnClickListener(l -> {
                billModepostion = helper.getLayoutPosition();
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Payment-method rows. With two methods, row 0 is balance with a recharge link and row 1 is
     * WeChat; a single row is always WeChat. The row equal to payPostion is ticked and shaded.
     */
    class PayAdapter extends BaseQuickAdapter<PayTypeModel, BaseViewHolder> {
        private Context mContext;

        public PayAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, PayTypeModel item) {
            int i = helper.getLayoutPosition();
            helper.setText(R.id.pay_name_tv, item.getName());
            helper.setText(R.id.usableAmt_tv, item.getUsableAmt());
            RelativeLayout item_rel = helper.getView(R.id.item_rel);
            ImageView yixuan_img = helper.getView(R.id.yixuan_img);
            ImageView pay_logo_image = helper.getView(R.id.pay_logo_image);
            TextView recharge_tv = helper.getView(R.id.recharge_tv);
            if (payList.size() > 1) {
                if (i == 0) {
                    pay_logo_image.setBackgroundResource(R.mipmap.xianjin_pay);
                    recharge_tv.setVisibility(View.VISIBLE);
                } else {
                    pay_logo_image.setBackgroundResource(R.mipmap.wechat_pay);
                    recharge_tv.setVisibility(View.GONE);
                }
            } else {
                pay_logo_image.setBackgroundResource(R.mipmap.wechat_pay);
                recharge_tv.setVisibility(View.GONE);

            }
            if (payPostion == i) {
                yixuan_img.setVisibility(View.VISIBLE);
                item_rel.setBackgroundColor(Color.parseColor("#F8F8F8"));
            } else {
                yixuan_img.setVisibility(View.INVISIBLE);
                item_rel.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            // A tap stores the row as payPostion, which pay_ok_tv reads to choose the channel.
            helper.getView(R.id.item_rel).setOnClickListener(l -> {
                payPostion = helper.getLayoutPosition();
                notifyDataSetChanged();
            });
            // Recharge opens the top-up screen and closes the payment dialog, so payment starts
            // again from payment_tv.
            recharge_tv.setOnClickListener(l -> {
                Intent intent = new Intent(mContext, MoneyActivity.class);
                mContext.startActivity(intent);
                paydialog.dismiss();
            });
        }
    }
}
