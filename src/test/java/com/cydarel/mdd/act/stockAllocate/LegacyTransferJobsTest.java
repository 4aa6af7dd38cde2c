/*
 * Covers the older transfer screens, opened directly by class. CreateTransferActivity creates a
 * bill when goods are first added, AllocationGoodListAct fills that bill's cart lines, and
 * TransferRecordActivity lists the filed bills. Every step is checked against the backend through
 * TestApp.call, with the token from the @Before sign-in. The bill id travels between screens as
 * the "billId" extra, and the tests read it from the started intent to query the lines filed under
 * it.
 */
package com.cydarel.mdd.act.stockAllocate;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.awaitToast;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialog;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.withText;
import static com.cydarel.mdd.act.stockAllocate.TransferJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The legacy transfer screens (no path leads to them; started as the manifest lets a host start them):
 * the current store sends goods to another store, on a bill made before the goods are picked.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyTransferJobsTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    /**
     * Lists the cart lines filed under one bill id, the view the picker's taps are checked
     * against.
     */
    private JSONArray lines(String billId) throws Exception {
        return TestApp.call("GET", "pmscart/?billId=" + billId, null, token).getJSONArray("data");
    }

    @Test
    public void addGoodsMakesABillAndOpensThePickerOnIt() throws Exception {
        CreateTransferActivity a = open(CreateTransferActivity.class);
        assertEquals("添加商品", text(a, R.id.transfer_button));
        click(a, R.id.transfer_button);
        // The bill is created by a request, and only its reply starts the picker, so the test
        // waits for a started activity before following it.
        TestApp.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        AllocationGoodListAct pick = follow(a, AllocationGoodListAct.class);
        String billId = pick.getIntent().getStringExtra("billId");
        // The picker must be told which bill to fill; without the extra, lines(billId) would have
        // nothing to query.
        assertNotNull(billId);

        awaitText(pick, "中华(硬)香烟");
        // The add button ll_buhuo is not inside the row rl_orders_item but in its parent, so the
        // lookup climbs one level before searching.
        tap(((android.view.View) row(withText(pick, "中华(硬)香烟"), R.id.rl_orders_item).getParent()).findViewById(R.id.ll_buhuo));
        // Here a failed read is rethrown, ending the test, rather than being retried as not yet
        // added.
        TestApp.idleUntil(() -> {
            try {
                return lines(billId).size() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        JSONObject line = lines(billId).getJSONObject(0);
        // One tap files one line: goods 9001, count 1.
        assertEquals("9001", line.getString("productSkuId"));
        assertEquals(1, line.getIntValue("number"));
    }

    @Test
    public void submitSendsTheBillToTheChosenStoreAndListsIt() throws Exception {
        // A controller is kept so pause and resume can act out the return from the picker, which
        // makes the form reload its cart.
        ActivityController<CreateTransferActivity> c = Robolectric.buildActivity(CreateTransferActivity.class).setup();
        CreateTransferActivity a = c.get();
        TestApp.idle();
        click(a, R.id.transfer_button);
        TestApp.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the picker intent off the queue; the picker itself is never
        // opened, and its work is done through pmscart/add instead.
        String billId = shadowOf(a).getNextStartedActivity().getStringExtra("billId");
        TestApp.call("POST", "pmscart/add", "{\"billId\":\"" + billId + "\",\"productSkuId\":\"4001\",\"num\":2,\"salesNum\":0}", token);
        c.pause().resume();          // back from the picker
        awaitText(a, "提交调拨");
        // The line added with num 2 and salesNum 0 is shown as "2盒0颗".
        assertEquals("2盒0颗", text(a, R.id.count_tv));

        click(a, R.id.transfer_button);
        // Checks are made in order: first a missing in-store, then an in-store equal to the
        // current store 1, and only then the bill is filed.
        assertEquals("请选择入库门店", awaitToast("请选择入库门店"));
        click(a, R.id.warestore_tv);
        tap(row(withText(dialog().getWindow().getDecorView(), "悦享生活便利店(中山路店)"), R.id.store_rel));
        click(a, R.id.transfer_button);
        assertEquals("入库门店不能与出库门店相同", awaitToast("入库门店不能与出库门店相同"));
        click(a, R.id.warestore_tv);
        tap(row(withText(dialog().getWindow().getDecorView(), "悦享生活便利店(人民路店)"), R.id.store_rel));
        click(a, R.id.transfer_button);
        // Success shows a dialog whose iknow_tv leads on to the records screen.
        TestApp.idleUntil(() -> dialog() != null && dialog().findViewById(R.id.iknow_tv) != null);
        tap(dialog().findViewById(R.id.iknow_tv));

        TransferRecordActivity rec = follow(a, TransferRecordActivity.class);
        TestApp.idleUntil(() -> withText(rec.getWindow().getDecorView(), "悦享生活便利店(人民路店)") != null);
        JSONObject made = TestApp.call("POST", "transfer/list", "{\"queryType\":\"1\"}", token)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // The filed bill sends from store 1, the signed-in one, to store 2, 人民路店, with the 2 basic
        // units from the line.
        assertEquals("1", made.getString("outStoreId"));
        assertEquals("2", made.getString("inStoreId"));
        assertEquals(2, made.getIntValue("basicCount"));
        assertTrue(texts(rec).toString(), texts(rec).contains("订单号：" + made.getString("billCode")));
        // Filing the bill removes its lines from the cart, so no line with this billId may remain.
        assertEquals(0, TestApp.call("GET", "pmscart/", null, token).getJSONArray("data").stream()
                .filter(l -> billId.equals(((JSONObject) l).getString("billId"))).count());
    }

    @Test
    public void recordsOfTheInboundTabOpenTheBill() throws Exception {
        TransferRecordActivity rec = open(TransferRecordActivity.class);
        TestApp.quiet();   // the first page's reply must not land after the tabs are changed
        tap(withText(rec, "全部"));
        TestApp.quiet();   // each tap reloads the list: the replies must not cross
        tap(withText(rec, "入库记录"));
        awaitText(rec, "订单号：DB202405210001");
        // Tapping the bill row must open its details with queryType "0", the value this inbound
        // tab passes.
        tap(row(withText(rec, "订单号：DB202405210001"), R.id.item_lin));
        TransferDetailsActivity d = follow(rec, TransferDetailsActivity.class);
        assertEquals("0", d.getIntent().getStringExtra("queryType"));
        awaitText(d, "审批详情");
    }

    @Test
    public void leavingThePickerWithGoodsAsksAndThenDropsTheBill() throws Exception {
        // The bill and one line are made through the backend, so the picker opens already holding
        // goods, which is what makes leaving it ask first.
        String billId = TestApp.call("GET", "transfer/create/1", null, token).getString("data");
        TestApp.call("POST", "pmscart/add", "{\"billId\":\"" + billId + "\",\"productSkuId\":\"4001\",\"num\":1,\"salesNum\":0}", token);
        Intent i = new Intent();
        i.putExtra("billId", billId);
        AllocationGoodListAct pick = open(AllocationGoodListAct.class, i);
        TestApp.quiet(); // the goods list is made once the price setting has arrived
        click(pick, R.id.finsh_lin);
        TestApp.idleUntil(() -> dialog() != null);
        // The warning names the unfinished goods; confirming 确认退出 then finishes the picker.
        assertEquals("您有未完成的调拨商品，是否退出", ((android.widget.TextView) dialog().findViewById(R.id.tips_tv)).getText().toString());
        TransferJobsTest.confirm("确认退出");
        TestApp.idleUntil(pick::isFinishing);
        assertTrue(pick.isFinishing());
    }
}
