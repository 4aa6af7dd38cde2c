package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.dialogView;
import static com.cydarel.mdd.act.Screens.layout;
import static com.cydarel.mdd.act.Screens.next;
import static com.cydarel.mdd.act.Screens.root;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.newEexpress.IntraCityExpressActivity;
import com.cydarel.mdd.act.newEexpress.NewExpressRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The intra-city delivery jobs through their screens, the presenter and the backend stand-in: the errand
 * home, carrier quotes and ordering, shipping a till order, goods type, rules, records, order details,
 * cancelling and complaints, and a till order's delivery view.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryJobsTest {
    /** The seeded shop address as RunErrandsActivity hands it on (a one-element StartAddressModel list). */
    static final String START = "[{\"toReceiverName\":\"王建国\",\"toMobile\":\"13800138000\",\"toAddress\":\"浙江省杭州市上城区中山中路\","
            + "\"toAddressDetail\":\"218号悦享生活便利店\",\"toLongitude\":\"120.169420\",\"toLatitude\":\"30.248310\",\"cityName\":\"杭州市\",\"id\":1}]";
    /** A receiver typed on ReceivingActivity, as it returns it in "codedContent". */
    static final String END = "[{\"toReceiverName\":\"吴佳\",\"toMobile\":\"13700001111\",\"toAddress\":\"浙江省杭州市上城区延安路\","
            + "\"toAddressDetail\":\"98号湖滨银泰A座\",\"toLongitude\":\"120.165200\",\"toLatitude\":\"30.257800\",\"cityName\":\"杭州市\"}]";

    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    @After
    public void tearDown() {
        TestApp.quiet();    // replies still coming are handled here, not in the next test
    }

    // ---- helpers: what a user sees and taps ----

    /** The n-th view with this id under root (rows of a list). */
    static View nth(View root, int id, int n) {
        List<View> found = new ArrayList<>();
        find(root, id, found);
        return n < found.size() ? found.get(n) : null;
    }

    private static void find(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** Rows of the screen's quote or record list (worecord_recy). */
    static int items(Activity a) {
        RecyclerView list = a.findViewById(R.id.worecord_recy);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String toast() {
        TestApp.idle();
        return Screens.toast();
    }

    static void laidOut(View root) {
        layout(root, 2200);
        TestApp.idle();
    }

    JSONObject order(int id) throws Exception {
        return TestApp.call("GET", "delivery/order/" + id, null, token).getJSONObject("data");
    }

    JSONArray orders() throws Exception {
        return TestApp.call("GET", "delivery/order/?pageNum=1&pageSize=100", null, token).getJSONObject("data").getJSONArray("list");
    }

    // ---- jobs ----

    /** 同城送货: the errand home shows the shop's sending address, opens the records, and a receiver leads to the quotes. */
    @Test
    public void errandHomeShowsSenderOpensRecordsAndGoesToQuotes() {
        RunErrandsActivity act = Robolectric.buildActivity(RunErrandsActivity.class).setup().get();
        TestApp.idleUntil(() -> text(act, R.id.shopAddress).length() > 0);
        assertEquals("浙江省杭州市上城区中山中路218号悦享生活便利店", text(act, R.id.shopAddress));
        assertEquals("王建国  13800138000", text(act, R.id.contactInfo));
        assertEquals(View.GONE, act.findViewById(R.id.fahuotip_tv).getVisibility());

        tap(act.findViewById(R.id.tv_rt_title));
        assertEquals(NewExpressRecordActivity.class.getName(), next(act).getComponent().getClassName());

        tap(act.findViewById(R.id.receiving_lin));
        Intent toReceiver = next(act);
        assertEquals(ReceivingActivity.class.getName(), toReceiver.getComponent().getClassName());
        shadowOf(act).receiveResult(toReceiver, Activity.RESULT_OK, new Intent().putExtra("codedContent", END));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        Intent toQuotes = next(act);
        assertEquals(PriceRatioActivity.class.getName(), toQuotes.getComponent().getClassName());
        assertTrue(toQuotes.getStringExtra("startAddress").contains("中山中路"));
        assertEquals(END, toQuotes.getStringExtra("endAddress"));
    }

    private PriceRatioActivity quotes() {
        Intent i = new Intent().putExtra("startAddress", START).putExtra("endAddress", END);
        PriceRatioActivity act = Robolectric.buildActivity(PriceRatioActivity.class, i).setup().get();
        // The store's industry type preselects a goods type and the goods dialog opens by itself.
        TestApp.idleUntil(() -> dialogView() != null && nth(dialogView(), R.id.setAddress_btn_lin, 0) != null);
        tap(nth(dialogView(), R.id.weight_plus_tv, 0));
        tap(nth(dialogView(), R.id.setAddress_btn_lin, 0));
        TestApp.idleUntil(() -> text(act, R.id.transportnum_tv).equals("3/4") && text(act, R.id.estimate_txt).equals("6.80 ~ 9.00"));
        return act;
    }

    /** Compare carrier quotes, the coupon is applied, and paying by WeChat places an order that stays unpaid. */
    @Test
    public void quotesAreComparedAndPayingPlacesAnUnpaidOrder() throws Exception {
        PriceRatioActivity act = quotes();
        assertEquals("食品小吃/2kg >", text(act, R.id.cargoinfo_tv));
        assertEquals(4, items(act));
        assertTrue(texts(root(act)).contains("达达快送"));
        // Lowest 9.80 and highest 12.00 of the three preselected quotes, less the 3 yuan coupon.
        assertEquals("6.80 ~ 9.00", text(act, R.id.estimate_txt));

        tap(act.findViewById(R.id.payment_tv));
        TestApp.idleUntil(() -> dialogView() != null && nth(dialogView(), R.id.pay_ok_tv, 0) != null);
        View pay = dialogView();
        assertEquals("12.00", ((TextView) nth(pay, R.id.expressmoney_tv, 0)).getText().toString());
        laidOut(pay);
        assertTrue(texts(pay).toString(), texts(pay).contains("微   信"));
        // its record: numbered, sent from the shop by its first carrier at what the sheet asked
        JSONObject placed = paidAndRecorded(nth(pay, R.id.pay_ok_tv, 0), "达达快送", "¥12.00", "王建国   13800138000", "浙江省杭州市上城区中山中路218号悦享生活便利店");
        assertTrue(placed.getString("orderNo").startsWith("PT"));
        assertEquals("吴佳", placed.getString("toReceiverName"));
        assertEquals("12.00", placed.getString("higPrice"));
        assertEquals("9.80", placed.getString("lowPrice"));
        assertEquals("[1,2,3]", placed.getJSONArray("deliveryChannelList").toJSONString());
        assertEquals("11", placed.getJSONObject("param").getString("couponId"));
        assertEquals(0, placed.getIntValue("payStatus"));
        assertEquals("待付款", placed.getString("orderStatusDesc"));
    }

    /**
     * Paying with nothing chosen shows the code's own message; 顺丰同城, not open at this address, shows its notice
     * and a finger on its row ticks nothing; a finger on one carrier's row picks it alone, and its order, paid, is
     * listed with that carrier at the price less the coupon.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the not-open notice is read off the drawn window
    public void payingWithNoCarrierChosenIsRefusedAndOneCarrierIsPickedByItsRow() throws Exception {
        PriceRatioActivity act = quotes();
        tap(act.findViewById(R.id.transportnum_lin));   // tick all usable
        assertEquals("4/4", text(act, R.id.transportnum_tv));
        tap(act.findViewById(R.id.transportnum_lin));   // untick all
        assertEquals("0/4", text(act, R.id.transportnum_tv));
        tap(act.findViewById(R.id.payment_tv));
        assertEquals("请选择跑腿平台", toast());

        View shut = Screens.rowOf(act.findViewById(R.id.worecord_recy), "顺丰同城");
        assertTrue(texts(shut).toString(), texts(shut).contains("该地址暂未开通"));
        assertTrue(Screens.reads(shut.findViewById(R.id.tips_tv), "PriceRatio-not-open"));
        finger(shut.findViewById(R.id.bijia_rel));
        assertEquals("0/4", text(act, R.id.transportnum_tv));

        tap(Screens.rowOf(act.findViewById(R.id.worecord_recy), "美团跑腿").findViewById(R.id.bijia_rel));
        TestApp.quiet();                                 // the coupon's reply for the pick
        assertEquals("1/4", text(act, R.id.transportnum_tv));
        assertEquals("9.00", text(act, R.id.estimate_txt));   // its 12.00 less the 3 yuan coupon
        tap(act.findViewById(R.id.payment_tv));
        TestApp.idleUntil(() -> dialogView() != null && nth(dialogView(), R.id.pay_ok_tv, 0) != null);
        assertEquals("9.00", ((TextView) nth(dialogView(), R.id.expressmoney_tv, 0)).getText().toString());
        paidAndRecorded(nth(dialogView(), R.id.pay_ok_tv, 0), "美团跑腿", "¥9.00");
    }

    /** A finger down and up on the view's middle, through its own touch handling (a disabled row takes no tap). */
    static void finger(View v) {
        v = Screens.seen(v);
        Screens.press(v, v.getWidth() / 2f, v.getHeight() / 2f);
        TestApp.idle();
    }

    /**
     * 确定支付 on the pay sheet: 送货记录's row of the new order shows these texts (its carrier, what the sheet asked),
     * and its details' 疑问 its carrier's support phone and hours, as that carrier's seeded order holds them, which no
     * other carrier's order carries; the order.
     */
    private JSONObject paidAndRecorded(View pay, String... shows) throws Exception {
        int before = orders().size();
        laidOut(pay.getRootView());
        tap(pay);
        TestApp.idleUntil(() -> {
            try {
                return orders().size() > before;
            } catch (Exception e) {
                return false;
            }
        });
        JSONArray list = orders();
        JSONObject placed = list.getJSONObject(list.size() - 1);
        NewExpressRecordActivity records = Robolectric.buildActivity(NewExpressRecordActivity.class).setup().get();
        List<String> shown = texts(Screens.rowOf(records.findViewById(R.id.worecord_recy), "单号：" + placed.getString("orderNo")));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(shows)));
        String carrier = placed.getString("deliveryChannelName");
        JSONObject seeded = (JSONObject) list.stream().filter(o -> carrier.equals(((JSONObject) o).getString("deliveryChannelName"))).findFirst().get();
        tap(Screens.rowOf(records.findViewById(R.id.worecord_recy), "单号：" + placed.getString("orderNo")).findViewById(R.id.item_lin));
        ExpressDetailsActivity details = Robolectric.buildActivity(ExpressDetailsActivity.class, next(records)).setup().get();
        TestApp.idleUntil(() -> texts(root(details)).contains(placed.getString("orderNo")));
        tap(details.findViewById(R.id.doubt_tv));
        DoubtActivity doubt = Robolectric.buildActivity(DoubtActivity.class, next(details)).setup().get();
        shown = texts(root(doubt));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(carrier + "反馈",
                "请联系客服电话:  " + seeded.getString("supportMobile"), "客服服务时间：" + seeded.getString("supportDate"))));
        assertTrue(carrier + "'s support line is another carrier's", list.stream().map(o -> (JSONObject) o).noneMatch(o ->
                !carrier.equals(o.getString("deliveryChannelName")) && seeded.getString("supportMobile").equals(o.getString("supportMobile"))));
        return placed;
    }

    /** 发快递 from a till order: the customer's saved address becomes the receiver and the carriers are quoted. */
    @Test
    public void tillOrderIsShippedWithTheCustomersAddressAndQuotes() throws Exception {
        Intent i = new Intent().putExtra("omsOrderId", "1").putExtra("userMobile", "13912345678");
        IntraCityExpressActivity act = Robolectric.buildActivity(IntraCityExpressActivity.class, i).setup().get();
        TestApp.idleUntil(() -> text(act, R.id.consigneeinfo_tv).length() > 0
                && items(act) == 4);
        assertEquals("浙江省杭州市上城区中山中路218号悦享生活便利店", text(act, R.id.shopAddress));
        assertEquals("李晓燕 13912345678", text(act, R.id.consigneeinfo_tv));
        assertEquals("浙江省杭州市上城区解放路138号嘉华公寓3幢502", text(act, R.id.consigneeaddress_tv));
        assertEquals(4, items(act));

        tap(act.findViewById(R.id.cargoinfo_rel));
        Intent cargo = next(act);
        assertEquals(CargoInformationActivity.class.getName(), cargo.getComponent().getClassName());
        tap(act.findViewById(R.id.cancelrule_lin));
        assertEquals(RunningRulesActivity.class.getName(), next(act).getComponent().getClassName());
    }

    /**
     * 发快递 from a till order in each store: paid with the carrier preset, its record names it at the price less the
     * coupon; each store's 送货记录 lists its own orders only, and its 达达记录 counts them.
     */
    @Test
    public void tillOrderShippedIsRecordedWithItsCarrierAndPrice() throws Exception {
        List<String> placed = new ArrayList<>();
        for (String store : new String[] {"1", "2"}) {
            TestApp.call("PUT", "store/switch/" + store, "{}", token);
            com.cydarel.mdd.base.MainApplication.mSpUtils.putString("storeId", store);
            if ("2".equals(store)) {   // 人民路店 sends from a shop of its own, its review passed
                String shop = TestApp.call("POST", "delivery/address/", "{\"storeId\":\"2\",\"shopName\":\"人民路店\",\"contactName\":\"赵磊\",\"contactPhone\":\"13712340000\","
                        + "\"cityName\":\"杭州市\",\"shopAddress\":\"浙江省杭州市西湖区人民路\",\"shopAddressDetail\":\"56号\",\"deliverySupplierList\":[1]}", token).getJSONObject("data").getString("id");
                TestApp.call("POST", "_test/set", "{\"collection\":\"deliveryaddress\",\"id\":" + shop + ",\"fields\":{\"checkStatus\":2}}", token);
                IntraCityExpressActivity plain = Robolectric.buildActivity(IntraCityExpressActivity.class).setup().get();
                TestApp.idleUntil(() -> items(plain) == 1);     // no receiver yet: the one courier its shop carries
                assertEquals("达达快送", text(Screens.rowOf(plain.findViewById(R.id.worecord_recy), "达达快送"), R.id.kd_name));
            }
            Intent i = new Intent().putExtra("omsOrderId", "1".equals(store) ? "1" : "6").putExtra("userMobile", "13912345678");
            IntraCityExpressActivity act = Robolectric.buildActivity(IntraCityExpressActivity.class, i).setup().get();
            TestApp.idleUntil(() -> "¥6.80".equals(text(act, R.id.estimate_txt)));   // 达达快送's 9.80 less the 3 yuan coupon
            assertEquals("¥6.80", text(act, R.id.estimate_txt));
            assertEquals("1".equals(store) ? "浙江省杭州市上城区中山中路218号悦享生活便利店" : "浙江省杭州市西湖区人民路56号", text(act, R.id.shopAddress));
            tap(act.findViewById(R.id.payment_tv));
            TestApp.idleUntil(() -> dialogView() != null && nth(dialogView(), R.id.pay_ok_tv, 0) != null);
            assertEquals("6.80", ((TextView) nth(dialogView(), R.id.expressmoney_tv, 0)).getText().toString());
            placed.add("单号：" + paidAndRecorded(nth(dialogView(), R.id.pay_ok_tv, 0), "达达快送", "¥6.80").getString("orderNo"));
        }
        assertEquals(placed.subList(1, 2), listed(placed.get(1)));      // 人民路店: its order alone
        assertEquals("0 0.00", carrierCount());                          // and no 达达 order of 中山路店's
        TestApp.call("PUT", "store/switch/1", "{}", token);
        com.cydarel.mdd.base.MainApplication.mSpUtils.putString("storeId", "1");
        assertEquals(java.util.Arrays.asList("单号：PT202300031001", "单号：PT202300031002", "单号：PT202300031003", "单号：PT202300031004",
                "单号：PT202300031005", placed.get(0)), listed(placed.get(0)));
        assertEquals("1 12.00", carrierCount());                         // its seeded DD0000088002
    }

    /** The order numbers 送货记录 lists, once it shows this one (its list laid out tall enough for all its rows). */
    private static List<String> listed(String shows) {
        NewExpressRecordActivity act = Robolectric.buildActivity(NewExpressRecordActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.worecord_recy);
        Screens.rowOf(list, shows);
        layout(list, 4000);
        return texts(list).stream().filter(t -> t.startsWith("单号：")).collect(java.util.stream.Collectors.toList());
    }

    /** 快递记录 › 达达: the count and total of the store's orders it shows. */
    private static String carrierCount() {
        ExpressRecordActivity records = Robolectric.buildActivity(ExpressRecordActivity.class).setup().get();
        tap(records.findViewById(R.id.dada_rel));
        RunningRecordActivity dada = Robolectric.buildActivity(RunningRecordActivity.class, next(records)).setup().get();
        TestApp.idleUntil(() -> text(dada, R.id.totalPrice).length() > 0);
        TestApp.quiet();
        return text(dada, R.id.count) + " " + text(dada, R.id.totalPrice);
    }

    /** 发快递 from a revoked till order: 确定支付 is refused with 订单已撤销, and no delivery order is stored. */
    @Test
    public void revokedTillOrderIsNotShipped() throws Exception {
        TestApp.call("POST", "oms/order/revoke", "{\"orderId\":\"1\",\"applyDesc\":\"收银员录错商品\",\"storeId\":\"1\"}", token);
        int before = orders().size();
        Intent i = new Intent().putExtra("omsOrderId", "1").putExtra("userMobile", "13912345678");
        IntraCityExpressActivity act = Robolectric.buildActivity(IntraCityExpressActivity.class, i).setup().get();
        TestApp.idleUntil(() -> "¥6.80".equals(text(act, R.id.estimate_txt)));
        tap(act.findViewById(R.id.payment_tv));
        TestApp.idleUntil(() -> dialogView() != null && nth(dialogView(), R.id.pay_ok_tv, 0) != null);
        laidOut(dialogView().getRootView());
        tap(nth(dialogView(), R.id.pay_ok_tv, 0));
        assertEquals("订单已撤销", Screens.awaitToast("订单已撤销"));
        assertEquals(before, orders().size());
    }

    /** Goods type and weight: a type is picked, the weight raised, and the choice goes back as "id,name,weight". */
    @Test
    public void goodsTypeAndWeightGoBack() {
        Intent i = new Intent().putExtra("goodType", 1).putExtra("weight", 2);
        CargoInformationActivity act = Robolectric.buildActivity(CargoInformationActivity.class, i).setup().get();
        TestApp.idleUntil(() -> texts(root(act)).contains("生鲜果蔬"));
        tap(nth(root(act), R.id.cargoinfo_lin, 2));
        tap(act.findViewById(R.id.weight_plus_tv));
        tap(act.findViewById(R.id.weight_plus_tv));
        tap(act.findViewById(R.id.weight_reduce_tv));
        tap(act.findViewById(R.id.setAddress_btn_lin));
        assertTrue(act.isFinishing());
        assertEquals(1, shadowOf(act).getResultCode());
        assertEquals("3,生鲜果蔬,3", shadowOf(act).getResultIntent().getStringExtra("codedContent"));
    }

    /** Goods type confirmed before one is picked (the errand screen's first type, 9, is none of the stand-in's): it asks for a type and stays open. */
    @Test
    public void goodsTypeIsAskedForBeforeConfirm() {
        Intent i = new Intent().putExtra("goodType", 9).putExtra("weight", 1);
        CargoInformationActivity act = Robolectric.buildActivity(CargoInformationActivity.class, i).setup().get();
        TestApp.idleUntil(() -> texts(root(act)).contains("生鲜果蔬"));
        tap(act.findViewById(R.id.setAddress_btn_lin));
        assertEquals("请选择货物类型", Screens.awaitToast("请选择货物类型"));
        assertTrue(!act.isFinishing());
    }

    /** Delivery and cancellation rules are read from the stand-in. */
    @Test
    public void rulesAreShown() {
        RunningRulesActivity act = Robolectric.buildActivity(RunningRulesActivity.class).setup().get();
        TestApp.idleUntil(() -> texts(root(act)).contains("物品损坏或丢失赔付规则"));
        laidOut(root(act));
        List<String> shown = texts(root(act));
        assertTrue(shown.toString(), shown.contains("达达快送(立即单)") && shown.contains("扣除2元违约金"));
        assertTrue(shown.toString(), shown.contains("按物品实际价值赔付，最高1000元"));
    }

    /** Delivery records: all orders, the 待付款 tab, and paying an unpaid order keeps it unpaid. */
    @Test
    public void recordsListTabsAndPayStaysUnpaid() throws Exception {
        NewExpressRecordActivity act = Robolectric.buildActivity(NewExpressRecordActivity.class).setup().get();
        TestApp.idleUntil(() -> {
            laidOut(root(act));
            return texts(root(act)).contains("单号：PT202300031004");
        });
        List<String> shown = texts(root(act));
        assertTrue(shown.toString(), shown.contains("单号：PT202300031001") && shown.contains("单号：PT202300031003")
                && shown.contains("李晓燕   13912345678") && shown.contains("已完成") && shown.contains("已取消"));

        // The 待付款 tab (index 1) filters on status 1.
        View tab = allWithText(act.findViewById(R.id.magic_storeaddresslist), "待付款").get(0);
        assertNotNull(tab);
        tap(tab);
        TestApp.idleUntil(() -> {
            laidOut(root(act));
            return !texts(root(act)).contains("单号：PT202300031003");
        });
        shown = texts(root(act));
        assertTrue(shown.toString(), shown.contains("单号：PT202300031001"));
        assertTrue(shown.toString(), !shown.contains("单号：PT202300031002"));

        tap(nth(root(act), R.id.pay_tv, 0));
        TestApp.idleUntil(() -> dialogView() != null && nth(dialogView(), R.id.pay_ok_tv, 0) != null);
        assertEquals("9.80", ((TextView) nth(dialogView(), R.id.expressmoney_tv, 0)).getText().toString());
        tap(nth(dialogView(), R.id.pay_ok_tv, 0));
        TestApp.idleUntil(() -> {
            try {
                return order(1).containsKey("tradeChannel");
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(0, order(1).getIntValue("tradeChannel"));
        assertEquals(0, order(1).getIntValue("payStatus"));
    }

    static List<View> allWithText(View v, String text) {
        List<View> out = new ArrayList<>();
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(allWithText(((ViewGroup) v).getChildAt(i), text));
            }
        }
        return out;
    }

    /** A delivery order's details: number, carrier, status, addresses; 取消订单 opens the cancel screen with its extras. */
    @Test
    public void orderDetailsShowTheOrderAndLeadToCancel() {
        Intent i = new Intent().putExtra("id", 3).putExtra("deliveryChannel", 2).putExtra("parentOrderId", 3);
        ExpressDetailsActivity act = Robolectric.buildActivity(ExpressDetailsActivity.class, i).setup().get();
        TestApp.idleUntil(() -> texts(root(act)).contains("PT202300031003"));
        List<String> shown = texts(root(act));
        assertTrue(shown.toString(), shown.contains("已完成") && shown.contains("蜂鸟即配") && shown.contains("周师傅")
                && shown.contains("2023-03-13 14:02:00") && shown.contains("10.50元"));
        assertTrue(shown.toString(), shown.contains("浙江省杭州市上城区南山路202号湖畔居\n赵雪    15867123490"));

        tap(act.findViewById(R.id.outto_lin));
        Intent cancel = next(act);
        assertEquals(CancelOrderActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals(3, cancel.getIntExtra("orderId", 0));
        assertEquals("DD0000088003", cancel.getStringExtra("thirdPartyOrderNo"));

        tap(act.findViewById(R.id.doubt_tv));
        Intent doubt = next(act);
        assertEquals(DoubtActivity.class.getName(), doubt.getComponent().getClassName());
        assertEquals("4001-517-517", doubt.getStringExtra("phonekefu"));
    }

    private CancelOrderActivity cancelScreen(int orderId) {
        Intent i = new Intent().putExtra("orderId", orderId).putExtra("orderNo", "PT2023000310" + (30 + orderId))
                .putExtra("phonekefu", "4009-888-888").putExtra("thirdPartyOrderNo", "DD00000880" + (orderId < 10 ? "0" : "") + orderId)
                .putExtra("deliveryChannel", 3).putExtra("parentOrderId", orderId);
        CancelOrderActivity act = Robolectric.buildActivity(CancelOrderActivity.class, i).setup().get();
        TestApp.idleUntil(() -> texts(root(act)).contains("不需要配送了") && text(act, R.id.tip_tv).length() > 0);
        laidOut(root(act));
        return act;
    }

    /** Cancelling a delivery order with a reason: the stand-in's order turns cancelled. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the notice's words are read off the drawn window
    public void cancelOrderWithAReason() throws Exception {
        CancelOrderActivity act = cancelScreen(2);
        assertEquals("当前取消订单不扣除费用，运费将原路退回", text(act, R.id.tip_tv));
        assertTrue(Screens.reads(act.findViewById(R.id.tip_tv), "CancelOrder-notice"));
        tap(nth(root(act), R.id.cargoinfo_lin, 1));   // 地址填写错误
        tap(act.findViewById(R.id.outto_lin));
        TestApp.idleUntil(act::isFinishing);
        assertTrue(act.isFinishing());
        JSONObject o = order(2);
        assertEquals(4, o.getIntValue("status"));
        assertEquals("已取消", o.getString("orderStatusDesc"));
        assertEquals("2", o.getString("deliveryCancelTypeEnum"));
    }

    /** Cancelling for 其他 needs a reason: the code's own message, and the order stays as it was. */
    @Test
    public void cancelForOtherNeedsAReason() throws Exception {
        CancelOrderActivity act = cancelScreen(1);
        tap(nth(root(act), R.id.cargoinfo_lin, 3));   // 其他
        tap(act.findViewById(R.id.outto_lin));
        assertEquals("请输入取消原因", toast());
        assertEquals(1, order(1).getIntValue("status"));
    }

    /** A complaint from the cancel screen is stored, and a second one is refused. */
    @Test
    public void complaintIsFiledOnce() throws Exception {
        CancelOrderActivity act = cancelScreen(2);
        tap(act.findViewById(R.id.complaint_lin));
        TestApp.idleUntil(() -> dialogView() != null && texts(dialogView()).contains("送达超时"));
        View d = dialogView();
        laidOut(d);
        tap(nth(d, R.id.ok_tv, 0));
        assertEquals("请选择投诉类型", toast());
        tap(nth(d, R.id.cargoinfo_lin, 1));             // 送达超时
        ((TextView) nth(d, R.id.complaint_edit, 0)).setText("超过预计时间40分钟才送到");
        tap(nth(d, R.id.ok_tv, 0));
        TestApp.idleUntil(() -> dialogView() != null && texts(dialogView()).contains("投诉成功"));
        assertTrue(texts(dialogView()).contains("投诉成功"));
        JSONObject stored = TestApp.call("GET", "delivery/complaint?orderId=2", null, token).getJSONObject("data");
        assertEquals("2", stored.getString("deliveryComplaintType"));
        assertEquals("超过预计时间40分钟才送到", stored.getString("complaintContent"));

        tap(act.findViewById(R.id.complaint_lin));
        assertEquals("已投诉，不可再次投诉", toast());
    }

    /** Feedback: support phone and hours, copy the carrier's number, complain. */
    @Test
    public void feedbackShowsSupportCopiesAndComplains() throws Exception {
        Intent i = new Intent().putExtra("title", "美团跑腿").putExtra("phonekefu", "4007-166-166").putExtra("supportDate", "07:00-23:00")
                .putExtra("thirdPartyOrderNo", "DD0000088003").putExtra("orderId", 3);
        DoubtActivity act = Robolectric.buildActivity(DoubtActivity.class, i).setup().get();
        List<String> shown = texts(root(act));
        assertTrue(shown.toString(), shown.contains("美团跑腿反馈") && shown.contains("请联系客服电话:  4007-166-166")
                && shown.contains("客服服务时间：07:00-23:00"));
        tap(act.findViewById(R.id.cope_txt));
        assertEquals("复制成功", toast());
        tap(act.findViewById(R.id.phonekefu));
        assertEquals("tel:4007-166-166", next(act).getData().toString());

        tap(act.findViewById(R.id.complaint_tv));
        TestApp.idleUntil(() -> dialogView() != null && texts(dialogView()).contains("物品损坏"));
        View d = dialogView();
        laidOut(d);
        tap(nth(d, R.id.cargoinfo_lin, 2));             // 物品损坏
        tap(nth(d, R.id.ok_tv, 0));
        TestApp.idleUntil(() -> {
            try {
                return TestApp.call("GET", "delivery/complaint?orderId=3", null, token).getJSONObject("data") != null;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("3", TestApp.call("GET", "delivery/complaint?orderId=3", null, token).getJSONObject("data").getString("deliveryComplaintType"));
    }

    /** 查看物流 of a till order: the delivery's addresses and courier. */
    @Test
    public void tillOrderDeliveryShowsAddressesAndCourier() throws Exception {
        Intent i = new Intent().putExtra("id", 2).putExtra("deliveryChannel", 3);
        RecordDetailsKdActivity act = Robolectric.buildActivity(RecordDetailsKdActivity.class, i).setup().get();
        TestApp.idleUntil(() -> texts(root(act)).contains("PT202300031002"));
        List<String> shown = texts(root(act));
        assertTrue(shown.toString(), shown.contains("刘师傅") && shown.contains("浙江省杭州市上城区庆春路86号银泰百货北门"));
    }
}
