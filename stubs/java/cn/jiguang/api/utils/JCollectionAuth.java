// Plain stand-in for JPush / JCore: a push service that can't be had here; it is not available.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    /** The consent would let the push SDK collect data; with no SDK there is nothing to allow. */
    public static void setAuth(Context context, boolean auth) {
    }
}
