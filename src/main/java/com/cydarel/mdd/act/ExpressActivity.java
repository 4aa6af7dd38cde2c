/*
 * Shows the delivery-channel choices for an order and opens the delivery screen for the channel
 * the user taps. Every onResume re-asks the server, through the presenter, for the approved
 * addresses of three channels, each asynchronously, plus the discount labels. The address
 * responses set auditStatus, dadaStatus and bridStatus, each to 2 when the list is non-empty and 0
 * when it is empty. onAllClick reads these flags: a flag of 2 opens that channel's screen, and any
 * other value opens a dialog that leads to MyAddressActivity for that channel. The order id and
 * user mobile from the starting intent are passed through to each channel screen.
 */
package com.cydarel.mdd.act;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.birdexpress.BridExpressActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.dadaexpress.DadaExpressActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressActivity extends BaseActivity {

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
    @BindView(R.id.shansong_rel)
    RelativeLayout shansong_rel;
    @BindView(R.id.paotui_rel)
    RelativeLayout paotui_rel;
    @BindView(R.id.sansong_txt)
    TextView sansong_txt;
    @BindView(R.id.meituan_txt)
    TextView meituan_txt;
    @BindView(R.id.dadaExpress_rel)
    RelativeLayout dadaExpress_rel;
    @BindView(R.id.hummingbird_rel)
    RelativeLayout hummingbird_rel;
    @BindView(R.id.hummingbird_txt)
    TextView hummingbird_txt;
    @BindView(R.id.fracture_tv)
    TextView fracture_tv;
    /**
     * Created and attached in init; every request method below goes through it, so none of them
     * may run before init.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    private String omsOrderId;
    /**
     * 2 means the paotui_rel channel has at least one usable address. Starting at 0 means a tap
     * made before the first response shows the dialog instead of opening ExpressDeliveryActivity.
     */
    private int auditStatus = 0;
    /**
     * Unlike auditStatus these start at 2, so tapping dadaExpress_rel or hummingbird_rel before
     * the first response opens the channel screen directly.
     */
    private int dadaStatus = 2;
    private int bridStatus = 2;
    /**
     * refuse and id are written only by shopStatus; refuse keeps its old value when the server
     * sends none.
     */
    private String refuse;
    private String id;
    private String userMobile;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_express;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches the status-bar icons to dark so
        // they show on a light title.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("同城跑腿");
        tvRtTitle.setVisibility(View.VISIBLE);
        tvRtTitle.setText("送货记录");
        // Missing extras leave these null, and they are forwarded unchanged to whichever channel
        // screen is opened.
        omsOrderId = getIntent().getStringExtra("omsOrderId");
        userMobile = getIntent().getStringExtra("userMobile");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // Asks for the storage and location permissions each time the activity is created; the
        // result callbacks below take no action.
        getPermissionTool();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These run on every resume, not just in init, so returning from MyAddressActivity picks
        // up newly approved addresses. The four replies arrive in any order, and each writes only
        // its own flag or labels.
        meituanshopAddress();
        getDiscount();
        dadaAddress();
        bridAddress();
    }

    @OnClick({R.id.iv_back, R.id.shansong_rel, R.id.paotui_rel, R.id.dadaExpress_rel, R.id.hummingbird_rel, R.id.tv_rt_title})
    @Override
    public void onAllClick(View v) {
        // The base class handles the click first; then the view id picks the action.
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                startActivity(new Intent(ExpressActivity.this, ExpressRecordActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            // A tap on shansong_rel has no effect.
            case R.id.shansong_rel:

                break;
            case R.id.paotui_rel:
                // Example: if meituanshopAddress got a list of 3 addresses, auditStatus is 2 and
                // ExpressDeliveryActivity opens with auditStatus 2. After an empty list it is 0
                // and setAddressDualog(1) runs.
                if (auditStatus == 2) {
                    Intent intent = new Intent(ExpressActivity.this, ExpressDeliveryActivity.class);
                    intent.putExtra("auditStatus", auditStatus);
                    intent.putExtra("omsOrderId", omsOrderId);
                    intent.putExtra("userMobile", userMobile);
                    startActivity(intent);
                } else {
                    // The number given to setAddressDualog picks both the dialog text and the
                    // channel extra: 1, 2 and 3 go with paotui_rel, dadaExpress_rel and
                    // hummingbird_rel.
                    setAddressDualog(1);
                }
                break;
            case R.id.dadaExpress_rel:
                if (dadaStatus == 2) {
                    Intent intent = new Intent(ExpressActivity.this, DadaExpressActivity.class);
                    intent.putExtra("omsOrderId", omsOrderId);
                    intent.putExtra("userMobile", userMobile);
                    startActivity(intent);
                } else {
                    setAddressDualog(2);
                }

                break;
            case R.id.hummingbird_rel:
                if (bridStatus == 2) {
                    Intent intent = new Intent(ExpressActivity.this, BridExpressActivity.class);
                    intent.putExtra("omsOrderId", omsOrderId);
                    intent.putExtra("userMobile", userMobile);
                    startActivity(intent);
                } else {
                    setAddressDualog(3);
                }

                break;
        }
    }

    //服务站审核状态
    private void shopStatus() {

        Map<String, Object> map = new HashMap<String, Object>();
        // The stored token travels as an Authorization entry in the request map; the same pattern
        // repeats in each request below.
        String token = MainApplication.mSpUtils.getString("tokenId");
        map.put("Authorization", token);
        baseAllPresenter.shopStatus(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mData) {
                Object info = mData.getData();
                Gson gs = new Gson();
                JSONObject jsoninfo = JSONObject.parseObject(info.toString());
                // Writes the same auditStatus that meituanshopAddress sets, so whichever reply
                // lands last wins. parseInt throws if status is missing or not numeric.
                auditStatus = Integer.parseInt(jsoninfo.getString("status"));
                id = jsoninfo.getString("id");
                if (jsoninfo.getString("refuse") != null) {
                    refuse = jsoninfo.getString("refuse");
                }
            }
        });
    }

    //服务站优惠券
    private void getDiscount() {

        Map<String, Object> map = new HashMap<String, Object>();
        String token = MainApplication.mSpUtils.getString("tokenId");
        map.put("Authorization", token);
        baseAllPresenter.getDiscount(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mData) {
                Object info = mData.getData();
                Gson gs = new Gson();
                JSONObject jsoninfo = JSONObject.parseObject(info.toString());

                // Labels come from fixed keys of the returned object; a missing key yields null,
                // and TextView shows null text as empty.
                sansong_txt.setText(jsoninfo.getString("1"));
                meituan_txt.setText(jsoninfo.getString("2"));
                // The hummingbird label and fracture_tv appear only when key "4" is present, and
                // nothing here hides fracture_tv again if a later reply lacks it.
                if (jsoninfo.getString("4")!=null){
                    hummingbird_txt.setText(jsoninfo.getString("4"));
                    fracture_tv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //服务站地址列表
    private void meituanshopAddress() {

        Map<String, Object> map = new HashMap<String, Object>();
        // Asks for addresses with status 2 and, unlike the two methods below, sends no
        // deliveyChannel.
        map.put("status", 2);
        String token = MainApplication.mSpUtils.getString("tokenId");
        map.put("Authorization", token);
        baseAllPresenter.getAvailableList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mData) {
                Object info = mData.getData();
                Gson gs = new Gson();
                // Only emptiness of the returned array matters; one element is enough to set the
                // flag to 2.
                if (JSONArray.parseArray(info.toString()).size() > 0) {
                    auditStatus = 2;
                }else{
                    auditStatus = 0;
                }
            }

            @Override
            public void error(String mErrorMsg) {
                showtoas(mErrorMsg);
            }
        });
    }

    //达达服务站地址列表
    private void dadaAddress() {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("status", 2);
        // Same request as meituanshopAddress except for deliveyChannel 3, and the reply writes
        // dadaStatus instead.
        map.put("deliveyChannel", 3);
        String token = MainApplication.mSpUtils.getString("tokenId");
        map.put("Authorization", token);
        baseAllPresenter.getAvailableList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mData) {
                Object info = mData.getData();
                Gson gs = new Gson();
                if (JSONArray.parseArray(info.toString()).size() > 0) {
                    dadaStatus = 2;
                }else{
                    dadaStatus = 0;
                }
            }

            @Override
            public void error(String mErrorMsg) {
                showtoas(mErrorMsg);
            }
        });
    }

    //蜂鸟服务站地址列表
    private void bridAddress() {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("status", 2);
        // Same request again with deliveyChannel 4; the reply writes bridStatus.
        map.put("deliveyChannel", 4);
        String token = MainApplication.mSpUtils.getString("tokenId");
        map.put("Authorization", token);
        baseAllPresenter.getAvailableList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mData) {
                Object info = mData.getData();
                Gson gs = new Gson();
                if (JSONArray.parseArray(info.toString()).size() > 0) {
                    bridStatus = 2;
                }else{
                    bridStatus = 0;
                }
            }

            @Override
            public void error(String mErrorMsg) {
                showtoas(mErrorMsg);
            }
        });
    }

    //无可用地址时提示查看地址审核状态
    private void setAddressDualog(int type) {
        // The dialog covers the full screen width, is centered and dims the background to half.
        // Touching outside does not close it, so the user must pick one of the two buttons.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_writeoff)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, holder, layoutRes) -> {
                    TextView tips_txt = holder.findViewById(R.id.tips_txt);
                    // A type outside 1 to 3 leaves the layout's own text in tips_txt.
                    if (type==1){
                        tips_txt.setText("暂无美团地址可用，\n是否查看地址审核状态");
                    }else if (type==2){
                        tips_txt.setText("暂无达达地址可用，\n是否查看地址审核状态");
                    }else if (type==3){
                        tips_txt.setText("暂无蜂鸟地址可用，\n是否查看地址审核状态");
                    }

                    // The "no" button only closes the dialog.
                    holder.findViewById(R.id.no_lin).setOnClickListener(v -> {
                        dialog1.dismiss();
                    });
                    // The "yes" button opens MyAddressActivity with channel "0", "1" or "2" for
                    // types 1, 2 or 3, then closes the dialog. When the user returns, onResume
                    // refreshes the flags.
                    holder.findViewById(R.id.yes_lin).setOnClickListener(v -> {
                        Intent intent = new Intent(ExpressActivity.this, MyAddressActivity.class);
                        if (type==1){
                            intent.putExtra("channel", "0");
                        }else if (type==2){
                            intent.putExtra("channel", "1");
                        }else if (type==3){
                            intent.putExtra("channel", "2");
                        }
                        startActivity(intent);
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                        dialog1.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    private void getPermissionTool() {
        // Requests all four permissions in one call; onAlwaysDeniedData returns null and only
        // writes a log line.
        PermissionTool.requestPermission(ExpressActivity.this,
                new PermissionTool.PermissionQuestListener() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                    }

                    @Override
                    public String onAlwaysDeniedData() {
                        Log.i("aaaaa--------", "2222");
                        return null;
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }


}
