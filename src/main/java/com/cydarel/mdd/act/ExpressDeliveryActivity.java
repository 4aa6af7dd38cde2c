/*
 * Lets the user book a courier errand from a store address to a receiver, shows the estimated
 * price, pays for it through the WeChat SDK, and then polls the server until payment is confirmed.
 * On start the available stores load first, and the first store becomes the default. The user's
 * saved receiver addresses load next. Each edit to the receiver, cargo, pickup time or store
 * rebuilds the request fields in setData1 and asks preCreateOrder for a new price. Placing the
 * order calls orderPay. A payment event with code 1039 starts a Timer that posts ticks to the
 * handler, and each tick calls getPaymentStatus. Polling stops on status "2", on tick 20 or in
 * onDestroy, with the shared flog/timer pair deciding whether goTimingstatus starts or cancels.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.AvailableBean;
import com.cydarel.mdd.mymodel.CustomerAddressModel;
import com.cydarel.mdd.mymodel.ParamModel;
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

public class ExpressDeliveryActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.hwxinxi_txt)
    TextView hwxinxi_txt;
    @BindView(R.id.pickup_txt)
    RelativeLayout pickup_txt;
    @BindView(R.id.xiadan)
    LinearLayout xiadan;
    @BindView(R.id.receiving_lin)
    LinearLayout receiving_lin;
    @BindView(R.id.cargoinfo_rel)
    RelativeLayout cargoinfo_rel;
    @BindView(R.id.pickup)
    TextView pickup;
    @BindView(R.id.estimate_txt)
    TextView estimate_txt;
    @BindView(R.id.hasdz_lin)
    LinearLayout hasDz_lin;
    @BindView(R.id.nodz_lin)
    RelativeLayout noDz_lin;
    @BindView(R.id.shouhurenxinx)
    TextView shouhurenxinx;
    @BindView(R.id.shouhuodizhi)
    TextView shouhuodizhi;
    /**
     * Wheels of the currently open pickup dialog; they are reassigned each time pickup() builds
     * the dialog, and the wheel listeners refill them through getHousCy and getMinDate.
     */
    CycleWheelViewHous housCY, minCY;
    /**
     * Passed to startActivityForResult, but onActivityResult tells results apart by resultCode: 1
     * means cargo data and RESULT_OK means receiver data.
     */
    private final int REQUEST_ADDRESS=1090;
    private final int REQUEST_CARG=1091;
    /**
     * daysDatas is filled once by setTimedata with two labels. housDatas and minDatas are cleared
     * and rebuilt each time a wheel selection changes.
     */
    private List<String> daysDatas = new ArrayList<>();//日
    private List<String> housDatas = new ArrayList<>();//时
    private List<String> minDatas = new ArrayList<>();//分
    /**
     * Current pickup selection; the defaults mean "today, pick up now", and tapping the dialog
     * title resets them to these values.
     */
    String isday = "今天";
    String isHours = "立即取件";
    private String isMin = "";
    /**
     * today has the form yyyy-MM-dd; mindays comes from DateUtils.getSpecifiedDayAfter(today) and
     * prefixes appointmentDate when the second day label is chosen.
     */
    private String today;
    private String mindays;
    /**
     * After setData1 runs, each of these lists holds exactly one element, and orderPay and
     * preCreateOrder read index 0. An empty receiver list is how the click handler tells that no
     * receiver has been applied yet.
     */
    private List<ParamModel.ParamBean.ReceiverListBean> receiverListBeanList = new ArrayList<>();
    private List<ParamModel.ParamBean> paramBeanList = new ArrayList<>();
    /**
     * Request defaults until the cargo screen returns a result: goods type 7 and weight 1. An
     * empty appointmentDate means immediate pickup; deliveryType and tradeChannel are passed into
     * each ParamBean unchanged.
     */
    private int goodType = 7;
    private int weight = 1;
    private String cityName = "";
    private String appointmentDate = "";
    private int deliveryType = 1;
    private int tradeChannel = 0;
    /**
     * Receiver fields come either from the first saved address or from the receiver screen result.
     * An empty toLongitude blocks editing cargo and pickup time, and a null toLatitude stops a
     * store change from repricing.
     */
    private String toReceiverName;
    private String toMobile;
    private String toAddress;
    private String toAddressDetail;
    private String toLongitude;
    private String toLatitude;
    private String value = "";
    private List<CustomerAddressModel> customerAddressModelList = new ArrayList<>();
    private List<AvailableBean> availableBeanList = new ArrayList<>();
    @BindView(R.id.tips_tv)
    TextView tips_tv;
    /**
     * Row index highlighted in the store list; it starts at 0 to match the first store, which
     * meituanshopAddress picks as the default.
     */
    private int postions = 0;
    /**
     * Id of the chosen sending store, sent in each ParamBean; it stays 0 until the store list
     * loads with at least one entry.
     */
    private int ShopAddressId;
    @BindView(R.id.shopAddress)
    TextView shopAddress;
    @BindView(R.id.people_name)
    TextView people_name;
    /**
     * Store-list dialog, kept so that a row click inside AvailableAdapter can dismiss it.
     */
    private IDialog iDialog;
    private AvailableAdapter adapter;
    private BaseAllPresenterImpl baseAllPresenter;
    private String userMobile;
    /**
     * Id returned by orderPay and polled by the handler through getPaymentStatus.
     */
    private String deliveryId;
    @BindView(R.id.store_address_lin)
    LinearLayout store_address_lin;
    /**
     * Tick counter. Each timer run sends the current value as msg.what and then increments it.
     * Ticks fire at 2000 + k*2000 ms, so what == 20 arrives about 42000 ms after polling starts.
     */
    private int num = 0;
    private int initialwaitingtime = 2000;//准备等待时间
    private int timeinterval = 2000;// 间隔时间
    private Timer timer;
    private TimerTask timerTask;
    /**
     * When true, the next goTimingstatus call starts a timer; when false, it cancels the running
     * timer and sets the flag back to true.
     */
    private boolean flog = true;//相当于一个时间轮计时器开关
    /**
     * Loading dialog shown while payment status is being polled; getPaymentStatus closes it on
     * success status or on error.
     */
    private Dialog mDialog;
    private String omsOrderId;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. Timer
     * ticks from the background thread are therefore handled here, where the UI and presenter
     * calls run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the status request when no delivery id has been stored.
            if (deliveryId.isEmpty()) {
                return;
            }
            //每隔n秒获取一次订单状态
            getPaymentStatus(deliveryId);
            // Called after the request is sent, so tick 20 still polls once before polling stops.
            StopWheelSearch(msg.what);
        }
    };
    //城市code
    private String cityCode = "";
    //是否需要保价
    private int  isUseInsurance = 0;
    //商品价格
    private String  cargoPrice = "";
    //小费
    private String  tips = "";


    /**
     * Attaches the presenter before meituanshopAddress runs, because that call and the ones it
     * chains to all go through baseAllPresenter. setTimedata must fill the day labels before the
     * pickup dialog can be opened.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("美团跑腿");
        tvRtTitle.setVisibility(View.VISIBLE);
        tvRtTitle.setText("跑腿记录");
        setTimedata();
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // omsOrderId goes only into orderPay. userMobile selects which saved receiver addresses to
        // load, and it is also forwarded to the receiver screen.
        omsOrderId = getIntent().getStringExtra("omsOrderId");
        userMobile = getIntent().getStringExtra("userMobile");
        // The price text uses a font loaded from the app's assets folder.
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf");
        estimate_txt.setTypeface(tf);

        meituanshopAddress();

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_express_delivery;
    }

    @Override
    @OnClick({R.id.cargoinfo_rel, R.id.iv_back, R.id.pickup_txt, R.id.receiving_lin,
            R.id.xiadan, R.id.tv_rt_title, R.id.store_address_lin})
    public void onAllClick(View v) {
        // The switch below takes one case per bound view id; ids not listed fall through with no
        // action.
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.receiving_lin://收货人信息
                Intent intent2 = new Intent(ExpressDeliveryActivity.this, ReceivingActivity.class);
                // With no receiver applied yet, the receiver screen gets empty strings; otherwise
                // it gets the current values so it can prefill them. The reply arrives in
                // onActivityResult with RESULT_OK.
                if (receiverListBeanList.isEmpty()) {
                    intent2.putExtra("toReceiverName", "");
                    intent2.putExtra("toMobile", "");
                    intent2.putExtra("toAddress", "");
                    intent2.putExtra("toAddressDetail", "");
                    intent2.putExtra("toLongitude", "");
                    intent2.putExtra("toLatitude", "");
                } else {
                    intent2.putExtra("toReceiverName", toReceiverName);
                    intent2.putExtra("toMobile", toMobile);
                    intent2.putExtra("toAddress", toAddress);
                    intent2.putExtra("toAddressDetail", toAddressDetail);
                    intent2.putExtra("toLongitude", toLongitude);
                    intent2.putExtra("toLatitude", toLatitude);
                }
                intent2.putExtra("userMobile", userMobile);
                startActivityForResult(intent2, REQUEST_ADDRESS);
                break;
            case R.id.cargoinfo_rel://货物信息
                // The cargo and pickup-time editors stay locked until a receiver supplies a
                // longitude, since each change reprices a request that needs the destination.
                if(StringUtils.isEmpty(toLongitude)){
                    showtoas("请选择收货人后，再修改货物吧信息");
                }else{
                    Intent intent = new Intent(ExpressDeliveryActivity.this, CargoInformationActivity.class);
                    startActivityForResult(intent, REQUEST_CARG);
                    overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                }

                break;
            case R.id.pickup_txt://选择取件时间
                if(StringUtils.isEmpty(toLongitude)){
                    showtoas("请选择收货人后，再修改取货时间");
                }else{
                    pickup();
                }
                break;
            case R.id.xiadan:
                    //创建美团跑腿订单
                    if (receiverListBeanList.isEmpty()) {
                        showtoas("请填写收货人信息");
                    } else {
                        Log.i("aaaaaaaaaaaa","aaa");
                        orderPay(paramBeanList);
                    }

                break;
            case R.id.tv_rt_title:
                Intent intent3 = new Intent(this, RunningRecordActivity.class);
                // Channel 2 matches the deliveryChannel sent with the price and order requests, so
                // the record list shows only these errands.
                intent3.putExtra("deliveryChannel",2);
                startActivity(intent3);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.store_address_lin://选择发货地址
                selectStoreAddress();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the payment app re-enables the order button, which orderPay disabled.
        xiadan.setEnabled(true);
        Log.i("aaaaaaaaa","aaaa");
        // The tip is shown only while DateUtils.atTheCurrentTime(11, 0, 13, 0) returns true, and
        // this is rechecked on every resume.
        if (DateUtils.atTheCurrentTime(11, 0, 13, 0)) {
            tips_tv.setVisibility(View.VISIBLE);
        }else{
            tips_tv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        //微信支付回调
        if (1039 == eventMessage.getCode()) {
            int state = -1;
            String data = eventMessage.getData().toString();
            switch (data) {
                case "0":
                    state = 0;
                    break;
                case "-1":
                    state = 1;
                    break;
            }
            switch (state) {
                case 0:
                    mDialog = DialogUtil.createLoadingDialog(this, "查询支付状态中...");
                    goTimingstatus();
                    break;
                case 1:
                    showtoas("支付失败");
                    break;
            }
        }
        // The order button is re-enabled for every event received, whatever its code.
        xiadan.setEnabled(true);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Runs once from init; calling it again would append the two day labels a second time.
     */
    public void setTimedata() {
        //时间
        daysDatas.add("今天");
        daysDatas.add("明天");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        today = simpleDateFormat.format(curDate);
        mindays = DateUtils.getSpecifiedDayAfter(today);
    }

    private void pickup() {
        // Bottom-sheet picker with day, hour and minute wheels. The hour and minute wheels get
        // labels only through the day wheel's listener, and only the confirm button turns the
        // selection into display text and appointmentDate.
        new ZZDialog.Builder(ExpressDeliveryActivity.this)
                .setDialogView(R.layout.dialog_pickup)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)//是否点击外部消失dialog
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, v, scrollView) -> {
                    CycleWheelViewHous dayCw = v.findViewById(R.id.dayCw);
                    housCY = v.findViewById(R.id.housCy);
                    minCY = v.findViewById(R.id.minCy);
                    dayCw.setLabels(daysDatas);
                    dayCw.setDivider(Color.parseColor("#F4E4A0"), 1);
                    dayCw.setAlphaGradual(0.5f);
                    dayCw.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position, String label) {
                            Log.d("test========0", label);
                            isday = label;
                            // Picking a day rebuilds the hour list for that day. The minute list
                            // is then rebuilt using the hour that was already selected.
                            getHousCy(position, housCY);
                            getMinDate(isHours, minCY);
                        }
                    });
                    v.findViewById(R.id.title).setOnClickListener(v14 -> {
                        isday = "今天";
                        isHours = "立即取件";
                        isMin = "";
                        dialog.dismiss();
                    });
                    v.findViewById(R.id.nextbtn_lin).setOnClickListener(v12 -> {
                        // Example: day "今天", hour "15", minute unset gives the text "今天 15:00" and
                        // appointmentDate today + " 15:00". An immediate pickup today leaves
                        // appointmentDate empty.
                        if (isday.equals("今天")) {
                            if (isHours.equals("立即取件")) {
                                pickup.setText(isday + " " + isHours);
                                appointmentDate = "";
                            } else {
                                if (isMin.equals("")) {
                                    pickup.setText(isday + " " + isHours + ":00");
                                    appointmentDate = today + " " + isHours + ":00";
                                } else {
                                    pickup.setText(isday + " " + isHours + ":" + isMin);
                                    appointmentDate = today + " " + isHours + ":" + isMin;
                                }
                            }
                        } else {
                            if (isday.equals("明天")) {
                                // On the second day, a stale immediate-pickup hour shows "01：00"
                                // as text while appointmentDate stays empty. Other hours use
                                // mindays as the date.
                                if (isHours.equals("立即取件")) {
                                    pickup.setText(isday + " " + "01：00");
                                    appointmentDate = "";
                                } else {
                                    if (isMin.equals("")) {
                                        pickup.setText(isday + " " + isHours + ":00");
                                        appointmentDate = mindays + " " + isHours + ":00";
                                    } else {
                                        pickup.setText(isday + " " + isHours + ":" + isMin);
                                        appointmentDate = mindays + " " + isHours + ":" + isMin;
                                    }
                                }
                            }
                        }
                        // Reprices with the new appointmentDate before the dialog closes.
                        setData1();
                        dialog.dismiss();
                    });
                }).setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    //小时选项
    final void getHousCy(int postiton, CycleWheelViewHous housCY) {
        // Position 0 (today) offers immediate pickup, then whole hours from two hours after now up
        // to 23, zero-padded. At 14:xx that gives 立即取件, 16 … 23; from 22:00 on, only the immediate
        // entry remains. Position 1 lists 01 to 23. Any other position leaves the list empty.
        housDatas.clear();
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (postiton == 0) {
            housDatas.add("立即取件");
            for (int i = hour + 2; i < 24; i++) {
                if (i < 10) {
                    housDatas.add("0" + i);
                } else {
                    housDatas.add(i + "");
                }
            }

        } else {
            if (postiton == 1) {
                for (int i = 1; i < 24; i++) {
                    if (i < 10) {
                        housDatas.add("0" + i);
                    } else {
                        housDatas.add(i + "");
                    }
                }
                // Only the second-day branch resets the wheel to its first entry.
                housCY.setSelection(0);
            }
        }
        housCY.setLabels(housDatas);
        housCY.setDivider(Color.parseColor("#F4E4A0"), 1);
        housCY.setAlphaGradual(0.5f);
        housCY.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                Log.d("test========1", label);
                // Picking an hour stores it and rebuilds the minute list, because the extra blank
                // minute entry depends on the hour.
                isHours = label;
                getMinDate(isHours, minCY);
            }
        });

    }

    //分钟选项
    final void getMinDate(String isHours, CycleWheelViewHous minCY) {
        minDatas.clear();
        // The blank entry appears only for "today" plus immediate pickup; confirming with a blank
        // minute is formatted as ":00".
        if (isday.equals("今天") && isHours.equals("立即取件")) {
            minDatas.add("");
        }
        // Builds "00", "10", "20", "30", "40", "50" from i + "0" for i = 0..5, then "59" for i =
        // 6. That gives 7 entries, or 8 with the leading blank.
        for (int i = 0; i < 7; i++) {
            if (i == 6) {
                minDatas.add("59");
            } else minDatas.add(i + "0");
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
        // Cargo result is "type,name,weight". For example "7,Docs,3" shows "Docs,3kg", sets
        // goodType 7 and weight 3. Both numbers go through Integer.parseInt, so they must be whole
        // numbers.
        if (1 == resultCode) {
            String codedContent = data.getStringExtra("codedContent");//货物信息
            Log.i("=====--2--=====", codedContent);
            String[] split = codedContent.split(",");
            hwxinxi_txt.setTextColor(getResources().getColor(R.color.black));
            hwxinxi_txt.setText(split[1] + "," + split[2] + "kg");
            goodType = Integer.parseInt(split[0]);
            weight = Integer.parseInt(split[2]);
            setData1();
        } else if (RESULT_OK == resultCode) {
            // Receiver result is "name,mobile,address,detail,lng,lat,city", read by index 0 to 6
            // into the receiver fields before repricing.
            value = data.getStringExtra("codedContent");//收货人信息
            Log.i("=====--3--=====", value);
            String[] split = value.split(",");
            if (value.isEmpty()) {
                hasDz_lin.setVisibility(View.GONE);
                noDz_lin.setVisibility(View.VISIBLE);
            } else {
                noDz_lin.setVisibility(View.GONE);
                hasDz_lin.setVisibility(View.VISIBLE);
                shouhurenxinx.setText(split[0] + " " + split[1]);
                shouhuodizhi.setText(split[2] + split[3]);
            }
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
     * 预下单
     */
    private void preCreateOrder(List<ParamModel.ParamBean> paramBeanList) {
        // The price request carries the current single ParamBean, the app flag, channel 2 and the
        // saved token. The response data is parsed as a JSON object, and its originalPrice is
        // shown after a ¥ sign.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("param", paramBeanList.get(0));
        paramsMap.put("isApp", 1);
        paramsMap.put("deliveryChannel", 2);
        paramsMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.preCreateOrder(paramsMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                String estimate_txt_string = jsonObject.getString("originalPrice");
                estimate_txt.setText("¥ " + estimate_txt_string);
            }
        });
    }

    /**
     * 下单
     * @param paramBeanList
     */
    private void orderPay(List<ParamModel.ParamBean> paramBeanList) {
        // Disabled until onResume, onReceiveEvent or a status reply re-enables it, so the order
        // cannot be sent twice while payment is pending.
        xiadan.setEnabled(false);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("param", paramBeanList.get(0));
        paramsMap.put("isApp", 1);
        paramsMap.put("deliveryChannel", 2);
        // Unlike the price request, the order request also links the errand to omsOrderId.
        paramsMap.put("omsOrderId", omsOrderId);
        paramsMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.orderPay(paramsMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // deliveryId is stored for later polling. The other response fields are copied
                // one-to-one into the WeChat PayReq, after the app id is registered with the SDK.
                // The payment outcome is handled in onReceiveEvent under code 1039.
                deliveryId = jsonObject.getString("deliveryId");
                String appId = jsonObject.getString("appId");
                String partnerId = jsonObject.getString("partnerId");
                String prepayId = jsonObject.getString("prepayId");
                String packageValue = jsonObject.getString("packageStr");
                String nonceStr = jsonObject.getString("nonceStr");
                String timeStamp = jsonObject.getString("timeStamp");
                String sign = jsonObject.getString("paySign");

                IWXAPI api;
                api = WXAPIFactory.createWXAPI(ExpressDeliveryActivity.this, appId, true);
                api.registerApp(appId);
                PayReq payReq = new PayReq();
                payReq.appId = appId;
                payReq.partnerId = partnerId;
                payReq.prepayId = prepayId;
                payReq.packageValue = packageValue;
                payReq.nonceStr = nonceStr;
                payReq.timeStamp = timeStamp;
                payReq.sign = sign;
                api.sendReq(payReq);


            }
        });
    }

    /**
     * 预下单参数赋值
     */
    private void setData1() {

        // Clears and refills both lists so that each holds one element built from the current
        // field values. The same paramBeanList object is later handed to orderPay, which therefore
        // sends the latest values. The sixth ParamBean argument is passed as the constant 1.
        receiverListBeanList.clear();
        paramBeanList.clear();
        ParamModel.ParamBean.ReceiverListBean receiverListBean = new ParamModel.ParamBean.ReceiverListBean(toAddress, toAddressDetail,
                toLongitude, toLatitude, toReceiverName, toMobile, goodType, weight);
        receiverListBeanList.add(receiverListBean);
        ParamModel.ParamBean paramBean = new ParamModel.ParamBean(cityName, receiverListBeanList, appointmentDate,
                deliveryType, tradeChannel, 1, ShopAddressId,cityCode,isUseInsurance,cargoPrice,tips);
        paramBeanList.add(paramBean);
        preCreateOrder(paramBeanList);

    }


    /**
     * 轮询开关：flog为true时开始轮询，否则停止
     */
    private void goTimingstatus() {
        // While flog is true, this schedules a TimerTask after initialwaitingtime and then every
        // timeinterval. The task runs on the Timer's own thread, so it only posts a message to the
        // handler.
        if (flog) {
            timer = new Timer();
            timerTask = new TimerTask() {
                public void run() {
                    handler.sendEmptyMessage(num++);
                }
            };
            timer.schedule(timerTask, initialwaitingtime, timeinterval);
        } else {
            // The stop branch cancels the timer and restores flog to true, so a later payment
            // event can start polling again. Callers set flog false first and call this only when
            // a timer exists.
            timer.cancel();
            timer = null;
            flog = true;
        }
    }

    /**
     * 停止轮询
     * @param whatint
     */
    private void StopWheelSearch(int whatint) {
        // Only tick 20 ends polling; ticks 0 to 19 just poll.
        if (whatint == 20) {
            flog = false;
            if (timer != null) {
                goTimingstatus();//停止请求
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling when the activity is destroyed, so the timer no longer posts ticks for a
        // closed screen.
        flog = false;
        if (timer != null) {
            goTimingstatus();//停止请求
        }
    }

    /**
     * 获取支付结果
     *
     * @param id
     */
    private void getPaymentStatus(final String id) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getPaymentStatus(paramsMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                // Status "2" stops polling, closes the loading dialog and opens the channel-2
                // record list before finishing. Any other status just re-enables the button and
                // lets the timer keep polling.
                if (data.toString().equals("2")) {
                    flog = false;
                    if (timer != null) {
                        goTimingstatus();//停止请求
                    }
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                    xiadan.setEnabled(true);
                    Intent intent=new Intent(ExpressDeliveryActivity.this, RunningRecordActivity.class);
                    intent.putExtra("deliveryChannel",2);
                    startActivity(intent);
                    finish();
                }else{
                    xiadan.setEnabled(true);
                }
            }

            @Override
            public void error(String message) {
                // On error the toast and dialog close happen, but the timer is not stopped, so
                // later ticks still poll.
                showtoas(message);
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                xiadan.setEnabled(true);
            }
        });
    }

    /**
     * 获取用户地址
     *
     * @param id
     */
    private void getCustomerAddress(final String id) {
        // Looks up saved receiver addresses by the given id, which init supplies as userMobile.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getCustomerAddress(paramsMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONArray jsarry = JSONArray.parseArray(data.toString());
                // New entries are appended to customerAddressModelList without clearing it. The
                // receiver fields always come from index 0, and an empty array changes nothing.
                if (jsarry.size() > 0) {
                    for (int i = 0; i < jsarry.size(); i++) {
                        CustomerAddressModel customerAddressModel = JSON.parseObject(((JSONObject) jsarry.get(i)).toJSONString(), CustomerAddressModel.class);
                        customerAddressModelList.add(customerAddressModel);
                    }
                    toReceiverName = customerAddressModelList.get(0).getName();
                    toMobile = customerAddressModelList.get(0).getPhone();
                    toAddress = customerAddressModelList.get(0).getAddress();
                    toAddressDetail = customerAddressModelList.get(0).getAddressDetail();
                    toLongitude = customerAddressModelList.get(0).getLng();
                    toLatitude = customerAddressModelList.get(0).getLat();
                    cityName = customerAddressModelList.get(0).getCityName();
                    if (customerAddressModelList.isEmpty()) {
                        hasDz_lin.setVisibility(View.GONE);
                        noDz_lin.setVisibility(View.VISIBLE);
                    } else {
                        noDz_lin.setVisibility(View.GONE);
                        hasDz_lin.setVisibility(View.VISIBLE);
                        shouhurenxinx.setText(toReceiverName + " " + toMobile);
                        shouhuodizhi.setText(toAddress + toAddressDetail);
                    }
                    // Runs after meituanshopAddress has set ShopAddressId, because the store
                    // request chains to this one.
                    setData1();
                }
            }
        });
    }

    /**
     * 选择发货地址
     */
    private void selectStoreAddress() {
        // Bottom-sheet store list. The dialog is kept in iDialog so that the adapter's row click
        // can close it; the close icon closes it too.
        new ZZDialog.Builder(ExpressDeliveryActivity.this)
                .setDialogView(R.layout.dialog_store_address)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)//是否点击外部消失dialog
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, v, scrollView) -> {
                    RecyclerView store_address_recy = v.findViewById(R.id.store_address_recy);
                    initAdapter(store_address_recy);
                    iDialog = dialog;
                    v.findViewById(R.id.guanbi_img).setOnClickListener(v14 -> {
                        dialog.dismiss();
                    });
                }).setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }



    /**
     * 获取可用的美团服务地址
     */
    private void meituanshopAddress() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Requests stores with status 2. On success the first store becomes the default and its id
        // goes to ShopAddressId, and then saved receiver addresses are loaded. On error only a
        // toast is shown, so receiver addresses are not loaded.
        paramsMap.put("status", 2);
        paramsMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getAvailableList(paramsMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                String datas = data.toString();
                // The list is cleared before refilling, because the store dialog adapter displays
                // it directly.
                availableBeanList.clear();
                JSONArray jsarry = JSONArray.parseArray(datas);
                if (jsarry.size() > 0) {
                    for (int i = 0; i < jsarry.size(); i++) {
                        AvailableBean availableBean = JSON.parseObject(((JSONObject) jsarry.get(i)).toJSONString(), AvailableBean.class);
                        availableBeanList.add(availableBean);
                    }

                    shopAddress.setText(availableBeanList.get(0).getShopAddress()+availableBeanList.get(0).getShopAddressDetail());
                    people_name.setText(availableBeanList.get(0).getContactName()+" "+availableBeanList.get(0).getContactPhone());
                    ShopAddressId=availableBeanList.get(0).getId();
                }
                // The receiver lookup runs even when the store list is empty, provided a mobile
                // number was passed in.
                if (userMobile != null && !userMobile.isEmpty()) {
                    getCustomerAddress(userMobile);
                }

            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }


    private void initAdapter(RecyclerView store_address_recy) {
        // A new adapter is built each time the dialog opens. When availableBeanList is empty, the
        // no-data layout is shown in the recycler's parent.
        adapter = new AvailableAdapter(R.layout.item_availablelist_layout, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) store_address_recy.getParent());
        store_address_recy.setLayoutManager(new LinearLayoutManager(this));
        store_address_recy.setAdapter(adapter);
        adapter.setNewData(availableBeanList);
    }


    /**
     * Store row adapter. It highlights the row whose position equals postions, and on click writes
     * the choice back into the activity's fields and header views.
     */
    class AvailableAdapter extends BaseQuickAdapter<AvailableBean, BaseViewHolder> {

        private Context mContext;

        public AvailableAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, AvailableBean item) {
            int position = helper.getLayoutPosition();
            helper.setText(R.id.address, item.getShopAddress() + item.getShopAddressDetail());
            helper.setText(R.id.people_name, item.getContactName() + " " + item.getContactPhone());
            // Highlight visibility is set in both branches, because recycled rows may still show
            // an earlier state.
            if (position == postions) {
                helper.getView(R.id.imgbg).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.imgbg).setVisibility(View.GONE);
            }
            // The click records the row and its store id and updates the header. It reprices only
            // once a receiver latitude exists, then closes the dialog.
            helper.getView(R.id.neirong_lin).setOnClickListener(v -> {
                postions = position;
                ShopAddressId=item.getId();
                shopAddress.setText(item.getShopAddress() + item.getShopAddressDetail());
                people_name.setText(item.getContactName() + " " + item.getContactPhone());
                if (toLatitude!= null){
                    setData1();
                }
                iDialog.dismiss();
            });

        }
    }

}
