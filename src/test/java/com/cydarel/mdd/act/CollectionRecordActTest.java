/*
 * Opens the online-payment records the way the Mine grid does, through JumpruleUtil with the key
 * zxsk. It then checks the started intent and builds the records screen from it. Every test waits
 * for today's three payments ("3笔") before acting. The tests check the totals and per-row labels,
 * the change when the server switches to the second store, the 已核销/未核销 and pay-status filters, and
 * which screen each row's hexiao_rel tap starts with which extras.
 */
package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.writeoff.AddAtemActivity;
import com.cydarel.mdd.act.writeoff.OrderDetailsActivity;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Online payment records from the Mine grid key 在线收款 (zxsk): today's payments, filters, and where a row leads. */
@RunWith(RobolectricTestRunner.class)
public class CollectionRecordActTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
        Screens.grantPermissions();
    }

    public static CollectionRecordAct openRecords() {
        // MainAct is only created, not set up. The jump rule needs just an activity to start the
        // next screen from.
        MainAct main = Robolectric.buildActivity(MainAct.class).get();
        new JumpruleUtil(main).Jumprule("zxsk", "");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionRecordAct.class.getName(), next.getComponent().getClassName());
        CollectionRecordAct act = Robolectric.buildActivity(CollectionRecordAct.class, next).setup().get();
        // Waits for "3笔", today's three payments, so every caller starts from a loaded list.
        assertTrue(Screens.screen(act), Screens.waitFor(act, "3笔"));
        return act;
    }

    private static View root(CollectionRecordAct act) {
        return act.getWindow().getDecorView();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the badge's words are read off the drawn window
    public void listsTodaysPaymentsWithTheirStatus() throws Exception {
        // 总收入 adds the paid ones only (10.00 and 36.50; not the failed 45.00)
        CollectionRecordAct act = openRecords();
        String screen = Screens.screen(act);
        // 91.50 is all three payments, 10.00 + 36.50 + 45.00. 总收入 is 46.50, the two paid ones
        // without the failed 45.00.
        assertTrue(screen, screen.contains("在线收款") && screen.contains("91.50") && screen.contains("总收入   +46.50 元"));
        assertTrue(screen, screen.contains("未核销(2)") && screen.contains("已核销(1)"));
        assertTrue(screen, screen.contains("支付失败") && screen.contains("已关联销售商品") && screen.contains("核销收款"));
        assertTrue(Screens.reads(Screens.withText(act, "已关联销售商品"), "CollectionRecord-linked"));
        RecyclerView list = act.findViewById(R.id.recordlist_recy);
        String row = Screens.screen(Screens.rowOf(list, "10.00"));
        assertTrue(row, row.contains("收款-微信") && row.contains("固定码收款") && row.contains("未关联销售商品"));
        // payments of other days stay out of today's range
        assertEquals(null, Screens.withText(list, "58.00"));

        // the 人民路店 sees its own payment only, none of the 中山路店's
        TestApp.call("PUT", "store/switch/2", "{}", token);
        // The switch is made on the server only. The records screen is opened anew through the
        // same zxsk jump so it loads the second store's list.
        CollectionRecordAct other = Screens.jump("zxsk", CollectionRecordAct.class);
        assertTrue(Screens.screen(other), Screens.waitFor(other, "287.00"));
        screen = Screens.screen(other);
        assertTrue(screen, screen.contains("1笔") && screen.contains("总收入   +287.00 元") && screen.contains("已核销(1)")
                && !screen.contains("10.00") && !screen.contains("36.50") && !screen.contains("45.00"));
    }

    @Test
    public void filtersByLinkAndPayStatus() {
        CollectionRecordAct act = openRecords();
        // 已核销 leaves one payment, 36.50. The 10.00 one must drop out.
        Screens.tap(act.findViewById(R.id.written_off_txt));
        TestApp.idleUntil(() -> Screens.screen(act).contains("1笔"));
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("36.50") && !screen.contains("10.00"));

        // Switches back to 未核销 first, so the pay-status choice filters the two unwritten-off
        // payments.
        Screens.tap(act.findViewById(R.id.not_written_off_txt));
        Screens.tap(act.findViewById(R.id.pay_stu));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View row = Screens.row(popup.getContentView(), "失败");
        assertNotNull(Screens.texts(popup.getContentView()).toString(), row);
        Screens.tap(row);
        // Choosing 失败 leaves the failed 45.00 and drops the paid 10.00. The test waits for both
        // before asserting.
        TestApp.idleUntil(() -> Screens.screen(act).contains("45.00") && !Screens.screen(act).contains("10.00"));
        screen = Screens.screen(act);
        assertTrue(screen, screen.contains("1笔") && screen.contains("支付失败") && !screen.contains("支付成功"));
        // Picking a row also closes the popup.
        assertTrue(!popup.isShowing());
    }

    @Test
    public void linkedPaymentOpensItsSale() {
        CollectionRecordAct act = openRecords();
        // The tap goes to hexiao_rel in the row that holds 已关联销售商品, since that view carries the
        // click and not the row itself.
        Screens.click(Screens.row(root(act), "已关联销售商品"), R.id.hexiao_rel);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void paidFixedCodePaymentOpensTheGoodsPicker() {
        CollectionRecordAct act = openRecords();
        // a failed payment leads nowhere
        Screens.click(Screens.row(root(act), "支付失败"), R.id.hexiao_rel);
        assertEquals(null, shadowOf(act).getNextStartedActivity());

        // The paid 10.00 fixed-code payment is not linked yet. Tapping it opens the goods picker
        // and passes the amount and the payment's id "3".
        Screens.click(Screens.row(root(act), "10.00"), R.id.hexiao_rel);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(AddAtemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10.00", next.getStringExtra("amountNum"));
        assertEquals("3", next.getStringExtra("paymentId"));
    }
}
