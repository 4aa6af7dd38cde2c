package com.cydarel.mdd.act.writeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.CollectionRecordAct;
import com.cydarel.mdd.act.Screens;
import com.cydarel.mdd.act.returnexchangegoods.ExchangeGoodsActivity;
import com.cydarel.mdd.act.returnexchangegoods.ReturnGoodsActivity;
import com.cydarel.mdd.act.returnexchangegoods.ReturnOrderActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** After-sale of the seeded sale SO202403010001 (5 瓶 农夫山泉 10.00, 5 桶 康师傅 26.50) and of sales made at the till: refunds and an exchange. */
@RunWith(RobolectricTestRunner.class)
public class ReturnExchangeJobsTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
        Screens.grantPermissions();
    }

    @After
    public void tearDown() {
        TestApp.quiet();    // replies still coming are handled here, not in the next test
    }

    /** The order's details as the cashier records open them. */
    public static OrderDetailsActivity openOrder() {
        return openOrder("SO202403010001", "康师傅红烧牛肉面");
    }

    /** The details of this order of the signed-in store, once they show these goods. */
    static OrderDetailsActivity openOrder(String orderId, String goods) {
        WriteOffRecordAct list = WriteOffRecordActTest.openRecords();
        Screens.click(WriteOffRecordActTest.row(list, orderId), R.id.details_lin);
        OrderDetailsActivity act = Robolectric.buildActivity(OrderDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(Screens.screen(act), Screens.waitFor(act, goods));
        return act;
    }

    /** The owner in this store (1 中山路店, 2 人民路店), as the store switch leaves the stand-in and the app. */
    private void inStore(String store) throws Exception {
        TestApp.call("PUT", "store/switch/" + store, "{}", token);
        com.cydarel.mdd.base.MainApplication.mSpUtils.putString("storeId", store);
    }

    /**
     * A walk-in sale at the till, paid in cash: one goods picked through its sheet (条 and 包), another by its
     * + button, the order's 减免 typed in; its number, the newest of the records.
     */
    private static String sell(String sheetGoods, int main, int sub, String goods, int count, String reduction) {
        NewAddAtemActivity picker = Robolectric.buildActivity(NewAddAtemActivity.class, NewAddAtemActivityTest.fromCentreButton()).setup().get();
        android.support.v7.widget.RecyclerView list = picker.findViewById(R.id.worecord_recy);
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        Screens.tap(Screens.rowOf(list, sheetGoods).findViewById(R.id.rl_orders_item));
        View sheet = Screens.dialogView();
        for (int i = 0; i < main + sub; i++) {
            Screens.tap(sheet.findViewById(i < main ? R.id.headdnum_img : R.id.keadd_img));
        }
        Screens.tap(sheet.findViewById(R.id.okbtn_lin));
        for (int i = 0; i < count; i++) {
            Screens.tap(Screens.rowOf(list, goods).findViewById(R.id.ll_buhuo));
        }
        Screens.tap(picker.findViewById(R.id.ok_lin));
        AddWriteOffActivity order = Screens.follow(picker, AddWriteOffActivity.class);
        TestApp.idleUntil(() -> Screens.text(order, R.id.totalprice_txt).length() > 0);
        Screens.tap(order.findViewById(R.id.jianmian));
        android.widget.EditText box = Screens.dialogView().findViewById(R.id.reduction);
        box.requestFocus();
        box.setText(reduction);
        TestApp.runUntil(() -> false, 300);   // the sheet works out the amount left 200 ms after typing stops
        Screens.tap(Screens.dialogView().findViewById(R.id.okbtn_lin));
        Screens.tap(order.findViewById(R.id.manual_iv));
        ConfirmOrderActivity confirm = Screens.follow(order, ConfirmOrderActivity.class);
        TestApp.quiet();
        Screens.click(Screens.row(confirm.getWindow().getDecorView(), "现金"), R.id.xuanzhong_tv);
        Screens.tap(confirm.findViewById(R.id.addhxqd));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes_lin));
        assertEquals("核销成功", Screens.awaitToast("核销成功"));
        return WriteOffRecordActTest.orderIds(WriteOffRecordActTest.openRecords()).get(0);
    }

    /** 现金, 确认退款 on the refund screen: 退款成功, and the order's details it goes back to. */
    private static OrderDetailsActivity refund(ReturnGoodsActivity act, String refunded) {
        Screens.click(Screens.row(act.getWindow().getDecorView(), "现金"), R.id.xuanzhong_tv);
        Screens.tap(act.findViewById(R.id.manual_lin));
        TestApp.idleUntil(act::isFinishing);
        assertEquals("退款成功", Screens.toast());
        OrderDetailsActivity after = Robolectric.buildActivity(OrderDetailsActivity.class,
                shadowOf(act).getNextStartedActivity()).setup().get();
        assertTrue(Screens.screen(after), Screens.waitFor(after, "退款金额  ¥" + refunded));
        return after;
    }

    private JSONArray afterSales() throws Exception {
        return TestApp.call("GET", "oms/aftersale/?pageNum=1&pageSize=50&orderId=SO202403010001", null, token)
                .getJSONObject("data").getJSONArray("list");
    }

    /** Waits for the refund sheet, checks its words and amount, confirms it: the refund screen it opens. */
    private static ReturnGoodsActivity confirmSheet(OrderDetailsActivity order, String kind, String amount) {
        TestApp.idleUntil(() -> Screens.dialogTexts().contains(amount));
        String sheet = Screens.dialogTexts();
        assertTrue(sheet, sheet.contains(kind) && sheet.contains(amount));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.okbtn_lin));
        TestApp.idle();
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(ReturnGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(amount, next.getStringExtra("payAmt"));
        return Robolectric.buildActivity(ReturnGoodsActivity.class, next).setup().get();
    }

    @Test
    public void refundTheWholeOrderInCash() throws Exception {
        OrderDetailsActivity order = openOrder();
        Screens.tap(order.findViewById(R.id.wholeorder_tv));
        ReturnGoodsActivity act = confirmSheet(order, "整单退款", "36.50");
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("确认退款订单") && screen.contains("¥36.50") && screen.contains("操作员：王建国")
                && screen.contains("农夫山泉饮用天然水550ml") && screen.contains("康师傅红烧牛肉面") && screen.contains("张敏"));

        Screens.click(Screens.row(act.getWindow().getDecorView(), "现金"), R.id.xuanzhong_tv);
        Screens.tap(act.findViewById(R.id.manual_lin));
        TestApp.idleUntil(act::isFinishing);
        assertEquals("退款成功", Screens.toast());
        Intent back = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("id"));

        JSONObject refund = afterSales().getJSONObject(0);
        assertEquals(3, refund.getIntValue("payWay"));
        assertEquals(1, refund.getIntValue("isAllRefund"));
        assertEquals(36.5, refund.getDoubleValue("payAmt"), 0.001);
        assertEquals(2, refund.getJSONArray("inProList").size());

        // The order it opens again: the refund shown, no second whole-order refund offered.
        OrderDetailsActivity after = Robolectric.buildActivity(OrderDetailsActivity.class, back).setup().get();
        assertTrue(Screens.screen(after), Screens.waitFor(after, "退款金额  ¥36.50"));
        assertEquals(View.GONE, after.findViewById(R.id.wholeorder_tv).getVisibility());
    }

    @Test
    public void refundOneItem() throws Exception {
        OrderDetailsActivity order = openOrder();
        Screens.click(Screens.row(order.getWindow().getDecorView(), "农夫山泉饮用天然水550ml"), R.id.returnrefund_tv);
        ReturnGoodsActivity act = confirmSheet(order, "单商品退款", "10.00");
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("农夫山泉饮用天然水550ml") && !screen.contains("康师傅红烧牛肉面"));

        Screens.tap(act.findViewById(R.id.manual_lin));
        TestApp.idleUntil(act::isFinishing);
        assertEquals("退款成功", Screens.toast());
        JSONObject refund = afterSales().getJSONObject(0);
        assertEquals(1, refund.getIntValue("payWay"));
        assertEquals(0, refund.getIntValue("isAllRefund"));
        assertEquals("9002", refund.getJSONArray("inProList").getJSONObject(0).getString("skuId"));
        assertEquals("当前总库存量 188盒5颗", com.cydarel.mdd.act.PurchaseJobsTest.stockTotal());    // its 5 瓶 back (183 before)

        // The order afterwards: 10.00 refunded, the rest can still be refunded whole; the records list it as after-sold.
        OrderDetailsActivity after = Robolectric.buildActivity(OrderDetailsActivity.class,
                shadowOf(act).getNextStartedActivity()).setup().get();
        assertTrue(Screens.screen(after), Screens.waitFor(after, "退款金额  ¥10.00"));
        assertEquals(View.VISIBLE, after.findViewById(R.id.wholeorder_tv).getVisibility());
        // The refunded line says so and offers no 换货/退货退款 again; the other line still does.
        View refunded = Screens.row(after.getWindow().getDecorView(), "农夫山泉饮用天然水550ml");
        assertEquals(View.GONE, refunded.findViewById(R.id.btn_lin).getVisibility());
        assertTrue(Screens.texts(refunded).toString(), Screens.texts(refunded).contains("已退款"));
        assertEquals(View.VISIBLE, Screens.row(after.getWindow().getDecorView(), "康师傅红烧牛肉面").findViewById(R.id.btn_lin).getVisibility());
        // Tapping it shows its after-sale (read by the line's id, unique across orders).
        Screens.tap(refunded.findViewById(R.id.item_lin));
        TestApp.idleUntil(() -> Screens.dialogTexts().contains("10.00元"));
        String sheet = Screens.dialogTexts();
        assertTrue(sheet, sheet.contains("向用户退款金额") && sheet.contains("5瓶") && sheet.contains("¥ 10.0") && sheet.contains("农夫山泉饮用天然水550ml"));
        WriteOffRecordAct records = WriteOffRecordActTest.openRecords();
        View row = WriteOffRecordActTest.row(records, "SO202403010001");
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).contains("退换货成功"));
        // The records' 退换 filter: 商品退货 lists it alone, 商品换货 nothing.
        Screens.tap(records.findViewById(R.id.return_tv));
        Screens.tap(Screens.row(Screens.popup(), "商品退货"));
        TestApp.idleUntil(() -> WriteOffRecordActTest.orderIds(records).size() == 1);
        assertEquals("[SO202403010001]", WriteOffRecordActTest.orderIds(records).toString());
        Screens.tap(records.findViewById(R.id.return_tv));
        Screens.tap(Screens.row(Screens.popup(), "商品换货"));
        TestApp.idleUntil(() -> WriteOffRecordActTest.orderIds(records).isEmpty());
        assertEquals("[]", WriteOffRecordActTest.orderIds(records).toString());
    }

    /** A line's 退货退款 sheet closed unconfirmed, then 整单退款: the whole order is refunded, both lines. */
    @Test
    public void aLineRefundLeftUnconfirmedThenTheWholeOrderRefunded() throws Exception {
        OrderDetailsActivity order = openOrder();
        Screens.click(Screens.row(order.getWindow().getDecorView(), "农夫山泉饮用天然水550ml"), R.id.returnrefund_tv);
        TestApp.idleUntil(() -> Screens.dialogTexts().contains("10.00"));
        Screens.tap(Screens.dialogView().findViewById(R.id.title));
        Screens.tap(order.findViewById(R.id.wholeorder_tv));
        ReturnGoodsActivity act = confirmSheet(order, "整单退款", "36.50");
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("农夫山泉饮用天然水550ml") && screen.contains("康师傅红烧牛肉面"));

        refund(act, "36.50");
        JSONObject refund = afterSales().getJSONObject(0);
        assertEquals(1, refund.getIntValue("isAllRefund"));
        assertEquals(2, refund.getJSONArray("inProList").size());
    }

    /**
     * A sale with a reduction, in each store: 中山路店's 1条3包 中华 (585.00) and 2 瓶 (4.00) less 8.90 (paid
     * 580.10), 人民路店's 2 盒 悦刻 (198.00) and 1 盒 雪加 (89.00) less 7.00 (paid 280.00). One line refunded pays back
     * its share of what was paid, both units; the whole order then pays back only what is left.
     */
    @Test
    public void aDiscountedSaleRefundsWhatWasPaid() throws Exception {
        for (String[] s : new String[][] {{"1", "中华(硬)香烟", "1", "3", "农夫山泉饮用天然水550ml", "8.90", "576.16", "3.94", "580.10"},
                {"2", "雪加烟弹 冰镇西瓜", "1", "0", "悦刻三代烟弹 经典烟草", "7.00", "86.83", "193.17", "280.00"}}) {
            inStore(s[0]);
            String stock = com.cydarel.mdd.act.PurchaseJobsTest.stockTotal();
            String so = sell(s[1], Integer.parseInt(s[2]), Integer.parseInt(s[3]), s[4], 2, s[5]);
            OrderDetailsActivity order = openOrder(so, s[1]);
            assertTrue(Screens.screen(order), Screens.screen(order).contains("实付 ¥" + s[8]));
            Screens.click(Screens.row(order.getWindow().getDecorView(), s[1]), R.id.returnrefund_tv);
            OrderDetailsActivity after = refund(confirmSheet(order, "单商品退款", s[6]), s[6]);
            Screens.tap(Screens.row(after.getWindow().getDecorView(), s[1]).findViewById(R.id.item_lin));   // its after-sale's details
            TestApp.idleUntil(() -> Screens.dialogTexts().contains("¥ " + s[6]));
            assertTrue(Screens.dialogTexts(), Screens.dialogTexts().contains("¥ " + s[6]));   // the line at what was refunded
            Screens.tap(Screens.dialogView().findViewById(R.id.okbtn_lin));
            Screens.tap(after.findViewById(R.id.wholeorder_tv));
            refund(confirmSheet(after, "整单退款", s[7]), s[8]);
            assertEquals(stock, com.cydarel.mdd.act.PurchaseJobsTest.stockTotal());   // each line back once
        }
    }

    /** A revoked sale, in each store: its details answer 不支持退换货 to 退货退款 and to 整单退款, and open no sheet. */
    @Test
    public void aRevokedSaleIsNotRefunded() throws Exception {
        for (String[] s : new String[][] {{"1", "SO202403010001", "农夫山泉饮用天然水550ml", "193盒5颗"}, {"2", "SO202406010006", "雪加烟弹 冰镇西瓜", "28盒0颗"}}) {
            inStore(s[0]);
            OrderDetailsActivity order = openOrder(s[1], s[2]);
            Screens.tap(order.findViewById(R.id.revoke_lin));
            ((android.widget.EditText) Screens.dialogView().findViewById(R.id.edit_undo)).setText("顾客改天再来");
            Screens.tap(Screens.dialogView().findViewById(R.id.yes_lin));
            TestApp.idleUntil(() -> Screens.dialog() == null);
            for (boolean whole : new boolean[] {false, true}) {
                TestApp.quiet();
                ShadowToast.reset();
                Screens.tap(whole ? order.findViewById(R.id.wholeorder_tv)
                        : Screens.row(order.getWindow().getDecorView(), s[2]).findViewById(R.id.returnrefund_tv));
                TestApp.idleUntil(() -> ShadowToast.showedToast("不支持退换货"));
                assertTrue(ShadowToast.showedToast("不支持退换货"));
                assertEquals(null, Screens.dialog());
            }
            assertEquals("当前总库存量 " + s[3], com.cydarel.mdd.act.PurchaseJobsTest.stockTotal());    // its goods back, no more (183盒5颗, 25盒0颗 before)
        }
        assertEquals(0, afterSales().size());
    }

    /** Taps the way to settle showing this word, where the screen lays it out (a text lookup lays a list out 1080 px wide). */
    public static void settleBy(ReturnOrderActivity act, String word) {
        View list = act.findViewById(R.id.list_recy);
        list.requestLayout();
        TestApp.frames();
        Screens.tap(Screens.find(list, word));
    }

    /**
     * 换货 on the 康师傅 row (all 5 桶), then the goods handed out instead found by name in the exchange
     * screen: the quote it shows, and the confirm screen its settle button opens.
     */
    public static ReturnOrderActivity exchangeFor(String product, String quote, int settle) {
        return exchangeFor("SO202403010001", "康师傅红烧牛肉面", 5, product, 0, quote, settle);
    }

    /** As above, on this line of the order (all n of it), the count handed out changed by taps of + (of − when more < 0). */
    static ReturnOrderActivity exchangeFor(String orderId, String line, int n, String product, int more, String quote, int settle) {
        return exchangeFor(orderId, line, n, 0, product, more, quote, settle);
    }

    /** As above, less of the line taken back (− tapped less times on its sheet). */
    static ReturnOrderActivity exchangeFor(String orderId, String line, int n, int less, String product, int more, String quote, int settle) {
        OrderDetailsActivity order = openOrder(orderId, line);
        Screens.click(Screens.row(order.getWindow().getDecorView(), line), R.id.exchange_tv);
        TestApp.idleUntil(() -> Screens.dialogTexts().contains("已选：" + n) && Screens.dialogTexts().contains(line));
        for (int i = 0; i < less; i++) {
            Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.item_good_reduce));
        }
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.okbtn_lin));
        TestApp.idle();
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(ExchangeGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(n - less, next.getIntExtra("henum", 0));
        ExchangeGoodsActivity act = Robolectric.buildActivity(ExchangeGoodsActivity.class, next).setup().get();
        assertTrue(Screens.screen(act), Screens.screen(act).contains("选择换出的商品"));

        android.widget.EditText search = act.findViewById(R.id.edit_search);
        search.requestFocus();
        shadowOf(act).setCurrentFocus(search);   // the screen's focused view, as typing into the box leaves it
        search.setText(product.substring(0, 2));
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        android.widget.PopupWindow[] list = new android.widget.PopupWindow[1];
        TestApp.idleUntil(() -> {
            list[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return list[0] != null && Screens.row(list[0].getContentView(), product) != null;
        });
        View row = Screens.row(list[0].getContentView(), product);
        Screens.click(row, R.id.goods_lin);
        for (int i = 0; i < Math.abs(more); i++) {
            TestApp.quiet();
            Screens.tap(act.findViewById(more > 0 ? R.id.item_good_add : R.id.item_good_reduce));
        }
        TestApp.idleUntil(() -> Screens.screen(act).contains(quote));
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains(quote) && screen.contains(product));

        Screens.tap(act.findViewById(settle));
        Intent confirm = shadowOf(act).getNextStartedActivity();
        assertEquals(ReturnOrderActivity.class.getName(), confirm.getComponent().getClassName());
        return Robolectric.buildActivity(ReturnOrderActivity.class, confirm).setup().get();
    }

    @Test
    public void exchangeForCheaperGoodsRefundsTheDifference() throws Exception {
        ReturnOrderActivity act = exchangeFor("农夫山泉饮用天然水550ml", "需退差价 ¥16.50", R.id.refund_tv);
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("确认退换货订单") && screen.contains("应退差价") && screen.contains("¥16.50")
                && screen.contains("确认退款") && screen.contains("康师傅红烧牛肉面"));

        settleBy(act, "支付宝");
        Screens.tap(act.findViewById(R.id.manual_lin));
        TestApp.idleUntil(act::isFinishing);
        assertEquals("换货成功", Screens.toast());
        JSONObject exchange = afterSales().getJSONObject(0);
        assertEquals(2, exchange.getIntValue("payWay"));
        assertEquals(2, exchange.getIntValue("payType"));
        assertEquals(16.5, exchange.getDoubleValue("payAmt"), 0.001);
        assertEquals("9003", exchange.getJSONArray("inProList").getJSONObject(0).getString("skuId"));
        assertEquals("9002", exchange.getJSONArray("outProList").getJSONObject(0).getString("skuId"));
        // 5 桶 of 康师傅 back, 5 瓶 of 农夫山泉 out: the stock-out screen's rows show 53 and 115 (48 and 120 before)
        com.cydarel.mdd.act.deliveryofgoods.DeliveryGoodsActivity goods = Screens.open(com.cydarel.mdd.act.deliveryofgoods.DeliveryGoodsActivity.class);
        Screens.awaitText(goods, "农夫山泉饮用天然水550ml");
        assertTrue(Screens.withText(Screens.row(Screens.root(goods), "农夫山泉饮用天然水550ml"), "115") != null
                && Screens.withText(Screens.row(Screens.root(goods), "康师傅红烧牛肉面"), "53") != null);
        // The exchanged line, tapped in the order's details: the goods taken back and those handed out.
        OrderDetailsActivity order = openOrder();
        Screens.tap(Screens.row(order.getWindow().getDecorView(), "康师傅红烧牛肉面").findViewById(R.id.item_lin));
        TestApp.idleUntil(() -> Screens.dialogTexts().contains("16.50元"));
        String sheet = Screens.dialogTexts();
        assertTrue(sheet, sheet.contains("5桶") && sheet.contains("¥ 26.5") && sheet.contains("农夫山泉饮用天然水550ml") && sheet.contains("¥ 10.0"));
    }

    @Test
    public void exchangeForDearerGoodsCollectsTheDifferenceInCash() throws Exception {   // 3 小米 (− twice from 5): all the store holds
        ReturnOrderActivity act = exchangeFor("SO202403010001", "康师傅红烧牛肉面", 5, "小米移动电源10000mAh", -2, "需补差价 ¥210.50", R.id.offline_tv);
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("应补差价") && screen.contains("¥210.50") && screen.contains("确认收银"));
        settleBy(act, "现金");
        Screens.tap(act.findViewById(R.id.manual_lin));
        TestApp.idleUntil(act::isFinishing);
        assertEquals("换货成功", Screens.toast());
        JSONObject exchange = afterSales().getJSONObject(0);
        assertEquals(1, exchange.getIntValue("payType"));
        assertEquals(3, exchange.getIntValue("payWay"));
        assertEquals(210.5, exchange.getDoubleValue("payAmt"), 0.001);
        OrderDetailsActivity order = openOrder();
        assertTrue(Screens.screen(order), Screens.waitFor(order, "补差金额  ¥210.50"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // the QR image is decoded
    public void exchangeForDearerGoodsCollectsTheDifferenceByTheStoreQrCode() throws Exception {
        ReturnOrderActivity act = exchangeFor("SO202403010001", "康师傅红烧牛肉面", 5, "小米移动电源10000mAh", -2, "需补差价 ¥210.50", R.id.xianxia_tv);
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("应补差价") && screen.contains("扫码收银") && screen.contains("出示收款码"));
        settleBy(act, "出示收款码");
        Screens.tap(act.findViewById(R.id.manual_lin));
        Intent next = started(act);
        assertEquals(StoreCollectionActivity.class.getName(), next.getComponent().getClassName());
        JSONObject trade = afterSales().getJSONObject(0);
        assertEquals(trade.getString("tradeCode"), next.getStringExtra("tradeCode"));
        assertEquals("3", trade.getString("doType"));
        assertEquals(1, trade.getIntValue("payType"));
        assertEquals(0, trade.getIntValue("payStatus"));
        assertEquals(210.5, trade.getDoubleValue("payAmt"), 0.001);
        assertEquals("9003", trade.getJSONArray("inProList").getJSONObject(0).getString("skuId"));

        StoreCollectionActivity code = Robolectric.buildActivity(StoreCollectionActivity.class, next).setup().get();
        TestApp.idle();
        String shown = Screens.screen(code);
        assertTrue(shown, shown.contains("门店收款") && shown.contains("210.50"));
        assertEquals("the QR code is the trade's own", "https://public.example/pay/store?tradeCode=" + trade.getString("tradeCode"),
                Screens.qrText(code.findViewById(R.id.paymentcode_img)));

        // Not paid yet: the check says so, and 在线收款 lists its payment unpaid. Then the customer pays (only a
        // test can mark the trade paid, in the one state the poll and the exchange read): the collection screen
        // closes on the order's details.
        Screens.tap(code.findViewById(R.id.paid_lin));
        TestApp.idleUntil(() -> "当前订单暂未支付".equals(Screens.toast()));
        assertEquals("当前订单暂未支付", Screens.toast());
        List<String> unpaid = payment();
        assertTrue(unpaid.toString(), unpaid.contains("收款-门店收款码") && unpaid.contains("支付中"));
        com.cydarel.mdd.Backend.set("{\"collection\":\"aftersale\",\"id\":" + trade.getString("id")
                + ",\"fields\":{\"tradeSubType\":2}}");
        Screens.tap(code.findViewById(R.id.paid_lin));
        TestApp.idleUntil(() -> shadowOf(code).peekNextStartedActivity() != null);
        Intent details = shadowOf(code).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("id"));
        assertTrue(code.isFinishing());
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        assertTrue(Screens.screen(order), Screens.waitFor(order, "SO202403010001"));
        // Paid, the exchange is done: its line says so and offers no second one, the difference is the order's 补差金额.
        assertTrue(Screens.screen(order), Screens.waitFor(order, "已换货") && Screens.screen(order).contains("补差金额  ¥210.50"));
        assertEquals(View.GONE, Screens.row(order.getWindow().getDecorView(), "康师傅红烧牛肉面").findViewById(R.id.btn_lin).getVisibility());
        List<String> paid = payment();
        assertTrue(paid.toString(), paid.contains("支付成功") && paid.contains("已关联销售商品"));
    }

    /**
     * 中山路店's SO202406010004 (6 桶 康师傅, 31.80) exchanged for 小米, the difference paid by 扫码收银 (the customer's code
     * scanned): 6 小米 (3 held) are refused (库存不足), nothing stored, no dialog; 1 小米 goes out at once as by cash, the
     * order's 补差金额 is the difference and 在线收款 opens on its payment, unpaid as a scanned sale's. Back from it, the
     * confirm screen left open refuses a second 确认收银 and scan (该商品已退换货): nothing stored, given out or charged again.
     */
    @Test
    public void exchangeForDearerGoodsCollectsTheDifferenceByTheCustomersCode() throws Exception {
        String[] stored = {"oms/aftersale/?pageNum=1&pageSize=50", "pay/record?pageNum=1&pageSize=50"};
        int sales = TestApp.list(stored[0], token).size(), pays = TestApp.list(stored[1], token).size();
        ReturnOrderActivity act = null;
        for (String[] s : new String[][] {{"0", "需补差价 ¥442.20"}, {"-5", "需补差价 ¥47.20"}}) {
            act = exchangeFor("SO202406010004", "康师傅红烧牛肉面", 6, "小米移动电源10000mAh", Integer.parseInt(s[0]), s[1], R.id.xianxia_tv);
            settleBy(act, "扫码收银");
            Screens.tap(act.findViewById(R.id.manual_lin));
            Intent scan = shadowOf(act).getNextStartedActivityForResult().intent;
            assertEquals(com.cydarel.mdd.act.CollectionScanActivity.class.getName(), scan.getComponent().getClassName());
            ShadowToast.reset();
            shadowOf(act).receiveResult(scan, android.app.Activity.RESULT_OK, new Intent().putExtra("codedContent", "134567890123456789"));
            if (s[0].equals("0")) {
                assertEquals("库存不足", Screens.awaitToast("库存不足"));
                TestApp.quiet();
                assertTrue(!act.isFinishing());
                assertNull(Screens.dialog());
            }
        }
        TestApp.quiet();     // the scan screens stay on the started list: the collection screen comes once the reply is handled
        Intent next = started(act);
        assertEquals(CollectionRecordAct.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("intentNum"));
        CollectionRecordAct records = Screens.open(next);
        assertTrue(Screens.screen(records), Screens.waitFor(records, "47.20"));
        List<String> pay = Screens.texts(Screens.rowOf(records.findViewById(R.id.recordlist_recy), "47.20"));
        assertTrue(pay.toString(), pay.contains("收款-微信") && pay.contains("支付中"));
        records.onBackPressed();
        assertTrue(records.isFinishing() && !act.isFinishing());
        ShadowToast.reset();
        Screens.tap(act.findViewById(R.id.manual_lin));
        Intent scan = shadowOf(act).getNextStartedActivityForResult().intent;
        shadowOf(act).receiveResult(scan, android.app.Activity.RESULT_OK, new Intent().putExtra("codedContent", "134567890123456790"));
        assertEquals("该商品已退换货", Screens.awaitToast("该商品已退换货"));
        TestApp.quiet();
        assertNull(Screens.dialog());
        assertEquals(sales + 1, TestApp.list(stored[0], token).size());     // the refused ones stored nothing
        assertEquals(pays + 1, TestApp.list(stored[1], token).size());
        assertEquals("当前总库存量 188盒5颗", com.cydarel.mdd.act.PurchaseJobsTest.stockTotal());   // 1 小米 out, 6 桶 back (183盒5颗)
        OrderDetailsActivity order = openOrder("SO202406010004", "康师傅红烧牛肉面");
        assertTrue(Screens.screen(order), Screens.waitFor(order, "补差金额  ¥47.20") && Screens.screen(order).contains("已换货"));
    }

    /**
     * Goods handed out that the store holds fewer of are refused (库存不足) by 现金 and by 出示收款码, the screen staying usable,
     * no after-sale or payment record stored, the stock as it was: in 中山路店 5 小米 against the 3 held and, once my sale
     * of all 12条5包 中华 leaves its record at 0, 5条 中华; in 人民路店, once my sale leaves 2 盒 烟弹 and 0 支 烟杆, 3 烟弹
     * and 1 烟杆 for the seeded sale's 雪加. The 2 烟弹 held are then given out.
     */
    @Test
    public void anExchangeGivingOutMoreThanTheStoreHolds_isRefused() throws Exception {
        for (String[] s : new String[][] {
                {"1", "中华(硬)香烟", "12", "5", "农夫山泉饮用天然水550ml", "2", "SO202403010001", "康师傅红烧牛肉面", "5",
                        "小米移动电源10000mAh", "0", "需补差价 ¥368.50", "中华(硬)香烟", "0", "需补差价 ¥2223.50", "169盒0颗"},
                {"2", "悦刻三代烟弹 经典烟草", "10", "0", "悦刻三代烟杆 曜石黑", "5", "SO202406010006", "雪加烟弹 冰镇西瓜", "1",
                        "悦刻三代烟弹 经典烟草", "2", "需补差价 ¥208.00", "悦刻三代烟杆 曜石黑", "0", "需补差价 ¥110.00", "10盒0颗"}}) {
            inStore(s[0]);
            sell(s[1], Integer.parseInt(s[2]), Integer.parseInt(s[3]), s[4], Integer.parseInt(s[5]), "1.00");
            String[] stored = {"oms/aftersale/?pageNum=1&pageSize=50", "pay/record?pageNum=1&pageSize=50"};
            int sales = TestApp.list(stored[0], token).size(), pays = TestApp.list(stored[1], token).size();
            for (int k = 9; k <= 12; k += 3) {
                for (int settle : new int[] {R.id.offline_tv, R.id.xianxia_tv}) {
                    ReturnOrderActivity act = exchangeFor(s[6], s[7], Integer.parseInt(s[8]), s[k], Integer.parseInt(s[k + 1]), s[k + 2], settle);
                    settleBy(act, settle == R.id.offline_tv ? "现金" : "出示收款码");
                    ShadowToast.reset();
                    Screens.tap(act.findViewById(R.id.manual_lin));
                    assertEquals("库存不足", Screens.awaitToast("库存不足"));
                    TestApp.quiet();
                    assertTrue(!act.isFinishing());
                    assertNull(Screens.dialog());    // no "退换货中..." left over it: its arrow closes it
                    Screens.tap(act.findViewById(R.id.iv_back));
                    assertTrue(act.isFinishing());
                }
            }
            assertEquals("当前总库存量 " + s[15], com.cydarel.mdd.act.PurchaseJobsTest.stockTotal());
            assertEquals(sales, TestApp.list(stored[0], token).size());
            assertEquals(pays, TestApp.list(stored[1], token).size());
        }
        // Another order's exchange waits, unpaid, behind the store QR code with 1 烟弹 of the 2 held (as 出示收款码 stores it):
        // 2 more are refused by 现金; this order's own 出示收款码, and then 现金 instead, give 1
        TestApp.call("POST", "oms/aftersale/payCode", "{\"orderId\":\"SO202405310007\",\"type\":1,\"payAmt\":\"0.00\",\"outProList\":"
                + "[{\"skuId\":\"4001\",\"primaryUnitNum\":1,\"subNum\":0}],\"inProList\":[{\"omsOrderItemId\":13,\"skuId\":\"4002\","
                + "\"primaryUnitNum\":1,\"subNum\":0}]}", token);
        ReturnOrderActivity more = exchangeFor("SO202406010006", "雪加烟弹 冰镇西瓜", 1, "悦刻三代烟弹 经典烟草", 1, "需补差价 ¥109.00", R.id.offline_tv);
        settleBy(more, "现金");
        ShadowToast.reset();
        Screens.tap(more.findViewById(R.id.manual_lin));
        assertEquals("库存不足", Screens.awaitToast("库存不足"));
        ReturnOrderActivity act = exchangeFor("SO202406010006", "雪加烟弹 冰镇西瓜", 1, "悦刻三代烟弹 经典烟草", 0, "需补差价 ¥10.00", R.id.xianxia_tv);
        settleBy(act, "出示收款码");
        Screens.tap(act.findViewById(R.id.manual_lin));
        assertEquals(StoreCollectionActivity.class.getName(), started(act).getComponent().getClassName());
        ReturnOrderActivity one = exchangeFor("SO202406010006", "雪加烟弹 冰镇西瓜", 1, "悦刻三代烟弹 经典烟草", 0, "需补差价 ¥10.00", R.id.offline_tv);
        settleBy(one, "现金");
        Screens.tap(one.findViewById(R.id.manual_lin));
        TestApp.idleUntil(one::isFinishing);
        assertEquals("换货成功", Screens.toast());
        assertEquals("当前总库存量 10盒0颗", com.cydarel.mdd.act.PurchaseJobsTest.stockTotal());     // 1 烟弹 out, 1 雪加 back
    }

    /** 中山路店's SO202406010003 sold 中华 as 2条3包: its 换货 (for 3 农夫山泉, 现金) takes back the 2条3包, the 包 too. */
    @Test
    public void anExchangeOfAMultiUnitLine_takesBackItsSubUnits() throws Exception {
        ReturnOrderActivity act = exchangeFor("SO202406010003", "中华(硬)香烟", 2, "农夫山泉饮用天然水550ml", 0, "需退差价 ¥1024.00", R.id.refund_tv);
        assertTrue(Screens.screen(act), Screens.screen(act).contains("3/包"));
        settleBy(act, "现金");
        Screens.tap(act.findViewById(R.id.manual_lin));
        TestApp.idleUntil(act::isFinishing);
        assertEquals("换货成功", Screens.toast());
        JSONObject zhonghua = TestApp.call("GET", "stock/single/9001", null, token).getJSONObject("data");
        assertEquals(14, zhonghua.getIntValue("currentNumber"));               // 12条5包 and the 2条3包 back: 14条8包
        assertTrue(zhonghua.getString("salesUnitNumber"), zhonghua.getString("salesUnitNumber").contains("\"number\":8"));
    }

    /** The screen the exchange starts once confirmed (the screen's own permission request goes first; skipped). */
    private static Intent started(ReturnOrderActivity act) {
        TestApp.idleUntil(() -> {
            Intent i = shadowOf(act).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) {
                shadowOf(act).getNextStartedActivity();
                return false;
            }
            return i != null;
        });
        return shadowOf(act).getNextStartedActivity();
    }

    /** The texts of today's 210.50 payment row in 在线收款. */
    private static List<String> payment() {
        CollectionRecordAct pays = Screens.jump("zxsk", CollectionRecordAct.class);
        assertTrue(Screens.screen(pays), Screens.waitFor(pays, "4笔"));
        return Screens.texts(Screens.rowOf(pays.findViewById(R.id.recordlist_recy), "210.50"));
    }
}
