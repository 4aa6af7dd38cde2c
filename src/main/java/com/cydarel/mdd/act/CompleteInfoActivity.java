/*
 * Collects a store's registration details after sign-in, submits them, then loads membership data
 * and opens MainAct. On the first panel, the region view asks for location permission and opens a
 * picker; onActivityResult fills the region label, coordinates, city, province and industry from
 * the picker's result. tv_complete validates that panel in getJumpJudgment and opens a store-mode
 * dialog. One choice submits at once with a blank tenant phone; the other switches to a second
 * panel, where tv_completesub submits with the entered phone and invite code. completeInfo stores
 * the returned staff and store values, then getInfo stores membership values and leaves the
 * screen, while isPack lets the back key step between panels.
 */
package com.cydarel.mdd.act;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.pointSelection.NewPoiSelectionActivity;
import com.cydarel.mdd.ykutils.DialogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The annotated fields are filled by CompleteInfoActivity_ViewBinding, which also routes clicks on
 * the back, complete, region and submit views to onAllClick.
 */
public class CompleteInfoActivity extends BaseActivity  {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.corporatename_edit)
    EditText corporatename_edit;
    @BindView(R.id.ownername_edit)
    EditText ownername_edit;
    @BindView(R.id.industrybrand_edit)
    EditText industrybrand_edit;
    @BindView(R.id.region_edit)
    TextView region_edit;
    @BindView(R.id.address_edit)
    EditText address_edit;
    @BindView(R.id.perfectinfo_lin)
    LinearLayout perfectinfo_lin;

    @BindView(R.id.submitregistration_lin)
    LinearLayout submitregistration_lin;
    @BindView(R.id.backgroundmobile_edit)
    EditText backgroundmobile_edit;
    @BindView(R.id.inviteCode_edit)
    EditText inviteCode_edit;


    @BindView(R.id.tv_completesub)
    TextView tv_completesub;

    @BindView(R.id.vi_title)
    View viTitle;


    /*
     地址
     */
    private String mProvinceName;
    private String mCityName;
    private String mAreaName;
    /**
     * Request code passed when getPermissionTool opens the location picker.
     */
    private final int REQUEST_ADDRESS = 1090;
    private Dialog mDialog,mDialog2;

    /*
     *店主手机
     * */
    private String registerPhone,tenantIdPhone;
    /*
     店铺名称
     */
    private String storeName;
    /*
     店主名称
     */
    private String staffName;
    /*
     所属行业
     */
    private String industry;

    /*
     地址
     */
    private String address;
    /*
     邀请码
     */
    private String inviteCode;

    /*
     经度和纬度
    */
    private String shopLng,shopLat;

    /**
     * Never changed in this class; sent as coordinateType with every submission.
     */
    private Integer coordinateType=1;

    /*
       详细地址
    */
    private String region;

    /**
     * Created and attached in init; completeInfo and getInfo both send their requests through it,
     * so init must run before either submit button is used.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;

    /*
     页面状态：0 完善信息页面，2 提交注册页面
    */
    private int isPack=0;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_complete_info;
    }

    @Override
    public void init(Bundle bundle) {

        /*
        改变状态栏颜色
         */
        ImmersionBar.with(this)
                .titleBarMarginTop(rly_title)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("完善信息");

        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        // The phone that signed in, which the login screen stores before opening this one.
        registerPhone = MainApplication.mSpUtils.getString("loginPhone");

        // Installs the watchers that switch the two submit buttons between enabled and greyed out
        // as their fields change.
        initregister();

    }

    @OnClick({R.id.iv_back,R.id.region_edit,R.id.tv_complete,R.id.tv_completesub})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()){
            case R.id.iv_back:
                // Blanks the stored tokenId before closing, so any request that reads that key
                // afterwards sends an empty Authorization value.
                MainApplication.mSpUtils.putString("tokenId","");
                finish();
                break;
            case R.id.region_edit:
                // Location permission comes first; the picker opens only from the granted
                // callback.
                getPermissionTool();
                break;
            case R.id.tv_complete:
                // Validates the first panel and, if every check passes, shows the store-mode
                // dialog rather than submitting directly.
                getJumpJudgment();
                break;
            case R.id.tv_completesub:
                // Second-panel submit: the login phone is required, but the invite code may be
                // empty.
                tenantIdPhone = backgroundmobile_edit.getText().toString();
                inviteCode = inviteCode_edit.getText().toString();
                if (tenantIdPhone.isEmpty()) {
                    showtoas("请输入雾圈圈后台登录手机号");
                    return;
                }

                // The other values were stored earlier by getJumpJudgment and onActivityResult;
                // country is passed as an empty string by both submit paths.
                completeInfo(address,
                        mCityName,
                        "",
                        mAreaName,
                        industry,
                        registerPhone,
                        mProvinceName,
                        staffName,
                        storeName,
                        tenantIdPhone,
                        shopLng,
                        shopLat,
                        coordinateType,
                        region,
                        inviteCode);

                break;

        }
    }





    /*
     门店模式
     */
    private void StoreMode() {
        // Reached only after getJumpJudgment has stored storeName, staffName, industry, address
        // and region, so both choices below can submit those values.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_storemode)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, dialogView, layoutRes) -> {
                    // Single-store choice: submits immediately with tenantIdPhone blank and takes
                    // inviteCode from its field as it stands.
                    dialogView.findViewById(R.id.danstore_lin).setOnClickListener(v -> {
                        tenantIdPhone =  "";

                        inviteCode=inviteCode_edit.getText().toString();

                        completeInfo(address,
                                mCityName,
                                "",
                                mAreaName,
                                industry,
                                registerPhone,
                                mProvinceName,
                                staffName,
                                storeName,
                                tenantIdPhone,
                                shopLng,
                                shopLat,
                                coordinateType,
                                region,
                                inviteCode);

                        dialog.dismiss();
                    });
                    // Multi-store choice: sends nothing yet, swaps to the second panel and sets
                    // isPack to 2, so the back key returns to the first panel instead of closing.
                    dialogView.findViewById(R.id.duostore_lin).setOnClickListener(v ->{
                        isPack=2;
                        perfectinfo_lin.setVisibility(View.GONE);
                        submitregistration_lin.setVisibility(View.VISIBLE);
                        tvTitle.setText("提交注册");
                        dialog.dismiss();
                    });
                }).setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }



    private void initregister() {
        address_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before the test, so an address of only spaces still leaves
                // tv_complete unclickable and grey.
                if (address_edit.getText().toString().trim().equals("")) {
                    tv_complete.setClickable(false);
                    tv_complete.setBackgroundResource(R.drawable.yk_nextstepbtn);
                } else {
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
            public void afterTextChanged(Editable s) {
                // Same rule for the second panel: tv_completesub is clickable only while the phone
                // field holds non-blank text; the untrimmed isEmpty check in onAllClick is the
                // second guard.
                if (backgroundmobile_edit.getText().toString().trim().equals("")) {
                    tv_completesub.setClickable(false);
                    tv_completesub.setBackgroundResource(R.drawable.yk_nextstepbtn);
                } else {
                    tv_completesub.setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                    tv_completesub.setClickable(true);
                }
            }
        });
    }



    /*
    判断是否跳转
     */
    private void getJumpJudgment() {
        // Each check stops at the first failure with a toast, and each value read is stored in a
        // field that completeInfo later sends.
        storeName = corporatename_edit.getText().toString();
        if (storeName.isEmpty()) {
            showtoas("请输入门店名称");
            return;
        }

        staffName = ownername_edit.getText().toString();
        if (staffName.isEmpty()) {
            showtoas("请输入店主名称");
            return;
        }

        industry = industrybrand_edit.getText().toString();
        if (industry.isEmpty()) {
            showtoas("请输入所属行业以及品牌");
            return;
        }

        // region_edit keeps its placeholder text until onActivityResult writes into it, so
        // matching the placeholder means no location was picked.
        address = region_edit.getText().toString();
        if (address.equals("选择地址")) {
            showtoas("请选择所属地区地址");
            return;
        }

        // The typed detail goes to region, which completeInfo sends as addressDetail, while
        // address keeps the picked region label.
        region = address_edit.getText().toString();
        if (region.isEmpty()) {
            showtoas("请输入详细地址");
            return;
        }

        // A longitude of "0" from the picker result is treated as a failed coordinate lookup.
        if (shopLng.equals("0")){
            showtoas("地址经纬度解析失败，请重新选择地址");
            return;
        }

        StoreMode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode 1, not on requestCode.
        if (1==resultCode){//定位回调
            // If the data is missing or has too few parts, the exception is printed and nothing
            // more is read; fields assigned before the failing index keep their new values.
            try {
                String codedContent=  data.getStringExtra("codedContent");
                Log.i("=====--2--=====",codedContent);
                // Parts are read by position. For example "A,B,30.1,120.2,P,C,I" shows "BA" in
                // region_edit and sets shopLat 30.1, shopLng 120.2, mProvinceName P, mCityName C
                // and industry I.
                String[] parts= codedContent.split(",");
                String ProvinceName = parts[1];
                String CityName = parts[0];
                region_edit.setText(ProvinceName+CityName);

                shopLng=parts[3];
                shopLat=parts[2];

                mCityName=parts[5];
                // The industry set here is replaced by the form field's text when getJumpJudgment
                // runs.
                industry=parts[6];
                if (StringUtils.isEmpty(industry)){
                    industry="";
                }

                mProvinceName=parts[4];
                // A province that arrives as the literal text "null" is sent as an empty string.
                if (mProvinceName.equals("null")){
                    mProvinceName="";
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Asks for both coarse and fine location; only onGranted opens NewPoiSelectionActivity with
     * type 10, and a denial leaves the screen as it was.
     */
    private void getPermissionTool() {
        PermissionTool.requestPermission(this, new PermissionTool.PermissionQuestListener() {
            @Override
            public void onGranted() {
                //权限开启
                Intent intent = new Intent(CompleteInfoActivity.this, NewPoiSelectionActivity.class);
                intent.putExtra("type",10);
                startActivityForResult(intent, REQUEST_ADDRESS);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
            }

            @Override
            public void onDenied(List<String> deniedList) {

            }

            @Override
            public String onAlwaysDeniedData() {
                Log.i("aaaaa--------", "2222");
                return null;
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }






    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // Only event 1006 carrying "isServerError" is acted on: it closes the loading dialogs so
        // the registration spinner does not stay up. The payload must be a String, or the cast
        // throws.
        switch (event.getCode()) {
            case 1006:
                String state = (String) event.getData();
                switch (state) {
                    case "isServerError": // 服务器错误
                        DialogUtil.closeDialog(mDialog);
                        DialogUtil.closeDialog(mDialog2);
                        break;
                }
                break;
        }
    }



    /*
     完善信息
     注册

    */
    private void completeInfo(
            String address,
            String city,
            String country,
            String district,
            String industry,
            String loginPhone,
            String province,
            String staffName,
            String storeName,
            String tenantIdPhone,
            String shopLng,
            String shopLat,
            Integer coordinateType,
            String addressDetail,
            String inviteCode) {

        // Puts every argument plus the stored tokenId (under Authorization) into one map for the
        // presenter; each callback branch closes this loading dialog.
        mDialog2 = DialogUtil.createLoadingDialog(this, "注册中...");

        Map<String,Object> map=new HashMap<>();
        map.put("address",address);
        map.put("city",city);
        map.put("country",country);
        map.put("district",district);
        map.put("industry",industry);
        map.put("loginPhone",loginPhone);
        map.put("province",province);
        map.put("staffName",staffName);
        map.put("storeName",storeName);
        map.put("tenantIdPhone",tenantIdPhone);
        map.put("shopLng",shopLng);
        map.put("shopLat",shopLat);
        map.put("coordinateType",coordinateType);
        map.put("addressDetail",addressDetail);
        map.put("inviteCode",inviteCode);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));

        mBaseAllPresenter.completeInfo(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                if (model.getCode()==200){
                    showtoas("提交成功");
                    // Code 200 posts 1006 "loginSuccess" first, then parses the returned data.
                    EventBusUtils.post(new EventMessage<>(1006, "loginSuccess"));
                    Object data=model.getData();
                    Gson gson=new Gson();

                    // The data object is turned back into JSON text and parsed with Gson, and its
                    // staff and store parts are copied into shared preferences.
                    LoginModelLog loginModelLog=gson.fromJson(data.toString(),LoginModelLog.class);

                    MainApplication.mSpUtils.putString("id",loginModelLog.getStaff().getId());
                    MainApplication.mSpUtils.putString("staffName",loginModelLog.getStaff().getStaffName());
                    MainApplication.mSpUtils.putString("storeName",loginModelLog.getStore().getStoreName());
                    MainApplication.mSpUtils.putString("storeId",loginModelLog.getStore().getId());
                    MainApplication.mSpUtils.putString("avatar",loginModelLog.getStaff().getAvatar());
                    MainApplication.mSpUtils.putString("isMain",loginModelLog.getStaff().getIsMain());
                    MainApplication.mSpUtils.putString("storeCode",loginModelLog.getStore().getStoreCode());
                    MainApplication.mSpUtils.putString("tenantId",loginModelLog.getTenantId());

                    // getInfo uses the same stored token, and on success it is what opens MainAct
                    // and finishes this screen.
                    getInfo();
                    // 1029 carries registerPhone, the phone read from preferences in init.
                    EventBusUtils.post(new EventMessage<>(1029, loginPhone));
                    DialogUtil.closeDialog(mDialog2);
                }else {
                    showtoas(model.getMessage());
                    DialogUtil.closeDialog(mDialog2);
                }
            }
            @Override
            public void error(String error) {
                super.error(error);
                showtoas(error);
                DialogUtil.closeDialog(mDialog2);
            }
        });


    }




    /**
     * Back-key behaviour depends on isPack. At 0 or 1 the screen closes. At 2 it shows the first panel
     * again and sets isPack to 1. At 3 it posts 1029 with the phone and closes.
     */
    private void getpack() {
        switch (isPack) {
            //完善信息页面，直接关闭
            case 0:
            case 1:
                finish();
                break;
            //从提交注册页面返回完善信息页面
            case 2:
                isPack=1;
                submitregistration_lin.setVisibility(View.GONE);
                perfectinfo_lin.setVisibility(View.VISIBLE);
                tvTitle.setText("完善信息");
                break;
            case 3:
                EventBusUtils.post(new EventMessage<>(1029, registerPhone));
                finish();

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for the back key, so getpack's panel switching replaces the
        // default back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getpack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }




    private void getInfo() {
        // Sends only the stored token; the response's vipAvailableInfo values are copied into
        // preferences with fastjson.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getInfo(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object aa=data.getData();
                Gson gson=new Gson();
                String bb=aa.toString();
                JSONObject object=JSONObject.parseObject(bb);
                // vipAvailableInfo is nested in data and parsed a second time; getIntValue gives 0
                // when a key is absent, so missing counts are stored as 0.
                JSONObject cc=JSONObject.parseObject(object.getString("vipAvailableInfo"));
                MainApplication.mSpUtils.putString("vipAvailableStartTime",cc.getString("vipAvailableStartTime"));
                MainApplication.mSpUtils.putString("vipAvailableEndTime",cc.getString("vipAvailableEndTime"));
                MainApplication.mSpUtils.putInt("availableType",cc.getIntValue("availableType"));
                MainApplication.mSpUtils.putInt("disableType",cc.getIntValue("disableType"));
                MainApplication.mSpUtils.putInt("isProbation",cc.getIntValue("isProbation"));
                MainApplication.mSpUtils.putString("probationEndTime",cc.getString("probationEndTime"));
                MainApplication.mSpUtils.putInt("remainAvailableDay",cc.getIntValue("remainAvailableDay"));
                MainApplication.mSpUtils.putString("remainAvailableTime",cc.getString("remainAvailableTime"));
                // Closes the one-key login screen and drops its listeners before opening MainAct
                // with CLEAR_TOP, which removes activities above an existing MainAct from the
                // task, and then finishes this screen.
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
                Intent intent = new Intent();
                intent.setClass(CompleteInfoActivity.this, MainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void error(String error) {
                // On failure only a toast appears: the screen stays open and the preferences
                // written in completeInfo remain.
                showtoas(error);
            }
        });
    }

}
