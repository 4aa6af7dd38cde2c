/*
 * Drives the courier hub, its three booking screens and the record screens under Robolectric. Each
 * test signs in, then opens a screen directly with an intent carrying till order 3001 and the
 * seeded customer's mobile. Booking screens fill in over several network rounds, so tests wait
 * before acting: replies() waits for the OkGo client's dispatcher to go idle, and quote() polls
 * for the quoted price. Placed orders are checked by reading the delivery order list back through
 * TestApp.call with the session token and taking the newly appended entry. Everything else is
 * asserted through visible texts, started intents, dialogs and toasts.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialog;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.birdexpress.BridExpressActivity;
import com.cydarel.mdd.dadaexpress.DadaExpressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The legacy courier hub (Meituan, Dada, Fengniao booking) and its records. No path leads to them; they
 * start as the manifest lets a host start them, with the till order's extras the hub passes on.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyDeliveryJobsTest {
    /** The seeded customer the till order belongs to (data/delivery_customeraddress.json). */
    private static final String CUSTOMER = "13912345678";

    /**
     * Runs before every test, so each screen opens with a signed-in session and token() has a
     * value to read.
     */
    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
    }

    /**
     * Builds the extras a host would pass. Tests that need more add to it, as the
     * ExpressDeliveryActivity tests do with auditStatus. bookingWithoutAReceiverAsksForOne builds
     * its own intent without userMobile.
     */
    private static Intent order() {
        Intent i = new Intent();
        i.putExtra("omsOrderId", "3001");
        i.putExtra("userMobile", CUSTOMER);
        return i;
    }

    /** Waits until every request the screens sent has been answered (the hub learns each carrier's addresses). */
    private static void replies() {
        // Both counts must be zero: a call still queued has not started yet, so checking only the
        // running count could pass before that call has gone out.
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        TestApp.idleUntil(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
    }

    @Test
    public void hubShowsTheCarriersOffersAndOpensEachBooking() throws Exception {
        // The hub is opened with the order extras, which it forwards to the booking it starts; the
        // omsOrderId check below relies on that.
        ExpressActivity hub = open(ExpressActivity.class, order());
        // One offer text appearing shows the carrier list has rendered, so the title and the other
        // offer can be checked right away.
        awaitText(hub, "美团配送满20减3元");
        assertEquals("同城跑腿", text(hub, R.id.tv_title));
        assertTrue(texts(hub).contains("蜂鸟即配新客8折"));
        // Rows are clicked only after every answer has come in, because the hub picks where a
        // click leads from the addresses it has learned.
        replies();
        click(hub, R.id.paotui_rel);
        // The intent is read directly rather than through follow, so the forwarded omsOrderId
        // extra can be checked.
        Intent meituan = org.robolectric.Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(ExpressDeliveryActivity.class.getName(), meituan.getComponent().getClassName());
        assertEquals("3001", meituan.getStringExtra("omsOrderId"));
        click(hub, R.id.dadaExpress_rel);
        follow(hub, DadaExpressActivity.class);
        click(hub, R.id.hummingbird_rel);
        follow(hub, BridExpressActivity.class);
        click(hub, R.id.tv_rt_title);
        follow(hub, ExpressRecordActivity.class);
    }

    @Test
    public void hubWithNoApprovedAddressOffersTheReviewStatus() throws Exception {
        // Backend.set takes a JSON patch naming a collection and fields. Setting status 1 on
        // deliveryaddress leaves the hub with no approved address, so the next click opens a
        // dialog instead of a booking.
        Backend.set("{\"collection\":\"deliveryaddress\",\"fields\":{\"status\":1}}");
        ExpressActivity hub = open(ExpressActivity.class, order());
        awaitText(hub, "美团配送满20减3元");
        replies();
        click(hub, R.id.dadaExpress_rel);
        assertNotNull(dialog());
        assertEquals("暂无达达地址可用，\n是否查看地址审核状态", ((TextView) dialog().findViewById(R.id.tips_txt)).getText().toString());
        tap(dialog().findViewById(R.id.yes_lin));
        Intent next = org.robolectric.Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(MyAddressActivity.class.getName(), next.getComponent().getClassName());
        // channel travels as a string extra here, while deliveryChannel on the record screens is
        // an int extra.
        assertEquals("1", next.getStringExtra("channel"));
    }

    @Test
    public void dadaQuotesTheCustomersAddressWithItsFeeBreakdown() throws Exception {
        DadaExpressActivity dada = open(DadaExpressActivity.class, order());
        // The price is the last of the three loads, so once it shows, the name and address lines
        // checked next are already filled.
        quote(dada, "¥ 10.80");
        assertEquals("达达快递", text(dada, R.id.tv_title));
        // Passing the texts as the message prints every visible string when the assertion fails.
        assertTrue(texts(dada).toString(), texts(dada).contains("李晓燕 13912345678"));
        assertTrue(texts(dada).contains("浙江省杭州市上城区中山中路218号悦享生活便利店"));
    }

    @Test
    public void fengniaoQuotesTheCustomersAddress() throws Exception {
        BridExpressActivity brid = open(BridExpressActivity.class, order());
        quote(brid, "¥ 11.20");
        assertTrue(texts(brid).toString(), texts(brid).contains("李晓燕 13912345678"));
    }

    @Test
    public void meituanQuotesTheCustomersAddress() throws Exception {
        Intent i = order();
        // auditStatus is put as an int, and only the ExpressDeliveryActivity tests pass it.
        i.putExtra("auditStatus", 2);
        ExpressDeliveryActivity mt = open(ExpressDeliveryActivity.class, i);
        quote(mt, "¥ 9.50");
        assertTrue(texts(mt).toString(), texts(mt).contains("李晓燕 13912345678"));
    }

    @Test
    public void recordsPerCarrierListTheirOrdersWithTotals() throws Exception {
        ExpressRecordActivity rec = open(ExpressRecordActivity.class);
        assertEquals("快递记录", text(rec, R.id.tv_title));
        click(rec, R.id.dada_rel);
        RunningRecordActivity dada = follow(rec, RunningRecordActivity.class);
        // 3 is the same channel number a placed DadaExpressActivity order carries (see
        // dadaOrderIsPlacedForTheCustomerAndStaysUnpaid).
        assertEquals(3, dada.getIntent().getIntExtra("deliveryChannel", 0));
        awaitText(dada, "单号：DD0000088002");
        awaitText(dada, "12.00");       // the carrier's order total (count and money)
        // The count of 1, together with DD0000088001 being absent, shows exactly one seeded order
        // is listed for this screen.
        assertEquals("1", text(dada, R.id.count));
        assertTrue(texts(dada).toString(), !texts(dada).contains("单号：DD0000088001"));
    }

    /**
     * Waits for a booking screen's quote: shop addresses, then the customer's address, then the quote
     * arrive one after the other, which on a cold JVM can outlast one idleUntil.
     */
    private static void quote(android.app.Activity a, String price) {
        // Runs at most three idleUntil rounds and stops early once the price view exists.
        // awaitText then makes the final check whether or not the loop found it.
        for (int i = 0; i < 3 && withTextOrNull(a, price) == null; i++) {
            TestApp.idleUntil(() -> withTextOrNull(a, price) != null);
        }
        awaitText(a, price);
    }

    private static View withTextOrNull(android.app.Activity a, String text) {
        // Searches the whole decor view, so the text counts wherever it appears in the window;
        // null means it is not shown yet.
        return com.cydarel.mdd.act.Screens.withText(a.getWindow().getDecorView(), text);
    }

    private String token() throws Exception {
        // The session token saved under tokenId, which TestApp.call needs in order to act as the
        // signed-in user.
        return com.cydarel.mdd.base.MainApplication.mSpUtils.getString("tokenId");
    }

    private com.alibaba.fastjson.JSONArray orders() throws Exception {
        // Only the first page of 100 is read, so placeOrder's growth check works only while fewer
        // than 100 orders exist; a full page would not grow.
        return TestApp.call("GET", "delivery/order/?pageNum=1&pageSize=100", null, token()).getJSONObject("data").getJSONArray("list");
    }

    /** Places the booking with 下单 and returns the order the stand-in stored (unpaid: paying is not available here). */
    private com.alibaba.fastjson.JSONObject placeOrder(android.app.Activity a) throws Exception {
        // The count is taken before the click, so the new order is detected by the list growing.
        int before = orders().size();
        click(a, R.id.xiadan);
        // idleUntil takes a boolean supplier that cannot throw checked exceptions, so the one from
        // orders() is rethrown unchecked.
        TestApp.idleUntil(() -> {
            try {
                return orders().size() > before;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        com.alibaba.fastjson.JSONArray list = orders();
        // Exactly one order must have been added. The last entry is taken as the new one, which
        // relies on the list returning orders oldest first.
        assertEquals(before + 1, list.size());
        return list.getJSONObject(list.size() - 1);
    }

    @Test
    public void dadaOrderIsPlacedForTheCustomerAndStaysUnpaid() throws Exception {
        DadaExpressActivity dada = open(DadaExpressActivity.class, order());
        quote(dada, "¥ 10.80");
        com.alibaba.fastjson.JSONObject placed = placeOrder(dada);
        // Channel numbers asserted in this class are 3 for DadaExpressActivity, 4 for
        // BridExpressActivity and 2 for ExpressDeliveryActivity. payStatus 0 means the order stays
        // unpaid.
        assertEquals(3, placed.getIntValue("deliveryChannel"));
        assertEquals("李晓燕", placed.getString("toReceiverName"));
        assertEquals("13912345678", placed.getString("toMobile"));
        assertEquals("3001", placed.getString("omsOrderId"));
        assertEquals(0, placed.getIntValue("payStatus"));
    }

    @Test
    public void bookingWithoutAReceiverAsksForOne() throws Exception {
        // Only omsOrderId is passed, with no userMobile, so the screen has no customer to fill in
        // as receiver.
        Intent i = new Intent().putExtra("omsOrderId", "3001");
        DadaExpressActivity dada = open(DadaExpressActivity.class, i);
        // replies() is used rather than quote(): without an address no price is expected, so
        // waiting for the answers is enough before xiadan.
        replies();
        click(dada, R.id.xiadan);
        assertEquals("请填写收货人信息", com.cydarel.mdd.act.Screens.toast());
        BridExpressActivity brid = open(BridExpressActivity.class, new Intent().putExtra("omsOrderId", "3001"));
        replies();
        click(brid, R.id.xiadan);
        assertEquals("请填写收货人信息", com.cydarel.mdd.act.Screens.toast());
    }

    @Test
    public void fengniaoAndMeituanOrdersArePlacedUnpaid() throws Exception {
        BridExpressActivity brid = open(BridExpressActivity.class, order());
        quote(brid, "¥ 11.20");
        com.alibaba.fastjson.JSONObject fn = placeOrder(brid);
        assertEquals(4, fn.getIntValue("deliveryChannel"));
        assertEquals("李晓燕", fn.getString("toReceiverName"));
        assertEquals(0, fn.getIntValue("payStatus"));

        Intent i = order();
        i.putExtra("auditStatus", 2);
        ExpressDeliveryActivity mt = open(ExpressDeliveryActivity.class, i);
        quote(mt, "¥ 9.50");
        com.alibaba.fastjson.JSONObject m = placeOrder(mt);
        assertEquals(2, m.getIntValue("deliveryChannel"));
        assertEquals(0, m.getIntValue("payStatus"));
    }

    @Test
    public void fengniaoRecordsShowTotalsAndAWaitingOrderIsCancelled() throws Exception {
        // Opens the records screen directly for channel 4, the channel of BridExpressActivity
        // orders.
        RunningRecordActivity rec = open(RunningRecordActivity.class, new Intent().putExtra("deliveryChannel", 4));
        awaitText(rec, "单号：FN0000066005");
        awaitText(rec, "11.20");
        assertTrue(texts(rec).toString(), texts(rec).contains("周敏 13655557777"));
        tap(withText(rec, "单号：FN0000066005"));
        View row = withText(rec, "单号：FN0000066005");
        // Walks up from the order number's view until an ancestor holds cancellation_lin. This
        // finds the cancel button of that row rather than the first one on screen.
        while (row.findViewById(R.id.cancellation_lin) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.cancellation_lin));
        // The confirmation dialog may appear after the tap returns, so the test waits for it.
        TestApp.idleUntil(() -> dialog() != null);
        assertEquals("请您再次确认是否要取消订单！", ((TextView) dialog().findViewById(R.id.tips_tv)).getText().toString());
        assertEquals("确认取消", ((TextView) dialog().findViewById(R.id.ok_tv)).getText().toString());
        tap(dialog().findViewById(R.id.yes_lin));
        assertEquals("取消订单成功！", com.cydarel.mdd.act.Screens.awaitToast("取消订单成功！"));
        // Order 5 is read back from the backend to check the status the cancellation stored, not
        // just the toast.
        assertEquals(4, TestApp.call("GET", "delivery/order/5", null, token()).getJSONObject("data").getIntValue("status"));
    }
}
