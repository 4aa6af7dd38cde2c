/*
 * Runs a multi-step store sign-up: verify a phone number with an SMS code, fill in store details
 * and a location chosen on a map, then submit either as a single store for review or, after
 * entering a back-office phone number, as a full registration. Three LinearLayouts act as the
 * screens, and the code switches between them by showing one and hiding the others; isPack records
 * the current step, so the back icon and the hardware back key can both step back through getpack.
 * Input, the province callback and the location picker result all write shared fields, which the
 * two submit methods send through BaseAllPresenterImpl. A successful submit stores the returned
 * session values, loads membership data in getInfo and then opens MainAct.
 */
package com.cydarel.mdd.act;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.utils.StringUtils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.LoginModelLog;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.ReceiverAddress.ProvinceSelectFragment;
import com.cydarel.mdd.myinerface.SelectProvincesCancelnterface;
import com.cydarel.mdd.pointSelection.NewPoiSelectionActivity;
import com.cydarel.mdd.ykutils.DialogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册页面
 */

public class RegisterActivity extends BaseActivity implements SelectProvincesCancelnterface{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.getvcode)
    TextView getvcode;
    @BindView(R.id.tv_obtainphone)
    TextView tv_obtainphone;
    @BindView(R.id.kefucode)
    ImageView kefucode;
    @BindView(R.id.tv_nextstep)
    TextView tv_nextstep;
    @BindView(R.id.tv_completesub)
    TextView tv_completesub;
    @BindView(R.id.phone_edit)
    EditText phone_edit;
    @BindView(R.id.vcode_edit)
    EditText vcode_edit;
    @BindView(R.id.ownername_edit)
    EditText ownername_edit;
    @BindView(R.id.corporatename_edit)
    EditText corporatename_edit;
    @BindView(R.id.address_edit)
    EditText address_edit;
    @BindView(R.id.industrybrand_edit)
    EditText industrybrand_edit;
    @BindView(R.id.inviteCode_edit)
    EditText inviteCode_edit;
    @BindView(R.id.backgroundmobile_edit)
    EditText backgroundmobile_edit;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.qrcode)
    LinearLayout qrcode;
    @BindView(R.id.region_edit)
    TextView region_edit;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    /**
     * Built once in init by verifyCodeCountDown, started by getMsgCode's success callback, and
     * cancelled by getpack and onDestroy.
     */
    private TimeCount time;
    /**
     * Attached to this activity in init before any request is made; every server call in this
     * class goes through it.
     */
    private BaseAllPresenterImpl allPresenter;
    /**
     * Current step for back navigation: 0 is the phone/code screen, 1 the details screen and 2 the
     * back-office phone screen; getpack also handles 3.
     */
    private int isPack = 0;
    private String registerPhone;
    /**
     * Holds the activity's own support FragmentManager, not a child manager; hideAllFragment uses
     * it to hide the province picker.
     */
    private FragmentManager childFragmentManager;
    private String verificationCode;
    private String staffName;
    /**
     * Filled by getJumpJudgment from region_edit, the area label, and sent under the "address"
     * key.
     */
    private String mMServerAddress;
    private String address;

    @BindView(R.id.registrationmodule_lin)
    LinearLayout registrationmodule_lin;
    @BindView(R.id.perfectinfo_lin)
    LinearLayout perfectinfo_lin;
    @BindView(R.id.submitregistration_lin)
    LinearLayout submitregistration_lin;

    private String isDefault;
    private String mServerAreaCode;
    private String mAreaName;

    private String isHasAddress;
    private String mServerAreaName;
    private String mServerCityName;
    private String mServerProvinceName;
    private String mServerProvinceCode;
    private String mServerCityCode;
    private String mAreaCode;
    private String mCityName;
    private String mCityCode;
    private String mProvinceName;
    private String mProvinceCode;
    /**
     * Built in init with this activity as its listener, so its result arrives in Cancel.
     */
    private ProvinceSelectFragment mProvinceSelectFragmentt;
    /**
     * mDialog belongs to submitAndAudit and mDialog2 to loginregister; onReceiveEvent can close
     * both.
     */
    private Dialog mDialog;
    private Dialog mDialog2;
    private String storeName;
    private String industry;
    private String inviteCode;
    /**
     * Sent empty for the single-store path and filled from backgroundmobile_edit for the
     * multi-store path.
     */
    private String tenantIdPhone;
    private final int REQUEST_ADDRESS = 1090;//选择地址的请求码
    /**
     * Filled by getJumpJudgment from address_edit, the typed street detail, and sent under the
     * "addressDetail" key.
     */
    private String region;
    /**
     * shopLng and shopLat stay null until onActivityResult fills them from the picker result;
     * getJumpJudgment then reads shopLng.
     */
    private String shopLng;
    private String shopLat;
    /**
     * Sent unchanged as 1 in both submit payloads.
     */
    private Integer coordinateType=1;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_register;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // titleBarMarginTop pushes the title bar down below the status bar, and dark status-bar
        // icons keep them readable on the light header.
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true).init();

        tvTitle.setText("注册");
        // The presenter must be attached before any button can fire a request.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        childFragmentManager = getSupportFragmentManager();
        // The fragment gets this activity as its SelectProvincesCancelnterface, so a pick or a
        // cancel comes back through Cancel.
        mProvinceSelectFragmentt = new ProvinceSelectFragment(RegisterActivity.this);

        // All three step buttons start disabled; the watchers set up in initregister enable each
        // one once its trigger field has non-blank text.
        tv_nextstep.setClickable(false);//不可点击
        tv_nextstep.setBackgroundResource(R.drawable.yk_nextstepbtn);
        tv_complete.setClickable(false);//不可点击
        tv_complete.setBackgroundResource(R.drawable.yk_nextstepbtn);
        tv_completesub.setClickable(false);//不可点击
        tv_completesub.setBackgroundResource(R.drawable.yk_nextstepbtn);
        initregister();
        // Must run during init so time is non-null before getMsgCode's success callback calls
        // start().
        verifyCodeCountDown();
    }

    @Override
    @OnClick({
            R.id.iv_back,
            R.id.getvcode,
            R.id.tv_nextstep,
            R.id.tv_complete,
            R.id.tv_completesub,
            R.id.region_edit,
            R.id.tv_obtainphone
    })
    public void onAllClick(View view) {
        // The base class handles the click first; the switch then adds this screen's handling.
        super.onAllClick(view);

        switch (view.getId()) {

            case R.id.iv_back:
                getpack();
                break;

            case R.id.getvcode:
                // Only checks for an empty field before asking for an SMS code; the number's
                // format is not checked here.
                registerPhone = phone_edit.getText().toString();
                if (registerPhone.isEmpty()) {
                    showtoas("请输入门店登录手机号");
                } else {
                    getMsgCode(registerPhone);
                }
                break;
            case R.id.tv_nextstep:
                // Both fields are re-read at click time, so an edit made after the code arrived is
                // what gets verified.
                registerPhone = phone_edit.getText().toString();
                if (registerPhone.isEmpty()) {
                    showtoas("请输入门店登录手机号");
                    break;
                }
                verificationCode = vcode_edit.getText().toString();
                if (verificationCode.isEmpty()) {
                    showtoas("请输入验证码");
                    break;
                }
                getassertCode(registerPhone,verificationCode );
                break;

            case R.id.tv_complete:
                // Opens the single/multi-store choice; the detail fields are validated inside the
                // dialog, not here.
                StoreMode();
                break;
            case R.id.tv_completesub:
                // Last step of the multi-store path: only the back-office phone is required, and
                // the invite code may be empty.
                tenantIdPhone = backgroundmobile_edit.getText().toString();
                inviteCode = inviteCode_edit.getText().toString();
                if (tenantIdPhone.isEmpty()) {
                    showtoas("请输入雾圈圈后台登录手机号");
                    break;
                }
                // country is always sent empty; the remaining values come from the fields filled
                // in earlier steps and by the location picker.
                loginregister(address, mCityName, "", mAreaName, industry, registerPhone, mProvinceName, staffName, storeName, tenantIdPhone, shopLng, shopLat, coordinateType, region, inviteCode);
                break;
            case R.id.region_edit:
                // Location permission is requested before the map picker opens; the picker's
                // result is handled in onActivityResult.
                getPermissionTool();
                break;
            case R.id.tv_obtainphone:
                // Sends the single-store submission with an empty back-office phone, using the
                // values captured when getJumpJudgment last ran.
                tenantIdPhone = "";
                inviteCode = inviteCode_edit.getText().toString();
                submitAndAudit(address, mCityName, "", mAreaName, industry, registerPhone, mProvinceName, staffName, storeName, tenantIdPhone, shopLng, shopLat, coordinateType, region, inviteCode);
                break;
            default:
                break;
        }
    }

    /**
     * Each of the three watchers ties one button to one field: trimmed text decides, so typing
     * only spaces, say "   ", keeps the button disabled with the grey background.
     */
    private void initregister() {
        vcode_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field again instead of using the Editable argument; either gives the
                // same text here.
                String searchCode = vcode_edit.getText().toString().trim();
                if (searchCode.equals("")) {
                    tv_nextstep.setClickable(false);//不可点击
                    tv_nextstep.setBackgroundResource(R.drawable.yk_nextstepbtn);

                } else {
                    //可点击
                    tv_nextstep.setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                    tv_nextstep.setClickable(true);
                }

            }
        });
        address_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typed street detail gates the dialog button tv_complete, even though the dialog
                // checks more fields.
                String searchCode = address_edit.getText().toString().trim();
                if (searchCode.equals("")) {
                    tv_complete.setClickable(false);//不可点击
                    tv_complete.setBackgroundResource(R.drawable.yk_nextstepbtn);

                } else {
                    //可点击
                    tv_complete.setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                    tv_complete.setClickable(true);
                }

            }
        });
        backgroundmobile_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Back-office phone text gates the final multi-store submit.
                String searchCode = backgroundmobile_edit.getText().toString().trim();
                if (searchCode.equals("")) {
                    tv_completesub.setClickable(false);//不可点击
                    tv_completesub.setBackgroundResource(R.drawable.yk_nextstepbtn);

                } else {
                    //可点击
                    tv_completesub.setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                    tv_completesub.setClickable(true);
                }

            }
        });
    }


    //获取验证码
    private void getMsgCode(String phone) {
        // The request carries a fixed smsBus value of "01", the phone and an empty msgMap.
        Map<String, Object> map = new HashMap<>();
        map.put("smsBus", "01");
        map.put("phone", phone);
        map.put("msgMap", new HashMap<>());
        allPresenter.sendregist(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button usable.
                RegisterActivity.this.time.start();
            }
        });
    }

    //校验验证码
    private void getassertCode(String phone,String verificationCode) {
        // Sends phone and code together; the server decides whether they match.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verificationCode",verificationCode);
        allPresenter.assertCode(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object object = loginModel.getData();
                String object1 = object.toString();

                // Moving to step 1 lets getpack return to the phone screen from the details
                // screen.
                isPack = 1;
                //进入完善信息界面
                registrationmodule_lin.setVisibility(View.GONE);
                submitregistration_lin.setVisibility(View.GONE);
                perfectinfo_lin.setVisibility(View.VISIBLE);
                tvTitle.setText("完善信息");
            }

            @Override
            public void error(String error) {
                // Base handling runs first, then the server's message is shown.
                super.error(error);
                showtoas(error);
            }
        });
    }

    //-------------------------------------验证码倒计时-----------------------------------
    private void verifyCodeCountDown() {
        // A 60000 ms run with 1000 ms ticks gives roughly one label update per second for a
        // minute.
        time = new TimeCount(60000, 1000);
    }

    /**
     * Locks getvcode during the wait and re-enables it when time runs out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the label and clickability; the grey colour set by onTick is left as it is.
            getvcode.setText("获取验证码");
            getvcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            try {
                // Clickability is reapplied on every tick. Integer division truncates the seconds,
                // e.g. 59999 ms gives 59, shown as "倒计时 59s".
                getvcode.setClickable(false);
                getvcode.setTextColor(Color.parseColor("#999999"));
                getvcode.setText("倒计时 " + millisUntilFinished / 1000 + "s");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep touching this activity's views after it
        // is destroyed.
        if (time != null) time.cancel();
    }




    //---------------------------------Fragment切换----------------------------------------
    private void addFragment(FragmentManager fm, Fragment fragment, String tag) {
        // Adds only when the fragment is not attached and the tag is free, so a repeated call does
        // not add a duplicate.
        if (!fragment.isAdded() && fm.findFragmentByTag(tag) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            // Flushes earlier commits so that they are applied before this add is queued.
            fm.executePendingTransactions();
            ft.add(R.id.main_container_content, fragment, tag);
            // commitAllowingStateLoss lets the add go through even after state is saved, at the
            // cost of losing it if the state is restored.
            ft.commitAllowingStateLoss();
        }
    }


    /**
     * Hides only the province picker, and only when it is showing; the transaction is committed
     * even when it is empty.
     */
    private void hideAllFragment(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏指定fragment 界面
        if (!mProvinceSelectFragmentt.isHidden())
            transaction.hide(mProvinceSelectFragmentt);
        transaction.commitAllowingStateLoss();

    }

    /**
     * Shows the given fragment without checking whether it is attached.
     */
    private void showFragment(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction transaction =
                fragmentManager.beginTransaction();
        //显示指定fragment
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    //-------------------------------省市区回调--------------------------------------------

    @Override
    public void Cancel(String provinceName, String provinceCode, String cityName, String cityCode, String areaName,
                       String areaCode, int cancelType) {
        // The picker is hidden first, for both cancel and confirm.
        hideAllFragment(childFragmentManager);
        switch (cancelType) {
            // Cancel keeps whatever province, city and area were chosen before.
            case 0://取消
                break;
            //确定
            case 1:
                //清除服务器存储的省市区代码
                clearServerCode();

                // Confirm overwrites all six local name and code fields with the picker's values.
                mProvinceName = provinceName;
                mProvinceCode = provinceCode;
                mCityName = cityName;
                mCityCode = cityCode;
                mAreaName = areaName;
                // An area code of "123456" is stored as empty; any other code is kept as given.
                mAreaCode = ("123456".equals(areaCode) ? "" : areaCode);

                // The label changes only when all three names are non-empty by
                // StringUtils.isEmpityStr; otherwise the fields are updated but the old label
                // stays.
                if (!(StringUtils.isEmpityStr(provinceName) || StringUtils.isEmpityStr(cityName) || StringUtils.isEmpityStr(areaName))) {
                    // With the "暂不选择" area label only province and city are shown, e.g. "A B"
                    // rather than "A B 暂不选择".
                    if ("暂不选择".equals(areaName)) {
                        region_edit.setText(provinceName + " " + cityName);
                    } else {
                        region_edit.setText(provinceName + " " + cityName + " " + areaName);
                    }
                }
                break;

            default:
                break;
        }
    }

    //清空已保存的地址代码
    private void clearServerCode() {
        // Only the three server-side codes are cleared; the server name fields keep their values.
        mServerProvinceCode = "";
        mServerCityCode = "";
        mServerAreaCode = "";
    }

    //注册
    private void loginregister(String address, String city, String country, String district, String industry, String loginPhone, String province, String staffName, String storeName, String tenantIdPhone, String shopLng, String shopLat, Integer coordinateType, String addressDetail, String inviteCode) {
        // The loading dialog appears before the request and is closed in the 200 branch, the error
        // callback or onReceiveEvent.
        mDialog2 = DialogUtil.createLoadingDialog(this, "注册中...");
        Map<String, Object> map = new HashMap<>();
        map.put("address", address);
        map.put("city",city);
        map.put("country", country);
        map.put("district", district);
        map.put("industry",industry);
        map.put("loginPhone", loginPhone);
        map.put("province",province);
        map.put("staffName", staffName);
        map.put("storeName",storeName);
        map.put("tenantIdPhone", tenantIdPhone);
        map.put("shopLng",shopLng);
        map.put("shopLat", shopLat);
        map.put("coordinateType",coordinateType);
        map.put("addressDetail", addressDetail);
        map.put("inviteCode",inviteCode);
        // Same 15-key payload as submitAndAudit but sent to the presenter's loginregister
        // endpoint, with the back-office phone filled in.
        allPresenter.loginregister(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel loginModel) {
                // This toast shows on every Success callback, before the response code is checked.
                showtoas("提交成功");
                if (loginModel.getCode() == 200) {
                    // This activity's own onReceiveEvent ignores the "loginSuccess" payload; only
                    // other subscribers act on it.
                    EventBusUtils.post(new EventMessage(1006, "loginSuccess"));
                    Object object = loginModel.getData();
                    Gson gson = new Gson();
                    // The data object's string form is parsed by Gson into LoginModelLog, whose
                    // staff and store parts supply the values saved below.
                    LoginModelLog log = gson.fromJson(object.toString(),LoginModelLog.class);
                    //保存信息
                    MainApplication.mSpUtils.putString("tokenId",log.getToken());
                    MainApplication.mSpUtils.putString("id",log.getStaff().getId());
                    MainApplication.mSpUtils.putString("staffName",log.getStaff().getStaffName());
                    MainApplication.mSpUtils.putString("storeName",log.getStore().getStoreName());
                    MainApplication.mSpUtils.putString("storeId",log.getStore().getId());
                    MainApplication.mSpUtils.putString("avatar",log.getStaff().getAvatar());
                    MainApplication.mSpUtils.putString("isMain",log.getStaff().getIsMain());
                    MainApplication.mSpUtils.putString("storeCode",log.getStore().getStoreCode());
                    MainApplication.mSpUtils.putString("tenantId",log.getTenantId());
                    // getInfo reads the tokenId saved just above, so the saves must come first.
                    getInfo();
                    // Posts code 1029 with the registered phone after the session values are
                    // saved.
                    EventBusUtils.post(new EventMessage(1029, loginPhone));
                    DialogUtil.closeDialog(mDialog2);
                } else {
                    // A non-200 result shows the server's message.
                    showtoas(loginModel.getMessage());
                }

            }

            @Override
            public void error(String error) {
                // Base error handling runs first, then the message is shown and the loading dialog
                // closed.
                super.error(error);
                showtoas(error);
                DialogUtil.closeDialog(mDialog2);
            }
        });
    }

    //仅有一家门店提交审核
    private void submitAndAudit(String address, String city, String country, String district, String industry, String loginPhone, String province, String staffName, String storeName, String tenantIdPhone, String shopLng, String shopLat, Integer coordinateType, String addressDetail, String inviteCode) {
        // Mirrors loginregister except for the presenter endpoint, mDialog and the missing "提交成功"
        // toast.
        mDialog = DialogUtil.createLoadingDialog(this, "注册中...");
        Map<String, Object> map = new HashMap<>();
        map.put("address", address);
        map.put("city",city);
        map.put("country", country);
        map.put("district", district);
        map.put("industry",industry);
        map.put("loginPhone", loginPhone);
        map.put("province",province);
        map.put("staffName", staffName);
        map.put("storeName",storeName);
        map.put("tenantIdPhone", tenantIdPhone);
        map.put("shopLng",shopLng);
        map.put("shopLat", shopLat);
        map.put("coordinateType",coordinateType);
        map.put("addressDetail", addressDetail);
        map.put("inviteCode",inviteCode);
        allPresenter.submitAndAudit(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel loginModel) {
                // Only code 200 saves the session and continues to getInfo; other codes show the
                // server's message.
                if (loginModel.getCode() == 200) {
                    EventBusUtils.post(new EventMessage(1006, "loginSuccess"));
                    Object object = loginModel.getData();
                    Gson gson = new Gson();
                    LoginModelLog log = gson.fromJson(object.toString(),LoginModelLog.class);
                    //保存信息
                    MainApplication.mSpUtils.putString("tokenId",log.getToken());
                    MainApplication.mSpUtils.putString("id",log.getStaff().getId());
                    MainApplication.mSpUtils.putString("staffName",log.getStaff().getStaffName());
                    MainApplication.mSpUtils.putString("storeName",log.getStore().getStoreName());
                    MainApplication.mSpUtils.putString("storeId",log.getStore().getId());
                    MainApplication.mSpUtils.putString("avatar",log.getStaff().getAvatar());
                    MainApplication.mSpUtils.putString("isMain",log.getStaff().getIsMain());
                    MainApplication.mSpUtils.putString("storeCode",log.getStore().getStoreCode());
                    MainApplication.mSpUtils.putString("tenantId",log.getTenantId());
                    // Called after the saves because getInfo sends the stored tokenId.
                    getInfo();
                    EventBusUtils.post(new EventMessage(1029, loginPhone));
                    DialogUtil.closeDialog(mDialog);
                } else {
                    showtoas(loginModel.getMessage());
                }

            }

            @Override
            public void error(String error) {
                // Base error handling runs first, then the message is shown and mDialog closed.
                super.error(error);
                showtoas(error);
                DialogUtil.closeDialog(mDialog);
            }
        });
    }

    //点击返回键处理
    private void getpack() {

        // Each case moves one screen back or leaves; the title and screen visibility are reset to
        // match the new step.
        switch (isPack) {
            case 0:
                //返回主界面
                finish();
                break;
            case 1:
                // Going back to the phone screen clears both inputs; clearing vcode_edit also
                // fires its watcher, which disables tv_nextstep again.
                isPack = 0;
                //返回第一步 输入注册手机号 获取验证码

                phone_edit.setText("");
                vcode_edit.setText("");
                // The countdown is stopped and the code button restored, so a new code can be
                // requested at once.
                if (time != null) time.cancel();
                getvcode.setText("获取验证码");
                getvcode.setClickable(true);
                registrationmodule_lin.setVisibility(View.VISIBLE);
                submitregistration_lin.setVisibility(View.GONE);
                perfectinfo_lin.setVisibility(View.GONE);
                tvTitle.setText("注册");
                break;
            case 2:
                // Returns to the details screen with the entered details kept.
                isPack = 1;
                //返回第二步 完善信息界面
                registrationmodule_lin.setVisibility(View.GONE);
                submitregistration_lin.setVisibility(View.GONE);
                perfectinfo_lin.setVisibility(View.VISIBLE);
                tvTitle.setText("完善信息");
                break;
            case 3:
                // Posts code 1029 with registerPhone before closing the activity.
                EventBusUtils.post(new EventMessage(1029, registerPhone));
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to getpack instead of the default handler, and super.onKeyDown is
        // not called for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getpack();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
    //-----------------------------------弹出店铺模式选择-------------------------------------------

    private void StoreMode() {
        // Opens the store-mode choice dialog; each option validates with getJumpJudgment first and
        // leaves the dialog open if that fails.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_storemode)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setScreenWidthP(1)
                .setGravity(Gravity.CENTER)
                .setBuildChildListener((dialog, view, mParams) -> {

                    //单店铺：直接提交审核
                    View danstore_lin = view.findViewById(R.id.danstore_lin);
                    // Single store: the invite code is read before validation, then the submission
                    // goes out at once with an empty back-office phone.
                    danstore_lin.setOnClickListener(v -> {
                        inviteCode = inviteCode_edit.getText().toString();
                        if (!getJumpJudgment()) {
                            return;
                        }
                        tenantIdPhone = "";
                        submitAndAudit(address, mCityName, "", mAreaName, industry, registerPhone, mProvinceName, staffName, storeName, tenantIdPhone, shopLng, shopLat, coordinateType, region, inviteCode);
                        dialog.dismiss();
                    });
                    View duostore_lin = view.findViewById(R.id.duostore_lin);
                    // Multi store: after validation, moves to step 2, where the back-office phone
                    // is entered.
                    duostore_lin.setOnClickListener(v -> {
                        if (!getJumpJudgment()) {
                            return;
                        }
                        isPack = 2;
                        //进入提交注册界面
                        registrationmodule_lin.setVisibility(View.GONE);
                        perfectinfo_lin.setVisibility(View.GONE);
                        submitregistration_lin.setVisibility(View.VISIBLE);
                        tvTitle.setText("提交注册");
                        dialog.dismiss();
                    });

                })
                .show();
    }

    //校验并读取完善信息的输入，有缺失时返回false
    private boolean getJumpJudgment() {
        // Checks run in a fixed order and stop at the first failure with a toast; fields read
        // before that point keep their new values, and industry replaces any value the picker set.
        storeName = corporatename_edit.getText().toString();
        if (storeName.isEmpty()) {
            showtoas("请输入门店名称");
            return false;
        }
        staffName = ownername_edit.getText().toString();
        if (staffName.isEmpty()) {
            showtoas("请输入店主名称");
            return false;
        }

        industry = industrybrand_edit.getText().toString();
        if (industry.isEmpty()) {
            showtoas("请输入所属行业以及品牌");
            return false;
        }
        // region_edit still holds its "选择地址" label when no area was picked, so that label counts
        // as missing, like an empty value.
        address = region_edit.getText().toString();
        if (address.equals("选择地址")) {
            showtoas("请选择所属地区地址");
            return false;
        }
        if (address.isEmpty()) {
            showtoas("请选择所属地区地址");
            return false;
        }
        // The typed street detail goes into region, which is later sent as addressDetail.
        region = address_edit.getText().toString();
        if (region.isEmpty()) {
            showtoas("请输入详细地址");
            return false;
        }
        // A longitude of "0" shows a toast and returns false, so submission stops.
        if (shopLng.equals("0")) {
            showtoas("地址经纬度解析失败，请重新选择地址");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on any result whose resultCode is 1; requestCode is not compared with
        // REQUEST_ADDRESS.
        if (1 == resultCode) {
            try {
                // 获取到选择的地址
                String codedContent = data.getStringExtra("codedContent");

                Log.i("=====--2--=====", codedContent);
                // Comma-separated fields by index: "a,b,c,d,e,f,g" gives label "ba", lat "c", lng
                // "d", province "e", city "f" and industry "g".
                String[] contentList = codedContent.split(",");
                region_edit.setText(contentList[1] + contentList[0]);
                shopLng = contentList[3];
                shopLat = contentList[2];
                mCityName = contentList[5];
                industry = contentList[6];
                // An empty industry from the picker is stored as "".
                if (StringUtils.isEmpty(industry)) {
                    industry = "";
                }
                mProvinceName = contentList[4];
                // A province sent as the literal text "null" is stored as empty.
                if (mProvinceName.equals("null")) {
                    mProvinceName = "";
                }
            } catch (Exception e) {
                // A short list, e.g. only 4 parts, throws at index 4 and is caught here; the label
                // and coordinates set before that point stay set.
                e.printStackTrace();
            }
        }
    }


    private void getPermissionTool() {
        // Both coarse and fine location are requested together; the picker opens only from
        // onGranted.
        PermissionTool.requestPermission(this, new PermissionTool.PermissionQuestListener() {
            @Override
            public void onGranted() {
                // The picker receives the int extra "type" with value 10 and returns its result
                // through onActivityResult.
                Intent intent = new Intent(RegisterActivity.this, NewPoiSelectionActivity.class);
                intent.putExtra("type", 10);
                RegisterActivity.this.startActivityForResult(intent, REQUEST_ADDRESS);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }

            @Override
            public String onAlwaysDeniedData() {
                // Logs and returns null for the always-denied case.
                Log.i("aaaaa--------", "2222");
                return null;
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }
    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true registers this activity for events, which then arrive in onReceiveEvent.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        // Only code 1006 is handled; other codes are ignored.
        switch (message.getCode()) {
            case 1006:
                // The payload of a 1006 event is cast to String before the switch.
                String mCloseDialog = (String) message.getData();
                switch (mCloseDialog) {
                    // "isServerError" closes both loading dialogs, covering whichever submit is
                    // pending.
                    case "isServerError"://异常关闭弹框错误

                        DialogUtil.closeDialog(mDialog);
                        DialogUtil.closeDialog(mDialog2);
                        break;

                }
                break;

            default:
                break;
        }
    }

    /**
     * Last step after a successful submit: it stores membership data, then replaces this screen
     * with MainAct.
     */
    private void getInfo() {
        Map<String, Object> map = new HashMap<>();
        // The stored token goes in under "Authorization", so this must run after the submit
        // callback has saved tokenId.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getInfo(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object object = loginModel.getData();
                // vipAvailableInfo is read as a string and parsed a second time as its own JSON
                // object.
                String mProvinceldata = JSONObject.parseObject(object.toString()).getString("vipAvailableInfo");
                JSONObject data = JSONObject.parseObject(mProvinceldata);
                MainApplication.mSpUtils.putString("vipAvailableStartTime", data.getString("vipAvailableStartTime"));
                MainApplication.mSpUtils.putString("vipAvailableEndTime", data.getString("vipAvailableEndTime"));
                // getIntValue yields 0 for a missing key, so absent numeric fields are stored as
                // 0.
                MainApplication.mSpUtils.putInt("availableType", data.getIntValue("availableType"));
                MainApplication.mSpUtils.putInt("disableType", data.getIntValue("disableType"));
                MainApplication.mSpUtils.putInt("isProbation", data.getIntValue("isProbation"));
                MainApplication.mSpUtils.putString("probationEndTime", data.getString("probationEndTime"));
                MainApplication.mSpUtils.putInt("remainAvailableDay", data.getIntValue("remainAvailableDay"));
                MainApplication.mSpUtils.putString("remainAvailableTime", data.getString("remainAvailableTime"));


                Intent intent = new Intent();
                intent.setClass(RegisterActivity.this, MainAct.class);
                // CLEAR_TOP together with finish() leaves MainAct on top without this registration
                // screen behind it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                RegisterActivity.this.startActivity(intent);
                RegisterActivity.this.finish();
            }

            @Override
            public void error(String error) {
                // A failure only shows the message; the session values are already saved and this
                // screen stays open.
                showtoas(error);
            }
        });

    }

}
