// Plain stand-in for JPush / JCore: a push service that can't be had here; it is not available.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    /** There is no push service to register the alias with. */
    public static void setAlias(Context context, int sequence, String alias) {
        Log.w("JPush", "push service not available; alias not set");
    }
}
