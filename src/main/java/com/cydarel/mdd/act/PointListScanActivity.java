/*
 * Scans one code and hands its text back, as a result, to the screen that started this one. init
 * attaches a presenter and configures the scan view for full-screen, single-code scanning with
 * zoom. On the first successful scan the text is put into the starting intent under codedContent,
 * returned with RESULT_OK, and the screen finishes. A scanner failure shows a toast and finishes
 * without setting a result, so the caller gets the default cancelled result. The scan view follows
 * the activity's resume, pause and destroy calls.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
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

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.OnScanCallback;
import com.google.zxing.client.android.view.ScanSurfaceView;
import com.cydarel.mdd.R;

public class PointListScanActivity extends BaseActivity {

    private ScanSurfaceView mScanSurfaceView;
    private String sacnlistStr;
    @BindView(R.id.li_fanhui)
    LinearLayout li_fanhui;
    private Dialog mDialog;
    private int jumpPage;
    private BaseAllPresenterImpl baseAllPresenter;

    /**
     * UI线程Handler
     */
    private Handler UIHandler = new Handler(Looper.getMainLooper());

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
                mScanSurfaceView.restartScan();
                // getIntent() is reused as the result intent, so the caller receives its own
                // extras back along with codedContent.
                Intent intent = getIntent();
                intent.putExtra("codedContent", result);
                // RESULT_OK with codedContent is the only path that returns data; back and failure
                // finish without it.
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(PointListScanActivity.this, "失败：" + message, Toast.LENGTH_SHORT).show();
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
        UIHandler.removeCallbacksAndMessages(null);
    }

    public void restartScan(View view) {
        // Guards against calls after onDestroy set the scan view to null.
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
        // Back first closes the result-point overlay and restarts scanning; back leaves the screen
        // only when the overlay is hidden.
        if (mScanSurfaceView != null && mScanSurfaceView.isResultPointViewShow()) {
            mScanSurfaceView.hideResultPointView();
            mScanSurfaceView.restartScan();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getContentViewResId() {
        // This layout differs from the exchange scanner's, yet it must contain a
        // scan_surface_view, because initView calls init on the view it finds by that id.
        return R.layout.activity_scanpoint;
    }

}
