/*
 * Drives the points-exchange flow: the hub opened from the home menu, its records list, the scan
 * screen, the confirmation screen, and the backend's status after confirming. The scan helper
 * opens the hub and takes the intent it starts. It then builds the scan activity from that intent
 * and calls the ScanSurfaceView's private callback by reflection, so any string can be handed over
 * as if it had been scanned. Each code is CODE plus a key, and each key names a backend record in
 * a different state: unconfirmed, already used, absent, or made in another store. Every test signs
 * in first and keeps the token for direct backend calls.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.awaitToast;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.jump;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.google.zxing.client.android.other.OnScanCallback;
import com.google.zxing.client.android.view.ScanSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Home menu[point]: the points-exchange hub, scanning a customer's code, confirming, the records. */
@RunWith(RobolectricTestRunner.class)
public class PointExchangeTest {
    /**
     * The prefix of a valid exchange code. The key after key= picks the record; a string without
     * this prefix is refused by the scan screen itself.
     */
    private static final String CODE = "https://m.example/points/exchange?type=goods&key=";
    /**
     * The session token, used by the direct backend calls that switch stores and read an
     * exchange's status.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    private static PointExchangeActivity hub() {
        // Opens PointExchangeActivity the way the home menu key "point" does.
        return jump("point", PointExchangeActivity.class);
    }

    /** The scan screen as the hub starts it, its camera handing over this code (no camera here). */
    private static PointExchangeScanActivity scan(String code) throws Exception {
        PointExchangeActivity hub = hub();
        click(hub, R.id.pointexchange_lin);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(PointExchangeScanActivity.class.getName(), next.getComponent().getClassName());
        // Only create is run, which is enough for the surface view and its callback to exist.
        PointExchangeScanActivity scan = Robolectric.buildActivity(PointExchangeScanActivity.class, next).create().get();
        // callback is a private field of ScanSurfaceView, so it is read by reflection. If the
        // field is renamed, this throws NoSuchFieldException.
        java.lang.reflect.Field f = ScanSurfaceView.class.getDeclaredField("callback");
        f.setAccessible(true);
        ((OnScanCallback) f.get(scan.findViewById(R.id.scan_surface_view))).onScanSuccess(code, null);
        return scan;
    }

    @Test
    public void hubOpensScanAndRecords() {
        PointExchangeActivity hub = hub();
        assertEquals("积分兑换", text(hub, R.id.tv_title));
        click(hub, R.id.exchangerecord_lin);
        ExchangeRecordActivity records = follow(hub, ExchangeRecordActivity.class);
        assertEquals("兑换记录", text(records, R.id.tv_title));
        awaitText(records, "陈立");
        // withText returns null when no view under the decor view shows that text.
        assertNull("a code nobody confirmed", Screens.withText(records.getWindow().getDecorView(), "张晓梅"));
        click(hub, R.id.pointexchange_lin);
        PointExchangeScanActivity scan = follow(hub, PointExchangeScanActivity.class);
        assertEquals("the camera is not available here", "失败：相机不可用", Screens.toast());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void scanACustomersCodeAndConfirmTheExchange() throws Exception {
        // 张晓梅's code was made in 中山路店: the 人民路店 is refused it
        TestApp.call("PUT", "store/switch/2", "{}", token);
        // With store 2 current, the scan is refused by a toast and nothing starts.
        // ownerBackInFirstStore then returns the session to the first store for the rest of the
        // test.
        PointExchangeScanActivity elsewhere = scan(CODE + "EXK7Q2M9");
        assertEquals("该兑换码不属于本门店", awaitToast("该兑换码不属于本门店"));
        assertNull(shadowOf(elsewhere).getNextStartedActivity());
        TestApp.ownerBackInFirstStore();

        PointExchangeScanActivity scan = scan(CODE + "EXK7Q2M9");
        // The scan screen finishes once the code is accepted. The activity it started is then the
        // information screen.
        TestApp.idleUntil(scan::isFinishing);
        ExchangeInformationActivity info = follow(scan, ExchangeInformationActivity.class);
        assertEquals("积分兑换", text(info, R.id.tv_title));
        awaitText(info, "张晓梅");
        // The exchange's cost is shown as a negative points figure next to the customer, phone,
        // item and category.
        assertTrue(texts(info).containsAll(Arrays.asList("13512345678", "伊利纯牛奶250ml×12盒", "乳制品", "-1200积分")));

        click(info, R.id.duihuan);
        awaitToast("兑换成功");
        assertTrue(info.isFinishing());
        // Status 1 is read straight from the backend, which shows the confirmation reached the
        // server and not only the screen.
        assertEquals(1, TestApp.call("GET", "points/exchange/EXK7Q2M9", null, token).getJSONObject("data").getIntValue("status"));
        ExchangeRecordActivity records = follow(info, ExchangeRecordActivity.class);
        awaitText(records, "伊利纯牛奶250ml×12盒");
        assertTrue(texts(records).containsAll(Arrays.asList("张晓梅", "-1200积分", "农夫山泉饮用天然水550ml×24瓶", "陈立")));
    }

    @Test
    public void aUsedCodeIsNotConfirmedAgain() throws Exception {
        // EXP3H8D1 is a key that was already used. The information screen still opens, but
        // confirming only shows a toast and the screen stays open.
        PointExchangeScanActivity scan = scan(CODE + "EXP3H8D1");
        TestApp.idleUntil(scan::isFinishing);
        ExchangeInformationActivity info = follow(scan, ExchangeInformationActivity.class);
        awaitText(info, "陈立");
        click(info, R.id.duihuan);
        awaitToast("该兑换码已使用");
        assertTrue(!info.isFinishing());
    }

    @Test
    public void aCodeThatIsNoExchangeCodeIsRefused() throws Exception {
        // A URL without the exchange prefix is refused on the scan screen and starts nothing. A
        // well-formed code with an unknown key passes that check, and the backend's not-found
        // message shows as a toast.
        PointExchangeScanActivity scan = scan("https://m.example/store/1");
        assertEquals("二维码错误，请重新扫码", Screens.toast());
        assertNull(shadowOf(scan).getNextStartedActivity());
        scan(CODE + "NOSUCH01");
        awaitToast("记录不存在");
    }

    @Test
    public void cancelLeavesTheExchangeOpen() throws Exception {
        // Opens the information screen directly, with the scanned text in resultTxt, so no scan is
        // needed.
        Intent intent = new Intent().putExtra("resultTxt", CODE + "EXK7Q2M9");
        ExchangeInformationActivity info = Screens.open(ExchangeInformationActivity.class, intent);
        awaitText(info, "张晓梅");
        // Cancel only closes the screen; no confirmation call is made.
        click(info, R.id.quxiao);
        assertTrue(info.isFinishing());
    }
}
