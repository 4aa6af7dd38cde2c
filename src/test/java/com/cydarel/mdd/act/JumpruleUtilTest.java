/*
 * Tests how JumpruleUtil maps string keys to screens. Keys are reached by tapping the home menu
 * and the mine grid of MainAct, and by calling Jumprule directly. MainActTest's homeTabSetUp and
 * homeTabTearDown prepare and clear the shared state around each test. Before each tap or call,
 * the queue of started intents is drained, so Screens.next afterwards returns what that one key
 * started, and null means it started nothing. Keys beginning with "add" carry a web address that
 * opens in NewWebActivity.
 */
package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.member.MemberRevisionActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.webview.NewWebActivity;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ykutils.JumpruleUtil: the keys of the home menu and the mine grid, and "add…" web addresses. */
@RunWith(RobolectricTestRunner.class)
public class JumpruleUtilTest {

    @Before
    public void setUp() throws Exception {
        MainActTest.homeTabSetUp();
    }

    @After
    public void tearDown() throws Exception {
        MainActTest.homeTabTearDown();
    }

    /**
     * Finds the view showing the label under root, taps the holder view with rowId that contains
     * it, and returns the intent that was started, or null.
     */
    private static Intent tapped(MainAct act, View root, String label, int rowId) {
        while (Screens.next(act) != null) {
        }
        Screens.tap(Screens.holder(Screens.withText(root, label), rowId));
        return Screens.next(act);
    }

    @Test
    public void homeMenuTileOpensItsScreen() throws Exception {
        MainAct act = MainActTest.openMain();
        Intent next = tapped(act, act.findViewById(R.id.scrollView), "会员管理", R.id.llAll);   // key Member
        assertEquals(MemberRevisionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cashierTileOffersRenewalWhileTheMembershipHasRunOut() throws Exception {
        MainAct act = MainActTest.openMain();
        // The backend's membership state reads 0 here. With that value the cashier key shows the
        // renewal dialog instead of opening a screen.
        assertEquals(0, MainApplication.mSpUtils.getInt("availableType"));   // the stand-in: expired
        Intent next = tapped(act, act.findViewById(R.id.scrollView), "收银台", R.id.llAll);    // key ShouYin
        assertEquals(null, next);
        Dialog renew = MainActTest.dialogShowing("立即续费");
        assertNotNull(renew);
        Screens.tap(renew.findViewById(R.id.renewal_tv));
        assertEquals(OpenMemberActivity.class.getName(), Screens.next(act).getComponent().getClassName());
    }

    @Test
    public void mineGridCustomerServiceOpensTheChat() throws Exception {
        MainAct act = MainActTest.openMain();
        Screens.tap(act.findViewById(R.id.mine_rb_tab));
        // The mine page is the third child of the view pager. Its grid fills in later, so the test
        // polls for up to 2000 ms for one of its labels.
        View mine = ((ViewPager) act.findViewById(R.id.fragment_vp)).getChildAt(2);
        TestApp.runUntil(() -> Screens.withText(mine, "客服中心") != null, 2000);
        Intent next = tapped(act, mine, "客服中心", R.id.item_lin);                             // key kfzx
        assertEquals(ExclusiveKefuAct.class.getName(), next.getComponent().getClassName());
        next = tapped(act, mine, "权限管理", R.id.item_lin);                                    // key qxgl (perm auth)
        assertEquals(AdministrationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void openStoreOpensThePageOfTheStoresPaymentGate() throws Exception {
        MainAct act = MainActTest.openMain();
        TestApp.quiet();       // the home page stored the stand-in's gate id
        while (Screens.next(act) != null) {
        }
        new JumpruleUtil(act).Jumprule("Openstore", "");
        Intent next = Screens.next(act);
        assertEquals(NewWebActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // The address is API_BASE_URL_JINGANG plus the AppOpenStores path, with the session token
        // as a Bearer value. Only this prefix is checked, so further query parameters may follow
        // it.
        assertTrue(String.valueOf(url), url != null && url.startsWith(MainApplication.API_BASE_URL_JINGANG
                + "AppOpenStores?isAPP=1&Apptoken=Bearer " + MainApplication.mSpUtils.getString("tokenId")));
        // 收款码 of a store without one: the dialog's 好的 opens the same page
        new JumpruleUtil(act).Jumprule("Collectioncode", "");
        // The dialog is shown after queued work, so the test idles until the current dialog is an
        // AlertDialog.
        TestApp.idleUntil(() -> Screens.dialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) Screens.dialog();
        assertEquals("您当前未开通收款码，请先进行商家认证。", ((android.widget.TextView) ask.findViewById(android.R.id.message)).getText().toString());
        Screens.tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        TestApp.idle();
        next = Screens.next(act);
        assertEquals(NewWebActivity.class.getName(), next.getComponent().getClassName());
        // The dialog's positive button opens exactly the same address that the Openstore key
        // opened.
        assertEquals(url, next.getStringExtra("url"));
    }

    @Test
    public void openStoreOfAStoreWithoutAPaymentGateOpensNoBrokenPage() throws Exception {
        MainAct act = MainActTest.openMain();
        TestApp.quiet();
        // With gateId null, Openstore starts nothing, and the positive button of the
        // Collectioncode dialog starts nothing either.
        MainApplication.mSpUtils.putString("gateId", null);   // the store's reply names no gate
        while (Screens.next(act) != null) {
        }
        new JumpruleUtil(act).Jumprule("Openstore", "");
        assertEquals(null, Screens.next(act));
        new JumpruleUtil(act).Jumprule("Collectioncode", "");
        TestApp.idleUntil(() -> Screens.dialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) Screens.dialog();
        Screens.tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        TestApp.idle();
        assertEquals(null, Screens.next(act));
    }

    @Test
    public void anAddKeyIsAWebAddress() throws Exception {
        MainAct act = MainActTest.openMain();
        while (Screens.next(act) != null) {
        }
        new JumpruleUtil(act).Jumprule("addhttp://127.0.0.1/weimodorder", "");
        Intent next = Screens.next(act);
        assertEquals(NewWebActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // The address after "add" is kept and a query string is added to it, so only the part up
        // to '?' is checked.
        assertTrue(url, url.startsWith("http://127.0.0.1/weimodorder?"));
        // an unknown key opens nothing
        new JumpruleUtil(act).Jumprule("NoSuchKey", "");
        assertEquals(null, Screens.next(act));
    }
}
