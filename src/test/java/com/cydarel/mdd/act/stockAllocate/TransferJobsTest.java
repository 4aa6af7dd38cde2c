/*
 * Exercises the store transfer flow end to end and checks the screens and the backend after each
 * step. Goods are picked into a per-store transfer cart, a bill is filed from
 * NewAllocationActivity, the sending store approves and ships it, and the receiving store stocks
 * it in. The backend keeps state across calls within a test, and PUT store/switch/{id} changes
 * which store the token acts for. So cart(), stockShown and the detail screens all read whichever
 * store was switched to last. Helpers rely on that order: askForTwo leaves the token on the
 * shipping store, and details and awaitStatus wait on replies before the next step goes on.
 */
package com.cydarel.mdd.act.stockAllocate;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.awaitToast;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialog;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.seen;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.type;
import static com.cydarel.mdd.act.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.NewAllocationActivity;
import com.cydarel.mdd.act.NewAllocationGoodListAct;
import com.cydarel.mdd.act.Screens;
import com.cydarel.mdd.act.deliveryofgoods.DeliveryGoodsActivity;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Store transfers: the home menu's 门店调拨 tile, the goods picker, the records and one bill, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    @After
    public void tearDown() {
        TestApp.quiet();    // replies still coming are handled here, not in the next test
    }

    /**
     * Reads one transfer bill: its billStatus, billStatusDesc, audit and actual counts, and item
     * lines.
     */
    private JSONObject bill(String id) throws Exception {
        return TestApp.call("GET", "transfer/" + id, null, token).getJSONObject("data");
    }

    /** Waits until the stand-in holds the bill in this status. */
    private void awaitStatus(String id, String status) {
        // Polls until the bill reaches the status. A failed read is rethrown at once rather than
        // retried, so a backend error fails the test instead of timing out.
        TestApp.idleUntil(() -> {
            try {
                return status.equals(bill(id).getString("billStatus"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Lists the transfer cart (orderType 5) of the store the token currently acts for, which is
     * why results change after each store switch.
     */
    private JSONArray cart() throws Exception {
        return TestApp.call("GET", "pmscart/?orderType=5", null, token).getJSONArray("data");
    }

    private void addToCart(String sku, int num, int salesNum) throws Exception {
        // The JSON is built by hand. For example, addToCart("9001", 2, 3) posts
        // {"orderType":5,"productSkuId":"9001","num":2,"salesNum":3}, which the form counts as
        // 2盒3颗.
        TestApp.call("POST", "pmscart/add", "{\"orderType\":5,\"productSkuId\":\"" + sku + "\",\"num\":" + num
                + ",\"salesNum\":" + salesNum + "}", token);
    }

    /** The row (the view with this id) that holds v: what a finger on the row's text taps. */
    static View row(View v, int id) {
        // Climbs from the given view through its parents until one carries the id. The walk stops
        // at the first parent that is not a View, the window root, leaving null.
        while (v != null && v.getId() != id) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("a row holds the text", v);
        return v;
    }

    /** The stock the transfer goods list shows for this goods (the signed-in store's). */
    private String stockShown(String name) {
        // A fresh picker is opened on each call, so the figure read is the current store's stock
        // at that moment and not one cached by an earlier screen.
        NewAllocationGoodListAct pick = open(NewAllocationGoodListAct.class);
        awaitText(pick, name);
        return ((android.widget.TextView) row(withText(pick, name), R.id.loss_item_rel).findViewById(R.id.kucunnum_txt)).getText().toString();
    }

    private NewAllocationActivity transferScreen() {
        // A plain host activity starts the screen through JumpruleUtil with "StockAllocate", the
        // same route the home tile uses. The next started activity is then followed.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpruleUtil(host).Jumprule("StockAllocate", "");
        NewAllocationActivity a = follow(host, NewAllocationActivity.class);
        // The button's text is set only once the screen has loaded its cart ("添加商品" when it is
        // empty, "提交调拨" when it is not), so waiting for any text means the load has finished.
        TestApp.idleUntil(() -> text(a, R.id.transfer_button).length() > 0);
        return a;
    }

    @Test
    public void homeTileOpensTransferWithStoreAndHandlerAndLeadsToGoods() throws Exception {
        NewAllocationActivity a = transferScreen();
        assertEquals("门店调拨", text(a, R.id.tv_title));
        assertEquals("悦享生活便利店(中山路店)", text(a, R.id.storeName_tv));
        assertEquals("王建国", text(a, R.id.tvUserName));
        assertEquals("添加商品", text(a, R.id.transfer_button));
        // The badge shows 2 because two bills wait on this store.
        awaitText(a, "2");      // two bills wait for this store: one to approve, one to stock in
        click(a, R.id.transfer_button);
        follow(a, NewAllocationGoodListAct.class);
    }

    @Test
    public void pickGoodsAddsThemToTheTransferCartAndConfirmReturnBringsThemToTheForm() throws Exception {
        // Built with a controller rather than through transferScreen, so the test can pause and
        // resume the form later and make it reload the cart.
        ActivityController<NewAllocationActivity> c = Robolectric.buildActivity(NewAllocationActivity.class,
                Screens.jump("StockAllocate")).setup();
        NewAllocationActivity a = c.get();
        TestApp.idleUntil(() -> "添加商品".equals(text(a, R.id.transfer_button)));
        click(a, R.id.transfer_button);
        NewAllocationGoodListAct pick = follow(a, NewAllocationGoodListAct.class);
        awaitText(pick, "中华(硬)香烟");
        tap(row(withText(pick, "中华(硬)香烟"), R.id.loss_item_rel));
        assertNotNull("the add dialog opens", dialog());
        View d = dialog().getWindow().getDecorView();
        assertTrue(texts(d).toString(), texts(d).contains("加入调拨单"));
        // headdnum_img raises the main unit and keadd_img the sub-unit. Each tap is saved to the
        // cart, so the backend line is checked after each one.
        tap(d.findViewById(R.id.headdnum_img));
        TestApp.idleUntil(() -> "1".equals(((android.widget.TextView) d.findViewById(R.id.henum_txt)).getText().toString()));
        tap(d.findViewById(R.id.keadd_img));
        TestApp.idleUntil(() -> {
            try {
                return cart().size() == 1 && cart().getJSONObject(0).getIntValue("salesUnitNumber") == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        JSONObject line = cart().getJSONObject(0);
        assertEquals("9001", line.getString("productSkuId"));
        assertEquals(1, line.getIntValue("number"));
        tap(d.findViewById(R.id.okbtn_lin));
        // "1/1" counts one main unit and one sub-unit in the cart bar.
        awaitText(pick, "1/1");
        seen(pick.findViewById(R.id.shoppingcart_rel));    // the cart bar and 确认选择 show too
        seen(pick.findViewById(R.id.ok_lin));
        seen(pick.findViewById(R.id.saoysao_img));      // and the scan icon
        tap(pick.findViewById(R.id.shoppingcart_rel));     // the cart sheet lists the line, with no blank 成本价：
        TestApp.idleUntil(() -> Screens.dialogTexts().contains("中华(硬)香烟"));
        // The cart sheet must list the goods without an empty cost-price label.
        assertFalse(Screens.dialogTexts(), Screens.dialogTexts().contains("成本价："));
        click(Screens.dialogView(), R.id.finsh_img);
        click(pick, R.id.ok_lin2);      // 确认返回
        assertTrue(pick.isFinishing());
        c.pause().resume();             // back on the transfer form
        awaitText(a, "提交调拨");
        // One main unit and one sub-unit show on the form as "1盒1颗".
        assertEquals("1盒1颗", text(a, R.id.count_tv));
    }

    @Test
    public void pickGoods_theSubUnitEditorConfirmedTwiceKeepsTheTypedCount() throws Exception {
        // Only the sub-unit count is set (num 0, salesNum 2), so the sheet's keNum_txt starts at
        // "2".
        addToCart("9001", 0, 2);                            // 2 包 of 中华(硬)香烟 already in the cart
        NewAllocationGoodListAct pick = open(NewAllocationGoodListAct.class);
        awaitText(pick, "中华(硬)香烟");
        TestApp.quiet();                                     // the cart has come, so the sheet shows its count
        tap(row(withText(pick, "中华(硬)香烟"), R.id.loss_item_rel));
        View d = dialog().getWindow().getDecorView();
        android.widget.TextView subs = d.findViewById(R.id.keNum_txt);
        assertEquals("2", subs.getText().toString());
        for (int i = 0; i < 2; i++) {                        // the editor opens on 2 each time; 确定 keeps it
            tap(subs);
            View editor = dialog().getWindow().getDecorView();
            // Each confirm in the editor must keep its typed value; a second round that reset or
            // doubled it would fail both this check and the backend count of 2.
            assertEquals("2", Screens.all(editor, android.widget.EditText.class).get(0).getText().toString());
            tap(withText(editor, "确定"));
            TestApp.quiet();
        }
        assertEquals("2", subs.getText().toString());
        assertEquals(2, cart().getJSONObject(0).getIntValue("salesUnitNumber"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the brands' names are read off the drawn window
    public void pickGoods_aFingerOnABrand_narrowsTheGoodsAndTheCategories() throws Exception {
        NewAllocationGoodListAct pick = open(NewAllocationGoodListAct.class);
        View goods = pick.findViewById(R.id.recycler_goods);
        View brands = pick.findViewById(R.id.brandlist_recy);
        TestApp.idleUntil(() -> withText(goods, "中华(硬)香烟") != null && withText(brands, "康师傅") != null);
        Screens.tapOn(seen(withText(brands, "康师傅")));
        // Waiting for the 中华 goods to disappear shows that the brand filter's reply has been
        // applied before the remaining list is checked.
        TestApp.idleUntil(() -> withText(goods, "中华(硬)香烟") == null);
        assertNotNull(texts(goods).toString(), withText(goods, "康师傅红烧牛肉面"));
        assertNull(withText(goods, "农夫山泉饮用天然水550ml"));
        TestApp.idleUntil(() -> withText(pick.findViewById(R.id.recyclerView_recy), "方便面") != null);
        // The category list narrows to the chosen brand's categories, led by 全部.
        assertEquals("[全部, 方便面]", texts(pick.findViewById(R.id.recyclerView_recy)).toString());
        View chosen = row(withText(brands, "康师傅"), R.id.loss_item_bg);
        View other = row(withText(brands, "全部"), R.id.loss_item_bg);
        // The chosen brand row's background colour must differ from the other rows' colour; both
        // are read as ColorDrawable.
        assertNotEquals(((android.graphics.drawable.ColorDrawable) chosen.getBackground()).getColor(),
                ((android.graphics.drawable.ColorDrawable) other.getBackground()).getColor());
        assertTrue(Screens.reads(withText(brands, "康师傅"), "Transfer-brand-chosen"));
        assertTrue(Screens.reads(withText(brands, "全部"), "Transfer-brand-other"));
    }

    @Test
    public void pickGoods_aBrandOnlyTheOtherStoreHolds_isAskedForShippedAndTakenIn() throws Exception {
        // 人民路店's goods alone under 悦刻; 人民路店 approves and ships the 2
        String id = askForTwo("悦刻", "悦刻三代烟杆 曜石黑", "中华(硬)香烟", "悦享生活便利店(人民路店)", "2");
        assertEquals("库存 3支", stockShown("悦刻三代烟杆 曜石黑"));

        TestApp.call("PUT", "store/switch/1", "{}", token);     // 中山路店 takes them in: a record of its own
        // Switched back to store 1: details with queryType "1" and its button take the bill in,
        // and status "11" is awaited before any stock is read.
        click(details(id, "1"), R.id.button);
        assertEquals("入库成功", awaitToast("入库成功"));
        awaitStatus(id, "11");
        assertEquals("库存 2支", stockShown("悦刻三代烟杆 曜石黑"));
        JSONObject rec = TestApp.call("GET", "stock/single/4002", null, token).getJSONObject("data");
        // Store 1 had no record for goods 4002 before the stock-in. The new record is checked
        // field by field, joined with "|".
        assertEquals("1|悦刻三代烟杆 曜石黑|支|0|199.00", rec.getString("storeId") + "|" + rec.getString("productName") + "|"
                + rec.getString("unit") + "|" + rec.getString("isMultipleUnit") + "|" + rec.getString("price"));
    }

    /** The SNs 查看编号 on the stock-out screen's 小米 row lists, the signed-in store's. */
    private java.util.List<String> xiaomiSns() {
        // Each call reopens the stock-out screen for the current store. Its 查看编号 dialog lists the
        // SN codes held for the 小米 goods.
        DeliveryGoodsActivity act = open(DeliveryGoodsActivity.class);
        awaitText(act, "小米移动电源10000mAh");
        tap(Screens.row(Screens.root(act), "小米移动电源10000mAh").findViewById(R.id.tv_chakanbianhao));
        android.support.v7.widget.RecyclerView sns = dialog().findViewById(R.id.rele_sn);
        TestApp.quiet();
        java.util.List<String> out = new java.util.ArrayList<>();
        // findViewByPosition returns only rows that are laid out, and seen asserts each one is
        // visible, so a list longer than the dialog would fail here.
        for (int i = 0; i < sns.getAdapter().getItemCount(); i++) {
            out.add(text(seen(sns.getLayoutManager().findViewByPosition(i)), R.id.tv_sn));
        }
        // The dialog is dismissed so the next dialog() lookup does not find it.
        dialog().dismiss();
        return out;
    }

    /** The signed-in store asks the other (named, its id) for 2 of a good picked under a brand's tap (the list
     *  without another good), and that store approves and ships them; returns the bill's id. */
    private String askForTwo(String brand, String good, String absent, String from, String fromId) throws Exception {
        NewAllocationGoodListAct pick = open(NewAllocationGoodListAct.class);
        View goods = pick.findViewById(R.id.recycler_goods);
        TestApp.idleUntil(() -> withText(pick.findViewById(R.id.brandlist_recy), brand) != null);
        // The brand tap must narrow the list: the wanted good is present and the absent one gone
        // before the row is tapped.
        Screens.tapOn(withText(pick.findViewById(R.id.brandlist_recy), brand));
        TestApp.idleUntil(() -> withText(goods, good) != null && withText(goods, absent) == null);
        assertNull(withText(goods, absent));
        tap(row(withText(goods, good), R.id.loss_item_rel));
        View d = dialog().getWindow().getDecorView();
        tap(d.findViewById(R.id.headdnum_img));
        tap(d.findViewById(R.id.headdnum_img));
        // Two taps on the main-unit plus make 2, and the wait is for that value before confirming.
        TestApp.idleUntil(() -> "2".equals(text(d, R.id.henum_txt)));
        tap(d.findViewById(R.id.okbtn_lin));
        // The form is opened through the home route after picking, so it loads the cart the picker
        // just filled.
        NewAllocationActivity a = transferScreen();
        awaitText(a, "提交调拨");
        click(a, R.id.warestore_tv);
        TestApp.idleUntil(() -> dialog() != null && withText(dialog().getWindow().getDecorView(), from) != null);
        tap(row(withText(dialog().getWindow().getDecorView(), from), R.id.store_rel));
        click(a, R.id.transfer_button);
        TestApp.idleUntil(() -> dialog() != null && dialog().findViewById(R.id.iknow_tv) != null);
        // The newest bill is taken as the first entry of the queryType "1" list.
        String id = TestApp.call("POST", "transfer/list", "{\"queryType\":\"1\"}", token)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("billId");

        // The token now acts for the chosen store, which approves with queryType "0". The first
        // button2 approves and turns the screen into 出库详情; the second ships.
        TestApp.call("PUT", "store/switch/" + fromId, "{}", token);
        TransferDetailsActivity out = details(id, "0");
        click(out, R.id.button2);
        confirm("确认");
        awaitText(out, "出库详情");
        click(out, R.id.button2);
        confirm("确认");
        assertEquals("出库成功", awaitToast("出库成功"));
        // The helper returns only after the bill reaches "7", the status the stock-in steps start
        // from.
        awaitStatus(id, "7");
        return id;
    }

    @Test
    public void snGoodsAskedFor_theirSnsMoveWithThem_andGoOutThere() throws Exception {
        TestApp.call("PUT", "store/switch/2", "{}", token);     // 人民路店 asks 中山路店 for 2 of its 小米 (goods with SNs)
        // Besides the backend switch, the app's own storeId preference is set to "2" to match.
        com.cydarel.mdd.base.MainApplication.mSpUtils.putString("storeId", "2");
        String id = askForTwo("小米", "小米移动电源10000mAh", "雪加烟弹 冰镇西瓜", "悦享生活便利店(中山路店)", "1");
        // After askForTwo the token acts for 中山路店, which keeps one of its three SNs.
        assertEquals("[PB10K2403A0003]", xiaomiSns().toString());

        TestApp.call("PUT", "store/switch/2", "{}", token);     // 人民路店 takes them in, their SNs with them
        click(details(id, "1"), R.id.button);
        assertEquals("入库成功", awaitToast("入库成功"));
        awaitStatus(id, "11");
        // After the stock-in, 人民路店 holds the two SNs that moved, 0001 and 0002.
        assertEquals("[PB10K2403A0001, PB10K2403A0002]", xiaomiSns().toString());
        DeliveryGoodsActivity sell = open(DeliveryGoodsActivity.class);
        awaitText(sell, "小米移动电源10000mAh");      // and one goes out of 人民路店 (自动)
        Screens.tapOn(withText(Screens.row(Screens.root(sell), "小米移动电源10000mAh"), "出库"));
        View form = dialog().getWindow().getDecorView();
        ((android.widget.EditText) form.findViewById(R.id.et_zidong)).setText("1");
        Screens.tapOn(withText(form, "保存出库"));
        assertEquals("出库成功", awaitToast("出库成功"));
        assertEquals("[PB10K2403A0002]", xiaomiSns().toString());
    }

    @Test
    public void pickGoods_inTheSecondStore_aScannedCodeLeavesThatGoodWithItsPrice() throws Exception {
        TestApp.call("PUT", "store/switch/2", "{}", token);      // the 人民路店: 悦刻烟弹, 悦刻烟杆 and 雪加
        NewAllocationGoodListAct pick = open(NewAllocationGoodListAct.class);
        View goods = pick.findViewById(R.id.recycler_goods);
        TestApp.idleUntil(() -> withText(goods, "悦刻三代烟弹 经典烟草") != null);
        tap(pick.findViewById(R.id.saoysao_img));
        // The scan icon starts WarehousingScanActivity. Its result is fed back with the code as
        // "codedContent", the key the picker reads.
        Intent scan = org.robolectric.Shadows.shadowOf(pick).getNextStartedActivity();
        assertEquals(com.cydarel.mdd.act.WarehousingScanActivity.class.getName(), scan.getComponent().getClassName());
        org.robolectric.Shadows.shadowOf(pick).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "6970002000017"));     // 雪加's code
        TestApp.idleUntil(() -> withText(goods, "悦刻三代烟弹 经典烟草") == null);
        // The scanned code must leave only its own good, so both 悦刻 goods disappear.
        assertNull(withText(goods, "悦刻三代烟杆 曜石黑"));
        tap(row(withText(goods, "雪加烟弹 冰镇西瓜"), R.id.loss_item_rel));
        View d = dialog().getWindow().getDecorView();
        // The price in the add dialog, including its unit, must be "¥89.00盒".
        assertEquals("¥89.00盒", text(d, R.id.price));        // its stock record's showPrice
    }

    @Test
    public void confirmQuitClearsTheSignedInStoresTransferCart() throws Exception {
        // Each store gets its own cart line: store 2 gets 4001 (2, 0) and store 1 gets 9001 (2,
        // 1).
        TestApp.call("PUT", "store/switch/2", "{}", token);
        addToCart("4001", 2, 0);
        TestApp.call("PUT", "store/switch/1", "{}", token);
        addToCart("9001", 2, 1);
        for (String store : new String[]{"1", "2"}) {
            TestApp.call("PUT", "store/switch/" + store, "{}", token);
            NewAllocationGoodListAct pick = open(NewAllocationGoodListAct.class);
            // The cart bar shows main/sub counts: store 1's line reads "2/1" and store 2's line
            // reads "2/0".
            awaitText(pick, "1".equals(store) ? "2/1" : "2/0");
            if ("2".equals(store)) {        // the 人民路店's cart sheet lists its line, with no blank 成本价：
                tap(pick.findViewById(R.id.shoppingcart_rel));
                TestApp.idleUntil(() -> Screens.dialogTexts().contains("悦刻三代烟弹 经典烟草"));
                assertFalse(Screens.dialogTexts(), Screens.dialogTexts().contains("成本价："));
                click(Screens.dialogView(), R.id.finsh_img);
            }
            click(pick, R.id.iv_back);
            TestApp.idleUntil(() -> dialog() != null && dialog().findViewById(R.id.ok_tv) != null);
            confirm("确认退出");
            TestApp.idleUntil(pick::isFinishing);
            // The store 2 pass still finds its "2/0" line after store 1's quit, which shows that
            // quitting clears only the signed-in store's cart.
            assertEquals(0, cart().size());     // the other store's line stays: its picker shows it next
        }
    }

    @Test
    public void submitAsksForTheOutStoreThenFilesTheBill() throws Exception {
        TestApp.call("PUT", "store/switch/2", "{}", token);     // a line in the 人民路店's own transfer cart
        // Store 2's line must stay out of the bill filed by store 1.
        addToCart("4001", 2, 0);
        TestApp.call("PUT", "store/switch/1", "{}", token);
        addToCart("9001", 2, 3);
        addToCart("4003", 1, 0);
        NewAllocationActivity a = transferScreen();
        awaitText(a, "提交调拨");
        assertEquals("3盒3颗", text(a, R.id.count_tv));
        type(a, R.id.transferDesc_tv, "人民路店周末活动补货");
        click(a, R.id.transfer_button);
        assertEquals("请选择出库门店", awaitToast("请选择出库门店"));

        click(a, R.id.warestore_tv);
        View d = dialog().getWindow().getDecorView();
        // The store list loads after the dialog shows, so idle lets it arrive before the row is
        // looked up.
        TestApp.idle();
        tap(row(withText(d, "悦享生活便利店(中山路店)"), R.id.store_rel));
        click(a, R.id.transfer_button);
        // Picking the signed-in store as the sending store is refused before any bill is filed.
        assertEquals("不能相同门店调拨", awaitToast("不能相同门店调拨"));

        click(a, R.id.warestore_tv);
        tap(row(withText(dialog().getWindow().getDecorView(), "悦享生活便利店(人民路店)"), R.id.store_rel));
        assertEquals("悦享生活便利店(人民路店)", text(a, R.id.warestore_tv));
        click(a, R.id.transfer_button);
        TestApp.idleUntil(() -> dialog() != null && dialog().findViewById(R.id.iknow_tv) != null);
        JSONArray bills = TestApp.call("POST", "transfer/list", "{\"queryType\":\"1\"}", token)
                .getJSONObject("data").getJSONArray("list");
        JSONObject made = bills.getJSONObject(0);
        assertEquals("人民路店周末活动补货", made.getString("note"));
        assertEquals("悦享生活便利店(人民路店)", made.getString("outStoreName"));
        assertEquals("0", made.getString("billStatus"));
        // basicCount 3 and two item lines match store 1's cart only. Store 1's cart is then empty,
        // and store 2 still holds 4001.
        assertEquals(3, made.getIntValue("basicCount"));
        assertEquals(2, made.getJSONArray("itemParamList").size());
        assertEquals(0, cart().size());
        TestApp.call("PUT", "store/switch/2", "{}", token);     // the 人民路店 keeps its line
        assertEquals("4001", cart().getJSONObject(0).getString("productSkuId"));
        tap(dialog().findViewById(R.id.iknow_tv));
        follow(a, NewTransferRecordActivity.class);
    }

    /** Taps the confirm side of the open tip dialog (dialog_fugou), which shows this word. */
    static void confirm(String word) {
        // Checks that the dialog shows the expected confirm word before tapping, so a different
        // dialog cannot be confirmed by mistake.
        assertNotNull("a dialog is open", dialog());
        assertEquals(word, ((android.widget.TextView) dialog().findViewById(R.id.ok_tv)).getText().toString());
        tap(dialog().findViewById(R.id.yes_lin));
    }

    /**
     * Opens the bill's detail screen. queryType "0" opens the receiving side's view (审批详情 or
     * 出库详情), and "1" the initiating side's (商品调拨, 发起详情).
     */
    private TransferDetailsActivity details(String billId, String queryType) {
        Intent i = new Intent();
        i.putExtra("billId", billId);
        i.putExtra("queryType", queryType);
        TransferDetailsActivity d = open(TransferDetailsActivity.class, i);
        // The screen is usable only once billcode_tv has been filled from the bill reply.
        TestApp.idleUntil(() -> text(d, R.id.billcode_tv).length() > 0);
        return d;
    }

    @Test
    public void recordsShowBillsThisStoreStartedAndReceived() throws Exception {
        NewTransferRecordActivity rec = open(NewTransferRecordActivity.class);
        // The default tab lists bills this store started: DB...0002 and DB...0003, without
        // DB...0001.
        awaitText(rec, "订单号：DB202405190002");
        assertEquals("调拨记录", text(rec, R.id.tv_title));
        View started = row(withText(rec, "订单号：DB202405190002"), R.id.item_lin);
        assertTrue(texts(started).toString(), texts(started).contains("去入库"));
        assertTrue(texts(started).contains("悦享生活便利店(人民路店)"));
        assertTrue(texts(rec).contains("订单号：DB202405100003"));
        assertTrue(texts(rec).toString(), !texts(rec).contains("订单号：DB202405210001"));

        tap(withText(rec, "门店收到"));
        awaitText(rec, "订单号：DB202405210001");
        View received = row(withText(rec, "订单号：DB202405210001"), R.id.item_lin);
        assertTrue(texts(received).toString(), texts(received).contains("去审批"));
        assertTrue(!texts(rec).contains("订单号：DB202405190002"));
        tap(received);
        TransferDetailsActivity d = follow(rec, TransferDetailsActivity.class);
        // The received bill's row opens the details of bill 6001 with queryType "0".
        assertEquals("6001", d.getIntent().getStringExtra("billId"));
        assertEquals("0", d.getIntent().getStringExtra("queryType"));
        awaitText(d, "审批详情");
    }

    @Test
    public void recordsFilterPickedButCancelledLeavesTheListWhole() throws Exception {
        NewTransferRecordActivity rec = open(NewTransferRecordActivity.class);
        awaitText(rec, "订单号：DB202405190002");
        tap(rec.findViewById(R.id.screen_lin));
        tap(withText(Screens.popup(), "已完成"));
        // Picking a status and then cancelling the popup must apply no filter, so a reload still
        // shows every bill.
        tap(withText(Screens.popup(), "取消"));
        tap(withText(rec, "门店发起"));     // the list loads again
        awaitText(rec, "订单号：DB202405100003");
        assertTrue(texts(rec).toString(), texts(rec).contains("订单号：DB202405190002"));
    }

    @Test
    public void receivedBillIsApprovedThenShippedWithTheEditedCount() throws Exception {
        TransferDetailsActivity d = details("6001", "0");
        assertEquals("审批详情", text(d, R.id.tv_title));
        assertEquals("发起经手人：李娜", text(d, R.id.nickName_tv));
        assertEquals("人民路店烟弹缺货，请支援", text(d, R.id.note_tv));
        assertEquals("调拨商品 （5盒5颗）", text(d, R.id.num_tv));
        // The line list loads after the header; waiting for "3盒0颗" means the rows exist before
        // button2 is tapped.
        awaitText(d, "3盒0颗");
        click(d, R.id.button2);
        confirm("确认");
        assertEquals("审批已成功", awaitToast("审批已成功"));
        awaitText(d, "出库详情");
        JSONObject b = bill("6001");
        assertEquals("1", b.getString("billStatus"));
        assertEquals("王建国", b.getString("auditName"));
        assertEquals("拒绝出库", text(d, R.id.button1));
        assertEquals("出库", text(d, R.id.button2));
        assertEquals("待出库总数：5盒5颗", text(d, R.id.dairuku_tv));

        // 中山路店 holds no 悦刻三代烟弹: the shipment is refused and nothing moves
        click(d, R.id.button2);
        confirm("确认");
        assertEquals("库存不足", awaitToast("库存不足"));
        // The refused shipment must leave the bill at status "1".
        assertEquals("1", bill("6001").getString("billStatus"));

        for (int i = 0; i < 3; i++) {
            View first = row(withText(d, "悦刻三代烟弹 经典烟草"), R.id.list_recy);
            tap(((android.view.ViewGroup) first).getChildAt(0).findViewById(R.id.item_good_reduce));
        }
        // Three taps on the first row's main-unit minus take 5盒5颗 down to 2盒5颗.
        assertEquals("出库数量：2盒5颗", text(d, R.id.rukunum_tv));
        View zhonghua = ((android.view.ViewGroup) row(withText(d, "中华(硬)香烟"), R.id.list_recy)).getChildAt(1);
        tap(zhonghua.findViewById(R.id.item_ke_reduce));                 // 2 of 中华's 5 包 stay
        tap(zhonghua.findViewById(R.id.item_ke_reduce));
        // Two sub-unit minus taps on 中华's second child row take the total from 2盒5颗 to 2盒3颗.
        assertEquals("出库数量：2盒3颗", text(d, R.id.rukunum_tv));
        click(d, R.id.button2);
        confirm("确认");
        assertEquals("出库成功", awaitToast("出库成功"));
        awaitStatus("6001", "7");
        b = bill("6001");
        assertEquals(2, b.getIntValue("auditNum"));
        // The shipped bill records 2 audited main units overall, and 0 on its first item line.
        assertEquals(0, b.getJSONArray("itemParamList").getJSONObject(0).getIntValue("auditNum"));
        awaitText(d, "已发2盒3颗");
        // 12条5包 minus the 2条3包 shipped gives 10条2包.
        assertEquals("库存 10条2包", stockShown("中华(硬)香烟"));    // 12条5包 in stock, 2条3包 shipped once

        // 人民路店, which holds no 中华, takes the bill in as shipped: its own stock gets the 2条3包
        TestApp.call("PUT", "store/switch/2", "{}", token);
        TransferDetailsActivity in = details("6001", "1");
        View inZhonghua = ((android.view.ViewGroup) row(withText(in, "中华(硬)香烟"), R.id.list_recy)).getChildAt(1);
        // Adding one 包 above the shipped count must be refused: the status stays "7" and neither
        // store's stock changes.
        tap(inZhonghua.findViewById(R.id.item_ke_add));                 // one 包 above what was shipped is refused
        click(in, R.id.button);
        assertEquals("入库数量不可大于发货数量", awaitToast("入库数量不可大于发货数量"));
        assertEquals("7", bill("6001").getString("billStatus"));
        assertEquals("库存 0条0包", stockShown("中华(硬)香烟"));
        TestApp.call("PUT", "store/switch/1", "{}", token);
        assertEquals("库存 10条2包", stockShown("中华(硬)香烟"));
        TestApp.call("PUT", "store/switch/2", "{}", token);
        tap(inZhonghua.findViewById(R.id.item_ke_reduce));
        click(in, R.id.button);
        assertEquals("入库成功", awaitToast("入库成功"));
        awaitStatus("6001", "11");
        // Undoing the extra 包 makes the count match, and 人民路店, which started at 0条0包, now holds
        // 2条3包.
        assertEquals("库存 2条3包", stockShown("中华(硬)香烟"));
    }

    @Test
    public void refusingABillNeedsNoConfirmation() throws Exception {
        TransferDetailsActivity d = details("6001", "0");
        click(d, R.id.button1);
        // button1 refuses straight away, with no confirm dialog, and the bill's status becomes
        // "2".
        assertEquals("审批已拒绝", awaitToast("审批已拒绝"));
        awaitStatus("6001", "2");
        assertEquals("审核已拒绝", bill("6001").getString("billStatusDesc"));
    }

    @Test
    public void shippedBillIsStockedInByTheStoreThatAskedForIt() throws Exception {
        TransferDetailsActivity d = details("6002", "1");
        assertEquals("商品调拨", text(d, R.id.tv_title));
        assertEquals("确认入库", text(d, R.id.button));
        assertEquals("待入库总数：4盒0颗", text(d, R.id.dairuku1_tv));
        assertEquals("入库数量：4盒0颗", text(d, R.id.rukunum1_tv));
        View line = row(withText(d, "康师傅红烧牛肉面"), R.id.list_recy);
        // One above the 4 shipped is refused, leaving the status at "7" and the stock at 48.
        tap(line.findViewById(R.id.item_good_add));      // one above the 4 人民路店 shipped is refused
        click(d, R.id.button);
        assertEquals("入库数量不可大于发货数量", awaitToast("入库数量不可大于发货数量"));
        assertEquals("7", bill("6002").getString("billStatus"));
        assertEquals("库存 48桶", stockShown("康师傅红烧牛肉面"));
        tap(line.findViewById(R.id.item_good_reduce));
        // The toast count is taken before the two taps; waiting for exactly two more toasts shows
        // that both taps got a reply.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        click(d, R.id.button);
        click(d, R.id.button);      // 确认入库 tapped twice (it stays after 入库成功 too): the second is refused
        TestApp.idleUntil(() -> org.robolectric.shadows.ShadowToast.shownToastCount() == toasts + 2);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("入库成功"));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("该调拨单已完成，无法入库"));
        awaitStatus("6002", "11");
        JSONObject b = bill("6002");
        // Exactly 4 were taken in, once, both on the bill and on its line, even though the button
        // was tapped twice.
        assertEquals(4, b.getIntValue("actualNum"));
        assertEquals(4, b.getJSONArray("itemParamList").getJSONObject(0).getIntValue("actualNum"));
        awaitText(d, "已入4盒0颗");
        assertEquals("库存 52桶", stockShown("康师傅红烧牛肉面"));    // 48 in stock, 4 taken in
    }

    @Test
    public void stockInWithoutTheRightShowsNoPermission() throws Exception {
        // The permission list holds only the audit right, so the stock-in button must answer with
        // no_permission and leave the bill at "7".
        com.cydarel.mdd.base.MainApplication.mSpUtils.putString("PermissionList", "[\"stock:allocation:audit\"]");
        TransferDetailsActivity d = details("6002", "1");
        click(d, R.id.button);
        assertEquals(d.getString(R.string.no_permission), awaitToast(d.getString(R.string.no_permission)));
        assertEquals("7", bill("6002").getString("billStatus"));
    }

    @Test
    public void ownPendingBillCanBeWithdrawn() throws Exception {
        addToCart("4001", 2, 0);
        // The bill is filed straight through the API from store 1's cart, with 2 as the sending
        // store and an empty description.
        TestApp.call("POST", "transfer/", "{\"outStoreId\":\"2\",\"transferDesc\":\"\",\"nickName\":\"王建国\"}", token);
        String id = TestApp.call("POST", "transfer/list", "{\"queryType\":\"1\"}", token)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("billId");
        TransferDetailsActivity d = details(id, "1");
        assertEquals("发起详情", text(d, R.id.tv_title));
        // The empty description shows as "无".
        assertEquals("无", text(d, R.id.note_tv));
        assertEquals("撤回调拨", text(d, R.id.button));
        click(d, R.id.button);
        confirm("确认");
        assertEquals("撤回成功", awaitToast("撤回成功"));
        // Withdrawing moves the bill to status "4", described as 已取消.
        awaitStatus(id, "4");
        assertEquals("已取消", bill(id).getString("billStatusDesc"));
    }
}
