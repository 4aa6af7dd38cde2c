/*
 * Lets the user view and change the inventory audit setting: an on/off switch and a primary-unit
 * number shown in a text view. init attaches a presenter and loads the current values into the
 * switch, the text view and isCheckeds. Tapping OK sends the switch state as "1" or "0" with the
 * trimmed text, then shows a toast and closes the screen on success. Both requests send the token
 * stored under "tokenId" as the Authorization entry.
 */
package com.cydarel.mdd.act.inventory;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe :库存审核设置
 */
public class AuditSettingsActivity extends BaseActivity {
    /**
     * Values for the next submit, taken from the screen when OK is tapped.
     */
    private String inventoryCheckStatus;
    private String inventoryPrimaryUnitNum;
//初始化控件
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.inventoryPrimaryUnitNum_tv)
    TextView inventoryPrimaryUnitNum_tv;
    @BindView(R.id.switch_audit)
    Switch  switch_audit;
    @BindView(R.id.ok_tv)
    TextView ok_tv;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_audit_settings;
    }

    /**
     * Switch state that OK submits. It is kept apart from the switch because the listener records
     * only changes the user makes.
     */
    private boolean isCheckeds;
    private BaseAllPresenterImpl mBaseAllPresenter;


    @Override
    public void init(Bundle savedInstanceState) {


        // 开启沉浸式状态栏
        ImmersionBar.with(this)
                .titleBarMarginTop(rly_title) // 防止标题栏的高度顶到状态栏的高度
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("审核设置");

        // The presenter must be attached before getInventoryCheckConfig, which uses it at once.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        getInventoryCheckConfig();
        switch_audit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 只记录用户手动切换的状态
                if (!buttonView.isPressed()) {
                    return;
                }
                isCheckeds = isChecked;
            }
        });

    }

    @Override
    @OnClick({R.id.iv_back,R.id.ok_tv})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
            break;
            case R.id.ok_tv:
                // The boolean is sent as "1" for on and "0" for off, the same value the load
                // treats as on.
                inventoryCheckStatus=isCheckeds?"1":"0";
                // Trimmed, so spaces around the number are not sent.
                inventoryPrimaryUnitNum=inventoryPrimaryUnitNum_tv.getText().toString().trim();
                submitInventoryCheckConfig(inventoryCheckStatus,inventoryPrimaryUnitNum);
                break;
        }

    }
    /*
   获取审核设置
     */
    private void getInventoryCheckConfig() {
        Map<String, Object> map = new HashMap<>();

        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Only success is handled here, unlike the submit request, which also overrides error.
        mBaseAllPresenter.getInventoryCheckConfig(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel data) {
                Object object = data.getData();

            // The payload is parsed from its string form as a JSON object holding
            // inventoryCheckStatus and inventoryPrimaryUnitNum.
            JSONObject jsonObject= JSONObject.parseObject(object.toString());
                // Only the exact string "1" turns the switch on, and any other value leaves it
                // off.
                switch_audit.setChecked(jsonObject.getString("inventoryCheckStatus").equals("1"));
                // Set by hand because the checked-change listener ignores this change made in
                // code.
                isCheckeds= jsonObject.getString("inventoryCheckStatus").equals("1");
                inventoryPrimaryUnitNum_tv.setText(jsonObject.getString("inventoryPrimaryUnitNum"));

            }
        });
    }

    /*
  提交审核设置
   */
    private void submitInventoryCheckConfig(String inventoryCheckStatus,String inventoryPrimaryUnitNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("inventoryCheckStatus", inventoryCheckStatus);
        map.put("inventoryPrimaryUnitNum", inventoryPrimaryUnitNum);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.submitInventoryCheckConfig(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel data) {
                Object object = data.getData();
                String response = object.toString();
            // The response body is not checked: any success callback counts as saved and closes
            // the screen.
            showtoas("设置成功");
                finish();
            }

            @Override
            public void error(String message) {
                super.error(message);
                // On failure the screen stays open and shows the server message, so the user can
                // tap OK again.
                showtoas(message);

            }
        });
    }
}
