package com.cydarel.mdd.act.writeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.CollectionRecordAct;
import com.cydarel.mdd.act.CollectionScanActivity;
import com.cydarel.mdd.act.MyCollectionCodeActivity;
import com.cydarel.mdd.act.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Collecting the order's money online (收银, mode 2 of the confirm screen), with the store's collection
 * code switched on: showing the store QR code and polling, and scanning the customer's payment code.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest {
    private static final String PAGE = "https://public.example/pay/store?tradeCode=";
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
        Screens.grantPermissions();
        AddWriteOffActivityTest.addMemberChenXiao(token);
        // The store has passed the merchant check: its collection code is open (only a test may say so).
        Backend.set("{\"collection\":\"collectioncode\",\"fields\":{\"isOpen\":1}}");
    }

    /** The confirm screen in collection mode, the method chosen by its word, and 确认 tapped. */
    private static ConfirmOrderActivity collect(String method) {
        ConfirmOrderActivity act = ConfirmOrderActivityTest.openConfirm(R.id.collection_iv);
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("扫码收银") && screen.contains("出示收款码") && !screen.contains("现金"));
        Screens.click(Screens.row(act.getWindow().getDecorView(), method), R.id.xuanzhong_tv);
        Screens.tap(act.findViewById(R.id.addhxqd));
        return act;
    }

    private JSONObject newestOrder() throws Exception {
        JSONArray orders = TestApp.call("GET", "oms/order/?pageNum=1&pageSize=50", null, token)
                .getJSONObject("data").getJSONArray("list");
        return orders.getJSONObject(0);
    }

    /** Today's payment records show the sale's 900.00 unpaid (支付中) and linked to its goods: its row. */
    private static View paymentRow(CollectionRecordAct records) {
        assertTrue(Screens.screen(records), Screens.waitFor(records, "4笔"));
        View row = Screens.rowOf(records.findViewById(R.id.recordlist_recy), "900.00");
        List<String> shown = Screens.texts(row);
        assertTrue(shown.toString(), shown.contains("支付中") && shown.contains("已关联销售商品") && shown.contains("核销收款"));
        return row;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the QR image is decoded as a real image
    public void showStoreQrCodeThenPollUntilPaid() throws Exception {
        ConfirmOrderActivity confirm = collect("出示收款码");
        TestApp.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(StoreCollectionActivity.class.getName(), next.getComponent().getClassName());
        JSONObject order = newestOrder();
        assertEquals(order.getString("tradeCode"), next.getStringExtra("tradeCode"));
        assertEquals(0, order.getIntValue("payStatus"));
        assertTrue(order.getString("snCode"), order.getString("snCode").contains("中华(硬)香烟"));
        // The collection waits in the online payment records, unpaid and linked to its sale.
        View payment = paymentRow(Screens.jump("zxsk", CollectionRecordAct.class));
        assertTrue(Screens.texts(payment).toString(), Screens.texts(payment).contains("收款-门店收款码"));

        StoreCollectionActivity act = Robolectric.buildActivity(StoreCollectionActivity.class, next).setup().get();
        TestApp.idle();
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("门店收款") && screen.contains("应收 900.0") && screen.contains("顾客已支付"));
        // the QR code is the trade's own: its payment page names its trade code
        assertEquals(PAGE + order.getString("tradeCode"), Screens.qrText(act.findViewById(R.id.paymentcode_img)));

        // Not paid yet: the check says so and the code stays up.
        Screens.tap(act.findViewById(R.id.paid_lin));
        TestApp.idleUntil(() -> "当前订单暂未支付".equals(Screens.toast()));
        assertEquals("当前订单暂未支付", Screens.toast());
        assertNull(shadowOf(act).peekNextStartedActivity());

        // The customer pays (the payment service is not here: only a test can mark the trade paid).
        Backend.set("{\"collection\":\"omsorder\",\"id\":" + order.getString("id")
                + ",\"fields\":{\"tradeSubType\":2,\"payStatus\":1}}");
        Screens.tap(act.findViewById(R.id.paid_lin));
        TestApp.idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent details = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(order.getString("id"), details.getStringExtra("id"));
        assertTrue(act.isFinishing());

        // the next sale's code is another one, of its own trade
        ConfirmOrderActivity again = collect("出示收款码");
        TestApp.idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        StoreCollectionActivity second = Robolectric.buildActivity(StoreCollectionActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        String trade = newestOrder().getString("tradeCode");
        assertTrue(trade, !trade.equals(order.getString("tradeCode")));
        assertEquals(PAGE + trade, Screens.qrText(second.findViewById(R.id.paymentcode_img)));
    }

    @Test
    public void failedPaymentShowsItsReason() throws Exception {
        ConfirmOrderActivity confirm = collect("出示收款码");
        TestApp.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        Backend.set("{\"collection\":\"omsorder\",\"id\":" + newestOrder().getString("id")
                + ",\"fields\":{\"tradeSubType\":3,\"paymentFailMsg\":\"顾客余额不足\"}}");
        StoreCollectionActivity act = Robolectric.buildActivity(StoreCollectionActivity.class, next).setup().get();
        assertTrue(Screens.screen(act), Screens.waitFor(act, "顾客余额不足"));
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("收款失败") && !screen.contains("顾客已支付"));
    }

    @Test
    public void storeCodeFromTheCollectionScreen() throws Exception {
        ConfirmOrderActivity confirm = collect("出示收款码");
        TestApp.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        StoreCollectionActivity act = Robolectric.buildActivity(StoreCollectionActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        Screens.tap(act.findViewById(R.id.shoukuancode));
        TestApp.idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MyCollectionCodeActivity.class.getName(), next.getComponent().getClassName());
        MyCollectionCodeActivity code = Robolectric.buildActivity(MyCollectionCodeActivity.class, next).setup().get();
        ImageView img = code.findViewById(R.id.qrcode_img);
        TestApp.idleUntil(() -> img.getDrawable() != null);
        assertNotNull("the store's QR code shows", img.getDrawable());
        String screen = Screens.screen(code);
        assertTrue(screen, screen.contains("门店收款码") && screen.contains("悦享生活便利店(中山路店)"));
    }

    @Test
    public void scanCustomerCodeWithoutCameraThenWithACode() throws Exception {
        ConfirmOrderActivity confirm = collect("扫码收银");
        Intent scan = shadowOf(confirm).getNextStartedActivityForResult().intent;
        shadowOf(confirm).getNextStartedActivity();
        assertEquals(CollectionScanActivity.class.getName(), scan.getComponent().getClassName());
        CollectionScanActivity scanner = Robolectric.buildActivity(CollectionScanActivity.class, scan).setup().get();
        assertEquals("失败：相机不可用", Screens.toast());
        assertTrue(scanner.isFinishing());

        // A code the scanner hands back (a camera would read it off the customer's phone): the trade
        // is sent and, while the customer has not paid, the online payment records open.
        shadowOf(confirm).receiveResult(scan, android.app.Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "134567890123456789"));
        TestApp.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(CollectionRecordAct.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("intentNum"));
        View payment = paymentRow(Screens.open(next));
        assertTrue(Screens.texts(payment).toString(), Screens.texts(payment).contains("收款-微信"));
        JSONObject order = newestOrder();
        assertEquals(0, order.getIntValue("payStatus"));
        assertEquals(1, order.getIntValue("tradeSubType"));
        assertEquals(AddWriteOffActivityTest.MEMBER, order.getString("userMobile"));
    }
}
