// Plain stand-in for the MNZXingCode camera scanner (com.google.zxing.client.android): a camera that can't be had here; it is not available.
package com.google.zxing.client.android.other;

import android.graphics.Bitmap;

public interface OnScanCallback {
    void onScanSuccess(String resultText, Bitmap barcode);

    void onFail(String message);

    void onStopScan();

    void onRestartScan();
}
