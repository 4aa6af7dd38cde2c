/*
 * Shows a notification settings screen whose five icons each flip a 0/1 status for one business
 * code and hand it to settingswich. init sets the title, creates a presenter attached to this
 * activity, then calls Settingstauts; getContentViewResId supplies the layout whose ids the bound
 * fields refer to. Each toggle keeps an int counter and a boolean that stay opposite: counter 0
 * pairs with true, 1 with false.
 */
package com.cydarel.mdd.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;

import com.cydarel.mdd.R;

import java.util.HashMap;
import java.util.Map;

public class SettingMsgActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;//标题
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

    @BindView(R.id.iv_xitong)
    ImageView ivXiTong;
    @BindView(R.id.iv_tixian)
    ImageView ivTiXian;
    @BindView(R.id.iv_shouyi)
    ImageView ivShouYi;
    @BindView(R.id.iv_huabo)
    ImageView ivHuaBo;
    @BindView(R.id.iv_huibo)
    ImageView ivHuiBo;
    boolean isOpenxitong = true;
    boolean isOpentixian = true;
    boolean isOpenshouyi = true;
    boolean isOpenhuabo = true;
    boolean isOpenhuibo = true;

    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Counters start at 0, so the first tap on any icon sends status "1".
     */
    private int  xitong=0;
    private int  tixian=0;
    private int  shouyi=0;

    private int  huabo=0;
    private int  huibo=0;

    @Override
    public void init(Bundle savedInstanceState) {
        StautsBar(viTitle);
        tvTitle.setText("通知设置");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        Settingstauts();
    }

    /**
     * Puts the status and business code under the keys "status" and "business"; status arrives as
     * the string form of a counter, "0" or "1".
     */
    private void settingswich(String business,String status){

        Map<String,String> map = new HashMap<>();
        map.put("status",status);
        map.put("business",business);

    }

    private void Settingstauts(){

        Map<String,String> map = new HashMap<>();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_xitong, R.id.iv_tixian, R.id.iv_shouyi, R.id.iv_huabo, R.id.iv_huibo})
    public void onAllClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            // Worked example: the first tap sets xitong from 0 to 1 and isOpenxitong to false,
            // then sends "1" for JG_JIGUANG; a second tap restores 0 and true and sends "0". The
            // other four cases repeat this with their own counter and business code.
            case R.id.iv_xitong:
                if (xitong==0){
                    isOpenxitong = false;
                    xitong=1;
                }else {
                    xitong=0;
                    isOpenxitong = true;
                }
                // Concatenating with an empty string turns the counter into the status text.
                settingswich("JG_JIGUANG",xitong+"");
                break;
            case R.id.iv_tixian:
                if (tixian==0){
                    isOpentixian = false;
                    tixian=1;
                }else {
                    tixian=0;
                    isOpentixian = true;
                }
                settingswich("JG_WITHDRAW_CHECK",tixian+"");
                break;

            case R.id.iv_shouyi:
                if (shouyi==0){
                    isOpenshouyi = false;
                    shouyi=1;
                }else {
                    shouyi=0;
                    isOpenshouyi = true;
                }
                settingswich("JG_REBATE",shouyi+"");
                break;

            case R.id.iv_huabo:

                if (huabo==0){
                    isOpenhuabo = false;
                    huabo=1;
                }else {
                    huabo=0;
                    isOpenhuabo = true;
                }
                settingswich("JG_IMPLEMENT_TRANSFER",huabo+"");
                break;

            case R.id.iv_huibo:
                if (huibo==0){
                    isOpenhuibo = false;
                    huibo=1;
                }else {
                    huibo=0;
                    isOpenhuibo = true;
                }
                settingswich("JG_IMPLEMENT_THROWBACK",huibo+"");
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_setting_msg;
    }
}
