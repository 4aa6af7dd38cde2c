/*
 * Drives the stock-out screens under Robolectric with a signed-in session and checks each outcome
 * twice: on screen through toasts, dialogs and list rows, and on the server by reading stock rows,
 * stock bills and SN lists with direct TestApp calls. The static helpers find a list row by its
 * text, the open dialog's view, an activity's popup by its private field name, and the receivers'
 * popup once a given name appears in it. ship and batchOut chain these into one batch run, which
 * each batch screen reuses with its own select-all and address-pick view ids. A store switch pairs
 * the server call with the stored storeId, and a screen opened afterwards reads the new store.
 */
package com.cydarel.mdd.act.deliveryofgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.Screens;
import com.cydarel.mdd.act.distributionorder.DistributionOrderActivity;
import com.cydarel.mdd.fragment.PermRecordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Distribution orders and stock-out through their screens, the presenter and the backend stand-in:
 * pending orders (quick stock-out, reject) and processed ones, one product out to a lower channel,
 * batch stock-out on the three batch screens, and the permutation records list. Nothing in the start
 * chain opens these screens, so each job starts from its own screen as the manifest lets the host
 * start it.
 */
@RunWith(RobolectricTestRunner.class)
public class StockOutJobsTest {
    /**
     * Sign-in token from setUp, passed to every direct server call so those reads see the same
     * account and store as the screens under test.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        token = TestApp.signIn();
    }

    @After
    public void tearDown() {
        // Runs looper work still pending from the last step so it cannot spill into the next test.
        TestApp.idle();
    }

    /** The list row (a RecyclerView child) that shows this text. */
    static View row(View root, String text) {
        // The text must lie inside a RecyclerView row, because the loop below climbs until the
        // parent is a RecyclerView.
        View v = Screens.withText(root, text);
        assertNotNull("shows " + text + " in " + Screens.texts(root), v);
        // Each pass moves one level up, so the view returned is the row itself, not the text view
        // or an inner layout.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View awaitRow(Activity a, String text) {
        // Rows load after the screen opens, so the text is waited for before the row lookup runs.
        Screens.awaitText(a, text);
        return row(a.getWindow().getDecorView(), text);
    }

    static View dialogView() {
        // Fails the test when no dialog is open; otherwise hands back the dialog's decor view for
        // lookups by id or text.
        Dialog d = Screens.dialog();
        assertNotNull("a dialog is open", d);
        return d.getWindow().getDecorView();
    }

    static View popup(Activity a, String field) throws Exception {
        // The popup is not part of the activity's view tree, so it is read from the named private
        // field by reflection and must be showing.
        java.lang.reflect.Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        PopupWindow p = (PopupWindow) f.get(a);
        assertTrue(field + " is open", p != null && p.isShowing());
        View v = p.getContentView();
        RecyclerView rv = v.findViewById(R.id.rv_select);
        // Measures the popup's list at exactly 1080 wide and at most 2000 high, then lays it out,
        // so the RecyclerView creates its row views before any text lookup runs.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return v;
    }

    /** The receivers' popup of the stock-out form, once it lists this name. */
    static View receivers(Activity a, String name) throws Exception {
        // Polls until the popup lists the name; any throwable, such as the popup not being open
        // yet or its field still null, counts as not yet.
        TestApp.idleUntil(() -> {
            try {
                return Screens.withText(popup(a, "popupWindow"), name) != null;
            } catch (Throwable e) {
                return false;
            }
        });
        // Fetches the popup again after the wait, so the caller gets a view measured and laid out
        // after the name arrived.
        return popup(a, "popupWindow");
    }

    int stock(String skuId) throws Exception {
        // Reads only the first page of 50 stock rows and searches it by skuId; a sku missing from
        // that page fails with an AssertionError.
        JSONArray all = TestApp.list("stock/channelProduct?pageNum=1&pageSize=50", token);
        for (int i = 0; i < all.size(); i++) {
            if (skuId.equals(all.getJSONObject(i).getString("skuId"))) {
                return all.getJSONObject(i).getIntValue("currentNumber");
            }
        }
        throw new AssertionError("no stock row " + skuId);
    }

    // ---- distribution orders ----

    @Test
    public void distributionOrders_quickOutAPendingOrder_itMovesToProcessed() throws Exception {
        DistributionOrderActivity act = Screens.open(DistributionOrderActivity.class);
        assertEquals("配销订单", Screens.text(act, R.id.tv_title));
        View order = awaitRow(act, "PX202405030001");
        Screens.withText(order, "宁波甬城烟酒批发部");
        Screens.withText(order, "(等2件商品)");
        Screens.withText(order, "￥1802.00");
        Screens.withText(act, "PX202405040002");
        // Quick stock-out on the first pending order, confirmed through the dialog's yes button.
        Screens.tap(order.findViewById(R.id.ll_ck));
        Screens.tap(dialogView().findViewById(R.id.tv_yes));
        assertEquals("出库成功", Screens.awaitToast("出库成功"));
        // Success means the order leaves the pending list, so the test waits for its code to
        // disappear.
        TestApp.idleUntil(() -> Screens.withText(act.getWindow().getDecorView(), "PX202405030001") == null);
        // The bill behind order id 1 must then read status 8 on the server.
        assertEquals("8", TestApp.call("GET", "stockbill/quickOut/1", null, token).getJSONObject("data").getString("status"));
        assertEquals(8, stock("9001"));        // the order's 4 条 中华 and 1 瓶 water left stock (once)
        // Sku 9002 drops by the single unit in the order, 120 to 119, beside 9001's 12 − 4 = 8
        // above.
        assertEquals(119, stock("9002"));

        // The processed tab lists the same order as completed, next to an older order that was
        // already processed.
        Screens.tapOn(Screens.withText(act, "已处理"));
        View done = awaitRow(act, "PX202405030001");
        Screens.withText(done, "已完成");
        Screens.withText(act, "PX202404280003");
        // The stock-out screen shows the same reduced count, 8, on the changed sku's row.
        DeliveryGoodsActivity goods = Screens.open(DeliveryGoodsActivity.class);
        Screens.withText(awaitRow(goods, "中华(硬)香烟"), "8");
    }

    @Test
    public void distributionOrders_rejectAPendingOrder_showsRejectedInProcessed() throws Exception {
        DistributionOrderActivity act = Screens.open(DistributionOrderActivity.class);
        View order = awaitRow(act, "PX202405040002");
        // Refusing has no confirmation step here: after the tap the test only waits for the row to
        // leave the pending list.
        Screens.tap(order.findViewById(R.id.tv_refuse));
        TestApp.idleUntil(() -> Screens.withText(act.getWindow().getDecorView(), "PX202405040002") == null);
        assertNull(Screens.withText(act.getWindow().getDecorView(), "PX202405040002"));
        Screens.tapOn(Screens.withText(act, "已处理"));
        // In the processed tab the refused order carries the rejected-by-superior label.
        Screens.withText(awaitRow(act, "PX202405040002"), "上级拒绝");
    }

    @Test
    public void distributionOrders_pendingRow_opensOrderDetails_copiesCode() throws Exception {
        DistributionOrderActivity act = Screens.open(DistributionOrderActivity.class);
        View order = awaitRow(act, "PX202405030001");
        // The detail area starts the order details activity, named by class string, with the
        // order's id "1" as a string extra.
        Screens.tap(order.findViewById(R.id.ll_detail));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals("com.cydarel.mdd.act.GoodsOrderDetailsAct", next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        Screens.tap(order.findViewById(R.id.tv_copy));
        assertEquals("复制成功", Screens.toast());
    }

    // ---- one product out ----

    @Test
    public void stockOutOneProduct_toALowerChannelsAddress() throws Exception {
        DeliveryGoodsActivity act = Screens.open(DeliveryGoodsActivity.class);
        assertEquals("商品出库", Screens.text(act, R.id.tv_title));
        View zhonghua = awaitRow(act, "中华(硬)香烟");
        Screens.tapOn(Screens.withText(zhonghua, "出库"));
        View dialog = dialogView();
        // Sku 9001 starts at 12 and, as a good without SNs, the form asks for a count rather than
        // a numbering method.
        assertEquals("库存(12)", ((TextView) dialog.findViewById(R.id.kucunnum_txt)).getText().toString());
        assertEquals("出库数量", ((TextView) dialog.findViewById(R.id.tv_methond)).getText().toString());
        // Choosing a receiver before a phone is typed is refused with a toast asking for the
        // phone.
        Screens.tapOn(dialog.findViewById(R.id.tv_rectname));
        assertEquals("请输入手机号", Screens.toast());

        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13900139001");
        Screens.tapOn(dialog.findViewById(R.id.tv_rectname));
        // With a lower channel's phone typed, the receivers' popup lists that channel's people;
        // choosing one fills the receiver field.
        Screens.tapOn(Screens.withText(receivers(act, "李娜"), "李娜"));
        assertEquals("李娜", ((TextView) dialog.findViewById(R.id.tv_rectname)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_zidong)).setText("2");
        // Saving 2 of 12 leaves 12 − 2 = 10 on the server and adds a bill for address 2.
        Screens.tapOn(Screens.withText(dialog, "保存出库"));
        assertEquals("出库成功", Screens.awaitToast("出库成功"));
        assertEquals(10, stock("9001"));
        JSONArray bills = TestApp.list("stockbill/?pageNum=1&pageSize=50", token);
        // The last bill of the first page is taken as the newest, which holds while fewer than 50
        // bills exist.
        JSONObject bill = bills.getJSONObject(bills.size() - 1);
        assertEquals("9001", bill.getString("skuId"));
        assertEquals("2", bill.getString("addressId"));
        assertEquals("1001", bill.getString("channelId"));     // 李娜 receives for the agent 杭州悦享 (its addresses)
        // The row's count refreshes to 10 only after the save returns, so the test waits for the
        // new text.
        TestApp.idleUntil(() -> Screens.withText(act.getWindow().getDecorView(), "10") != null);
        Screens.withText(row(act.getWindow().getDecorView(), "中华(硬)香烟"), "10");
    }

    /**
     * Opens the drop-down of this header's word and takes this row of it; then the list holds just these
     * goods. Returns the rows the drop-down first showed.
     */
    static String choose(DeliveryGoodsActivity act, String header, String choice, String... goods) {
        TestApp.quiet();        // the brand and type lists of the screen (or of the brand before) are in
        TextView word = Screens.withText(act, header);
        Screens.tapOn(word);
        View menu = Screens.popup();
        // The popup must show its 全部 entry before its rows are read, as it fills after opening.
        assertTrue(header + " opens its list", menu != null && Screens.waitFor(menu, "全部"));
        android.widget.ListView rows = Screens.all(menu, android.widget.ListView.class).get(0);
        // Snapshot of the offered rows before any scrolling; the caller compares it with an
        // expected list of entries.
        String offered = Screens.screen(rows);
        // Up to three upward drags of half the list's height bring the choice into view; after
        // three the loop stops and the touch is made regardless.
        for (int i = 0; i < 3 && Screens.withText(rows, choice) == null; i++) {
            Screens.drag(rows, -rows.getHeight() / 2f);       // the finger scrolls the list to the row
        }
        Screens.touch(Screens.withText(rows, choice));
        RecyclerView list = act.findViewById(R.id.recycler_goods_orders);
        // The narrowed list loads after the choice, so the wait needs both the exact item count
        // and the first expected good on screen.
        TestApp.idleUntil(() -> Screens.texts(list).size() > 0
                && list.getAdapter().getItemCount() == goods.length && Screens.withText(list, goods[0]) != null);
        for (String g : goods) {
            Screens.withText(row(list, g), g);
        }
        assertEquals(goods.length, list.getAdapter().getItemCount());
        assertEquals(choice, word.getText().toString());      // the header reads the choice
        return offered;
    }

    @Test
    public void stockOutList_narrowedByBrandAndType_inBothStores() throws Exception {
        DeliveryGoodsActivity act = Screens.open(DeliveryGoodsActivity.class);
        awaitRow(act, "小米移动电源10000mAh");
        // Brand first, then type: the type drop-down then offers only the chosen brand's types.
        choose(act, "品牌", "康师傅", "康师傅红烧牛肉面");
        assertEquals("[全部, 方便面]", choose(act, "品牌类型", "方便面", "康师傅红烧牛肉面"));   // the brand's types

        // A store switch needs both the server call and the stored storeId, and a freshly opened
        // screen to read them.
        TestApp.quiet();
        TestApp.call("PUT", "store/switch/2", "{}", token);           // 人民路店
        com.cydarel.mdd.base.MainApplication.mSpUtils.putString("storeId", "2");
        DeliveryGoodsActivity second = Screens.open(DeliveryGoodsActivity.class);
        awaitRow(second, "雪加烟弹 冰镇西瓜");
        // In store 2 the brand narrows the list to two goods, and its type drop-down then offers
        // two types.
        choose(second, "品牌", "悦刻", "悦刻三代烟弹 经典烟草", "悦刻三代烟杆 曜石黑");
        assertEquals("[全部, 烟弹, 烟杆]", choose(second, "品牌类型", "烟杆", "悦刻三代烟杆 曜石黑"));
    }

    /** 商品出库's search icon › 库存搜索 › 查看编号 on a good: its SNs on the sheet, each label before its value. */
    public static java.util.List<String> snSheet(String good, String label, String value) {
        DeliveryGoodsActivity act = Screens.open(DeliveryGoodsActivity.class);
        awaitRow(act, good);
        // The title bar's right icon starts the stock search screen, which follow returns once
        // started.
        Screens.tap(act.findViewById(R.id.iv_rt_title));
        Activity search = Screens.follow(act);
        Screens.tapOn(Screens.withText(awaitRow(search, good), "查看编号"));
        View sheet = dialogView();
        TestApp.quiet();
        // Window positions of label and value: they must share a row, with the label's x smaller
        // than the value's.
        int[] at = new int[2], to = new int[2];
        Screens.seen(sheet.findViewById(R.id.tv_co)).getLocationInWindow(at);
        Screens.seen(sheet.findViewById(R.id.tv_color)).getLocationInWindow(to);
        assertEquals(label, Screens.text(sheet, R.id.tv_co));
        assertEquals(value, Screens.text(sheet, R.id.tv_color));
        assertTrue("the label before its value", at[1] == to[1] && at[0] < to[0]);
        // Every SN text is checked to be seen on screen, not merely present in the view tree.
        java.util.List<String> out = Screens.texts(sheet.findViewById(R.id.rele_sn));
        for (String sn : out) {
            Screens.seen(Screens.withText(sheet.findViewById(R.id.rele_sn), sn));     // on the 320x470 window
        }
        return out;
    }

    @Test
    public void stockSearch_snSheet_listsTheGoodsSns_inBothStores() throws Exception {
        assertEquals("[PB10K2403A0001, PB10K2403A0002, PB10K2403A0003]",
                snSheet("小米移动电源10000mAh", "颜色：", "银色").toString());
        TestApp.quiet();
        TestApp.call("PUT", "store/switch/2", "{}", token);           // 人民路店: its 悦刻烟杆 taken in by SN
        com.cydarel.mdd.base.MainApplication.mSpUtils.putString("storeId", "2");
        // Store 2's stock row 502 is switched to SN tracking and one SN record is added for sku
        // 4002 there, so the sheet lists that single SN.
        Backend.set("{\"collection\":\"stock_channelproduct_stock\",\"id\":\"502\",\"fields\":{\"isEnableSn\":\"1\"}}");
        Backend.set("{\"collection\":\"stock_sn\",\"id\":\"r1\",\"fields\":{\"skuId\":\"4002\",\"channelId\":\"2\","
                + "\"storeId\":2,\"serialNumber\":\"YK3G2405R0017\"}}");
        assertEquals("[YK3G2405R0017]", snSheet("悦刻三代烟杆 曜石黑", "颜色：", "曜石黑").toString());
    }

    @Test
    public void stockOutOneProduct_noneInStock_showsTheCodesMessage() throws Exception {
        // Stock row 102 is set to zero before the screen opens, so this row's stock-out is refused
        // with a toast and no form opens.
        Backend.set("{\"collection\":\"stock_channelproduct_stock\",\"id\":\"102\",\"fields\":{\"currentNumber\":0}}");
        DeliveryGoodsActivity act = Screens.open(DeliveryGoodsActivity.class);
        View water = awaitRow(act, "农夫山泉饮用天然水550ml");
        Screens.tapOn(Screens.withText(water, "出库"));
        assertEquals("当前商品库存为0，不可以出库", Screens.toast());
        assertNull(Screens.dialog());
    }

    @Test
    public void stockOutOneProduct_moreThanInStock_staysOpen_stockKept() throws Exception {
        DeliveryGoodsActivity act = Screens.open(DeliveryGoodsActivity.class);
        Screens.tapOn(Screens.withText(awaitRow(act, "小米移动电源10000mAh"), "出库"));
        View dialog = dialogView();
        // A good tracked by SN offers a numbering method instead of a count, with 3 in stock.
        assertEquals("库存(3)", ((TextView) dialog.findViewById(R.id.kucunnum_txt)).getText().toString());
        assertEquals("编号选择方式", ((TextView) dialog.findViewById(R.id.tv_methond)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800138000");
        Screens.tapOn(dialog.findViewById(R.id.tv_rectname));
        Screens.tapOn(Screens.withText(receivers(act, "王建国"), "王建国"));
        ((EditText) dialog.findViewById(R.id.et_zidong)).setText("5");
        // Asking for 5 of 3 is rejected; the wait below drains every running and queued OkGo call
        // so the checks after it see the settled result.
        Screens.tapOn(Screens.withText(dialog, "保存出库"));
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        TestApp.idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // The form stays open, stock stays 3 and the bill list still holds only its 2 earlier
        // bills.
        assertNotNull("the form stays open", Screens.dialog());
        assertEquals(3, stock("9004"));
        assertEquals(2, TestApp.list("stockbill/?pageNum=1&pageSize=50", token).size());
    }

    @Test
    public void stockOutBySn_unknownSnRefused_knownSnsLeaveStock() throws Exception {
        DeliveryGoodsActivity act = Screens.open(DeliveryGoodsActivity.class);
        Screens.tapOn(Screens.withText(awaitRow(act, "小米移动电源10000mAh"), "出库"));
        View dialog = dialogView();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13700000000");     // no lower channel's phone
        Screens.tapOn(dialog.findViewById(R.id.tv_rectname));
        // A phone with no lower channel makes the receiver pick fail with this toast before any
        // popup opens.
        assertEquals("暂无下级或者下级未添加地址，无法出库", Screens.awaitToast("暂无下级或者下级未添加地址，无法出库"));
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13900139001");
        Screens.tapOn(dialog.findViewById(R.id.tv_rectname));
        Screens.tapOn(Screens.withText(receivers(act, "李娜"), "李娜"));
        // Manual entry, then one-by-one entry, opens the field that takes comma-separated SNs.
        Screens.tapOn(dialog.findViewById(R.id.ll_shoudong));
        Screens.tapOn(dialog.findViewById(R.id.ll_zhuge));
        ((EditText) dialog.findViewById(R.id.et_zhuge)).setText("PB10K2403A0001,PB10K2403A0009");
        Screens.tapOn(Screens.withText(dialog, "保存出库"));
        // One unknown SN refuses the whole save, so stock of 9004 stays at 3.
        assertEquals("SN码不存在：PB10K2403A0009", Screens.awaitToast("SN码不存在：PB10K2403A0009"));
        assertEquals(3, stock("9004"));
        ((EditText) dialog.findViewById(R.id.et_zhuge)).setText("PB10K2403A0001,PB10K2403A0003");
        Screens.tapOn(Screens.withText(dialog, "保存出库"));
        assertEquals("出库成功", Screens.awaitToast("出库成功"));
        assertEquals(1, stock("9004"));
        JSONArray sns = TestApp.list("stock/sn/9004?pageNum=1&pageSize=10", token);
        assertEquals(1, sns.size());
        assertEquals("PB10K2403A0002", sns.getJSONObject(0).getString("serialNumber"));
        TestApp.idleUntil(() -> Screens.withText(row(act.getWindow().getDecorView(), "小米移动电源10000mAh"), "1") != null);
    }

    @Test
    public void batchStockOut_noLowerChannelAddress_showsTheCodesMessage() throws Exception {
        // Deleting addresses 1 and 2 leaves the lower channel with no address, so the batch form's
        // receiver pick is refused.
        TestApp.call("DELETE", "address/?idList=1,2", null, token);
        BatchIssueActivity act = Screens.open(BatchIssueActivity.class);
        Screens.awaitText(act, "中华(硬)香烟");
        Screens.click(act, R.id.selectall_lin);
        Screens.click(act, R.id.tv_commit);
        View form = dialogView();
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900139001");
        Screens.tapOn(form.findViewById(R.id.tv_name));
        assertEquals("暂无下级或者下级未添加地址，无法出库", Screens.awaitToast("暂无下级或者下级未添加地址，无法出库"));
    }

    // ---- batch out ----

    /**
     * Selects every row, submits, fills one count for all, picks 李娜's address and confirms. The
     * screens that warn of SN goods also say 出库成功; BatchDeliveryActivity just closes its form.
     */
    void batchOut(Activity act, int selectAll, boolean snNotice, int pick) throws Exception {
        // Submitting with nothing selected is refused first, which also proves the selection
        // starts empty.
        Screens.click(act, R.id.tv_commit);
        assertEquals("请先选择商品", Screens.toast());
        ship(act, selectAll, snNotice, pick);
        // Each of the store's four goods loses one: 12 → 11, 120 → 119, 48 → 47 and 3 → 2.
        assertEquals(11, stock("9001"));
        assertEquals(119, stock("9002"));
        assertEquals(47, stock("9003"));
        assertEquals(2, stock("9004"));
        JSONArray bills = TestApp.list("stockbill/?pageNum=1&pageSize=50", token);
        assertEquals(2 + 4, bills.size());        // one bill per goods of the store
        assertEquals("2", bills.getJSONObject(bills.size() - 1).getString("addressId"));
        // the SN goods ship their first SN: it leaves the store's SNs and stays on its bill
        JSONArray sns = TestApp.list("stock/sn/9004?pageNum=1&pageSize=10", token);
        // Of the three SNs the first, 0001, leaves the list, so two remain, headed by 0002.
        assertEquals(2, sns.size());
        assertEquals("PB10K2403A0002", sns.getJSONObject(0).getString("serialNumber"));
        // Bills from index 2 on are this run's; the SN good's bill must name the shipped SN in its
        // snList.
        for (int i = 2; i < bills.size(); i++) {
            if ("9004".equals(bills.getJSONObject(i).getString("skuId"))) {
                assertEquals("[\"PB10K2403A0001\"]", bills.getJSONObject(i).getJSONObject("serialNumberOperateParam").getString("snList"));
            }
        }
    }

    /** 全选, 出库, one of each for 李娜's address, 确认出库: the form closes. */
    static void ship(Activity act, int selectAll, boolean snNotice, int pick) throws Exception {
        // selectAll and pick are view ids, since the batch screens name the select-all control and
        // the address row's tap target differently.
        Screens.click(act, selectAll);
        Screens.click(act, R.id.tv_commit);
        // Screens that warn of SN goods show this toast on submit, before the form opens.
        if (snNotice) {
            assertEquals("当前包含SN商品，批量出库将自动分配SN", Screens.toast());
        }
        View form = dialogView();
        // One count for every row, set to 1 below.
        Screens.tapOn(Screens.withText(form, "统一填写"));
        ((EditText) form.findViewById(R.id.et_zidong)).setText("1");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900139001");
        Screens.tapOn(form.findViewById(R.id.tv_name));
        // Taps the given view inside the receiver's row rather than the row itself.
        Screens.tap(row(receivers(act, "李娜"), "李娜").findViewById(pick));
        assertEquals("李娜", ((TextView) form.findViewById(R.id.tv_name)).getText().toString());
        Screens.tapOn(Screens.withText(form, "确认出库"));
        // The closing form is the sign of success on screens that show no toast.
        TestApp.idleUntil(() -> Screens.dialog() == null);
        assertNull("the form closes once the stock is out", Screens.dialog());
        if (snNotice) {
            assertEquals("出库成功", Screens.toast());
        }
    }

    @Test
    public void batchStockOut_fromTheStockOutScreen_sameCountForAll() throws Exception {
        DeliveryGoodsActivity goods = Screens.open(DeliveryGoodsActivity.class);
        Screens.awaitText(goods, "中华(硬)香烟");
        // The floating button on the stock-out screen starts the batch screen.
        Screens.click(goods, R.id.iv_home_kefu_float);
        BatchIssueActivity act = Screens.follow(goods, BatchIssueActivity.class);
        Screens.awaitText(act, "小米移动电源10000mAh");
        batchOut(act, R.id.selectall_lin, true, R.id.rl_orders_item);
    }

    /** Twelve goods in stock: the list shows ten, and pulling up at its end brings the other two. */
    @Test
    public void batchStockOut_pullUpAtTheListsEnd_showsTheSecondPage() throws Exception {
        // Eight more stock rows, ids 111 to 118 with counts 11 to 18, join the store's four goods
        // for twelve in all.
        for (int i = 1; i <= 8; i++) {
            Backend.set("{\"collection\":\"stock_channelproduct_stock\",\"id\":\"" + (110 + i) + "\",\"fields\":{\"storeId\":1,"
                    + "\"channelId\":\"1\",\"productId\":\"2\",\"skuId\":\"98" + i + "\",\"productName\":\"试销饮料" + i + "号\","
                    + "\"brandId\":\"2\",\"brandName\":\"农夫山泉\",\"categoryId\":\"12\",\"categoryName\":\"饮用水\",\"price\":\"3.00\","
                    + "\"costPrice\":\"2.00\",\"unit\":\"瓶\",\"currentNumber\":" + (10 + i) + ",\"isMultipleUnit\":\"0\",\"isEnableSn\":\"0\"}}");
        }
        BatchIssueActivity act = Screens.open(BatchIssueActivity.class);
        RecyclerView list = act.findViewById(R.id.recycler_view_list);
        // The first page holds 10 of the 12.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolls to the last loaded row, then drags the refresh layout up by half its height to
        // load the next page.
        list.scrollToPosition(9);
        TestApp.idle();
        View pull = act.findViewById(R.id.refreshLayout);
        Screens.drag(pull, -pull.getHeight() / 2f);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
        // Every one of the twelve must be present after the second page, the four original goods
        // and the eight added.
        for (String goods : new String[]{"中华(硬)香烟", "农夫山泉饮用天然水550ml", "康师傅红烧牛肉面", "小米移动电源10000mAh"}) {
            Screens.rowOf(list, goods);
        }
        for (int i = 1; i <= 8; i++) {
            Screens.rowOf(list, "试销饮料" + i + "号");
        }
    }

    /**
     * In a store lacking some of the tenant's goods (a product made here for the 中山路店; the catalogue's four for the
     * 人民路店), 全选 › 出库 ships what the store holds on each batch screen: the goods it holds none of are not listed.
     */
    @Test
    public void batchStockOut_selectAll_inAStoreLackingSomeGoods_ships_inBothStores() throws Exception {
        // A product created with no skus holds no stock in store 1, so select-all must still ship
        // only the four held goods.
        TestApp.call("POST", "product/", "{\"brandId\":\"2\",\"brandName\":\"农夫山泉\",\"categoryId\":\"12\",\"categoryName\":\"饮用水\","
                + "\"isMultipleUnit\":\"0\",\"price\":\"3\",\"productCode\":\"6921168500017\",\"productName\":\"农夫山泉苏打水410ml\","
                + "\"skus\":[],\"status\":\"1\",\"unit\":\"瓶\"}", token);
        BatchIssueActivity first = Screens.open(BatchIssueActivity.class);
        Screens.awaitText(first, "小米移动电源10000mAh");
        batchOut(first, R.id.selectall_lin, true, R.id.rl_orders_item);

        TestApp.call("PUT", "store/switch/2", "{}", token);           // 人民路店: 悦刻烟弹 12, 悦刻烟杆 5, 雪加 8
        com.cydarel.mdd.base.MainApplication.mSpUtils.putString("storeId", "2");
        // The three batch screens with their select-all and address-pick ids, run in order on the
        // same store's stock.
        Class<?>[] screens = {BatchIssueActivity.class, BatchDeliveryActivity.class, BatchDeliveryActivity1.class};
        int[] all = {R.id.selectall_lin, R.id.tv_select_all, R.id.tv_select_all};
        int[] pick = {R.id.rl_orders_item, R.id.iv_ck, R.id.rl_orders_item};
        for (int i = 0; i < 3; i++) {
            Activity act = Screens.open(screens[i].asSubclass(Activity.class));
            Screens.awaitText(act, "雪加烟弹 冰镇西瓜");
            ship(act, all[i], false, pick[i]);
            // Each run ships one of each, so after run i, counting from 0, the counts are 11 − i,
            // 4 − i and 7 − i; after the last, 9, 2 and 5.
            assertEquals((11 - i) + " " + (4 - i) + " " + (7 - i), stock("4001") + " " + stock("4002") + " " + stock("4003"));
        }
    }

    @Test
    public void batchStockOut_tooFewOfOne_takesNothing() throws Exception {
        BatchIssueActivity act = Screens.open(BatchIssueActivity.class);
        Screens.awaitText(act, "小米移动电源10000mAh");
        Screens.click(act, R.id.selectall_lin);
        Screens.click(act, R.id.tv_commit);
        View form = dialogView();
        Screens.tapOn(Screens.withText(form, "统一填写"));
        ((EditText) form.findViewById(R.id.et_zidong)).setText("4");          // 小米 has only 3
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900139001");
        Screens.tapOn(form.findViewById(R.id.tv_name));
        Screens.tap(row(receivers(act, "李娜"), "李娜").findViewById(R.id.rl_orders_item));
        Screens.tapOn(Screens.withText(form, "确认出库"));
        // Asking 4 of the SN good's 3 fails the whole batch: no sku loses stock and no bill is
        // added, as the checks below show.
        assertEquals("库存不足", Screens.awaitToast("库存不足"));
        assertEquals(12, stock("9001"));
        assertEquals(3, stock("9004"));
        assertEquals(2, TestApp.list("stockbill/?pageNum=1&pageSize=50", token).size());
        DeliveryGoodsActivity goods = Screens.open(DeliveryGoodsActivity.class);
        Screens.withText(awaitRow(goods, "中华(硬)香烟"), "12");
    }

    @Test
    public void batchStockOut_batchDeliveryScreen() throws Exception {
        BatchDeliveryActivity act = Screens.open(BatchDeliveryActivity.class);
        Screens.awaitText(act, "小米移动电源10000mAh");
        batchOut(act, R.id.tv_select_all, false, R.id.iv_ck);
    }

    /** 单独填写 with a count typed only in the second row: that row's goods go out, the others stay. */
    @Test
    public void batchStockOut_batchDeliveryScreen_eachRowsCount_secondRowOnly() throws Exception {
        BatchDeliveryActivity act = Screens.open(BatchDeliveryActivity.class);
        Screens.awaitText(act, "小米移动电源10000mAh");
        Screens.click(act, R.id.tv_select_all);
        Screens.click(act, R.id.tv_commit);
        View form = dialogView();
        Screens.tapOn(Screens.withText(form, "单独填写"));
        // Per-row mode lists the goods in the form's own RecyclerView; only sku 9001's row gets a
        // count, 2, and the rest stay empty.
        RecyclerView rows = form.findViewById(R.id.rlv_pinpai);
        ((EditText) row(rows, "中华(硬)香烟-硬盒 20支/包").findViewById(R.id.et_count)).setText("2");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900139001");
        Screens.tapOn(form.findViewById(R.id.tv_name));
        Screens.tap(row(receivers(act, "李娜"), "李娜").findViewById(R.id.iv_ck));
        Screens.tapOn(Screens.withText(form, "确认出库"));
        TestApp.idleUntil(() -> Screens.dialog() == null);
        assertNull("the form closes once the stock is out", Screens.dialog());
        // Only 9001 moves, 12 − 2 = 10; 9002 and 9003 keep 120 and 48.
        assertEquals(10, stock("9001"));
        assertEquals(120, stock("9002"));
        assertEquals(48, stock("9003"));
    }

    @Test
    public void batchStockOut_batchDeliveryScreen1() throws Exception {
        BatchDeliveryActivity1 act = Screens.open(BatchDeliveryActivity1.class);
        Screens.awaitText(act, "小米移动电源10000mAh");
        batchOut(act, R.id.tv_select_all, true, R.id.rl_orders_item);
    }

    // ---- permutation records ----

    @Test
    public void permutationRecords_listShowsNoRows() throws Exception {
        // A bare FragmentActivity hosts the fragment, added to the content frame with type "1";
        // commitNow attaches it at once so its views exist after idling.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermRecordFragment f = new PermRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", "1");
        f.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        TestApp.idle();
        RecyclerView rv = host.findViewById(R.id.rlv_income_expend);
        assertNotNull(rv.getAdapter());
        assertEquals(1, rv.getAdapter().getItemCount());   // the empty view only: this source sends no request
    }
}
