package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.PurchaseJobsTest.rows;
import static com.cydarel.mdd.act.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.returnexchangegoods.ReturnOrderActivity;
import com.cydarel.mdd.act.writeoff.AddWriteOffActivity;
import com.cydarel.mdd.act.writeoff.ConfirmOrderActivity;
import com.cydarel.mdd.act.writeoff.NewAddAtemActivity;
import com.cydarel.mdd.act.writeoff.ReturnExchangeJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A product made in the app and one synced from the catalogue, which no store holds yet: each found on the purchase
 * screen under its brand and category, holding 0, bought in, taken in and sold at the till; the made one in the 中山路店
 * and then in the 人民路店, the synced one in the 人民路店; 中华 and the made one bought in with sub-units too, priced at the
 * line's 成本价 (the good's cost, a sub-unit cost as typed) and taken in with them. Goods a store holds none of are not
 * given out in an exchange.
 * A class of its own: the products and bills it adds would change what PurchaseJobsTest's lists count.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyInJobsTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
        Screens.grantPermissions();
    }

    @After
    public void tearDown() {
        TestApp.quiet();
    }

    /** The owner in this store (1 中山路店, 2 人民路店), as the store switch leaves the stand-in and the app. */
    private void inStore(String store) throws Exception {
        TestApp.call("PUT", "store/switch/" + store, "{}", token);
        com.cydarel.mdd.base.MainApplication.mSpUtils.putString("storeId", store);
    }

    /** On the purchase screen: the good's row under its brand and then its category, its stock and price as shown. */
    private static String offered(NewWarehousingActivity buy, String name, String brand, String category) {
        RecyclerView strip = buy.findViewById(R.id.recyclerView_recy);
        Screens.tap(Screens.rowOf(buy.findViewById(R.id.brandlist_recy), brand).findViewById(R.id.bg_brand_img));
        TestApp.quiet();                                                      // the strip comes anew with the brand
        TestApp.idleUntil(() -> Screens.withText(strip, category) != null);
        Screens.tapOn(Screens.seen(Screens.withText(strip, category)));
        TestApp.quiet();
        View line = Screens.rowOf(buy.findViewById(R.id.recycler_goods_orders1), name);
        return text(line, R.id.tv_color) + " " + text(line, R.id.price_tv);
    }

    /** The money buyInAndSell read: the cart line's 成本价 row, its 商品小记 and the cart's total (again once a sub-unit
     *  cost is typed in the line's 成本价 editor), then the bill's total in 入库详情. */
    private final java.util.List<String> seen = new java.util.ArrayList<>();

    /** The cart line's 成本价 row, its 商品小记 and the cart's total, as shown. */
    private void cartMoney(IntentionSheetActivity cart) {
        View line = PurchaseJobsTest.row(cart.findViewById(R.id.recycler_view_list), 0);
        seen.add(String.join("", Screens.texts(line.findViewById(R.id.costprice_rel))));
        seen.add(text(line, R.id.costPriceSum_tv));
        seen.add(text(cart, R.id.amountto_tv));
    }

    /**
     * On the purchase screen: the good under its brand and then its category, holding 0 at its price; its add sheet
     * (its 库存数, prices, main unit and sub-unit) adds n main units and subs sub-units, the bar then totals them (bar); the
     * cart (with cost, when given, typed as the line's sub-unit cost) submitted (门店直接入库, a supplier); the bill taken in
     * (出库 on its line). Then one sold at the till, whose picker lists it as held (the sheet's 包/罐 when sub, else its +
     * button). The store's record after.
     */
    private JSONObject buyInAndSell(NewWarehousingActivity buy, String name, String brand, String category, String row,
                                    String prices, int n, int subs, String bar, String cost, String held, boolean sub) throws Exception {
        assertEquals(row, offered(buy, name, brand, category));
        Screens.tap(Screens.rowOf(buy.findViewById(R.id.recycler_goods_orders1), name).findViewById(R.id.rl_orders_item));
        View add = Screens.dialogView();
        assertEquals(prices, text(add, R.id.kucunnum_txt) + " " + Screens.texts(add.findViewById(R.id.price_lin)));
        for (int i = 1; i <= n + subs; i++) {                                    // n main units, then subs sub-units
            String count = String.valueOf(i <= n ? i : i - n);
            int shows = i <= n ? R.id.henum_txt : R.id.keNum_txt;
            Screens.tap(add.findViewById(i <= n ? R.id.headdnum_img : R.id.keadd_img));
            TestApp.idleUntil(() -> count.equals(text(add, shows)));
        }
        Screens.tap(add.findViewById(R.id.okbtn_lin));
        TestApp.idleUntil(() -> bar.equals(text(buy, R.id.totalprice_txt)));
        assertEquals(bar, text(buy, R.id.totalprice_txt));
        Screens.tap(buy.findViewById(R.id.ok_lin));

        IntentionSheetActivity cart = Screens.follow(buy, IntentionSheetActivity.class);
        RecyclerView lines = cart.findViewById(R.id.recycler_view_list);
        TestApp.idleUntil(() -> rows(lines) == 1 && text(cart, R.id.amountto_tv).length() > 0);
        assertEquals(name, text(PurchaseJobsTest.row(lines, 0), R.id.tv_item_desc));
        cartMoney(cart);
        if (cost != null) {
            String before = text(cart, R.id.amountto_tv);
            Screens.tap(PurchaseJobsTest.row(lines, 0).findViewById(R.id.costprice_rel));
            ((android.widget.EditText) PurchaseJobsTest.dialog().findViewById(R.id.ke_note_ed)).setText(cost);
            Screens.tap(PurchaseJobsTest.dialog().findViewById(R.id.tv_yes));
            TestApp.idleUntil(() -> !before.equals(text(cart, R.id.amountto_tv)));
            TestApp.quiet();
            cartMoney(cart);
        }
        TestApp.idle();
        Screens.tap(cart.findViewById(R.id.tv_select_all));
        TestApp.idle();
        Screens.tap(cart.findViewById(R.id.tv_commit));
        View sheet = PurchaseJobsTest.dialog();
        Screens.tap(PurchaseJobsTest.row(sheet.findViewById(R.id.recy), 1).findViewById(R.id.type_rel));   // 门店直接入库
        Screens.tap(sheet.findViewById(R.id.ok_tv));
        View suppliers = PurchaseJobsTest.dialog();
        RecyclerView supplierList = suppliers.findViewById(R.id.recy);
        TestApp.idleUntil(() -> rows(supplierList) > 1);
        Screens.tap(PurchaseJobsTest.row(supplierList, 1).findViewById(R.id.type_rel));
        Screens.tap(suppliers.findViewById(R.id.ok_tv));
        TestApp.idleUntil(cart::isFinishing);
        assertEquals("提交成功", Screens.toast());

        JSONArray bills = TestApp.call("GET", "pasbill/?pageNum=1&pageSize=100", null, token).getJSONObject("data").getJSONArray("list");
        JSONObject bill = bills.getJSONObject(bills.size() - 1);
        GoodsOrderDetailsAct details = Robolectric.buildActivity(GoodsOrderDetailsAct.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsOrderDetailsAct.class).putExtra("detail", "提交记录").putExtra("id", bill.getString("id"))).setup().get();
        RecyclerView items = details.findViewById(R.id.rlv_level);
        TestApp.idleUntil(() -> rows(items) == 2);
        assertEquals(name, text(PurchaseJobsTest.row(items, 1), R.id.tv_name));
        assertEquals("x" + n, text(PurchaseJobsTest.row(items, 1), R.id.tv_shuliang));
        Screens.tap(PurchaseJobsTest.shown(items, 1).findViewById(R.id.ll_ck));        // 出库: taken into the store
        TestApp.idleUntil(() -> "已完成".equals(text(PurchaseJobsTest.row(items, 0), R.id.tv_order_status)));
        assertEquals("已完成", text(PurchaseJobsTest.row(items, 0), R.id.tv_order_status));
        WarehousDetailsAct in = Robolectric.buildActivity(WarehousDetailsAct.class, new Intent(RuntimeEnvironment.getApplication(),
                WarehousDetailsAct.class).putExtra("id", bill.getString("id"))).setup().get();
        TestApp.idleUntil(() -> text(in, R.id.totalPrice).length() > 0);
        seen.add(text(in, R.id.totalPrice));

        NewAddAtemActivity picker = Robolectric.buildActivity(NewAddAtemActivity.class,
                com.cydarel.mdd.act.writeoff.NewAddAtemActivityTest.fromCentreButton()).setup().get();   // the till's picker
        RecyclerView list = picker.findViewById(R.id.worecord_recy);
        View good = Screens.rowOf(list, name);
        assertTrue(Screens.screen(good), Screens.screen(good).contains(held));
        if (sub) {
            Screens.tap(good.findViewById(R.id.rl_orders_item));
            View pick = Screens.dialogView();
            Screens.tap(pick.findViewById(R.id.keadd_img));
            Screens.tap(pick.findViewById(R.id.okbtn_lin));
        } else {
            Screens.tap(good.findViewById(R.id.ll_buhuo));
        }
        Screens.tap(picker.findViewById(R.id.ok_lin));
        AddWriteOffActivity order = Screens.follow(picker, AddWriteOffActivity.class);
        TestApp.idleUntil(() -> Screens.text(order, R.id.totalprice_txt).length() > 0);
        Screens.tap(order.findViewById(R.id.manual_iv));
        ConfirmOrderActivity confirm = Screens.follow(order, ConfirmOrderActivity.class);
        TestApp.quiet();
        Screens.click(Screens.row(confirm.getWindow().getDecorView(), "现金"), R.id.xuanzhong_tv);
        Screens.tap(confirm.findViewById(R.id.addhxqd));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes_lin));
        assertEquals("核销成功", Screens.awaitToast("核销成功"));
        return (JSONObject) TestApp.list("stock/channelProduct/stock?pageNum=1&pageSize=50&keyword="
                + java.net.URLEncoder.encode(name, "UTF-8"), token).get(0);
    }

    @Test
    public void aProductMadeInTheApp_isBoughtIn_takenIn_andSold_inBothStores() throws Exception {
        inStore("1");
        String brand = TestApp.call("POST", "brand/", "{\"brandDesc\":\"\",\"brandName\":\"溪山茶坊\",\"sort\":\"9\"}", token)
                .getJSONObject("data").getString("id");
        String tea = TestApp.call("POST", "category/", "{\"categoryName\":\"凉茶\",\"sort\":\"9\"}", token).getJSONObject("data").getString("id");
        String made = "{\"picture\":\"\",\"brandId\":\"" + brand + "\",\"brandName\":\"溪山茶坊\",\"categoryId\":\"" + tea
                + "\",\"categoryName\":\"凉茶\",\"costPrice\":\"50\",\"isMultipleUnit\":\"1\",\"multipleUnit\":{\"salesUnit\":\"罐\",\"price\":\"3.5\","
                + "\"costPrice\":\"2.2\",\"convertRules\":\"24\"},\"price\":\"72\",\"productCode\":\"6977001000310\",\"productName\":\"溪山凉茶310ml\","
                + "\"sellPoint\":\"\",\"skus\":[{\"value\":\"310ml\"}],\"sort\":\"9\",\"status\":\"1\",\"unit\":\"箱\"}";   // as 商品新增 sends it
        String id = TestApp.call("POST", "product/", made, token).getJSONObject("data").getString("id");

        // the line's 成本价 starts at the good's cost, 50 a 箱, not its 72.00 and the 罐 at its 2.2, not 3.50
        JSONObject rec = buyInAndSell(PurchaseJobsTest.goodsScreen(1), "溪山凉茶310ml", "溪山茶坊", "凉茶", "库存 0箱0罐 ¥72.00",
                "库存数：0箱0罐 [¥72.00箱, ¥3.50罐]", 2, 3, "106.60", null, "2箱3罐", true);
        assertEquals(2, rec.getIntValue("currentNumber"));                     // 2 箱 3 罐 in, 1 罐 sold: 2 箱 2 罐 left
        assertTrue(rec.getString("salesUnitNumber"), rec.getString("salesUnitNumber").contains("\"number\":2,"));
        assertEquals("6977001000310", rec.getString("code"));
        assertEquals("[成本价：50.00/箱2.2/罐, 商品小记(元)： ¥106.60, ¥106.60, 106.60]", seen.toString());

        // 中华 (12条5包 held, cost 420.00) as 1条 and 3包, the 包 at its cost 41.0 and then typed as 41.5: priced and taken in with its 包
        seen.clear();
        rec = buyInAndSell(PurchaseJobsTest.goodsScreen(1), "中华(硬)香烟", "中华", "香烟", "库存 12条5包 ¥450.00", "库存数：12条5包 [¥450.00条, ¥45.00包]",
                1, 3, "543.00", "41.5", "库存 13条8包", true);
        assertEquals("[成本价：420.00/条41.0/包, 商品小记(元)： ¥543.00, ¥543.00, "
                + "成本价：420.00/条41.5/包, 商品小记(元)： ¥544.50, ¥544.50, 544.50]", seen.toString());
        assertEquals(13, rec.getIntValue("currentNumber"));                    // 13条8包 taken in, 1 包 sold
        String report = TestApp.call("GET", "stats/profit/purchase?dateType=1&pageNum=1&pageSize=50", null, token).toString();
        assertTrue(report, report.contains("\"payableAmount\":\"544.50\""));   // the purchase report counts its 包 too
        assertTrue(report, report.contains("\"purchaseType\":\"门店直接入库\""));
        assertTrue(rec.getString("salesUnitNumber"), rec.getString("salesUnitNumber").contains("\"number\":7"));

        inStore("2");                                                          // 人民路店: offered at 0 as 中山路店 keeps it
        seen.clear();                                                          // 1 箱 and 5 罐, the 罐 typed as 2.5
        rec = buyInAndSell(PurchaseJobsTest.goodsScreen(1), "溪山凉茶310ml", "溪山茶坊", "凉茶", "库存 0箱0罐 ¥72.00", "库存数：0箱0罐 [¥72.00箱, ¥3.50罐]",
                1, 5, "61.00", "2.5", "库存 1箱5罐", true);
        assertEquals("[成本价：50.00/箱2.2/罐, 商品小记(元)： ¥61.00, ¥61.00, 成本价：50.00/箱2.5/罐, 商品小记(元)： ¥62.50, ¥62.50, 62.50]",
                seen.toString());
        assertEquals(1, rec.getIntValue("currentNumber"));                     // 1 箱 5 罐 in, 1 罐 sold: 1 箱 4 罐 left
        assertTrue(rec.getString("salesUnitNumber"), rec.getString("salesUnitNumber").contains("\"number\":4"));
        seen.clear();                                                          // 中华, which 人民路店 holds none of: 1条 and 2包
        rec = buyInAndSell(PurchaseJobsTest.goodsScreen(1), "中华(硬)香烟", "中华", "香烟", "库存 0条0包 ¥450.00", "库存数：0条0包 [¥450.00条, ¥45.00包]",
                1, 2, "502.00", null, "库存 1条2包", true);
        assertEquals("[成本价：420.00/条41.0/包, 商品小记(元)： ¥502.00, ¥502.00, 502.00]", seen.toString());
        assertEquals(1, rec.getIntValue("currentNumber"));                     // 1条2包 in, 1 包 sold: 1条1包 left
        assertTrue(rec.getString("salesUnitNumber"), rec.getString("salesUnitNumber").contains("\"number\":1,"));

        // Deleted from the catalogue, then the next product made (under its id) is a good of its own, offered at 0
        TestApp.call("DELETE", "product/batch", "{\"productIds\":[\"" + id + "\"]}", token);
        TestApp.call("POST", "product/", made.replace("溪山凉茶", "溪山菊花茶").replace("6977001000310", "6977001000327"), token);
        assertEquals("库存 0箱0罐 ¥72.00", offered(PurchaseJobsTest.goodsScreen(1), "溪山菊花茶310ml", "溪山茶坊", "凉茶"));
    }

    /** 换货 of the seeded sale's 5 桶 康师傅 (中山路店) for a product the store holds none of, which the exchange screen finds
     *  at 0: 现金 confirmed, refused (库存不足); the order's line still offers 换货 and the stock is as it was. */
    @Test
    public void anExchangeGivingOutGoodsTheStoreHoldsNoneOf_isRefused() throws Exception {
        inStore("1");
        TestApp.call("POST", "product/", "{\"picture\":\"\",\"brandId\":\"3\",\"brandName\":\"康师傅\",\"categoryId\":\"13\",\"categoryName\":"
                + "\"方便面\",\"costPrice\":\"4\",\"isMultipleUnit\":\"0\",\"price\":\"6\",\"productCode\":\"6920152400913\",\"productName\":"
                + "\"康师傅酸菜牛肉面\",\"sellPoint\":\"\",\"skus\":[],\"sort\":\"9\",\"status\":\"1\",\"unit\":\"桶\"}", token);
        String stock = PurchaseJobsTest.stockTotal();
        String sales = "oms/aftersale/?pageNum=1&pageSize=50&orderId=SO202403010001";
        int stored = TestApp.list(sales, token).size();
        ReturnOrderActivity act = ReturnExchangeJobsTest.exchangeFor("康师傅酸菜牛肉面", "需补差价 ¥3.50", R.id.offline_tv);
        ReturnExchangeJobsTest.settleBy(act, "现金");
        Screens.tap(act.findViewById(R.id.manual_lin));
        assertEquals("库存不足", Screens.awaitToast("库存不足"));
        assertEquals(stock, PurchaseJobsTest.stockTotal());
        // The row still offers 换货; by the store QR code it is refused too, with no unpaid after-sale stored.
        act = ReturnExchangeJobsTest.exchangeFor("康师傅酸菜牛肉面", "需补差价 ¥3.50", R.id.xianxia_tv);
        ReturnExchangeJobsTest.settleBy(act, "出示收款码");
        org.robolectric.shadows.ShadowToast.reset();
        Screens.tap(act.findViewById(R.id.manual_lin));
        assertEquals("库存不足", Screens.awaitToast("库存不足"));
        assertEquals(stored, TestApp.list(sales, token).size());
    }

    @Test
    public void aProductSyncedWhilePurchasing_isBoughtIn_takenIn_andSold_inTheSecondStore() throws Exception {
        inStore("2");
        NewWarehousingActivity buy = PurchaseJobsTest.goodsScreen(1);
        View syncRow = buy.findViewById(R.id.syncButton_lin);
        TestApp.idleUntil(() -> syncRow.getVisibility() == View.VISIBLE);
        Screens.tap(buy.findViewById(R.id.tongbu_tv));
        SyncListActivity sync = Screens.follow(buy, SyncListActivity.class);
        ProductJobsTest.tapRow(Screens.awaitText(sync, "康师傅香辣牛肉面"));
        Screens.tap(sync.findViewById(R.id.delete_tv));
        ProductJobsTest.tapRow(Screens.withText(Screens.dialog().getWindow().getDecorView(), "确认"));
        TestApp.idleUntil(sync::isFinishing);
        assertEquals("操作成功", Screens.toast());

        JSONObject rec = buyInAndSell(PurchaseJobsTest.goodsScreen(1), "康师傅香辣牛肉面", "康师傅", "方便面", "库存 0袋 ¥4.50", "库存数：0袋 [¥4.50袋]",
                3, 0, "9.30", null, "库存 3袋", false);
        assertEquals("[成本价：3.10/袋, 商品小记(元)： ¥9.30, ¥9.30, 9.30]", seen.toString());   // at its cost, 3.10
        assertEquals(2, rec.getIntValue("currentNumber"));                     // 3 in, 1 sold
        assertEquals("6920152400784", rec.getString("code"));
    }
}
