/*
 * Writes error-level log lines under one fixed tag.
 */
package cn.cyvoto.commonbase.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void LogE(String msg) {
        Log.e(TAG, msg);
    }
}
