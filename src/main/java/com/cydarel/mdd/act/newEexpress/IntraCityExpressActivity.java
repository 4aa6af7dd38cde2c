package com.cydarel.mdd.act.newEexpress;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AressModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.CargoInformationActivity;
import com.cydarel.mdd.act.MoneyActivity;
import com.cydarel.mdd.act.ReceivingActivity;
import com.cydarel.mdd.act.RunningRulesActivity;
import com.cydarel.mdd.act.StoreInvitationActivity;
import com.cydarel.mdd.adapter.CouponListdapter;
import com.cydarel.mdd.adapter.UnCouponListdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.AddressModel;
import com.cydarel.mdd.mymodel.BillingModel;
import com.cydarel.mdd.mymodel.CancelruleModel;
import com.cydarel.mdd.mymodel.CouponDeliveryModel;
import com.cydarel.mdd.mymodel.CustomerAddressModel;
import com.cydarel.mdd.mymodel.DeliverySupplierModel;
import com.cydarel.mdd.mymodel.GoodTypeModel;
import com.cydarel.mdd.mymodel.GuizeModel;
import com.cydarel.mdd.mymodel.ParamModel;
import com.cydarel.mdd.mymodel.PayTypeModel;
import com.cydarel.mdd.mymodel.RuleModel;
import com.cydarel.mdd.view.CycleWheelViewHous;
import com.cydarel.mdd.ykutils.DateUtils;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.StringUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import pl.droidsonroids.gif.GifImageView;

/**
 * All booking state lives in fields shared by the click handlers, the dialog lambdas and the
 * network callbacks. Any method may therefore read a value that another callback has just
 * replaced, and the order in which requests complete decides what the screen shows.
 */
public class IntraCityExpressActivity extends BaseActivity {


    @BindView(R.id.cancelrule_lin)
    LinearLayout cancelrule_lin;
    @BindView(R.id.pickup_txt)
    RelativeLayout pickup_txt;
    @BindView(R.id.quan_rel)
    RelativeLayout quan_rel;
    @BindView(R.id.quan_txt)
    TextView quan_txt;
    @BindView(R.id.receiving_lin)
    RelativeLayout receiving_lin;
    @BindView(R.id.cargoinfo_rel)
    RelativeLayout cargoinfo_rel;
    @BindView(R.id.cancelrule_txt)
    TextView cancelrule_txt;
    @BindView(R.id.pickup)
    TextView pickup;
    @BindView(R.id.hwxinxi_txt)
    TextView hwxinxi_txt;
    @BindView(R.id.payment_tv)
    TextView payment_tv;
    @BindView(R.id.estimate_txt)
    TextView estimate_txt;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fahuo_rel)
    RelativeLayout fahuo_rel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.shopAddress)
    TextView shopAddress;
    @BindView(R.id.contactInfo)
    TextView contactInfo;
    @BindView(R.id.wuaddress_tv)
    TextView wuaddress_tv;
    @BindView(R.id.hasDz_lin)
    LinearLayout hasDz_lin;
    @BindView(R.id.consigneeinfo_tv)
    TextView consigneeinfo_tv;
    @BindView(R.id.consigneeaddress_tv)
    TextView consigneeaddress_tv;
    @BindView(R.id.transportnum_tv)
    TextView transportnum_tv;
    @BindView(R.id.discountdetails_tv)
    TextView discountdetails_tv;
    @BindView(R.id.youhui_lin)
    LinearLayout youhui_lin;
    @BindView(R.id.fahuo_lin)
    LinearLayout fahuo_lin;
    @BindView(R.id.expense_details_lin)
    LinearLayout expense_details_lin;
    @BindView(R.id.fahuotip_tv)
    TextView fahuotip_tv;
    /**
     * Adapter for the store picker dialog. It stays null until that dialog is first built, and
     * onResume uses this to decide whether store addresses need refetching.
     */
    private AvailableAdapter adapter;
    private AnimationSet animationSet;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Stores listed in the picker dialog. deliveryaddress clears and refills this list on startup
     * and on each resume once the picker exists.
     */
    private List<AddressModel> mList = new ArrayList<>();
    /**
     * Store list from the startup request. Only its first entry is read, and it becomes the
     * default sender address.
     */
    private List<AddressModel> mList1 = new ArrayList<>();
    private int postions = 0;
    /**
     * Raw JSON text of the receiver list returned by ReceivingActivity. onActivityResult parses it
     * into addmodelList.
     */
    private String value = "";
    private String toAddress;
    private String toAddressDetail;
    /**
     * An empty toLongitude is the test used throughout the class for "no receiver chosen yet". It
     * blocks editing the pickup time and cargo, hides the discount details, and makes setData1
     * show the channel list instead of pricing.
     */
    private String toLongitude;
    private String toLatitude;
    private String toReceiverName;
    private String toMobile;
    private String userMobile;
    /**
     * Taken from whichever store is current and sent both to pricing and in the order ParamBean.
     */
    private String cityName = "";
    /**
     * Today's date as year-month-day with dashes, set once by setTimedata. A "today"
     * appointmentDate is this value plus a space and HH:mm.
     */
    private String today;
    private String omsOrderId;
    /**
     * Empty for immediate pickup. Otherwise a date, a space and a time, built when the pickup
     * dialog is confirmed.
     */
    private String appointmentDate = "";
    private String tips = "";
    private String cargoPrice = "";
    private String cityCode = "";
    private String shopId;
    /**
     * Date used for the "tomorrow" pickup choice, derived by DateUtils from today in setTimedata.
     */
    private String mindays;
    /**
     * Id of the current store address, sent to pricing as deliveryShopId and in the order
     * ParamBean.
     */
    private int ShopAddressId;
    /**
     * Starts at 9. goodType() replaces it with the id of the cargo type labelled "其他", and a
     * result from the cargo screen replaces it again.
     */
    private int goodType = 9;
    /**
     * Cargo weight in kilograms. The cargo screen result sets it, and it is copied into each
     * ReceiverListBean.
     */
    private int weight = 1;
    private int tradeChannel = 0;//支付方式; 0微信, 4余额支付
    /**
     * Never reassigned in this class, so pricing and the order both send 1.
     */
    private int deliveryType = 1;
    private int appointType = 0;//立即取件传0，指定时间传1
    /**
     * Stays 0, so the order ParamBean always carries 0 here.
     */
    private int isUseInsurance = 0;
    private Integer deliveryCode;
    private ImageView loading_img;
    private TextView wancheng_tv1;
    /**
     * Day labels for the pickup wheel. setTimedata appends today then tomorrow, so position 0 is
     * today and position 1 is tomorrow.
     */
    private ArrayList<String> daysDatas = new ArrayList<>();
    /**
     * Hour labels rebuilt by getHousCy for the chosen day.
     */
    private ArrayList<String> housDatas = new ArrayList<>();
    /**
     * Minute labels rebuilt by getMinDate, with seven or eight entries.
     */
    private ArrayList<String> minDatas = new ArrayList<>();
    CycleWheelViewHous housCY;
    private CycleWheelViewHous minCY;
    /**
     * Picker state kept in fields, so reopening the pickup dialog restores the last day, hour and
     * minute by label and by index.
     */
    String isday = "今天";
    int dayposition = 0;
    private String isHours = "立即取件";
    private int hoursposition = 0;
    private String isMin = "";
    private int minposition = 0;
    /**
     * Holds at most one receiver, rebuilt by setData1. When it is empty, ReceivingActivity is
     * opened with blank fields instead of the current receiver.
     */
    private List<ParamModel.ParamBean.ReceiverListBean> receiverListBeanList = new ArrayList<>();
    /**
     * Cleared and given exactly one ParamBean on each pay confirmation. orderPay sends element 0.
     */
    private List<ParamModel.ParamBean> paramBeanList = new ArrayList<>();
    /**
     * Quotes from the last pricing response, in response order. Index i here matches key i in Maps
     * and row i in the comparison list.
     */
    private List<BillingModel> billingModelList = new ArrayList<>();
    /**
     * Copies of the selected quotes, holding estimate, discount, random-amount type and delivery
     * code. It is rebuilt from Maps after every selection change, and its size decides whether
     * pricing, coupons and payment may go ahead.
     */
    private List<BillingModel> SelectedList = new ArrayList<>();
    /**
     * Row marked in the comparison list: -1 after a store is picked, 0 after a successful pricing.
     */
    private int mposition = -1;
    /**
     * Receivers fetched for userMobile. The list is appended to and never cleared, so its first
     * entry stays the one from the first response.
     */
    private List<CustomerAddressModel> customerAddressModelList = new ArrayList<>();
    /**
     * Channels for the current store, shown before any receiver exists.
     */
    private List<DeliverySupplierModel> modelList = new ArrayList<>();
    /**
     * Handle on the store picker dialog, so a row tap in AvailableAdapter can dismiss it.
     */
    private IDialog iDialog;
    /**
     * Loading dialog for pricing, closed by initAdapter, by the pricing error path or by an
     * "isServerError" event.
     */
    private Dialog mDialog;
    /**
     * Loading dialog for payment, closed after the pay response, on resume, and on payment events.
     */
    private Dialog mDialogPay;
    /**
     * Coupons that are usable for the current lowest estimate (selectable) and those that are not.
     * Both come from couponDelivery.
     */
    private List<CouponDeliveryModel.UnavailableBean> availablelist = new ArrayList<>();
    private List<CouponDeliveryModel.UnavailableBean> unavailablelist = new ArrayList<>();
    /**
     * Usable coupons fetched by couponDelivery2. Only the first one is applied automatically.
     */
    private List<CouponDeliveryModel.UnavailableBean> availablelist2 = new ArrayList<>();
    /**
     * Views inside the pay dialog. They stay null until getExpresspay builds it, which is why the
     * 1040 event checks paytype_rel first.
     */
    private RelativeLayout paytload_tv;
    private RelativeLayout timelong_rel;
    private CouponListdapter couponListAdapter;
    private UnCouponListdapter unCouponListdapter;
    private CouponListdapter unCouponListdapter2;
    /**
     * Highest and lowest estimate among the selected quotes, as plain text. getExpresspay may
     * later overwrite the maximum with the text shown in the price label.
     */
    private String maxEstimateMoney;
    private String minEstimateMoney;
    /**
     * Lowest selected estimate, or "" when nothing is selected. Coupon queries leave out their
     * amount parameter when it is "".
     */
    private String estimateMoney = "";
    /**
     * Index of the chosen coupon in availablelist, or -1 for none. Pricing and selection changes
     * reset it before couponDelivery2 may set it to 0.
     */
    private int yhqposition = -1;
    /**
     * Null after setData1 starts new pricing, "" after a coupon is deselected, otherwise the
     * chosen coupon's id as text. It is sent in the order ParamBean.
     */
    private String couponId;
    private String finalEstimate = "";
    /**
     * Amount taken off by a type 1 coupon, and discount rate on a ten-point scale for a type 2
     * coupon. Deselecting a coupon zeroes both.
     */
    private double amount;
    private double discount;
    private String maxDiscountMoney;
    private String minDiscountMoney;
    private String discountAmount = "0,00";
    private String butieModey;
    /**
     * Stays at its last value when a coupon is deselected. Only choosing a coupon changes it.
     */
    private Integer couponType = null;//1-满减券，2-折扣券
    @BindView(R.id.butie_txt)
    TextView butie_txt;
    @BindView(R.id.butie_txt2)
    TextView butie_txt2;
    private List<CancelruleModel> list = new ArrayList<>();
    private List<RuleModel> ruleModelList = new ArrayList<>();
    private List<GuizeModel> deliveryDamageCargoDescResList = new ArrayList<>();
    private String deliveryDamageCargoTitle;
    private List<PayTypeModel> payList = new ArrayList<>();
    /**
     * Index of the chosen row in payList. It starts at 0 and keeps its value between pay dialogs.
     * With two options, 0 means balance and 1 means WeChat.
     */
    private int payPostion = 0;
    private PayAdapter payAdapter;
    private TextView error_tv;
    /**
     * Wallet balance as text from walletbalance, compared against the amount to pay when balance
     * payment is chosen.
     */
    private String usableAmt;
    /**
     * Request codes for the cargo and receiver screens. onActivityResult tells the two results
     * apart by resultCode, not by these codes.
     */
    private final int REQUEST_CARG = 1091;
    private final int REQUEST_ADDRESS = 1090;
    private RelativeLayout paytype_rel;
    private IDialog paydialog;
    private TextView pay_ok_tv;
    private String deliveryId;
    /**
     * Keys run from 0 to n-1 and match billingModelList, because PriceJoin puts every index. The
     * selection loops depend on this when they walk i below Maps.size().
     */
    private HashMap<Integer, Boolean> Maps = new HashMap<>();// 运力选中状态
    private double thresholdAmount;
    /**
     * 0 when any selected quote has random-amount type 0, 1 when none does. With 1, paying first
     * opens the animation dialog from setLottie.
     */
    private Integer randomAmountType;
    private BijiaListAdapter listAdapter;
    /**
     * Coupon-adjusted highest and lowest estimates, formatted to two decimals.
     */
    private String maxfinalEstimate = "";
    private String minfinalEstimate = "";
    /**
     * Delivery codes of all selected quotes, rebuilt on pay confirmation and sent with the order.
     */
    private List<Integer> deliveryChannelList = new ArrayList<>();
    /**
     * Receivers parsed from the ReceivingActivity result. Only entry 0 is used.
     */
    private List<AressModel> addmodelList = new ArrayList<>();
    /**
     * Coupon count from deliverycount. When it is 0, the coupon row opens the invitation screen
     * instead of a coupon list.
     */
    private int totalCount;
    private List<GoodTypeModel> goodTypeModelList = new ArrayList<>();
    /**
     * Condensed bold font loaded from assets, used for the price and subsidy labels and for the
     * amount in the pay dialog.
     */
    private Typeface tf;
    private AssetManager mgr;
    private WuBijiaListAdapter wuBijiaListAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("同城跑腿");
        tvRtTitle.setVisibility(View.VISIBLE);
        tvRtTitle.setText("送货记录");
        // The order id is passed through unchanged to orderPay. The user mobile selects which
        // customer's saved receiver gets preloaded.
        omsOrderId = getIntent().getStringExtra("omsOrderId");
        userMobile = getIntent().getStringExtra("userMobile");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        mgr = getAssets();
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");//通过AssetManager来获取字体文件
        estimate_txt.setTypeface(tf);
        butie_txt.setTypeface(tf);
        // Must run before the pickup dialog opens, because it fills the day labels and the today
        // and tomorrow dates the dialog writes into appointmentDate.
        setTimedata();
        getPermissionTool();
        // Two separate store requests. The first sets the default sender and channel list, and the
        // second fills the picker list and may load the receiver, which starts pricing.
        deliveryaddress1();
        deliveryaddress();
        // estimateMoney is still "" here, so the first coupon count is requested without an
        // amount.
        deliverycount(estimateMoney);
        // Prepares the rotation shown after a successful payment. It has to exist before
        // onReceiveEvent can receive a success event.
        loadIng();
        couponListAdapter = new CouponListdapter(this, availablelist);
        unCouponListdapter = new UnCouponListdapter(this, unavailablelist);
        // availableAlllist is a field initialiser, so it already exists here even though it is
        // declared near the end of the class.
        unCouponListdapter2 = new CouponListdapter(this, availableAlllist);
        goodType();
    }

    @OnClick({R.id.iv_back, R.id.fahuo_rel, R.id.tv_rt_title, R.id.cancelrule_lin, R.id.cancelrule_txt, R.id.pickup_txt, R.id.quan_rel, R.id.receiving_lin, R.id.cargoinfo_rel, R.id.payment_tv
            , R.id.discountdetails_tv, R.id.expense_details_lin, R.id.youhui_lin})
    @Override
    public void onAllClick(View view) {
        // The parent handler runs first, then the view id picks the action. The receiver-dependent
        // actions check toLongitude first.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                startActivity(new Intent(this, NewExpressRecordActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.fahuo_rel://发货
                selectStoreAddress();
                break;
            case R.id.pickup_txt://取货时间
                // No pickup time can be chosen before a receiver exists.
                if (StringUtils.isEmpty(toLongitude)) {
                    showtoas("请选择收货人后，再修改取货时间");
                } else {
                    pickup();
                }
                break;
            case R.id.cancelrule_lin://取消规则
                startActivity(new Intent(this, RunningRulesActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.quan_rel://优惠券
                // A count of 0 sends the user to the invitation screen. With coupons but no
                // selected channel, all coupons are shown read-only. Otherwise a selectable list
                // is fetched for the current lowest estimate.
                if (totalCount == 0) {
                    startActivity(new Intent(this, StoreInvitationActivity.class));
                    overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                } else {
                    if (SelectedList.size() == 0) {
                        getcouponAllDelivery();
                    } else {
                        couponDelivery(estimateMoney);
                    }
                }
                break;
            case R.id.receiving_lin://收货信息
                Intent intent = new Intent(this, ReceivingActivity.class);
                // Prefills ReceivingActivity with the current receiver only after pricing has
                // built a receiver entry. The result comes back with RESULT_OK and is handled in
                // onActivityResult.
                if (receiverListBeanList.isEmpty()) {
                    intent.putExtra("toReceiverName", "");
                    intent.putExtra("toMobile", "");
                    intent.putExtra("toAddress", "");
                    intent.putExtra("toAddressDetail", "");
                    intent.putExtra("toLongitude", "");
                    intent.putExtra("toLatitude", "");
                } else {
                    intent.putExtra("toReceiverName", toReceiverName);
                    intent.putExtra("toMobile", toMobile);
                    intent.putExtra("toAddress", toAddress);
                    intent.putExtra("toAddressDetail", toAddressDetail);
                    intent.putExtra("toLongitude", toLongitude);
                    intent.putExtra("toLatitude", toLatitude);
                }
                intent.putExtra("userMobile", userMobile);
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            case R.id.cargoinfo_rel://货物信息
                if (StringUtils.isEmpty(toLongitude)) {
                    showtoas("请选择收货人后，再修改货物信息");
                } else {
                    Intent intent1 = new Intent(this, CargoInformationActivity.class);
                    // The cargo screen gets the current type id and weight. It answers with
                    // resultCode 1 and a comma-separated string.
                    intent1.putExtra("goodType", goodType);
                    intent1.putExtra("weight", weight);
                    startActivityForResult(intent1, REQUEST_CARG);
                    overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                }
                break;
            case R.id.payment_tv://付款
                if (SelectedList.size() == 0) {
                    showtoas("请选择跑腿平台");
                } else {
                    // With every selected quote of random-amount type 1, the animation dialog
                    // opens first and starts payment when tapped. Otherwise payment starts
                    // directly.
                    if (randomAmountType == 1) {
                        setLottie();
                    } else {
                        setOrderPayData();//支付
                    }
                }
                break;
            case R.id.discountdetails_tv:
            case R.id.youhui_lin:
                if (SelectedList.size() == 0) {
                    showtoas("请选择快递后，再查看优惠详情");
                } else {
                    // With no receiver, the tap does nothing.
                    if (!StringUtils.isEmpty(toLongitude)) {
                        discountDetails();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables payment and closes the pay loading dialog, covering a return from the WeChat
        // app or from the recharge screen.
        payment_tv.setEnabled(true);
        if (mDialogPay != null) {
            DialogUtil.closeDialog(mDialogPay); //关闭支付loading
        }
        // Once the store picker exists, addresses are refetched so stores added or edited in
        // NewCreateAddressActivity show up.
        if (adapter != null) {
            deliveryaddress();
            adapter.setNewData(mList);
        }
    }

    /**
     * 店铺地址
     */
    private void deliveryaddress() {
        // Fetches the store addresses for the picker. checkStatus is sent as 2 here and in
        // deliveryaddress1.
        Map<String, Object> map = new HashMap<>();
        map.put("checkStatus", 2);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliveryaddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel well) {
                Object data = well.getData();
                String aress = data.toString();
                mList.clear();
                JSONArray jsonArray = JSONArray.parseArray(aress);
                // Only a non-empty response reloads the customer receiver and pushes the list to
                // an open picker. An empty one leaves mList cleared.
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        AddressModel addressModel = JSON.parseObject(((JSONObject) jsonArray.get(i)).toJSONString(), AddressModel.class);
                        mList.add(addressModel);
                    }
                    // With a user mobile present, that customer's saved receiver is fetched. This
                    // leads on to setData1 and pricing.
                    if (userMobile != null && !userMobile.isEmpty()) {
                        getCustomerAddress(userMobile);
                    }
                    if (adapter != null) {
                        adapter.setNewData(mList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void error(String he) {
                showtoas(he);
            }
        });
    }

    private void deliveryaddress1() {
        // Same request as deliveryaddress, but the result fills mList1 and only its first entry is
        // used.
        Map<String, Object> map = new HashMap<>();
        map.put("checkStatus", 2);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliveryaddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel well) {
                Object data = well.getData();
                String aress = data.toString();
                mList1.clear();
                JSONArray jsonArray = JSONArray.parseArray(aress);
                // An empty response leaves the "choose sender" tip visible and the sender block
                // hidden.
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        AddressModel addressModel = JSON.parseObject(((JSONObject) jsonArray.get(i)).toJSONString(), AddressModel.class);
                        mList1.add(addressModel);

                    }
                    fahuotip_tv.setVisibility(View.GONE);
                    fahuo_lin.setVisibility(View.VISIBLE);
                    // Entry 0 becomes the sender. Its store id then loads the channel list for
                    // that store.
                    shopAddress.setText(mList1.get(0).getShopAddress() + mList1.get(0).getShopAddressDetail());
                    contactInfo.setText(mList1.get(0).getContactName() + "  " + mList1.get(0).getContactPhone());
                    ShopAddressId = mList1.get(0).getId();
                    cityName = mList1.get(0).getCityName();
                    shopId = mList1.get(0).getShopId();
                    addresssupplier(shopId);

                }
            }

            @Override
            public void error(String he) {
                showtoas(he);
            }
        });
    }

    /**
     * 店铺地址
     */
    private void selectStoreAddress() {
        // Bottom sheet listing the stores. The header button is relabelled to add a new address,
        // which opens NewCreateAddressActivity with type2 set to 3.
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_store_address)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    RecyclerView recyclerView = view.findViewById(R.id.store_address_recy);
                    initAdapter(recyclerView);
                    iDialog = dialog;
                    TextView delete_tv = view.findViewById(R.id.guanbi_img);
                    delete_tv.setText("新增地址");
                    view.findViewById(R.id.guanbi_img).setOnClickListener((v) -> {
                        Intent intent = new Intent(IntraCityExpressActivity.this, NewCreateAddressActivity.class);
                        intent.putExtra("type2", 3);
                        startActivity(intent);
                        IntraCityExpressActivity.this.overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);

                    });
                });
        builder.setScreenWidthP(1f).setGravity(Gravity.BOTTOM).show();
    }

    private void initAdapter(RecyclerView recyclerView) {
        // A new adapter is created each time the dialog is built. The adapter field then points at
        // it, and onResume and deliveryaddress refresh it.
        adapter = new AvailableAdapter(R.layout.item_availablelist_layout, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyclerView.getParent());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(mList);
    }


    /**
     * Rows show address, contact and supported-channel counts. A row tap makes that store the
     * sender, and the edit link opens the store's address editor.
     */
    class AvailableAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

        private Context mContext;

        public AvailableAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressModel item) {
            // The layout position is captured when the row is bound and stored in postions on tap.
            final int position = helper.getLayoutPosition();
            helper.setText(R.id.address, item.getShopAddress() + item.getShopAddressDetail());
            helper.setText(R.id.people_name, item.getContactName());
            helper.setText(R.id.people_phone, item.getContactPhone());
            helper.setText(R.id.successNum, "已支持" + item.getSuccessNum() + "家,共" + item.getAllNum() + "家送货平台");
            helper.getView(R.id.imgbg).setBackgroundResource(R.mipmap.bianji);

            // Switching store clears the row mark and the price labels, then reprices or relists
            // channels through setData1 before closing the picker.
            helper.getView(R.id.neirong_lin).setOnClickListener(v -> {
                postions = position;
                mposition = -1;
                estimate_txt.setText("¥--");
                butie_txt.setText("");
                shopId = item.getShopId();
                ShopAddressId = item.getId();
                cityName = item.getCityName();
                shopAddress.setText(item.getShopAddress() + item.getShopAddressDetail());
                contactInfo.setText(item.getContactName() + " " + item.getContactPhone());
                setData1();
                iDialog.dismiss();
            });
            helper.getView(R.id.edit_addresslin).setOnClickListener(v -> {
                // Opens the address editor for this store with type 1. Changes reach this screen
                // through the refetch in onResume.
                Intent intent = new Intent(IntraCityExpressActivity.this, NewCreateAddressActivity.class);
                intent.putExtra("shopId", item.getShopId());
                intent.putExtra("type", 1);
                startActivity(intent);
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 1 is the cargo screen. The text has the form type id, name, weight: "3,Box,2"
        // sets goodType 3, weight 2 and the label "Box,2kg".
        if (1 == resultCode) {//货物信息
            String index = data.getStringExtra("codedContent");
            Log.i("=====--2--=====", index);
            String[] strings = index.split(",");
            hwxinxi_txt.setTextColor(getResources().getColor(R.color.black));
            hwxinxi_txt.setText(strings[1] + "," + strings[2] + "kg");
            goodType = Integer.parseInt(strings[0]);
            weight = Integer.parseInt(strings[2]);
            setData1();
        } else {
            // RESULT_OK is the receiver screen. Its JSON list replaces addmodelList, and entry 0
            // becomes the receiver before repricing.
            if (RESULT_OK == resultCode) {//收货地址
                value = data.getStringExtra("codedContent");
                addmodelList.clear();
                if (value != "") {
                    addmodelList = new Gson().fromJson(value, new TypeToken<List<AressModel>>() {
                    }.getType());
                }
                // An empty result shows the "no receiver" text in place of the receiver block.
                if (value.isEmpty()) {
                    hasDz_lin.setVisibility(View.GONE);
                    wuaddress_tv.setVisibility(View.VISIBLE);
                } else {
                    wuaddress_tv.setVisibility(View.GONE);
                    hasDz_lin.setVisibility(View.VISIBLE);
                    consigneeinfo_tv.setText(addmodelList.get(0).getToReceiverName() + " " + addmodelList.get(0).getToMobile());
                    consigneeaddress_tv.setText(addmodelList.get(0).getToAddress() + addmodelList.get(0).getToAddressDetail());
                }
                // Entry 0 is read whether or not the result was empty.
                toReceiverName = addmodelList.get(0).getToReceiverName();
                toMobile = addmodelList.get(0).getToMobile();
                toAddress = addmodelList.get(0).getToAddress();
                toAddressDetail = addmodelList.get(0).getToAddressDetail();
                toLongitude = addmodelList.get(0).getToLongitude();
                toLatitude = addmodelList.get(0).getToLatitude();
                setData1();
            }
        }
    }

    /**
     * 取货时间
     */
    private void pickup() {
        // Bottom sheet with day, hour and minute wheels. Every wheel change writes isday, isHours,
        // isMin and their positions into fields, and confirming turns them into appointType and
        // appointmentDate.
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_pickup)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    // The hour and minute wheels are kept in fields so that the hour and day
                    // listeners can rebuild the minute labels later.
                    CycleWheelViewHous dateCY = view.findViewById(R.id.dayCw);
                    housCY = view.findViewById(R.id.housCy);
                    minCY = view.findViewById(R.id.minCy);
                    dateCY.setLabels(daysDatas);
                    dateCY.setSelection(dayposition);
                    // The hour list depends on the day and the minute list on the hour, so they
                    // are rebuilt in this order.
                    getHousCy(dayposition, housCY);
                    getMinDate(isHours, minCY);
                    dateCY.setDivider(Color.parseColor("#F4E4A0"), 1);
                    dateCY.setAlphaGradual(0.5f);
                    dateCY.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position, String label) {
                            Log.d("test========0", label);
                            isday = label;
                            dayposition = position;
                            // Both branches rebuild the hours for the new day, then the minutes
                            // for the current hour label.
                            if (isday.equals("明天")) {
                                getHousCy(dayposition, housCY);
                                getMinDate(isHours, minCY);
                            } else {
                                getHousCy(dayposition, housCY);
                                getMinDate(isHours, minCY);
                            }

                        }
                    });
                    // The title button returns the labels to today, immediate and no minute, then
                    // closes without repricing. The positions are left as they were.
                    view.findViewById(R.id.title).setOnClickListener((v) -> {
                        isday = "今天";
                        isHours = "立即取件";
                        isMin = "";
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.nextbtn_lin).setOnClickListener((v) -> {
                        if (isday.equals("今天")) {
                            // Today with the immediate label means appointType 0 and an empty
                            // date. Any hour for today gives appointType 1 with today's date and
                            // HH:mm. If no minute label was picked, "00" is used.
                            if (isHours.equals("立即取件")) {
                                pickup.setText(isday + " " + isHours);
                                appointmentDate = "";
                                appointType = 0;
                            } else {
                                appointType = 1;
                                if (isMin.equals("")) {
                                    pickup.setText(isday + " " + isHours + ":" + "00");
                                    appointmentDate = today + " " + isHours + ":" + "00";
                                } else {
                                    pickup.setText(isday + " " + isHours + ":" + isMin);
                                    appointmentDate = today + " " + isHours + ":" + isMin;
                                }
                            }
                        } else if (isday.equals("明天")) {
                            appointType = 1;
                            if (isHours.equals("立即取件")) {
                                // Reached when tomorrow is chosen while isHours still holds the
                                // immediate label, because tomorrow's first hour "01" is not
                                // re-read at index 0. The label then shows 01:00 and
                                // appointmentDate stays empty.
                                pickup.setText(isday + " " + "01：00");
                                appointmentDate = "";
                            } else {
                                if (isMin.equals("")) {
                                    pickup.setText(isday + " " + isHours + ":" + "00");
                                    appointmentDate = mindays + " " + isHours + ":" + "00";
                                } else {
                                    pickup.setText(isday + " " + isHours + ":" + isMin);
                                    appointmentDate = mindays + " " + isHours + ":" + isMin;
                                }
                            }
                        }
                        // Each confirmed pickup time reprices through setData1.
                        setData1();
                        dialog.dismiss();
                    });
                });
        builder.setScreenWidthP(1f).setGravity(Gravity.BOTTOM).show();
    }

    /**
     * 设置小时
     */
    final void getHousCy(int dayposition, CycleWheelViewHous housCycleWheelView) {
        // Builds the hour labels for the given day index, reselects the last hour index and hooks
        // a listener that rebuilds the minutes.
        housDatas.clear();
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (dayposition == 0) {//判断是否为当前日期
            housDatas.add("立即取件");//添加集合
            // Today starts two hours ahead. At 14:35 the labels are the immediate label then "16"
            // to "23", 9 in all. At 22:10 the start is 24, so only the immediate label is left.
            hour += 2;//加两个小时
            for (int i = hour; i < 24; i++) {//循环到剩余小时
                if (i < 10) {//判断是否小于十
                    housDatas.add("0" + i);//是则拼接0
                } else {
                    housDatas.add(i + "");//否则直接显示
                }
            }
        } else if (dayposition == 1) {
            // Tomorrow offers "01" to "23", 23 labels, with no immediate label.
            for (int i = 1; i < 24; i++) {//循环到剩余小时
                if (i < 10) {//判断是否小于十
                    housDatas.add("0" + i);//是则拼接0
                } else {
                    housDatas.add(i + "");//否则直接显示
                }
            }
            housCycleWheelView.setSelection(0);
        }
        housCycleWheelView.setLabels(housDatas);//传入集合
        // The previous hour index is reapplied to the new list, so the same index can stand for a
        // different hour after the day changes.
        housCycleWheelView.setSelection(hoursposition);
        housCycleWheelView.setDivider(Color.parseColor("#F4E4A0"), 1);
        housCycleWheelView.setAlphaGradual(0.5f);
        // At index 0 isHours keeps its current value. Only a later index is read back from the new
        // list.
        if (hoursposition > 0) {
            //修改选中时间
            isHours = housDatas.get(hoursposition);
        }
        getMinDate(isHours, minCY);
        housCycleWheelView.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                Log.d("test========1", label);
                isHours = label;
                hoursposition = position;
                getMinDate(isHours, minCY);
            }
        });
    }

    /**
     * 设置分钟
     */
    private void getMinDate(String isHours, CycleWheelViewHous minCycleWheelView) {
        // Minutes are "00" to "50" in steps of ten, then "59". For today with the immediate label
        // a blank entry comes first, so the list has eight labels instead of seven.
        minDatas.clear();
        if (isday.equals("今天")) {
            if (isHours.equals("立即取件")) {
                minDatas.add("");
            }
        }
        // i from 0 to 5 gives "00", "10" and so on up to "50". i = 6 gives "59".
        for (int i = 0; i < 7; i++) {
            if (i == 6) {
                minDatas.add("59");
            } else {
                minDatas.add(i + "0");
            }
        }
        minCycleWheelView.setLabels(minDatas);
        // The stored minute index is reapplied. With minposition 1, the seven-entry list shows
        // "10", but the list with the leading blank shows "00".
        minCycleWheelView.setSelection(minposition);
        minCycleWheelView.setDivider(Color.parseColor("#F4E4A0"), 1);
        minCycleWheelView.setAlphaGradual(0.5f);
        minCycleWheelView.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                Log.d("test========1", label);
                minposition = position;
                isMin = label;
            }
        });
    }

    /**
     * Called once from init. A second call would append the day labels again.
     */
    public void setTimedata() {
        daysDatas.add("今天");
        daysDatas.add("明天");
        //今天和明天的日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        today = sdf.format(new Date());
        mindays = DateUtils.getSpecifiedDayAfter(today);
    }

    /**
     * 权限申请
     */
    private void getPermissionTool() {
        // Requests storage and location permissions. All three callbacks do nothing, so the screen
        // carries on whether they are granted or not.
        PermissionTool.requestPermission(this, new PermissionTool.PermissionQuestListener() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }

            @Override
            public String onAlwaysDeniedData() {
                Log.i("aaaaa--------", "2222");
                return null;
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    private void setData1() {
        // Without a receiver, only the store's channel list is shown. With one, any chosen coupon
        // is dropped and one receiver entry is rebuilt from the current fields for repricing.
        if (StringUtils.isEmpty(toLongitude)) {
            addresssupplier(shopId);
        } else {
            yhqposition = -1;
            couponId = null;
            receiverListBeanList.clear();
            receiverListBeanList.add(new ParamModel.ParamBean.ReceiverListBean(toAddress, toAddressDetail, toLongitude, toLatitude, toReceiverName, toMobile, goodType, weight));
            PriceJoin(appointType, appointmentDate, cityName, ShopAddressId, deliveryType, receiverListBeanList);
        }
    }

    //聚合计费
    private void PriceJoin(int appointType, String appointmentDate, String cityName, int deliveryShopId, int deliveryType, List<ParamModel.ParamBean.ReceiverListBean> receiverListBeanList) {
        // Asks for quotes from all channels for the current store, receiver, cargo and pickup
        // time. The loading dialog is closed by initAdapter or by the error path.
        mDialog = DialogUtil.createLoadingDialog(this, "加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("appointType", appointType);//int 立即取件传0，指定时间传1
        map.put("appointmentDate", appointmentDate);// string 取件时间 appointType == 1时有效
        map.put("cityName", cityName);//string 城市名
        map.put("coordinateType", 1);
        map.put("deliveryShopId", deliveryShopId);//int 店铺地址id
        map.put("deliveryType", deliveryType);
        map.put("isUseInsurance", 0);
        map.put("receiverList", receiverListBeanList);//收货人列表
        // Pricing always sends no tip and trade channel 0, whatever payment is chosen later.
        map.put("tips", "");
        map.put("tradeChannel", 0);//int 支付方式 0-微信支付
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.orderbillin(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel well) {
                Object data = well.getData();
                JSONArray jsonArray = JSONArray.parseArray(data.toString());
                // Old selections and quotes are dropped before parsing, so Maps keys 0 to n-1 line
                // up with the new billingModelList.
                Maps.clear();
                billingModelList.clear();
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        BillingModel billingModel = JSON.parseObject(((JSONObject) jsonArray.get(i)).toJSONString(), BillingModel.class);
                        billingModelList.add(billingModel);
                        Maps.put(i, false);
                    }
                }
                // No quotes: the list is rebound empty and the user is told no channel is
                // available.
                if (jsonArray.size() == 0) {
                    initAdapter();
                    showtoas("暂无可使用跑腿");
                    DialogUtil.closeDialog(mDialog);
                } else {
                    // With quotes, the first one is preselected and marked, and everything below
                    // works on that one-entry selection.
                    mposition = 0;
                    estimate_txt.setText("¥--");
                    butie_txt.setText("");
                    initAdapter();
                    transportnum_tv.setText("已选" + "1" + "个运力");
                    Maps.put(0, true);
                    listAdapter.setMaps(Maps);// 在修改时需要重新设置adapter，不然数据会错乱
                    if (Maps.containsValue(true)) {// Map集合是否包含true
                        SelectedList.clear();
                        // With Maps {0:true, 1:false, 2:false}, SelectedList gets one copy of
                        // quote 0.
                        for (int i = 0; i < Maps.size(); i++) {
                            if (Maps.get(i)) {
                                SelectedList.add(new BillingModel(billingModelList.get(i).getEstimateMoney(), billingModelList.get(i).getDiscountMoney(), billingModelList.get(i).getRandomAmountType(), billingModelList.get(i).getDeliveryCode()));
                            }
                        }
                    } else {
                        SelectedList.clear();
                    }
                    if (SelectedList.size() > 0) {
                        // Minimum and maximum are chosen by getBigEstimateMoney, and the strings
                        // shown and sent are that number's text (a quote without an estimate or
                        // discount counts as 0). For estimates 12.5 and 18 the text is "¥12.5 ~ 18"
                        // and estimateMoney is "12.5". The lowest price is the one coupon queries
                        // use.
                        Optional<BillingModel> maxBean = SelectedList.stream().max(Comparator.comparing(BillingModel::getBigEstimateMoney));//最大
                        Log.i("maxMoney======", maxBean.get().getBigEstimateMoney().toPlainString());
                        maxEstimateMoney = maxBean.get().getBigEstimateMoney().toPlainString();
                        Optional<BillingModel> minBean = SelectedList.stream().min(Comparator.comparing(BillingModel::getBigEstimateMoney));//最小
                        minEstimateMoney = minBean.get().getBigEstimateMoney().toPlainString();
                        estimateMoney = minEstimateMoney;
                        Optional<BillingModel> maxDiscountBean = SelectedList.stream().max(Comparator.comparing(BillingModel::getBigDiscountMoney));//最大
                        maxDiscountMoney = maxDiscountBean.get().getBigDiscountMoney().toPlainString();
                        Optional<BillingModel> minDiscountBean = SelectedList.stream().min(Comparator.comparing(BillingModel::getBigDiscountMoney));//最小
                        minDiscountMoney = minDiscountBean.get().getBigDiscountMoney().toPlainString();
                        // Selected random-amount types [1, 0] give 0 and hide the extra subsidy
                        // note. All 1 give 1, show it, and route payment through setLottie.
                        boolean anyMatch = SelectedList.stream().filter(o -> o.getRandomAmountType() == 0).findAny().isPresent();
                        if (anyMatch) {
                            randomAmountType = 0;
                            butie_txt2.setVisibility(View.GONE);
                        } else {
                            randomAmountType = 1;
                            butie_txt2.setVisibility(View.VISIBLE);
                        }

                        // For estimate texts 9.00 and 15.00 with discount texts 1.00 and 3.00, the
                        // price label shows a range and the subsidy label also shows one. The
                        // subsidy collapses to one value when its minimum and maximum texts match.
                        if (SelectedList.size() > 1) {
                            estimate_txt.setText("¥" + minEstimateMoney + " ~ " + maxEstimateMoney);
                            if (minDiscountMoney.equals(maxDiscountMoney)) {
                                butie_txt.setText("补贴 ¥" + minDiscountMoney);
                            } else {
                                butie_txt.setText("补贴 ¥" + minDiscountMoney + " ~ " + maxDiscountMoney);
                            }
                        } else {
                            estimate_txt.setText("¥" + minEstimateMoney);
                            butie_txt.setText("补贴 ¥" + minDiscountMoney);
                        }

                    } else {
                        estimateMoney = "";
                        estimate_txt.setText("¥--");
                        butie_txt.setText("补贴 ¥--");
                    }
                    yhqposition = -1;
                    if (SelectedList.size() > 0) {
                        // With a selection, couponDelivery2 applies the first usable coupon to the
                        // lowest estimate. Otherwise only the coupon count is refreshed.
                        couponDelivery2(estimateMoney);
                    } else {
                        deliverycount(estimateMoney);
                    }
                }
            }

            @Override
            public void error(String he) {
                showtoas(he);
                DialogUtil.closeDialog(mDialog);
            }
        });
    }

    /**
     * Rebinds the comparison list to the current quotes and selection map. It clears estimateMoney
     * first, so the coupon count here is requested without an amount, and it closes the pricing
     * loading dialog.
     */
    private void initAdapter() {
        estimateMoney = "";
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new BijiaListAdapter(this, billingModelList, Maps);
        listAdapter.setOnItemClickListener(storeck);
        listAdapter.setpositon(mposition);
        rlvLevel.setAdapter(listAdapter);
        deliverycount(estimateMoney);
        DialogUtil.closeDialog(mDialog);
    }

    /**
     * A row tap flips that quote's selection. The same min/max, random-amount and coupon steps as
     * PriceJoin then run on the new selection.
     */
    private BijiaListAdapter.OnItemClickListener storeck = new BijiaListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, BijiaListAdapter.ViewName viewName, int position) {
            if (view.getId() == R.id.bijia_rel) {
                // With Maps {0:true, 1:false}, tapping row 1 gives {0:true, 1:true}, so
                // SelectedList has both quotes and the price becomes a range.
                if (Maps.get(position)) {
                    Maps.put(position, false);
                } else {
                    Maps.put(position, true);
                }
                listAdapter.setMaps(Maps);// 在修改时需要重新设置adapter，不然数据会错乱
                if (Maps.containsValue(true)) {// Map集合是否包含true
                    SelectedList.clear();
                    for (int i = 0; i < Maps.size(); i++) {
                        if (Maps.get(i)) {
                            SelectedList.add(new BillingModel(billingModelList.get(i).getEstimateMoney(), billingModelList.get(i).getDiscountMoney(), billingModelList.get(i).getRandomAmountType(), billingModelList.get(i).getDeliveryCode()));
                        }
                    }
                } else {
                    SelectedList.clear();
                }
                if (SelectedList.size() > 0) {
                    Optional<BillingModel> maxBean = SelectedList.stream().max(Comparator.comparing(BillingModel::getBigEstimateMoney));//最大
                    Log.i("maxMoney======", maxBean.get().getBigEstimateMoney().toPlainString());
                    maxEstimateMoney = maxBean.get().getBigEstimateMoney().toPlainString();
                    Optional<BillingModel> minBean = SelectedList.stream().min(Comparator.comparing(BillingModel::getBigEstimateMoney));//最小
                    minEstimateMoney = minBean.get().getBigEstimateMoney().toPlainString();
                    estimateMoney = minEstimateMoney;
                    Optional<BillingModel> maxDiscountBean = SelectedList.stream().max(Comparator.comparing(BillingModel::getBigDiscountMoney));//最大
                    maxDiscountMoney = maxDiscountBean.get().getBigDiscountMoney().toPlainString();
                    Optional<BillingModel> minDiscountBean = SelectedList.stream().min(Comparator.comparing(BillingModel::getBigDiscountMoney));//最小
                    minDiscountMoney = minDiscountBean.get().getBigDiscountMoney().toPlainString();
                    boolean anyMatch = SelectedList.stream().filter(o -> o.getRandomAmountType() == 0).findAny().isPresent();
                    if (anyMatch) {
                        randomAmountType = 0;
                        butie_txt2.setVisibility(View.GONE);
                    } else {
                        randomAmountType = 1;
                        butie_txt2.setVisibility(View.VISIBLE);
                    }
                    if (SelectedList.size() > 1) {
                        estimate_txt.setText("¥" + minEstimateMoney + " ~ " + maxEstimateMoney);
                        if (minDiscountMoney.equals(maxDiscountMoney)) {
                            butie_txt.setText("补贴 ¥" + minDiscountMoney);
                        } else {
                            butie_txt.setText("补贴 ¥" + minDiscountMoney + " ~ " + maxDiscountMoney);
                        }
                    } else {
                        estimate_txt.setText("¥" + minEstimateMoney);
                        butie_txt.setText("补贴 ¥" + minDiscountMoney);
                    }

                } else {
                    estimateMoney = "";
                    estimate_txt.setText("¥--");
                    butie_txt.setText("补贴 ¥--");
                }
                // Any chosen coupon index is dropped, because the lowest estimate may have
                // changed.
                yhqposition = -1;
                if (SelectedList.size() > 0) {
                    couponDelivery2(estimateMoney);
                } else {
                    deliverycount(estimateMoney);
                }
                // The channel count shown follows SelectedList, so it reads 0 after the last row
                // is deselected.
                transportnum_tv.setText("已选" + SelectedList.size() + "个运力");
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * Payment starts by checking wallet authorisation, then the balance, before the pay dialog
     * opens.
     */
    private void setOrderPayData() {
        walletstoreauthor();
    }

    /**
     * 保存订单
     */
    private void orderPay(List<ParamModel.ParamBean> paramBeanList, Integer deliveryCode, String maxEstimateMoney, String minEstimateMoney, List<Integer> deliveryChannelList) {
        // Shows the paying dialog and disables the pay button until the response or an event
        // enables it again.
        mDialogPay = DialogUtil.createLoadingDialog(this, "支付中...");
        payment_tv.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        // Only the single ParamBean built in the pay dialog is sent, together with the high and
        // low prices and every selected delivery code.
        map.put("param", paramBeanList.get(0));
        map.put("isApp", 1);//是否APP调用
        map.put("deliveryChannel", deliveryCode);
        map.put("omsOrderId", omsOrderId);
        map.put("higPrice", maxEstimateMoney);
        map.put("lowPrice", minEstimateMoney);
        map.put("deliveryChannelList", deliveryChannelList);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.orderPay(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel well) {
                Object data = well.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // The response names the payment channel. "WX" carries the WeChat prepay fields
                // copied into a PayReq and sent to the WeChat app. The outcome returns later as a
                // payment event.
                if (jsonObject.getString("tradeChannelType").equals("WX")) {//微信支付
                    deliveryId = jsonObject.getString("deliveryId");
                    String appid = jsonObject.getString("appId");
                    IWXAPI api = WXAPIFactory.createWXAPI(IntraCityExpressActivity.this, appid, true);
                    api.registerApp(appid);
                    PayReq req = new PayReq();
                    req.appId = appid;
                    req.partnerId = jsonObject.getString("partnerId");
                    req.prepayId = jsonObject.getString("prepayId");
                    req.packageValue = jsonObject.getString("packageStr");
                    req.nonceStr = jsonObject.getString("nonceStr");
                    req.timeStamp = jsonObject.getString("timeStamp");
                    req.sign = jsonObject.getString("paySign");
                    api.sendReq(req);
                } else {//其他支付方式
                    startActivity(new Intent(IntraCityExpressActivity.this, NewExpressRecordActivity.class));
                    overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                    finish();
                }
                // The loading dialog closes as soon as the request is handed over, before the
                // payment result is known.
                DialogUtil.closeDialog(mDialogPay);
                pay_ok_tv.setEnabled(true);
            }

            // After a failure, the base handler runs, then both pay buttons are enabled again and
            // the loading dialog is closed.
            @Override
            public void error(String he) {
                super.error(he);
                payment_tv.setEnabled(true);
                DialogUtil.closeDialog(mDialogPay);
                pay_ok_tv.setEnabled(true);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        // The event data text selects the outcome: "0" success, "-1" failure, "isServerError" to
        // close both loading dialogs. The data is read as text before the code is checked.
        switch (message.getData().toString()) {
            // Success swaps the pay choices for the loading panel, spins the icon for 3000 ms,
            // then shows the success icon and text.
            case "0"://-1支付失败;0 支付成功
                DialogUtil.closeDialog(mDialogPay);
                pay_ok_tv.setEnabled(true);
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
                break;
            // Failure sends the user to the record screen and finishes this one.
            case "-1":
                DialogUtil.closeDialog(mDialogPay);
                showtoas("支付失败");
                startActivity(new Intent(this, NewExpressRecordActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                finish();
                break;
            case "isServerError":
                DialogUtil.closeDialog(mDialogPay);
                DialogUtil.closeDialog(mDialog);
                break;
        }
        // Code 1040 carries a message string. It is shown in the pay dialog's error panel, but
        // only once that dialog has been built.
        if (message.getCode() == 1040) {
            String data = (String) message.getData();
            if (paytype_rel != null) {
                paytype_rel.setVisibility(View.GONE);
                paytload_tv.setVisibility(View.GONE);
                timelong_rel.setVisibility(View.VISIBLE);
                error_tv.setText(data);
            }
        }
        // Every event ends by enabling the payment button again.
        payment_tv.setEnabled(true);
    }

    /**
     * 获取收货人地址列表
     */
    private void getCustomerAddress(String userMobile) {
        // Loads the receivers saved for the given mobile. The first one becomes the receiver, and
        // pricing then starts through setData1.
        Map<String, Object> map = new HashMap<>();
        map.put("id", userMobile);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getCustomerAddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel well) {
                Object data = well.getData();
                String aress = data.toString();
                JSONArray jsonArray = JSONArray.parseArray(aress);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        CustomerAddressModel addressModel1 = JSON.parseObject(((JSONObject) jsonArray.get(i)).toJSONString(), CustomerAddressModel.class);
                        customerAddressModelList.add(addressModel1);
                    }
                    // Entry 0 is read only after a non-empty response has added to the list.
                    toReceiverName = customerAddressModelList.get(0).getName();
                    toMobile = customerAddressModelList.get(0).getPhone();
                    toAddress = customerAddressModelList.get(0).getAddress();
                    toAddressDetail = customerAddressModelList.get(0).getAddressDetail();
                    toLongitude = customerAddressModelList.get(0).getLng();
                    toLatitude = customerAddressModelList.get(0).getLat();
                    if (customerAddressModelList.isEmpty()) {
                        hasDz_lin.setVisibility(View.GONE);
                        wuaddress_tv.setVisibility(View.VISIBLE);
                    } else {
                        wuaddress_tv.setVisibility(View.GONE);
                        hasDz_lin.setVisibility(View.VISIBLE);
                        consigneeinfo_tv.setText(toReceiverName + " " + toMobile);
                        consigneeaddress_tv.setText(toAddress + toAddressDetail);
                    }
                    // A receiver now exists, so setData1 prices instead of listing channels.
                    setData1();
                }
            }
        });
    }

    /*支付动画*/
    private void setLottie() {
        // Full-screen animation dialog that cannot be dismissed by tapping outside. Tapping the
        // animation starts payment and closes it.
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_lottie_ayout)
                .setWindowBackgroundP(0.9f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    GifImageView send_igv = view.findViewById(R.id.send_igv);
                    send_igv.setOnClickListener((v) -> {
                        setOrderPayData();
                        dialog.dismiss();
                    });

                });
        builder.setScreenWidthP(1f).setGravity(Gravity.CENTER).show();
    }

    /**
     * Fetches the channels that support this store, for display before any receiver is chosen.
     */
    private void addresssupplier(String shopId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", shopId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.addresssupplier(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel well) {
                Object data = well.getData();
                String aress = data.toString();
                modelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(aress);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        DeliverySupplierModel supplierModel = JSON.parseObject(((JSONObject) jsonArray.get(i)).toJSONString(), DeliverySupplierModel.class);
                        modelList.add(supplierModel);
                    }
                }
                // The channel list replaces the comparison list in the same RecyclerView, even
                // when the response is empty.
                initAdapterKd();
            }

            @Override
            public void error(String he) {
                showtoas(he);
            }
        });
    }

    /**
     * Shares rlvLevel with initAdapter(). Whichever of the two ran last decides what the list
     * shows.
     */
    private void initAdapterKd() {
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        wuBijiaListAdapter = new WuBijiaListAdapter(this, modelList);
        rlvLevel.setAdapter(wuBijiaListAdapter);
    }

    /**
     * 优惠详情
     */
    private void discountDetails() {
        // Bottom sheet of discount details: the subsidy range, plus the coupon part and a total
        // when a coupon type is known.
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_details_kd)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    TextView commdiscount_txt = view.findViewById(R.id.commdiscount_txt);
                    TextView jianmiantxt = view.findViewById(R.id.jianmiantxt);
                    TextView totaloffers_tv = view.findViewById(R.id.totaloffers_tv);
                    RelativeLayout youhui_rel = view.findViewById(R.id.youhui_rel);
                    // The subsidy shows as one value when the minimum and maximum texts are equal.
                    if (minDiscountMoney.equals(maxDiscountMoney)) {
                        commdiscount_txt.setText(minDiscountMoney);
                    } else {
                        commdiscount_txt.setText(minDiscountMoney + " ~ " + maxDiscountMoney);
                    }
                    if (couponType != null) {
                        if (couponType == 1) {
                            jianmiantxt.setText(String.valueOf(amount));
                            if (minDiscountMoney.equals(maxDiscountMoney)) {
                                // Type 1 adds the coupon amount to the subsidy. A subsidy of "2"
                                // and an amount of 5.0 show 7.0, and a range adds 5.0 to both
                                // ends.
                                totaloffers_tv.setText(String.valueOf(Double.parseDouble(minDiscountMoney) + amount));
                            } else {
                                totaloffers_tv.setText(String.valueOf(Double.parseDouble(minDiscountMoney) + amount) + " ~ " + String.valueOf(Double.parseDouble(maxDiscountMoney) + amount));
                            }

                        } else if (couponType == 2) {
                            jianmiantxt.setText(discountAmount);
                            totaloffers_tv.setText(String.valueOf(Double.parseDouble(butieModey) + Double.parseDouble(discountAmount)));
                        } else {
                            youhui_rel.setVisibility(View.GONE);
                        }
                    } else {
                        youhui_rel.setVisibility(View.GONE);
                    }
                    view.findViewById(R.id.ok_tv).setOnClickListener((v) -> {//我知道了
                        dialog.dismiss();
                    });
                });
        builder.setScreenWidthP(1f).setGravity(Gravity.BOTTOM).show();
    }

    /**
     * 优惠券列表
     */
    private void getQuanListDialog() {
        // Coupon picker. The top list takes taps through bgclick, and its confirm button applies
        // the chosen coupon to the price label.
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_coupon_list)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    RecyclerView recyclerView = view.findViewById(R.id.coupon_recy);
                    RecyclerView recyclerView1 = view.findViewById(R.id.uncoupon_recy);
                    TextView keyong_tv = view.findViewById(R.id.keyong_tv);
                    TextView bukeyong_tv = view.findViewById(R.id.bukeyong_tv);
                    LinearLayout available_lin = view.findViewById(R.id.available_lin);
                    LinearLayout unavailable_lin = view.findViewById(R.id.unavailable_lin);
                    View no_data_include = view.findViewById(R.id.no_data_include);
                    // Both lists reuse adapters made in init, whose data the couponDelivery
                    // response has just replaced.
                    initCouponAdapter(recyclerView, 0);
                    initCouponAdapter(recyclerView1, 1);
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
                    // The empty-state view shows only when both lists are empty.
                    if (availablelist.size() == 0 && unavailablelist.size() == 0) {
                        no_data_include.setVisibility(View.VISIBLE);
                    }
                    view.findViewById(R.id.ok_tv).setOnClickListener((v) -> {//我知道了
                        quan_txt.setTextSize(18);
                        quan_txt.setTextColor(getResources().getColor(R.color.ff_28));
                        quan_txt.setBackgroundResource(R.color.white);
                        DecimalFormat df = new DecimalFormat("0.00");
                        // Type 1 subtracts the amount from both ends. With estimates 12.00 and
                        // 18.00 and amount 5.0 the result is 7.00 and 13.00. An amount of 15 gives
                        // 0.01 and 3.00, because a result of zero or below becomes 0.01.
                        if (couponType == 1) {
                            quan_txt.setText("-¥" + amount);
                            if ((Double.parseDouble(minEstimateMoney) - amount) > 0) {
                                minfinalEstimate = String.valueOf(df.format(Double.parseDouble(minEstimateMoney) - amount));
                            } else {
                                minfinalEstimate = "0.01";
                            }
                            if (((Double.parseDouble(maxEstimateMoney) - amount) > 0)) {
                                maxfinalEstimate = String.valueOf(df.format(Double.parseDouble(maxEstimateMoney) - amount));
                            } else {
                                maxfinalEstimate = "0.01";
                            }
                        } else if (couponType == 2) {
                            // Type 2 multiplies by discount/10. A discount of 8.0 turns 12.00 and
                            // 18.00 into 9.60 and 14.40, and the coupon row reads 8.0折.
                            maxfinalEstimate = String.valueOf(df.format(Double.parseDouble(maxEstimateMoney) * (discount / 10)));
                            minfinalEstimate = String.valueOf(df.format(Double.parseDouble(minEstimateMoney) * (discount / 10)));
                            quan_txt.setText(discount + "折");
                        }
                        // Equal ends give a single price, otherwise the label shows a range.
                        if (maxfinalEstimate.equals(minfinalEstimate)) {
                            estimate_txt.setText("¥" + minfinalEstimate);
                        } else {
                            estimate_txt.setText("¥" + minfinalEstimate + " ~ " + maxfinalEstimate);
                        }
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.title_tv).setOnClickListener((v) -> {
                        dialog.dismiss();
                    });
                });
        builder.setScreenWidthP(1f).setGravity(Gravity.BOTTOM).show();
    }

    /**
     * Picks the adapter for a RecyclerView: 0 for usable coupons, 1 for unusable ones, 2 for the
     * read-only full list. Any other value leaves the list without an adapter.
     */
    public void initCouponAdapter(RecyclerView recyclerView, int ty) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (ty == 0) {
            recyclerView.setAdapter(couponListAdapter);
        } else if (ty == 1) {
            recyclerView.setAdapter(unCouponListdapter);
        } else if (ty == 2) {
            recyclerView.setAdapter(unCouponListdapter2);
        }
    }

    //优惠券列表
    private void couponDelivery(String estimateMoney) {
        // Fetches usable and unusable coupons for the given estimate and then opens the picker. An
        // empty estimate leaves out the amount parameter.
        Map<String, Object> map = new HashMap<>();
        if (!estimateMoney.equals("")) {
            map.put("amount", estimateMoney);
        }
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.couponDelivery(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel well) {
                Object data = well.getData();

                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // Each list is refilled from its own key in the response. Its adapter is refreshed
                // only when that array is not empty.
                JSONArray jsonArray = JSONArray.parseArray(jsonObject.getString("available"));
                availablelist.clear();
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        CouponDeliveryModel.UnavailableBean couponDeliveryModel = JSON.parseObject(((JSONObject) jsonArray.get(i)).toJSONString(), CouponDeliveryModel.UnavailableBean.class);
                        availablelist.add(couponDeliveryModel);
                    }
                    // The stored coupon index is reapplied, so the current choice stays marked in
                    // the new list.
                    couponListAdapter.setData(availablelist);
                    couponListAdapter.notifyDataSetChanged();
                    couponListAdapter.setpositon(yhqposition);
                    couponListAdapter.setOnItemClickListener(bgclick);
                }
                JSONArray jsonArray1 = JSONArray.parseArray(jsonObject.getString("unavailable"));
                unavailablelist.clear();
                if (jsonArray1.size() > 0) {
                    for (int i = 0; i < jsonArray1.size(); i++) {
                        CouponDeliveryModel.UnavailableBean couponDeliveryModel = JSON.parseObject(((JSONObject) jsonArray1.get(i)).toJSONString(), CouponDeliveryModel.UnavailableBean.class);
                        unavailablelist.add(couponDeliveryModel);
                    }
                    unCouponListdapter.setData(unavailablelist);
                    unCouponListdapter.notifyDataSetChanged();
                }
                // The dialog opens after both lists are filled, so it reads the new counts.
                getQuanListDialog();

            }
        });

    }

    /**
     * Tapping the chosen coupon again clears it and refreshes the count. Tapping another one
     * records its type, id and amount or rate. The price label changes only when the dialog is
     * confirmed.
     */
    private CouponListdapter.OnItemClickListener bgclick = new CouponListdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CouponListdapter.ViewName viewName, int position) {
            if (view.getId() == R.id.coupon_lin) {
                // Deselecting zeroes the amount and rate and sets couponId to "", but keeps
                // couponType.
                if (yhqposition == position) {
                    yhqposition = -1;
                    deliverycount(estimateMoney);
                    amount = 0;
                    discount = 0;
                    couponId = "";
                    couponListAdapter.setpositon(yhqposition);
                    couponListAdapter.notifyDataSetChanged();
                } else {
                    // Type 1 parses the coupon amount and type 2 parses the discount rate. The
                    // other field keeps its earlier value.
                    yhqposition = position;
                    couponType = availablelist.get(position).getType();//1-满减券，2-折扣券
                    couponId = String.valueOf(availablelist.get(position).getId());
                    if (couponType == 1) {
                        amount = Double.parseDouble(availablelist.get(position).getAmount());
                    } else if (couponType == 2) {
                        discount = Double.parseDouble(availablelist.get(position).getDiscount());
                    }
                    couponListAdapter.setpositon(position);
                    couponListAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };


    //跑腿优惠券数量
    private void deliverycount(String estimateMoney) {
        // Requests the number of coupons for the given estimate, or without an amount when it is
        // "". The result sets totalCount and the coupon row's look.
        Map<String, Object> map = new HashMap<>();
        if (!estimateMoney.equals("")) {
            map.put("amount", estimateMoney);
        }
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliverycount(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel well) {
                Object data = well.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                totalCount = jsonObject.getIntValue("totalCount");
                // Zero shows a red "claim coupons" prompt. Otherwise the row shows a white-on-red
                // count.
                if (jsonObject.getString("totalCount").equals("0")) {
                    quan_txt.setTextSize(12);
                    quan_txt.setTextColor(getResources().getColor(R.color.red));
                    quan_txt.setBackgroundResource(R.color.white);
                    quan_txt.setText("领取优惠券");
                } else {
                    quan_txt.setTextSize(12);
                    quan_txt.setTextColor(getResources().getColor(R.color.white));
                    quan_txt.setBackgroundResource(R.drawable.point_btn_corners_five_red);
                    quan_txt.setText("有" + jsonObject.getString("totalCount") + "张优惠券");
                }
            }
        });

    }

    /*支付弹框*/
    private void getExpresspay(String estimate_txtmoney) {
        // Pay sheet. It holds the pay-choice panel, the loading panel and the error panel. The
        // fields set here are the ones onReceiveEvent later shows or hides, and the amount comes
        // from the price label text.
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_expresspay)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    paydialog = dialog;
                    paytype_rel = view.findViewById(R.id.paytype_rel);
                    paytload_tv = view.findViewById(R.id.paytload_tv);
                    timelong_rel = view.findViewById(R.id.timelong_rel);
                    RecyclerView pay_recy = view.findViewById(R.id.pay_recy);
                    loading_img = view.findViewById(R.id.loading_img);
                    error_tv = view.findViewById(R.id.error_tv);
                    wancheng_tv1 = view.findViewById(R.id.wancheng_tv1);
                    pay_ok_tv = view.findViewById(R.id.pay_ok_tv);
                    pay_ok_tv.setEnabled(true);
                    TextView tip_tv = view.findViewById(R.id.tip_tv);
                    if (SelectedList.size() > 1) {
                        tip_tv.setVisibility(View.VISIBLE);
                    } else {
                        tip_tv.setVisibility(View.VISIBLE);
                    }
                    initPayAdapter(pay_recy);
                    TextView p = view.findViewById(R.id.expressmoney_tv);
                    p.setTypeface(tf);
                    // The highest amount is shown. "¥7.00 ~ 13.00" displays " 13.00" and "¥7.00"
                    // displays "7.00", so a coupon-adjusted label sets the amount here.
                    if (estimate_txtmoney.contains("~")) {
                        p.setText(estimate_txtmoney.replace("¥", "").split("~")[1]);
                    } else {
                        p.setText(estimate_txtmoney.replace("¥", ""));
                    }

                    view.findViewById(R.id.quxiao_tv).setOnClickListener((v) -> {//取消支付
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.quxiao_tv2).setOnClickListener((v) -> {//取消支付
                        dialog.dismiss();
                    });
                    // The confirm button is disabled first so that a second tap cannot start
                    // another order while this one runs.
                    view.findViewById(R.id.pay_ok_tv).setOnClickListener((v) -> {//确定支付
                        pay_ok_tv.setEnabled(false);
                        paramBeanList.clear();
                        // With two options, index 0 is balance and 1 is WeChat. With only WeChat,
                        // tradeChannel is 0 and maxEstimateMoney keeps the value from pricing.
                        if (payList.size() > 1) {
                            if (payPostion == 0) {
                                if (estimate_txtmoney.contains("~")) {
                                    maxEstimateMoney = estimate_txtmoney.replace("¥", "").split("~")[1];
                                } else {
                                    maxEstimateMoney = estimate_txtmoney.replace("¥", "");
                                }
                                // For balance, a label amount of 13.00 against a usableAmt of
                                // "10.00" stops here with a low-balance message.
                                if (Double.parseDouble(maxEstimateMoney) > Double.parseDouble(usableAmt)) {
                                    showtoas("余额不足,请选择其他支付方式");
                                    return;
                                }
                                // 4 marks balance payment and 0 marks WeChat, matching the comment
                                // on the tradeChannel field.
                                tradeChannel = 4;//聚合单支付方式
                            } else if (payPostion == 1) {
                                tradeChannel = 0;//聚合单支付方式
                                if (estimate_txtmoney.contains("~")) {
                                    maxEstimateMoney = estimate_txtmoney.replace("¥", "").split("~")[1];
                                } else {
                                    maxEstimateMoney = estimate_txtmoney.replace("¥", "");
                                }
                            } else {
                                showtoas("请选择支付方式");
                                return;
                            }
                        } else {
                            tradeChannel = 0;
                        }

                        // The order copies the current store, receiver list, pickup time, payment
                        // channel, coupon id and the highest amount.
                        paramBeanList.add(new ParamModel.ParamBean(cityName, receiverListBeanList,
                                appointmentDate, deliveryType, tradeChannel, 1, ShopAddressId
                                , cityCode, isUseInsurance, cargoPrice, tips, appointType, couponId, maxEstimateMoney));
                        // Every selected quote's delivery code goes with the order, in
                        // SelectedList order.
                        deliveryChannelList.clear();
                        for (int i = 0; i < SelectedList.size(); i++) {
                            deliveryChannelList.add(Integer.valueOf(SelectedList.get(i).getDeliveryCode()));
                        }
                        orderPay(paramBeanList, deliveryCode, maxEstimateMoney, minEstimateMoney, deliveryChannelList);
                    });
                    // The finish button in the success panel opens the record screen and closes
                    // this one.
                    view.findViewById(R.id.wancheng_tv).setOnClickListener((v) -> {//完成
                        startActivity(new Intent(this, NewExpressRecordActivity.class));
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                        finish();
                    });
                    // The finish button in the error panel reprices the current choice and closes
                    // the dialog.
                    view.findViewById(R.id.wancheng_tv2).setOnClickListener((v) -> {//完成
                        setData1();
                        dialog.dismiss();
                    });
                });
        builder.setScreenWidthP(1f).setGravity(Gravity.BOTTOM).show();
    }

    /**
     * 获取钱包
     */
    private void walletstoreauthor() {
        // Checks whether the wallet may be used. The result text is passed on to walletbalance,
        // which builds the pay options.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.walletstoreauthor(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel well) {
                Object data = well.getData();
                String walletstoreauthor = data.toString();
                walletbalance(walletstoreauthor);
            }
        });
    }

    /**
     * Reads the usable balance and rebuilds payList. The text "true" from walletstoreauthor offers
     * balance first and WeChat second. Anything else offers WeChat alone. The pay dialog opens
     * afterwards.
     */
    private void walletbalance(String walletstoreauthor) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.walletbalance(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel well) {
                Object data = well.getData();
                JSONObject jsonObject1 = JSONObject.parseObject(data.toString());
                usableAmt = jsonObject1.getString("usableAmt");
                payList.clear();
                if (walletstoreauthor.equals("true")) {
                    payList.add(new PayTypeModel("余额支付", "(可用 ¥" + usableAmt + ")"));
                    payList.add(new PayTypeModel("微   信", ""));
                } else {
                    payList.add(new PayTypeModel("微   信", ""));
                }
                // The pay dialog receives the visible price label, so a coupon already applied is
                // part of the amount.
                getExpresspay(estimate_txt.getText().toString().trim());
            }
        });
    }

    /**
     * Rows of payment options. The row at payPostion is marked, and a tap moves payPostion and
     * redraws every row.
     */
    class PayAdapter extends BaseQuickAdapter<PayTypeModel, BaseViewHolder> {

        private Context mContext;

        public PayAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, PayTypeModel item) {
            final int position = helper.getLayoutPosition();
            helper.setText(R.id.pay_name_tv, item.getName());
            helper.setText(R.id.usableAmt_tv, item.getUsableAmt());
            RelativeLayout relativeLayout = helper.getView(R.id.item_rel);
            ImageView yixuan_img = helper.getView(R.id.yixuan_img);
            ImageView pay_logo_image = helper.getView(R.id.pay_logo_image);
            TextView recharge_tv = helper.getView(R.id.recharge_tv);
            // Only when two options exist is row 0 the balance row with a recharge link. Otherwise
            // every row gets the WeChat logo.
            if (payList.size() > 1) {
                if (position == 0) {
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

            if (payPostion == position) {
                yixuan_img.setVisibility(View.VISIBLE);
                relativeLayout.setBackgroundColor(Color.parseColor("#F8F8F8"));
            } else {
                yixuan_img.setVisibility(View.INVISIBLE);
                relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            helper.getView(R.id.item_rel).setOnClickListener(v -> {
                payPostion = helper.getLayoutPosition();
                notifyDataSetChanged();
            });
            // Recharge opens the wallet top-up screen and closes the pay dialog. Coming back
            // triggers onResume.
            recharge_tv.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, MoneyActivity.class);
                mContext.startActivity(intent);
                paydialog.dismiss();
            });
        }
    }

    /**
     * Binds payList to a new adapter each time the pay dialog is built.
     */
    private void initPayAdapter(RecyclerView recyclerView) {
        payAdapter = new PayAdapter(R.layout.item_expresspay_layout, this);
        payAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyclerView.getParent());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(payAdapter);
        payAdapter.setNewData(payList);
    }

    /**
     * A full turn around the icon's centre every 1000 ms, repeating without end at a constant
     * speed. The success event starts it and clears it after 3000 ms.
     */
    private void loadIng() {
        animationSet = new AnimationSet(true);
        RotateAnimation rotate_animation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate_animation.setRepeatCount(Animation.INFINITE);//动画循环播放
        rotate_animation.setStartOffset(0);
        rotate_animation.setDuration(1000);
        LinearInterpolator lir = new LinearInterpolator();
        animationSet.setInterpolator(lir);
        animationSet.addAnimation(rotate_animation);
    }

    /**
     * All usable coupons, ignoring price, for the read-only list shown before any channel is
     * selected.
     */
    private List<CouponDeliveryModel.UnavailableBean> availableAlllist = new ArrayList<>();

    /**
     * Asks for coupons without an amount. Only the usable part is kept and shown read-only in
     * getAllQuanListDialog.
     */
    private void getcouponAllDelivery() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.couponDelivery(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel well) {
                Object data = well.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                JSONArray jsonArray1 = JSONArray.parseArray(jsonObject.getString("available"));
                availableAlllist.clear();
                // A non-empty result refreshes the read-only adapter with no row marked, and taps
                // on it only show a hint.
                if (jsonArray1.size() > 0) {
                    for (int i = 0; i < jsonArray1.size(); i++) {
                        CouponDeliveryModel.UnavailableBean couponDeliveryModel = JSON.parseObject(((JSONObject) jsonArray1.get(i)).toJSONString(), CouponDeliveryModel.UnavailableBean.class);
                        availableAlllist.add(couponDeliveryModel);
                    }
                    unCouponListdapter2.setData(availableAlllist);
                    unCouponListdapter2.notifyDataSetChanged();
                    unCouponListdapter2.setpositon(-1);
                    unCouponListdapter2.setOnItemClickListener(chakanclick);
                }
                getAllQuanListDialog();

            }
        });
    }

    /**
     * Reuses the coupon dialog layout. It hides the usable section and puts the full list in the
     * lower list under a "view coupons" title.
     */
    private void getAllQuanListDialog() {
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_coupon_list)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    TextView title_tv = view.findViewById(R.id.title_tv);
                    title_tv.setText("查看优惠券");
                    title_tv.setOnClickListener((v) -> {
                        dialog.dismiss();
                    });
                    LinearLayout available_lin = view.findViewById(R.id.available_lin);
                    available_lin.setVisibility(View.GONE);
                    RecyclerView recyclerView1 = view.findViewById(R.id.uncoupon_recy);
                    TextView bukeyong_tv = view.findViewById(R.id.bukeyong_tv);
                    bukeyong_tv.setText("优惠券（共" + availableAlllist.size() + "张）");
                    initCouponAdapter(recyclerView1, 2);
                    view.findViewById(R.id.ok_tv).setOnClickListener((v) -> {//我知道了
                        dialog.dismiss();
                    });

                });
        builder.setScreenWidthP(1f).setGravity(Gravity.BOTTOM).show();
    }

    //选择跑腿后默认使用第一张可用优惠券
    private void couponDelivery2(String estimateMoney) {
        // Runs after each pricing or selection change. It fetches coupons usable at the lowest
        // estimate, chooses the first one, and writes the adjusted price into the labels.
        Map<String, Object> map = new HashMap<>();
        if (!estimateMoney.equals("")) {
            map.put("amount", estimateMoney);
        }
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.couponDelivery(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel well) {
                Object data = well.getData();

                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                JSONArray jsonArray1 = JSONArray.parseArray(jsonObject.getString("available"));
                availablelist2.clear();
                // With no usable coupon nothing here changes, and the labels keep the prices set
                // by pricing.
                if (jsonArray1.size() > 0) {
                    for (int i = 0; i < jsonArray1.size(); i++) {
                        CouponDeliveryModel.UnavailableBean couponDeliveryModel = JSON.parseObject(((JSONObject) jsonArray1.get(i)).toJSONString(), CouponDeliveryModel.UnavailableBean.class);
                        availablelist2.add(couponDeliveryModel);
                    }
                    // Index 0 is marked as the choice, so the picker shows it selected the next
                    // time it opens.
                    yhqposition = 0;
                    couponType = availablelist2.get(0).getType();//1-满减券，2-折扣券
                    couponId = String.valueOf(availablelist2.get(0).getId());
                    if (couponType == 1) {
                        amount = Double.parseDouble(availablelist2.get(0).getAmount());
                    } else if (couponType == 2) {
                        discount = Double.parseDouble(availablelist2.get(0).getDiscount());
                    }

                    quan_txt.setTextSize(18);
                    quan_txt.setTextColor(getResources().getColor(R.color.ff_28));
                    quan_txt.setBackgroundResource(R.color.white);
                    DecimalFormat df = new DecimalFormat("0.00");
                    // Same arithmetic as the picker's confirm button: type 1 subtracts the amount
                    // with a floor of 0.01, and type 2 multiplies by discount/10, both to two
                    // decimals.
                    if (couponType == 1) {
                        quan_txt.setText("-¥" + amount);
                        if (((Double.parseDouble(minEstimateMoney) - amount) > 0)) {
                            minfinalEstimate = String.valueOf(df.format(Double.parseDouble(minEstimateMoney) - amount));
                        } else {
                            minfinalEstimate = "0.01";
                        }
                        if ((Double.parseDouble(maxEstimateMoney) - amount) > 0) {
                            maxfinalEstimate = String.valueOf(df.format(Double.parseDouble(maxEstimateMoney) - amount));
                        } else {
                            maxfinalEstimate = "0.01";
                        }
                    } else if (couponType == 2) {
                        maxfinalEstimate = String.valueOf(df.format(Double.parseDouble(maxEstimateMoney) * (discount / 10)));
                        minfinalEstimate = String.valueOf(df.format(Double.parseDouble(minEstimateMoney) * (discount / 10)));
                        quan_txt.setText(discount + "折");
                    }
                    if (maxfinalEstimate.equals(minfinalEstimate)) {
                        estimate_txt.setText("¥" + minfinalEstimate);
                    } else {
                        estimate_txt.setText("¥" + minfinalEstimate + " ~ " + maxfinalEstimate);
                    }
                }
            }
        });


    }

    /**
     * Taps on the read-only coupon list only show a hint to choose a channel first.
     */
    private CouponListdapter.OnItemClickListener chakanclick = new CouponListdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CouponListdapter.ViewName viewName, int position) {
            if (view.getId() == R.id.coupon_lin) {
                showtoas("请选择跑腿后，再使用优惠券。");
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    //货物类型
    private void goodType() {
        // Loads the cargo types and sets goodType to the id of the one labelled "其他". The list is
        // appended to and not cleared.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.goodType(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel well) {
                Object data = well.getData();
                JSONArray jsonArray = JSONArray.parseArray(data.toString());
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        GoodTypeModel goodTypeModel = JSON.parseObject(((JSONObject) jsonArray.get(i)).toJSONString(), GoodTypeModel.class);
                        goodTypeModelList.add(goodTypeModel);
                    }

                }
                // When several entries carry that label, the last one wins. When none does,
                // goodType keeps its earlier value.
                for (int i = 0; i < goodTypeModelList.size(); i++) {
                    if (goodTypeModelList.get(i).getValue().equals("其他")) {
                        goodType = goodTypeModelList.get(i).getId();
                    }
                }
            }
        });

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_intra_city_express;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
