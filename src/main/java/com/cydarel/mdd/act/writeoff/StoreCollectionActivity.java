/*
 * Shows a payment QR image passed in as a string, then polls a payment-bill request for the
 * trade's status and switches the screen to success, failure or timeout. init decodes the image
 * and starts a Timer that, after 10 s and then every 3 s, posts a counter to a main-thread
 * Handler; each message calls recharge and then StopWheelSearch. recharge also runs on every
 * resume and when paid_lin is tapped, and only for a tap does an unpaid status show a toast.
 * goTimingstatus both starts and stops the timer depending on flog, so each stopping path sets
 * flog false before calling it.
 */
package com.cydarel.mdd.act.writeoff;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.CollectionRecordAct;
import com.cydarel.mdd.act.MainAct;
import com.cydarel.mdd.act.MyCollectionCodeActivity;
import com.cydarel.mdd.base.MainApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 门店收款
 *
 */

public class StoreCollectionActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.paymentcode_img)
    ImageView paymentcode_img;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Text of the QR image from the "CollectionCode" extra; only its second comma-separated part
     * is decoded.
     */
    private String CollectionCode;// 获取二维码所接收的参数
    @BindView(R.id.paid_lin)
    TextView paid_lin;
    @BindView(R.id.overdue)
    LinearLayout overdue;
    @BindView(R.id.finsh_lin)
    LinearLayout finsh_lin;
    @BindView(R.id.paymentcode_lin)
    LinearLayout paymentcode_lin;
    @BindView(R.id.payfail_lin)
    LinearLayout payfail_lin;
    @BindView(R.id.paysuccess_lin)
    LinearLayout paysuccess_lin;
    @BindView(R.id.collectionrecord_lin)
    LinearLayout collectionrecord_lin;
    @BindView(R.id.shoukuancode)
    LinearLayout shoukuancode;
    @BindView(R.id.fail_txt)
    TextView fail_txt;

    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Status from the latest poll: 1 waiting, 2 paid, 3 failed.
     */
    private int tradeSubType;
    private String tradeCode;
    private String paymentFailMsg;
    private String money;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Tick counter sent as the message's what; postfix increment makes the first tick 0.
     */
    private int num = 0;
    /**
     * Delay in ms before the first timed poll.
     */
    private int initialwaitingtime = 10000;
    /**
     * Period in ms between timed polls; with the 10000 ms delay, tick 50 is sent at 10000 + 50 ×
     * 3000 = 160000 ms.
     */
    private int timeinterval = 3000;
    /**
     * Tells goTimingstatus whether to start a timer (true) or cancel the current one (false).
     */
    private boolean flog = true;
    private Typeface tf;
    private AssetManager mgr;

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("门店收款");
        StautsBar(viTitle);
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        // Reads the CollectionCode, yingfu and tradeCode extras; a missing CollectionCode makes
        // stringToBitmap fail inside its try and return null, so no image is shown.
        CollectionCode = getIntent().getStringExtra("CollectionCode");
        money = getIntent().getStringExtra("yingfu");
        tradeCode = getIntent().getStringExtra("tradeCode");
        Bitmap bitmap = stringToBitmap(CollectionCode);
        paymentcode_img.setImageBitmap(bitmap);
        tv_money.setText("应收 " + money);

        // flog starts true, so this call creates and schedules the polling timer.
        goTimingstatus();

        mgr = getAssets();
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        tv_money.setTypeface(tf);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.shoukuancode, R.id.paid_lin, R.id.finsh_lin, R.id.collectionrecord_lin})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {

            case R.id.iv_back:
                // When intentNum is "1", returns to MainAct with CLEAR_TOP, which removes
                // activities above it; otherwise this screen just finishes.
                if (intentNum == "1") {
                    Intent intent = new Intent(StoreCollectionActivity.this, MainAct.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.shoukuancode:
                collectionCode();
                break;
            case R.id.paid_lin:
                // A manual check passes isClick true, so a still-unpaid status gives the user
                // feedback.
                recharge(tradeCode, true);
                break;
            case R.id.finsh_lin:
                // Opens MainAct without a clear flag and without finishing this screen.
                Intent intent = new Intent(StoreCollectionActivity.this, MainAct.class);
                startActivity(intent);
                break;
            case R.id.collectionrecord_lin:
                startActivity(new Intent(StoreCollectionActivity.this, CollectionRecordAct.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    /**
     * 商家返回收款码
     */
    private void collectionCode() {
        // Asks whether the merchant's collection code is open, sending the stored token.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.collectionCode(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel body) {
                Object data = body.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // getIntValue yields 0 for a missing key, so an absent isOpen is treated as not
                // open.
                int openStatus = jsonObject.getIntValue("isOpen");
                if (openStatus == 1) {
                    startActivity(new Intent(StoreCollectionActivity.this, MyCollectionCodeActivity.class));
                } else {
                    showtoas("您当前未开通收款码，请先进行商家认证。");
                }

            }

        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_store_collection;
    }

    /**
     * Set to "1" once payment succeeds; the back button and back key then return to MainAct
     * instead of simply finishing.
     */
    private String intentNum="0";

    @Override
    protected void onResume() {
        super.onResume();
        // Polls once on every resume, separately from the timer, so a first check happens right
        // after init instead of after the 10 s delay; with no tradeCode nothing is sent.
        if (tradeCode != null) {
            recharge(tradeCode, false);
        }

    }


    /**
     * Created on the thread that builds the activity, so messages from the Timer's background
     * thread are handled there, where view updates are allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            recharge(tradeCode, false);
            // msg.what is the tick counter from the TimerTask; each tick polls before the timeout
            // check.
            StopWheelSearch(msg.what);
        }
    };

    /**
     * 商家收款码字符串转换成Bitmap
     */
    public static Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // For "header,payload" the payload is decoded; a string with no comma throws an index
            // exception that the catch absorbs, returning null.
            bitmapArray = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Fetches the trade's status and updates the screen; isClick only controls whether an unpaid
     * status shows a toast.
     */
    private void recharge(String tradeCode, boolean isClick) {

        Map<String, Object> map = new HashMap<>();
        map.put("tradeNo", tradeCode);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.paymentBill(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel body) {
                Object data = body.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                tradeSubType = jsonObject.getInteger("tradeSubType");
                String orderId = jsonObject.getString("orderId");
                //tradeSubType：1：等待支付（还未支付的），2：支付成功，3：支付失败
                switch (tradeSubType) {
                    case 1:
                        if (isClick) {
                            showtoas("当前订单暂未支付");
                        }

                        break;
                    case 2:
                        // Setting flog false first makes goTimingstatus cancel the timer instead
                        // of starting a new one.
                        flog = false;
                        if (timer != null) {
                            goTimingstatus();
                        }
                        paymentcode_lin.setVisibility(View.GONE);
                        paysuccess_lin.setVisibility(View.VISIBLE);
                        payfail_lin.setVisibility(View.GONE);
                        paid_lin.setVisibility(View.GONE);
                        finsh_lin.setVisibility(View.VISIBLE);
                        intentNum = "1";
                        // Opens the order details for the returned orderId with Jump set to 1 and
                        // finishes this screen.
                        Intent intent = new Intent(StoreCollectionActivity.this, OrderDetailsActivity.class);
                        intent.putExtra("id", orderId);
                        intent.putExtra("Jump", 1);
                        startActivity(intent);
                        finish();
                        break;
                    case 3:
                        flog = false;
                        if (timer != null) {
                            goTimingstatus();
                        }
                        paymentcode_lin.setVisibility(View.GONE);
                        paysuccess_lin.setVisibility(View.GONE);
                        payfail_lin.setVisibility(View.VISIBLE);
                        paid_lin.setVisibility(View.GONE);
                        finsh_lin.setVisibility(View.GONE);
                        // The server's failure text is shown as it arrives.
                        paymentFailMsg = jsonObject.getString("paymentFailMsg");
                        fail_txt.setText(paymentFailMsg);
                        break;
                }
            }

            @Override
            public void error(String error) {
                // Every failed request shows its error as a toast, timed polls included.
                showtoas(error);
            }
        });
    }

    /**
     * Starts polling when flog is true and stops it when false; callers that stop it check timer
     * is not null first, because the cancel branch uses timer directly.
     */
    private void goTimingstatus() {
        if (flog) {
            timer = new Timer();
            timerTask = new TimerTask() {
                public void run() {
                    handler.sendEmptyMessage(num++);
                }
            };
            // Fixed-delay schedule: the first run waits initialwaitingtime, then each run follows
            // the previous one by timeinterval.
            timer.schedule(timerTask, initialwaitingtime, timeinterval);
        } else {
            // A cancelled Timer cannot be scheduled again, so it is dropped, and flog goes back to
            // true so a later call builds a fresh one.
            timer.cancel();//取消计时器
            timer = null;
            flog = true;
        }


    }


    /**
     * Ends polling on tick 50 (the 51st message, about 160 s after start) and shows the timeout
     * state.
     */
    private void StopWheelSearch(int i) {
        if (i == 50) {
            flog = false;
            if (timer != null) {
                goTimingstatus();
            }

            //轮训结束界面反应
            //超时状态
            overdue.setVisibility(View.VISIBLE);
            paid_lin.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is handled, in the same way as iv_back, and
        // returning true consumes it; repeated events go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (intentNum == "1") {
                Intent intent = new Intent(StoreCollectionActivity.this, MainAct.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("smzq=---------", "2");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("smzq=---------", "1");
        // Stops polling so the timer thread no longer posts ticks that would poll and update views
        // after the screen is destroyed.
        flog = false;
        if (timer != null) {
            goTimingstatus();
        }
    }
}
