/*
 * Scans a QR code for a points exchange, checks its key with the server and, on success, opens the
 * exchange details screen with the raw scanned text. init attaches a presenter and configures the
 * scan view for full-screen, single-code scanning with zoom. The scan callback parses each result
 * and calls getByKey, whose success handler starts ExchangeInformationActivity and finishes this
 * screen. Scanning stops on each result and restarts 600 ms later through the main-thread handler,
 * so a bad code can be retried without leaving. The scan view follows the activity's resume, pause
 * and destroy calls.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.OnScanCallback;
import com.google.zxing.client.android.view.ScanSurfaceView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.SacnListAdapter;
import com.cydarel.mdd.base.MainApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointExchangeScanActivity extends BaseActivity {

    private ScanSurfaceView mScanSurfaceView;
    private String sacnlistStr;
    private SacnListAdapter sacnListAdapter;
    private int intervalorobyo;
    @BindView(R.id.li_fanhui)
    LinearLayout li_fanhui;
    private String authCode;
    private String[] GoodsStr;
    private BaseAllPresenterImpl baseAllPresenter;

    /**
     * UI线程Handler
     */
    private Handler UIHandler = new Handler(Looper.getMainLooper());
    private List<String> scanlist = new ArrayList<>();

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void init(Bundle arg0) {
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        initView();
    }

    @OnClick({R.id.li_fanhui})
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.li_fanhui:/**返回**/
                finish();
                break;
        }
    }

    private void initView() {
        // 这里的 ScanSurfaceView 是库自定义的扫码视图（自定义 View）
        mScanSurfaceView = findViewById(R.id.scan_surface_view);
        mScanSurfaceView.init(this);
        // Gesture zoom without the on-screen controller, one code at a time, a line laser and no
        // result-point overlay.
        MNScanConfig config = new MNScanConfig.Builder()
                .setSupportZoom(true)
                .setFullScreenScan(true)
                .setSupportMultiQRCode(false)
                .isShowZoomController(false)
                .setLaserStyle(MNScanConfig.LaserStyle.Line)
                .isShowResultPoint(false)
                .builder();

        mScanSurfaceView.setScanConfig(config);
        mScanSurfaceView.setOnScanCallback(new OnScanCallback() {
            @Override
            public void onScanSuccess(String result, Bitmap barcode) {
                // 当该回调函数回来的时候，说明已经停止扫码，如果需要连续扫码，那么请调用 mScanSurfaceView.restartScan()
                UIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScanSurfaceView.restartScan();
                    }
                }, 600);
                // A code without key= is rejected outright. Otherwise the text is split on & and
                // the second piece, minus key=, becomes the key. For example, id=7&key=AB12 splits
                // into id=7 and key=AB12, giving AB12.
                if(result.indexOf("key=") == -1){
                    showtoas("二维码错误，请重新扫码");
                }else {
                    GoodsStr= result.split("&");
                    // A code such as key=AB12 with no & splits into one piece, so it is rejected
                    // here instead of indexing past the array.
                    if (GoodsStr.length < 2) {
                        showtoas("二维码错误，请重新扫码");
                        return;
                    }
                    getByKey(GoodsStr[1].replace("key=",""),result);
                }
            }

            @Override
            public void onFail(String message) {
                // Any scanner failure shows the message and closes the screen instead of retrying.
                Toast.makeText(PointExchangeScanActivity.this, "失败：" + message, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onRestartScan() { // 用户手动触发的 restartScan() 才会触发这个回调

            }

            @Override
            public void onStopScan() { // 用户手动触发的 stopScan() 才会触发这个回调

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
        mScanSurfaceView = null;
        // A pending delayed restart would call the now-null scan view, so queued posts are dropped
        // here.
        UIHandler.removeCallbacksAndMessages(null);
    }

    public void restartScan(View view) {
        // The null check covers calls arriving after onDestroy cleared the view.
        if (mScanSurfaceView != null) {
            mScanSurfaceView.restartScan();
        }
    }

    public void stopScan(View view) {
        if (mScanSurfaceView != null) {
            mScanSurfaceView.stopScan();
        }
    }

    @Override
    public void onBackPressed() {
        // When the result-point overlay is shown, back dismisses it and resumes scanning instead
        // of leaving.
        if (mScanSurfaceView != null && mScanSurfaceView.isResultPointViewShow()) {
            mScanSurfaceView.hideResultPointView();
            mScanSurfaceView.restartScan();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_collection_scan;
    }

    /**
     * Sends the key, with the token stored under tokenId as Authorization. resultTxt is passed on
     * unchanged to the details screen.
     */
    private void getByKey(String key,String resultTxt){
        Map<String, Object> parmers = new HashMap<>();
        parmers.put("key", key);
        parmers.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getByKey(parmers, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel t) {
                // A second scan's check may answer after the first opened the details screen.
                if (isFinishing()) return;
                Intent intent=new Intent(PointExchangeScanActivity.this, ExchangeInformationActivity.class);
                intent.putExtra("resultTxt", resultTxt);
                startActivity(intent);
                // Finishing here makes any later answer stop at the isFinishing check.
                finish();
            }

            @Override
            public void error(String t) {
                // On error the toast shows the returned message, and scanning carries on through
                // the restart already posted after the scan.
                showtoas(t);
            }
        });

    }
}
