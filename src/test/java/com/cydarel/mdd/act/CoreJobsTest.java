/*
 * Robolectric tests of screens reached from several places: NewWebActivity opened directly or
 * through JumpruleUtil, WarehousingScanActivity with no camera, ExclusiveKefuAct from the mine
 * tab, and the cashier page's entries in MainAct. Each test signs in first; loaded reads back the
 * URL the page's WebView was last asked to load. Navigation is checked through the next started
 * Intent from Screens.next, and side effects through toasts, the clipboard, dialogs and the
 * shadow's result code.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.writeoff.NewAddAtemActivity;
import com.cydarel.mdd.act.writeoff.WriteOffRecordAct;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.webview.NewWebActivity;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Shared screens: the web page, the one-code scanner, customer service, and the cashier tab page. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    @Before
    public void setUp() throws Exception {
        TestApp.signIn();
        TestApp.storesHaveDaysLeft(true);
    }

    @After
    public void tearDown() {
        Screens.settle();
    }

    private static String loaded(NewWebActivity web) {
        // Robolectric's WebView renders nothing, so the shadow's record of the last loaded URL is
        // what shows which page was opened.
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void agreementOpensInTheWebPage() {
        // as the launcher's terms dialog and the settings' links open it
        NewWebActivity web = Screens.open(NewWebActivity.class, new Intent().putExtra("url", MainApplication.wqqUser));
        // A plain url extra is loaded unchanged and the page shows its header with both share and
        // right-title views hidden.
        assertEquals(MainApplication.wqqUser, loaded(web));
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_head).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.share_wsbk).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.tv_rt_title).getVisibility());
        Screens.tap(web.findViewById(R.id.iv_back));
        assertTrue(web.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the share card's QR image is read back
    public void creditCardPageOffersSharingAndCustomerService() {
        Activity host = Screens.open(ExclusiveKefuAct.class);
        // The jump key alone makes the host start NewWebActivity; the test then opens that page
        // with the captured Intent.
        new JumpruleUtil(host).Jumprule("CreditCardProcessing", "");
        Intent next = Screens.next(host);
        assertEquals(NewWebActivity.class.getName(), next.getComponent().getClassName());
        NewWebActivity web = Screens.open(NewWebActivity.class, next);
        String url = loaded(web);
        // The URL is the base address, the key and a query with store 1 and a bearer token; only
        // the prefix is compared because the token differs per sign-in, and the full URL is the
        // failure message.
        assertTrue(url, url.startsWith(MainApplication.API_BASE_URL_JINGANG + "CreditCardProcessing?isAPP=1&storeId=1&Apptoken=Bearer "));
        assertEquals(View.VISIBLE, web.findViewById(R.id.share_wsbk).getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.iv_rt_title).getVisibility());
        // 分享: the card carries the QR code of the page for this store
        TestApp.quiet();
        Screens.tap(web.findViewById(R.id.share_wsbk));
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.analysisImg);
        // The share dialog's QR image is decoded back to text and must point at this page for
        // store 1.
        assertEquals("https://public.example/door/CreditCardProcessing?storeId=1", Screens.qrText(qr));
        Screens.tap(web.findViewById(R.id.iv_rt_title));
        // The right-title icon on this page leads to ExclusiveKefuAct.
        assertEquals(ExclusiveKefuAct.class.getName(), Screens.next(web).getComponent().getClassName());
    }

    @Test
    public void sharedPageLoadsTheAddressAfterItsPrefix() {
        NewWebActivity web = Screens.open(NewWebActivity.class,
                new Intent().putExtra("url", "h5sharehttp://127.0.0.1/weimodorder?storeId=1"));
        assertEquals("分享", text(web, R.id.tv_rt_title));
        assertEquals("http://127.0.0.1/weimodorder?storeId=1", loaded(web));
    }

    @Test
    public void scannerReportsTheCameraUnavailableAndReturnsNothing() {
        // as the stock-in, loss and transfer screens start it for a result
        WarehousingScanActivity scan = Screens.open(WarehousingScanActivity.class, new Intent());
        TestApp.idle();
        assertEquals("失败：相机不可用", Screens.toast());
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }

    @Test
    public void customerServiceFromTheMineGrid() throws Exception {
        MainAct main = MainActTest.openMain();
        Screens.tap(main.findViewById(R.id.mine_rb_tab));
        // Child 2 of the pager's views is taken as the mine page after its tab is tapped.
        View mine = ((ViewPager) main.findViewById(R.id.fragment_vp)).getChildAt(2);
        // The grid fills in after opening, so the test waits up to 2000 for the entry to appear.
        TestApp.runUntil(() -> Screens.withText(mine, "客服中心") != null, 2000);
        // Drains the Intents already started while MainAct opened, so the next one read is the one
        // this tap starts.
        while (Screens.next(main) != null) {
        }
        Screens.tap(Screens.holder(Screens.withText(mine, "客服中心"), R.id.item_lin));
        Intent next = Screens.next(main);
        assertEquals(ExclusiveKefuAct.class.getName(), next.getComponent().getClassName());
        ExclusiveKefuAct kefu = Screens.open(ExclusiveKefuAct.class, next);
        assertEquals("专属客服", text(kefu, R.id.tv_title));
        // the WeChat id MainAct stored from the stand-in's app information
        assertEquals("yuexiang_kefu", text(kefu, R.id.tv_kefu_wx_num));
        Screens.tap(kefu.findViewById(R.id.tv_kefu_copy));
        assertEquals("复制成功", Screens.toast());
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yuexiang_kefu", cm.getText().toString());
        Screens.tap(kefu.findViewById(R.id.tv_kefu_wx));
        // Without the messaging app installed, this button only shows a toast.
        assertEquals("您需要安装微信客户端", Screens.toast());
        Screens.tap(kefu.findViewById(R.id.iv_exclusivskefu_kf));
        assertEquals("在线客服暂不可用，请添加客服微信或拨打客服电话", Screens.toast());
        Screens.tap(kefu.findViewById(R.id.iv_exclusivskefu_df));
        // The phone icon starts a dial Intent with the support number rather than calling.
        Intent dial = Screens.next(kefu);
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-826-1188", dial.getData().toString());
    }

    @Test
    public void cashierPageOpensItsThreeEntries() throws Exception {
        MainAct main = MainActTest.openMain();
        ((ViewPager) main.findViewById(R.id.fragment_vp)).setCurrentItem(1);
        TestApp.idle();
        View page = ((ViewPager) main.findViewById(R.id.fragment_vp)).getChildAt(1);
        assertNotNull(Screens.withText(page, "收银"));
        // Drained for the same reason as on the mine page: each entry's Intent must be the next
        // one read.
        while (Screens.next(main) != null) {
        }
        Screens.tap(Screens.holder(Screens.withText(page, "手动核销"), R.id.manualwriteoff_lin));
        Intent next = Screens.next(main);
        assertEquals(NewAddAtemActivity.class.getName(), next.getComponent().getClassName());
        // Manual write-off opens with an empty codedContent extra, as opposed to one filled from a
        // scan.
        assertEquals("", next.getStringExtra("codedContent"));
        Screens.tap(Screens.holder(Screens.withText(page, "扫码核销"), R.id.scancode_lin));
        assertEquals(MemberHxScanActivity.class.getName(), Screens.next(main).getComponent().getClassName());
        Screens.tap(Screens.holder(Screens.withText(page, "核销记录"), R.id.hexiaojilu_lin));
        assertEquals(WriteOffRecordAct.class.getName(), Screens.next(main).getComponent().getClassName());
    }
}
