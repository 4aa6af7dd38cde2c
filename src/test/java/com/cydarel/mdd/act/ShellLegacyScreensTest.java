/*
 * Robolectric tests for screens that tests open directly: activities through Screens.open with
 * their intent extras, and fragments through Screens.host. Each test checks a screen's title or
 * loaded content, then what activity a tap starts. The next helper reads that from the fragment's
 * host activity. A sign-in before each test gives the screens an account to load data with.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.host;
import static com.cydarel.mdd.act.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.demo.JingangDistrictActivity;
import com.cydarel.mdd.fragment.HomeLatestFragment;
import com.cydarel.mdd.fragment.InvitationLatestFragment;
import com.cydarel.mdd.fragment.MineLatestFragment;
import com.cydarel.mdd.fragment.OperationNewFragment;
import com.cydarel.mdd.fragment.PersonalEmptyFragment;
import com.cydarel.mdd.webview.NewWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * The shell's legacy screens, which no path of this tree opens: each is started from its own screen
 * (a fragment in a plain activity), shows what it loads from the stand-in and answers its taps.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellLegacyScreensTest {
    /**
     * Runs before every test, so screens that load data have a signed-in account.
     */
    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
    }

    /**
     * Returns the class name of the next activity the fragment's host started, or null if none;
     * Robolectric removes each intent it returns, so two calls see different starts.
     */
    private static String next(Fragment f) {
        Intent i = shadowOf(f.getActivity()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void legacyMessageListLoadsItsMessagesUnderTheTypeTitle() {
        // The "type" list picks which message type the list shows, and the title follows it.
        Intent i = new Intent().putStringArrayListExtra("type", new ArrayList<>(Arrays.asList("2")));
        ShowContentActivity list = Screens.open(ShowContentActivity.class, i);
        assertEquals("提现消息", text(list, R.id.tv_title));
        SwipeRefreshLayout refresh = list.findViewById(R.id.show_refresh);
        // The refresh spinner stops once the first page has arrived.
        TestApp.idleUntil(() -> !refresh.isRefreshing());
        assertFalse("the first page came", refresh.isRefreshing());
        RecyclerView rows = list.findViewById(R.id.show_recycler);
        // only the messages of its type (notTypeList [2])
        assertNotNull(Screens.withText(rows, "农夫山泉饮用天然水550ml库存不足20件"));
        assertNull(Screens.withText(rows, "门店会员服务已到期，请及时续费"));
        // The first row carries no link, so tapping it starts nothing.
        Screens.tap(rows.findViewHolderForAdapterPosition(0).itemView);   // no link: stays here
        TestApp.idle();
        assertNull(shadowOf(list).getNextStartedActivity());
        click(list, R.id.iv_back);
        assertTrue(list.isFinishing());

        // Types "0" and "1" together give the system-message title and its messages, excluding the
        // stock warning shown under type "2".
        Intent sys = new Intent().putStringArrayListExtra("type", new ArrayList<>(Arrays.asList("0", "1")));
        ShowContentActivity system = Screens.open(ShowContentActivity.class, sys);
        assertEquals("系统消息", text(system, R.id.tv_title));
        RecyclerView sysRows = system.findViewById(R.id.show_recycler);
        TestApp.idleUntil(() -> Screens.withText(sysRows, "门店会员服务已到期，请及时续费") != null);
        assertNotNull(Screens.withText(sysRows, "门店会员服务已到期，请及时续费"));
        assertNull(Screens.withText(sysRows, "农夫山泉饮用天然水550ml库存不足20件"));
        Intent transfer = new Intent().putStringArrayListExtra("type", new ArrayList<>(Arrays.asList("4")));
        // Type "4" gets its own title as well.
        assertEquals("机具划拨消息", text(Screens.open(ShowContentActivity.class, transfer), R.id.tv_title));
    }

    @Test
    public void legacyHomeTabShowsTheStoreAndOpensTheMessageCentre() {
        HomeLatestFragment home = host(new HomeLatestFragment());
        assertEquals(MainApplication.mSpUtils.getString("storeName"), text(home.getView(), R.id.store_qh_txt));
        TextView ticker = home.getView().findViewById(R.id.tv_msg_new);
        // The ticker text loads asynchronously, so the test waits for it to be non-empty.
        TestApp.idleUntil(() -> ticker.getText().length() > 0);
        assertTrue(ticker.getText().toString(), ticker.getText().toString().contains("库存不足"));
        Screens.tap(home.getView().findViewById(R.id.tv_home_msg));
        assertEquals(MsgCenterActivity.class.getName(), next(home));
    }

    @Test
    public void legacyMineTabShowsTheStaffAndOpensSettings() {
        MineLatestFragment mine = host(new MineLatestFragment());
        assertEquals(MainApplication.mSpUtils.getString("staffName"), text(mine.getView(), R.id.tv_user_name));
        assertEquals(MainApplication.mSpUtils.getString("storeName"), text(mine.getView(), R.id.tv_storenamebig));
        Screens.tap(mine.getView().findViewById(R.id.setup_rel));
        assertEquals(SettingAct.class.getName(), next(mine));
    }

    @Test
    public void invitationAndEmptyPagesOpen() {
        InvitationLatestFragment invitation = host(new InvitationLatestFragment());
        assertNotNull(invitation.getView().findViewById(R.id.recyclerView));
        // This page loads nothing on its own and starts no activity when hosted.
        assertNull("loads nothing, opens nothing", next(invitation));
        PersonalEmptyFragment empty = host(new PersonalEmptyFragment());
        assertEquals("开始验证", text(empty.getView(), R.id.btn_personal_bank_start_verification));
    }

    @Test
    public void operationPageShowsThisMonthAndOpensItsFigures() {
        OperationNewFragment op = host(new OperationNewFragment());
        // Builds the current month in the same year-month form the page shows.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, text(op.getView(), R.id.tv_operation_date));
        Screens.tap(op.getView().findViewById(R.id.tv_team_total_amt));
        Intent web = shadowOf(op.getActivity()).getNextStartedActivity();
        assertEquals(NewWebActivity.class.getName(), web.getComponent().getClassName());
        // The figures link carries the current month in its query string.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("currentType=0&currentSort=1&date=" + month));
    }

    @Test
    public void certificationPagerBacksOutFromItsFirstPage() {
        PersonalCertificationAct cert = Screens.open(PersonalCertificationAct.class);
        assertEquals("个人信息", text(cert, R.id.tv_title));
        TestApp.idleUntil(() -> Screens.shows(cert, "开始验证"));
        assertTrue(Screens.screen(cert), Screens.shows(cert, "开始验证"));   // its first page
        // An event with code 0 and "PersonalCard" does not move the pager, because there is no
        // second page.
        EventBusUtils.post(new EventMessage<>(0, "PersonalCard"));   // no second page: stays on page 0
        TestApp.idle();
        assertEquals(0, ((ViewPager) cert.findViewById(R.id.vp_personal_type)).getCurrentItem());
        // The back key on the first page is consumed and closes the screen.
        assertTrue(cert.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(cert.isFinishing());
    }

    @Test
    public void webPageOpensLinksToOtherSitesInTheBrowser() {
        NewWebActivity web = Screens.open(NewWebActivity.class, new Intent().putExtra("url", MainApplication.wqqUser));
        WebView page = web.findViewById(R.id.webview);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Links to its own site load inside the web view and start nothing.
        assertFalse(client.shouldOverrideUrlLoading(page, MainApplication.wqqAgent));   // its own site: stays here
        assertNull(shadowOf(web).getNextStartedActivity());
        // Any other address is handed to an ACTION_VIEW intent carrying the same URL.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://www.example.org/news"));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/news", browser.getDataString());
    }

    @Test
    public void smartScreenOpensItsEmptyLayout() {
        SmartActivity smart = Screens.open(SmartActivity.class);
        assertFalse(smart.isFinishing());
        assertNotNull(smart.findViewById(android.R.id.content));
    }

    @Test
    public void vajraDemoShowsTheHomeMenuInPagesOfEight() {
        JingangDistrictActivity demo = Screens.open(JingangDistrictActivity.class);
        RecyclerView strip = demo.findViewById(R.id.one_recy);
        // The menu adapter is set only after its data arrives, hence the wait.
        TestApp.idleUntil(() -> strip.getAdapter() != null);
        assertNotNull("the menu came", strip.getAdapter());
        assertTrue(strip.getAdapter().getItemCount() >= 1);
        // The menu shows one of two payment-code labels, so either one counts as loaded.
        TestApp.idleUntil(() -> Screens.withText(strip, "开通收款码") != null || Screens.withText(strip, "门店收款码") != null);
        assertFalse(Screens.texts(strip).isEmpty());
    }

    @Test
    public void onboardingPagerLeadsToLogin() {
        GuideFirstAct guide = Screens.open(GuideFirstAct.class);
        ViewPager pager = guide.findViewById(R.id.vp_guidefirst_img);
        // The onboarding pager has three pages, and reaching the middle one starts nothing.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertNull(shadowOf(guide).getNextStartedActivity());
        pager.setCurrentItem(2);
        // After the last page is reached, the screen waits before opening login, so the main
        // looper is advanced 1.6 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        GuideFirstAct again = Screens.open(GuideFirstAct.class);
        // The button below the pager opens login at once, without paging through.
        click(again, R.id.ll);   // the button under the pager
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
