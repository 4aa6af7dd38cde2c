/*
 * Drives CompleteInfoActivity under Robolectric, starting each test from an SMS login as an
 * account seeded in the backend with no store. setUp signs in, blanks the saved token and seeds
 * that user record before every test. signInBySms is the shared entry for every test, directly or
 * through toSubmitPage, which goes on through the store-mode dialog's multi-store choice. Results
 * are checked through the next started Intent, toasts, shared-preference values, event-bus
 * messages, and backend calls made with the session token.
 */
package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.base.MainApplication;

import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An account with no store signs in by SMS and is asked to complete its store information. */
@RunWith(RobolectricTestRunner.class)
public class CompleteInfoActivityTest {
    /**
     * The number typed at login, seeded as the user's loginPhone in setUp, used to fetch the SMS
     * code, and expected back as the data of the 1029 event.
     */
    static final String PHONE = "13600136000";

    @Before
    public void setUp() throws Exception {
        TestApp.signIn();
        // Blanking tokenId after TestApp.signIn means the SMS login below must create the session
        // itself; emptyFieldsShowTheCodesMessagesAndBackSignsOut later expects it to be empty
        // again.
        MainApplication.mSpUtils.putString("tokenId", "");
        // an account the back office made without a store yet
        Backend.set("{\"collection\":\"user\",\"id\":\"2001\",\"fields\":{\"loginPhone\":\"" + PHONE
                + "\",\"staffName\":\"周敏\",\"avatar\":\"\",\"isMain\":\"1\",\"roleId\":1,\"tenantId\":\"2001\",\"status\":1}}");
    }

    @After
    public void tearDown() {
        Screens.settle();
    }

    /**
     * Types the phone, requests a code, fills it from Backend.smsCode, ticks the agreement box and
     * logs in, then requires the next started Intent to target CompleteInfoActivity. The activity
     * it returns is opened with that Intent and shows the form title.
     */
    static CompleteInfoActivity signInBySms() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class);
        // Index 1 of the indicator's title views is the tab whose SMS fields (tv_msg_code,
        // et_login_sms) are used below.
        Screens.tap(Screens.all(login.findViewById(R.id.magic_indicator3), ClipPagerTitleView.class).get(1));
        ((EditText) login.findViewById(R.id.et_login_tel)).setText(PHONE);
        TextView send = login.findViewById(R.id.tv_msg_code);
        Screens.tap(send);
        // The code is read only after the send button has switched to its countdown text, so the
        // request has gone through first.
        TestApp.idleUntil(() -> send.getText().toString().startsWith("倒计时"));
        ((EditText) login.findViewById(R.id.et_login_sms)).setText(Backend.smsCode(PHONE));
        ((CheckBox) login.findViewById(R.id.isXieyi_cbx)).setChecked(true);
        Screens.tap(login.findViewById(R.id.tv_login));
        Intent next = Screens.awaitNext(login);
        // The current toast is the assertion message, so a failed login reports what the app
        // showed instead of a bare null.
        assertNotNull(Screens.toast(), next);
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
        // Opening with the captured Intent passes on whatever extras the login screen set.
        CompleteInfoActivity act = Screens.open(CompleteInfoActivity.class, next);
        assertEquals("完善信息", Screens.text(act, R.id.tv_title));
        return act;
    }

    @Test
    public void completesTheStoreAndOpensMain() throws Exception {
        CompleteInfoActivity act = signInBySms();
        // Taken right after login so the backend query at the end uses this same session.
        String token = MainApplication.mSpUtils.getString("tokenId");
        RegisterActivityTest.fillStore(act);
        MapPoint.pick(act, R.id.region_edit, "杭州市", "文化广场", "西湖文化广场");
        // The region field holds the picked point's full address followed by its name, as built
        // from the MapPoint.pick arguments.
        assertEquals("浙江省杭州市拱墅区中山北路西湖文化广场西湖文化广场", Screens.text(act, R.id.region_edit));
        Screens.type(act, R.id.address_edit, "B1层12号");
        Screens.tap(act.findViewById(R.id.tv_complete));
        // danstore_lin is the single-store choice; with it, completing goes straight to MainAct,
        // while toSubmitPage's duostore_lin leads to the submit page instead.
        Screens.tap(RegisterActivityTest.storeModeDialog().findViewById(R.id.danstore_lin));
        Intent main = Screens.awaitNext(act);
        assertNotNull(Screens.toast(), main);
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        assertEquals("鲜丰水果(宝龙城店)", MainApplication.mSpUtils.getString("storeName"));
        // the same session now has the store the stand-in made
        JSONArray stores = TestApp.call("GET", "store/switchList", null, token).getJSONArray("data");
        assertEquals(1, stores.size());
        JSONObject store = stores.getJSONObject(0);
        assertEquals("鲜丰水果(宝龙城店)", store.getString("storeName"));
        assertEquals("杭州市", store.getString("city"));
        assertEquals("B1层12号", store.getString("addressDetail"));
        assertEquals("30.283225", store.getString("shopLat"));
    }

    /** Hears the app's 1029 messages (the phone a completed store was registered for). */
    public static class Phones {
        /**
         * Data of each code-1029 message, in arrival order; messages with any other code are
         * ignored.
         */
        final List<Object> heard = new ArrayList<>();

        @Subscribe
        public void on(EventMessage<?> message) {
            if (message.getCode() == 1029) {
                heard.add(message.getData());
            }
        }
    }

    @Test
    public void completingTellsThePhoneThatSignedIn() throws Exception {
        CompleteInfoActivity act = signInBySms();
        Phones phones = new Phones();
        // Registered before completing so the message sent during it is caught; the finally
        // unregisters even when a step fails, so no subscriber lingers on the bus.
        EventBusUtils.register(phones);
        try {
            RegisterActivityTest.fillStore(act);
            MapPoint.pick(act, R.id.region_edit, "杭州市", "文化广场", "西湖文化广场");
            Screens.type(act, R.id.address_edit, "B1层12号");
            Screens.tap(act.findViewById(R.id.tv_complete));
            Screens.tap(RegisterActivityTest.storeModeDialog().findViewById(R.id.danstore_lin));
            assertNotNull(Screens.toast(), Screens.awaitNext(act));
        } finally {
            EventBusUtils.unregister(phones);
        }
        // Exactly one message, carrying the number that signed in.
        assertEquals(Arrays.asList(PHONE), phones.heard);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // 提交注册's words are read off the drawn window
    public void multiStoreAsksForTheBackOfficePhone() throws Exception {
        CompleteInfoActivity act = toSubmitPage();
        assertEquals("提交注册", Screens.text(act, R.id.tv_title));
        assertEquals(View.VISIBLE, act.findViewById(R.id.submitregistration_lin).getVisibility());
        // with the phone still empty, 提交注册 shows as a button
        assertTrue(Screens.reads(act.findViewById(R.id.tv_completesub), "CompleteInfo-submit"));
        Screens.tap(act.findViewById(R.id.tv_completesub));
        // Tapping submit with the back-office phone empty only shows this toast and starts
        // nothing.
        assertEquals("请输入雾圈圈后台登录手机号", Screens.toast());
        assertNull(Screens.next(act));
        // TestApp.PHONE, a different number from PHONE, is the one the backend must record as
        // tenantIdPhone.
        Screens.type(act, R.id.backgroundmobile_edit, TestApp.PHONE);
        Screens.tap(act.findViewById(R.id.tv_completesub));
        Intent main = Screens.awaitNext(act);
        assertNotNull(Screens.toast(), main);
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        // auth/info for the session token shows the submitted back-office phone on the tenant.
        JSONObject store = TestApp.call("GET", "auth/info", null, MainApplication.mSpUtils.getString("tokenId")).getJSONObject("data");
        assertEquals(TestApp.PHONE, store.getString("tenantIdPhone"));
    }

    /** Signs in, fills the form as a multi-store tenant and goes on to 提交注册. */
    private static CompleteInfoActivity toSubmitPage() throws Exception {
        CompleteInfoActivity act = signInBySms();
        RegisterActivityTest.fillStore(act);
        MapPoint.pick(act, R.id.region_edit, "杭州市", "宝龙", "杭州滨江宝龙城");
        Screens.type(act, R.id.address_edit, "3楼");
        Screens.tap(act.findViewById(R.id.tv_complete));
        // duostore_lin, the multi-store choice, keeps the activity open and switches it to the
        // submit panel.
        Screens.tap(RegisterActivityTest.storeModeDialog().findViewById(R.id.duostore_lin));
        return act;
    }

    /** The back key leaves 提交注册 for the form, and pressed again on the form it closes the screen. */
    @Test
    public void backKeyReturnsToTheFormAndThenCloses() throws Exception {
        CompleteInfoActivity act = toSubmitPage();
        assertEquals("提交注册", Screens.text(act, R.id.tv_title));
        // The first back key only swaps the submit panel for the form; TestApp.idle lets the swap
        // run before the title is checked.
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestApp.idle();
        assertEquals("完善信息", Screens.text(act, R.id.tv_title));
        assertEquals(View.VISIBLE, act.findViewById(R.id.perfectinfo_lin).getVisibility());
        // A second back key on the form finishes the activity.
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestApp.idle();
        assertTrue(act.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // 完成's words are read off the drawn window
    public void emptyFieldsShowTheCodesMessagesAndBackSignsOut() throws Exception {
        CompleteInfoActivity act = signInBySms();
        // the fresh form shows 完成 as a button
        assertTrue(Screens.reads(act.findViewById(R.id.tv_complete), "CompleteInfo-fresh"));
        // Each tap reports only the first empty field, in the order store name, owner name,
        // industry/brand, region, so fields are filled one at a time to walk that order.
        Screens.tap(act.findViewById(R.id.tv_complete));
        assertEquals("请输入门店名称", Screens.toast());
        Screens.type(act, R.id.corporatename_edit, "鲜丰水果");
        Screens.tap(act.findViewById(R.id.tv_complete));
        assertEquals("请输入店主名称", Screens.toast());
        Screens.type(act, R.id.ownername_edit, "周敏");
        Screens.tap(act.findViewById(R.id.tv_complete));
        assertEquals("请输入所属行业以及品牌", Screens.toast());
        Screens.type(act, R.id.industrybrand_edit, "水果");
        Screens.tap(act.findViewById(R.id.tv_complete));
        assertEquals("请选择所属地区地址", Screens.toast());
        // With the region still missing, the store-mode dialog must not appear; the first argument
        // is only the failure label.
        assertNull(RegisterActivityTest.class.getSimpleName(), MainActTest.dialogShowing("单店铺"));
        Screens.tap(act.findViewById(R.id.iv_back));
        assertTrue(act.isFinishing());
        // Leaving by the back icon also clears the saved tokenId, so the session made by the SMS
        // login is gone.
        assertEquals("", MainApplication.mSpUtils.getString("tokenId"));
    }
}
