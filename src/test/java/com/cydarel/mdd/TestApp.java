package com.cydarel.mdd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.base.MainApplication;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Shared steps of the job tests: a signed-in session on the backend stand-in, and waiting for replies. */
public final class TestApp {
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "mdd123456";

    private TestApp() {
    }

    /**
     * Puts the stand-in back to its seed data, signs in the seeded shop owner and stores the session
     * the way LoginActivity and GuideAct do (tokenId, staff and store fields, PermissionList), as after
     * a past login.
     */
    public static String signIn() throws Exception {
        Backend.start();
        idle();
        call("POST", "_test/reset", "{}", null);
        JSONObject data = call("POST", "auth/login/password",
                "{\"loginPhone\":\"" + PHONE + "\",\"password\":\"" + PASSWORD + "\"}", null).getJSONObject("data");
        String token = data.getString("token");
        MainApplication.mSpUtils.putString("tokenId", token);
        MainApplication.mSpUtils.putString("loginPhone", PHONE);
        MainApplication.mSpUtils.putString("id", data.getJSONObject("staff").getString("id"));
        MainApplication.mSpUtils.putString("staffName", data.getJSONObject("staff").getString("staffName"));
        MainApplication.mSpUtils.putString("avatar", data.getJSONObject("staff").getString("avatar"));
        MainApplication.mSpUtils.putString("isMain", data.getJSONObject("staff").getString("isMain"));
        MainApplication.mSpUtils.putString("storeName", data.getJSONObject("store").getString("storeName"));
        MainApplication.mSpUtils.putString("storeId", data.getJSONObject("store").getString("id"));
        MainApplication.mSpUtils.putString("storeCode", data.getJSONObject("store").getString("storeCode"));
        MainApplication.mSpUtils.putString("tenantId", data.getString("tenantId"));
        Object permissions = call("GET", "auth/authority", null, token).get("data");
        MainApplication.mSpUtils.putString("PermissionList", JSON.toJSONString(permissions));
        return token;
    }

    /** One request to the stand-in, as a test's own call (not the app's). */
    public static JSONObject call(String method, String path, String json, String token) throws Exception {
        Request.Builder b = new Request.Builder().url(Backend.start() + path);
        if (token != null) {
            b.header("Authorization", "Bearer " + token);
        }
        b.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return JSON.parseObject(r.body().string());
        }
    }

    /** Runs the main looper until done (replies arrive on OkHttp's threads and are posted to it). */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        idle();
    }

    /**
     * Runs what is due on the main looper now, and lets bound views take clicks again: ButterKnife's
     * click guard is static and is lifted by a posted task, which a test that ends early never runs.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
