/*
 * Runs a screen that collects a courier delivery order: a store address, a receiver, cargo
 * details, a pickup time, optional insurance and an optional tip. The data flows through shared
 * mutable fields such as the receiver fields, cargoPrice, tips, isUseInsurance, appointmentDate
 * and ShopAddressId. Each input path ends in setData1, which rebuilds a one-element parameter list
 * and asks the server for a new quote. On startup the store list loads first, then any saved
 * customer address, then the first quote. Placing the order requests payment through the WeChat
 * SDK. A later payment event starts a timer that polls the payment status until it is confirmed or
 * fifteen ticks have passed.
 */
package com.cydarel.mdd.dadaexpress;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.CargoInformationActivity;
import com.cydarel.mdd.act.ReceivingActivity;
import com.cydarel.mdd.act.RunningRecordActivity;
import com.cydarel.mdd.adapter.TipAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.AvailableBean;
import com.cydarel.mdd.mymodel.CustomerAddressModel;
import com.cydarel.mdd.mymodel.FeeInfoListBean;
import com.cydarel.mdd.mymodel.ParamModel;
import com.cydarel.mdd.mymodel.ShopAddressModel;
import com.cydarel.mdd.mymodel.TipBean;
import com.cydarel.mdd.view.CycleWheelViewHous;
import com.cydarel.mdd.webview.NewWebActivity;
import com.cydarel.mdd.ykutils.DateUtils;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All order inputs live in instance fields and not in views, so every dialog, adapter and network
 * callback can read and change them. The quote request is always rebuilt from these fields.
 */
public class DadaExpressActivity extends BaseActivity {


    /**
     * Created and attached in init before dadaAddress runs, because every network call in this
     * class goes through this presenter.
     */
    private BaseAllPresenterImpl baseAllPresenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    private TextView cargoinfo_txt;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_dada_express;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    private String omsOrderId;
    private String userMobile;

    /**
     * The order of these steps matters. The presenter must exist before dadaAddress fires its
     * request. setTimedata must fill the day labels and the two dates before the pickup dialog can
     * use them. setTipBean prepares the six tip options for the tip dialog.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("达达快递");
        tvRtTitle.setVisibility(View.VISIBLE);
        tvRtTitle.setText("达达记录");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        // omsOrderId is only forwarded with orderPay. userMobile is used to look up a saved
        // customer address and is always handed to the receiver screen; when it is null or empty,
        // no address lookup happens.
        omsOrderId = getIntent().getStringExtra("omsOrderId");
        userMobile = getIntent().getStringExtra("userMobile");

        // The font is loaded from the app's assets on each init and applied only to the quoted
        // price label.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf");
        estimate_txt.setTypeface(typeface);
        setTimedata();
        setTipBean();
        dadaAddress();
    }

    /**
     * The list is cleared first so a repeated call cannot duplicate options. Index 0 is the no-tip
     * label, which bgclick maps to an empty tips string; indexes 1 to 5 hold amounts as strings,
     * for example index 2 gives "10".
     */
    private void setTipBean(){
        tipBeanList.clear();
        tipBeanList.add(new TipBean("不用了"));
        tipBeanList.add(new TipBean("5"));
        tipBeanList.add(new TipBean("10"));
        tipBeanList.add(new TipBean("15"));
        tipBeanList.add(new TipBean("20"));
        tipBeanList.add(new TipBean("25"));
    }

    /**
     * Several actions are gated: cargo and pickup time need toLongitude, which is only filled once
     * a receiver exists. Insurance, tip and placing the order need receiverListBeanList to be
     * non-empty, and it only becomes non-empty after setData1 has run at least once.
     */
    @OnClick({R.id.expense_details_lin, R.id.insuredprice_rel, R.id.pickup_txt, R.id.cargoinfo_rel, R.id.receiving_lin, R.id.xiadan, R.id.tip_rel, R.id.tv_rt_title,
            R.id.iv_back, R.id.store_address_lin})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.cargoinfo_rel:
                if (StringUtils.isEmpty(toLongitude)) {
                    showtoas("请选择收货人后，再修改货物吧信息");
                    return;
                }
                startActivityForResult(new Intent(this, CargoInformationActivity.class), REQUEST_CARG);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.pickup_txt:
                if (StringUtils.isEmpty(toLongitude)) {
                    showtoas("请选择收货人后，再修改取货时间");
                    return;
                }
                pickup();
                break;
            case R.id.expense_details_lin:
                // With neither a cargo price nor a tip set, a tap on the fee details row does
                // nothing; otherwise the details dialog opens.
                if(cargoPrice.equals("")&&tips.equals("")){

                }else{
                    SelectedDetails();
                }

                break;
            case R.id.insuredprice_rel:
                if(receiverListBeanList.isEmpty()){
                    showtoas("请填写收货人信息，再添加保费");
                }else{
                    InsuredPrice();
                }

                break;
            case R.id.receiving_lin:
                //收货人信息
                Intent intent = new Intent(this, ReceivingActivity.class);
                // Before any quote has been built, the receiver screen gets blank fields.
                // Afterwards it is prefilled with the current receiver so the user edits rather
                // than re-enters it.
                if(receiverListBeanList.isEmpty()){
                    intent.putExtra("toReceiverName", "");
                    intent.putExtra("toMobile", "");
                    intent.putExtra("toAddress", "");
                    intent.putExtra("toAddressDetail", "");
                    intent.putExtra("toLongitude", "");
                    intent.putExtra("toLatitude", "");
                }else {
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
            case R.id.xiadan:
                if(receiverListBeanList.isEmpty()){
                    showtoas("请填写收货人信息");
                }else{
                    // orderPay sends whatever paramBeanList the most recent setData1 built, so the
                    // order matches the last quoted inputs.
                    orderPay(paramBeanList);
                }

                break;
            case R.id.tip_rel:
                if(receiverListBeanList.isEmpty()){
                    showtoas("请填写收货人信息，再添加小费");
                }else{
                    tip();
                }
                break;
            case R.id.tv_rt_title:
                Intent intent1 = new Intent(this, RunningRecordActivity.class);
                // Channel 3 is the same value that every request in this class sends as
                // deliveryChannel, so the record list shows this channel's orders.
                intent1.putExtra("deliveryChannel",3);
                startActivity(intent1);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.store_address_lin:
                selectStoreAddress();
                break;
        }
    }

    /**
     * These request codes are passed to startActivityForResult, but onActivityResult tells the
     * results apart by resultCode only.
     */
    private final int REQUEST_ADDRESS = 1090;
    private final int REQUEST_CARG = 1091;

    @BindView(R.id.estimate_txt)
    TextView estimate_txt;

    @BindView(R.id.expense_details_lin)
    LinearLayout expense_details_lin;

    @BindView(R.id.insuredprice_rel)
    RelativeLayout insuredprice_rel;
    @BindView(R.id.insuredprice_txt)
    TextView insuredprice_txt;
    @BindView(R.id.hwxinxi_txt)
    TextView hwxinxi_txt;

    @BindView(R.id.pickup)
    TextView pickup;
    @BindView(R.id.pickup_txt)
    RelativeLayout pickup_txt;

    @BindView(R.id.tip_rel)
    RelativeLayout tip_rel;
    @BindView(R.id.tipmoney_txt)
    TextView tipmoney_txt;
    @BindView(R.id.receiving_lin)
    LinearLayout receiving_lin;
    @BindView(R.id.hasdz_lin)
    LinearLayout hasDz_lin;
    @BindView(R.id.nodz_lin)
    RelativeLayout noDz_lin;
    @BindView(R.id.shouhurenxinx)
    TextView shouhurenxinx;
    @BindView(R.id.shouhuodizhi)
    TextView shouhuodizhi;

    @BindView(R.id.xiadan)
    LinearLayout xiadan;

    /**
     * daysDatas is filled once by setTimedata. housDatas and minDatas are cleared and rebuilt each
     * time a day or hour is chosen.
     */
    private List<String> daysDatas = new ArrayList<>();// 天
    private List<String> housDatas = new ArrayList<>();//小时
    private List<String> minDatas = new ArrayList<>();//分钟
    /**
     * These hold the current wheel selection between the callbacks. The defaults (today, pick up
     * now, empty minute) are also what the title tap restores.
     */
    String isday = "今天";
    String isHours = "立即取件";
    private String isMin = "";
    /**
     * Kept as fields so the day wheel's listener can rebuild the hour wheel, and the hour wheel's
     * listener can rebuild the minute wheel.
     */
    CycleWheelViewHous housCY;
    CycleWheelViewHous minCY;
    /**
     * Both lists hold exactly one element after each setData1 or setData2 call, and only index 0
     * is ever sent.
     */
    private List<ParamModel.ParamBean.ReceiverListBean> receiverListBeanList = new ArrayList<>();
    private List<ParamModel.ParamBean> paramBeanList = new ArrayList<>();
    private String toReceiverName;
    private String toMobile;
    private String toAddress;
    private String toAddressDetail;
    private String toLongitude;
    private String toLatitude;
    /**
     * Defaults used in quotes until the cargo screen returns a goodType and a weight.
     */
    private int goodType = 7;
    private int weight = 1;
    private String cityName = "";
    /**
     * An empty string is sent for an immediate pickup; otherwise it holds a date from today or
     * mindays plus " HH:mm".
     */
    private String appointmentDate = "";
    private int deliveryType = 1;
    private String deliveryId;
    /**
     * deliveryType and tradeChannel are never changed in this class and go into every ParamBean
     * unchanged.
     */
    private int tradeChannel = 0;
    private String value = "";
    /**
     * Bound to a view inside the insurance dialog and never cleared. It is null until that dialog
     * first opens, which is why preCreateOrder checks it before writing the server's insurance
     * fee.
     */
    private TextView insuredvalue;

    /**
     * The hour and minute wheels are only filled from the day wheel's selection callback, which in
     * turn fills the minute wheel through getMinDate. Confirming turns the selection into both a
     * label and appointmentDate.
     */
    private void pickup() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_pickup)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view, position) -> {
                    CycleWheelViewHous dayCW = view.findViewById(R.id.dayCw);
                    housCY = view.findViewById(R.id.housCy);
                    minCY = view.findViewById(R.id.minCy);
                    dayCW.setLabels(daysDatas);
                    dayCW.setDivider(Color.parseColor("#F4E4A0"), 1);
                    dayCW.setAlphaGradual(0.5f);
                    dayCW.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position, String label) {
                            Log.d("test========0", label);
                            // A new day rebuilds the hours list. The minutes are then rebuilt with
                            // the hour selected earlier, because the hour wheel has not reported
                            // its new value yet.
                            isday = label;
                            getHousCy(position, housCY);
                            getMinDate(isHours, minCY);
                        }
                    });
                    // The title tap works as a cancel: it resets the wheel selection to its
                    // defaults but leaves the pickup label and appointmentDate as they were.
                    view.findViewById(R.id.title).setOnClickListener(v -> {
                        isday = "今天";
                        isHours = "立即取件";
                        isMin = "";
                        iDialog.dismiss();
                    });
                    // For example, today with hour "15" and no minute shows "15:00" after the day
                    // label and sets appointmentDate to today + " 15:00". A tomorrow selection
                    // uses the mindays date instead. An immediate pickup leaves appointmentDate
                    // empty.
                    view.findViewById(R.id.nextbtn_lin).setOnClickListener(v -> {
                        if(isday.equals("今天")){
                            if(isHours.equals("立即取件")){
                                pickup.setText(isday + " " + isHours);
                                appointmentDate = "";
                            }else{
                                if(isMin.equals("")){
                                    pickup.setText(isday + " " + isHours + ":00");
                                    appointmentDate = today + " "+isHours+":00";
                                }else{
                                    pickup.setText(isday + " " + isHours + ":" + isMin);
                                    appointmentDate = today + " "+isHours+":"+isMin;
                                }
                            }
                        }else if(isday.equals("明天")){
                            if(isHours.equals("立即取件")){
                                pickup.setText(isday + " 01：00");
                                appointmentDate = "";
                            }else{
                                if(isMin.equals("")){
                                    pickup.setText(isday + " " + isHours + ":00");
                                    appointmentDate = mindays + " "+isHours+":00";
                                }else{
                                    pickup.setText(isday + " " + isHours + ":" + isMin);
                                    appointmentDate = mindays + " "+isHours+":"+isMin;
                                }
                            }
                        }

                        // The pickup time changes the quote, so a new quote is requested before
                        // the dialog closes.
                        setData1();
                        iDialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * The current minute is read but not used. Only the hour limits the choices for today.
     */
    final void getHousCy(int position, CycleWheelViewHous housCY) {
        housDatas.clear();
        Calendar mCal = Calendar.getInstance();
        //小时
        int hours = mCal.get(Calendar.HOUR_OF_DAY);
        //分钟
        int minute = mCal.get(Calendar.MINUTE);
        // Today (position 0) offers pick up now, then whole hours from two hours ahead up to 23.
        // For example, at 14:35 the list is pick up now followed by 16 to 23. From 22:00 on, only
        // pick up now remains.
        if (position == 0) {
            housDatas.add("立即取件");
            // Zero-padding keeps two digits, so 9 becomes "09" and the label can be joined
            // directly into an "HH:mm" time.
            for (int i = hours+2; i < 24; i++) {
                if (i < 10) {
                    housDatas.add("0" + i);
                } else {
                    housDatas.add(i + "");
                }
            }
        } else if (position == 1) {
            // Tomorrow offers 01 to 23. The wheel is reset to its first entry so an old index from
            // today's shorter list is not kept.
            for (int i = 1; i < 24; i++) {
                if (i < 10) {
                    housDatas.add("0" + i);
                } else {
                    housDatas.add(i + "");
                }
            }
            housCY.setSelection(0);
        }
        housCY.setLabels(housDatas);
        housCY.setDivider(Color.parseColor("#F4E4A0"), 1);
        housCY.setAlphaGradual(0.5f);
        housCY.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                Log.d("test========1", label);
                // Each new hour rebuilds the minute wheel, because only today combined with pick
                // up now adds the leading blank minute entry.
                isHours = label;
                getMinDate(isHours, minCY);
            }
        });
    }

    final void getMinDate(String hous, CycleWheelViewHous minCY) {
        minDatas.clear();
        // The blank first entry lets the minute stay empty, and an empty isMin makes the confirm
        // step fall back to ":00".
        if(isday.equals("今天") && hous.equals("立即取件")){
            minDatas.add("");
        }
        // Builds "00", "10", "20", "30", "40", "50" and then "59" for i = 6, so seven minute
        // choices follow any blank entry.
        for (int i = 0; i < 7; i++) {
            if (i == 6) {
                minDatas.add("59");
            } else {
                minDatas.add(i + "0");
            }
        }
        minCY.setLabels(minDatas);
        minCY.setDivider(Color.parseColor("#F4E4A0"), 1);
        minCY.setAlphaGradual(0.5f);
        minCY.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                Log.d("test========1", label);
                isMin = label;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are told apart by resultCode, not requestCode. 1 comes from the cargo screen and
        // RESULT_OK from the receiver screen. codedContent here is "goodType,label,weight", and
        // both numbers must parse as int.
        if (1 == resultCode) {
            // For example, "3,label,5" displays "label,5kg" and sets goodType 3 and weight 5. A
            // change of cargo changes the quote, so setData1 follows.
            String codedContent = data.getStringExtra("codedContent");
            Log.i("=====--2--=====" , codedContent);
            String[] split = codedContent.split(",");
            hwxinxi_txt.setTextColor(getResources().getColor(R.color.black));
            hwxinxi_txt.setText(split[1]+","+split[2] + "kg"  );
            goodType = Integer.parseInt(split[0]);
            weight = Integer.parseInt(split[2]);
            setData1();
        } else if (RESULT_OK == resultCode) {
            // A receiver result is seven comma-separated fields in the order name, mobile,
            // address, address detail, longitude, latitude and city name, read by index 0 to 6
            // below.
            value = data.getStringExtra("codedContent");
            Log.i("=====--3--=====" , value);

            String[] split = value.split(",");

            // An empty result shows the no-address panel; otherwise the receiver name and mobile
            // are shown together, and the address with its detail are joined.
            if(value.isEmpty()){
                hasDz_lin.setVisibility(View.GONE);
                noDz_lin.setVisibility(View.VISIBLE);
            }else{
                noDz_lin.setVisibility(View.GONE);
                hasDz_lin.setVisibility(View.VISIBLE);
                shouhurenxinx.setText(split[0] + " " + split[1]);
                shouhuodizhi.setText(split[2] + split[3]);
            }
            // Setting toLongitude here is what unlocks the cargo and pickup actions in onAllClick,
            // and all seven values feed the next ReceiverListBean.
            toReceiverName = split[0];
            toMobile = split[1];
            toAddress = split[2];
            toAddressDetail = split[3];
            toLongitude = split[4];
            toLatitude = split[5];
            cityName = split[6];
            setData1();
        }
    }

    /**
     * These views are kept as fields because bgclick lives outside the dialog's builder lambda and
     * must still reach the confirm button and the typed-amount field.
     */
    private TextView tip_txt,peisong_time_txt;
    EditText cargoinfo_edit;
    private RecyclerView rlvLevel;
    private TipAdapter tipAdapter;
    private List<TipBean> tipBeanList = new ArrayList<>();
    /**
     * postions is the index of the highlighted store row. It starts at 0, which matches the first
     * store that dadaAddress picks by default.
     */
    private int postions = 0;

    /**
     * The dialog shows originalPrice and the fee rows from the most recent quote, not a new
     * request. Its own order button calls orderPay with the current paramBeanList, just like the
     * main button.
     */
    private void SelectedDetails() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_details_dada)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view, position) -> {
                    TextView estimate_txt = view.findViewById(R.id.estimate_txt);
                    RecyclerView list_rel = view.findViewById(R.id.recy_list);
                    // A new ListAdapter is bound to the shared feeInfoListBeanList on every
                    // opening, so the rows reflect whatever the last quote wrote into it.
                    initNewAdapter(list_rel);
                    estimate_txt.setText("¥ " + originalPrice);
                    view.findViewById(R.id.expense_details_lin).setOnClickListener(v -> {
                        iDialog.dismiss();
                    });
                    view.findViewById(R.id.xiadan).setOnClickListener(v -> {
                        orderPay(paramBeanList);
                        iDialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * INTERVAL is the debounce delay in milliseconds for the cargo value field: the estimate is
     * only computed once typing has paused for one second.
     */
    private final int RC_SEARCH = 1;
    private final int INTERVAL = 1000;
    // 货物价值输入停顿后再计算保费
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the local estimate in setInsuredPrice runs here, and the server's insurance fee
            // arrives with the next quote. An empty cargoPrice is estimated as 0, which is clamped
            // up to the minimum.
            if (msg.what == RC_SEARCH) {
                if (cargoPrice.equals("")) {
                    setInsuredPrice(0);
                } else {
                    setInsuredPrice(Double.parseDouble(cargoPrice));
                }
            }
        }
    };

    /**
     * The prefill happens before the TextWatcher is attached, so setting cargoPrice back into the
     * field does not start the debounce again. Re-quoting there refreshes insuredvalue with the
     * server's fee.
     */
    private void InsuredPrice(){
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_insuredprice_dada)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view, position) -> {
                    TextView insuredprice_txt=view.findViewById(R.id.insuredprice_txt);
                    insuredvalue=view.findViewById(R.id.insuredvalue);
                    TextView login_agreement=view.findViewById(R.id.login_agreement);

                    EditText valuegoods_edit=view.findViewById(R.id.valuegoods_edit);
                    CheckBox isXieyi_cbx=view.findViewById(R.id.isXieyi_cbx);
                    agreement(login_agreement);
                    if(isUseInsurance!=0){
                        valuegoods_edit.setText(cargoPrice);
                        setData1();
                    }
                    // 填写价格
                    valuegoods_edit.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable edible) {
                            // Clearing the field turns insurance off and shows the minimum
                            // estimate at once: 0 is clamped to 100, which gives 1.0 元.
                            if (valuegoods_edit.getText().toString().trim().equals("")) {
                                insuredprice_txt.setClickable(false);
                                insuredprice_txt.setBackgroundResource(R.drawable.yk_loginbtn_shape);
                                insuredprice_txt.setTextColor(getResources().getColor(R.color.black));
                                isUseInsurance=0;
                                cargoPrice=valuegoods_edit.getText().toString().trim();
                                setInsuredPrice(0);
                            } else {
                                insuredprice_txt.setBackgroundResource(R.drawable.yk_loginbtn_ok_shape);
                                insuredprice_txt.setClickable(true);
                                insuredprice_txt.setTextColor(getResources().getColor(R.color.white));
                                // Any text turns insurance on. Removing the pending message before
                                // posting a new one means only the last keystroke within one
                                // second triggers setInsuredPrice.
                                isUseInsurance=1;
                                cargoPrice=valuegoods_edit.getText().toString().trim();
                                if(mHandler.hasMessages(RC_SEARCH)){
                                    mHandler.removeMessages(RC_SEARCH);
                                }
                                mHandler.sendEmptyMessageDelayed(RC_SEARCH,INTERVAL);
                            }
                        }
                    });
                    view.findViewById(R.id.finsh_rel).setOnClickListener(v -> {
                        iDialog.dismiss();
                    });
                    // Declining insurance clears both the flag and the price, then re-quotes so
                    // the main screen shows the uninsured label again.
                    view.findViewById(R.id.nobaojia_txt).setOnClickListener(v -> {
                        isUseInsurance=0;
                        cargoPrice="";
                        setData1();
                        iDialog.dismiss();
                    });
                    // Confirming requires the agreement checkbox. Only the confirm step, not each
                    // keystroke, sends the insured price to the server through setData1.
                    view.findViewById(R.id.insuredprice_txt).setOnClickListener(v -> {
                        if (!isXieyi_cbx.isChecked()) {
                            showtoas("请先阅读并同意《达达物品报价服务协议》");
                        }else{
                            setData1();
                            iDialog.dismiss();
                        }
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }
    /**
     * Builds the agreement text with a clickable, colored title that opens the insurance agreement
     * page at MainApplication.dadaInsuranceAgreement in the in-app web view.
     */
    private void agreement(TextView textView){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("阅读并同意《达达物品报价服务协议》");
        ClickableSpan privacy= new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //保价服务协议
                Intent intent1 = new Intent(DadaExpressActivity.this, NewWebActivity.class);
                intent1.putExtra("url", MainApplication.dadaInsuranceAgreement);
                startActivity(intent1);
            }
        };
        // Offsets 5 to 17 cover the bracketed title up to the end of the 17-character text, so
        // changing the text requires changing both spans.
        builder.setSpan(privacy, 5, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan((new ForegroundColorSpan(Color.parseColor("#3A64DD"))), 5, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builder);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }

    private void tip() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_tip_dada)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view, position) -> {
                    // A new TipAdapter is built on each opening and starts with no row
                    // highlighted, while tips keeps whatever value was chosen before.
                    tip_txt=view.findViewById(R.id.tip_txt);
                    cargoinfo_edit=view.findViewById(R.id.cargoinfo_edit);
                    rlvLevel=view.findViewById(R.id.worecord_recy);
                    initTipAdapter();
                    view.findViewById(R.id.finsh_rel).setOnClickListener(v -> {
                        iDialog.dismiss();

                    });
                    // Confirming sends the current tips value in a new quote. tips was already set
                    // either by a preset row or by the typed amount.
                    tip_txt.setOnClickListener(v -> {
                        setData1();
                        iDialog.dismiss();
                    });
                    // 填写小费
                    cargoinfo_edit.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable edible) {
                            // A typed amount above 200 shows a warning and returns without
                            // changing tips, so for example "250" keeps the previous tip. Any
                            // other number becomes tips as typed.
                            String trim = cargoinfo_edit.getText().toString().trim();
                            if(trim.length()>0){
                                tip_txt.setBackgroundResource(R.drawable.yk_loginbtn_ok_shape);
                                tip_txt.setClickable(true);
                                if(!trim.equals("")){
                                    if(Double.parseDouble(trim)>200){
                                        showtoas("小费不能超过200元");
                                        return;
                                    }else{
                                        tips=trim;
                                    }
                                }
                            }else {
                                // With an empty field, the confirm button stays enabled only when
                                // a preset row was picked; mposition is -1 until the first row
                                // tap.
                                if (mposition > -1) {
                                    tip_txt.setBackgroundResource(R.drawable.yk_loginbtn_ok_shape);
                                    tip_txt.setClickable(true);
                                }else{
                                    tip_txt.setBackgroundResource(R.drawable.yk_loginbtn_shape);
                                    tip_txt.setClickable(false);
                                }
                            }

                        }
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }
    /**
     * mposition holds the selected preset row index, with -1 meaning none. It is shared with the
     * typed-amount watcher.
     */
    int mposition=-1;
    private TipAdapter.OnItemClickListener bgclick = new TipAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, TipAdapter.ViewName viewId, int position) {

            // A preset tap highlights the row, hides the keyboard and clears the typed field. The
            // field is cleared before tips is assigned, so the watcher's empty-text branch cannot
            // overwrite the preset value.
            switch (v.getId()) {
                case R.id.cargoinfo_lin:
                    mposition = position;
                    tipAdapter.setpositon(mposition);
                    tipAdapter.notifyDataSetChanged();
                    //隐藏输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(cargoinfo_edit.getWindowToken(), 0);
                    tip_txt.setBackgroundResource(R.drawable.yk_loginbtn_ok_shape);
                    tip_txt.setClickable(true);
                    cargoinfo_edit.setText("");
                    // Row 0 is the no-tip option, so it maps to an empty tips string. Any other
                    // row sends its label, for example row 3 sends "15".
                    if(mposition==0||mposition==-1){
                        tips="";
                    }else{
                        tips=tipBeanList.get(mposition).getTip();
                    }



                    break;
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    /**
     * A three-column grid lays the six options out in two rows. bgclick is attached on each build
     * because the adapter is new every time the dialog opens.
     */
    private void initTipAdapter() {
        tipAdapter=new TipAdapter(this,tipBeanList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        rlvLevel.setLayoutManager(mLayoutManager);
        rlvLevel.setAdapter(tipAdapter);
        tipAdapter.setOnItemClickListener(bgclick);

    }

    /**
     * Requests the store list with status 2 and channel 3, then makes the first entry the default
     * store by showing it and keeping its id. The saved customer address is looked up only
     * afterwards, so ShopAddressId is already set when that lookup triggers the first quote.
     */
    private void dadaAddress(){
        Map<String, Object> params = new HashMap<>();
        params.put("status",2);
        params.put("deliveyChannel",3);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getAvailableList(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String json = data.toString();
                availableBeanList.clear();
                // The response data is parsed as a JSON array, and each element is converted to an
                // AvailableBean. The list is cleared first, so a new response replaces the old
                // stores.
                JSONArray jsonArray = JSONArray.parseArray(json);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject categorie = (JSONObject) jsonArray.get(i);
                        // 转换成Java对象
                        AvailableBean availableBean = JSON.parseObject(categorie.toJSONString(), AvailableBean.class);
                        availableBeanList.add(availableBean);
                    }
                    shopAddress.setText(availableBeanList.get(0).getShopAddress()+availableBeanList.get(0).getShopAddressDetail());
                    people_name.setText(availableBeanList.get(0).getContactName()+" "+availableBeanList.get(0).getContactPhone());
                    ShopAddressId=availableBeanList.get(0).getId();
                }

                if (userMobile!= null&&!userMobile.isEmpty()) {
                    getCustomerAddress(userMobile);
                }

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    private AvailableAdapter adapter;
    @BindView(R.id.shopAddress)
    TextView shopAddress;
    @BindView(R.id.people_name)
    TextView people_name;

    /**
     * Binds the shared availableBeanList to a new adapter each time the store dialog opens. An
     * empty list shows the no-data layout in the RecyclerView's parent.
     */
    private void initAdapter(RecyclerView list_rel) {
        adapter = new AvailableAdapter(R.layout.item_availablelist_layout, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) list_rel.getParent());
        list_rel.setLayoutManager(new LinearLayoutManager(this));
        list_rel.setAdapter(adapter);
        //设置 recyclerview 的数据
        adapter.setNewData(availableBeanList);
    }
    /**
     * Holds the open store dialog so a row click in AvailableAdapter can dismiss it. It is
     * reassigned on every opening.
     */
    private IDialog iDialog;
    private void selectStoreAddress(){
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_store_address)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view, position) -> {
                    RecyclerView list_rel = view.findViewById(R.id.store_address_recy);
                    initAdapter(list_rel);
                    this.iDialog =iDialog;
                    view.findViewById(R.id.guanbi_img).setOnClickListener(v -> {
                        iDialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    @BindView(R.id.store_address_lin)
    LinearLayout store_address_lin;
    private int ShopAddressId;
    private List<ShopAddressModel.ListBean> shopAddressModelList;
    private List<AvailableBean> availableBeanList=new ArrayList<>();

    private String originalPrice;
    private String cityCode="010";
    int isUseInsurance = 0;
    // 门店地址列表Adapter
    class AvailableAdapter extends BaseQuickAdapter<AvailableBean, BaseViewHolder> {

        /**
         * Rows show the store address and contact. Only the row at postions shows the selected
         * marker. The position is captured when the row is bound, so a click selects exactly that
         * row's store.
         */
        private Context mContext;

        public AvailableAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AvailableBean item) {
            int position = helper.getLayoutPosition();
            helper.setText(R.id.address,item.getShopAddress()+item.getShopAddressDetail());
            helper.setText(R.id.people_name,item.getContactName()+" "+item.getContactPhone());
            if (position == postions) {
                helper.getView(R.id.imgbg).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.imgbg).setVisibility(View.GONE);
            }
            helper.getView(R.id.neirong_lin).setOnClickListener(v ->{
                postions = position;
                ShopAddressId = item.getId();
                shopAddress.setText(item.getShopAddress()+item.getShopAddressDetail());
                people_name.setText(item.getContactName()+" "+item.getContactPhone());
                // A store change re-quotes only once a receiver latitude exists, because a quote
                // needs both ends of the trip.
                if (toLatitude != null) {
                    setData1();
                }
                iDialog.dismiss();
            });

        }

    }

    /**
     * An empty string means no insured value. Both the expense details gate and the insured or
     * uninsured label choice in preCreateOrder test it.
     */
    private String cargoPrice="";
    /**
     * Filled from the quote's fee list: tipsMoney from entry 0 and insuranceCost from entry 1. The
     * formatted labels are built from them.
     */
    private String tipsMoney;
    private String insuranceCost;
    /**
     * An empty string means no tip. Otherwise it is the preset label or typed amount sent as a
     * string in the ParamBean.
     */
    String tips="";
    private List<FeeInfoListBean> feeInfoListBeanList=new ArrayList<>();
    private ListAdapter listadapter;
    // 费用明细Adapter
    class ListAdapter extends BaseQuickAdapter<FeeInfoListBean, BaseViewHolder> {

        /**
         * Fee rows show each entry's description and amount exactly as the server sent them.
         */
        private Context mContext;

        public ListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FeeInfoListBean item) {
            int position=helper.getAdapterPosition();
            helper.setText(R.id.des_tv,item.getDes());
            helper.setText(R.id.fee_tv,item.getFee());
        }

    }

    private void initNewAdapter(RecyclerView list_rel) {
        listadapter = new ListAdapter(R.layout.layout_fee_item, this);
        listadapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) list_rel.getParent());
        list_rel.setLayoutManager(new LinearLayoutManager(this));
        list_rel.setAdapter(listadapter);
        listadapter.setNewData(feeInfoListBeanList);
    }

    /**
     * Every input change ends here. It replaces the single receiver and single parameter object
     * with values taken from the current fields, in the constructor's fixed order, then requests a
     * full quote that updates the price and labels.
     */
    private void setData1() {
        receiverListBeanList.clear();
        paramBeanList.clear();
        receiverListBeanList.add(new ParamModel.ParamBean.ReceiverListBean(toAddress, toAddressDetail, toLongitude, toLatitude, toReceiverName, toMobile, goodType, weight));
        paramBeanList.add(new ParamModel.ParamBean(cityName, receiverListBeanList, appointmentDate, deliveryType, tradeChannel, 1, ShopAddressId,cityCode,isUseInsurance,cargoPrice,tips));

        preCreateOrder(paramBeanList);
    }
    /**
     * Builds the same one-element request as setData1, but preCreateOrder1 only refreshes the fee
     * rows and leaves the displayed price and labels unchanged.
     */
    private void setData2() {
        receiverListBeanList.clear();
        paramBeanList.clear();
        receiverListBeanList.add(new ParamModel.ParamBean.ReceiverListBean(toAddress, toAddressDetail, toLongitude, toLatitude, toReceiverName, toMobile, goodType, weight));
        paramBeanList.add(new ParamModel.ParamBean(cityName, receiverListBeanList, appointmentDate, deliveryType, tradeChannel, 1, ShopAddressId,cityCode,isUseInsurance,cargoPrice,tips));

        preCreateOrder1(paramBeanList);
    }

    /**
     * Holds the fee of the quote's third fee entry. It is stored but not shown on this screen.
     */
    private String licheng;

    /**
     * 预创建订单
     */
    private void preCreateOrder(List<ParamModel.ParamBean> paramBean) {
        // Sends the first ParamBean with isApp 1, channel 3 and the stored token. On success, the
        // price and fee rows are replaced. The fee list is read by position, so a non-empty list
        // needs at least three entries: 0 is the tip, 1 is the insurance and 2 is the third fee.
        Map<String, Object> params = new HashMap<>();
        params.put("param", paramBean.get(0));
        params.put("isApp", 1);
        params.put("deliveryChannel", 3);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.preCreateOrder(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                originalPrice = jsonObject.getString("originalPrice");
                estimate_txt.setText("¥ " + jsonObject.getString("originalPrice"));
                feeInfoListBeanList.clear();
                JSONArray jsonArray = JSONArray.parseArray(jsonObject.getString("feeInfoList"));
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject categorie = (JSONObject) jsonArray.get(i);
                        // 转换成Java对象
                        FeeInfoListBean feeInfoListBean = JSON.parseObject(categorie.toJSONString(), FeeInfoListBean.class);
                        feeInfoListBeanList.add(feeInfoListBean);
                    }
                    insuranceCost = feeInfoListBeanList.get(1).getFee();
                    // This overwrites the local estimate from setInsuredPrice with the server's
                    // insurance fee, if the insurance dialog has been opened at least once.
                    if(insuredvalue!=null){
                        insuredvalue.setText(insuranceCost+"元");
                    }
                    // The main screen shows the formatted insurance fee only when a cargo value
                    // was entered, and the uninsured label otherwise. The tip label below follows
                    // the same rule using tips.
                    if(!cargoPrice.equals("")){
                        String formatString = String.format(getResources().getString(R.string.insuredprice),insuranceCost);
                        insuredprice_txt.setText(Html.fromHtml(formatString));
                    }else{
                        insuredprice_txt.setText("未保价");
                    }
                    tipsMoney=feeInfoListBeanList.get(0).getFee();
                    if(!tips.equals("")){
                        String formatString = String.format(getResources().getString(R.string.tipsprice),tipsMoney);
                        tipmoney_txt.setText(Html.fromHtml(formatString));
                    }else {
                        tipmoney_txt.setText("未加小费");
                    }
                    licheng=feeInfoListBeanList.get(2).getFee();
                }


            }
        });
    }

    /**
     * 预创建订单
     */
    private void preCreateOrder1(List<ParamModel.ParamBean> paramBean) {
        // Sends the same request as preCreateOrder, but on success it only rebuilds
        // feeInfoListBeanList and does not touch originalPrice, the labels or insuredvalue.
        Map<String, Object> params = new HashMap<>();
        params.put("param", paramBean.get(0));
        params.put("isApp", 1);
        params.put("deliveryChannel", 3);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.preCreateOrder(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());

                feeInfoListBeanList.clear();
                JSONArray jsonArray = JSONArray.parseArray(jsonObject.getString("feeInfoList"));
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject categorie = (JSONObject) jsonArray.get(i);
                        // 转换成Java对象
                        FeeInfoListBean feeInfoListBean = JSON.parseObject(categorie.toJSONString(), FeeInfoListBean.class);
                        feeInfoListBeanList.add(feeInfoListBean);
                    }
                }


            }
        });
    }

    private void orderPay(List<ParamModel.ParamBean> paramBean) {
        // Disabling the order button blocks repeated submissions. It is enabled again by onResume,
        // by any event in onReceiveEvent, or by a payment status reply.
        xiadan.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("param", paramBean.get(0));
        params.put("isApp", 1);
        params.put("deliveryChannel", 3);
        params.put("omsOrderId", omsOrderId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.orderPay(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // deliveryId is kept for the payment status polling that starts after the payment
                // event arrives. The remaining fields are copied one by one into the WeChat Open
                // SDK PayReq.
                deliveryId = jsonObject.getString("deliveryId");
                String appId = jsonObject.getString("appId");
                String partnerId = jsonObject.getString("partnerId");
                String prepayId = jsonObject.getString("prepayId");
                String packageStr = jsonObject.getString("packageStr");
                String nonceStr = jsonObject.getString("nonceStr");
                String timeStamp = jsonObject.getString("timeStamp");
                String paySign = jsonObject.getString("paySign");
                // The app id comes from the server response, and the SDK is registered with it
                // before the request is sent. The payment outcome is not returned here but later
                // through onReceiveEvent.
                IWXAPI api = WXAPIFactory.createWXAPI(DadaExpressActivity.this, appId, true);
                api.registerApp(appId);
                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.packageValue = packageStr;
                request.nonceStr = nonceStr;
                request.timeStamp = timeStamp;
                request.sign = paySign;
                api.sendReq(request);
            }
        });
    }
    /**
     * Each timer tick sends the current value and then increments it, so the first tick carries 0
     * and the fifteenth carries 14.
     */
    private int num = 0;           //计时器
    /**
     * Both times are in milliseconds: the first poll comes 2 seconds after starting, then one
     * every 2 seconds.
     */
    private int initialwaitingtime=2000;        //计时器初始等待
    private int timeinterval=2000;        //计时器间隔
    /**
     * goTimingstatus reads this flag as a mode: true starts a new timer, and false cancels the
     * running one. After cancelling, it sets the flag back to true for the next start.
     */
    private boolean flog = true;    //控制计时器继续进行-false为暂停
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick runs on the main thread. It polls the server with the id saved by
            // orderPay, then checks whether the tick limit was reached.
            if(deliveryId.isEmpty()){
                return;
            }
            getPaymentStatus(deliveryId);
            StopWheelSearch(msg.what);
        }
    };
    /**
     * 计时器--轮询
     */
    private void goTimingstatus() {
        // Callers that want to stop the timer set flog to false first and call this only when
        // timer is not null, so the cancel branch always has a timer to cancel.
        if(flog)
        {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's background thread. Posting a Message moves
                    // the status check to handler's thread, where views may be changed.
                    Message message=handler.obtainMessage();
                    message.what=num++;
                    handler.sendMessage(message);
                }
            };
            // Starts a fixed-period schedule: ticks come at 2 s, 4 s, 6 s and so on until the
            // timer is cancelled.
            timer.schedule(timerTask, initialwaitingtime,timeinterval); // 以指定的时间间隔重复地执行某项任务
        }else {
            timer.cancel();
            timer=null;
            flog=true;
        }
    }

    /**
     * 停止计时器
     */
    private void StopWheelSearch(int what) {
        /** 轮询到第14次时关闭计时器*/
        if(what==14){
            // Tick 14 is the fifteenth tick. With a 2-second start delay and a 2-second period it
            // arrives at 2 + 14 × 2 = 30 seconds, after which polling stops if the status was
            // never confirmed.
            flog=false;
            if(timer!=null){
                goTimingstatus();
            }
        }
    }

    private Timer timer;
    private TimerTask timerTask;

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here keeps the timer from posting status checks after the screen is destroyed.
        flog=false;
        if(timer!=null){
            goTimingstatus();
        }
    }

    /**
     * The loading dialog is created when the successful payment event arrives, and it is closed
     * when polling sees the confirming status or a status request fails.
     */
    private Dialog mDialog;

    /**
     * 检查支付状态
     */
    private void getPaymentStatus(String id) {
        // Polls the server once for the saved delivery id. Only the value "2" ends polling, closes
        // the loading dialog, opens the channel 3 record list and closes this screen. Any other
        // value only re-enables the order button while polling goes on.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getPaymentStatus(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                if (data.toString().equals("2")) {
                    flog=false;
                    if(timer!=null){
                        goTimingstatus();
                    }
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                    xiadan.setEnabled(true);
                    Intent intent = new Intent(DadaExpressActivity.this, RunningRecordActivity.class);
                    intent.putExtra("deliveryChannel",3);
                    startActivity(intent);
                    finish();
                }else {
                    xiadan.setEnabled(true);
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
                xiadan.setEnabled(true);
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
            }
        });
    }
    @Override
    public void onReceiveEvent(EventMessage event) {
        // Only events with code 1039 are handled, and their data is a state string: "0" starts
        // status polling behind a loading dialog, "-1" only shows a failure message, and other
        // values are ignored. The order button is re-enabled for every event.
        int tag = event.getCode();
        if (1039 == tag) {
            String state = event.getData().toString();
            switch (state) {
                case "0":
                    showtoas("支付成功");
                    mDialog = DialogUtil.createLoadingDialog(this, "查询支付状态中...");
                    goTimingstatus();
                    break;
                case "-1":
                    showtoas("支付失败");
                    break;
            }
        }
        xiadan.setEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen, for example from the payment app, enables the order button
        // again even if no payment event has arrived yet.
        xiadan.setEnabled(true);
        // The notice is shown or hidden from DateUtils.atTheCurrentTime(11, 0, 13, 0). It is
        // checked once on each resume, not updated while the screen stays open.
        if (DateUtils.atTheCurrentTime(11, 0, 13, 0)) {
            tips_tv.setVisibility(View.VISIBLE);
        } else {
            tips_tv.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.tips_tv)
    TextView tips_tv;

    private String today;
    private String mindays;

    /**
     * Called once from init: the day labels are appended without clearing, so a second call would
     * duplicate them. today is formatted as yyyy-MM-dd with the device's default time zone, and
     * mindays is the following day from DateUtils, used for tomorrow selections.
     */
    public void setTimedata() {
        daysDatas.add("今天");
        daysDatas.add("明天");

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        today = format.format(new Date());

        mindays = DateUtils.getSpecifiedDayAfter(today);
    }

    /**
     * 获取固定地址
     */
    private void getCustomerAddress(String id) {
        // Looks up saved addresses by the user's mobile number. The first entry becomes the
        // receiver, fills the receiver panel and triggers the first quote. New entries are
        // appended to customerAddressModelList without clearing it, so index 0 stays the first
        // address ever loaded.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getCustomerAddress(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                JSONArray jsonArray = JSONArray.parseArray(data.toString());
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject categorie = (JSONObject) jsonArray.get(i);
                        // 转换成Java对象
                        CustomerAddressModel customerAddressModel = JSON.parseObject(categorie.toJSONString(), CustomerAddressModel.class);
                        customerAddressModelList.add(customerAddressModel);
                    }
                    toReceiverName = customerAddressModelList.get(0).getName();
                    toMobile = customerAddressModelList.get(0).getPhone();
                    toAddress = customerAddressModelList.get(0).getAddress();
                    toAddressDetail = customerAddressModelList.get(0).getAddressDetail();
                    toLongitude = customerAddressModelList.get(0).getLng();
                    toLatitude = customerAddressModelList.get(0).getLat();
                    cityName = customerAddressModelList.get(0).getCityName();

                    if(customerAddressModelList.isEmpty()){
                        hasDz_lin.setVisibility(View.GONE);
                        noDz_lin.setVisibility(View.VISIBLE);
                    }else{
                        noDz_lin.setVisibility(View.GONE);
                        hasDz_lin.setVisibility(View.VISIBLE);
                        shouhurenxinx.setText(toReceiverName + " " + toMobile);
                        shouhuodizhi.setText(toAddress + toAddressDetail);
                    }
                    setData1();

                }
            }
        });
    }
    private List<CustomerAddressModel> customerAddressModelList=new ArrayList<>();
    /**
     * Computes a local insurance estimate from the cargo value and writes it to insuredvalue. That
     * view must already be bound, so this is only called from the insurance dialog's watcher and
     * from mHandler.
     */
    final void setInsuredPrice(double documentContent){
      // The value is clamped to the range 100 to 10000, so 0 counts as 100 and 20000 counts as
      // 10000.
      if(documentContent<100){
            documentContent=100;
        }else if(documentContent>10000){
            documentContent=10000;
        }
        // Any remainder rounds the value up to the next multiple of 100. For example, 250 gives x
        // = 50 and y = 3.5, floored to 3, so the value becomes 300. 200 gives x = 0 and y = 2, so
        // it stays 200.
        double x=documentContent%100;
        double y=(documentContent)/100;
        if(x!=0){
            y+=1;
        }
        documentContent=Math.floor(y)*100;
        // The estimate is 0.5% of the rounded value, rounded up to a whole unit: 300 × 0.005 = 1.5
        // becomes 2. The largest value, 10000, gives 50.
        double multiply = Math.ceil(documentContent * 0.005);
        // multiply is a double, so the label shows a trailing ".0", for example "2.0元".
        insuredvalue.setText(multiply+"元");
    }
}
