/*
 * Runs a full-screen camera barcode scan and hands one accepted code back to the calling screen as
 * the extra codedContent. initView sets up ScanSurfaceView with a config and a scan callback, and
 * the lifecycle methods pass resume, pause and destroy on to it. Each scan result is reduced to
 * its second comma-separated field when it has a comma. The code is rejected when shorter than 16
 * characters and otherwise returned with RESULT_OK, which ends the activity.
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

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.OnScanCallback;
import com.google.zxing.client.android.view.ScanSurfaceView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.SacnListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 微收款扫描条码
 */
public class CollectionScanActivity extends BaseActivity {
    @BindView(R.id.li_fanhui)
    LinearLayout li_fanhui;
    private ScanSurfaceView mScanSurfaceView;
    private SacnListAdapter sacnListAdapter;
    /**
     * A main-looper handler used only for the delayed scan restart; onDestroy clears its pending
     * work.
     */
    private Handler UIHandler = new Handler(Looper.getMainLooper());
    private List<String> scanlist = new ArrayList<>();
    /**
     * The last decoded code, overwritten on every scan.
     */
    private String authCode;
    private int intervalorobyo;
    private String sacnlistStr;

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    @OnClick({ R.id.li_fanhui})
    @Override
    public void onAllClick(View v) {
        // The back button li_fanhui closes the screen without setting a result, so the caller gets
        // RESULT_CANCELED.
        switch (v.getId()) {
            case R.id.li_fanhui:
                finish();
                break;
            default:
                break;
        }
    }

    private void initView() {
        //找到扫描组件
        mScanSurfaceView = findViewById(R.id.scan_surface_view);
        // init must run before the config and the callback are set on the view.
        mScanSurfaceView.init(this);

        //配置
        MNScanConfig config = new MNScanConfig.Builder()
                .setSupportZoom(true)               //是否支持缩放
                .setFullScreenScan(true)            //是否全屏识别
                .setSupportMultiQRCode(false)       //是否支持多码识别
                .isShowZoomController(false)         //是否显示缩放控制器
                .setLaserStyle(MNScanConfig.LaserStyle.Line)  //扫描线的样式
                .isShowResultPoint(false)           //扫描成功后是否显示结果点
                .builder();
        mScanSurfaceView.setScanConfig(config);

        //设置扫码回调，处理扫码结果
        mScanSurfaceView.setOnScanCallback(new OnScanCallback() {
            @Override
            public void onScanSuccess(String resultTxt, Bitmap barcode) {
                // A restart is queued 600 ms after every scan, accepted or not; when a scan is
                // accepted the activity finishes, and onDestroy removes this pending restart.
                UIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //重新启动扫描
                        mScanSurfaceView.restartScan();
                    }
                }, 600);

                Log.d("resultTxt-----", resultTxt);
                //含逗号时取第二段作为授权码
                if (resultTxt.indexOf(",") == -1) {
                    authCode = resultTxt;
                } else {
                    // With limit -1, trailing empty fields are kept, so a string with a comma
                    // always yields at least two parts; for example "abc," gives ["abc", ""], and
                    // the empty authCode is rejected below.
                    String[] parts = resultTxt.split(",", -1);
                    authCode = parts[1];
                }

                // Codes under 16 characters count as failed reads: showtoas is called and the
                // queued restart scans again, so a 12-character code keeps the screen open.
                if (authCode.length() < 16) {
                    showtoas("扫描失败，请重新扫描");
                } else {
                    // The activity's own launch intent is reused as the result, so any extras it
                    // arrived with go back along with codedContent.
                    Intent intent = getIntent();
                    intent.putExtra("codedContent", authCode);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }

            @Override
            public void onFail(String errorMessage) {
                // Any scanner error closes the screen with no result set.
                Toast.makeText(CollectionScanActivity.this, "失败：" + errorMessage, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onStopScan() {

            }

            @Override
            public void onRestartScan() {
            }
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_collection_scan;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Camera work follows the activity lifecycle: it resumes here after super and pauses in
        // onPause.
        mScanSurfaceView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停相机
        mScanSurfaceView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放扫描组件
        mScanSurfaceView.onDestroy();
        // Nulling the field makes restartScan, stopScan and onBackPressed, which check for null,
        // do nothing after destroy; everything runs on the main thread, so the queued restart
        // cannot run between these lines.
        mScanSurfaceView = null;
        UIHandler.removeCallbacksAndMessages(null);
    }

    //手动再次开启识别
    public void restartScan(View v) {
        if (mScanSurfaceView != null)
            mScanSurfaceView.restartScan();
    }

    //手动停止识别
    public void stopScan(View v) {
        if (mScanSurfaceView != null)
            mScanSurfaceView.stopScan();
    }

    //显示结果点时，按返回键先隐藏结果点并重新扫描，而不是关闭页面
    @Override
    public void onBackPressed() {
        // Back first hides a shown result point and scans again; only when no result point is
        // shown does it close the screen.
        if (mScanSurfaceView != null && mScanSurfaceView.isResultPointViewShow()) {
            mScanSurfaceView.hideResultPointView();
            mScanSurfaceView.restartScan();
            return;
        }
        super.onBackPressed();
    }
}
