package com.cydarel.mdd.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import cn.cyvoto.commonbase.base.BaseApp;
import cn.cyvoto.commonbase.utils.SpUtils;
import cn.cyvoto.networkrequest.httpbase.API;

/**
 * The app's Application: preferences (mSpUtils from BaseApp for the session and store data,
 * mlockSpUtils for first-run flags and the agreement consent), the web page addresses, and the
 * stack of open screens.
 */
public class MainApplication extends BaseApp {

    /** Web pages are served from the same base address as the API (a setting, see API.BASE_URL). */
    public static final String API_BASE_URL_JINGANG = API.BASE_URL;
    public static final String wqqUser = API_BASE_URL_JINGANG + "agreement/wqq-user";
    public static final String wqqAgent = API_BASE_URL_JINGANG + "agreement/wqq-agent";
    public static final String dadaInsuranceAgreement = API_BASE_URL_JINGANG + "agreement/dadaInsurance";
    public static final String weimodorder = API_BASE_URL_JINGANG + "weimodorder";

    /** One-tap login account of this app; the credentials are not part of this code. */
    public static final String appId = "";
    public static final String appKey = "";

    private static final String KEY_AGREE = "isAgreeYSAndXY";

    public static SpUtils mlockSpUtils;
    private static MainApplication application;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        mlockSpUtils = new SpUtils(this, "sp_lock");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        // Once the user has agreed (on an earlier run), the SDKs start with the app.
        if (getIsAgreeYSAndXY()) {
            initSDK();
        }
    }

    public static MainApplication getApplication() {
        return application;
    }

    /** Privacy policy and user agreement accepted. */
    public static boolean getIsAgreeYSAndXY() {
        return mlockSpUtils.getBoolean(KEY_AGREE, false);
    }

    public static void saveIsAgreeYSAndXY() {
        mlockSpUtils.putBoolean(KEY_AGREE, true);
    }

    /**
     * Starts the third-party SDKs, allowed only after the user's consent. The services this build
     * links (push, maps, location, speech, one-tap login) are stand-ins that need no start-up call.
     */
    public void initSDK() {
    }

    /** Closes every open screen of the given class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /** Closes all open screens, the given one included. */
    public void exitApp(Activity activity) {
        for (Activity open : new ArrayList<>(activities)) {
            open.finish();
        }
        activity.finish();
    }
}
