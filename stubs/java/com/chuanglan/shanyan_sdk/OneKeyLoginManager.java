// Plain stand-in for the Shanyan one-key login SDK: a carrier sign-in service that can't be had here; it is not available.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Pre-fetching the number and opening the authorisation page both answer, on the main thread,
 * with a failure code: one-key login is not available, so the app keeps to password / SMS login.
 * No login result (token) is ever reported.
 */
public class OneKeyLoginManager {
    private static final int NOT_AVAILABLE = -1;
    private static final String REASON = "{\"message\":\"one-key login not available\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.getPhoneInfoStatus(NOT_AVAILABLE, REASON);
            }
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(NOT_AVAILABLE, REASON);
            }
        });
    }

    /** No authorisation page is ever open. */
    public void finishAuthActivity() {
    }

    public void removeAllListener() {
    }
}
