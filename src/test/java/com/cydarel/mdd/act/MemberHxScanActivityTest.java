/*
 * Robolectric tests for the member code scanner opened from the cashier order. setUp signs in and
 * creates a member through the API, then keeps the new id. The scan helper taps the order's scan
 * button, builds the scanner from the started intent and feeds it a code through its private scan
 * callback, because there is no camera. A code holding the member id closes the scanner and
 * reopens the order with the member shown; a code without one leaves the scanner open with a
 * toast.
 */
package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.writeoff.AddWriteOffActivity;
import com.cydarel.mdd.act.writeoff.AddWriteOffActivityTest;
import com.google.zxing.client.android.other.OnScanCallback;
import com.google.zxing.client.android.view.ScanSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Scanning a member's code on the cashier order: the member's phone and name fill the order. */
@RunWith(RobolectricTestRunner.class)
public class MemberHxScanActivityTest {
    /**
     * Used as phone, loginPhone and realPhone, so the number checked on the order matches
     * whichever field is read.
     */
    private static final String PHONE = "13700002222";
    private String memberId;

    @Before
    public void signIn() throws Exception {
        String token = TestApp.signIn();
        Screens.grantPermissions();
        // Creates the member through the API and keeps the new id, which the scanned code must
        // carry.
        memberId = TestApp.call("POST", "member/", "{\"phone\":\"" + PHONE + "\",\"loginPhone\":\"" + PHONE
                + "\",\"realPhone\":\"" + PHONE + "\",\"userName\":\"孙悦\",\"points\":\"350\",\"status\":\"1\",\"avatar\":\"\"}",
                token).getJSONObject("data").getString("id");
    }

    /** The order's 扫码 opens the scanner; its camera (none here) hands over this code. */
    private static MemberHxScanActivity scan(AddWriteOffActivity order, String code) throws Exception {
        Screens.tap(order.findViewById(R.id.saovip));
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(MemberHxScanActivity.class.getName(), next.getComponent().getClassName());
        // The order starts the scanner with request code 10087 under the syddym extra.
        assertEquals(10087, next.getIntExtra("syddym", 0));
        MemberHxScanActivity scan = Robolectric.buildActivity(MemberHxScanActivity.class, next).create().get();
        // The scanner's private callback field is read by reflection and called directly with the
        // code, standing in for a real scan.
        java.lang.reflect.Field f = ScanSurfaceView.class.getDeclaredField("callback");
        f.setAccessible(true);
        ((OnScanCallback) f.get(scan.findViewById(R.id.scan_surface_view))).onScanSuccess(code, null);
        return scan;
    }

    @Test
    public void scannedMemberFillsTheOrder() throws Exception {
        AddWriteOffActivity order = AddWriteOffActivityTest.openOrder();
        // The code carries the member id and storeId=1 as query-style pairs.
        MemberHxScanActivity scan = scan(order, "id=" + memberId + "&storeId=1");
        TestApp.idleUntil(scan::isFinishing);
        assertTrue(scan.isFinishing());
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(AddWriteOffActivity.class.getName(), next.getComponent().getClassName());
        // The reopened order is marked as coming from a member scan by isvipscan "10086".
        assertEquals("10086", next.getStringExtra("isvipscan"));
        // A new order is built from the scanner's intent, and the member's phone, name and points
        // must appear on it.
        AddWriteOffActivity withMember = Robolectric.buildActivity(AddWriteOffActivity.class, next).setup().get();
        assertEquals(PHONE, ((TextView) withMember.findViewById(R.id.userPhone)).getText().toString());
        assertTrue(Screens.screen(withMember), Screens.waitFor(withMember, "孙悦 | 350 积分"));
    }

    @Test
    public void codeWithoutMemberIdSaysScanAgain() throws Exception {
        AddWriteOffActivity order = AddWriteOffActivityTest.openOrder();
        // This code has no id= pair, so no member can be read from it.
        MemberHxScanActivity scan = scan(order, "https://m.example/goods/6901028075763");
        TestApp.idle();
        assertEquals("二维码错误，请重新扫码", Screens.toast());
        // The scanner stays open so the user can scan again.
        assertFalse(scan.isFinishing());
    }
}
