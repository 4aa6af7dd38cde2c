/*
 * Tests store registration reached from the login screen. The steps run in order: openFromLogin,
 * verifyPhone (SMS code, then the 完善信息 step), fillStore with a map point and address, 完成, then the
 * 单店铺/多店铺 dialog. A single store goes straight to MainAct, while a multi store first shows a 提交注册
 * step for a back-office phone. Results are checked in MainApplication.mSpUtils and in the
 * backend's auth/info record for the new token. Other tests cover the refusal paths: an empty
 * phone, a wrong code, missing store fields, a phone that was taken meanwhile, and the back button
 * ending the countdown.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.base.MainApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 账号注册 on the login screen: phone and SMS code, store information with a map point, submit. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * Phone registered in these tests; aRefusedRegistration... stores a user with this loginPhone
     * so the final submit is refused.
     */
    static final String NEW_PHONE = "13700137000";

    @Before
    public void setUp() throws Exception {
        TestApp.signIn();
        // After the shared sign-in, the stored tokenId is blanked so the login and register
        // screens start without a session.
        MainApplication.mSpUtils.putString("tokenId", "");
    }

    @After
    public void tearDown() {
        Screens.settle();
    }

    /**
     * Opens registration the way a user does: it taps register_txt on LoginActivity, checks the
     * started intent, and builds RegisterActivity from that intent.
     */
    static RegisterActivity openFromLogin() {
        LoginActivity login = Screens.open(LoginActivity.class);
        Screens.tap(login.findViewById(R.id.register_txt));
        Intent next = Screens.next(login);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity act = Screens.open(RegisterActivity.class, next);
        assertEquals("注册", text(act, R.id.tv_title));
        return act;
    }

    /** Step one: the phone gets a code by SMS (read where the stand-in writes it), the code is checked. */
    static void verifyPhone(RegisterActivity act, String phone) throws Exception {
        type(act, R.id.phone_edit, phone);
        Screens.tap(act.findViewById(R.id.getvcode));
        // The countdown text shows that the code request succeeded; only after that can
        // Backend.smsCode return the code sent to this phone.
        TestApp.idleUntil(() -> text(act, R.id.getvcode).startsWith("倒计时"));
        assertTrue(text(act, R.id.getvcode), text(act, R.id.getvcode).startsWith("倒计时"));
        type(act, R.id.vcode_edit, Backend.smsCode(phone));
        Screens.tap(act.findViewById(R.id.tv_nextstep));
        // Step two is reached only when perfectinfo_lin becomes visible, and the later store-field
        // helpers depend on that.
        TestApp.idleUntil(() -> act.findViewById(R.id.perfectinfo_lin).getVisibility() == View.VISIBLE);
        assertEquals("完善信息", text(act, R.id.tv_title));
    }

    /**
     * Takes any Activity so that it is not tied to RegisterActivity.
     */
    static void fillStore(android.app.Activity act) {
        type(act, R.id.corporatename_edit, "鲜丰水果(宝龙城店)");
        type(act, R.id.ownername_edit, "陈晓峰");
        type(act, R.id.industrybrand_edit, "水果生鲜");
    }

    /** Steps one and two filled in for a new phone: the store, a map point found by a keyword, the address line. */
    private static RegisterActivity filled(String keyword, String place, String address) throws Exception {
        RegisterActivity act = openFromLogin();
        verifyPhone(act, NEW_PHONE);
        fillStore(act);
        MapPoint.pick(act, R.id.region_edit, "杭州市", keyword, place);
        type(act, R.id.address_edit, address);
        return act;
    }

    static Dialog storeModeDialog() {
        // Looks for a showing dialog that contains the text 单店铺 and fails the test if there is
        // none.
        Dialog d = MainActTest.dialogShowing("单店铺");
        assertNotNull("the store mode dialog shows", d);
        return d;
    }

    @Test
    public void registersASingleStoreWithAMapPointAndOpensMain() throws Exception {
        RegisterActivity act = openFromLogin();
        verifyPhone(act, NEW_PHONE);
        fillStore(act);
        MapPoint.pick(act, R.id.region_edit, "杭州市", "宝龙", "杭州滨江宝龙城");
        // The region text is the picked point's address followed by its place name:
        // 浙江省杭州市滨江区滨盛路3867号 + 杭州滨江宝龙城.
        assertEquals("浙江省杭州市滨江区滨盛路3867号杭州滨江宝龙城", text(act, R.id.region_edit));
        type(act, R.id.address_edit, "1号楼1楼108室");
        Screens.tap(act.findViewById(R.id.tv_complete));
        Screens.tap(storeModeDialog().findViewById(R.id.danstore_lin));
        Intent main = Screens.awaitNext(act);
        // The latest toast is the failure message, so a refused registration shows its reason.
        assertNotNull(Screens.toast(), main);
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        assertTrue(act.isFinishing());
        // the new owner is signed in, and the stand-in stored the store as entered
        String token = MainApplication.mSpUtils.getString("tokenId");
        assertEquals("陈晓峰", MainApplication.mSpUtils.getString("staffName"));
        assertEquals("鲜丰水果(宝龙城店)", MainApplication.mSpUtils.getString("storeName"));
        JSONObject store = TestApp.call("GET", "auth/info", null, token).getJSONObject("data");
        assertEquals("鲜丰水果(宝龙城店)", store.getString("storeName"));
        assertEquals("水果生鲜", store.getString("industry"));
        assertEquals("杭州市", store.getString("city"));
        assertEquals("浙江省", store.getString("province"));
        assertEquals("1号楼1楼108室", store.getString("addressDetail"));
        // Coordinates are compared as strings, so their formatting and number of decimals must
        // stay exactly as shown.
        assertEquals("30.209528", store.getString("shopLat"));
        assertEquals("120.218754", store.getString("shopLng"));
        // A single-store registration sends no back-office phone, so this field stays empty.
        assertEquals("", store.getString("tenantIdPhone"));
    }

    @Test
    public void multiStoreRegistrationSendsTheBackOfficePhone() throws Exception {
        RegisterActivity act = filled("星光", "滨江星光大道", "A座2楼");
        Screens.tap(act.findViewById(R.id.tv_complete));
        Screens.tap(storeModeDialog().findViewById(R.id.duostore_lin));
        // Choosing 多店铺 does not submit yet; it opens a third step where the back-office phone is
        // typed.
        assertEquals("提交注册", text(act, R.id.tv_title));
        assertEquals(View.VISIBLE, act.findViewById(R.id.submitregistration_lin).getVisibility());
        type(act, R.id.backgroundmobile_edit, TestApp.PHONE);
        Screens.tap(act.findViewById(R.id.tv_completesub));
        Intent main = Screens.awaitNext(act);
        assertNotNull(Screens.toast(), main);
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        JSONObject store = TestApp.call("GET", "auth/info", null, MainApplication.mSpUtils.getString("tokenId")).getJSONObject("data");
        assertEquals(TestApp.PHONE, store.getString("tenantIdPhone"));
        assertEquals("A座2楼", store.getString("addressDetail"));
    }

    @Test
    public void emptyPhoneAndWrongCodeShowTheCodesMessages() throws Exception {
        RegisterActivity act = openFromLogin();
        Screens.tap(act.findViewById(R.id.getvcode));
        assertEquals("请输入门店登录手机号", Screens.toast());
        type(act, R.id.phone_edit, NEW_PHONE);
        Screens.tap(act.findViewById(R.id.getvcode));
        TestApp.idleUntil(() -> text(act, R.id.getvcode).startsWith("倒计时"));
        String code = Backend.smsCode(NEW_PHONE);
        // The chosen code always differs from the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        type(act, R.id.vcode_edit, code.equals("000000") ? "111111" : "000000");
        Screens.tap(act.findViewById(R.id.tv_nextstep));
        TestApp.idleUntil(() -> "验证码错误".equals(Screens.toast()));
        assertEquals("验证码错误", Screens.toast());
        assertEquals(View.GONE, act.findViewById(R.id.perfectinfo_lin).getVisibility());
        assertEquals("注册", text(act, R.id.tv_title));
    }

    @Test
    public void aRefusedRegistrationShowsWhyAndClosesItsLoadingDialog() throws Exception {
        RegisterActivity act = filled("宝龙", "杭州滨江宝龙城", "1号楼");
        // meanwhile the phone got an account of its own
        Backend.set("{\"collection\":\"user\",\"id\":77,\"fields\":{\"loginPhone\":\"" + NEW_PHONE + "\"}}");
        Screens.tap(act.findViewById(R.id.tv_complete));
        Screens.tap(storeModeDialog().findViewById(R.id.danstore_lin));
        TestApp.idleUntil(() -> "该手机号已注册".equals(Screens.toast()));
        assertEquals("该手机号已注册", Screens.toast());
        // The 注册中... loading dialog must be gone after the error, and no activity may have
        // started.
        assertNull(MainActTest.dialogShowing("注册中..."));
        assertNull(Screens.next(act));
    }

    @Test
    public void storeInfoIsCheckedFieldByFieldAndBackReturnsToStepOne() throws Exception {
        RegisterActivity act = openFromLogin();
        verifyPhone(act, NEW_PHONE);
        type(act, R.id.address_edit, "1号楼");
        Screens.tap(act.findViewById(R.id.tv_complete));
        // Only the address is filled, so the first missing field reported is the store name.
        Screens.tap(storeModeDialog().findViewById(R.id.danstore_lin));
        assertEquals("请输入门店名称", Screens.toast());
        fillStore(act);
        // The mode dialog is tapped again without pressing 完成, which shows it stays open after a
        // refused check.
        Screens.tap(storeModeDialog().findViewById(R.id.danstore_lin));
        // no map point picked yet
        assertEquals("请选择所属地区地址", Screens.toast());
        assertNull(Screens.next(act));
        // Back from step two returns to step one with the phone field cleared.
        Screens.tap(act.findViewById(R.id.iv_back));
        assertEquals("注册", text(act, R.id.tv_title));
        assertEquals("", text(act, R.id.phone_edit));
        assertEquals(View.VISIBLE, act.findViewById(R.id.registrationmodule_lin).getVisibility());
    }

    @Test
    public void backToStepOneStopsTheCodeCountdown() throws Exception {
        RegisterActivity act = openFromLogin();
        verifyPhone(act, NEW_PHONE);   // the code's countdown runs on
        Screens.tap(act.findViewById(R.id.iv_back));
        // Three seconds of main-looper time pass, so any countdown tick still scheduled would have
        // run and changed the button text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // a new code can be asked for at once
        assertEquals("获取验证码", text(act, R.id.getvcode));
        assertTrue(act.findViewById(R.id.getvcode).isClickable());
    }
}
