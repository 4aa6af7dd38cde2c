/*
 * Settings screen for a signed-in account: it shows the login phone, the app version and agreement
 * links, and lets the user open sub-settings pages, clear the cache, log out, and check for or
 * install an update. Two switches mirror system state: one tracks whether this app holds
 * notification-listener access, persisted under the "isCheckeds" key, and the other tracks whether
 * Bluetooth is on. Both switches react only to user presses and are resynced in onActivityResult
 * after the system screen returns. Update info comes from baseAllPresenter.appVersion, called on
 * each onResume to label the version row and again on tap to show an upgrade dialog, whose confirm
 * callback downloads the APK with OkGo and hands it to the package installer. Logout clears the
 * stored token, opens LoginActivity and posts an event-bus message.
 */
package com.cydarel.mdd.act;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.DialogUtil;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.utils.Utils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.notify.NotifyService;
import com.cydarel.mdd.view.UpVersionAppDialog;
import com.cydarel.mdd.view.UpVersionAppProDialog;
import com.cydarel.mdd.webview.NewWebActivity;
import com.cydarel.mdd.ykutils.CacheUtil;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Implements the two upgrade-dialog callback interfaces, so the dialogs built in getUpdate2 can
 * call back into this activity to start the download or react to being closed.
 */
public class SettingAct extends BaseActivity implements UpVersionAppDialog.RandomUpgradeAppOnClick, UpVersionAppDialog.OutOnClick {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.rly_message_settings)
    RelativeLayout rly_message_settings;
    @BindView(R.id.rly_app_update)
    RelativeLayout rly_app_update;
    @BindView(R.id.rly_app_security)
    RelativeLayout rly_app_security;
    @BindView(R.id.rly_check_version)
    RelativeLayout rly_check_version;
    @BindView(R.id.btn_exit_app)
    RelativeLayout btn_exit_app;
    @BindView(R.id.rly_pwd_set)
    RelativeLayout rly_pwd_set;
    @BindView(R.id.rly_pwd_update)
    RelativeLayout rly_pwd_update;
    @BindView(R.id.rly_pwd_find)
    RelativeLayout rly_pwd_find;
    @BindView(R.id.switch_permiss)
    Switch switch_permiss;
    /**
     * Mirrors whether Bluetooth is on; a tap turns the adapter on through the system prompt or off
     * directly.
     */
    @BindView(R.id.bluetooth_permiss)
    Switch bluetooth_permiss;
    @BindView(R.id.rly_storemessage_settings)
    RelativeLayout rly_storemessage_settings;
    @BindView(R.id.skmsg_settings)
    RelativeLayout skmsg_settings;
    @BindView(R.id.rl_cache)
    RelativeLayout rl_cache;
    @BindView(R.id.rl_shouyi)
    RelativeLayout rl_shouyi;
    @BindView(R.id.rl_xitong)
    RelativeLayout rl_xitong;
    @BindView(R.id.rl_tixian)
    RelativeLayout rl_tixian;
    /**
     * Each isOpenX flag and X counter below flip together on a row click: a counter of 1 goes with
     * a flag of false, and 0 with true; the counter is what gets passed on as the status string.
     */
    boolean isOpenxitong=true;
    boolean isOpentixian=true;
    boolean isOpenshouyi=true;
    boolean isOpenhuabo=true;
    boolean isOpenhuibo=true;
    private int xitong = 0;
    private int tixian = 0;
    private int shouyi = 0;
    private int huabo = 0;
    private int huibo = 0;
    @BindView(R.id.iv_xitong)
    ImageView ivXiTong;
    @BindView(R.id.iv_shouyi)
    ImageView ivShouYi;
    @BindView(R.id.iv_tixian)
    ImageView ivTiXian;
    @BindView(R.id.tv_loginphone)
    TextView tv_loginphone;
    @BindView(R.id.massage)
    TextView massage;
    @BindView(R.id.cancellation)
    TextView cancellation;
    @BindView(R.id.rl_huabo)
    RelativeLayout rl_huabo;
    @BindView(R.id.rl_huibo)
    RelativeLayout rl_huibo;
    @BindView(R.id.rly_setting_xitong)
    RelativeLayout rlySettingXiTong;
    @BindView(R.id.rly_setting_tixian)
    RelativeLayout rlySettingTiXian;
    @BindView(R.id.rly_setting_shouyi)
    RelativeLayout rlySettingShouYi;
    @BindView(R.id.rly_setting_huabo)
    RelativeLayout rlySettingHuaBo;
    @BindView(R.id.rly_setting_huibo)
    RelativeLayout rlySettingHuiBo;
    @BindView(R.id.iv_huabo)
    ImageView ivHuaBo;
    @BindView(R.id.iv_huibo)
    ImageView ivHuiBo;
    /**
     * Null when the device has no Bluetooth adapter; checkBluetoothValid retries the lookup before
     * each sync.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Last known notification-listener access, kept in step with the stored "isCheckeds"
     * preference and with switch_permiss.
     */
    private Boolean  isCheckeds=false;
    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and uses dark status-bar icons for the light
        // header.
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("设置");

        tv_mine_version.setText(Utils.versionName(this));
       // The presenter must be created and attached before onResume calls getUpdate, which uses
       // it.
       baseAllPresenter =new BaseAllPresenterImpl();
       baseAllPresenter.attachView(this);
       Settingstauts();
        MainApplication.mSpUtils.getString("isHavePayPassword");
        String loginPhone = MainApplication.mSpUtils.getString("loginPhone");
        tv_loginphone.setText("当前登录号码："+loginPhone);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        agreement(massage);
        // Refreshes the stored access flag from the system whenever the screen is set up, since
        // listener access can be granted or revoked outside the app; onResume then reads this
        // value into the switch.
        if (isNLServiceEnabled()) {
            MainApplication.mSpUtils.putBoolean("isCheckeds",true);
        }else{
            MainApplication.mSpUtils.putBoolean("isCheckeds",false);
        }
        // Sets the Bluetooth switch from the adapter's current state; no listener is attached yet,
        // and the later one ignores changes that were not pressed anyway.
        checkBluetoothValid();
        // Cached for getUpdate, which shows it as "v" plus this name when no update is available.
        versionName=Utils.versionName(this);
    }
    @BindView(R.id.version_tv)
    TextView version_tv;
    @BindView(R.id.tv_mine_version)
    TextView tv_mine_version;
    private BaseAllPresenterImpl baseAllPresenter;
    private String appAndVersion;
    /**
     * Held in fields so the download callbacks can update and dismiss the progress dialog after
     * the method that created it has returned.
     */
    private UpVersionAppDialog mUpVersionAppDialog;
    private UpVersionAppProDialog mUpVersionAppProDialog;
    /**
     * Download URL for the next upgrade; it stays empty until a version response with urlType 1
     * arrives.
     */
    private String appAndUrl="";
    private String versionName;
    private String appAndForce;
    /**
     * The two request codes must differ so onActivityResult can tell the notification-listener
     * settings screen from the Bluetooth enable prompt.
     */
    private static final int REQUEST_CODE = 9527;//系统通知监听

    private static final int REQUEST_BLUE = 9528;//开启蓝牙

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume so the version row reflects the server's latest answer.
        getUpdate();
        isCheckeds = MainApplication.mSpUtils.getBoolean("isCheckeds");
        // setChecked runs before the listener is attached, so restoring the saved state here
        // cannot open the settings screen.
        switch_permiss.setChecked(isCheckeds);
        switch_permiss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckeds = isChecked;
                // isPressed filters out changes made by code, such as setChecked in
                // onActivityResult, so only a real tap continues.
                if (!buttonView.isPressed()) {return;}
                // Both directions open the same system page because access can only be granted or
                // revoked there; the outcome is read back in onActivityResult.
                if(isCheckeds){
                      requestPermission();

                }else {
                    requestPermission();

                }
            }
        });

        bluetooth_permiss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {return;}
                // No adapter means no Bluetooth hardware, so the switch is forced back off.
                if(bluetoothAdapter==null){ bluetooth_permiss.setChecked(false); return;}
                // Turning on goes through the system enable prompt and is confirmed later in
                // onActivityResult via checkBluetoothValid; turning off is done directly with
                // disable().
                if(!bluetoothAdapter.isEnabled()){
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_BLUE);

                }else {
                    try{
                        if(bluetoothAdapter != null) {
                            bluetoothAdapter.disable();

                            // Unchecked right away instead of waiting for the adapter to report
                            // that it is off.
                            bluetooth_permiss.setChecked(false);
                            Log.i("biue===4=====","蓝牙关了");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @OnClick({R.id.btn_exit_app,R.id.iv_back,R.id.rly_pwd_set,R.id.rly_pwd_update,R.id.rly_pwd_find,R.id.rl_tixian,R.id.rl_shouyi,R.id.rl_xitong ,
            R.id.rl_huabo,R.id.rl_huibo,R.id.rly_app_update,R.id.cancellation, R.id.rly_message_settings, R.id.rly_app_security,
            R.id.rly_check_version,R.id.rl_cache,R.id.rly_storemessage_settings,R.id.skmsg_settings})
    @Override
    public void onAllClick(View v) {
        switch (v.getId()) {
            case R.id.rly_storemessage_settings://门店消息设置

                // A true result from the permission check blocks the page and shows the
                // no-permission toast; skmsg_settings is guarded the same way with a different
                // permission key.
                if(GetWqqPermissionUtils.getWqqPermissionUtils("store:information")){
                    showtoas(getString(R.string.no_permission));
                    return;
                }

                startActivity(new Intent(this, StoreMsgSettingActivity.class));
                break;

            case R.id.rl_cache:
                // Clearing runs on the UI thread after the confirm dialog is dismissed; the
                // progress indicator is then hidden a fixed 2000 ms after the clear call returns.
                DialogUtil.createDefaultDialog(SettingAct.this, "", "确定清除缓存？", "确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        showProgress();
                        dialog.dismiss();
                        CacheUtil.clearAllCache(getApplicationContext());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dissProgress();
                            }
                        }, 2000);
                    }
                }, "取消", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.rl_xitong:
                // Flips between 0 and 1. For example, a first click turns 0 into 1, clears
                // isOpenxitong and passes "1" with the JG_JIGUANG key; the four rows below follow
                // the same pattern with their own keys.
                if (xitong == 0) {
                    xitong = 1;
                    isOpenxitong=false;
                } else {
                    xitong = 0;
                    isOpenxitong=true;
                }
                settingswich("JG_JIGUANG",xitong+"");
                break;
            case R.id.rl_tixian:
                if(tixian ==0){
                    tixian=1;
                    isOpentixian=false;
                }else{
                    tixian =0;
                    isOpentixian=true;
                }
                settingswich("JG_WITHDRAW_CHECK",tixian+"");
                break;
            case R.id.rl_shouyi:
                if(shouyi ==0){
                    shouyi=1;
                    isOpenshouyi=false;
                }else{
                    shouyi=0;
                    isOpenshouyi=true;
                }
                settingswich("JG_REBATE",shouyi+"");


                break;

            case R.id.rl_huabo:
                if(huabo==0){
                    huabo=1;
                    isOpenhuabo=false;
                }else{
                    huabo =0;
                    isOpenhuabo=true;
                }
                settingswich("JG_IMPLEMENT_TRANSFER",huabo+"");
                break;

            case R.id.rl_huibo:
                if(huibo==0){
                    huibo=1;
                    isOpenhuibo=false;
                }else{
                    huibo =0;
                    isOpenhuibo=true;
                }

                settingswich("JG_IMPLEMENT_THROWBACK",huibo+"");
                break;

            case R.id.rly_app_update:
                // Unlike the check in onResume, this one can open the upgrade dialog.
                getUpdate2();
                break;

            case R.id.cancellation:
                Intent intent = new Intent(this,CancellationActivity.class);
                startActivity(intent);
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_exit_app:
                DialogUtil.createDefaultDialog(SettingAct.this, "", "退出当前账号？", "退出", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        //预取号 (获取运营商信息)
                        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                            @Override
                            public void getPhoneInfoStatus(int code, String result) {
                                Log.e("VVV", "预取号： code==" + code + "   result==" + result);
                                finish();
                                exitApp();
                                dialog.dismiss();
                            }
                        });

                    }
                }, "取消", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                });


                break;

            case R.id.rly_check_version:

                // Compares the stored latest version with the installed name. Any difference,
                // including an empty or absent stored value, posts event 1006 "AppUpdate" and
                // closes this page so a subscriber can handle the update.
                String appAndVersion = MainApplication.mSpUtils.getString("appAndVersion");
                if (!Utils.versionName(this).equals(appAndVersion)) {
                    EventBusUtils.post(new EventMessage(1006, "AppUpdate"));
                    finish();
                }else{
                    showtoas("您当前已是最新版本！");
                }

                break;
            case R.id.rly_message_settings:

                startActivity(new Intent(this, MessageSettingsActivity.class));
                break;
            case R.id.rly_app_security:
                startActivity(new Intent(this, AppSecurityActivity.class));
                break;
            case R.id.skmsg_settings:

                if(GetWqqPermissionUtils.getWqqPermissionUtils("store:payment:reminder")){
                    showtoas(getString(R.string.no_permission));
                    return;
                }

                startActivity(new Intent(this, WchatMsgActivity.class));
                break;
        }

    }


    private void settingswich(String business,String status ) {
        Map<String ,String> maps=new HashMap<>();
        maps.put("status",status);
        maps.put("business",business);


    }

    private void Settingstauts(){
        Map<String ,String> maps=new HashMap<>();

    }

    @Override
    public int getContentViewResId() {
        return R.layout.yk_activity_setting;
    }

    /**
     * 退出app
     */
    private void exitApp() {

        // 退出登录时清除之前的数据
        MainApplication.mSpUtils.putString("tokenId", "");

        // With the token already blanked, opens the login screen, finishes MainAct through the
        // application's activity tracking and posts event 1006 "loginOut" for other subscribers.
        Intent intent = new Intent(SettingAct.this, LoginActivity.class);
        startActivity(intent);
        MainApplication.getApplication().finishActivity(MainAct.class);
        EventBusUtils.post(new EventMessage(1006, "loginOut"));

        finish();
    }

    private void agreement(TextView massage){
        // Span indices count characters of the fixed text. Range 0 to 6 covers the first bracketed
        // title (six characters including both brackets), index 6 is the joining character, and 7
        // to 13 covers the second title, ending at the text length.
        SpannableStringBuilder span=  new SpannableStringBuilder(); //创建SpannableString对象
        span.append("《用户协议》和《隐私政策》"); //设置文本内容
        //通过ClickableSpan的点击事件打开对应的网页
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The first link opens MainApplication.wqqAgent in the in-app web page.
                Intent intent = new Intent(SettingAct.this, NewWebActivity.class);
                intent.putExtra("url", MainApplication.wqqAgent);
                startActivity(intent);
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8726")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置网址显示颜色
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The second link opens MainApplication.wqqUser in the same web page.
                Intent intent = new Intent(SettingAct.this, NewWebActivity.class);
                intent.putExtra("url", MainApplication.wqqUser);
                startActivity(intent);
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        massage.setText(span);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8726")), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置网址显示颜色
        massage.setMovementMethod(LinkMovementMethod.getInstance()); //必须先对整体TextView设置可以点击
        massage.setText(span);
    }

    /**
     * 打开系统通知通知监听页面设置页面
     *
     */
    public void requestPermission() {
        // Opens the system list of notification-listener apps; the result arrives in
        // onActivityResult under REQUEST_CODE.
        startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS),
                REQUEST_CODE);
    }


    /**
     * 判定通知使用权是否已开启
     */
    public boolean isNLServiceEnabled() {
        // Access counts as granted exactly when this package appears among the enabled listener
        // packages.
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(this);
        if (packageNames.contains(getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * 先停用再启用通知监听服务，使系统重新绑定
     * @param enabled       未使用
     */
    public void toggleNotificationListenerService(Boolean enabled) {
        // Disabling and then enabling NotifyService with DONT_KILL_APP keeps the process alive
        // while making the system drop and redo its binding to the listener.
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(getApplicationContext(), NotifyService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(getApplicationContext(), NotifyService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the user did on the settings page, the real access state is re-read and written
        // to both the preference and the switch; the switch listener ignores this change because
        // it was not pressed.
        if(requestCode==REQUEST_CODE){
            if (isNLServiceEnabled()) {
                MainApplication.mSpUtils.putBoolean("isCheckeds", true);
                switch_permiss.setChecked(true);
                toggleNotificationListenerService(true);
            } else {
                MainApplication.mSpUtils.putBoolean("isCheckeds", false);
                switch_permiss.setChecked(false);
                toggleNotificationListenerService(false);
            }
        }else if(requestCode==REQUEST_BLUE){
            // The enable prompt's result code is not used; the adapter state is read instead, so a
            // refusal leaves the switch off.
            checkBluetoothValid();

        }
    }

    /**
     * 检查蓝牙是否开启并同步开关状态
     */
    private void checkBluetoothValid(){
        // Retries the default adapter lookup in case it was null when the screen was set up.
        if(bluetoothAdapter==null) bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter==null || !bluetoothAdapter.isEnabled()){
            bluetooth_permiss.setChecked(false);
            Log.i("biue===2=====","false");

        }else{
            bluetooth_permiss.setChecked(true);
            Log.i("biue===3=====","true");
        }
    }

    private void getUpdate2() {
        String tokenId = MainApplication.mSpUtils.getString("tokenId");
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", tokenId);
        map.put("nowVersion", getVersion());
        map.put("osType", "1");
        // Sends the token, the installed version name and os type "1" to the version endpoint;
        // only Success is overridden in the callback.
        baseAllPresenter.appVersion(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel musicModel) {
                Object loginModelData = musicModel.getData();
                JSONObject jsonObject = JSONObject.parseObject(loginModelData.toString());

                int urlType = jsonObject.getIntValue("urlType");
                // appAndUrl is replaced only when urlType is 1; otherwise it keeps its earlier
                // value, and an empty value makes OnClickRandomUpgradeApp stop with a toast.
                if (urlType == 1) {
                    appAndUrl = jsonObject.getString("downloadUrl");
                }
                int appAndForce = jsonObject.getIntValue("type");
                // Type 1 opens a forced upgrade dialog and type 2 an optional one; type 3 and any
                // other value show nothing.
                switch (appAndForce) {
                    case 3:
                        break;
                    case 1://强制更新
                        // The boolean marks a forced update; both dialogs report back through this
                        // activity's two callback interfaces.
                        mUpVersionAppDialog = new UpVersionAppDialog(SettingAct.this,
                                jsonObject.getString("version"),
                                true,
                                jsonObject.getString("content") ,SettingAct.this,SettingAct.this);
                        mUpVersionAppDialog.show();
                        break;
                    case 2://普通更新
                        mUpVersionAppDialog = new UpVersionAppDialog(SettingAct.this,
                                jsonObject.getString("version"),
                                false,
                                jsonObject.getString("content") ,SettingAct.this,SettingAct.this);
                        mUpVersionAppDialog.show();
                        break;
                }
            }
        });
    }
    private void getUpdate() {
        String tokenId = MainApplication.mSpUtils.getString("tokenId");
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", tokenId);
        map.put("nowVersion", getVersion());
        map.put("osType", "1");
        baseAllPresenter.appVersion(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel musicModel) {
                Object loginModelData = musicModel.getData();
                JSONObject jsonObject = JSONObject.parseObject(loginModelData.toString());

                int appAndForce = jsonObject.getIntValue("type");
                // Any type other than 3 is treated as an available update and turns the row label
                // red; type 3 shows the installed name held in versionName.
                switch (appAndForce) {
                    case 3:
                        version_tv.setText("v"+versionName );
                        break;
                    default:
                        version_tv.setText("有新版本" );
                        version_tv.setTextColor(Color.RED);

                        break;
                }
            }
        });
    }

    /**
     * 获取当前版本号
     */
    public String getVersion() {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // Appending "" turns a null versionName into the text "null" instead of returning
            // null.
            return packageInfo.versionName + "";

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the package lookup throws.
        return getString(R.string.can_not_find_version_name);
    }

    @Override
    public void OnClickRandomUpgradeApp() {
        // An empty URL means the last version response did not carry a download URL with urlType
        // 1.
        if (appAndUrl.equals("")) {
            showtoas("获取下载地址为空，请联系客服人员");
            return;
        }
        showtoas("开始下载");
        // The progress dialog must exist before the download starts, because the download
        // callbacks update and dismiss it.
        mUpVersionAppProDialog = new UpVersionAppProDialog(this);
        mUpVersionAppProDialog.show();
        try {
            //下载APP
            RandomUpgradeapp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OutOutOnClick() {
    }

    public void RandomUpgradeapp() {
        //开启一个线程，用来下载文件
        Thread downloadthread = new Thread(new Runnable() {
            @Override
            public void run() {
                //下载文件
                OkGo.<File>get(appAndUrl)//

                        .execute(new FileCallback("代理端APP.apk") {  //文件下载时，可以指定下载的文件目录和文件名
                            @Override
                            public void onSuccess(Response<File> response) {

                                File file = response.body();

                                // installApp receives the saved file; the progress dialog closes
                                // only after the installer has been launched.
                                installApp(file);
                                Log.d("EasyHttpActivity", "下载完成");

                                mUpVersionAppProDialog.dismiss();
                            }

                            //下载进度监听
                            @Override
                            public void downloadProgress(Progress progress) {
                                super.downloadProgress(progress);
                                //进行百分比转换
                                float fraction = progress.fraction;
                                // Rounds to two decimals before scaling to a percent. A fraction
                                // of 0.5 becomes 0.5, then 50.0, and is shown as "50%"; a fraction
                                // of 1.0 gives exactly 100 and shows the literal "100%".
                                float roundFraction = Math.round(fraction * 100.0F) / 100.0F;
                                float occount = roundFraction * 100.0F;
                                //显示进度条到text中
                                Log.d("EasyHttpActivity", "当前进度" + occount);
                                if (occount != 100) {
                                    mUpVersionAppProDialog.RandomUpdataProgres((int) occount + "%");
                                } else {
                                    mUpVersionAppProDialog.RandomUpdataProgres("100%");
                                }
                            }

                            @Override
                            public void onError(Response<File> response) {
                                super.onError(response);
                                mUpVersionAppProDialog.dismiss();
                                // Shows the failure message taken from the response's exception.
                                showtoas(response.getException().getMessage());
                            }

                        });
            }
        });
        downloadthread.start();
    }

    private void installApp(File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.putExtra("name", "yijiaAPP.apk");
        install.addCategory(Intent.CATEGORY_DEFAULT);
        String label = this.getPackageName();
        Uri photoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);//Android O 以上权限
            photoUri = FileProvider.getUriForFile(this, label + ".FileProvider", file);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            photoUri = FileProvider.getUriForFile(this, label + ".FileProvider", file);
        }else {
            // Before Android 7.0 a plain file URI is accepted by the installer.
            photoUri = Uri.fromFile(file);
        }
        install.setDataAndType(photoUri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer screen start in its own task.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(install);
    }

}
