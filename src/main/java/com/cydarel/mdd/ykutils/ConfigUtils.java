package com.cydarel.mdd.ykutils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Look of the one-key login authorisation page.
 */
public class ConfigUtils {

    public static ShanYanUIConfig getAConfig(Context context) {
        return new ShanYanUIConfig.Builder().build();
    }
}
