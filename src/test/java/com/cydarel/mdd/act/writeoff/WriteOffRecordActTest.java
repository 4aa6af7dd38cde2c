/*
 * Drives the cashier-records screen under Robolectric the way a user reaches it: MainAct's jump
 * rule with key "syjl" starts WriteOffRecordAct, and the test reads that screen's list straight
 * from its adapter data. Each test signs in first and keeps the token for direct backend calls,
 * then opens the list through openRecords, which WriteOffSearchActTest also reuses. From a row the
 * tests open OrderDetailsActivity to edit the note or revoke the sale. They check the outcome both
 * on screen and through the backend: the note through the order endpoint, the revoke through the
 * records filter and the store's stock total. Backend.set changes server data in the middle of a
 * test, so later screens must be built fresh to see the change.
 */
package com.cydarel.mdd.act.writeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.MainAct;
import com.cydarel.mdd.act.Screens;
import com.cydarel.mdd.mymodel.OmsOrderListodel;
import com.cydarel.mdd.ykutils.JumpruleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Cashier records from the Mine grid key 收银记录 (syjl), and one order's details with its note edited. */
@RunWith(RobolectricTestRunner.class)
public class WriteOffRecordActTest {
    /**
     * Set by signIn before every test; only the note test uses it, to read the saved order back
     * from the server.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        // Runs before any activity is built, so every screen below starts signed in and with
        // permissions already granted.
        token = TestApp.signIn();
        Screens.grantPermissions();
    }

    /**
     * Under Robolectric, startActivity does not launch anything. The started intent is therefore
     * taken from MainAct's shadow, checked for its target, and used to build the records screen by
     * hand with setup(). The wait ends once the adapter has data. The assertion after it repeats
     * that check with the screen's text as the failure message, in case the wait gave up. Each
     * call builds new activities, so data changed on the server since the last call is loaded
     * again.
     */
    static WriteOffRecordAct openRecords() {
        // Only created, never set up: it serves as the Context that the jump rule starts from.
        MainAct main = Robolectric.buildActivity(MainAct.class).get();
        new JumpruleUtil(main).Jumprule("syjl", "");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WriteOffRecordAct.class.getName(), next.getComponent().getClassName());
        WriteOffRecordAct act = Robolectric.buildActivity(WriteOffRecordAct.class, next).setup().get();
        TestApp.idleUntil(() -> !orderIds(act).isEmpty());
        assertTrue(Screens.screen(act), !orderIds(act).isEmpty());
        return act;
    }

    /** The order numbers the records list holds, top to bottom. */
    static List<String> orderIds(WriteOffRecordAct act) {
        List<String> ids = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) act.findViewById(R.id.worecord_recy)).getAdapter()).getData()) {
            ids.add(((OmsOrderListodel.ListBean) o).getOrderId());
        }
        return ids;
    }

    /** The row of this order, the list scrolled to it. */
    static View row(WriteOffRecordAct act, String orderId) {
        return Screens.rowOf(act.findViewById(R.id.worecord_recy), orderId);
    }

    @Test
    public void listsTheStoresSales() throws Exception {
        // Five sales of the signed-in user's store are expected in exactly this order; a sale from
        // another store in the list would break the equality.
        WriteOffRecordAct act = openRecords();
        // the store's own sales, newest first
        assertEquals(Arrays.asList("SO202406010004", "SO202406010003", "SO202405310005", "SO202403020002", "SO202403010001"), orderIds(act));
        // The row text is read after the list is scrolled to the oldest sale, since only rows that
        // are laid out have text.
        String screen = Screens.screen(row(act, "SO202403010001"));
        assertTrue(screen, Screens.screen(act).contains("收银记录") && screen.contains("¥ 36.50") && screen.contains("康师傅红烧牛肉面(等10件商品)"));
        assertTrue(screen, screen.contains("张敏"));
        // the sale's time as the stand-in stores it (Beijing time; served in UTC, the row adds 8 h back)
        assertTrue(screen, screen.contains("2024-03-01 19:42:10"));

        // The sale carries its member: the nickname edited from the row is the member's, shown on the row.
        Screens.click(row(act, "SO202403010001"), R.id.nickname_txt);
        ((EditText) Screens.dialogView().findViewById(R.id.nick_edit)).setText("敏姐");
        // The confirm button sends the new nickname; the toast is awaited because the reply
        // arrives asynchronously.
        Screens.tap(Screens.dialogView().findViewById(R.id.tv_yes));
        assertEquals("修改成功", Screens.awaitToast("修改成功"));
        // The row is now looked up by its new nickname label, which shows the list was refreshed
        // with the member's new name.
        Screens.rowOf(act.findViewById(R.id.worecord_recy), "昵称：敏姐");

        // Moves the user with this id to store 2 on the server; the next openRecords builds a new
        // screen that loads that store's list.
        Backend.set("{\"collection\":\"user\",\"id\":\"1638120573641269249\",\"fields\":{\"storeId\":2}}");
        assertEquals(Arrays.asList("SO202406010006", "SO202405310007"), orderIds(openRecords()));   // the second store's own
    }

    @Test
    public void openAnOrderAndEditItsNote() throws Exception {
        WriteOffRecordAct list = openRecords();
        // details_lin is the row's tap area that opens the order; the started intent is then built
        // into the details screen by hand.
        Screens.click(row(list, "SO202403010001"), R.id.details_lin);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailsActivity act = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        // "去添加" is the note link shown while the order has no note, so waiting for it also shows
        // the details have loaded.
        assertTrue(Screens.screen(act), Screens.waitFor(act, "去添加"));
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("操作员：王建国") && screen.contains("现金") && screen.contains("张敏"));
        assertTrue(screen, screen.contains("2024-03-01 19:42:10") && !screen.contains("补差金额"));   // no difference collected

        Screens.tap(act.findViewById(R.id.tv_beizhu_set));
        // The note dialog is kept in d; it stays open after the refused empty submit, so the same
        // dialog then takes the text.
        Dialog d = ShadowDialog.getLatestDialog();
        Screens.tap(d.findViewById(R.id.tv_yes));
        assertEquals("请输入备注", Screens.toast());
        ((EditText) d.findViewById(R.id.nick_edit)).setText("顾客要求开发票");
        Screens.tap(d.findViewById(R.id.tv_yes));
        // After saving, the link text changes to "去修改", which is how the test knows the reply
        // arrived.
        assertTrue(Screens.screen(act), Screens.waitFor(act, "去修改"));
        assertTrue(Screens.screen(act).contains("顾客要求开发票"));
        // Order 1 is this sale (the search test sees id "1" on its details intent); reading it
        // back shows the note was stored on the server, not only displayed.
        assertEquals("顾客要求开发票", TestApp.call("GET", "oms/order/1", null, token).getJSONObject("data").getString("note"));
    }

    @Test
    public void revokeAnOrderThenFindItUnderRevoked() {
        WriteOffRecordAct list = openRecords();
        Screens.click(row(list, "SO202403010001"), R.id.details_lin);
        OrderDetailsActivity act = Screens.follow(list, OrderDetailsActivity.class);
        assertTrue(Screens.screen(act), Screens.waitFor(act, "去添加"));

        // The revoke dialog first refuses an empty reason; with a reason it sends the revoke and
        // closes once the revoke succeeds.
        Screens.tap(act.findViewById(R.id.revoke_lin));
        Screens.tap(Screens.dialogView().findViewById(R.id.yes_lin));
        assertEquals("请输入撤销原因", Screens.toast());
        ((EditText) Screens.dialogView().findViewById(R.id.edit_undo)).setText("顾客重复付款");
        Screens.tap(Screens.dialogView().findViewById(R.id.yes_lin));
        // A dialog still open after this wait means the revoke did not go through.
        TestApp.idleUntil(() -> Screens.dialog() == null);
        assertEquals(null, Screens.dialog());
        // a second revoke of it is refused
        Screens.tap(act.findViewById(R.id.revoke_lin));
        ((EditText) Screens.dialogView().findViewById(R.id.edit_undo)).setText("再撤一次");
        Screens.tap(Screens.dialogView().findViewById(R.id.yes_lin));
        // Awaited, unlike the empty-reason toast, because this refusal only comes back with the
        // reply.
        assertEquals("订单已撤销", Screens.awaitToast("订单已撤销"));

        // 手动核销 - 撤销订单 lists the revoked sale (and no longer the others).
        WriteOffRecordAct records = openRecords();
        // The filter opens a popup in two steps, first the 手动核销 group and then its 撤销订单 entry; the
        // screen title then shows both joined.
        Screens.tap(records.findViewById(R.id.writeofffilter));
        Screens.tap(Screens.row(Screens.popup(), "手动核销"));
        Screens.tap(Screens.row(Screens.popup(), "撤销订单"));
        // Only the revoked sale matches, so the wait ends once the list has shrunk to one row.
        TestApp.idleUntil(() -> orderIds(records).size() == 1);
        assertEquals(Arrays.asList("SO202403010001"), orderIds(records));
        assertTrue(Screens.screen(records).contains("手动核销-撤销订单"));
        // its 5 瓶 and 5 桶 are back in the store's stock (183 before)
        assertEquals("当前总库存量 193盒5颗", com.cydarel.mdd.act.PurchaseJobsTest.stockTotal());
    }
}
