/*
 * Shows a recharge QR code and polls the server until the payment succeeds, fails or times out.
 * init reads the amount and remarks from the starting intent and calls GetData. On success,
 * GetData stores tradeCode, draws the QR image and starts the timer through goTimingstatus. Each
 * timer tick posts its count to handler on the main thread, which calls recharge to query status
 * and StopWheelSearch to end polling at tick 90. The flog flag decides what goTimingstatus does:
 * true restarts the timer, while false cancels it and sets flog back to true, so each stop sets
 * flog false first.
 */
package com.cydarel.mdd.act.recharge;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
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
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/*支付页*/
public class PaymentActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paymentcode_img)
    ImageView paymentcode_img;
    @BindView(R.id.tenantcn_txt)
    TextView tenantcn_txt;
    @BindView(R.id.paid_lin)
    LinearLayout paid_lin;
    @BindView(R.id.paymentcode_lin)
    LinearLayout paymentcode_lin;
    @BindView(R.id.paysuccess_lin)
    LinearLayout paysuccess_lin;
    @BindView(R.id.payfail_lin)
    LinearLayout payfail_lin;
    @BindView(R.id.fail_txt)
    TextView fail_txt;
    @BindView(R.id.overdue)
    LinearLayout overdue;

    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * base64QrCode holds the raw image text from the server. tradeCode identifies the order and
     * stays null until the first QR request succeeds, which onResume relies on.
     */
    private String base64QrCode;
    private String tradeCode;
    private String amount;
    private String remarks;
    /**
     * Last status code read in recharge: 1 keeps polling, 2 shows the success panel and 3 shows
     * the failure panel; any other value changes nothing on screen.
     */
    private int tradeSubType;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * The tick counter is sent as the message's what. It counts up from 0 for each new timer, and
     * the tick carrying 90 ends polling: 10 s + 90 × 20 s = 1810 s after the timer starts.
     */
    private int num = 0;
    /**
     * Delay before the first poll and period between later polls, both in milliseconds, as passed
     * to Timer.schedule.
     */
    private int initialwaitingtime = 10 * 1000;//倒计时开始值
    private int timeinterval = 20 * 1000;
    private boolean flog = true;
    private String paymentFailMsg;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_payment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("支付");
        StautsBar(viTitle);
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);

        amount = getIntent().getStringExtra("amount");
        remarks = getIntent().getStringExtra("remarks");
        finByid();
        GetData(amount, remarks);
    }

    private void finByid() {
        String tenantCompanyName = MainApplication.mSpUtils.getString("tenantCompanyName");
        String tenantcntxt;
        // Names longer than 13 characters are cut to their first 12 plus "...". For example, a
        // 14-character name shows 12 characters and the dots, while a 13-character name is shown
        // whole.
        if (tenantCompanyName.length() > 13) {
            tenantcntxt = tenantCompanyName.substring(0, 12) + "...";
        } else {
            tenantcntxt = tenantCompanyName;
        }
        tenantcn_txt.setText(tenantcntxt);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.paid_lin, R.id.overdue})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            // Shown after polling times out. Requesting a new code restarts polling, because
            // StopWheelSearch left flog true again after cancelling the timer.
            case R.id.overdue:
                GetData(amount, remarks);
                break;
            case R.id.paid_lin:
                // Manual check: passing true makes an unpaid result show a toast, unlike the
                // silent background polls.
                recharge(tradeCode, true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the status once, silently, when the page returns to the foreground. It is
        // skipped before the first code arrives because tradeCode is still null.
        if (tradeCode != null) {
            recharge(tradeCode, false);
        }
    }

    /*获取充值二维码*/
    private void GetData(String rechargeAmount, String remark) {
        Map<String, Object> map = new HashMap<>();
        map.put("rechargeAmount", rechargeAmount);
        map.put("remark", remark);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.generatorQRCode(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel tBaseModel) {
                Object data = tBaseModel.getData();
                Gson gson = new Gson();
                // The payload is read by parsing the text form of getData() as a JSON object.
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                base64QrCode = jsonObject.getString("base64QrCode");
                tradeCode = jsonObject.getString("tradeCode");
                paymentcode_img.setImageBitmap(stringToBitmap(base64QrCode));
                // With flog true, this cancels any running timer and starts a fresh one from tick
                // 0, so a regenerated code gets a full polling window.
                goTimingstatus();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }


    /*获取充值状态*/
    private void recharge(String tradeNo, boolean Go) {
        Map<String, Object> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.recharge(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel tBaseModel) {
                Object data = tBaseModel.getData();
                Gson gson = new Gson();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                tradeSubType = jsonObject.getInteger("tradeSubType");
                switch (tradeSubType) {
                    case 1:
                        // Only the manual check reports an unpaid order; timer polls stay quiet.
                        if (Go) {
                            showtoas("当前订单暂未支付");
                        }
                        break;
                    case 2:
                        // Stops polling: flog false makes goTimingstatus cancel the timer and
                        // reset flog to true. The null check avoids that branch when no timer
                        // exists.
                        flog = false;
                        if (timer != null) {
                            goTimingstatus();
                        }
                        paymentcode_lin.setVisibility(View.GONE);
                        paysuccess_lin.setVisibility(View.VISIBLE);
                        payfail_lin.setVisibility(View.GONE);
                        paid_lin.setVisibility(View.GONE);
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
                        paymentFailMsg = jsonObject.getString("paymentFailMsg");
                        fail_txt.setText(paymentFailMsg);
                        break;
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * 将字符串转换成Bitmap类型
     */
    public static Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            // Expects text of the form prefix,payload, as in a data URI, and decodes the second
            // comma-separated part. Any exception, such as no comma, bad Base64 or a null string,
            // is caught and null is returned. decodeByteArray also returns null for bytes it
            // cannot decode.
            String[] str = string.split(",");
            byte[] bitmapArray;
            bitmapArray = Base64.decode(str[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 计时
     **/
    private void goTimingstatus() {
        if (flog) {
            if (timer != null) {
                timer.cancel();
            }
            // num restarts at 0 for each new timer, so the tick-90 limit counts from this start.
            num = 0;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer's background thread, so it only posts the count. The
                    // post-increment sends the current value: 0 on the first tick, then 1, 2 and
                    // so on.
                    handler.sendEmptyMessage(num++);
                }
            };
            // Fixed-delay schedule: the first tick comes after 10 s, then one every 20 s.
            timer.schedule(timerTask, initialwaitingtime, timeinterval);
        } else {
            // Reached only when flog is false. flog is set back to true so the next call can start
            // a timer again.
            timer.cancel();
            timer = null;
            flog = true;
        }
    }

    private void StopWheelSearch(int num) {
        // At tick 90, polling stops and the expired panel replaces the paid button; earlier ticks
        // do nothing here.
        if (num == 90) {
            flog = false;
            if (timer != null) {
                goTimingstatus();
            }
            overdue.setVisibility(View.VISIBLE);
            paid_lin.setVisibility(View.GONE);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The paid button appears from the first tick on. StopWheelSearch runs after this
            // line, so on tick 90 its GONE overrides this VISIBLE.
            paid_lin.setVisibility(View.VISIBLE);
            recharge(tradeCode, false);
            StopWheelSearch(msg.what);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("smzq=---------", "2");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("smzq=---------", "1");
        // Stops the timer when the activity is destroyed, so ticks no longer post messages to a
        // finished page.
        flog = false;
        if (timer != null) {
            goTimingstatus();
        }
    }
}
