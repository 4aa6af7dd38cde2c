/*
 * Tests the home tab's latest-order line and its sales and stock cards against the local backend.
 * MainActTest.openMain provides a signed-in main screen, and AddWriteOffActivityTest.openOrder is
 * reused to place a real sale. The figures come from seeded backend data. Backend.set rewrites
 * single records, such as the user's store or a role's permissions, so the same screens can be
 * reopened in another state. tapCard empties the queue of started screens before each tap, so its
 * result is only what that tap started.
 */
package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.writeoff.AddWriteOffActivity;
import com.cydarel.mdd.act.writeoff.AddWriteOffActivityTest;
import com.cydarel.mdd.act.writeoff.ConfirmOrderActivity;
import com.cydarel.mdd.base.MainApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's sales and stock cards open the figures screens, when the store's summary allows it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFigureCardsTest {

    @After
    public void tearDown() throws Exception {
        Screens.settle();
    }

    /**
     * Drains every intent already recorded as started, idles the looper, taps the view, and
     * returns the intent that this tap started, or null when it started none.
     */
    private static Intent tapCard(MainAct main, int id) {
        while (Screens.next(main) != null) {
        }
        TestApp.idle();
        Screens.tap(main.findViewById(id));
        return Screens.next(main);
    }

    /** The latest-order card: the signed-in store's newest sale, a new one as soon as it is made. */
    @Test
    public void latestOrderCardShowsTheStoresNewestSale() throws Exception {
        MainAct main = MainActTest.openMain();
        // The latest-order text is loaded after the screen opens, so the test polls until it is
        // non-empty or 4000 ms pass.
        TestApp.runUntil(() -> Screens.text(main, R.id.xinxi_txt).length() > 0, 4000);
        assertEquals("用户散客，购买商品110.80", Screens.text(main, R.id.xinxi_txt));
        // a sale at the till with no member: the customer is 散客, as in the seeded walk-in sales
        Screens.grantPermissions();
        AddWriteOffActivity order = AddWriteOffActivityTest.openOrder();
        Screens.tap(order.findViewById(R.id.manual_iv));
        ConfirmOrderActivity confirm = Screens.follow(order, ConfirmOrderActivity.class);
        TestApp.quiet();
        // Pays in cash by selecting the row labelled 现金. The order is then submitted, and the yes
        // button of the confirmation dialog sends it.
        Screens.click(Screens.row(Screens.root(confirm), "现金"), R.id.xuanzhong_tv);
        Screens.tap(confirm.findViewById(R.id.addhxqd));
        Screens.tap(Screens.dialog().findViewById(R.id.yes_lin));
        assertEquals("核销成功", Screens.awaitToast("核销成功"));
        // A new MainAct is opened so its home tab requests the latest order again and shows the
        // 900.00 sale just made.
        MainAct sold = Screens.open(MainAct.class);
        TestApp.runUntil(() -> Screens.text(sold, R.id.xinxi_txt).contains("900.00"), 4000);
        assertEquals("用户散客，购买商品900.00", Screens.text(sold, R.id.xinxi_txt));

        // Moves the signed-in user to store 2 in the backend, so the next home screen shows that
        // store's newest sale instead of store 1's.
        Backend.set("{\"collection\":\"user\",\"id\":\"1638120573641269249\",\"fields\":{\"storeId\":2}}");
        MainAct other = Screens.open(MainAct.class);
        TestApp.runUntil(() -> Screens.text(other, R.id.xinxi_txt).length() > 0, 4000);
        assertEquals("用户散客，购买商品287.00", Screens.text(other, R.id.xinxi_txt));
        // Posts an order straight to the backend with the session token from mSpUtils. It carries
        // a named customer, so the line shows that name in place of 散客.
        TestApp.call("POST", "oms/order/", "{\"orderId\":\"SO-S2-1\",\"userName\":\"张敏\",\"actualAmt\":\"12.00\",\"ordStat\":1}",
                MainApplication.mSpUtils.getString("tokenId"));
        MainAct after = Screens.open(MainAct.class);
        TestApp.runUntil(() -> Screens.text(after, R.id.xinxi_txt).contains("12.00"), 4000);
        assertEquals("用户张敏，购买商品12.00", Screens.text(after, R.id.xinxi_txt));
    }

    @Test
    public void salesAndStockCardsOpenTheFiguresOnlyWithTheirRights() throws Exception {
        MainAct main = MainActTest.openMain();
        Intent sales = tapCard(main, R.id.xsdata_lin);
        assertEquals(NewSalesDataActivity.class.getName(), sales.getComponent().getClassName());
        NewSalesDataActivity s = Screens.open(NewSalesDataActivity.class, sales);
        // The sales total 1160.80 comes from seeded data and arrives after loading, so the test
        // polls for the exact text.
        TestApp.runUntil(() -> "1160.80".equals(((android.widget.TextView) s.findViewById(R.id.totalRealAmtTotal_tv)).getText().toString()), 4000);
        assertEquals("销售数据", Screens.text(s, R.id.tv_title));

        Intent stock = tapCard(main, R.id.kcdata_lin);
        assertEquals(NewStockDataActivity.class.getName(), stock.getComponent().getClassName());
        NewStockDataActivity k = Screens.open(NewStockDataActivity.class, stock);
        TestApp.runUntil(() -> "6356.40".equals(Screens.text(k, R.id.saleAmt_tv)), 4000);
        assertEquals("库存数据", Screens.text(k, R.id.tv_title));

        // a staff member without either right: the summary says so, and the cards stay shut
        Screens.settle();
        // After settling, the test signs in again so the role change that follows applies to a new
        // session.
        TestApp.signIn();
        TestApp.storesHaveDaysLeft(true);
        // Role 1 keeps only order:create and holds neither figures right. The summary therefore
        // shows "--", and each card tap starts nothing and shows a toast.
        Backend.set("{\"collection\":\"role\",\"id\":1,\"fields\":{\"permissions\":[\"order:create\"]}}");
        MainAct shut = Screens.open(MainAct.class);
        TestApp.runUntil(() -> "--".equals(Screens.text(shut, R.id.byrk_he_txt)), 4000);
        assertEquals("--", Screens.text(shut, R.id.boxTotalStock_txt));
        assertNull(tapCard(shut, R.id.xsdata_lin));
        assertEquals("暂无权限", Screens.toast());
        // Toasts are reset between the taps, so the next check reads the stock card's toast and
        // not the one left by the sales card.
        org.robolectric.shadows.ShadowToast.reset();
        assertNull(tapCard(shut, R.id.kcdata_lin));
        assertEquals("暂无权限", Screens.toast());
    }
}
