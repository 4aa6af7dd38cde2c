/*
 * Shows toasts from anywhere through a stored application context; init must run before any show
 * call.
 */
package cn.cyvoto.commonbase.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Context appContext;

    /** Called by the Application at start-up. */
    public static void init(Context context) {
        // Keeping the application context rather than the given one means no activity is held.
        appContext = context.getApplicationContext();
    }

    public static void showShortToast(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
    }
}
