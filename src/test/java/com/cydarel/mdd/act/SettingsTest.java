/*
 * Robolectric tests that drive the settings screen and the screens it opens against a backend
 * reached through TestApp, after signing in before each test. Each test opens an activity with the
 * Screens helpers and taps its views. It then checks what the screen shows and, through
 * TestApp.call with the signed-in token, what the backend now holds. Replies arrive
 * asynchronously, so most checks first wait with TestApp.idleUntil. State in
 * MainApplication.mSpUtils and in backend records outlives a test, which is why
 * editStoreInformation writes the seeded store name back at its end.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.awaitToast;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialog;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.press;
import static com.cydarel.mdd.act.Screens.rowOf;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.toggle;
import static com.cydarel.mdd.act.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.webview.NewWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mine › 设置 and the screens it opens: messages, payment reminders, account, store information. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Token from the latest sign-in; config and reminded send it so their backend reads run as the
     * signed-in account.
     */
    private String token;

    /**
     * Runs before every test, so each test gets a fresh token from TestApp.signIn even after a
     * test has cleared or replaced tokenId in preferences.
     */
    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    @Test
    public void settingsHubShowsAccountAndVersion() throws Exception {
        SettingAct settings = open(SettingAct.class);
        assertEquals("设置", text(settings, R.id.tv_title));
        assertEquals("当前登录号码：13800138000", text(settings, R.id.tv_loginphone));
        // The version label is filled asynchronously, so the test waits for its "v" prefix before
        // asserting on it.
        TestApp.idleUntil(() -> text(settings, R.id.version_tv).startsWith("v"));
        // The label text is the assertion message, so a failure shows what the screen actually
        // holds.
        assertTrue(text(settings, R.id.version_tv), text(settings, R.id.version_tv).startsWith("v"));
        // 检查版本 with the version the login-status reply named when the main screen opened
        TestApp.storesHaveDaysLeft(true);
        open(MainAct.class);
        // Waits until the main screen has stored "1.0.0" under appAndVersion, so the check-version
        // tap below has a stored version to compare against.
        TestApp.idleUntil(() -> "1.0.0".equals(MainApplication.mSpUtils.getString("appAndVersion")));
        // Lets pending work finish so that an update dialog arriving late cannot slip in after the
        // next assertion.
        TestApp.quiet();
        assertFalse("the app runs the latest version", Screens.dialogTexts().contains("发现新版本"));
        // With no newer version stored, the tap only shows a toast and the settings screen stays
        // open.
        click(settings, R.id.rly_check_version);
        assertEquals("您当前已是最新版本！", Screens.toast());
        Screens.settle();
    }

    @Test
    public void checkVersionOpensTheUpdate() throws Exception {
        // Sets the app-info record to 1.1.0, so the version the main screen stores is newer than
        // the app's own.
        com.cydarel.mdd.Backend.set("{\"collection\":\"appinfo\",\"id\":1,\"fields\":{\"appAndVersion\":\"1.1.0\"}}");
        // a newer version is stored beside the app's 1.0.0
        com.cydarel.mdd.Backend.set("{\"collection\":\"appversion\",\"id\":2,\"fields\":{\"osType\":\"1\",\"type\":2,\"version\":\"1.1.0\",\"content\":\"新增巡店拍照\"}}");
        TestApp.storesHaveDaysLeft(true);
        MainAct main = open(MainAct.class);
        // Waits for the main screen to store the newer version before settings reads it.
        TestApp.idleUntil(() -> "1.1.0".equals(MainApplication.mSpUtils.getString("appAndVersion")));
        // Dismisses every dialog the main screen raised while opening, so the dialog checks below
        // only see the one raised after the tap.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
        SettingAct settings = open(SettingAct.class);
        click(settings, R.id.rly_check_version);
        // When a newer version is stored, check-version closes settings instead of showing a
        // toast.
        assertTrue(settings.isFinishing());
        // the main screen asks for the new version again and offers it
        TestApp.idleUntil(() -> Screens.dialogTexts().contains("发现新版本 1.1.0"));
        assertTrue(Screens.dialogTexts(), Screens.dialogTexts().contains("发现新版本 1.1.0") && Screens.dialogTexts().contains("立即升级"));
        // The update offer appears over the main screen, which stays open.
        assertFalse(main.isFinishing());
        Screens.settle();
    }

    @Test
    public void clearCache() {
        SettingAct settings = open(SettingAct.class);
        click(settings, R.id.rl_cache);
        // Clearing the cache asks for confirmation in a dialog first.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("确定清除缓存？"));
        press("确定");
        // Confirming clears the cache without leaving the settings screen.
        assertFalse(settings.isFinishing());
    }

    @Test
    public void notificationListenerAndBluetoothToggles() {
        SettingAct settings = open(SettingAct.class);
        Switch listener = settings.findViewById(R.id.switch_permiss);
        // Notification-listener access is never granted under Robolectric, so the switch starts
        // off.
        assertFalse("the listener is not granted here", listener.isChecked());
        toggle(listener);
        // Turning the switch on starts the system notification-listener settings for a result
        // instead of changing state directly.
        Intent asked = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, asked.getAction());
        // Returns result code 0 with no data, as if the user came back without granting access.
        shadowOf(settings).receiveResult(asked, 0, null);
        assertFalse("still not granted: the switch goes back off", listener.isChecked());
        Switch bluetooth = settings.findViewById(R.id.bluetooth_permiss);
        // The Bluetooth switch reflects the adapter state, so the enable request is only checked
        // when it starts off.
        if (!bluetooth.isChecked()) {
            toggle(bluetooth);
            assertEquals(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE,
                    shadowOf(settings).getNextStartedActivityForResult().intent.getAction());
        }
    }

    @Test
    public void agreementsOpenTheWebPage() throws Exception {
        SettingAct settings = open(SettingAct.class);
        TextView terms = settings.findViewById(R.id.massage);
        assertEquals("《用户协议》和《隐私政策》", terms.getText().toString());
        // The text carries two ClickableSpans: index 0 opens the user agreement and index 1 the
        // privacy policy.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(Screens.seen(terms));
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(NewWebActivity.class.getName(), web.getComponent().getClassName());
        // The first link opens the web screen at MainApplication.wqqAgent.
        assertEquals(MainApplication.wqqAgent, web.getStringExtra("url"));
        assertTrue(page(web).contains("<title>用户协议</title>"));
        // The web screen titles both agreements with the same word rather than the page's own
        // title.
        assertEquals("协议", text(open(NewWebActivity.class, web), R.id.tv_title));
        links[1].onClick(terms);
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertTrue(page(privacy).contains("<title>用户服务协议及隐私政策</title>"));
        assertEquals("协议", text(open(NewWebActivity.class, privacy), R.id.tv_title));
    }

    /** The page the stand-in serves at the address a link opens. */
    private static String page(Intent web) throws Exception {
        // Fetches the intent's url extra with a blocking OkHttp GET and returns the response body
        // as a string; a network failure is thrown out of the test.
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(web.getStringExtra("url")).build()).execute().body().string();
    }

    @Test
    public void logOut() {
        SettingAct settings = open(SettingAct.class);
        click(settings, R.id.btn_exit_app);
        // Logging out asks for confirmation in a dialog first.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("退出当前账号？"));
        press("退出");
        // The screen finishes only after the logout work completes, hence the wait.
        TestApp.idleUntil(settings::isFinishing);
        // Logout leaves tokenId as an empty string in preferences, and the next started activity
        // is the login screen.
        assertEquals("", MainApplication.mSpUtils.getString("tokenId"));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listNotificationTypes() {
        SettingAct settings = open(SettingAct.class);
        click(settings, R.id.rly_message_settings);
        MessageSettingsActivity types = follow(settings, MessageSettingsActivity.class);
        // The list loads asynchronously; waiting for one type's name means the whole reply has
        // arrived.
        awaitText(types, "库存预警");
        assertTrue(texts(types).contains("收款通知"));
        RecyclerView list = types.findViewById(R.id.msgconfiglist_recy);
        // rowOf finds the row holding the given text, so each type's on/off label is checked in
        // its own row.
        assertTrue(texts(rowOf(list, "库存预警")).contains("已关闭"));
        assertTrue(texts(rowOf(list, "收款通知")).contains("已打开"));
    }

    @Test
    public void switchOneNotificationTypeAndChannels() throws Exception {
        MessageSettingsActivity types = open(MessageSettingsActivity.class);
        RecyclerView list = types.findViewById(R.id.msgconfiglist_recy);
        awaitText(types, "会员到期提醒");
        // The tap goes to the row's inner view, which is the one that opens the single-type
        // screen.
        Screens.tap(rowOf(list, "会员到期提醒").findViewById(R.id.rly_message));
        SetMsgActivity one = follow(types, SetMsgActivity.class);
        assertEquals("会员到期提醒", text(one, R.id.tv_title));
        Switch sms = one.findViewById(R.id.sw_shortmsg_notice);
        Switch inSite = one.findViewById(R.id.sw_nei_notice);
        // Waiting for the SMS switch to turn on means the type's current config has loaded.
        TestApp.idleUntil(sms::isChecked);
        assertEquals(View.VISIBLE, one.findViewById(R.id.appnei_rel).getVisibility());
        toggle(inSite);   // add the in-site letter
        // After adding the in-site channel, the backend's noticeType list for VIP_EXPIRE becomes
        // "1,3".
        TestApp.idleUntil(() -> "1,3".equals(config("VIP_EXPIRE").getString("noticeType")));
        assertEquals("1,3", config("VIP_EXPIRE").getString("noticeType"));
        TestApp.quiet();   // the screen's own re-read lands before the next tap
        toggle(one.findViewById(R.id.sw_notice));   // the whole type off
        // Waits for both the backend flag and the screen: turning the type off sets configFlag to
        // 0 and hides the channel block.
        TestApp.idleUntil(() -> config("VIP_EXPIRE").getIntValue("configFlag") == 0
                && one.findViewById(R.id.notice_lin).getVisibility() == View.GONE);
        assertEquals(0, config("VIP_EXPIRE").getIntValue("configFlag"));
        assertEquals(View.GONE, one.findViewById(R.id.notice_lin).getVisibility());
        toggle(one.findViewById(R.id.sw_notice));   // and on again
        // Turning the type back on sets configFlag to 1 again.
        TestApp.idleUntil(() -> config("VIP_EXPIRE").getIntValue("configFlag") == 1);
        assertEquals(1, config("VIP_EXPIRE").getIntValue("configFlag"));
    }

    /**
     * Reads a notification type's config object from message/config/{key}.
     */
    private JSONObject config(String key) {
        try {
            return TestApp.call("GET", "message/config/" + key, null, token).getJSONObject("data");
        } catch (Exception e) {
            // Wraps checked exceptions as RuntimeException so the method can be used inside
            // idleUntil lambdas.
            throw new RuntimeException(e);
        }
    }

    /**
     * Lists staff by their isCashReminder flag: 1 returns those receiving payment reminders, and 0
     * returns those who are not.
     */
    private JSONArray reminded(int flag) throws Exception {
        return TestApp.call("GET", "member/cashReminder?isCashReminder=" + flag, null, token).getJSONArray("data");
    }

    @Test
    public void addStaffToPaymentRemindersThenRemove() throws Exception {
        SettingAct settings = open(SettingAct.class);
        click(settings, R.id.skmsg_settings);
        WchatMsgActivity reminders = follow(settings, WchatMsgActivity.class);
        assertEquals("收款提醒设置", text(reminders, R.id.tv_title));
        // Waits until the reminder list, seeded with an authorised clerk, has loaded.
        awaitText(reminders, "王建国");
        assertTrue(texts(reminders).contains("已授权"));
        click(reminders, R.id.list_rel);
        CashReminderActivity staff = follow(reminders, CashReminderActivity.class);
        awaitText(staff, "李娜");
        RecyclerView list = staff.findViewById(R.id.clerk_recy);
        // Tapping a clerk row's icon adds that clerk to payment reminders, which the backend
        // confirms with a toast.
        Screens.tap(rowOf(list, "李娜").findViewById(R.id.daka_img));
        assertEquals("添加成功", awaitToast("添加成功"));
        assertTrue(reminded(1).toString().contains("李娜"));
        // back on the reminder list (it reloads on resume), remove her again
        WchatMsgActivity back = open(WchatMsgActivity.class);
        awaitText(back, "李娜");
        // A newly added clerk shows as not authorised, unlike the seeded one.
        assertTrue(texts(rowOf(back.findViewById(R.id.clerk_recy), "李娜")).contains("未授权"));
        Screens.tap(rowOf(back.findViewById(R.id.clerk_recy), "李娜").findViewById(R.id.tv_delete));
        // The row disappears only after the delete reply, hence the wait.
        TestApp.idleUntil(() -> withText(back.getWindow().getDecorView(), "李娜") == null);
        assertFalse(reminded(1).toString().contains("李娜"));
        // Removing a clerk moves them from the reminded list (flag 1) to the unreminded list (flag
        // 0).
        assertTrue(reminded(0).toString().contains("李娜"));
    }

    @Test
    public void settingsScreensNeedTheirPermissions() {
        // With only "auth" in the stored permission list, both the payment-reminder and
        // store-information entries refuse to open.
        MainApplication.mSpUtils.putString("PermissionList", "[\"auth\"]");
        SettingAct settings = open(SettingAct.class);
        click(settings, R.id.skmsg_settings);
        assertEquals("暂无权限", Screens.toast());
        click(settings, R.id.rly_storemessage_settings);
        assertEquals("暂无权限", Screens.toast());
        // Neither refused tap starts an activity.
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void accountSecurityMenu() {
        SettingAct settings = open(SettingAct.class);
        click(settings, R.id.rly_app_security);
        AppSecurityActivity security = follow(settings, AppSecurityActivity.class);
        assertEquals("账号与安全", text(security, R.id.tv_title));
        click(security, R.id.rly_pwdmanagement_modify_loginpwd);
        Intent change = shadowOf(security).getNextStartedActivity();
        assertEquals(FindPwdActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("修改登录密码", change.getStringExtra("title"));
        // The security screen's row with the same id as settings' security row opens account
        // cancellation.
        click(security, R.id.rly_app_security);
        CancellationActivity cancel = follow(security, CancellationActivity.class);
        assertEquals("账号注销", text(cancel, R.id.tv_title));
    }

    @Test
    public void deactivateAccount() throws Exception {
        // Creates a separate staff account to deactivate, so the signed-in seeded account stays
        // usable.
        TestApp.call("POST", "staff/", "{\"staffName\":\"吴磊\",\"loginPhone\":\"13300133007\",\"password\":\"wl202405\","
                + "\"roleId\":2,\"storeId\":1,\"tenantId\":\"1\"}", token);
        String own = TestApp.call("POST", "auth/login/password",
                "{\"loginPhone\":\"13300133007\",\"password\":\"wl202405\"}", null).getJSONObject("data").getString("token");
        // Switching the stored token and phone makes the settings screens act as the new account.
        MainApplication.mSpUtils.putString("tokenId", own);
        MainApplication.mSpUtils.putString("loginPhone", "13300133007");
        SettingAct settings = open(SettingAct.class);
        click(settings, R.id.cancellation);
        CancellationActivity cancel = follow(settings, CancellationActivity.class);
        assertTrue(text(cancel, R.id.phone_tv), text(cancel, R.id.phone_tv).startsWith("133"));
        click(cancel, R.id.zhuxiao_tv);
        // Deactivation finishes the screen asynchronously, clears tokenId and starts the login
        // screen.
        TestApp.idleUntil(cancel::isFinishing);
        assertEquals("", MainApplication.mSpUtils.getString("tokenId"));
        assertEquals(LoginActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        // Once deactivated, the account's password login answers with code 500.
        assertEquals(500, TestApp.call("POST", "auth/login/password",
                "{\"loginPhone\":\"13300133007\",\"password\":\"wl202405\"}", null).getIntValue("code"));
    }

    @Test
    public void editStoreInformation() throws Exception {
        SettingAct settings = open(SettingAct.class);
        click(settings, R.id.rly_storemessage_settings);
        StoreMsgSettingActivity store = follow(settings, StoreMsgSettingActivity.class);
        // Store data loads asynchronously; a non-empty name means it has arrived.
        TestApp.idleUntil(() -> text(store, R.id.storeName_tv).length() > 0);
        assertEquals("悦享生活便利店(中山路店)", text(store, R.id.storeName_tv));
        assertEquals("浙江省杭州市上城区", text(store, R.id.area_tv));
        ((TextView) store.findViewById(R.id.storeName_tv)).setText("");
        // Saving checks the name before the detailed address, so an empty name is reported first.
        click(store, R.id.putstore_tv);
        assertEquals("请输入门店名称", Screens.toast());
        ((TextView) store.findViewById(R.id.storeName_tv)).setText("悦享生活便利店(西湖店)");
        click(store, R.id.putstore_tv);
        // With a valid name but no detailed address, saving stops at the address check.
        assertEquals("请输入门牌号/具体地址", Screens.toast());
        // region: the picker (province / city / district wheels)
        TestApp.idle();
        click(store, R.id.getarea_lin);
        View picker = dialog().getWindow().getDecorView();
        java.util.List<NumberPicker> wheels = new java.util.ArrayList<>();
        // Collects the picker's wheels in layout order, so index 0 is the province wheel, 1 the
        // city and 2 the district.
        findWheels(picker, wheels);
        // the wheels show the place names
        assertEquals("[浙江省, 江苏省, 上海市]", java.util.Arrays.toString(wheels.get(0).getDisplayedValues()));
        assertEquals("[杭州市, 宁波市]", java.util.Arrays.toString(wheels.get(1).getDisplayedValues()));
        assertEquals("上城区", wheels.get(2).getDisplayedValues()[0]);
        // Keeping the first province with its default city and district leaves the area text
        // unchanged.
        wheels.get(0).setValue(0);
        press("确定");
        assertEquals("浙江省杭州市上城区", text(store, R.id.area_tv));
        ((TextView) store.findViewById(R.id.addressDetail_tv)).setText("文三路90号1楼");
        // the map picker answers with "name,address,latitude,longitude"
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((android.location.LocationManager) store.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        click(store, R.id.getaddress_tv);
        Intent map = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals(com.cydarel.mdd.pointSelection.NewPoiSelectionActivity.class.getName(), map.getComponent().getClassName());
        // The map picker's reply is one comma-separated string: here the name is the first part
        // and the latitude 30.277 is the third.
        Intent picked = new Intent().putExtra("codedContent", "西湖文化广场,杭州市西湖区,30.277,120.166");
        // Result code 1 with this data fills region_edit with the name part.
        shadowOf(store).receiveResult(map, 1, picked);
        assertEquals("西湖文化广场", text(store, R.id.region_edit));
        click(store, R.id.putstore_tv);
        // A successful save is confirmed with a toast; the backend then holds the new name,
        // address and latitude, and the name is also stored in preferences.
        assertEquals("操作成功", awaitToast("操作成功"));
        JSONObject saved = TestApp.call("GET", "store/1", null, token).getJSONObject("data");
        assertEquals("悦享生活便利店(西湖店)", saved.getString("storeName"));
        assertEquals("文三路90号1楼", saved.getString("addressDetail"));
        assertEquals("30.277", saved.getString("latitude"));
        assertEquals("悦享生活便利店(西湖店)", MainApplication.mSpUtils.getString("storeName"));
        // put the seeded name back for the other tests
        TestApp.call("PUT", "store/", "{\"id\":1,\"storeName\":\"悦享生活便利店(中山路店)\"}", token);
    }

    /**
     * Depth-first walk that adds each NumberPicker in child order and does not look inside a
     * picker once found.
     */
    private static void findWheels(View v, java.util.List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                findWheels(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
