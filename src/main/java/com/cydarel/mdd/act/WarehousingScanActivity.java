/*
 * Opens a full-screen camera scanner and hands the first decoded code back to the activity that
 * launched it. On success it stores the text under "codedContent" in the launching intent, sets
 * RESULT_OK and finishes. On failure it shows the message in a toast and finishes without setting
 * a result, so the caller receives RESULT_CANCELED. The scanner view follows the activity
 * lifecycle through onResume, onPause and onDestroy. The back key first dismisses a visible result
 * point view before it leaves the screen.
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

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.OnScanCallback;
import com.google.zxing.client.android.view.ScanSurfaceView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.SacnListAdapter;

import java.util.ArrayList;
import java.util.List;

public class WarehousingScanActivity extends BaseActivity {
    private ScanSurfaceView mScanSurfaceView;
    private String authCode;
    private String sacnlistStr;

    private SacnListAdapter sacnListAdapter;
    private List<String> scanlist = new ArrayList<>();
    private Handler UIHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getContentViewResId() {
        return R.layout.activity_collection_scan;
    }


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @BindView(R.id.li_fanhui)
    LinearLayout li_fanhui;

    private int intervalorobyo;

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    @OnClick({R.id.li_fanhui})
    public void onAllClick(View v) {
        switch (v.getId()) {
            case R.id.li_fanhui:
                finish();
                break;
        }
    }

    private void initView() {
        mScanSurfaceView = findViewById(R.id.scan_surface_view);
        mScanSurfaceView.init(this);

        MNScanConfig mnScanConfig = new MNScanConfig.Builder()
                .setSupportZoom(true) //设置是否支持双指进行调焦缩放
                .setFullScreenScan(true) //设置是否全屏扫描
                .setSupportMultiQRCode(false) //设置是否支持多码扫描
                .isShowZoomController(false) //是否显示系统镜头调焦滑块
                .setLaserStyle(MNScanConfig.LaserStyle.Line)//设置扫描样式
                .isShowResultPoint(false) //设置是否显示条码边框
                .builder();
        mScanSurfaceView.setScanConfig(mnScanConfig);
        mScanSurfaceView.setOnScanCallback(new OnScanCallback() {
            @Override
            public void onScanSuccess(String s, Bitmap bitmap) {
                // The restart is scheduled 600 ms ahead, but finish follows at once. Whether it
                // ever runs depends on onDestroy, which clears pending callbacks.
                UIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScanSurfaceView.restartScan();
                    }
                }, 600);
                // Reuses the intent that started this activity as the result data, so the caller
                // gets its own extras back along with codedContent.
                Intent intent = getIntent();
                intent.putExtra("codedContent", s);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail(String s) {
                Toast.makeText(WarehousingScanActivity.this, "失败：" + s, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onRestartScan() {
            }

            @Override
            public void onStopScan() {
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
        // Both the null assignment and this call run on the main thread, so the delayed restart
        // can never run between them and touch the released view.
        UIHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The null checks cover calls that arrive after onDestroy has cleared the view.
     */
    public void restartScan(View v) {
        if (mScanSurfaceView != null)
            mScanSurfaceView.restartScan();
    }

    public void stopScan(View v) {
        if (mScanSurfaceView != null)
            mScanSurfaceView.stopScan();
    }


    @Override
    public void onBackPressed() {
        // A visible result point view is hidden and scanning restarts, instead of the screen
        // closing.
        if (mScanSurfaceView != null && mScanSurfaceView.isResultPointViewShow()) {
            mScanSurfaceView.hideResultPointView();
            mScanSurfaceView.restartScan();
        } else
            super.onBackPressed();
    }
}
