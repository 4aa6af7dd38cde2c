/*
 * Lets the user pick membership products, totals the picked prices, pays for them through WeChat,
 * and then polls the server until the order is paid. init shows the stored profile and loads the
 * VIP status badge, and onResume fetches the product list into the RecyclerView adapter. Tapping a
 * row's check area flips that product's check flag and rebuilds the total and idList. Tapping
 * xiadan sends idList to sysOrder, which keeps orderId and launches a WeChat PayReq. A 1039 event
 * with code "0" starts a Timer whose ticks reach payStatus through the main-thread handler; a paid
 * status or tick 20 stops it through the flog flag, and a paid status also refreshes the VIP info
 * and opens RechargeRecordActivity.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.PayServiceBean;
import com.cydarel.mdd.view.RoundImageView;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.GlideUtils;
import com.cydarel.mdd.ykutils.HtmlTagHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 开通会员
 */

public class OpenMemberActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.pay_tv)
    TextView pay_tv;


    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user_iamge)
    RoundImageView ivUserIamge;

    @BindView(R.id.vip_type_tv)
    TextView vip_type_tv;
    @BindView(R.id.xiadan)
    LinearLayout xiadan;

    /**
     * Attached in init before any request; every network call on this screen goes through it and
     * reports back through a BaseViewCallback.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Shared by the adapter and getCalculateTotal; each item's check string ("true", "false" or
     * null) is the only record of whether it is selected.
     */
    private List<PayServiceBean> payServiceBeans = new ArrayList<>();
    /**
     * Ids of the checked products as strings, rebuilt on every recompute and cleared in onResume;
     * sent to the server as productIds.
     */
    private List<String> idList = new ArrayList<>();
    private Dialog mDialog;
    /**
     * Number carried by the next timer message; reset to 0 each time polling starts.
     */
    private int tickCount = 0;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Both values are in milliseconds: the delay before the first status query and the gap between
     * queries.
     */
    private int initialwaitingtime = 2000;
    private int timeinterval = 2000;
    /**
     * Tells goTimingstatus whether to start polling (true) or stop it (false); each stopping
     * caller sets it to false first, and the stop branch puts it back to true.
     */
    private boolean flog = true;
    /**
     * Set from the order response and read by the handler on every tick.
     */
    private String orderId;
    /**
     * Billing suffix written while binding a row; because it is a field, a product whose
     * billingType is neither 1 nor 2 shows the suffix of the previously bound row.
     */
    String name;

    /**
     * Created while the activity is constructed on the main thread, so messages sent from the
     * Timer thread are handled on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With no order id the tick is dropped, and StopWheelSearch is not reached for that
            // message either.
            if (orderId.isEmpty()) {
                return;
            }
            payStatus(orderId);
            // msg.what is the tick number, so tick 20 still queries once before polling ends.
            StopWheelSearch(msg.what);

        }
    };

    @Override
    public int getContentViewResId() {
        return R.layout.activity_open_member;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("开通会员");
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        // The presenter must be attached before setImgTitle and getInfo run, since getInfo sends
        // its request through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        setImgTitle();

        getInfo();

    }

    /**
     * 控件监听
     */
    @OnClick({R.id.iv_back, R.id.xiadan})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.xiadan:
                // An empty selection blocks ordering with a toast instead of calling sysOrder.
                if (idList.size() == 0) {
                    showtoas("请选择收费项目");
                } else {
                    sysOrder(idList);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The product list is fetched again on each resume and sysProduct replaces every item, so
        // earlier checks are lost; the totals, ids and button label are reset to match.
        sysProduct();
        single = 0.0;
        CalculateTotal = 0.0;
        idList.clear();
        pay_tv.setText("立即支付");
    }

    private void initAdapter() {
        ListAdapters adapters = new ListAdapters(payServiceBeans);
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapters);
        adapters.notifyDataSetChanged();
    }

    /**
     * single holds the price of the last checked item seen; CalculateTotal is the running sum
     * shown on the pay button.
     */
    double single = 0.0;
    double CalculateTotal = 0.0;

    private void getCalculateTotal() {
        single = 0.0;
        CalculateTotal = 0.0;
        idList.clear();
        // Rebuilds both the total and idList from scratch by scanning every product for a "true"
        // check flag.
        for (int i = 0; i < payServiceBeans.size(); i++) {
            if (payServiceBeans.get(i).getCheck() != null && payServiceBeans.get(i).getCheck().equals("true")) {
                single = Double.parseDouble(payServiceBeans.get(i).getRetailPriceYuan());
                // Summing through BigDecimal avoids binary rounding: checked prices 0.1 and 0.2
                // give 0.3 rather than the 0.30000000000000004 of plain double addition, so the
                // label reads "立即支付 ¥0.3".
                CalculateTotal = BigDecimal.valueOf(CalculateTotal).add(BigDecimal.valueOf(single)).doubleValue();
                idList.add(payServiceBeans.get(i).getId() + "");
            }
        }

        Log.i("CalculateTotal", CalculateTotal + "");
        // A zero total, meaning nothing is checked or every checked price is 0, shows the plain
        // label without an amount.
        if (CalculateTotal > 0) {
            pay_tv.setText("立即支付 ¥" + CalculateTotal);
        } else {
            pay_tv.setText("立即支付");
        }

    }

    /**
     * Registers two row layouts by item type, but convert fills only type 0 rows; type 1 rows are
     * shown as their layout inflates them.
     */
    class ListAdapters extends BaseMultiItemQuickAdapter<PayServiceBean, BaseViewHolder> {

        public ListAdapters(List<PayServiceBean> data) {
            super(data);
            addItemType(0, R.layout.item_payservice_layout);
            addItemType(1, R.layout.item_package_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayServiceBean item) {
            if (helper.getItemViewType() == 0) {

                // The typeface is loaded from the assets each time a row is bound.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf");
                TextView money_tv = helper.getView(R.id.money_tv);
                money_tv.setTypeface(typeface);
                int position = helper.getAdapterPosition(); //获取位置
                helper.setText(R.id.payservice_tv, item.getTitle());

                // Product types 1 and 2 choose the label and icon backgrounds; any other type
                // leaves whatever background the layout or recycled view already has.
                switch (item.getProductType()) {
                    case 1:
                        helper.getView(R.id.payservice_tv).setBackgroundResource(R.mipmap.zhuangtai_pay);
                        helper.getView(R.id.img_xf).setBackgroundResource(R.mipmap.wct_xf);
                        break;
                    case 2:
                        helper.getView(R.id.payservice_tv).setBackgroundResource(R.mipmap.zhuangta_d);
                        helper.getView(R.id.img_xf).setBackgroundResource(R.mipmap.vip_xf2);
                        break;
                }


                if (item.getBillingType() == 2) {
                    name = "一次性";
                } else if (item.getBillingType() == 1) {
                    name = "/年";
                }
                // Markup with the custom myfont tag, which HtmlTagHandler turns into size and
                // color spans; for a price of "199" with billingType 1 it renders "¥" at 50px,
                // "199" at 120px and "/年" at 40px, all white.
                String basiInfo = "<b><myfont size='50px' color='#FFFFFF'>" + "&nbsp;¥&nbsp;" + "</myfont><myfont size='120px' color='#FFFFFF'>" + item.getRetailPriceYuan() + "</myfont>"
                        + "<myfont size='40px' color='#FFFFFF'>" + name + "</myfont>";
                Spanned spanned;
                // API 24 and later take the overload with an explicit mode; older versions use the
                // three-argument form, and both pass no image getter and the same tag handler.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml(basiInfo, Html.FROM_HTML_MODE_LEGACY, null, new HtmlTagHandler("myfont"));
                } else {
                    spanned = Html.fromHtml(basiInfo, null, new HtmlTagHandler("myfont"));
                }

                helper.setText(R.id.money_tv, spanned);

                helper.setText(R.id.tishi_tv, item.getProductDesc());

                // Drawing the check image from the item's own flag keeps recycled rows showing the
                // right state.
                helper.getView(R.id.check_img).setBackgroundResource("true".equals(item.getCheck()) ? R.mipmap.dian_pay : R.mipmap.weidian_pay);
                // null and "false" both become "true", and "true" becomes "false";
                // notifyDataSetChanged then rebinds every row, and getCalculateTotal updates the
                // total and idList.
                helper.getView(R.id.check_rel).setOnClickListener(v -> {
                    if (item.getCheck() == null) {
                        item.setCheck("true");
                        helper.getView(R.id.check_img).setBackgroundResource(R.mipmap.dian_pay);
                    } else if (item.getCheck().equals("true")) {
                        item.setCheck("false");
                        helper.getView(R.id.check_img).setBackgroundResource(R.mipmap.weidian_pay);
                    } else {
                        item.setCheck("true");
                        helper.getView(R.id.check_img).setBackgroundResource(R.mipmap.dian_pay);
                    }
                    notifyDataSetChanged();
                    getCalculateTotal();
                });

            }
        }

    }

    private void setImgTitle() {

        // Falls back to an empty name when no staffName is stored.
        tvUserName.setText(MainApplication.mSpUtils.getString("staffName") != null ? MainApplication.mSpUtils.getString("staffName") : "");
        GlideUtils.loadImage(this, MainApplication.mSpUtils.getString("avatar"), ivUserIamge, 50, "#FFFFFF", 4);

    }

    private void getInfo() {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // The response data is parsed as JSON, and its vipAvailableInfo string is parsed again as
        // a nested object; every field is copied into mSpUtils before the badge reads the stored
        // values back.
        baseAllPresenter.getInfo(mapParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object loginModel = data.getData();
                JSONObject mjdata = JSONObject.parseObject(loginModel.toString());
                JSONObject dudata = JSONObject.parseObject(mjdata.getString("vipAvailableInfo"));
                MainApplication.mSpUtils.putString("vipAvailableStartTime", dudata.getString("vipAvailableStartTime"));
                MainApplication.mSpUtils.putString("vipAvailableEndTime", dudata.getString("vipAvailableEndTime"));
                // getIntValue yields 0 for a missing field, so a response without availableType is
                // shown as lapsed.
                MainApplication.mSpUtils.putInt("availableType", dudata.getIntValue("availableType"));
                MainApplication.mSpUtils.putInt("disableType", dudata.getIntValue("disableType"));
                MainApplication.mSpUtils.putInt("isProbation", dudata.getIntValue("isProbation"));
                MainApplication.mSpUtils.putString("probationEndTime", dudata.getString("probationEndTime"));
                MainApplication.mSpUtils.putInt("remainAvailableDay", dudata.getIntValue("remainAvailableDay"));
                MainApplication.mSpUtils.putString("remainAvailableTime", dudata.getString("remainAvailableTime"));


                if (MainApplication.mSpUtils.getInt("availableType") == 0) {//会员等级  0 失效  1 体验卡  2 年卡
                    vip_type_tv.setTextColor(getResources().getColor(R.color.gray_7F));
                    vip_type_tv.setBackgroundResource(R.color.gray_F7);
                    Drawable drawableTop = getResources().getDrawable(R.mipmap.shixiao);
                    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                    vip_type_tv.setCompoundDrawables(drawableTop, null, null, null);
                    // A disableType other than 1 or 2 leaves the badge text as the layout set it.
                    if (MainApplication.mSpUtils.getInt("disableType") == 1) {
                        vip_type_tv.setText("体验卡失效");
                    } else if (MainApplication.mSpUtils.getInt("disableType") == 2) {
                        vip_type_tv.setText("年卡失效");
                    }

                } else {//会员等级  0 失效  1 体验卡  2 年卡
                    vip_type_tv.setTextColor(getResources().getColor(R.color.yeFF8624));
                    vip_type_tv.setBackgroundResource(R.color.ye_FFF8E8);
                    Drawable drawableTop = getResources().getDrawable(R.mipmap.vip_xf);
                    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                    vip_type_tv.setCompoundDrawables(drawableTop, null, null, null);
                    if (MainApplication.mSpUtils.getInt("availableType") == 1) {
                        vip_type_tv.setText("会员体验卡");
                    } else if (MainApplication.mSpUtils.getInt("availableType") == 2) {
                        vip_type_tv.setText("会员年卡");
                    }

                }

            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }


    private void sysProduct() {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.sysProduct(mapParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object loginModel = data.getData();
                String da = loginModel.toString();
                // Clearing before parsing makes each response replace the list instead of adding
                // to it.
                payServiceBeans.clear();
                //解析数组map
                JSONArray array = JSONArray.parseArray(da);
                // The adapter is built only when the server returns at least one product.
                if (array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = (JSONObject) array.get(i);

                        // Each array element is serialized back to a JSON string and mapped onto
                        // PayServiceBean.
                        PayServiceBean mRepeates = JSON.parseObject(object.toJSONString(), PayServiceBean.class);
                        payServiceBeans.add(mRepeates);
                    }
                    initAdapter();

                }

            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    //下单
    private void sysOrder(List<String> productIds) {

        Map<String, Object> mapParams = new HashMap<>();
        // productIds is the list of id strings from idList.
        mapParams.put("productIds", productIds);
        mapParams.put("tradeChannel", 0);//支付方式 0-微信
        mapParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.sysOrder(mapParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object loginModel = data.getData();

                JSONObject mjdata = JSONObject.parseObject(loginModel.toString());

                // Stored for the status polling that begins once WeChat reports the payment
                // result.
                orderId = mjdata.getString("orderId");
                String appId = mjdata.getString("appId");
                String partnerId = mjdata.getString("partnerId");
                String prepayId = mjdata.getString("prepayId");
                String packageStr = mjdata.getString("packageStr");
                String nonceStr = mjdata.getString("nonceStr");
                String timeStamp = mjdata.getString("timeStamp");
                String paySign = mjdata.getString("paySign");

                // The appId comes from the order response, and it is registered before sendReq;
                // the payment outcome returns to this screen as the 1039 event handled in
                // onReceiveEvent.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(OpenMemberActivity.this, appId, true);
                // 将该app注册到微信
                msgApi.registerApp(appId);
                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.packageValue = packageStr;
                request.nonceStr = nonceStr;
                request.timeStamp = timeStamp;
                request.sign = paySign;
                msgApi.sendReq(request);


            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    private void payStatus(String id) {

        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("id", id);
        mapParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.payStatus(mapParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object loginModel = data.getData();
                // Only a data value of "1" counts as paid; any other value leaves the timer
                // running so the next tick asks again.
                if (loginModel.toString().equals("1")) {
                    // Setting flog to false makes goTimingstatus take its cancel branch.
                    flog = false;
                    if (timer != null) {
                        goTimingstatus();
                    }
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                    // Refreshes the stored VIP info and moves on to the recharge record screen.
                    getInfo2();
                }


            }

            @Override
            public void error(String error) {
                showtoas(error);
                // The dialog is closed, but the timer is left running, so the next tick queries
                // again.
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
            }
        });

    }

    //轮训状态
    private void goTimingstatus() {

        // Each start makes a new Timer whose first tick fires after 2000 ms and then every 2000
        // ms; TimerTask runs on the Timer's own thread, so it only posts the tick number to the
        // handler.
        if (flog) {
            tickCount = 0;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Posts 0, 1, 2 and so on as the message what.
                    handler.sendEmptyMessage(tickCount++);
                }
            };
            timer.schedule(timerTask, initialwaitingtime, timeinterval);
        } else {
            // The stop branch cancels and drops the timer, then resets flog so the next payment
            // can start polling again; every caller checks that timer is non-null before taking
            // this branch.
            timer.cancel();
            timer = null;
            flog = true;
        }
    }

    private void StopWheelSearch(int number) {
        // Tick 20 is the 21st message, sent about 2000 + 20 × 2000 = 42000 ms after polling
        // started.
        if (number == 20) {
            flog = false;
            if (timer != null) {
                goTimingstatus();
            }
            if (mDialog != null) {
                DialogUtil.closeDialog(mDialog);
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
        // Stops any running poll so the timer no longer posts status queries after the screen is
        // gone.
        flog = false;
        if (timer != null) {
            goTimingstatus();
        }

    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // Event 1039 carries the payment result code as its data: "0" opens a loading dialog and
        // starts polling, "-1" shows a failure toast, and any other code is ignored.
        if (1039 == event.getCode()) {
            String resp_code = event.getData().toString();
            switch (resp_code) {
                case "0":
                    mDialog = DialogUtil.createLoadingDialog(OpenMemberActivity.this, "查询支付状态中...");
                    goTimingstatus();
                    break;
                case "-1":
                    showtoas("支付失败");
                    break;
            }
        }
    }

    /**
     * Stores the same VIP fields as getInfo, but instead of updating the badge it opens
     * RechargeRecordActivity with stuta set to 1.
     */
    private void getInfo2() {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getInfo(mapParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object loginModel = data.getData();
                JSONObject mjdata = JSONObject.parseObject(loginModel.toString());
                JSONObject dudata = JSONObject.parseObject(mjdata.getString("vipAvailableInfo"));
                MainApplication.mSpUtils.putString("vipAvailableStartTime", dudata.getString("vipAvailableStartTime"));
                MainApplication.mSpUtils.putString("vipAvailableEndTime", dudata.getString("vipAvailableEndTime"));
                MainApplication.mSpUtils.putInt("availableType", dudata.getIntValue("availableType"));
                MainApplication.mSpUtils.putInt("disableType", dudata.getIntValue("disableType"));
                MainApplication.mSpUtils.putInt("isProbation", dudata.getIntValue("isProbation"));
                MainApplication.mSpUtils.putString("probationEndTime", dudata.getString("probationEndTime"));
                MainApplication.mSpUtils.putInt("remainAvailableDay", dudata.getIntValue("remainAvailableDay"));
                MainApplication.mSpUtils.putString("remainAvailableTime", dudata.getString("remainAvailableTime"));

                Intent intent = new Intent(OpenMemberActivity.this, RechargeRecordActivity.class);
                intent.putExtra("stuta", 1);
                startActivity(intent);
                // Closing this screen keeps it from remaining under the record screen.
                finish();

            }

            @Override
            public void error(String error) {
                showtoas(error);

            }
        });
    }

}
