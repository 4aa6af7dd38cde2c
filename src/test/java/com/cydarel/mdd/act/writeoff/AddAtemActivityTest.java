/*
 * Tests the goods picker for a fixed-code payment of 10.00 under Robolectric, with each test
 * signing in, granting permissions and reaching the picker from the payment records screen.
 * openPicker clicks the write-off area of the 10.00 row and builds the picker from the started
 * intent. add puts a number of boxes of one product into the selection through its dialog. The
 * main path follows the started intents from the picker to the order screen and then the confirm
 * screen. It then reads stored orders straight from the backend with the saved token to check what
 * was written. Other tests cover a total that differs from the payment, an empty pick, search, and
 * brand and category filtering.
 */
package com.cydarel.mdd.act.writeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.CollectionRecordAct;
import com.cydarel.mdd.act.CollectionRecordActTest;
import com.cydarel.mdd.act.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older goods picker: a payment the customer made on the store's fixed code (10.00, not yet tied
 * to goods) is tied to the goods handed out — picked here, then settled as that amount.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAtemActivityTest {
    /**
     * Session token from sign-in, reused to query the order list from the backend after the
     * screens have acted.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
        Screens.grantPermissions();
    }

    /** The picker as the payment records open it for the paid fixed-code payment of 10.00. */
    static AddAtemActivity openPicker() {
        // Reuses the records test's helper rather than repeating its setup.
        CollectionRecordAct records = CollectionRecordActTest.openRecords();
        // Clicks hexiao_rel inside the row showing 10.00. Robolectric only records the started
        // activity, so the intent is read back and built by hand.
        Screens.click(Screens.row(records.getWindow().getDecorView(), "10.00"), R.id.hexiao_rel);
        Intent next = shadowOf(records).getNextStartedActivity();
        AddAtemActivity act = Robolectric.buildActivity(AddAtemActivity.class, next).setup().get();
        // Waits for a known product so callers get a picker whose stock has loaded. The failure
        // message is the whole screen text.
        assertTrue(Screens.screen(act), Screens.waitFor(act, "农夫山泉饮用天然水550ml"));
        return act;
    }

    /** Opens the add sheet of the row showing this product and taps + that many times, then 确定. */
    static void add(AddAtemActivity act, String product, int boxes) {
        // row narrows the search to the product's own row, so that row's add button is clicked and
        // not another's.
        Screens.click(Screens.row(act.getWindow().getDecorView(), product), R.id.add_img);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(Screens.dialogTexts(), Screens.dialogTexts().contains(product));
        // Each tap of headdnum_img adds one box: five taps give a count of 5. With boxes 0 the
        // dialog is confirmed unchanged.
        for (int i = 0; i < boxes; i++) {
            Screens.tap(d.findViewById(R.id.headdnum_img));
        }
        Screens.tap(d.findViewById(R.id.okbtn_lin));
        TestApp.idle();
    }

    @Test
    public void pickGoodsForAFixedCodePaymentAndSettleIt() throws Exception {
        AddAtemActivity act = openPicker();
        String screen = Screens.screen(act);
        // Each row shows its stock with a unit, for example 库存 120瓶.
        assertTrue(screen, screen.contains("添加商品") && screen.contains("中华(硬)香烟") && screen.contains("库存 120瓶"));

        add(act, "农夫山泉饮用天然水550ml", 5);
        assertEquals("5", ((TextView) act.findViewById(R.id.yixuanNumtxt)).getText().toString());
        // The summary splits the pick into 盒 and 颗, so five boxes read 5盒0颗.
        assertTrue(Screens.screen(act), Screens.screen(act).contains("| 已选 5盒0颗"));

        Screens.tap(act.findViewById(R.id.addhxqd));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(AddWriteOffActivity.class.getName(), next.getComponent().getClassName());
        // The payment's amount and id travel as string extras, and the order screen must show that
        // same amount.
        assertEquals("10.00", next.getStringExtra("amountNum"));
        assertEquals("3", next.getStringExtra("paymentId"));

        AddWriteOffActivity order = Robolectric.buildActivity(AddWriteOffActivity.class, next).setup().get();
        TextView total = order.findViewById(R.id.totalprice_txt);
        // The total fills in asynchronously, so the test waits for any text first. Five boxes come
        // to 10.00, and six come to 12.00 below, which is 2.00 per box.
        TestApp.idleUntil(() -> total.getText().length() > 0);
        screen = Screens.screen(order);
        assertTrue(screen, screen.contains("本订单收款金额 10.00 元") && screen.contains("农夫山泉饮用天然水550ml"));
        assertEquals("10.00", total.getText().toString());

        Screens.tap(order.findViewById(R.id.houqihex));
        Intent confirmIntent = shadowOf(order).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirmIntent.getComponent().getClassName());
        assertEquals("3", confirmIntent.getStringExtra("paymentId"));
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, confirmIntent).setup().get();
        TextView payable = confirm.findViewById(R.id.yingfuTxt);
        TestApp.idleUntil(() -> "10.00".contentEquals(payable.getText()));
        assertTrue(Screens.screen(confirm), Screens.screen(confirm).contains("本订单收款金额 10.00 元"));
        Screens.tap(confirm.findViewById(R.id.houqihex));
        // Settling asks for confirmation in a dialog. The confirm screen finishing is the sign
        // that the settle finished.
        Dialog yes = ShadowDialog.getLatestDialog();
        Screens.tap(yes.findViewById(R.id.yes_lin));
        TestApp.idleUntil(() -> confirm.isFinishing());
        assertEquals("核销成功", Screens.toast());

        // Reads orders straight from the backend with the token. The first entry must carry the
        // payment id, and its snCode must name the picked product.
        JSONArray orders = TestApp.call("GET", "oms/order/?pageNum=1&pageSize=50", null, token)
                .getJSONObject("data").getJSONArray("list");
        JSONObject stored = orders.getJSONObject(0);
        assertEquals("3", stored.getString("paymentId"));
        assertTrue(stored.getString("snCode"), stored.getString("snCode").contains("农夫山泉饮用天然水550ml"));
    }

    @Test
    public void goodsWorthOtherThanThePaymentAreRefused() throws Exception {
        AddAtemActivity act = openPicker();
        // Six boxes at 2.00 make 12.00 against a 10.00 payment, so confirming must be refused.
        add(act, "农夫山泉饮用天然水550ml", 6);
        Screens.tap(act.findViewById(R.id.addhxqd));
        AddWriteOffActivity order = Robolectric.buildActivity(AddWriteOffActivity.class,
                shadowOf(act).getNextStartedActivity()).setup().get();
        TextView total = order.findViewById(R.id.totalprice_txt);
        TestApp.idleUntil(() -> total.getText().length() > 0);
        Screens.tap(order.findViewById(R.id.houqihex));
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        TextView payable = confirm.findViewById(R.id.yingfuTxt);
        TestApp.idleUntil(() -> "12.00".contentEquals(payable.getText()));
        Screens.tap(confirm.findViewById(R.id.houqihex));
        assertEquals("本次收款实收金额为10.00元，您手动修改金额与实收不一致，请核实", Screens.toast());
        // A refusal leaves the screen open and writes nothing: no stored order carries a
        // paymentId.
        assertTrue(!confirm.isFinishing());
        String orders = TestApp.call("GET", "oms/order/?pageNum=1&pageSize=50", null, token).toJSONString();
        assertTrue(orders, !orders.contains("paymentId"));
    }

    @Test
    public void confirmWithNothingPickedSaysSo() {
        AddAtemActivity act = openPicker();
        // With nothing picked, confirming shows a toast and starts no activity.
        Screens.tap(act.findViewById(R.id.addhxqd));
        assertEquals("请选择商品", Screens.toast());
        assertEquals(null, shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void searchNarrowsTheStock() {
        AddAtemActivity act = openPicker();
        ((android.widget.EditText) act.findViewById(R.id.hexiaoedit)).setText("康师傅");
        // Setting the text alone narrows the list, so the wait is for a product that does not
        // match to disappear.
        TestApp.idleUntil(() -> !Screens.screen(act).contains("中华(硬)香烟"));
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("康师傅红烧牛肉面") && !screen.contains("农夫山泉饮用天然水550ml"));
    }

    @Test
    public void anotherBrandAfterACategoryListsThatBrandsGoods() {
        AddAtemActivity act = openPicker();
        View goods = act.findViewById(R.id.worecord_recy);
        RecyclerView strip = act.findViewById(R.id.recyclerView_recy);
        // The header opens a brand popup. Choosing a brand loads its categories into the strip,
        // expected here as two entries.
        Screens.tap(act.findViewById(R.id.layout_artist_header));
        Screens.tapText(Screens.popup(), "中华");
        TestApp.idleUntil(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 2);   // 全部 and 香烟
        Screens.tapText(Screens.rowOf(strip, "香烟"), "香烟");
        TestApp.idleUntil(() -> Screens.withText(goods, "农夫山泉饮用天然水550ml") == null);
        assertTrue(Screens.screen(goods), Screens.withText(goods, "中华(硬)香烟") != null);

        Screens.tap(act.findViewById(R.id.layout_artist_header));
        Screens.all(Screens.popup(), ListView.class).get(0).setSelection(5);   // a finger scrolls to 农夫山泉
        // Frames are drawn so the scrolled rows are laid out before their text is tapped.
        TestApp.frames();
        Screens.tapText(Screens.popup(), "农夫山泉");
        TestApp.idleUntil(() -> Screens.withText(goods, "中华(硬)香烟") == null);
        // Choosing another brand after a category resets the category label to 品牌类型 and lists the
        // new brand's goods.
        assertEquals("品牌类型", Screens.text(act, R.id.commoditytype_txt));
        assertTrue(Screens.screen(goods), Screens.withText(goods, "农夫山泉饮用天然水550ml") != null);
    }
}
