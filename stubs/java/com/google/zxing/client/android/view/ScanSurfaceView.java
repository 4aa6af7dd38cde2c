// Plain stand-in for the MNZXingCode camera scanner (com.google.zxing.client.android): a camera that can't be had here; it is not available.
package com.google.zxing.client.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.OnScanCallback;

/**
 * The camera preview area, left black. Starting a scan (onResume or restartScan) tells the
 * callback that scanning failed because no camera is available; nothing is ever scanned.
 */
public class ScanSurfaceView extends FrameLayout {
    private static final String NO_CAMERA = "相机不可用";
    private OnScanCallback callback;

    public ScanSurfaceView(Context context) {
        this(context, null);
    }

    public ScanSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void init(Activity activity) {
    }

    public void setScanConfig(MNScanConfig config) {
    }

    public void setOnScanCallback(OnScanCallback callback) {
        this.callback = callback;
    }

    public void onResume() {
        fail();
    }

    public void onPause() {
    }

    public void onDestroy() {
        callback = null;
    }

    public void restartScan() {
        if (callback != null) {
            callback.onRestartScan();
        }
        fail();
    }

    public void stopScan() {
        if (callback != null) {
            callback.onStopScan();
        }
    }

    /** No scan result is ever shown, so there are no result points. */
    public boolean isResultPointViewShow() {
        return false;
    }

    public void hideResultPointView() {
    }

    private void fail() {
        if (callback != null) {
            callback.onFail(NO_CAMERA);
        }
    }
}
