package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.jump;
import static com.cydarel.mdd.act.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.kcmanager.ProductDetailsActivity;
import com.cydarel.mdd.act.kcmanager.SearchActivity;
import com.cydarel.mdd.act.kcmanager.SubmitRecordsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Purchasing jobs through the real screens, the presenter and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {
    private String token;

    @Before
    public void setUp() throws Exception {
        token = TestApp.signIn();       // the seed's carts hold a loss line (orderType 6), not a purchase line
    }

    /** Lets ButterKnife's debounced clicks come back on before the next test (its flag is static). */
    @After
    public void tearDown() {
        TestApp.idle();
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The records a list holds (its rows less an empty view or a load-more footer). */
    static int records(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The row as a person finds it, once the screen has its replies: the list laid out on the window again
     * (row() lays it out 4000 px high) and scrolled until the row stands at its top; the whole row lies on the window.
     */
    static View shown(RecyclerView rv, int position) {
        TestApp.quiet();
        rv.requestLayout();
        TestApp.frames();
        // a finger brings the row's top to the list's top (again, if a late reply laid the list out anew)
        int[] at = new int[2];
        TestApp.idleUntil(() -> {
            ((android.support.v7.widget.LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            TestApp.frames();
            rv.findViewHolderForAdapterPosition(position).itemView.getLocationInWindow(at);
            return at[1] + rv.findViewHolderForAdapterPosition(position).itemView.getHeight() <= rv.getRootView().getHeight();
        });
        View v = rv.findViewHolderForAdapterPosition(position).itemView;
        assertTrue("row " + position + " lies on the window: y=" + at[1] + ", " + v.getHeight() + " px high",
                at[1] >= 0 && at[1] + v.getHeight() <= rv.getRootView().getHeight());
        return v;
    }

    /** 当前总库存量 as the purchase goods screen shows it: the signed-in store's stock of all goods. */
    public static String stockTotal() {
        NewWarehousingActivity act = Robolectric.buildActivity(NewWarehousingActivity.class, jump("PurchaseAmount")).setup().get();
        TextView total = act.findViewById(R.id.kucunnum_txt);
        TestApp.idleUntil(() -> total.getText().length() > 0);
        return total.getText().toString();
    }

    @Test
    public void purchaseGoods_filterByBrand_addToCart_openCart() throws Exception {
        Intent intent = jump("PurchaseAmount");
        assertEquals(NewWarehousingActivity.class.getName(), intent.getComponent().getClassName());
        NewWarehousingActivity act = Robolectric.buildActivity(NewWarehousingActivity.class, intent).setup().get();
        RecyclerView goods = act.findViewById(R.id.recycler_goods_orders1);
        RecyclerView brands = act.findViewById(R.id.brandlist_recy);
        TestApp.idleUntil(() -> rows(goods) == 7 && rows(brands) > 4
                && ((TextView) act.findViewById(R.id.tv_tishi)).getText().length() > 0
                && ((TextView) act.findViewById(R.id.kucunnum_txt)).getText().length() > 0);
        // the first visit's guide: over the dimmed window, one label a page; a tap on it moves on
        android.view.ViewGroup content = act.findViewById(android.R.id.content);
        View guide = content.getChildAt(content.getChildCount() - 1);
        Screens.tapOn(Screens.seen(Screens.withText(guide, "添加品牌")));
        Screens.tapOn(Screens.seen(Screens.withText(guide, "采购入库")));
        assertEquals(null, guide.getParent());
        assertEquals(7, rows(goods));                         // the signed-in store's stock, most sold first, then 人民路店's at 0
        assertEquals("农夫山泉饮用天然水550ml", text(row(goods, 0), R.id.tv_order_machine_name));
        assertEquals("当前总库存量 183盒5颗", ((TextView) act.findViewById(R.id.kucunnum_txt)).getText().toString());   // the store's stock of all goods
        assertEquals("请选择商品", ((TextView) act.findViewById(R.id.tv_tishi)).getText().toString());

        RecyclerView categories = act.findViewById(R.id.recyclerView_recy);
        TestApp.idleUntil(() -> rows(categories) == 8);       // 全部 and the 7 categories
        int water = 0;                                        // the brand 农夫山泉 in the brand column
        while (!"农夫山泉".equals(text(row(brands, water), R.id.brandname_txt))) {
            water++;
        }
        Screens.tap(row(brands, water).findViewById(R.id.bg_brand_img));
        TestApp.idleUntil(() -> rows(goods) == 1);
        assertEquals("农夫山泉饮用天然水550ml", text(row(goods, 0), R.id.tv_order_machine_name));
        TestApp.idleUntil(() -> rows(categories) == 2);       // 全部 and 饮用水, the brand's one category
        assertEquals("饮用水", text(row(categories, 1), R.id.textView));
        TestApp.idleUntil(() -> "当前总库存量 120盒0颗".equals(((TextView) act.findViewById(R.id.kucunnum_txt)).getText().toString()));
        assertEquals("当前总库存量 120盒0颗", ((TextView) act.findViewById(R.id.kucunnum_txt)).getText().toString());

        Screens.tap(row(goods, 0).findViewById(R.id.ll_buhuo));
        TestApp.idleUntil(() -> "您已满足进货".equals(((TextView) act.findViewById(R.id.tv_tishi)).getText().toString())
                && "1".equals(((TextView) act.findViewById(R.id.good_numtv)).getText().toString()));
        assertEquals("1", ((TextView) act.findViewById(R.id.good_numtv)).getText().toString());
        JSONArray cart = TestApp.call("GET", "pmscart/", null, token).getJSONArray("data");
        assertEquals(1, cart.size());
        assertEquals("9002", cart.getJSONObject(0).getString("productSkuId"));
        assertEquals(1, cart.getJSONObject(0).getIntValue("number"));
        assertEquals("1.20", ((TextView) act.findViewById(R.id.totalprice_txt)).getText().toString());   // at its cost, not its 2.00

        Screens.tap(act.findViewById(R.id.ok_lin));
        assertEquals(IntentionSheetActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(row(goods, 0).findViewById(R.id.rl_orders_item));       // its add sheet reads the stock of a single-unit good
        assertEquals("库存数：120瓶", text(Screens.dialogView(), R.id.kucunnum_txt));
    }

    /** The purchase goods screen once its goods (n of them, or more) and brands have come. */
    static NewWarehousingActivity goodsScreen(int n) {
        NewWarehousingActivity act = Robolectric.buildActivity(NewWarehousingActivity.class, jump("PurchaseAmount")).setup().get();
        RecyclerView brands = act.findViewById(R.id.brandlist_recy);
        TestApp.idleUntil(() -> rows(act.findViewById(R.id.recycler_goods_orders1)) >= n && rows(brands) > 2);
        android.view.ViewGroup content = act.findViewById(android.R.id.content);
        for (String page : new String[] {"添加品牌", "采购入库"}) {    // the first visit's guide, over the screen, tapped away
            if (content.getChildCount() > 1) {
                Screens.tapOn(Screens.seen(Screens.withText(content.getChildAt(content.getChildCount() - 1), page)));
            }
        }
        return act;
    }

    /** The goods' names, top down. */
    private static String names(RecyclerView goods) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rows(goods); i++) {
            out.add(text(row(goods, i), R.id.tv_order_machine_name));
        }
        return out.toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the chosen word is read off the drawn window
    public void purchaseGoods_opensBySales_aFingerOnASortWord_listsByStockThenBySales() throws Exception {
        NewWarehousingActivity act = goodsScreen(4);
        RecyclerView goods = act.findViewById(R.id.recycler_goods_orders1);
        // it opens with 销量 chosen, and lists by it: sold at the till in the last 7 days (seed sales of today and
        // yesterday), in sub-units: 农夫山泉 24+10 瓶, 中华 2条3包 = 23包, 康师傅 4+6 桶, 小米 1 个; then 人民路店's goods at 0
        String theirs = ", 悦刻三代烟弹 经典烟草, 悦刻三代烟杆 曜石黑, 雪加烟弹 冰镇西瓜]";
        String bySales = "[农夫山泉饮用天然水550ml, 中华(硬)香烟, 康师傅红烧牛肉面, 小米移动电源10000mAh" + theirs;
        TestApp.idleUntil(() -> bySales.equals(names(goods)));
        assertEquals(bySales, names(goods));
        assertTrue(Screens.reads(Screens.withText(act.findViewById(R.id.screen_recy), "销量"), "Purchase-sort-chosen"));
        Screens.tapOn(Screens.seen(Screens.withText(act.findViewById(R.id.screen_recy), "库存")));
        // held: 中华 12条5包 = 125包 (10 a 条) ahead of 农夫山泉 120瓶, 康师傅 48, 小米 3
        String byStock = "[中华(硬)香烟, 农夫山泉饮用天然水550ml, 康师傅红烧牛肉面, 小米移动电源10000mAh" + theirs;
        TestApp.idleUntil(() -> byStock.equals(names(goods)));
        assertEquals(byStock, names(goods));
        Screens.tapOn(Screens.seen(Screens.withText(act.findViewById(R.id.screen_recy), "销量")));
        TestApp.idleUntil(() -> bySales.equals(names(goods)));
        assertEquals(bySales, names(goods));

        // the 人民路店 (悦刻烟弹 12, 雪加 8, 悦刻烟杆 5 held; seed sales 悦刻烟弹 2, 悦刻烟杆 1, 雪加 1, its stored order;
        // then the tenant's 4 products it holds none of, at 0): 4 雪加 sold at its till (a walk-in's cash sale, posted as the
        // till posts it) come first as it opens
        TestApp.call("PUT", "store/switch/2", "{}", token);
        com.cydarel.mdd.base.MainApplication.mSpUtils.putString("storeId", "2");
        TestApp.call("POST", "oms/order/", "{\"doType\":2,\"cashierMethod\":3,\"storeId\":\"2\",\"snCode\":\"[{\\\"skuId\\\":\\\"4003\\\","
                + "\\\"productName\\\":\\\"雪加烟弹 冰镇西瓜\\\",\\\"number\\\":4,\\\"salesUnitNumber\\\":0,\\\"unit\\\":\\\"盒\\\",\\\"zongjia\\\":\\\"356.00\\\"}]\"}", token);
        NewWarehousingActivity other = goodsScreen(7);
        RecyclerView its = other.findViewById(R.id.recycler_goods_orders1);
        String none = ", 农夫山泉饮用天然水550ml, 中华(硬)香烟, 康师傅红烧牛肉面, 小米移动电源10000mAh]";
        String sold = "[雪加烟弹 冰镇西瓜, 悦刻三代烟弹 经典烟草, 悦刻三代烟杆 曜石黑" + none;
        TestApp.idleUntil(() -> sold.equals(names(its)));
        assertEquals(sold, names(its));
        Screens.tapOn(Screens.seen(Screens.withText(other.findViewById(R.id.screen_recy), "库存")));
        String held = "[悦刻三代烟弹 经典烟草, 悦刻三代烟杆 曜石黑, 雪加烟弹 冰镇西瓜" + none;   // 雪加 8 - 4
        TestApp.idleUntil(() -> held.equals(names(its)));
        assertEquals(held, names(its));
    }

    /** Puts a line in the purchase cart as the goods screen's add button does (the test's own request). */
    private void addToCart(String skuId, int num) throws Exception {
        TestApp.call("POST", "pmscart/add", "{\"productSkuId\":\"" + skuId + "\",\"num\":" + num + ",\"salesNum\":0}", token);
    }

    /** The view of the dialog shown last (the app's ZZDialog sheets). */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void purchaseCart_selectAll_storeDirect_withSupplier_submitsBill() throws Exception {
        addToCart("9002", 24);
        addToCart("9003", 12);
        int billsBefore = TestApp.call("GET", "pasbill/?pageNum=1&pageSize=100", null, token).getJSONObject("data").getIntValue("total");
        IntentionSheetActivity act = Robolectric.buildActivity(IntentionSheetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntentionSheetActivity.class)).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view_list);
        TextView total = act.findViewById(R.id.amountto_tv);
        TestApp.idleUntil(() -> rows(list) == 2 && total.getText().length() > 0);
        assertEquals("采购入库", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥74.40", total.getText().toString());             // 24 × 1.20 + 12 × 3.80, the goods' cost
        assertEquals("农夫山泉饮用天然水550ml", text(row(list, 0), R.id.tv_item_desc));
        assertEquals("24", text(row(list, 0), R.id.item_good_num));
        assertEquals("商品小记(元)： ¥28.80", text(row(list, 0), R.id.costPriceSum_tv));

        Screens.tap(act.findViewById(R.id.tv_commit));
        View sheet = dialog();
        Screens.tap(sheet.findViewById(R.id.ok_tv));
        assertEquals("请选择采购类型", ShadowToast.getTextOfLatestToast());
        RecyclerView types = sheet.findViewById(R.id.recy);
        assertEquals("门店直接入库", text(row(types, 1), R.id.type_tv));
        Screens.tap(row(types, 1).findViewById(R.id.type_rel));
        assertEquals("继续", text(sheet, R.id.ok_tv));
        Screens.tap(sheet.findViewById(R.id.ok_tv));

        View suppliers = dialog();
        assertEquals("选择供货商", text(suppliers, R.id.type_tv));
        Screens.tap(suppliers.findViewById(R.id.ok_tv));
        assertEquals("请选择供应商", ShadowToast.getTextOfLatestToast());
        RecyclerView supplierList = suppliers.findViewById(R.id.recy);
        TestApp.idleUntil(() -> rows(supplierList) == 3);
        assertEquals("浙江顶益食品有限公司", text(row(supplierList, 1), R.id.type_tv));
        Screens.tap(row(supplierList, 1).findViewById(R.id.type_rel));
        Screens.tap(suppliers.findViewById(R.id.ok_tv));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());   // nothing ticked yet

        TestApp.idle();     // ButterKnife's clicks are debounced until the main looper runs
        Screens.tap(act.findViewById(R.id.tv_select_all));
        assertEquals("取消", ((TextView) act.findViewById(R.id.tv_select_all)).getText().toString());
        TestApp.idle();
        Screens.tap(act.findViewById(R.id.tv_commit));
        Screens.tap(dialog().findViewById(R.id.ok_tv));      // type and supplier stay chosen
        Screens.tap(dialog().findViewById(R.id.ok_tv));
        TestApp.idleUntil(act::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JSONObject bills = TestApp.call("GET", "pasbill/?pageNum=1&pageSize=100", null, token).getJSONObject("data");
        assertEquals(billsBefore + 1, bills.getIntValue("total"));
        JSONObject bill = bills.getJSONArray("list").getJSONObject(bills.getJSONArray("list").size() - 1);
        assertEquals(7, bill.getIntValue("pasBillTypeEnum"));
        assertEquals("2", bill.getString("supplierId"));
        assertEquals(2, bill.getIntValue("countItem"));
        assertEquals("74.40", bill.getString("totalPrice"));
        assertTrue(bill.getString("billCode").startsWith("CG"));
        assertEquals("0", bill.getJSONArray("itemParamList").getJSONObject(0).getString("isSn"));
        assertEquals(0, TestApp.call("GET", "pmscart/", null, token).getJSONArray("data").size());
    }

    private JSONObject cartLine(String skuId) throws Exception {
        JSONArray cart = TestApp.call("GET", "pmscart/", null, token).getJSONArray("data");
        for (int i = 0; i < cart.size(); i++) {
            if (skuId.equals(cart.getJSONObject(i).getString("productSkuId"))) {
                return cart.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void purchaseCart_editQuantityAndPrice_deleteLine() throws Exception {
        addToCart("9001", 1);
        addToCart("9002", 2);
        IntentionSheetActivity act = Robolectric.buildActivity(IntentionSheetActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view_list);
        TextView total = act.findViewById(R.id.amountto_tv);
        TestApp.idleUntil(() -> rows(list) == 2 && total.getText().length() > 0);
        assertEquals("¥422.40", total.getText().toString());            // 420.00 + 2 × 1.20, at cost
        assertEquals("包", text(row(list, 0), R.id.son_tv));

        Screens.tap(row(list, 0).findViewById(R.id.item_good_add));          // 中华 one more 条
        TestApp.idleUntil(() -> "¥842.40".equals(total.getText().toString()));
        assertEquals(2, cartLine("9001").getIntValue("number"));

        Screens.tap(row(list, 1).findViewById(R.id.item_good_count));        // type a count for the water
        View editor = dialog();
        ((TextView) editor.findViewById(R.id.item_good_num)).setText("");
        Screens.tap(editor.findViewById(R.id.item_good_add));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        ((TextView) editor.findViewById(R.id.item_good_num)).setText("30");
        Screens.tap(editor.findViewById(R.id.tv_yes));
        TestApp.idleUntil(() -> "¥876.00".equals(total.getText().toString()));
        assertEquals(30, cartLine("9002").getIntValue("number"));

        Screens.tap(row(list, 1).findViewById(R.id.tv_delete));               // slide-out delete
        TestApp.idleUntil(() -> rows(list) == 1);
        assertEquals(null, cartLine("9002"));
        assertEquals("中华(硬)香烟", text(row(list, 0), R.id.tv_item_desc));
    }

    @Test
    public void purchaseCart_subUnitEditorConfirmedAsOpened_keepsTheCount() throws Exception {
        TestApp.call("POST", "pmscart/add", "{\"productSkuId\":\"9001\",\"num\":1,\"salesNum\":4}", token);
        IntentionSheetActivity act = Robolectric.buildActivity(IntentionSheetActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view_list);
        TextView total = act.findViewById(R.id.amountto_tv);
        TestApp.idleUntil(() -> rows(list) == 1 && total.getText().length() > 0);
        assertEquals("¥584.00", total.getText().toString());             // 1 条 × 420.00 + 4 包 × 41.00, at cost
        assertEquals("4", text(row(list, 0), R.id.item_ke_num));

        Screens.tap(row(list, 0).findViewById(R.id.item_ke_count));           // the 包 editor opens on 4
        View editor = dialog();
        assertEquals("4", text(editor, R.id.item_good_num));
        Screens.tap(editor.findViewById(R.id.tv_yes));
        TestApp.quiet();
        assertEquals(4, cartLine("9001").getIntValue("salesUnitNumber"));
        assertEquals(1, cartLine("9001").getIntValue("number"));
        assertEquals("¥584.00", total.getText().toString());
    }

    /** A purchase bill made of fresh cart lines (the test's own requests); returns the bill. */
    private JSONObject newBill(String... skuIds) throws Exception {
        JSONArray ids = new JSONArray();
        for (String sku : skuIds) {
            addToCart(sku, 3);
            ids.add(cartLine(sku).getString("id"));
        }
        JSONObject body = new JSONObject();
        body.put("cartIds", ids);
        body.put("pasBillTypeEnum", 1);
        return TestApp.call("POST", "pasbill/", body.toJSONString(), token).getJSONObject("data");
    }

    private JSONObject bill(String id) throws Exception {
        return TestApp.call("GET", "pasbill/" + id, null, token).getJSONObject("data");
    }

    @Test
    public void submitRecords_inTheSecondStore_listItsBillsByStatus_openOne() throws Exception {
        TestApp.call("PUT", "store/switch/2", "{}", token);           // the 人民路店, as the store switch does
        JSONObject fresh = newBill("9003");
        SubmitRecordsActivity act = Robolectric.buildActivity(SubmitRecordsActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_goods_orders);
        TestApp.idleUntil(() -> records(list) >= 2);
        assertEquals("提交记录", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, records(list));                 // 全部: the store's seed bill and mine, none of the 中山路店's
        View first = row(list, 0);
        assertEquals("CG202406010004", text(first, R.id.tv_order_place_time));
        assertEquals("雪加烟弹 冰镇西瓜", text(first, R.id.tv_name));
        assertEquals("已完成", text(first, R.id.tv_ck));
        View mine = row(list, 1);
        assertEquals(fresh.getString("billCode"), text(mine, R.id.tv_order_place_time));
        assertEquals("康师傅红烧牛肉面", text(mine, R.id.tv_name));
        assertEquals("待出库", text(mine, R.id.tv_ck));

        // 提交状态 › 待出库: mine alone; › 已完成: the done seed bill alone (the tab reads the choice)
        android.view.ViewGroup menu = act.findViewById(R.id.dropDownMenu);
        View tabs = menu.getChildAt(0);
        android.widget.ListView states = Screens.all(menu, android.widget.ListView.class).get(1);
        Screens.tapText(tabs, "提交状态");
        Screens.tapText(states, "待出库");
        TestApp.idleUntil(() -> records(list) == 1 && fresh.getString("billCode").equals(text(row(list, 0), R.id.tv_order_place_time)));
        Screens.tapText(tabs, "待出库");
        Screens.tapText(states, "已完成");
        TestApp.idleUntil(() -> records(list) == 1 && "CG202406010004".equals(text(row(list, 0), R.id.tv_order_place_time)));
        Screens.tapText(tabs, "已完成");
        Screens.tapText(states, "全部");
        TestApp.idleUntil(() -> records(list) == 2);
        mine = row(list, 1);
        Screens.tap(mine.findViewById(R.id.rl_orders_item1));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(GoodsOrderDetailsAct.class.getName(), next.getComponent().getClassName());
        assertEquals("提交记录", next.getStringExtra("detail"));
        assertEquals(fresh.getString("id"), next.getStringExtra("id"));
    }

    @Test
    public void submitRecords_aStatusPicked_theNextPageKeepsToThatStatus() throws Exception {
        TestApp.call("PUT", "store/switch/2", "{}", token);           // the 人民路店, with its done seed bill
        java.util.List<String> mine = new java.util.ArrayList<>();
        for (int i = 0; i < 11; i++) {
            mine.add(newBill("9003").getString("billCode"));          // eleven bills 待出库: more than a page of 10
        }
        SubmitRecordsActivity act = Robolectric.buildActivity(SubmitRecordsActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_goods_orders);
        TestApp.idleUntil(() -> records(list) == 10);
        android.view.ViewGroup menu = act.findViewById(R.id.dropDownMenu);
        Screens.tapText(menu.getChildAt(0), "提交状态");
        Screens.tapText(Screens.all(menu, android.widget.ListView.class).get(1), "待出库");
        TestApp.quiet();
        for (String code : mine) {
            Screens.rowOf(list, code);                  // a finger scrolls down the list; its end asks for page 2
        }
        TestApp.quiet();
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (Object bill : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            shown.add(((cn.cyvoto.networkrequest.model.SubmitRecordModel.ListBean) bill).getBillCode());
        }
        java.util.Collections.sort(mine);
        java.util.Collections.sort(shown);
        assertEquals(mine, shown);                      // my eleven bills once each, not the done one
    }

    private GoodsOrderDetailsAct openBill(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderDetailsAct.class)
                .putExtra("detail", "提交记录").putExtra("id", id);
        return Robolectric.buildActivity(GoodsOrderDetailsAct.class, intent).setup().get();
    }

    @Test
    public void billDetails_showBill_stockOutPlainItem_andItemWithSerials() throws Exception {
        JSONObject fresh = newBill("9003", "9004");
        String id = fresh.getString("id");
        GoodsOrderDetailsAct act = openBill(id);
        RecyclerView list = act.findViewById(R.id.rlv_level);
        TestApp.idleUntil(() -> rows(list) == 3);            // header + two items
        View header = row(list, 0);
        assertEquals(fresh.getString("billCode"), text(header, R.id.tv_bianhao));
        assertEquals("待出库", text(header, R.id.tv_order_status));
        assertEquals("共计2件商品", text(header, R.id.tv_num));
        assertEquals("浙江省杭州市上城区", text(header, R.id.tv_address));
        assertEquals("中山中路218号", text(header, R.id.tv_address_detail));
        assertEquals("王建国 13800138000", text(header, R.id.tv_name_phone));
        assertEquals("康师傅红烧牛肉面", text(row(list, 1), R.id.tv_name));
        assertEquals("x3", text(row(list, 1), R.id.tv_shuliang));
        assertEquals("￥3.80", text(row(list, 1), R.id.tv_price));      // its cost, not its 5.30

        Screens.tap(shown(list, 1).findViewById(R.id.ll_ck));          // no serials: out at once
        TestApp.idleUntil(() -> {
            try {
                return "1".equals(bill(id).getJSONArray("itemParamList").getJSONObject(0).getString("status"));
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("1", bill(id).getJSONArray("itemParamList").getJSONObject(0).getString("status"));

        Screens.tap(shown(list, 2).findViewById(R.id.ll_ck));          // serials: the stock-out sheet
        View sheet = dialog();
        assertEquals("编号选择方式", text(sheet, R.id.tv_methond));
        Screens.tap(sheet.findViewById(R.id.ll_shoudong));
        Screens.tap(sheet.findViewById(R.id.ll_qujian));              // a range of 2 for 3 goods: refused
        ((EditText) sheet.findViewById(R.id.et_begin)).setText("PB10K2403C0001");
        ((EditText) sheet.findViewById(R.id.et_end)).setText("PB10K2403C0002");
        Screens.tap(sheet.findViewById(R.id.tv_commit));
        assertEquals("SN码数量（2）与入库数量（3）不符", Screens.awaitToast("SN码数量（2）与入库数量（3）不符"));
        assertEquals(3, serials("1").size());
        Screens.tap(row(list, 2).findViewById(R.id.ll_ck));
        View again = dialog();
        Screens.tap(again.findViewById(R.id.ll_shoudong));
        Screens.tap(again.findViewById(R.id.ll_qujian));
        ((EditText) again.findViewById(R.id.et_begin)).setText("PB10K2403C0001");
        ((EditText) again.findViewById(R.id.et_end)).setText("PB10K2403C0003");
        Screens.tap(again.findViewById(R.id.tv_commit));
        TestApp.idleUntil(() -> "已完成".equals(text(row(list, 0), R.id.tv_order_status)));
        JSONObject done = bill(id);
        assertEquals("10", done.getString("status"));
        JSONObject range = done.getJSONArray("itemParamList").getJSONObject(1).getJSONObject("serialNumberOperateParam");
        assertEquals("1", range.getString("fillType"));
        assertEquals("0", range.getString("isSnAutoSelect"));
        // the bill taken in: its 3 康师傅 and 3 小米 are the store's, and so is each SN of the range
        assertEquals("当前总库存量 189盒5颗", stockTotal());
        assertEquals("[PB10K2403A0001, PB10K2403A0002, PB10K2403A0003, PB10K2403C0001, PB10K2403C0002, PB10K2403C0003]",
                serials("1").toString());

        // the seed bill's 6 小米 with the sheet as it opens (自动): 6 new SNs of their own
        GoodsOrderDetailsAct seed = openBill("2");
        RecyclerView lines = seed.findViewById(R.id.rlv_level);
        TestApp.idleUntil(() -> rows(lines) == 3);
        assertEquals("小米移动电源10000mAh", text(row(lines, 1), R.id.tv_name));
        Screens.tap(row(lines, 1).findViewById(R.id.ll_ck));
        Screens.tap(dialog().findViewById(R.id.tv_commit));
        TestApp.idleUntil(() -> serials("1").size() == 12);
        assertEquals(12, new java.util.HashSet<>(serials("1")).size());
        assertEquals("当前总库存量 195盒5颗", stockTotal());
    }

    /** The store's SNs of the 小米 power bank as the till's SN sheet asks for them (the store's id as channelId). */
    private java.util.List<String> serials(String store) {
        java.util.List<String> out = new java.util.ArrayList<>();
        try {
            for (Object sn : TestApp.list("stock/sn/9004?channelId=" + store + "&pageNum=1&pageSize=50", token)) {
                out.add(((JSONObject) sn).getString("serialNumber"));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return out;
    }

    @Test
    public void billOfSerialGoods_inTheSecondStore_scannedSerialsJoinThatStore() throws Exception {
        TestApp.call("PUT", "store/switch/2", "{}", token);           // the 人民路店, as the store switch does
        pictured();
        String id = newBill("9004").getString("id");                 // the 人民路店's bill of 3 小米
        GoodsOrderDetailsAct act = openBill(id);
        RecyclerView list = act.findViewById(R.id.rlv_level);
        TestApp.idleUntil(() -> rows(list) == 2);
        assertEquals("浙江省杭州市西湖区", text(row(list, 0), R.id.tv_address));     // received at the 人民路店
        assertEquals("人民路56号", text(row(list, 0), R.id.tv_address_detail));
        assertEquals("王建国 13800138000", text(row(list, 0), R.id.tv_name_phone));
        Screens.tap(row(list, 1).findViewById(R.id.ll_ck));
        View sheet = dialog();
        Screens.tap(sheet.findViewById(R.id.ll_shoudong));
        Screens.tap(sheet.findViewById(R.id.ll_zhuge));
        Screens.tap(sheet.findViewById(R.id.onebyone_lin));          // scan one by one
        Intent scan = shadowOf(act).getNextStartedActivity();
        assertEquals(CustomScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(2, scan.getIntExtra("intervalorobyo", 0));
        shadowOf(act).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "PB10K2403D0001,PB10K2403D0002,PB10K2403D0003"));
        assertEquals("PB10K2403D0001,PB10K2403D0002,PB10K2403D0003", text(sheet, R.id.et_zhuge));
        Screens.tap(sheet.findViewById(R.id.tv_commit));
        TestApp.idleUntil(() -> "已完成".equals(text(row(list, 0), R.id.tv_order_status)));
        assertEquals("[PB10K2403D0001, PB10K2403D0002, PB10K2403D0003]", serials("2").toString());
        assertEquals(3, serials("1").size());                         // the 中山路店's stay its own
        assertEquals("当前总库存量 28盒0颗", stockTotal());             // 25 + the 3 小米
        WarehousDetailsAct details = Robolectric.buildActivity(WarehousDetailsAct.class, new Intent(RuntimeEnvironment.getApplication(),
                WarehousDetailsAct.class).putExtra("id", id)).setup().get();
        String price = bill(id).getJSONArray("itemParamList").getJSONObject(0).getString("unitPrice");   // the cart's cost
        assertEquals("[小米移动电源10000mAh " + price + " x3]", linesShown(details).toString());
        assertEquals("[PB10K2403D0001, PB10K2403D0002, PB10K2403D0003]", serialsShown(details).toString());   // 查看编号
        assertPictured();
    }

    /** 小米's record given its product's picture, as a product made with one from the album has: new bills' lines carry it. */
    private void pictured() throws Exception {
        String picture = TestApp.list("product/?pageNum=1&pageSize=20&keyword=小米", token).getJSONObject(0).getString("picture");
        com.cydarel.mdd.Backend.set("{\"collection\":\"stock_channelproduct_stock\",\"id\":\"104\",\"fields\":{\"productPicture\":\""
                + picture + "\"}}");
    }

    /** The SN sheet open last, its good's picture loaded: the picture small, the name and the first SN on the window. */
    private static void assertPictured() {
        android.widget.ImageView picture = dialog().findViewById(R.id.iv_productima);
        TestApp.idleUntil(() -> picture.getDrawable() != null);
        assertTrue(picture.getHeight() + " px", picture.getHeight() > 0 && picture.getHeight() <= 80);
        assertEquals("小米移动电源10000mAh", ((TextView) Screens.seen(dialog().findViewById(R.id.tv_productname))).getText().toString());
        Screens.seen(row(dialog().findViewById(R.id.rele_sn), 0).findViewById(R.id.tv_sn));
    }

    @Test
    public void purchaseGoods_aScannedCode_narrowsTheListAndItsStockTotal_inBothStores() throws Exception {
        scanOnGoodsScreen(4, "6901028075831", "中华(硬)香烟");                  // 中山路店
        TestApp.call("PUT", "store/switch/2", "{}", token);                  // the 人民路店, as the store switch does
        com.cydarel.mdd.base.MainApplication.mSpUtils.putString("storeId", "2");
        scanOnGoodsScreen(7, "6970001000028", "悦刻三代烟杆 曜石黑");
        // the code the product list prints for 中华 (商品编码), a good the 人民路店 holds none of: offered at 0
        String code = Screens.texts(Screens.row(Screens.root(ProductJobsTest.openProducts()), "中华(硬)香烟")).stream()
                .filter(t -> t.startsWith("商品编码：")).findFirst().get().substring("商品编码：".length());
        scanOnGoodsScreen(7, code, "中华(硬)香烟");
    }

    /** 扫一扫 on the purchase goods screen, a code handed back as a scanner does: that good alone, 当前总库存量 its own stock. */
    private void scanOnGoodsScreen(int n, String code, String name) throws Exception {
        NewWarehousingActivity act = goodsScreen(n);
        RecyclerView goods = act.findViewById(R.id.recycler_goods_orders1);
        TextView total = act.findViewById(R.id.kucunnum_txt);
        TestApp.quiet();
        Screens.tap(act.findViewById(R.id.saoysao_lin));
        Intent scan = shadowOf(act).getNextStartedActivity();
        assertEquals(WarehousingScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(act).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        JSONObject held = null;                                               // the store's record of that code
        for (Object r : TestApp.list("stock/channelProduct/stock?pageNum=1&pageSize=50", token)) {
            if (code.equals(((JSONObject) r).getString("code")) || code.equals(((JSONObject) r).getString("skuCode"))) {
                held = (JSONObject) r;
            }
        }
        int subs = 0, count = held == null ? 0 : held.getIntValue("currentNumber");   // none held: 0, and no sub-units
        String units = held == null ? null : held.getString("salesUnitNumber");       // its sub-units (salesUnitNumber's numbers)
        for (Object u : units == null || units.isEmpty() ? new JSONArray() : JSONArray.parseArray(units)) {
            subs += ((JSONObject) u).getIntValue("number");
        }
        String want = "当前总库存量 " + count + "盒" + subs + "颗";
        TestApp.idleUntil(() -> rows(goods) == 1 && want.equals(total.getText().toString()));
        assertEquals(name, text(row(goods, 0), R.id.tv_order_machine_name));
        assertTrue(text(row(goods, 0), R.id.tv_color), text(row(goods, 0), R.id.tv_color).startsWith("库存 " + count));
        assertEquals(want, total.getText().toString());
    }

    @Test
    public void customScan_placeholderOpensFromTheStockOutSheet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomScanActivity.class).putExtra("intervalorobyo", 1);
        CustomScanActivity act = Robolectric.buildActivity(CustomScanActivity.class, intent).setup().get();
        Screens.tap(act.findViewById(R.id.li_fanhui));               // the placeholder does nothing
        assertTrue(!act.isFinishing());
        assertTrue(act.findViewById(R.id.scan_list_recy).isShown());
    }

    @Test
    public void stockInRecords_fromMineGrid_tabsListTheStoresBillsByStatus_openBill() {
        Intent intent = jump("rkdd");
        assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
        OrderListActivity act = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        RecyclerView list = act.findViewById(R.id.worecord_recy);
        TestApp.idleUntil(() -> records(list) >= 1);
        assertEquals("入库记录", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, records(list));                 // 待发货: the 中山路店's one bill not taken in yet
        View waiting = row(list, 0);
        assertEquals("CG202403120002", text(waiting, R.id.billCode));
        assertEquals("小米移动电源10000mAh", text(waiting, R.id.exampleProductName));
        assertEquals("(等2件商品)", text(waiting, R.id.productNum));
        assertEquals("¥553.50", text(waiting, R.id.totalPrice));

        Screens.tap(waiting.findViewById(R.id.itemdetails_lin));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(WarehousDetailsAct.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));

        // 已完成: its two done bills (status 10), not the 人民路店's CG202406010004
        Screens.tap(Screens.withText(act.findViewById(R.id.magic_home), "已完成"));
        TestApp.idleUntil(() -> records(list) == 2 && "CG202403050001".equals(text(row(list, 0), R.id.billCode)));
        assertEquals("CG202406010003", text(row(list, 1), R.id.billCode));
    }

    /** Each goods line of 入库详情 as a person reads it: its name, price and count, each seen on the window. */
    static java.util.List<String> linesShown(WarehousDetailsAct act) {
        RecyclerView list = act.findViewById(R.id.recycler);
        TestApp.idleUntil(() -> records(list) > 0);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < records(list); i++) {
            String line = "";
            for (int id : new int[] {R.id.productName, R.id.unitPrice, R.id.applyNum}) {
                line += (line.isEmpty() ? "" : " ") + ((TextView) Screens.seen(row(list, i).findViewById(id))).getText();
            }
            out.add(line);
        }
        return out;
    }

    /** 查看编号 tapped on the bill's first line in 入库详情: the SNs its sheet lists, each scrolled onto the window. */
    static java.util.List<String> serialsShown(WarehousDetailsAct act) {
        RecyclerView list = act.findViewById(R.id.recycler);
        TestApp.idleUntil(() -> rows(list) > 0 && row(list, 0).findViewById(R.id.seesncode) != null);   // the bill's lines came
        Screens.tap(row(list, 0).findViewById(R.id.seesncode));
        RecyclerView sns = dialog().findViewById(R.id.rele_sn);
        TestApp.quiet();
        Screens.seen(dialog().findViewById(R.id.tv_productname));     // below the good's picture, on the window
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rows(sns); i++) {
            out.add(((TextView) Screens.seen(row(sns, i).findViewById(R.id.tv_sn))).getText().toString());
        }
        return out;
    }

    @Test
    public void stockInBill_showsItems_andTheSerialsOfOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarehousDetailsAct.class).putExtra("id", "2");
        WarehousDetailsAct act = Robolectric.buildActivity(WarehousDetailsAct.class, intent).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler);
        TestApp.idleUntil(() -> rows(list) == 2);
        assertEquals("入库详情", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("CG202403120002", ((TextView) act.findViewById(R.id.billCode)).getText().toString());
        assertEquals("2", ((TextView) act.findViewById(R.id.jianshu)).getText().toString());
        assertEquals("553.50", ((TextView) act.findViewById(R.id.totalPrice)).getText().toString());
        assertEquals("待发货", ((TextView) act.findViewById(R.id.status)).getText().toString());
        assertEquals("[小米移动电源10000mAh 79.00 x6, 康师傅红烧牛肉面 5.30 x15]", linesShown(act).toString());

        // the sheet asks with the staff's id as channel: the store the staff is signed in to, 中山路店, holds these
        assertEquals("[PB10K2403A0001, PB10K2403A0002, PB10K2403A0003]", serialsShown(act).toString());
        assertEquals("小米移动电源10000mAh", text(dialog(), R.id.tv_productname));
        dialog().findViewById(R.id.iv_close).performClick();
        pictured();                                                   // a bill of 小米 with its picture: the sheet still shows all
        WarehousDetailsAct mine = Robolectric.buildActivity(WarehousDetailsAct.class, new Intent(RuntimeEnvironment.getApplication(),
                WarehousDetailsAct.class).putExtra("id", newBill("9004").getString("id"))).setup().get();
        assertEquals("[PB10K2403A0001, PB10K2403A0002, PB10K2403A0003]", serialsShown(mine).toString());
        assertPictured();
    }

    @Test
    public void legacyStockSearch_listsStock_opensProductDetail() {
        SearchActivity act = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler);
        TestApp.idleUntil(() -> rows(list) == 7);
        assertEquals("康师傅红烧牛肉面", text(row(list, 2), R.id.tv_order_machine_name));
        Screens.tap(row(list, 2).findViewById(R.id.iv_order_machine));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("productId"));
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
        assertTrue(Screens.waitFor(detail, "康师傅红烧牛肉面"));           // the handed product's stock record
    }
}
