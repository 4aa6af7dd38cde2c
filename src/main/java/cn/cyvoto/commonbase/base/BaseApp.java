package cn.cyvoto.commonbase.base;

import android.app.Application;

import cn.cyvoto.commonbase.utils.SpUtils;
import cn.cyvoto.commonbase.utils.ToastUtils;

/**
 * Application base of the common module: holds the app's preferences (login token, store and
 * staff data).
 */
public class BaseApp extends Application {

    public static SpUtils mSpUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        mSpUtils = new SpUtils(this, "sp_data");
        ToastUtils.init(this);
    }
}
