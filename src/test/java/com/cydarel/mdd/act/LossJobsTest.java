/*
 * Exercises the loss-report screens: LossReportingActivity picks goods, LossVehicleActivity shows
 * the loss cart, LossRecordActivity lists filed reports and LossDetailsActivity shows one report.
 * Each test signs in and keeps the token for direct API calls. Those calls set up or check the
 * state the screens read: pmscart holds cart lines with orderType 6, loss holds reports, and
 * Backend.set moves the user to store 2. Goods, stock and reports belong to one store each, so
 * many assertions check that the other store's lines stay out. submitAndOpen chains the cart's
 * commit to the records list and then to one report's details.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.jump;
import static com.cydarel.mdd.act.Screens.holder;
import static com.cydarel.mdd.act.Screens.layout;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.root;
import static com.cydarel.mdd.act.Screens.screen;
import static com.cydarel.mdd.act.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Loss reports: the home menu's 商品报损 tile and the screens it leads to, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LossJobsTest {
    /**
     * The session token from signIn, passed to TestApp.call so direct requests run as the same
     * user the screens use.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    @Test
    public void reportLossShowsStockGoodsAndLeadsToRecordsAndLossList() throws Exception {
        // The store switch comes before the screen opens, so the picker loads the second store's
        // stock.
        inSecondStore();
        // jump("product_loss") yields the intent the home menu's 商品报损 tile starts.
        LossReportingActivity pick = open(jump("product_loss"));
        TestApp.idleUntil(() -> screen(pick).contains("悦刻三代烟弹"));
        // The root is laid out again with a height of 4000 before its text is read, so the checks
        // below see the rows placed in that pass.
        layout(root(pick), 4000);
        assertTrue(screen(pick), screen(pick).contains("选择报损商品"));
        assertTrue(screen(pick).contains("雪加烟弹 冰镇西瓜"));
        assertFalse(screen(pick), screen(pick).contains("中华(硬)香烟"));      // the first store's goods stay out
        assertTrue(screen(pick).contains("悦刻"));
        click(pick.getWindow().getDecorView(), R.id.tv_rt_title);
        assertEquals("LossRecordActivity", started(pick));
        // The intent started by tv_rt_title is taken off the queue here, so the started check
        // after ok_lin reports that tap's screen and not the records screen again.
        org.robolectric.Shadows.shadowOf(pick).getNextStartedActivity();
        click(pick.getWindow().getDecorView(), R.id.ok_lin);
        assertEquals("LossVehicleActivity", started(pick));
    }

    /** A loss line as LossReportingActivity's dialog adds it: main units, sub-units, reason and tag. */
    private void addToLossList(String sku, int num, int salesNum) throws Exception {
        // num counts main units and salesNum counts sub-units; for example, ("9001", 1, 2) is 1条
        // and 2包 of 中华. The reason 临期 and tag "1" are fixed.
        TestApp.call("POST", "pmscart/loss", "{\"productSkuId\":\"" + sku + "\",\"num\":" + num + ",\"salesNum\":" + salesNum
                + ",\"reason\":\"临期\",\"tags\":\"1\",\"orderType\":6}", token);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the brands' names are read off the drawn window
    public void pickLossGoods_aFingerOnABrand_narrowsTheGoodsAndTheCategories() throws Exception {
        inSecondStore();                  // the 人民路店: 悦刻烟弹, 悦刻烟杆 and 雪加
        LossReportingActivity pick = open(jump("product_loss"));
        View goods = pick.findViewById(R.id.recycler_goods);
        View brands = pick.findViewById(R.id.brandlist_recy);
        TestApp.idleUntil(() -> Screens.withText(goods, "雪加烟弹 冰镇西瓜") != null && Screens.withText(brands, "悦刻") != null);
        Screens.tapOn(Screens.seen(Screens.withText(brands, "悦刻")));
        // The test waits for 雪加 to leave the list, which shows the brand filter has applied.
        TestApp.idleUntil(() -> Screens.withText(goods, "雪加烟弹 冰镇西瓜") == null);
        assertTrue(screen(goods), Screens.withText(goods, "悦刻三代烟弹 经典烟草") != null
                && Screens.withText(goods, "悦刻三代烟杆 曜石黑") != null);
        TestApp.idleUntil(() -> Screens.withText(pick.findViewById(R.id.recyclerView_recy), "烟杆") != null);
        // The category list narrows to 全部 plus the chosen brand's two categories.
        assertEquals("[全部, 烟弹, 烟杆]", Screens.texts(pick.findViewById(R.id.recyclerView_recy)).toString());
        View chosen = holder(Screens.withText(brands, "悦刻"), R.id.loss_item_bg);
        View other = holder(Screens.withText(brands, "雪加"), R.id.loss_item_bg);
        // The chosen brand's row background colour must differ from an unchosen one's.
        assertNotEquals(((android.graphics.drawable.ColorDrawable) chosen.getBackground()).getColor(),
                ((android.graphics.drawable.ColorDrawable) other.getBackground()).getColor());
        assertTrue(Screens.reads(Screens.withText(brands, "悦刻"), "Loss-brand-chosen"));
        assertTrue(Screens.reads(Screens.withText(brands, "雪加"), "Loss-brand-other"));
    }

    @Test
    public void pickLossGoods_aScannedCode_leavesOnlyThatGood() throws Exception {
        // the code the product list prints for 中华 (商品编码), as a scanner reads it off the good
        String code = Screens.texts(Screens.row(root(ProductJobsTest.openProducts()), "中华(硬)香烟")).stream()
                .filter(t -> t.startsWith("商品编码：")).findFirst().get().substring("商品编码：".length());
        LossReportingActivity pick = open(jump("product_loss"));
        View goods = pick.findViewById(R.id.recycler_goods);
        TestApp.idleUntil(() -> Screens.withText(goods, "小米移动电源10000mAh") != null);
        Screens.tap(pick.findViewById(R.id.saoysao_img));
        // The scan icon starts WarehousingScanActivity, and receiveResult returns RESULT_OK with
        // codedContent as a scanner would.
        android.content.Intent scan = org.robolectric.Shadows.shadowOf(pick).getNextStartedActivity();
        assertEquals(WarehousingScanActivity.class.getName(), scan.getComponent().getClassName());
        org.robolectric.Shadows.shadowOf(pick).receiveResult(scan, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("codedContent", code));
        // Once other goods leave the list, only the scanned code's good remains.
        TestApp.idleUntil(() -> Screens.withText(goods, "小米移动电源10000mAh") == null);
        assertTrue(screen(goods), Screens.withText(goods, "中华(硬)香烟") != null);
        assertTrue(screen(goods), screen(goods).contains("12条5包"));            // the store's own 中华
        assertNull(Screens.withText(goods, "农夫山泉饮用天然水550ml"));
        assertNull(Screens.withText(goods, "康师傅红烧牛肉面"));
    }

    @Test
    public void lossListShowsTheCartRowsWithStock() throws Exception {
        // 1条2包 of 中华 is added to the first store's loss cart, the user's store before any switch.
        addToLossList("9001", 1, 2);
        LossVehicleActivity cart = Robolectric.buildActivity(LossVehicleActivity.class).setup().get();
        TestApp.idleUntil(() -> screen(cart).contains("中华(硬)香烟"));
        assertTrue(screen(cart), screen(cart).contains("库存：12条/5包"));   // 中山路店's 中华, in 条 and 包
        assertFalse(screen(cart), screen(cart).contains("冰镇西瓜"));         // each store lists its own lines
        // The cart screen is built again after the switch, because the first one had already
        // loaded the first store's lines.
        inSecondStore();
        LossVehicleActivity other = Robolectric.buildActivity(LossVehicleActivity.class).setup().get();
        TestApp.idleUntil(() -> screen(other).contains("冰镇西瓜"));
        assertTrue(screen(other), screen(other).contains("雪加烟弹 冰镇西瓜"));
        assertTrue(screen(other).contains("库存：8盒"));                      // the 人民路店's 雪加
        assertFalse(screen(other).contains("中华(硬)香烟"));
    }

    @Test
    public void lossRecordsListAndOneReport() throws Exception {
        inSecondStore();                  // the 人民路店's reports (its 悦刻 and 雪加)
        LossRecordActivity records = Robolectric.buildActivity(LossRecordActivity.class).setup().get();
        TestApp.idleUntil(() -> screen(records).contains("BS2024"));
        layout(root(records), 4000);
        assertTrue(screen(records), screen(records).contains("BS202405200001"));
        View row = null;
        // Takes the first RecyclerView that has rows; if several rows hold the code, the loop
        // keeps the last one.
        android.support.v7.widget.RecyclerView list = findRecycler(records.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screen(list.getChildAt(i)).contains("BS202405200001")) {
                row = list.getChildAt(i);
            }
        }
        // The row shows the report's quantity as main units and sub-units, 2盒 and 0颗.
        assertTrue(screen(row), screen(row).contains("2盒0颗"));
        Screens.tap(row.findViewById(R.id.item_lin));
        LossDetailsActivity one = follow(records);
        TestApp.idleUntil(() -> screen(one).contains("悦刻三代烟弹"));
        assertTrue(screen(one), screen(one).contains("报损零售价共计：198.00元"));
        assertTrue(screen(one).contains("报损原因：过期"));
    }

    /**
     * A depth-first search in tree order that skips any RecyclerView with no children; it returns
     * null when no view on the way has rows.
     */
    private static android.support.v7.widget.RecyclerView findRecycler(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) v).getChildCount() > 0) {
            return (android.support.v7.widget.RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView r = findRecycler(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The owner switched to the second store (the 人民路店), whose stock holds the 悦刻 and 雪加 goods. */
    private static void inSecondStore() throws Exception {
        // Sets storeId 2 on the signed-in user's record, and every later call and screen then
        // works in that store.
        com.cydarel.mdd.Backend.set("{\"collection\":\"user\",\"id\":\"1638120573641269249\",\"fields\":{\"storeId\":2}}");
    }

    private com.alibaba.fastjson.JSONArray lossCart() throws Exception {
        // Reads only the loss cart, orderType 6, not the purchase cart used later.
        return TestApp.call("GET", "pmscart/?orderType=6", null, token).getJSONArray("data");
    }

    @Test
    public void addToLossListDialogStoresCountReasonAndTag() throws Exception {
        inSecondStore();
        LossReportingActivity pick = Robolectric.buildActivity(LossReportingActivity.class).setup().get();
        TestApp.idleUntil(() -> screen(pick).contains("悦刻三代烟弹 经典烟草"));
        layout(root(pick), 4000);
        View name = Screens.withText(pick, "悦刻三代烟弹 经典烟草");
        Screens.tap(holder(name, R.id.loss_item_rel));
        TestApp.idle();
        View d = Screens.dialogView();
        TestApp.idleUntil(() -> Screens.withText(d, "破损") != null);
        assertTrue(screen(d), screen(d).contains("加入报损清单"));
        Screens.tap(d.findViewById(R.id.he_reduce_img));
        // At a count of 0, the minus button refuses to go lower.
        assertEquals("不可小于0", Screens.toast());
        Screens.tap(d.findViewById(R.id.he_add_img));
        Screens.tap(d.findViewById(R.id.he_add_img));
        ((android.widget.EditText) d.findViewById(R.id.reason_edit)).setText("包装受潮");
        // The counter reads "4/30": 包装受潮 is 4 characters.
        assertEquals("4/30", ((android.widget.TextView) d.findViewById(R.id.zishu_num)).getText().toString());
        Screens.tap(holder(Screens.withText(d, "过期"), R.id.tag_lin));
        TestApp.idle();
        Screens.tap(d.findViewById(R.id.okbtn_lin));
        // Waiting for hecount to read 3 shows the dialog's confirm went through before the cart is
        // read.
        TestApp.idleUntil(() -> "3".equals(((android.widget.TextView) pick.findViewById(R.id.hecount)).getText().toString()));
        JSONObject line = null;
        for (Object o : lossCart()) {
            // The line is found by SKU 4001; if the SKU appears twice, the last match wins.
            if ("4001".equals(((JSONObject) o).getString("productSkuId"))) {
                line = (JSONObject) o;
            }
        }
        // number is 2 from the two plus taps, and tapping 过期 stores tags "1".
        assertEquals(2, line.getIntValue("number"));
        assertEquals("包装受潮", line.getString("reason"));
        assertEquals("1", line.getString("tags"));
        assertEquals("12", line.getString("currentPrimaryUnitNumber"));
        assertEquals("6970001000011", line.getString("productCode"));     // what the report's details show
        assertEquals("3", ((android.widget.TextView) pick.findViewById(R.id.hecount)).getText().toString());
    }

    @Test
    public void lossListSubmitFilesAReportWithItsGoods() throws Exception {
        addToLossList("9001", 1, 2);
        LossDetailsActivity one = submitAndOpen("中华(硬)香烟");
        // The first entry of page 1 is taken as the report just filed.
        JSONObject report = TestApp.call("GET", "loss/?pageNum=1&pageSize=10", null, token).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0);
        assertTrue(report.getString("code"), report.getString("code").startsWith("BS"));
        // primaryUnitNumber "1" matches the 1条 put in the cart.
        assertEquals("1", report.getString("primaryUnitNumber"));
        assertEquals("王建国", report.getString("userName"));
        com.alibaba.fastjson.JSONArray items = TestApp.call("GET", "loss/item/" + report.getString("id"), null, token).getJSONArray("data");
        assertEquals(1, items.size());
        assertEquals("临期", items.getJSONObject(0).getString("reason"));
        assertEquals("条", items.getJSONObject(0).getString("primaryUnit"));
        // Filing the report emptied the first store's loss cart.
        assertEquals(0, lossCart().size());
        assertTrue(screen(one), screen(one).contains("商品编码：SKU9001") && !screen(one).contains("雪加烟弹"));
        assertTrue(screen(one), screen(one).contains("¥450.00/条      ¥45.00/包"));      // 中华 by the 条 and by the 包
        // 1条 at 450.00 and its 2包 at 45.00, the 中山路店's own line only, not the 人民路店's 雪加
        assertEquals("报损零售价共计：540.00元", ((android.widget.TextView) Screens.seen(one.findViewById(R.id.price_tv))).getText().toString());
        LossRecordActivity mine = open(LossRecordActivity.class, new android.content.Intent());     // 报损记录: the store's own reports
        TestApp.idleUntil(() -> screen(mine).contains(report.getString("code")));
        layout(root(mine), 4000);
        assertTrue(screen(mine), screen(mine).contains(report.getString("code")) && !screen(mine).contains("BS202405200001"));
        inSecondStore();
        // Filing in the first store left the second store's 雪加 line, SKU 4003, in its cart.
        assertEquals("4003", lossCart().getJSONObject(0).getString("productSkuId"));     // the 人民路店 keeps its 雪加 line
        LossRecordActivity theirs = open(LossRecordActivity.class, new android.content.Intent());
        TestApp.idleUntil(() -> screen(theirs).contains("BS202405200001"));
        layout(root(theirs), 4000);
        assertTrue(screen(theirs), screen(theirs).contains("BS202406030002") && !screen(theirs).contains(report.getString("code")));
        // the 人民路店 buys in 1条5包 中华 (its purchase bill taken in), then reports 4包 of it lost with its 雪加
        TestApp.call("POST", "pmscart/add", "{\"productSkuId\":\"9001\",\"num\":1,\"salesNum\":5}", token);
        com.alibaba.fastjson.JSONArray cart = TestApp.call("GET", "pmscart/", null, token).getJSONArray("data");
        JSONObject bill = TestApp.call("POST", "pasbill/", "{\"pasBillTypeEnum\":1,\"cartIds\":[\"" + cart.getJSONObject(0).getString("id")
                + "\"]}", token).getJSONObject("data");
        TestApp.call("POST", "stockbill/singOut", "{\"pasBillItemId\":\"" + bill.getJSONArray("itemParamList").getJSONObject(0)
                .getString("id") + "\"}", token);
        // 0 main units and 4 sub-units: 4包 only.
        addToLossList("9001", 0, 4);
        LossDetailsActivity lost = submitAndOpen("中华(硬)香烟");
        assertTrue(screen(lost), screen(lost).contains("雪加烟弹 冰镇西瓜"));
        // 雪加 1盒 at 89.00 and 中华 4包 at 45.00
        assertEquals("报损零售价共计：269.00元", ((android.widget.TextView) Screens.seen(lost.findViewById(R.id.price_tv))).getText().toString());
    }

    /** A loss list left open while its lines are filed elsewhere: 提交 → 确认 reads 请选择商品, and 提交中... closes. */
    @Test
    public void aStaleLossListIsRefusedWithoutLockingTheScreen() throws Exception {
        // Two 小米移动电源 in the cart.
        addToLossList("9004", 2, 0);
        LossVehicleActivity cart = Robolectric.buildActivity(LossVehicleActivity.class).setup().get();
        TestApp.idleUntil(() -> screen(cart).contains("小米移动电源10000mAh"));
        // The cart line is filed through the API while the screen still shows it, so the screen's
        // commit sends lines that are already gone.
        TestApp.call("POST", "loss/", "{\"cartIds\":[\"" + lossCart().getJSONObject(0).getString("id") + "\"]}", token);
        click(cart.getWindow().getDecorView(), R.id.tv_commit);
        Screens.tap(Screens.dialogView().findViewById(R.id.yes_lin));
        // The refusal arrives as the 请选择商品 toast.
        assertEquals("请选择商品", Screens.awaitToast("请选择商品"));
        TestApp.quiet();
        assertNull(Screens.dialog());
        // With no dialog left and tv_commit still enabled, the screen can be used again.
        assertTrue(cart.findViewById(R.id.tv_commit).isEnabled());
    }

    /** 提交 on the store's loss list, then the new report's row in 报损记录 tapped: its details, once they list this good. */
    private LossDetailsActivity submitAndOpen(String good) throws Exception {
        // A fresh cart screen is built, so it loads the current cart.
        LossVehicleActivity cart = Robolectric.buildActivity(LossVehicleActivity.class).setup().get();
        TestApp.idleUntil(() -> screen(cart).contains(good));
        click(cart.getWindow().getDecorView(), R.id.tv_commit);
        View d = Screens.dialogView();
        // The confirm dialog must be shown before yes_lin is tapped.
        assertTrue(screen(d), screen(d).contains("确定提交报损？"));
        Screens.tap(d.findViewById(R.id.yes_lin));
        assertEquals("提交成功", Screens.awaitToast("提交成功"));
        // The newest report is taken as the first entry of page 1, and its code finds the row in
        // 报损记录.
        String code = TestApp.call("GET", "loss/?pageNum=1&pageSize=10", null, token).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getString("code");
        LossRecordActivity records = open(LossRecordActivity.class, new android.content.Intent());
        TestApp.idleUntil(() -> screen(records).contains(code));
        Screens.tap(holder(Screens.withText(records, code), R.id.item_lin));
        LossDetailsActivity one = follow(records);
        // The details load after opening, so the helper returns only once they list the good.
        TestApp.idleUntil(() -> screen(one).contains(good));
        return one;
    }
}
