/*
 * Robolectric tests for the main screen after sign-in, run against the app's backend. Each test
 * opens the screen through openMain, then taps views and checks texts, dialogs, toasts and the
 * intents the screen starts. setUp and tearDown wrap every test in homeTabSetUp and
 * homeTabTearDown. Those reset the shared store state: remaining days, and the owner's store,
 * which storeId set to "2" records after a switch. That way a test that switches store or expires
 * the stores leaves nothing behind. The helpers are static and package-visible and find dialogs
 * among those Robolectric recorded as shown, keeping only the ones still open.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.writeoff.NewAddAtemActivity;
import com.cydarel.mdd.base.MainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The main shell after sign-in: home and mine tabs, the first-run prompts and the centre button. */
@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    @Before
    public void setUp() throws Exception {
        // The work sits in a static, package-visible helper, so other tests in this package can
        // prepare the home tab the same way.
        homeTabSetUp();
    }

    @After
    public void tearDown() throws Exception {
        homeTabTearDown();
    }

    /** Before a test of the home tab: the stand-in runs and the stores have days left. */
    static void homeTabSetUp() throws Exception {
        Backend.start();
        TestApp.idle();
        // The stores must have days left before the main screen opens;
        // aStoreWhoseMembershipRanOutIsSignedOut shows that without them the screen finishes and
        // signs out.
        TestApp.storesHaveDaysLeft(true);
    }

    /** After it: the screens closed, the stores run out again and the owner back in the first store. */
    static void homeTabTearDown() throws Exception {
        Screens.settle();
        // Undoes what tests change: stores back to no days left, and the owner back in the first
        // store after tests that switch to the second.
        TestApp.storesHaveDaysLeft(false);
        TestApp.ownerBackInFirstStore();
    }

    /** This month's sales of the first store: today's and, but on the 1st, yesterday's. */
    static final String MONTH = new java.text.SimpleDateFormat("dd").format(new java.util.Date()).equals("01") ? "1160.80" : "1230.00";

    static MainAct openMain() throws Exception {
        TestApp.signIn();
        TestApp.storesHaveDaysLeft(true);
        MainAct act = Screens.open(MainAct.class);
        View root = act.getWindow().getDecorView();
        // Waits until the cashier shortcut label is on screen and today's sales read 1160.80, so
        // callers get the first store's loaded figures and not empty fields; 4000 is the limit
        // handed to runUntil.
        TestApp.runUntil(() -> Screens.withText(root, "收银台") != null
                && "1160.80".equals(text(act, R.id.salestodaymoney_txt)), 4000);
        return act;
    }

    static Dialog dialogShowing(String word) {
        // ShadowDialog keeps every dialog shown during the test, dismissed ones included, so
        // isShowing filters to open ones; the first whose screen text contains the word is
        // returned, null if none matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Screens.screen(d.getWindow().getDecorView()).contains(word)) {
                return d;
            }
        }
        return null;
    }

    /** The home's store picker, opened from the store's name, once it lists both stores. */
    private static RecyclerView storeList(MainAct act) {
        Screens.tap(act.findViewById(R.id.store_qh_txt));
        // The picker appears after the tap, so its dialog is polled for before its list is looked
        // up.
        TestApp.idleUntil(() -> dialogShowing("选择门店") != null);
        RecyclerView list = dialogShowing("选择门店").findViewById(R.id.rele_storelist);
        // Rows are bound after the dialog shows; waiting for exactly two children means both
        // stores can be found by name once this returns.
        TestApp.idleUntil(() -> list.getChildCount() == 2);
        return list;
    }

    @Test
    public void homeShowsTheStoresFiguresMenuAndShortcuts() throws Exception {
        MainAct act = openMain();
        // Page 0 of the view pager is the home tab; mineTabShowsTheProfile shows the mine tab is
        // page 2.
        assertEquals(0, ((ViewPager) act.findViewById(R.id.fragment_vp)).getCurrentItem());
        assertEquals("悦享生活便利店(中山路店)", text(act, R.id.store_qh_txt));
        // today / yesterday / month from the store's orders, its stock and this month's stock-in
        assertEquals("19", text(act, R.id.salestodayhe_txt));
        assertEquals("/3", text(act, R.id.salestodayke_txt));
        assertEquals("69.20", text(act, R.id.yesterdaysaleamt));
        // MONTH is 1160.80 + 69.20 = 1230.00 on most days, because yesterday's 69.20 falls in the
        // same month; on the 1st, yesterday is last month, so only today's 1160.80 counts.
        assertEquals(MONTH, text(act, R.id.totalsaleamt_txt));
        assertEquals("183", text(act, R.id.boxTotalStock_txt));
        assertEquals("72", text(act, R.id.byrk_he_txt));
        // rowOf finds the category's row in the stock list, and the count is read from inside that
        // row only.
        View water = Screens.rowOf(act.findViewById(R.id.kucun_recy), "饮用水");     // stock per category
        assertEquals("120", text(water, R.id.counttxt));
        String home = Screens.screen(act.findViewById(R.id.scrollView));
        // The shortcut labels are checked against all text in the scroll view, so their order and
        // position do not matter.
        for (String w : new String[]{"同城送货", "我的任务", "品牌专区", "订货商城", "收银台", "会员管理", "库存盘点"}) {
            assertTrue(w + " in " + home, home.contains(w));
        }
        assertTrue(home, text(act, R.id.xinxi_txt).startsWith("用户"));
    }

    @Test
    public void aSessionWithoutTheStaffIdStillOpensHome() throws Exception {
        TestApp.signIn();
        TestApp.storesHaveDaysLeft(true);
        // putString("id", "") only clears the saved staff id; the rest of the sign-in stays in
        // place.
        MainApplication.mSpUtils.putString("id", "");       // a past login that stored no staff id
        MainAct act = Screens.open(MainAct.class);
        View root = act.getWindow().getDecorView();
        TestApp.runUntil(() -> Screens.withText(root, "收银台") != null, 4000);
        // Home loading and the screen not finishing show that an empty id does not send the user
        // away.
        assertFalse(act.isFinishing());
    }

    @Test
    public void aStoreWhoseMembershipRanOutIsSignedOut() throws Exception {
        // The days are taken away before sign-in, so the main screen sees an expired store from
        // its first load.
        TestApp.storesHaveDaysLeft(false);
        TestApp.signIn();
        MainAct act = Screens.open(MainAct.class);
        TestApp.runUntil(act::isFinishing, 4000);
        assertEquals("账号已过期，请续费继续使用", Screens.toast());
        // The stored tokenId is emptied, so the session is gone and not just the screen.
        assertEquals("", MainApplication.mSpUtils.getString("tokenId"));
        Intent next;
        // Takes started intents one at a time until one targets LoginActivity; next ends null only
        // if none did, and the assert below rejects that.
        while ((next = Screens.next(act)) != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
        }
        assertNotNull(next);
    }

    @Test
    public void firstRunAsksToSetAPassword() throws Exception {
        MainAct act = openMain();
        // The flag is read with default true, so false means it was stored as false by the time
        // home loaded.
        assertFalse(MainApplication.mlockSpUtils.getBoolean("isfirstPass", true));
        Dialog prompt = dialogShowing("设置登录密码");
        assertNotNull(prompt);
        Screens.tap(Screens.withText(prompt.getWindow().getDecorView(), "去设置"));
        Intent next;
        // Same drain as above, looking for the password screen among everything the main screen
        // started.
        while ((next = Screens.next(act)) != null && !FindPwdActivity.class.getName().equals(next.getComponent().getClassName())) {
        }
        assertNotNull(next);
        // The password screen is opened in its change-password mode, chosen by the title extra.
        assertEquals("修改登录密码", next.getStringExtra("title"));
    }

    @Test
    public void theCentreButtonStartsASale() throws Exception {
        MainAct act = openMain();
        // Empties the queue of intents started while loading, so the next one read comes from the
        // tap.
        while (Screens.next(act) != null) {
        }
        Screens.tap(act.findViewById(R.id.send_igv));
        Intent next = Screens.next(act);
        assertEquals(NewAddAtemActivity.class.getName(), next.getComponent().getClassName());
        // An empty codedContent means the sale starts with no scanned code.
        assertEquals("", next.getStringExtra("codedContent"));
    }

    @Test
    public void withoutTheCashierFeatureTheCentreButtonOffersTheUpgrade() throws Exception {
        MainAct act = openMain();
        // The permission list is replaced after home has loaded and before the tap, so the button
        // decides from what is stored at tap time.
        MainApplication.mSpUtils.putString("PermissionList", "[\"order:create\"]");
        while (Screens.next(act) != null) {
        }
        Screens.tap(act.findViewById(R.id.send_igv));
        assertNotNull(dialogShowing("当前门店版本不包含此功能"));
        // With only the cashier feature listed, the feature check passes but the next check fails:
        // a no-permission toast shows and nothing is started.
        MainApplication.mSpUtils.putString("PermissionList", "[\"store:order:cashier\"]");
        Screens.tap(act.findViewById(R.id.send_igv));
        assertEquals("暂无权限", Screens.toast());
        assertEquals(null, Screens.next(act));
    }

    @Test
    public void mineTabShowsTheProfile() throws Exception {
        MainAct act = openMain();
        Screens.tap(act.findViewById(R.id.mine_rb_tab));
        assertEquals(2, ((ViewPager) act.findViewById(R.id.fragment_vp)).getCurrentItem());
        // The condition is never true, so this just runs for the full 300 limit, giving the mine
        // page time to fill.
        TestApp.runUntil(() -> false, 300);
        String mine = Screens.screen(((ViewPager) act.findViewById(R.id.fragment_vp)).getChildAt(2));
        assertTrue(mine, mine.contains("王建国"));
        assertEquals("2", coupons(act));    // the store's two coupons, as Mine › 优惠券 lists them
    }

    /** The coupon badge of the mine tab, once it shows. */
    static String coupons(MainAct act) {
        // The badge stays hidden until the coupons load, so visibility is the sign its count is
        // final.
        TestApp.runUntil(() -> act.findViewById(R.id.quanNum_tv).getVisibility() == View.VISIBLE, 2000);
        return text(act, R.id.quanNum_tv);
    }

    /**
     * The home's advert dialog (app/advertise/3), once its picture has come: the picture fills its
     * card in the colour the stand-in serves at the advert's address; the dialog is saved as a PNG.
     */
    static Dialog advertWithItsPicture(String shot) throws Exception {
        // The advert dialog appears after home's requests return, so it is polled for before it is
        // read.
        TestApp.idleUntil(() -> advert() != null);
        Dialog ad = advert();
        assertNotNull("the advert shows", ad);
        // The banner's first ImageView exists before its image arrives; waiting for a drawable
        // means the picture has really loaded.
        TestApp.idleUntil(() -> picture(ad) != null && picture(ad).getDrawable() != null);
        // Runs pending frames so the loaded picture is laid out and drawn before the window is
        // captured.
        TestApp.frames();
        View window = ad.getWindow().getDecorView();
        // Reads the advert's picture address from the same API the app uses, so the expected
        // colour comes from the picture actually served.
        String url = TestApp.call("GET", "app/advertise/3", null, null).getJSONObject("data").getString("picture");
        int colour;
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            // The picture is one colour, so its top-left pixel is the colour expected anywhere the
            // picture is drawn.
            colour = BitmapFactory.decodeStream(r.body().byteStream()).getPixel(0, 0);
        }
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the decor view into an ARGB bitmap needs real rendering, which the calling test
        // turns on with GraphicsMode NATIVE.
        window.draw(new Canvas(bitmap));
        // The capture is written under target/, relative to the working directory, named after the
        // shot argument.
        try (java.io.OutputStream o = new java.io.FileOutputStream("target/" + shot + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        View card = ad.findViewById(R.id.card_dialog);
        int[] at = new int[2];
        // getLocationInWindow gives the card's offset inside the window, matching the bitmap's
        // coordinates. For a 600×400 card at (40, 300), the pixel checked is (340, 500), the
        // card's centre.
        card.getLocationInWindow(at);
        // Comparing hex strings makes a failed match print both colours readably.
        assertEquals(Integer.toHexString(colour), Integer.toHexString(
                bitmap.getPixel(at[0] + card.getWidth() / 2, at[1] + card.getHeight() / 2)));
        return ad;
    }

    static Dialog advert() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The banner view marks the advert dialog; other open dialogs lack it.
            if (d.isShowing() && d.findViewById(R.id.yk_home_banner) != null) {
                return d;
            }
        }
        return null;
    }

    /** The picture of the advert's banner. */
    static ImageView picture(Dialog ad) {
        List<ImageView> pages = Screens.all(ad.findViewById(R.id.yk_home_banner), ImageView.class);
        // Returns null until the banner has built a page, so callers can poll it as a condition.
        return pages.isEmpty() ? null : pages.get(0);
    }

    /** A tap on the advert's picture follows its link (jumpUrl TASK: my tasks) and closes it. */
    static void tapTheAdvert(MainAct act, Dialog ad) {
        // Clears intents started so far, so the one read after the tap comes from the advert.
        while (Screens.next(act) != null) {
        }
        Screens.tap(picture(ad));
        assertEquals(MyTaskListActivity.class.getName(), Screens.next(act).getComponent().getClassName());
        assertFalse(ad.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHomeAdvertShowsItsPictureAndATapFollowsIt() throws Exception {
        MainAct act = openMain();
        tapTheAdvert(act, advertWithItsPicture("home-advert"));
        // the 人民路店, picked on the home, opens the home with the advert again
        RecyclerView list = storeList(act);
        Screens.tap(Screens.holder(Screens.withText(list, "悦享生活便利店(人民路店)"), R.id.xuanzhong_lin));
        // Waits until the new storeId is saved before closing the screens, so the reopened screen
        // reads the second store.
        TestApp.idleUntil(() -> "2".equals(MainApplication.mSpUtils.getString("storeId")));
        Screens.settle();
        // A fresh main screen is opened for the second store, and 287.00 is that store's sales for
        // today.
        MainAct second = Screens.open(MainAct.class);
        TestApp.runUntil(() -> "287.00".equals(text(second, R.id.salestodaymoney_txt)), 4000);
        tapTheAdvert(second, advertWithItsPicture("home-advert-2"));
    }

    @Test
    public void switchingTheStoreFromHome() throws Exception {
        MainAct act = openMain();
        RecyclerView list = storeList(act);
        Dialog pick = dialogShowing("选择门店");
        assertNotNull(pick);
        Screens.tap(Screens.holder(Screens.withText(list, "悦享生活便利店(人民路店)"), R.id.xuanzhong_lin));
        // Checked right after the tap with no idling: the picker closes at once, while the store
        // name updates later.
        assertFalse(pick.isShowing());
        TestApp.idleUntil(() -> "悦享生活便利店(人民路店)".equals(text(act, R.id.store_qh_txt)));
        assertEquals("悦享生活便利店(人民路店)", text(act, R.id.store_qh_txt));
        assertEquals("2", MainApplication.mSpUtils.getString("storeId"));
        // the home figures are that store's own: its one sale today
        TestApp.runUntil(() -> "287.00".equals(text(act, R.id.salestodaymoney_txt)), 4000);
        assertEquals("25", text(act, R.id.boxTotalStock_txt));
        Screens.tap(act.findViewById(R.id.mine_rb_tab));
        // coupons alone would return as soon as the badge is visible, still showing the old count
        // 2, so this waits for the second store's count first.
        TestApp.runUntil(() -> "1".equals(text(act, R.id.quanNum_tv)), 3000);
        assertEquals("1", coupons(act));    // the other store has one coupon
    }

    @Test
    public void aStoreWithoutStockRightsKeepsNoneOfTheLastStoresStock() throws Exception {
        MainAct act = openMain();
        RecyclerView stock = act.findViewById(R.id.kucun_recy);
        // The stock list must start non-empty, so its later count of zero proves the first store's
        // rows were cleared.
        assertTrue(stock.getAdapter().getItemCount() > 0);
        // the staff may see neither stock nor sales in the store switched to
        Backend.set("{\"collection\":\"role\",\"id\":1,\"fields\":{\"permissions\":[\"order:create\"]}}");
        RecyclerView list = storeList(act);
        Screens.tap(Screens.holder(Screens.withText(list, "悦享生活便利店(人民路店)"), R.id.xuanzhong_lin));
        // "--" is the placeholder the home shows when a figure is withheld; waiting on it means
        // the switch has been handled.
        TestApp.runUntil(() -> "--".equals(text(act, R.id.byrk_he_txt)), 4000);
        assertEquals(0, stock.getAdapter().getItemCount());
        assertEquals("--", text(act, R.id.boxTotalStock_txt));
        assertEquals("", text(act, R.id.theTotalStock_txt));
        assertEquals(View.GONE, act.findViewById(R.id.salestodayke_txt).getVisibility());
    }

    @Test
    public void theStorePickerMarksTheStoreSignedIn() throws Exception {
        MainAct act = openMain();
        RecyclerView list = storeList(act);
        // the owner is in the 中山路店: its row, and only its row, says so
        assertNotNull(Screens.withText(Screens.row(list, "悦享生活便利店(中山路店)"), "当前门店"));
        // row limits the search to one store's row, so the marker is tied to the store it sits
        // beside.
        assertNull(Screens.withText(Screens.row(list, "悦享生活便利店(人民路店)"), "当前门店"));
    }
}
