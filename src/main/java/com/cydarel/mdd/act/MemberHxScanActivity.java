/*
 * Turns a camera QR scan into a member lookup and then a hand-off to the next screen. Each scan
 * result must contain "id="; the text before the first "&" (minus "id=") is sent with the stored
 * token to the presenter's member-detail request. A successful reply is copied into shared
 * preferences under vip_* keys, then one of two screens opens, chosen by the "syddym" launch
 * extra, and this screen finishes. Lifecycle calls are forwarded to the scan view, and a
 * main-thread handler restarts scanning shortly after every result.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.OnScanCallback;
import com.google.zxing.client.android.view.ScanSurfaceView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.writeoff.AddWriteOffActivity;
import com.cydarel.mdd.act.writeoff.NewAddAtemActivity;
import com.cydarel.mdd.adapter.SacnListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.HxStockListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberHxScanActivity extends BaseActivity {
    @BindView(R.id.li_fanhui)
    LinearLayout li_fanhui;
    private ScanSurfaceView mScanSurfaceView;
    /**
     * Main-thread handler that carries the delayed scan restart; its queue is emptied in
     * onDestroy.
     */
    private  Handler UIHandler = new Handler(Looper.getMainLooper());
    private BaseAllPresenterImpl baseAllPresenter;
    private List<HxStockListModel.ListBean> mList;
    private int intervalorobyo;
    private String[] GoodsStr;
    private  List<String> scanlist = new ArrayList<>();
    private String sacnlistStr;
    private SacnListAdapter sacnListAdapter;
    /**
     * Launch mode from the "syddym" extra; only 10087 routes a successful lookup to the write-off
     * screen.
     */
    private int syddym;
    private int jumpPage;
    private List<HxStockListModel.ListBean> AllList = new ArrayList<>();
    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter is attached before the scan view starts, because scan callbacks call
        // getByKey, which needs it.
        baseAllPresenter=new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // A missing extra yields 0, which takes the NewAddAtemActivity branch.
        syddym = getIntent().getIntExtra("syddym", 0);
        initView();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_collection_scan;
    }

    @OnClick({R.id.li_fanhui})
    @Override
    public void onAllClick(View v) {
        switch (v.getId()){
            case R.id.li_fanhui:
                finish();
                break;
        }
    }

    private void initView() {


        mScanSurfaceView = findViewById(R.id.scan_surface_view);
        mScanSurfaceView.init(this);


        // Full-screen scanning of one code at a time, with pinch zoom allowed but no zoom control,
        // a line laser and no result-point overlay.
        MNScanConfig scanConfig = new MNScanConfig.Builder()
                .setSupportZoom(true)
                .setFullScreenScan(true)
                .setSupportMultiQRCode(false)
                .isShowZoomController(false)
                .setLaserStyle(MNScanConfig.LaserStyle.Line)
                .isShowResultPoint(false)
                .builder();

        mScanSurfaceView.setScanConfig(scanConfig);

        mScanSurfaceView.setOnScanCallback(new OnScanCallback() {
            @Override
            public void onRestartScan() {

            }

            @Override
            public void onStopScan() {

            }

            @Override
            public void onScanSuccess(String result, Bitmap barcode) {
                // Scanning resumes 600 ms after every result, whether or not it is accepted, so a
                // bad code or a failed lookup leaves the camera live for another try.
                UIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScanSurfaceView.restartScan();
                    }
                }, 600);

                Log.i("result====", result);
                // Example: "id=42&shop=7" splits on "&" into ["id=42", "shop=7"], and removing
                // "id=" from the first piece gives the key "42".
                if(result.indexOf("id=")!=-1){
                    GoodsStr = result.split("&");

                    getByKey(GoodsStr[0].replace("id=",""));

                }else{
                    showtoas("二维码错误，请重新扫码");
                }



            }

            @Override
            public void onFail(String errmessage) {
                // A camera or decoder failure ends the screen instead of retrying.
                Toast.makeText(MemberHxScanActivity.this, "失败：" + errmessage, Toast.LENGTH_SHORT).show();
                finish();
            }
        });



    }




    @Override
    protected void onResume() {
        super.onResume();
        mScanSurfaceView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanSurfaceView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mScanSurfaceView.onDestroy();
        // Nulling the view lets restartScan, stopScan and onBackPressed skip it after destruction.
        mScanSurfaceView = null;
        // Drops any queued 600 ms restart so it cannot run after the view has been released.
        UIHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 重启扫码
     *
     * @param view
     */
    public void restartScan(View view) {
        // Guards against calls that arrive after onDestroy has cleared the view.
        if (mScanSurfaceView != null) {
            mScanSurfaceView.restartScan();
        }
    }

    /**
     * 停止扫码
     *
     * @param view
     */
    public void stopScan(View view) {
        if (mScanSurfaceView != null) {
            mScanSurfaceView.stopScan();
        }
    }

    @Override
    public void onBackPressed() {
        // A first back press only hides the result overlay and resumes scanning; the next one
        // leaves the screen.
        if (mScanSurfaceView != null && mScanSurfaceView.isResultPointViewShow()) {
            mScanSurfaceView.hideResultPointView();
            mScanSurfaceView.restartScan();
            return;
        }
        super.onBackPressed();
    }


    /**
     * Sends the scanned id with the stored tokenId as Authorization. On success it stores the
     * member fields and navigates; on error it only shows a toast, and the already-queued restart
     * keeps scanning.
     */
    private void getByKey(String scanptuid) {
        Map<String,Object> map=new HashMap<>();

        map.put("id",scanptuid);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.vipuserXq(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                // A second scan's lookup may answer after the first opened the next screen.
                if (isFinishing()) return;
                Object data = model.getData();
                // The reply's data is parsed as a JSON object; getString returns null for any
                // absent field.
                JSONObject json_test = JSONObject.parseObject(data.toString());

                // These five vip_* entries are overwritten on each successful lookup; note
                // "realPhone" is stored as vip_loginPhone.
                MainApplication.mSpUtils.putString("vip_avatar",json_test.getString("avatar"));
                MainApplication.mSpUtils.putString("vip_userName",json_test.getString("userName"));
                MainApplication.mSpUtils.putString("vip_loginPhone",json_test.getString("realPhone"));
                MainApplication.mSpUtils.putString("vip_points",json_test.getString("points"));
                MainApplication.mSpUtils.putString("vip_status",json_test.getString("status"));
                // Every value except 10087, including the default 0, opens NewAddAtemActivity;
                // both targets receive isvipscan = "10086".
                if(syddym != 10087){
                    Intent Intent = new Intent(MemberHxScanActivity.this, NewAddAtemActivity.class);
                    Intent.putExtra("isvipscan","10086");
                    startActivity(Intent);
                }else{
                    Intent Intent = new Intent(MemberHxScanActivity.this, AddWriteOffActivity.class);
                    Intent.putExtra("isvipscan","10086");
                    startActivity(Intent);
                }

                // Finishing removes the scanner from the back stack, so returning from the next
                // screen does not reopen it.
                finish();

            }

            @Override
            public void error(String error) {
                showtoas(error);

            }

        });

    }
}
