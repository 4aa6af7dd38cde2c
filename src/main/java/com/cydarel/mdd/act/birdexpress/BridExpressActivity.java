/*
 * Books a courier delivery from a store to a receiver: it collects the pickup store, receiver
 * address, goods type and weight, pickup time and tip, gets a fee quote from the server, then
 * creates the order and hands payment to the WeChat app. init loads the day labels, tip options
 * and the store list, and the store list in turn loads the customer's saved address when a mobile
 * number was passed in. Each input change ends in setData1, which rebuilds one ParamBean from the
 * shared fields and requests a new quote that updates the estimate and the fee lines. The order
 * button sends that same ParamBean to orderPay, and its payment fields fill a PayReq. The payment
 * result comes back as an event with code 1039; on success a Timer polls the payment status every
 * two seconds through the handler until the server reports "2" or the fifteenth tick arrives.
 */
package com.cydarel.mdd.act.birdexpress;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
* 蜂鸟配送
*/
public class BridExpressActivity extends BaseActivity {

    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.shouhurenxinx)
    TextView shouhurenxinx;
    @BindView(R.id.shouhuodizhi)
    TextView shouhuodizhi;
    /**
     * Shown only while a receiver address is known; noDz_lin is shown instead when there is none,
     * and the two are always switched together.
     */
    @BindView(R.id.hasdz_lin)
    LinearLayout hasDz_lin;
    @BindView(R.id.nodz_lin)
    RelativeLayout noDz_lin;
    @BindView(R.id.people_name)
    TextView people_name;
    @BindView(R.id.shopAddress)
    TextView shopAddress;
    @BindView(R.id.expense_details_lin)
    LinearLayout expense_details_lin;
    @BindView(R.id.receiving_lin)
    LinearLayout receiving_lin;
    /**
     * Row that opens the pickup-time dialog; pickup holds the label chosen there.
     */
    @BindView(R.id.pickup_txt)
    RelativeLayout pickup_txt;
    @BindView(R.id.pickup)
    TextView pickup;
    /**
     * Shows the tip amount from the latest quote, or "未加小费" when tips is empty.
     */
    @BindView(R.id.tipmoney_txt)
    TextView tipmoney_txt;
    @BindView(R.id.tip_rel)
    RelativeLayout tip_rel;
    @BindView(R.id.xiadan)
    LinearLayout xiadan;
    @BindView(R.id.hwxinxi_txt)
    TextView hwxinxi_txt;
    /**
     * Shows the quoted total; init gives it the bundled DIN font.
     */
    @BindView(R.id.estimate_txt)
    TextView estimate_txt;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * tip_txt, cargoinfo_edit and rlvLevel are not bound by ButterKnife; tip() reassigns them each
     * time the tip dialog is built, so they point at the views of the latest tip dialog.
     */
    TextView tip_txt;
    EditText cargoinfo_edit;
    private RecyclerView rlvLevel;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.store_address_lin)
    LinearLayout store_address_lin;
    @BindView(R.id.tips_tv)
    TextView tips_tv;
    /**
     * Both adapters are recreated each time their dialog opens and are backed directly by
     * availableBeanList and feeInfoListBeanList.
     */
    private AvailableAdapter adapter;
    private ListAdapter listadapter;

    /**
     * Holds the store-address dialog so that a row click inside AvailableAdapter can dismiss it.
     */
    private IDialog iDialog;
    private TextView cargoinfo_txt, insuredvalue;
    /**
     * Passed to startActivityForResult; onActivityResult tells the two results apart by
     * resultCode, not by these codes.
     */
    private final int REQUEST_ADDRESS = 1090;
    private final int REQUEST_CARG = 1091;

    /**
     * Kept as fields so that the listeners in getHousCy and getMinDate can refill the hour and
     * minute wheels of the open pickup dialog.
     */
    CycleWheelViewHous housCY;
    CycleWheelViewHous minCY;
    private List<String> daysDatas = new ArrayList<>();
    private List<String> housDatas = new ArrayList<>();
    private List<String> minDatas = new ArrayList<>();

    /**
     * Current wheel selections: "立即取件" means pick up now, an empty isMin means no minute was
     * chosen, and appointType becomes 0 for an immediate pickup and 1 for a scheduled one when the
     * dialog is confirmed.
     */
    String isday = "今天";
    String isHours = "立即取件";
    private String isMin = "";
    private int appointType = 0;

    /**
     * After setData1 or setData2 both lists hold exactly one element, rebuilt each time;
     * receiverListBeanList stays empty until the first quote, and onAllClick relies on that to
     * gate the tip and receiver screens.
     */
    private List<ParamModel.ParamBean.ReceiverListBean> receiverListBeanList = new ArrayList<>();
    private List<ParamModel.ParamBean> paramBeanList = new ArrayList<>();

    /**
     * Goods defaults: type 7 and weight 1 until the goods screen returns its values.
     */
    private int goodType = 7;
    private int weight = 1;
    private String cargoPrice = "";
    private String cityName = "";
    private String appointmentDate = "";
    private int deliveryType = 1;
    private int tradeChannel = 0;
    private String value = "";
    /**
     * Index of the highlighted store row; 0 matches the first store, which dadaAddress picks by
     * default.
     */
    private int postions = 0;
    /**
     * Set by orderPay's response and read by every polling tick.
     */
    private String deliveryId; // 订单Id
    /**
     * Id of the chosen store; it stays 0 if the store list comes back empty.
     */
    private int ShopAddressId;

    private List<TipBean> tipBeanList = new ArrayList<>();
    private TipAdapter tipAdapter;
    /**
     * Index of the chosen preset tip: -1 means none chosen yet, 0 is the "不用了" entry.
     */
    int mposition = -1; // 初始值

    private List<CustomerAddressModel> customerAddressModelList = new ArrayList<>();
    private List<AvailableBean> availableBeanList = new ArrayList<>();
    private List<ShopAddressModel.ListBean> shopAddressModelList;
    private BaseAllPresenterImpl baseAllPresenter;

    /**
     * Sent unchanged in every ParamBean.
     */
    private String cityCode = "010";  // 城市代码
    private int isUseInsurance = 0;   //是否使用保价
    /**
     * Tip amount sent with the order; an empty string means no tip.
     */
    String tips = "";        // 小费
    private String tipsMoney = "";

    /**
     * Receiver fields are filled either from the receiving screen's result or from the customer's
     * first saved address; several clicks refuse to proceed while toLongitude is still empty.
     */
    private String toReceiverName;
    private String toMobile;
    private String toAddress;
    private String toAddressDetail;
    private String toLongitude;
    private String toLatitude;
    private String insuranceCost = "";
    private String userMobile;   // 顾客手机号
    private String omsOrderId;
    /**
     * Total from the latest quote, shown in the fee-details dialog.
     */
    private String originalPrice;  // 总费用

    /**
     * Fee lines from the latest quote; the details dialog opens only when there is more than one.
     */
    private List<FeeInfoListBean> feeInfoListBeanList = new ArrayList<>();
    private Dialog mDialog;
    /**
     * Polling state: num counts ticks and is sent as the message's what value; flog true makes the
     * next goTimingstatus call start a timer, false makes it cancel one.
     */
    private Timer timer;
    private TimerTask timerTask;
    private int num = 0;
    private int initialwaitingtime = 2000;  // 延时启动时间
    private int timeinterval = 2000;    // 延时启动时间之后间隔时间
    private boolean flog = true;
    private String licheng;
    /**
     * mindays is the date string DateUtils returns for the day after today; both use yyyy-MM-dd
     * and prefix appointmentDate.
     */
    private String mindays;
    private String today;
    /**
     * Created on the main thread, so tick messages from the Timer thread are handled there and can
     * touch views. Tick k arrives about 2000 + k * 2000 ms after start, so tick 14, the one that
     * stops polling, comes at about 30 s.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An empty id means there is no order to query yet.
            if(deliveryId.isEmpty()){
                return;
            }
            // The status is queried before the tick number is checked, so the fifteenth tick still
            // sends one last query.
            getPaymentStatus(deliveryId);
            StopWheelSearch(msg.what);
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter must be attached before dadaAddress below, since that method sends the
        // first request through it.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("蜂鸟跑腿");
        tvRtTitle.setVisibility(View.VISIBLE);
        tvRtTitle.setText("蜂鸟记录");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        omsOrderId = getIntent().getStringExtra("omsOrderId");
        userMobile = getIntent().getStringExtra("userMobile");

        // Loads the font from the APK assets; a missing file there makes createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"font/DINCond-Bold.otf");
        estimate_txt.setTypeface(typeface);

        // Order matters only for the network call: the labels and tip options are local, and
        // dadaAddress starts the request chain that may end in the first quote.
        setTimedata();
        setTipBean();
        dadaAddress();
    }

    /**
     * Six options: index 0 means no tip, and the others are yuan amounts kept as strings. Clearing
     * first keeps repeated calls from adding duplicates.
     */
    private void setTipBean() {
        tipBeanList.clear();
        tipBeanList.add(new TipBean("不用了"));
        tipBeanList.add(new TipBean("5"));
        tipBeanList.add(new TipBean("10"));
        tipBeanList.add(new TipBean("15"));
        tipBeanList.add(new TipBean("20"));
        tipBeanList.add(new TipBean("25"));
    }

    @OnClick({R.id.iv_back, R.id.expense_details_lin, R.id.pickup_txt, R.id.cargoinfo_rel, R.id.receiving_lin,
            R.id.tv_rt_title, R.id.tip_rel, R.id.store_address_lin, R.id.xiadan})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()){
            case R.id.receiving_lin:   // 收货人信息
                Intent intent1 = new Intent(BridExpressActivity.this, ReceivingActivity.class);
                // Before the first quote the receiving screen is opened with empty fields;
                // afterwards it is given the current receiver so it can be edited.
                if(receiverListBeanList.isEmpty()){
                    intent1.putExtra("toReceiverName", "");
                    intent1.putExtra("toMobile", "");
                    intent1.putExtra("toAddress", "");
                    intent1.putExtra("toAddressDetail", "");
                    intent1.putExtra("toLongitude", "");
                    intent1.putExtra("toLatitude", "");
                }else{
                    intent1.putExtra("toReceiverName", toReceiverName);
                    intent1.putExtra("toMobile", toMobile);
                    intent1.putExtra("toAddress", toAddress);
                    intent1.putExtra("toAddressDetail", toAddressDetail);
                    intent1.putExtra("toLongitude", toLongitude);
                    intent1.putExtra("toLatitude", toLatitude);
                }
                intent1.putExtra("userMobile", userMobile);
                // The receiving screen answers with RESULT_OK, which onActivityResult handles.
                startActivityForResult(intent1,REQUEST_ADDRESS);
                break;
            case R.id.pickup_txt:   // 选择取货时间
                // A receiver location is needed before a pickup time can be chosen, since
                // confirming the time requests a new quote.
                if(StringUtils.isEmpty(toLongitude)){
                    showtoas("请填写收货人信息，再选择取货时间");
                    return;
                }
                pickup();
                break;
            case R.id.expense_details_lin:  // 费用明细
                // With only one fee line there is no breakdown to show, so the tap does nothing.
                if(feeInfoListBeanList.size() > 1) {
                    SelectedDetails();
                }
                break;
            case R.id.cargoinfo_rel:  // 选择货物信息
                if(StringUtils.isEmpty(toLongitude)){
                    showtoas("请填写收货人信息，再选择货物信息");
                    return;
                }
                Intent intent2 = new Intent(BridExpressActivity.this, CargoInformationActivity.class);
                intent2.putExtra("isPrice", 0);
                // The goods screen answers with result code 1, which onActivityResult handles
                // separately from RESULT_OK.
                startActivityForResult(intent2,REQUEST_CARG);
                BridExpressActivity.this.overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.tip_rel:  // 小费
                // This check uses receiverListBeanList rather than toLongitude, so the tip dialog
                // also needs at least one quote to have been built.
                if(receiverListBeanList.isEmpty()){
                    showtoas("请填写收货人信息，再添加小费");
                    return;
                }
                tip();
                break;
            case R.id.xiadan:   //去下单
                if(StringUtils.isEmpty(toLongitude)){
                    showtoas("请填写收货人信息");
                    return;
                }
                // A non-empty toLongitude is only ever set together with a setData1 call, so
                // paramBeanList already holds the element orderPay reads.
                orderPay(paramBeanList);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                Intent intent = new Intent(this, RunningRecordActivity.class);
                // Channel 4 is the same channel number sent with every request here, so the
                // records screen lists this channel's deliveries.
                intent.putExtra("deliveryChannel",4);
                startActivity(intent);
                BridExpressActivity.this.overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.store_address_lin:  // 选择门店地址
                selectStoreAddress();
                break;
        }
    }

    /**
     * Adds to daysDatas without clearing, so it relies on being called once, from init.
     */
    public void setTimedata() {
        daysDatas.add("今天");
        daysDatas.add("明天");

        SimpleDateFormat PlaceIts =  new SimpleDateFormat("yyyy-MM-dd");  //设置日期转换成字符串使用何种格式
        Date PlaceItsTime = new Date();
        today = PlaceIts.format(PlaceItsTime);
        mindays = DateUtils.getSpecifiedDayAfter(today);
    }

    /***
    * 取货时间
    */
    private void pickup(){
        // Confirming the dialog turns the wheel selections into both a visible label and the
        // appointmentDate sent to the server. The hour and minute wheels are refilled by the day
        // wheel's listener whenever a day is selected.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_pickup)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, v,duration) -> {
                    CycleWheelViewHous dayCW = v.findViewById(R.id.dayCw);   // 天
                    housCY = v.findViewById(R.id.housCy);           // 小时
                    minCY = v.findViewById(R.id.minCy);             // 分钟
                    dayCW.setLabels(daysDatas);
                    dayCW.setDivider(Color.parseColor("#F4E4A0"),1);
                    dayCW.setAlphaGradual(0.5f);
                    dayCW.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position, String s) {
                            Log.d("test========0", s);
                            isday = s;
                            getHousCy(position, housCY);
                            getMinDate(isHours, minCY);
                        }
                    });

                    // The title resets the selections to an immediate pickup and closes the
                    // dialog, but leaves the pickup label and the current quote as they were.
                    v.findViewById(R.id.title).setOnClickListener(view -> {
                        isday = "今天";
                        isHours = "立即取件";
                        isMin = "";
                        iDialog.dismiss();
                    });
                    v.findViewById(R.id.nextbtn_lin).setOnClickListener(view -> {
                        // Example: "今天", hour "15", minute "30" gives the label "今天 15:30",
                        // appointmentDate today + " 15:30" and appointType 1. "今天 立即取件" gives an
                        // empty appointmentDate and appointType 0.
                        if(isday.equals("今天")){
                            if(isHours.equals("立即取件")){
                                pickup.setText(isday+" "+isHours);
                                appointmentDate = "";
                                appointType = 0;
                            }else{
                                appointType = 1;
                                // If no minute was selected, the whole hour is used, with ":00".
                                if(isMin.equals("")){
                                    pickup.setText(isday+" "+isHours+":00");
                                    appointmentDate = today + " " + isHours+":00";
                                }else{
                                    pickup.setText(isday+" "+isHours+":"+isMin);
                                    appointmentDate = today + " " + isHours+":"+isMin;
                                }
                            }
                        }else if(isday.equals("明天")){
                            // Any pickup tomorrow counts as scheduled, so appointType is 1
                            // whichever hour was chosen.
                            appointType = 1;
                            if(isHours.equals("立即取件")){
                                pickup.setText(isday+" 01："+"00");
                                appointmentDate = "";
                            }else{
                                if(isMin.equals("")){
                                    pickup.setText(isday+" "+isHours+":00");
                                    appointmentDate = mindays + " " + isHours+":00";
                                }else{
                                    pickup.setText(isday+" "+isHours+":"+isMin);
                                    appointmentDate = mindays + " " + isHours+":"+isMin;
                                }
                            }
                        }

                        // Requests a new quote with the new time before the dialog closes.
                        setData1();
                        iDialog.dismiss();
                    });

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * 填充小时滚轮；今天的可选小时从当前时间+2小时开始，明天为01至23点。
     */
    final void getHousCy(int index, final CycleWheelViewHous WheelMinCy){
        // Example: at 14:xx today the list is "立即取件", then "16" through "23". From 22:00 onward
        // only "立即取件" remains, because the loop starts at 24 or later. Hours below 10 get a
        // leading zero so they combine into HH:mm.
        housDatas.clear();
        Calendar ca = Calendar.getInstance();
        int Hour = ca.get(Calendar.HOUR_OF_DAY);
        int Minutes = ca.get(Calendar.MINUTE);
        if(index == 0){
            housDatas.add("立即取件");
            for (int i = Hour + 2;i<24;i++){  // 调用时+2小时
                if(i < 10){
                    housDatas.add("0"+i);
                }else{
                    housDatas.add(""+i);
                }
            }
        }else if(index == 1){
            // Tomorrow offers "01" to "23", with no immediate option, and the wheel returns to the
            // first entry.
            for (int j = 1;j<24;j++){
                if(j < 10){
                    housDatas.add("0"+j);
                }else{
                    housDatas.add(""+j);
                }
            }
            WheelMinCy.setSelection(0);
        }

        WheelMinCy.setLabels(housDatas);
        WheelMinCy.setDivider(Color.parseColor("#F4E4A0"),1);
        WheelMinCy.setAlphaGradual(0.5f);
        // Choosing an hour also refills the minute wheel, because the minute list depends on
        // whether the hour is "立即取件".
        WheelMinCy.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String s) {
                Log.d("test========1", s);
                isHours = s;
                getMinDate(isHours, minCY);
            }
        });
    }

    final void getMinDate(String ishours, CycleWheelViewHous WheelMinCy){
        minDatas.clear();
        // For an immediate pickup today an empty first entry is added, so the minute wheel can
        // show nothing selected; isMin stays "" if it is left there.
        if(isday.equals("今天")){
            if(ishours.equals("立即取件")){
                minDatas.add("");
            }
        }
        // Adds "00", "10", "20" and "30", one for each j from 0 to 3.
        for(int j = 0;j<4;j++){
            minDatas.add(j+"0");
        }

        WheelMinCy.setLabels(minDatas);
        WheelMinCy.setDivider(Color.parseColor("#F4E4A0"),1);
        WheelMinCy.setAlphaGradual(0.5f);
        WheelMinCy.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String s) {
                Log.d("test========1", s);
                isMin = s;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 comes from the goods screen as "type,name,weight,price". Example:
        // "3,x,2,50" shows "x,2kg,50元" and sets goodType 3 and weight 2. Fields 0 and 2 must be
        // integer text for parseInt.
        if(1 == resultCode){
            String codedContent = data.getStringExtra("codedContent");
            Log.i("=====--2--=====",codedContent);
            String[] split = codedContent.split(",");
            hwxinxi_txt.setTextColor(getResources().getColor(R.color.black));
            hwxinxi_txt.setText(split[1] + "," + split[2] + "kg," + split[3] + "元");
            goodType = Integer.parseInt(split[0]);
            weight = Integer.parseInt(split[2]);
            // 计算费用
            setData1();
        }else if (RESULT_OK ==resultCode ) {
            value = data.getStringExtra("codedContent");
            Log.i("=====--3--=====",value);
            String[] split = value.split(",");
            if(value.isEmpty()){
                hasDz_lin.setVisibility(View.GONE);
                noDz_lin.setVisibility(View.VISIBLE);
            }else{
                noDz_lin.setVisibility(View.GONE);
                hasDz_lin.setVisibility(View.VISIBLE);
                shouhurenxinx.setText(split[0]+" "+split[1]);
                shouhuodizhi.setText(split[2]+split[3]);
            }

            toReceiverName = split[0];
            toMobile = split[1];
            toAddress = split[2];
            toAddressDetail = split[3];
            toLongitude = split[4];
            toLatitude = split[5];
            cityName = split[6];
            // Every receiver change requests a new quote, since the price depends on the
            // destination.
            setData1();
        }
    }

    /**
     * 展示费用明细
     */
    private void SelectedDetails() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_details_dada)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view,duration) -> {
                    TextView estimate_txt =  view.findViewById(R.id.estimate_txt);
                    initNewAdapter(view.findViewById(R.id.recy_list));
                    estimate_txt.setText("¥ "+originalPrice);

                    view.findViewById(R.id.expense_details_lin).setOnClickListener(view1 -> iDialog.dismiss());
                    view.findViewById(R.id.xiadan).setOnClickListener(view1 -> {
                        orderPay(paramBeanList);
                        iDialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * 小费
     */
    private void tip(){
        // The confirm button (tip_txt) only becomes clickable once a preset is chosen or an amount
        // is typed; pressing it requests a new quote so the tip shows up in the fee lines.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_tip_dada)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view,duration) -> {
                    tip_txt = view.findViewById(R.id.tip_txt);
                    cargoinfo_edit = view.findViewById(R.id.cargoinfo_edit);
                    rlvLevel = view.findViewById(R.id.worecord_recy);
                    initTipAdapter();

                    view.findViewById(R.id.finsh_rel).setOnClickListener(view1 -> iDialog.dismiss());
                    tip_txt.setOnClickListener(view12 -> {
                        setData1();
                        iDialog.dismiss();
                    });

                    cargoinfo_edit.addTextChangedListener(new TextWatcher() {   // 输入小费金额的监听
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }
                        @Override
                        public void afterTextChanged(Editable s) {   // 编辑框输入后
                            // A typed amount replaces any preset. Example: "250" shows the
                            // 200-yuan limit toast and leaves tips as it was, while "30" sets tips
                            // to "30".
                            String typedTip = cargoinfo_edit.getText().toString().trim();    // 在itemclick点击后，把这个编辑框设置成空，那么这里的判断就好判断了；
                            if(typedTip.length() > 0){
                                tip_txt.setBackgroundResource(R.drawable.yk_loginbtn_ok_shape);
                                tip_txt.setClickable(true);
                                if(!typedTip.equals("")) {
                                    if(Double.parseDouble(typedTip) > 200){
                                        showtoas("小费不能超过200元");
                                        return;
                                    }
                                    tips = typedTip;
                                }
                            }else{
                                // When the box is emptied, the button stays enabled only if a
                                // preset was already chosen.
                                if(mposition > -1){
                                    tip_txt.setBackgroundResource(R.drawable.yk_loginbtn_ok_shape);
                                    tip_txt.setClickable(true);
                                }else {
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
     * Preset tap: mposition is set before the edit box is cleared, so the watcher fired by
     * setText("") sees a chosen preset and keeps the button enabled. Example: position 2 sets tips
     * to "10", and position 0 clears it.
     */
    private TipAdapter.OnItemClickListener bgclick = new TipAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, TipAdapter.ViewName viewName, int position) {
            if (view.getId() == R.id.cargoinfo_lin) {
                mposition = position;
                tipAdapter.setpositon(mposition);
                tipAdapter.notifyDataSetChanged();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(cargoinfo_edit.getWindowToken(),0);
                tip_txt.setBackgroundResource(R.drawable.yk_loginbtn_ok_shape);
                tip_txt.setClickable(true);
                cargoinfo_edit.setText("");
                if ( mposition == 0 || mposition == -1) {  // 不用了，  -1（初始未选中状态）
                    tips = "";
                }else{
                    tips = tipBeanList.get(mposition).getTip();
                }
            }
        }
        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * Three columns lay the six options out in two rows. The adapter is rebuilt each time the
     * dialog opens, but the listener is the shared bgclick.
     */
    private void initTipAdapter() {
        tipAdapter = new TipAdapter(this, tipBeanList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        rlvLevel.setLayoutManager(gridLayoutManager);
        rlvLevel.setAdapter(tipAdapter);
        tipAdapter.setOnItemClickListener(bgclick);
    }
    /***
    * 获取门店地址
    */
    private void dadaAddress(){
        Map<String, Object> map = new HashMap<>();
        map.put("status",2);
        map.put("deliveyChannel",4);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getAvailableList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                String s = data.toString();

                availableBeanList.clear();
                JSONArray jsonArray2=JSONArray.parseArray(s);
                if(jsonArray2.size() > 0){
                    for (int j=0; j < jsonArray2.size(); j++){
                        AvailableBean availableBean = JSON.parseObject(((JSONObject) jsonArray2.get(j)).toJSONString(),AvailableBean.class);
                        availableBeanList.add(availableBean);
                    }
                    shopAddress.setText(availableBeanList.get(0).getShopAddress() + availableBeanList.get(0).getShopAddressDetail());
                    people_name.setText(availableBeanList.get(0).getContactName() + " " + availableBeanList.get(0).getContactPhone());

                    ShopAddressId = availableBeanList.get(0).getId();
                }
                // No mobile number was passed in, so no saved address is looked up and the
                // receiver must be entered by hand.
                if(userMobile != null && !userMobile.isEmpty()){
                    getCustomerAddress(userMobile);
                }
            }
            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * The empty view is attached to the RecyclerView's parent, so a dialog with no stores shows
     * the no-data layout.
     */
    private void initAdapter(RecyclerView lv) {
        adapter = new AvailableAdapter(R.layout.item_availablelist_layout, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) lv.getParent());
        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.setAdapter(adapter);
        adapter.setNewData(availableBeanList);
    }

    /**
    *
    * 选择门店地址
    */
    private void selectStoreAddress(){
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_store_address)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view,duration) -> {
                    RecyclerView storeaddress_recy = view.findViewById(R.id.store_address_recy);
                    initAdapter(storeaddress_recy);
                    // Stored so that AvailableAdapter can close this dialog after a store is
                    // picked.
                    this.iDialog = iDialog;
                    view.findViewById(R.id.guanbi_img).setOnClickListener(view1 -> iDialog.dismiss());
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_bridexpress;
    }

    /***
     * 获取订单所需数据
     */
    private void setData1(){
        receiverListBeanList.clear();
        paramBeanList.clear();
        receiverListBeanList.add(new ParamModel.ParamBean.ReceiverListBean
                (toAddress, toAddressDetail, toLongitude, toLatitude, toReceiverName, toMobile, goodType, weight));

        paramBeanList.add(new ParamModel.ParamBean
                (cityName, receiverListBeanList, appointmentDate, deliveryType, tradeChannel, 1, ShopAddressId, cityCode, isUseInsurance, cargoPrice, tips, appointType));

        preCreateOrder(paramBeanList);
    }

    /**
     * Builds the same request as setData1, but its quote call refreshes only the fee lines, not
     * the total or the tip text.
     */
    private void setData2(){
        receiverListBeanList.clear();
        paramBeanList.clear();
        receiverListBeanList.add(new ParamModel.ParamBean.ReceiverListBean
                (toAddress, toAddressDetail, toLongitude, toLatitude, toReceiverName, toMobile, goodType, weight));

        paramBeanList.add(new ParamModel.ParamBean
                (cityName, receiverListBeanList, appointmentDate, deliveryType, tradeChannel, 1, ShopAddressId, cityCode, isUseInsurance, cargoPrice, tips, appointType));

        preCreateOrder1(paramBeanList);
    }

    /***
     * 计算费用
     */
    private void preCreateOrder(List<ParamModel.ParamBean> paramModelList) {
        Map<String, Object> map = new HashMap<>();
        map.put("param",paramModelList.get(0));
        map.put("isApp",1);
        map.put("deliveryChannel", 4);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.preCreateOrder(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());

                originalPrice = jsonObject.getString("originalPrice");
                estimate_txt.setText("¥ " + jsonObject.getString("originalPrice"));

                feeInfoListBeanList.clear();
                JSONArray jsonArray2=JSONArray.parseArray(jsonObject.getString("feeInfoList"));
                if(jsonArray2.size() > 0){
                    for (int j=0; j<jsonArray2.size(); j++){
                        FeeInfoListBean feeInfoBean = JSON.parseObject(((JSONObject) jsonArray2.get(j)).toJSONString(),FeeInfoListBean.class);
                        feeInfoListBeanList.add(feeInfoBean);
                    }

                    if(feeInfoListBeanList.size() > 1){
                        for (int i=0; i<feeInfoListBeanList.size(); i++){
                            // If several lines are labelled "小费", the last one wins.
                            if(feeInfoListBeanList.get(i).getDes().equals("小费")){
                                tipsMoney = feeInfoListBeanList.get(i).getFee();
                            }
                        }
                        if(!tips.equals("")){
                            // The amount is formatted into the tipsprice string resource and
                            // rendered as HTML.
                            String please = getResources().getString(R.string.tipsprice);
                            String tipsTitle = String.format(please, tipsMoney);
                            tipmoney_txt.setText(Html.fromHtml(tipsTitle));
                        }else{
                            tipmoney_txt.setText("未加小费");
                        }
                        // licheng always takes the first fee line, whether or not there is a
                        // breakdown.
                        licheng = feeInfoListBeanList.get(0).getFee();
                    }else{
                        licheng = feeInfoListBeanList.get(0).getFee();
                    }

                }
            }
        });
    }

    /**
     * Only the fee list is replaced; originalPrice, the estimate and the tip text stay as they
     * were.
     */
    private void preCreateOrder1(List<ParamModel.ParamBean> paramModelList) {   // 只获取费用明细，小费明细
        Map<String, Object> map = new HashMap<>();
        map.put("param",paramModelList.get(0));
        map.put("isApp",1);
        map.put("deliveryChannel", 4);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.preCreateOrder(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());

                feeInfoListBeanList.clear();
                JSONArray jsonArray2=JSONArray.parseArray(jsonObject.getString("feeInfoList"));
                if(jsonArray2.size() > 0){
                    for (int j=0; j<jsonArray2.size(); j++){
                        FeeInfoListBean feeInfoBean = JSON.parseObject(((JSONObject) jsonArray2.get(j)).toJSONString(),FeeInfoListBean.class);
                        feeInfoListBeanList.add(feeInfoBean);
                    }
                }
            }
        });
    }

    /**
     * 创建订单并支付
     * @param paramModelList
     */
    private void orderPay(List<ParamModel.ParamBean> paramModelList) {
        // Disabled to stop repeated orders. onResume, onReceiveEvent and the payment-status
        // callbacks turn it back on.
        xiadan.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("param",paramModelList.get(0));
        map.put("isApp",1);
        map.put("deliveryChannel", 4);
        map.put("omsOrderId",omsOrderId);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.orderPay(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // Kept so that polling can look up this order's payment status.
                deliveryId = jsonObject.getString("deliveryId");
                String appId = jsonObject.getString("appId");

                // The app id comes from the server response, and it is registered before sendReq.
                // The payment outcome comes back later as an event with code 1039.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(BridExpressActivity.this, appId, true); //初始化微信api
                wxapi.registerApp(appId); //注册appid
                PayReq request = new PayReq(); //调起微信APP的对象
                //设置支付所需参数
                request.appId = appId;
                // Each PayReq field is copied from the server response under its own key; the
                // package value is read from "packageStr" and the signature from "paySign".
                request.partnerId = jsonObject.getString("partnerId");
                request.prepayId = jsonObject.getString("prepayId");
                request.packageValue = jsonObject.getString("packageStr");
                request.nonceStr = jsonObject.getString("nonceStr");
                request.timeStamp = jsonObject.getString("timeStamp");
                request.sign = jsonObject.getString("paySign");
                wxapi.sendReq(request);//发送调起微信的请求
            }
        });
    }

    /**
     * Lists the stores and marks the row whose position equals postions. A tap makes that store
     * current and requests a new quote only once a receiver latitude is known.
     */
    class AvailableAdapter extends BaseQuickAdapter<AvailableBean, BaseViewHolder> {
        private Context mContext;
        public AvailableAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, AvailableBean item) {
            int position = helper.getLayoutPosition();
            helper.setText(R.id.address,item.getShopAddress()+item.getShopAddressDetail());
            helper.setText(R.id.people_name,item.getContactName()+" "+item.getContactPhone());
            // Only one row shows imgbg, because postions holds a single index.
            if(position == postions){
                helper.getView(R.id.imgbg).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.imgbg).setVisibility(View.GONE);
            }

            helper.getView(R.id.neirong_lin).setOnClickListener(view -> {
                postions = position;
                ShopAddressId = item.getId();

                shopAddress.setText(item.getShopAddress() + item.getShopAddressDetail());
                people_name.setText(item.getContactName() + " " + item.getContactPhone());

                // toLatitude is null until a receiver has been set, and without one there is
                // nothing to quote.
                if(toLatitude != null){
                    setData1();
                }
                iDialog.dismiss();
            });
        }
    }

    /**
     * Shows each fee line's description and amount as received from the quote.
     */
    class ListAdapter extends BaseQuickAdapter<FeeInfoListBean, BaseViewHolder> {
        private Context mContext;
        public ListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, FeeInfoListBean item) {
            int position = helper.getAdapterPosition();
            helper.setText(R.id.des_tv,item.getDes());
            helper.setText(R.id.fee_tv, item.getFee());
        }
    }

    private void initNewAdapter(RecyclerView lv) {
        listadapter = new ListAdapter(R.layout.layout_fee_item, this);
        listadapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) lv.getParent());
        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.setAdapter(listadapter);
        listadapter.setNewData(feeInfoListBeanList);
    }

    /**
     * Acts as a toggle driven by flog. When true it starts a timer (first tick after 2000 ms, then
     * every 2000 ms); when false it cancels the timer and sets flog back to true, so the next
     * payment can start polling. Callers that stop polling set flog false and call this only when
     * a timer exists.
     */
    private void goTimingstatus(){
        if(flog){
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread and only posts the tick number; the work itself
                    // happens in the handler on the main thread.
                    handler.sendEmptyMessage(num++);
                }
            };

            timer.schedule(timerTask,initialwaitingtime,timeinterval);
        }else{
            timer.cancel();
            timer = null;
            flog = true;
        }
    }

    /**
     * Tick 14 is the last one: after about 30 s polling stops even if no paid status arrived.
     */
    private void StopWheelSearch(int what) {
        switch (what) {
            case 14:
                flog = false;
                if (timer != null)
                    goTimingstatus();
                break;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stops the timer so its ticks don't keep querying after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        flog = false;
        if (timer != null) {
            goTimingstatus();
        }
    }
    /***
     * 支付查询支付状态
     */
    private void getPaymentStatus(String deliveryid){
        Map<String, Object> map = new HashMap<>();
        map.put("id",deliveryid);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getPaymentStatus(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                if(data.toString().equals("2")) {
                    flog = false;
                    if(timer != null) {
                        goTimingstatus();
                    }
                    if(mDialog != null){
                        DialogUtil.closeDialog(mDialog);
                    }
                    xiadan.setEnabled(true);
                    Intent intent = new Intent(BridExpressActivity.this,RunningRecordActivity.class);
                    intent.putExtra("deliveryChannel",4);
                    startActivity(intent);
                    finish();
                }else{
                    xiadan.setEnabled(true);
                }
            }
            // A failed query closes the loading dialog, but the timer keeps ticking and the next
            // tick queries again.
            @Override
            public void error(String msg) {
                showtoas(msg);
                xiadan.setEnabled(true);
                if(mDialog != null){
                    DialogUtil.closeDialog(mDialog);
                }
            }
        });
    }

    /**
     * Turns the order button back on when returning, for example from the WeChat app. The tip
     * notice is shown only when DateUtils.atTheCurrentTime reports true for the arguments 11, 0,
     * 13, 0, read as hour and minute pairs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        xiadan.setEnabled(true);
        if(DateUtils.atTheCurrentTime(11,0,13,0)){
            tips_tv.setVisibility(View.VISIBLE);
        }else{
            tips_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up saved addresses by the customer's mobile number and uses the first one as the
     * receiver; it then shows it and requests a quote. If the response is empty, nothing changes.
     */
    private void getCustomerAddress(String userMobile){
        Map<String, Object> map = new HashMap<>();
        map.put("id",userMobile);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getCustomerAddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONArray jsonArray2=JSONArray.parseArray(data.toString());
                if(jsonArray2.size() > 0){
                    for (int j=0; j<jsonArray2.size(); j++){

                        CustomerAddressModel addressModel = JSON.parseObject(((JSONObject) jsonArray2.get(j)).toJSONString(), CustomerAddressModel.class);
                        customerAddressModelList.add(addressModel);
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
                        shouhurenxinx.setText(toReceiverName +" "+ toMobile);
                        shouhuodizhi.setText(toAddress + toAddressDetail);
                    }

                    setData1();
                }
            }
        });
    }

    /**
     * Returning true registers this activity for events, which is how the payment result reaches
     * onReceiveEvent.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Code 1039 carries the payment result: "0" shows a loading dialog and starts polling the
     * server for confirmation, "-1" only shows a failure toast. The order button is re-enabled
     * after every event, whatever its code.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        if(1039 == event.getCode()){   // 支付结果
            switch (event.getData().toString()){
                case "0":
                    showtoas("支付成功");

                    mDialog = DialogUtil.createLoadingDialog(BridExpressActivity.this, "查询支付状态中...");
                    goTimingstatus();
                    break;
                case "-1":
                    showtoas("支付失败");
                    break;
            }
        }

        xiadan.setEnabled(true);
    }
}
