/*
 * Runs the launch screen. On first launch it shows a privacy consent dialog, and on later launches
 * it goes straight to startup. Startup waits 1.5 s, then either shows a fetched splash ad with a
 * countdown or goes straight on to navigation. The ad request, started in init, sets the shared
 * fields status, url and jumpUrl. The delayed adMapRunnable reads them. Navigation opens
 * LoginActivity when no tokenId is stored; otherwise it loads role permissions and opens MainAct,
 * even if that request fails.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.DialogUtil;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.commonbase.utils.StringUtils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.webview.NewWebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideAct extends BaseActivity {
    @BindView(R.id.iv_guide_Splash)
    ImageView iv_guide_Splash;
    @BindView(R.id.start_skip_count_down)
    TextView start_skip_count_down;
    @BindView(R.id.rly_splash)
    RelativeLayout rly_splash;
    /**
     * Presenter that performs the role-permission and advertisement requests; it is attached to
     * this activity in init and must exist before either request runs.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Both flags are loaded from MainApplication.mlockSpUtils in init, defaulting to true when
     * nothing is stored yet.
     */
    private boolean isfirstOpen = true;
    private boolean isfirstTerm = true;
    /**
     * Ad image address and tap target, both filled by the advertise response.
     */
    private String url;
    private String jumpUrl;
    /**
     * 1 once the advertise response carried a picture, otherwise 0. Because it starts at 0, an ad
     * response arriving after the 1.5 s delay is ignored and the app navigates without the splash.
     */
    private int status = 0;


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // The event payload is compared by its string form, so only the exact texts
        // "isServerError" and "FailLogin" trigger anything; other events only get the base class
        // handling.
        switch (eventMessage.getData().toString()) {
            case "isServerError"://服务器错误
                DialogUtil.createDefaultDialog(GuideAct.this, "", "服务器发生错误", "退出", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });
                break;
            case "FailLogin":
                startActivity(new Intent(GuideAct.this, LoginActivity.class));
                finish();
                break;
        }
    }

    private int count = 1;

    @Override
    @OnClick({R.id.iv_guide_Splash, R.id.start_skip_count_down})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            // Tapping the ad navigates early only when the response supplied a jumpUrl. That link
            // is stored under "isSeeAdv" for a later screen. Without a link, the stored value is
            // cleared and the pending mRunnable still navigates after its delay.
            case R.id.iv_guide_Splash://广告界面
                count = 0;
                if (jumpUrl!=null&&!"".equals(jumpUrl)) {
                    mHandler.removeCallbacks(mRunnable);
                    MainApplication.mSpUtils.putString("isSeeAdv", jumpUrl);
                    getNavi();
                }else {
                    MainApplication.mSpUtils.putString("isSeeAdv", "");
                }
                break;
            case R.id.start_skip_count_down://点击跳过
                count = 0;
                // Removing mRunnable before getNavi keeps navigation from starting a second time
                // when the 3 s delay expires.
                mHandler.removeCallbacks(mRunnable);
                MainApplication.mSpUtils.putString("isSeeAdv", "");
                getNavi();
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.yk_activity_guide;
    }

    /**
     * A stored tokenId means a logged-in session, so permissions are refreshed before opening
     * MainAct; an empty or missing token sends the user to LoginActivity and closes this screen.
     */
    public void getNavi() {
        if (!StringUtils.isEmpityStr(MainApplication.mSpUtils.getString("tokenId"))) {
            getRoleAuthority();
        } else {
            Intent intent = new Intent(GuideAct.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .init();
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);


        // The flags live in mlockSpUtils, separate from the mSpUtils store used for tokenId and
        // the ad value.
        isfirstOpen = MainApplication.mlockSpUtils.getBoolean("isfirstOpen", true);
        isfirstTerm = MainApplication.mlockSpUtils.getBoolean("isfirstTerm", true);

        // The consent flow and the ad request start together; the ad result only matters once
        // getdata posts adMapRunnable 1.5 s later.
        getTermsAgreement();
        advertise("2");

    }

    private void getTermsAgreement() {
        //首次启动先弹出协议确认框
        if (isfirstTerm) {
            getTermsdialog();
        } else {
            getdata();
        }
    }

    /**
     * Schedules getAdvertisingMap 1500 ms ahead on mHandler, leaving time for the advertise
     * response to set status first.
     */
    private void getSplash() {
        Map<String, Object> configMap = new HashMap<>();
        mHandler.postDelayed(adMapRunnable,1500);

    }

    /**
     * Both branches schedule the splash and pre-fetch the phone number; the first-open branch also
     * stores isfirstOpen as false so later launches see it.
     */
    private void getdata() {
        if (isfirstOpen) {
            MainApplication.mlockSpUtils.putBoolean("isfirstOpen", false);
            getSplash();
            getKeyLogin(isfirstOpen);
        } else {
            getSplash();
            getKeyLogin(isfirstOpen);
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and removing both runnables stops the countdown text updates and
        // delayed navigation from running after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mHandler.removeCallbacks(adMapRunnable);
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    /**
     * Filled from the role-permission response and saved as JSON; it is cleared before each fill
     * so repeated calls do not accumulate entries.
     */
    private List<String> permissionsList = new ArrayList<>();


    /**
     * Shows the remaining seconds on the skip button.
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时间 （）
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval); //参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {  //计时完毕时触发
            start_skip_count_down.setText("0s 跳过");

        }

        @Override
        public void onTick(long millisUntilFinished) {  //计时过程显示
            // Integer division truncates, so 2999 ms left shows "2s 跳过".
            start_skip_count_down.setText(millisUntilFinished / 1000 + "s 跳过");
        }
    }


    private static final int PERMISSION_READ_STATE = 60010;
    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread and
     * may touch views.
     */
    Handler mHandler = new Handler();
    private MyCountDownTimer mCountDownTimer;

    /**
     * Runs 3000 ms after the ad appears. It clears the stored ad link because the user did not tap
     * it, then navigates before the 4000 ms timer finishes.
     */
    Runnable mRunnable = () -> {
        MainApplication.mSpUtils.putString("isSeeAdv", "");
        getNavi();
    };
    Runnable adMapRunnable=()->{

        getAdvertisingMap();
    };
    /**
     * 预取号获取运营商信息
     */
    public void getKeyLogin(boolean isfirstUse) {
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                Log.e("VVV", "预取号： " + "code==" + code + "   result==" + result);
            }
        });
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose. Agreeing records
     * consent for JCollectionAuth, stores isfirstTerm as false and continues startup. Refusing
     * revokes that consent and kills the process.
     */
    private void getTermsdialog() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_terms)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog1, view, layoutRes) -> {
                    TextView text = view.findViewById(R.id.text);
                    agreement(text);
                    view.findViewById(R.id.yes_lin).setOnClickListener(v -> {
                        JCollectionAuth.setAuth(this, true);
                        MainApplication.mlockSpUtils.putBoolean("isfirstTerm", false);
                        toNext();
                        dialog1.dismiss();
                    });
                    view.findViewById(R.id.no_lin).setOnClickListener(v -> {
                        JCollectionAuth.setAuth(this, false);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                        dialog1.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Requests storage and location permissions and continues startup through getdata only when
     * all are granted; denial paths just log.
     */
    private void getPermissionTool() {

        PermissionTool.requestPermission(this, new PermissionTool.PermissionQuestListener() {

            @Override
            public void onGranted() {
                Log.i("aaaaa--------", "000");
                getdata();

            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                Log.i("aaaaa--------", "1111");

            }

            @Override
            public String onAlwaysDeniedData() {
                Log.i("aaaaa--------", "2222");

                return null;
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * Builds the consent text and turns two ranges into orange, clickable links that open
     * NewWebActivity with a URL from MainApplication.
     */
    private void agreement(TextView textView) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("依据最新法律法规、监管政策等要求及业务实际情况，更新了《用户协议》和《隐私政策》，特向您说明如下：\n" +
                "请您务必仔细阅读并理解相关雾圈圈新零售系统相关产品以及服务。\n" +
                "1、APP访问精准定位权限\n" +
                "     使用目的：通过GPS或网络位置信息获取精准地理位置\n" +
                "     场景描述：用于打卡和地图选址功能\n" +
                "     收集的个人信息类型：地理位置、定位权限\n" +
                "2、APP访问文件读写权限\n" +
                "     使用目的：读取手机储存空间内数据\n" +
                "     场景描述：用于打卡上传图片以及将APP中的图片保存到本地存储的功能\n" +
                "     收集的个人信息类型：本地存储权限，写入SDCard数据、文件读写权限\n" +
                "3、APP访问相机权限\n" +
                "     使用目的：调起系统的相机拍照、获取相册的功能\n" +
                "     场景描述：用于打卡上传的实时拍照、上传商品图片功能\n" +
                "     收集的个人信息类型：本地存储权限、访问相机权限\n" +
                "4、APP访问设备信息权限\n" +
                "     使用目的：获取设备信息（IMEI、设备ID、MAC地址）\n" +
                "     场景描述：用于实现用户信息绑定等功能，保障账号安全\n" +
                "     收集的个人信息类型：IMEI、Android_ID、MAC地址\n" +
                "5、APP访问蓝牙权限\n" +
                "     使用目的：调用手机链接蓝牙功能链接蓝牙\n" +
                "     场景描述：用于链接蓝牙小票机打印订单\n" +
                "     收集的个人信息类型：设备传感器、蓝牙权限\n" +
                "6、APP访问通知权限\n" +
                "     使用目的：向用户发送通知\n" +
                "     场景描述：用于推送订单状态\n" +
                "     收集的个人信息类型：MAC地址、通知权限\n" +
                "7、APP访问拨打电话权限：，\n" +
                "     使用目的：允许在不通过拨号盘界面的情况发起电话呼叫\n" +
                "     场景描述：用于直接拨打电话\n" +
                "     收集的个人信息类型：手机号码、电话权限\n" +
                "8、第三方SDK服务：\n" +
                "  1）极光推送sdk\n" +
                "        第三方主体：深圳市和讯华谷信息技术有限公司\n" +
                "        SDK 用途：为 APP 用户提供信息推送服务\n" +
                "        收集个人信息类型：设备参数及系统信息(设备类型、设备型号、系统版本、及相关硬件信息)：用于识别用户的设备类型、设备型号、系统版本等，确保消息准确下发；设备标识符（IMEI、IDFA、Android ID、GID、 MAC、OAID、VAID、AAID、IMSI、MEID、UAID、SN、ICCID、SIM信息）：用于识别唯一用户，保证推送的精准送达及推送信息的准确统计；网络信息(IP 地址、WiFi 信息、基站信息、DNS地址、DHCP地址、SSID、BSSID)与位置信息（经纬度）：用于优化SDK与极光服务器的网络连接请求，保证服务的稳定性和连续性，同时实现区域推送功能；应用列表信息(应用崩溃信息、通知开关状态、APP 应用列表及活跃状态、APP 应用页面信息、APP 功能事件相关信息)：当一个设备有多个 APP 的推送链路同时活跃时，我们采用合并链路技术，随机合并成一条链路，以达到为用户节省电省流量的目的。\n" +
                "        自启动和关联启动说明：为确保本应用处于关闭或后台运行状态下可正常接收到客户端推送的广播信息，本应用须使用(自启动)能力，将存在一定频率通过系统发送广播唤醒本应用自启动或关联启动行为，是因实现功能及服务所必要的；当您打开本APP内容类推送消息，在征得您的明确同意后，会跳转本APP打开相关内容。在未征得您同意的情况下，则不会有关联启动；当您打开本APP内部下载的文件后，会关联启动第三方APP。    数据处理方式：通过去标识化、加密传输及其他安全方式\n" +
                "    官网链接：https://www.jiguang.cn/push\n" +
                "    隐私政策链接：https://www.jiguang.cn/license/privacy\n" +
                "  2）科大讯飞sdk\n" +
                "        使用目的：获取IMSI\n" +
                "        场景描述：用于准确接收支付通知播报\n" +
                "        收集的个人信息类型：IMSI\n" +
                "  3）百度地图sdk\n" +
                "        使用目的：获取当前设备的位置信息\n" +
                "        场景描述：用于地址智能识别，地图选址功能\n" +
                "        收集的个人信息类型：地理位置、定位权限" +
                "  4）com.alipay(支付宝;阿里乘车码;阿里芝麻信用实名认证;芝麻认证)：\n" +
                "        使用目的：使用支付宝支付" +
                "        场景描述：用于支付跑腿费用" +
                "        收集的个人信息类型：支付宝支付信息" +
                "  5）com.tencent.bugly(Bugly)\n" +
                "        使用目的：获取应用bug信息" +
                "        场景描述：用于获取应用内bag / 闪退的具体信息" +
                "        收集的个人信息类型：应用bug描述信息" +
                "6）com.chuanglan.shanyan_sdk(闪验; 创蓝云智)\n" +
                "        使用目的：获取运营商认证信息" +
                "        场景描述：用于获取手机号码一键登录" +
                "        收集的个人信息类型：手机号信息" + "\n\n\n\n\n");
        // Offsets 27–33 cover 《用户协议》 in the text above (《 is character 27, 》 is 32, end
        // exclusive), so editing the text before it shifts the link.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent1 = new Intent(GuideAct.this, NewWebActivity.class);
                intent1.putExtra("url", MainApplication.wqqAgent);
                startActivity(intent1);
            }
        }, 27, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8726")), 27, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets 34–40 cover 《隐私政策》, which starts just after 和 at index 33.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(GuideAct.this, NewWebActivity.class);
                intent.putExtra("url", MainApplication.wqqUser);
                startActivity(intent);
            }
        }, 34, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8726")), 34, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is required for ClickableSpan taps to reach onClick; without it the
        // links are only coloured text.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    /**
     * Initialises the SDKs only the first time agreement is saved, so a later consent does not
     * initialise them again, then continues startup.
     */
    private void toNext() {
        if (!MainApplication.getIsAgreeYSAndXY()) {
            MainApplication.saveIsAgreeYSAndXY();
            ((MainApplication) getWindow().getContext().getApplicationContext()).initSDK();
        }
        getdata();
    }

    /*角色权限*/
    private void getRoleAuthority() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // The token travels as an Authorization entry in the request map.
        mBaseAllPresenter.roleAuthority(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel results) {
                Object data = results.getData();
                Gson gson = new Gson();
                String permissionList = data.toString();
                permissionsList.clear();
                // The data is expected to be a JSON array, and each element is stored as its
                // string form; for example ["order:view","shop:edit"] is saved under
                // "PermissionList" as the same two-element list.
                JSONArray jsonArray = JSONArray.parseArray(permissionList);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        String permission = jsonArray.get(i).toString();
                        permissionsList.add(permission);
                    }
                }
                MainApplication.mSpUtils.putString("PermissionList", gson.toJson(permissionsList));
                startActivity(new Intent(GuideAct.this, MainAct.class));
                finish();
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                // On failure MainAct still opens, and the previously saved "PermissionList" is
                // left unchanged.
                startActivity(new Intent(GuideAct.this, MainAct.class));
                finish();
            }
        });
    }

    /*闪屏广告*/
    private void getAdvertisingMap() {
        // Status 0 means no ad was received in time, so navigation happens at once. Otherwise the
        // splash is shown with a 4 s countdown and mRunnable is scheduled 3 s later.
        if (status==0){
            getNavi();
        }else {
            rly_splash.setVisibility(View.VISIBLE);
            start_skip_count_down.setText("4s 跳过");
            GlideUtil.GlideUtils(this, url, iv_guide_Splash);

            mCountDownTimer = new MyCountDownTimer(4000, 1000);
            mCountDownTimer.start();
            mHandler.postDelayed(mRunnable, 3000);
        }
    }

    /*请求闪屏广告图*/
    private void advertise(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mBaseAllPresenter.advertise(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel results) {
                Object data = results.getData();
                String picture = data.toString();
                // The payload is treated as missing only when it is the text "null". Otherwise it
                // is parsed as an object whose picture and jumpUrl fields fill url and jumpUrl,
                // and status is set to 1.
                if (!data.equals("null")) {
                    JSONObject object = JSONObject.parseObject(picture);
                    url = object.getString("picture");
                    jumpUrl=object.getString("jumpUrl");
                    status = 1;
                } else {
                    status = 0;
                }
            }
        });
    }
}
