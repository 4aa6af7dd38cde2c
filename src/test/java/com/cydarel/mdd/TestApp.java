package com.cydarel.mdd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.base.MainApplication;

import java.time.Duration;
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
        // the screens of the test before stop talking to the stand-in before this sign-in: a late
        // "暂未登录" reply would make the app clear the token this test signs in with
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 100; i++) {
            idle();
            d.cancelAll();
            if (d.runningCallsCount() + d.queuedCallsCount() == 0) {
                break;
            }
            Thread.sleep(20);
        }
        fresh(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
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

    /**
     * The stand-in keeps every store's membership run out (0 days left), and the home tab then signs
     * the user out, as the app does; a test of the home tab gives the stores days left with the
     * test-only path, and puts them back afterwards.
     */
    public static void storesHaveDaysLeft(boolean left) throws Exception {
        Backend.set("{\"collection\":\"store\",\"fields\":{\"storeExpirationRemainDay\":\""
                + (left ? "120" : "0") + "\"}}");
    }

    /** The stand-in remembers the store a user switched to; a test that switches puts the owner back. */
    public static void ownerBackInFirstStore() throws Exception {
        Backend.set("{\"collection\":\"user\",\"id\":\"1638120573641269249\",\"fields\":{\"storeId\":1}}");
    }

    /** Sets static state of the app that outlives a test (e.g. earlier screens stay on the EventBus). */
    private static void fresh(Class<?> cls, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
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

    /** A list the stand-in holds under this path: a paged reply's list, or the reply's array. */
    public static JSONArray list(String path, String token) throws Exception {
        Object data = call("GET", path, null, token).get("data");
        return data instanceof JSONObject ? ((JSONObject) data).getJSONArray("list") : (JSONArray) data;
    }

    /** Waits until every request the app sent has come back and its reply has been handled. */
    public static void quiet() {
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        idleUntil(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
        idle();
    }

    /** Runs the main looper until done, 10 s at most (replies arrive on OkHttp's threads and are posted to it). */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        idle();
    }

    /** Lets time pass on the main looper in step with real time (replies arrive meanwhile) until done. */
    public static void runUntil(BooleanSupplier done, long maxMs) {
        for (long t = 0; t < maxMs && !done.getAsBoolean(); t += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Runs the main looper with the clock moving, so queued layout passes and delayed posts run. */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Runs what is due on the main looper now, and lets views take taps again: ButterKnife's click
     * guard is static and is lifted by a posted task, which a test that ends early never runs, and the
     * app's fast-click guard (Utils.isFastClick) goes by the wall clock.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            fresh(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
            fresh(cn.cyvoto.commonbase.utils.Utils.class, "lastClickTime", 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
