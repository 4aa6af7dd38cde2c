/*
 * Robolectric tests cover the purchase-quota recharge. They validate amount and remark on
 * RechargeActivity, create a trade and show its QR code on PaymentActivity, reflect a paid or
 * failed status written through Backend.set, list and filter recharge records, and show the quota
 * with its in and out details on PurchaseQuotaAct and PurchaseQuotaActivity. PaymentActivity is
 * built through an ActivityController so the tests can pause and resume it, which makes the screen
 * ask the backend for the trade status again. trade() reads a trade straight from the backend.
 * Backend.set edits seeded records in place, such as status fields and create times, to steer what
 * the screens show.
 */
package com.cydarel.mdd.act.recharge;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialog;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.Screens;
import com.cydarel.mdd.base.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** Purchase-quota recharge: amount and remark, the payment QR page (unpaid until a test pays), records, quota details. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {
    /**
     * Filled by signIn before each test and passed to every backend call here.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        // A fresh sign-in per test; the payee name stored next is what PaymentActivity shows in
        // tenantcn_txt.
        token = TestApp.signIn();
        // The payee name an earlier agent sign-in stored (no screen of this tree stores it).
        MainApplication.mSpUtils.putString("tenantCompanyName", "杭州悦享商贸有限公司");
    }

    private JSONObject trade(int id) throws Exception {
        // Returns the data object for one trade id; the polls treat an exception or null as not
        // created yet.
        return TestApp.call("GET", "recharge/" + id, null, token).getJSONObject("data");
    }

    @Test
    public void anAmountIsNeeded() {
        RechargeActivity recharge = Screens.open(RechargeActivity.class);
        assertEquals("充值", text(recharge, R.id.tv_title));
        // Validation order: an empty amount is refused first, and an amount below 0.01, such as
        // 0.009, is refused next.
        click(recharge, R.id.rechargebtn_lin);
        assertEquals("请输入充值金额", Screens.toast());
        Screens.type(recharge, R.id.rechargeamount_edit, "0.009");
        click(recharge, R.id.rechargebtn_lin);
        assertEquals("充值金额不能低于0.01元", Screens.toast());
        Screens.type(recharge, R.id.remarks_edit, "五月补货");
        // The counter shows the remark length out of 200; the four characters typed give 4/200.
        assertEquals("4/200", text(recharge, R.id.remarksnum_txt));
        // Neither refused attempt opened another screen.
        assertNull(org.robolectric.Shadows.shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the payment QR image is read back
    public void rechargeShowsTheQrPageAndStaysUnpaidUntilPaid() throws Exception {
        RechargeActivity recharge = Screens.open(RechargeActivity.class);
        Screens.type(recharge, R.id.rechargeamount_edit, "1500");
        Screens.type(recharge, R.id.remarks_edit, "五月补货");
        click(recharge, R.id.rechargebtn_lin);
        // The shadow records the started intent; the amount travels as the String "1500".
        Intent toPay = org.robolectric.Shadows.shadowOf(recharge).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("1500", toPay.getStringExtra("amount"));
        // The payment screen is built from that intent by hand, and the controller is kept so the
        // test can later pause and resume it.
        ActivityController<PaymentActivity> c = Robolectric.buildActivity(PaymentActivity.class, toPay).setup();
        PaymentActivity pay = c.get();
        assertEquals("支付", text(pay, R.id.tv_title));
        assertEquals("杭州悦享商贸有限公司", text(pay, R.id.tenantcn_txt));
        // The test expects the new trade to get id 1004 and polls until the backend holds it.
        TestApp.idleUntil(() -> {
            try {
                return trade(1004) != null;
            } catch (Exception e) {
                return false;
            }
        });
        JSONObject trade = trade(1004);
        assertEquals("1500", trade.getString("rechargeAmount"));
        assertEquals("五月补货", trade.getString("remark"));
        // paymentStatus 0 is the unpaid state named in the assertion message.
        assertEquals("unpaid", 0, trade.getIntValue("paymentStatus"));
        TestApp.quiet();
        // The QR bitmap is decoded back to text, which must carry this trade's code 1004.
        assertEquals("the trade's own QR code", "https://public.example/pay/recharge?tradeCode=1004",
                Screens.qrText(pay.findViewById(R.id.paymentcode_img)));

        // The screen's timer ticks (first after 10 s): the 我已支付 button shows; asking now finds it unpaid.
        java.lang.reflect.Field f = PaymentActivity.class.getDeclaredField("handler");
        f.setAccessible(true);
        ((Handler) f.get(pay)).sendEmptyMessage(0);
        // Runs the queued message so the tick's effects are visible before the checks.
        TestApp.idle();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.paid_lin).getVisibility());
        click(pay, R.id.paid_lin);
        Screens.awaitToast("当前订单暂未支付");
        assertEquals(View.VISIBLE, pay.findViewById(R.id.paymentcode_lin).getVisibility());

        // Only the test marks it paid; the screen asks again when the user comes back to it.
        Backend.set("{\"collection\": \"recharge\", \"id\": 1004, \"fields\": {\"tradeSubType\": 2, \"paymentStatus\": 1}}");
        // Pause then resume makes the screen ask the backend again, and it now sees the trade as
        // paid.
        c.pause().resume();
        TestApp.idleUntil(() -> pay.findViewById(R.id.paysuccess_lin).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.paysuccess_lin).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.paymentcode_lin).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.paid_lin).getVisibility());
        // Tears the payment screen down before the quota screens are opened.
        c.pause().stop().destroy();
        // the paid 1500 adds to the purchase quota
        PurchaseQuotaAct quota = Screens.open(PurchaseQuotaAct.class);
        // The seeded balance of 3280.00 plus the paid 1500 gives 4780.00, and the total quota
        // rises from 7000.00 to 8500.00.
        TestApp.idleUntil(() -> "4780.00".equals(text(quota, R.id.quotatv)));
        assertEquals("总额度 ¥8500.00", text(quota, R.id.cumulativequota_tv));
        awaitText(quota, "+1500.00");   // its 入账 line, this month
        assertTrue(texts(quota).containsAll(Arrays.asList("增加额度", "本月入账:1500.00", "备注：充值审核通过")));
        // The other quota screen lists the same single entry for the recharge.
        PurchaseQuotaActivity again = Screens.open(PurchaseQuotaActivity.class);   // written once
        awaitText(again, "+1500.00");
        assertTrue(texts(again).contains("本月入账:1500.00"));
    }

    @Test
    public void aFailedPaymentShowsItsReason() throws Exception {
        // A null remark is passed on purpose; setClassName gives the bare intent a component so
        // the activity can be built from it.
        Intent toPay = new Intent().putExtra("amount", "300").putExtra("remarks", (String) null);
        ActivityController<PaymentActivity> c = Robolectric.buildActivity(PaymentActivity.class,
                toPay.setClassName("com.cydarel.mdd", PaymentActivity.class.getName())).setup();
        PaymentActivity pay = c.get();
        TestApp.idleUntil(() -> {
            try {
                return trade(1004) != null;
            } catch (Exception e) {
                return false;
            }
        });
        // Marks trade 1004 as failed with status 2 and sets the failure message the screen should
        // show.
        Backend.set("{\"collection\": \"recharge\", \"id\": 1004, \"fields\": {\"tradeSubType\": 3, \"paymentStatus\": 2, \"paymentFailMsg\": \"余额不足\"}}");
        c.pause().resume();
        // After the resume's fresh check, the failure block becomes visible and fail_txt carries
        // the backend's message.
        TestApp.idleUntil(() -> pay.findViewById(R.id.payfail_lin).getVisibility() == View.VISIBLE);
        assertEquals("余额不足", text(pay, R.id.fail_txt));
        c.pause().stop().destroy();
    }

    /**
     * Walks the status dialog's list children, returns the rel_status view of the first child that
     * shows the name, and fails with the list's texts when none does; only children currently laid
     * out are searched.
     */
    private static View statusRow(Dialog d, String name) {
        RecyclerView r = d.findViewById(R.id.paystatus_recy);
        withText(r, name);
        for (int i = 0; i < r.getChildCount(); i++) {
            if (withText(r.getChildAt(i), name) != null) {
                return r.getChildAt(i).findViewById(R.id.rel_status);
            }
        }
        throw new AssertionError("no status " + name + " in " + texts(r));
    }

    @Test
    public void rechargeRecordsWithTotalsAndAPayStatusFilter() {
        RechargeActivity recharge = Screens.open(RechargeActivity.class);
        click(recharge, R.id.record_txt);
        RechargeRecordActivity records = follow(recharge, RechargeRecordActivity.class);
        assertEquals("充值记录", text(records, R.id.tv_title));
        // Waits for the records to load before the totals are read.
        awaitText(records, "+5000.00");
        assertEquals("7000.00", text(records, R.id.totalamount_txt));
        assertEquals("+7000.00元", text(records, R.id.intervaldata_txt));
        assertEquals("3笔", text(records, R.id.searchtotal_txt));
        assertTrue(texts(records).containsAll(Arrays.asList("收款-杭州悦享商贸有限公司", "支付成功", "审核通过", "待审核",
                "+800.00", "支付失败", "2024-04-08 10:15:30")));

        click(records, R.id.query_txt);
        Dialog filter = dialog();
        assertEquals("请选择支付状态", ((android.widget.TextView) filter.findViewById(R.id.paystatus_txt)).getText().toString());
        // The audit-status filter stays hidden until a pay status is chosen.
        assertEquals(View.GONE, filter.findViewById(R.id.auditstatus_rel).getVisibility());
        tap(filter.findViewById(R.id.paystatus_rel));
        Dialog pay = dialog();
        tap(statusRow(pay, "支付成功"));
        tap(pay.findViewById(R.id.okbtn_lin));
        // Confirming the status dialog writes the chosen status back into the filter dialog.
        assertEquals("支付成功", ((android.widget.TextView) filter.findViewById(R.id.paystatus_txt)).getText().toString());
        assertEquals("the audit filter opens for paid records", View.VISIBLE, filter.findViewById(R.id.auditstatus_rel).getVisibility());
        tap(filter.findViewById(R.id.okbtn_lin));
        // Filtering on paid narrows the three records to two, and the 800.00 record drops out.
        TestApp.idleUntil(() -> "2笔".equals(text(records, R.id.searchtotal_txt)));
        assertEquals("2笔", text(records, R.id.searchtotal_txt));
        assertNull(withText(records.findViewById(R.id.recordlist_recy), "+800.00"));
        assertTrue(texts(records).contains("+2000.00"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the title's words are read off the drawn window
    public void purchaseQuotaAndItsInAndOutDetails() throws Exception {
        // The current month in yyyy-MM form; seeded quota flows 3 and 4 are moved into it because
        // the screen opens on the current month.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // Two quota changes fall in this month (the screen opens on the current month).
        Backend.set("{\"collection\": \"quota_flow\", \"id\": 3, \"fields\": {\"createTime\": \"" + month + "-02T01:30:00\"}}");
        Backend.set("{\"collection\": \"quota_flow\", \"id\": 4, \"fields\": {\"createTime\": \"" + month + "-02T05:48:36\"}}");
        PurchaseQuotaAct quota = Screens.open(PurchaseQuotaAct.class);
        assertEquals("采购额度", text(quota, R.id.tv_title));
        // The available quota is the total minus the used amount: 7000.00 − 3720.00 = 3280.00.
        TestApp.idleUntil(() -> "3280.00".equals(text(quota, R.id.quotatv)));
        assertEquals("总额度 ¥7000.00", text(quota, R.id.cumulativequota_tv));
        assertEquals("总使用 ¥3720.00", text(quota, R.id.cumulativeusequota_tv));
        awaitText(quota, "+2000.00");
        assertTrue(texts(quota).containsAll(Arrays.asList("增加额度", "本月入账:2000.00", "备注：充值审核通过")));
        // An entry from an earlier month is not listed.
        assertNull("last month's", withText(quota.getWindow().getDecorView(), "+5000.00"));

        // Switches the tab strip to the usage details, which list outgoing amounts and order
        // numbers.
        tap(withText(quota.findViewById(R.id.magic_purchasequota), "使用明细"));
        awaitText(quota, "-1100.00");
        assertTrue(texts(quota).containsAll(Arrays.asList("本月出账:1100.00", "订单号：CG202405090011")));
        assertFalse(texts(quota).contains("订单号：CG202404150003"));

        // The collapsing-toolbar variant of the quota screen must show the same figures.
        PurchaseQuotaActivity collapsing = Screens.open(PurchaseQuotaActivity.class);
        TestApp.idleUntil(() -> "3280.00".equals(text(collapsing, R.id.quotatv)));
        assertEquals("总额度 ¥7000.00", text(collapsing, R.id.cumulativequota_tv));
        awaitText(collapsing, "+2000.00");
        assertEquals("采购额度", text(collapsing, R.id.toolbar_avatar));
        assertTrue(Screens.reads(collapsing.findViewById(R.id.toolbar_avatar), "PurchaseQuota-title"));
        click(collapsing, R.id.iv_back1);
        // The back button on its toolbar finishes the screen.
        assertTrue(collapsing.isFinishing());
    }
}
